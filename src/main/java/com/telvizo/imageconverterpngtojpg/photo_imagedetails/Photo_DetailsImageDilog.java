/*
 * Dialog that shows the name, EXIF date taken, last-modified date, size, resolution and path of
 * the image on the ViewPager's current page. One constructor reads from a Photo_MediaObject list,
 * and the other from a Photo_CompressResult list when its flag is true. onCreate reads the current
 * page index once, gathers every value from the file at that path, then binds the texts. The
 * static helpers getFileSize, lastmodifardate and getImageResolution are also called by
 * Photo_CropImageDetails. Both dialog buttons only dismiss.
 */
package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_MediaObject;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressResult;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Photo_DetailsImageDilog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView unhidetext, canceltext, imagenameText, datetakenText, lastmodiText, sizeText, dimensionText, orignalpathText;
    ViewPager viewPager;
    ArrayList<Photo_MediaObject> myworkimage;
    ArrayList<Photo_CompressResult> cursorData;
    /**
     * Chooses which list onCreate reads: true reads cursorData, false reads myworkimage.
     */
    boolean IS_Galleryimage = false;
    /**
     * takentime keeps its empty value when EXIF data cannot be opened.
     */
    String imagename = "", takentime = "", lastmodife = "", imagesize = "", orignalpath = "";
    /**
     * This is static, so every dialog and every getImageResolution caller shares it. Each dialog
     * sets it for its own image.
     */
    private static String resolution = "";

    /**
     * For lists of Photo_MediaObject. The flag stays false, so onCreate reads myworkimage through
     * getPath.
     */
    public Photo_DetailsImageDilog(Activity activity, ViewPager viewPager, ArrayList<Photo_MediaObject> myworkimage) {
        super(activity);
        this.activity = activity;
        this.viewPager = viewPager;
        this.myworkimage = myworkimage;
    }

    /**
     * onCreate reads cursorData only when isgalleryimage is true; with false it reads myworkimage,
     * which this constructor does not set.
     */
    public Photo_DetailsImageDilog(Activity activity, ViewPager viewPager, ArrayList<Photo_CompressResult> cursorData, boolean isgalleryimage) {
        super(activity);
        this.activity = activity;
        this.viewPager = viewPager;
        this.cursorData = cursorData;
        this.IS_Galleryimage = isgalleryimage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsimagedilog);
        // The page index is read once, when the dialog is first created. Showing it again later
        // does not refresh the values for a new page.
        if (IS_Galleryimage) {
            String mainimagepath = cursorData.get(viewPager.getCurrentItem()).getImahePath();
            File file = new File(mainimagepath);
            imagename = new File(cursorData.get(viewPager.getCurrentItem()).getImahePath()).getName();
            lastmodife = lastmodifardate(file.lastModified());
            imagesize = getFileSize(file.length());
            orignalpath = cursorData.get(viewPager.getCurrentItem()).getImahePath();
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(mainimagepath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (ei != null) {
                takentime = ei.getAttribute(ExifInterface.TAG_DATETIME);
                if (takentime == null) {
                    // EXIF opened but without a date tag: "00:00:00" is shown.
                    takentime = "00:00:00";
                }
            }
            // This assignment and the helper's own write both set the shared static field to the
            // same value.
            resolution = Photo_DetailsImageDilog.getImageResolution(Uri.fromFile(new File(mainimagepath)));
        } else {
            String mainimagepath = myworkimage.get(viewPager.getCurrentItem()).getPath();
            File file = new File(mainimagepath);
            imagename = new File(myworkimage.get(viewPager.getCurrentItem()).getPath()).getName();
            lastmodife = lastmodifardate(file.lastModified());
            imagesize = getFileSize(file.length());
            orignalpath = myworkimage.get(viewPager.getCurrentItem()).getPath();
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(mainimagepath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (ei != null) {
                takentime = ei.getAttribute(ExifInterface.TAG_DATETIME);
                if (takentime == null) {
                    takentime = "00:00:00";
                }
            }
            resolution = Photo_DetailsImageDilog.getImageResolution(Uri.fromFile(new File(mainimagepath)));
        }
        // Lookups follow setContentView, since the views come from that layout.
        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);
        imagenameText = findViewById(R.id.name);
        datetakenText = findViewById(R.id.namedatetaken);
        lastmodiText = findViewById(R.id.lastmodifi);
        sizeText = findViewById(R.id.size);
        dimensionText = findViewById(R.id.dimension);
        orignalpathText = findViewById(R.id.orignalpath);
        // Labels come from the activity's resources and are joined to values as "label : value".
        String name = activity.getResources().getString(R.string.Name_V);
        String datetkn = activity.getResources().getString(R.string.Date_taken_V);
        String Last_Modified = activity.getResources().getString(R.string.Last_Modified_V);
        String Size = activity.getResources().getString(R.string.Size_V);
        String Dimension = activity.getResources().getString(R.string.Dimension_V);
        String OriginalPath = activity.getResources().getString(R.string.Orignal_Path_V);
        imagenameText.setText(name + " : " + imagename);
        datetakenText.setText(datetkn + " : " + takentime);
        lastmodiText.setText(Last_Modified + " : " + lastmodife);
        sizeText.setText(Size + " : " + imagesize);
        dimensionText.setText(Dimension + " : " + resolution);
        orignalpathText.setText(OriginalPath + " : " + orignalpath);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons do the same thing: the dialog is dismissed with no further action.
        if (id == R.id.ctext) {
            dismiss();
        } else if (id == R.id.utext) {
            dismiss();
        }
    }

    public static String getFileSize(long size) {
        // Zero and negative sizes return "0" with no unit.
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Gives the whole number of 1024 steps in size. For example, 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, so 1, and 1536/1024 = 1.5 formats as "1.5 KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal and groups thousands, so 1000 bytes (zero steps)
        // reads "1,000 B".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String lastmodifardate(long epochtime) {
        // Day/month/year in the device's default time zone; a new formatter is built on each call.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochtime);
        // The same formatted date is also printed to standard output before being returned.
        System.out.println(df.format(calendar.getTime()));
        return df.format(calendar.getTime());
    }

    public static String getImageResolution(Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded to fill outWidth and outHeight, without allocating pixels. If
        // decoding fails, both stay -1, giving "-1x-1".
        bounds.inJustDecodeBounds = true;
        // The Uri's path is used directly as a file path, matching the Uri.fromFile values the
        // callers pass.
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), bounds);
        // Width comes first. For example, an image 1920 wide and 1080 tall reads "1920x1080". The
        // result also overwrites the shared static field.
        resolution = bounds.outWidth + "x" + bounds.outHeight;
        return resolution;
    }

}
