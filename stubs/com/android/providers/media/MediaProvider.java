/* Stand-in for the device's MediaStore images provider (authority "media"), registered by the run command and the tests: on each query it indexes the image files under external storage (its root and the public folders' root, which Robolectric keeps apart) into SQLite and answers the columns, selections and orders the app asks for; insert and openFile serve MediaStore.Images.Media.insertImage. */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves image rows from an in-memory SQLite table that is refilled by a storage scan on every
 * query, so new files show up without any scan request. Unlike the platform provider, nothing
 * persists between runs.
 */
public class MediaProvider extends ContentProvider {
    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private static final List<String> COLUMNS = Arrays.asList("_data", "bucket_id", "bucket_display_name", "datetaken",
            "date_modified", "width", "height", "_size", "_display_name", "title", "mime_type", "description", "is_pending");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER, date_modified INTEGER, width INTEGER, height INTEGER,"
                + " _size INTEGER, _display_name TEXT, title TEXT, mime_type TEXT, description TEXT, is_pending INTEGER)");
        return true;
    }

    /** Brings the table in line with the files: new files are added, changed ones updated, gone ones dropped. */
    private void index() {
        try (Cursor known = db.query("images", new String[]{"_data"}, null, null, null, null, null)) {
            while (known.moveToNext()) {
                if (!new File(known.getString(0)).isFile()) {
                    db.delete("images", "_data = ?", new String[]{known.getString(0)});
                }
            }
        }
        File storage = Environment.getExternalStorageDirectory();
        File publicFolders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile();
        scan(storage);
        if (!publicFolders.equals(storage)) {
            scan(publicFolders);
        }
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (isImage(file.getName())) {
                put(file, new ContentValues());
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String type : IMAGE_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    private long put(File file, ContentValues values) {
        values.keySet().retainAll(COLUMNS);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        File parent = file.getParentFile();
        values.put("_data", file.getAbsolutePath());
        values.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent.getName());
        values.put("datetaken", file.lastModified());
        values.put("date_modified", file.lastModified() / 1000);
        values.put("width", bounds.outWidth);
        values.put("height", bounds.outHeight);
        values.put("_size", file.length());
        values.put("_display_name", file.getName());
        values.put("mime_type", bounds.outMimeType);
        int updated = db.update("images", values, "_data = ?", new String[]{file.getAbsolutePath()});
        if (updated > 0) {
            try (Cursor row = db.query("images", new String[]{"_id"}, "_data = ?", new String[]{file.getAbsolutePath()}, null, null, null)) {
                row.moveToFirst();
                return row.getLong(0);
            }
        }
        return db.insert("images", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        index();
        if (uri.getPathSegments().size() > 3) {
            selection = "_id = " + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** A new image row gets a file of its own under Pictures, which openFile then serves for writing. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The new file is named by the current time with .jpg whatever display name or type the
        // values carry, and put then overwrites _display_name with that file name.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, put(file, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = db.query("images", new String[]{"_data"}, "_id = " + ContentUris.parseId(uri), null, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 3) {
            selection = "_id = " + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        return db.update("images", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes by the selection alone and ignores an id in the URI, whereas the platform
        // provider deletes just that item.
        return db.delete("images", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets the same type, whereas the platform provider gives a directory type for
        // collections and the row's own MIME type for items.
        return "image/*";
    }
}
