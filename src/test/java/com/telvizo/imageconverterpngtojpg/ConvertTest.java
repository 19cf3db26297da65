/*
 * Exercises the convert flow: one generated PNG is picked, a format and a size percentage are
 * entered. The test then checks the Image Converter folder under public Pictures for the written
 * file, along with the toast text. Further cases cover refusals for bad sizes, a missing image and
 * a missing format.
 */
package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;

import com.telvizo.imageconverterpngtojpg.main.Photo_MenuScreen;
import com.telvizo.imageconverterpngtojpg.photo_activity.Photo_ConverterActivity;
import com.telvizo.imageconverterpngtojpg.photo_activity.Photo_SelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    static File converterFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Image Converter");
    }

    /**
     * Adds a 400 by 300 PNG and selects it, then picks jpg as the format. It waits until the
     * photo's name appears, since the app loads that screen on its own threads.
     */
    static AppRun openConverter() throws Exception {
        AppRun.addPhoto("photo.png", 400, 300);
        AppRun app = AppRun.start().tap("Start").tap("Convert").tap("Select image")
                .tap("All Images (1)").tap("photo.png").tap("Done").waitFor("photo.png");
        return app.tap("Next").tap("Choose format").tap("jpg");
    }

    @Test
    public void aPngConvertedToJpgAtHalfSizeLandsInImageConverter() throws Exception {
        AppRun app = openConverter();
        EditText size = app.current().findViewById(R.id.edt_size);
        // A positive width shows the size field was laid out, so the value typed next goes into a
        // visible field.
        assertTrue(size.getWidth() > 0);
        // The size is a percentage: 50 turns the 400 by 300 source into a 200 by 150 JPEG named
        // Image plus digits.
        size.setText("50");
        app.tap("Convert");
        // Conversion ends by returning to the menu screen, so the test settles until that screen
        // is on top.
        while (!(app.current() instanceof Photo_MenuScreen)) {
            app.settle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Converted Image Save Successfully in Image Converter"));
        File[] outputs = converterFolder().listFiles();
        assertEquals(1, outputs.length);
        assertTrue(outputs[0].getName().matches("Image\\d+\\.jpg"));
        assertTrue(CompressTest.isJpeg(outputs[0]));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(outputs[0].getPath(), bounds);
        assertEquals(200, bounds.outWidth);
        assertEquals(150, bounds.outHeight);
    }

    @Test
    public void sizesOutsideZeroToThreeHundredAreRefused() throws Exception {
        AppRun app = openConverter();
        EditText size = app.current().findViewById(R.id.edt_size);
        // Both ends are refused with their own toast, 0 as too small and 301 as over 300, and the
        // app stays on the converter with nothing written.
        size.setText("0");
        app.tap("Convert");
        assertEquals("please enter greater than 0 size", ShadowToast.getTextOfLatestToast());
        size.setText("301");
        app.tap("Convert");
        assertEquals("Please enter number less then 300", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof Photo_ConverterActivity);
        assertFalse(converterFolder().exists() && converterFolder().list().length > 0);
    }

    @Test
    public void nextWithoutAnImageIsRefused() {
        // Next with no selected image stays on the select screen and shows a toast.
        AppRun app = AppRun.start().tap("Start").tap("Convert").tap("Next");
        assertTrue(app.current() instanceof Photo_SelectActivity);
        assertEquals("Please Select image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFormatOrNothingWrittenIsNoSuccess() throws Exception {
        AppRun.addPhoto("photo.png", 400, 300);
        AppRun app = AppRun.start().tap("Start").tap("Convert").tap("Select image")
                .tap("All Images (1)").tap("photo.png").tap("Done").waitFor("photo.png").tap("Next").tap("Convert");
        // Convert before any format is chosen is refused with the Choose format toast.
        assertEquals("Choose format", ShadowToast.getTextOfLatestToast());

        ((EditText) app.tap("Choose format").tap("jpg").current().findViewById(R.id.edt_size)).setText("0.01");
        // A size of 0.01 with jpg still returns to the menu, but nothing is written and the toast
        // asks to try again.
        app.tap("Convert");
        while (!(app.current() instanceof Photo_MenuScreen)) {
            app.settle();
        }
        assertEquals(" Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(converterFolder().exists() && converterFolder().list().length > 0);
    }
}
