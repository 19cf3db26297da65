/*
 * Robolectric tests of the resize screen. Each adds photos with AppRun.addPhoto, walks Start,
 * Resize and the picker to Done, then sets a mode or fields and checks the start button's label,
 * toasts or the written file. The resize helper reads the shared static
 * Photo_CompressImageHandler.compressResultList for the output path.
 */
package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CompressImageDetailsActivity;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ResizeTest {

    /**
     * Picks from the "All Images (1)" album, so it suits only tests that add exactly one photo;
     * the two-photo test walks the picker itself.
     */
    static AppRun pickAndOpenResize(String name, int width, int height) throws Exception {
        AppRun.addPhoto(name, width, height);
        return AppRun.start().tap("Start").tap("Resize").tap("All Images (1)").tap(name).tap("Done");
    }

    /** Resizes with the start button, whatever its label, and returns the output's size. */
    static String resize(AppRun app) {
        // Clicks by id rather than by tapping text, because the label changes with the mode.
        app.current().findViewById(R.id.startCompress).performClick();
        app.waitFor("Image resized successfully").tap("Done");
        assertTrue(app.current() instanceof Photo_CompressImageDetailsActivity);
        File out = new File(Photo_CompressImageHandler.compressResultList.get(0).getImahePath());
        assertEquals(Photo_FolderUtility.ResizeImageFolder(app.current()), out.getParentFile());
        assertTrue(out.getName().matches("resize_\\d+\\.JPEG"));
        // Decoding bounds only fills outWidth and outHeight without loading pixels, which gives
        // the real size of the written file.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        // The screen must show the arrow followed by that same size, so the summary and the file
        // agree; the screen text is the failure message.
        assertTrue(app.screen(), app.screen().contains("\u2192  " + bounds.outWidth + "x" + bounds.outHeight));
        return bounds.outWidth + "x" + bounds.outHeight;
    }

    static String label(AppRun app) {
        return ((TextView) app.current().findViewById(R.id.startCompress)).getText().toString();
    }

    @Test
    public void percentageModeHalvesBothSides() throws Exception {
        AppRun app = pickAndOpenResize("photo.png", 400, 300);
        assertEquals("RESIZE (50% )", label(app));
        app.tap("Width x Height").tap("Percentage");
        assertEquals("RESIZE (50% )", label(app));
        // 400x300 at the default 50% gives 200x150.
        assertEquals("200x150", resize(app));
    }

    @Test
    public void widthAndHeightModeKeepsTheRatioFromTheWidth() throws Exception {
        AppRun app = pickAndOpenResize("tall.png", 300, 400).tap("Width x Height");
        assertEquals("Resize (800xRatio)", label(app));
        ((EditText) app.current().findViewById(R.id.weight)).setText("80");
        // Width 80 with the 300x400 ratio gives 80 * 400 / 300 = 106.67, which comes out as 107.
        assertEquals("80x107", resize(app));
    }

    @Test
    public void aPresetFillsTheSizeAndTheRatioRowStays() throws Exception {
        AppRun app = pickAndOpenResize("wide.png", 1000, 750);
        // Presets are not shown in the default percentage mode.
        assertFalse(app.screen().contains("Size Presets"));
        app.tap("Width x Height").tap("Size Presets").tap("640x480 - VGA");
        assertEquals("640", ((EditText) app.current().findViewById(R.id.weight)).getText().toString());
        assertEquals("480", ((EditText) app.current().findViewById(R.id.height)).getText().toString());
        assertTrue(app.screen().contains("Maintain Aspect Ratio"));
        assertTrue(app.screen().contains("640x480 - VGA"));
        // 1000x750 and 640x480 are both 4:3, so keeping the ratio still gives exactly 640x480.
        assertEquals("640x480", resize(app));
    }

    @Test
    public void anImageThatCannotBeDecodedIsAnErrorAndTheNextIsResized() throws Exception {
        // Overwrites the added photo with 3000 zero bytes, so the file cannot be decoded.
        Files.write(new File(AppRun.addPhoto("broken.png", 60, 40)).toPath(), new byte[3000]);
        AppRun.addPhoto("photo.png", 400, 300);
        AppRun app = AppRun.start().tap("Start").tap("Resize").tap("All Images (2)").tap("broken.png").tap("photo.png").tap("Done");
        app.current().findViewById(R.id.startCompress).performClick();
        app.waitFor("Image resized successfully").tap("Done");
        // Results follow the picking order: the broken file gets status 3 and the next photo 1, so
        // one failure does not stop the batch.
        assertEquals(3, Photo_CompressImageHandler.compressResultList.get(0).getStatus());
        assertEquals(1, Photo_CompressImageHandler.compressResultList.get(1).getStatus());
    }

    @Test
    public void theFieldsAndRowsReadAsTheUserLeftThem() throws Exception {
        AppRun app = pickAndOpenResize("photo.png", 400, 300);
        ((EditText) app.current().findViewById(R.id.percentageTextview)).setText("");
        app.current().findViewById(R.id.startCompress).performClick();
        assertEquals("percentage must be between 1 and 100", ShadowToast.getTextOfLatestToast());

        app.tap("Width x Height");
        EditText height = app.current().findViewById(R.id.height);
        // Focusing first makes the edit arrive the way typing into the field would. The label then
        // shows the width taken from the ratio.
        height.requestFocus();
        height.getText().replace(0, height.length(), "300");
        assertEquals("Resize (Ratiox300)", label(app));

        app.tap("Result Photo Format").tap("PNG");
        ((RecyclerView) app.current().findViewById(R.id.meurecyleview)).getAdapter().notifyDataSetChanged();
        assertTrue(app.settle().screen(), app.screen().contains("PNG"));
    }
}
