/*
 * Checks the My work screens and the large-file picker through AppRun, with output files placed
 * straight into the app's folders. The tests check what each tab lists, and that tapping an item
 * sets Photo_Utils.myfile and opens the share screen. They also check that only images over five
 * million bytes are offered and that sharing sends the image through a send intent.
 */
package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.main.ActivityMain_Creation;
import com.telvizo.imageconverterpngtojpg.main.Photo_MyShareScreen;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Utils;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressActivity;
import com.telvizo.imageconverterpngtojpg.photo_fragment.fragment_compress;
import com.telvizo.imageconverterpngtojpg.photo_fragment.fragment_convert;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    /**
     * Creates a 60 by 40 PNG in the camera folder named name plus .png and copies it into the
     * folder under the given name. The camera folder gains a photo too, and the file's extension
     * need not match its PNG content.
     */
    static File output(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Files.copy(new File(AppRun.addPhoto(name + ".png", 60, 40)).toPath(), file.toPath());
        return file;
    }

    /**
     * Returns the view with the id inside the first fragment of the type on the current activity,
     * failing if no such fragment is attached.
     */
    static <T extends Fragment> RecyclerView list(AppRun app, Class<T> type, int id) {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void theCompressTabListsTheOutputsAndOpensTheShareScreen() throws Exception {
        File compressed = output(Photo_FolderUtility.CompressImageFolder(RuntimeEnvironment.getApplication()), "comp_1.JPEG");
        File resized = output(Photo_FolderUtility.ResizeImageFolder(RuntimeEnvironment.getApplication()), "resize_1.JPEG");
        new File(Photo_FolderUtility.mainfolder(RuntimeEnvironment.getApplication()), "notes.txt").createNewFile();
        AppRun app = AppRun.start().tap("My work");
        assertTrue(app.current() instanceof ActivityMain_Creation);

        RecyclerView grid = list(app, fragment_compress.class, R.id.rv_mywork);
        // One compressed and one resized output are listed; the text file in the main folder is
        // not.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.imageItem).performClick();
        app.settle();
        assertTrue(app.current() instanceof Photo_MyShareScreen);
        // Either output may come first, so the tapped item may be either file.
        assertTrue(Photo_Utils.myfile.equals(compressed.getPath()) || Photo_Utils.myfile.equals(resized.getPath()));
    }

    @Test
    public void theConvertTabListsTheConversionsInOrderAndOpensTheShareScreen() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Image Converter");
        for (int i = 1; i <= 3; i++) {
            output(folder, "Image" + i + ".jpg");
        }
        AppRun app = AppRun.start().tap("Start").tap("My work").tap("Convert");

        RecyclerView grid = list(app, fragment_convert.class, R.id.rv_mywork);
        // The expected order is the reverse of folder.listFiles(), whatever order that call
        // returns.
        File[] listed = folder.listFiles();
        List<String> expected = new ArrayList<>();
        for (int i = listed.length - 1; i >= 0; i--) {
            expected.add(listed[i].getPath());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each click sets Photo_Utils.myfile, which is read straight after; activities the
            // clicks start are launched by the settle after the loop.
            grid.getChildAt(i).findViewById(R.id.imageItem).performClick();
            shown.add(Photo_Utils.myfile);
        }
        assertEquals(expected, shown);
        app.settle();
        assertTrue(app.current() instanceof Photo_MyShareScreen);
    }

    @Test
    public void theLargeFilePickerListsOnlyImagesOverFiveMillionBytes() throws Exception {
        AppRun.addPhoto("small.png", 60, 40);
        File large = new File(AppRun.addPhoto("large.png", 60, 40));
        // Appending 5,000,001 bytes puts the large photo over five million bytes while the small
        // one stays under, so only the large one should be listed.
        try (FileOutputStream out = new FileOutputStream(large, true)) {
            out.write(new byte[5_000_001]);
        }
        AppRun app = AppRun.start().tap("Start").tap("Large files");
        // Images carry their file name as content description, which screen() writes in brackets.
        assertTrue(app.screen(), app.screen().contains("[large.png]") && !app.screen().contains("[small.png]"));

        app.tap("large.png").tap("Done").tap("Compress Image");
        assertTrue(app.current() instanceof Photo_CompressActivity);
    }

    @Test
    public void theShareScreenSendsTheImage() throws Exception {
        output(Photo_FolderUtility.CompressImageFolder(RuntimeEnvironment.getApplication()), "comp_1.JPEG");
        AppRun app = AppRun.start().tap("My work");
        list(app, fragment_compress.class, R.id.rv_mywork).getChildAt(0).findViewById(R.id.imageItem).performClick();
        app.settle().tap("Share");

        // The last intent sent outside the app wraps the send intent in its EXTRA_INTENT extra, as
        // a chooser does.
        Intent share = app.sent.get(app.sent.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        View picture = app.current().findViewById(R.id.picture);
        // The stream URI is opened through the content resolver and decoded; the sent image must
        // be as wide as the picture view on the share screen.
        try (InputStream in = app.current().getContentResolver().openInputStream(stream)) {
            Bitmap sent = BitmapFactory.decodeStream(in);
            assertNotNull(sent);
            assertEquals(picture.getWidth(), sent.getWidth());
        }
    }
}
