/*
 * Robolectric tests of the path from launch to the picker. The splash gives way to the start
 * screen, and Start opens the menu. The picker, reached from Compress or Resize, refuses an empty
 * choice and leaves the chosen paths in the static Photo_MenuScreen.ImagePath before opening the
 * matching screen.
 */
package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvizo.imageconverterpngtojpg.main.Photo_MenuScreen;
import com.telvizo.imageconverterpngtojpg.main.Photo_Start_Activity;
import com.telvizo.imageconverterpngtojpg.photo_activity.Photo_ImagePickerActivity;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressActivity;
import com.telvizo.imageconverterpngtojpg.photo_imageresize.Photo_ImageResizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashEndsOnTheStartScreenWhenTheAdHostCannotBeResolved() {
        AppRun app = AppRun.start();
        // A single activity left means the splash finished itself after opening the start screen.
        assertEquals(1, app.stack.size());
        assertTrue(app.current() instanceof Photo_Start_Activity);
    }

    @Test
    public void startOpensTheMenu() {
        AppRun app = AppRun.start().tap("Start");
        assertTrue(app.current() instanceof Photo_MenuScreen);
    }

    @Test
    public void pickerReturnsBothPathsUnderTheKeyOfItsModeAndRefusesTooFew() throws Exception {
        String red = AppRun.addPhoto("red.png", 40, 30);
        String blue = AppRun.addPhoto("blue.png", 30, 40);
        AppRun app = AppRun.start().tap("Start").tap("Compress");

        app.tap("Done");
        assertTrue(app.current() instanceof Photo_ImagePickerActivity);
        assertEquals("Please select at least 1 image(s)", ShadowToast.getTextOfLatestToast());

        app.tap("All Images (2)").tap("red.png").tap("blue.png").tap("Done");
        assertTrue(app.current() instanceof Photo_CompressActivity);
        // Compared as sets, so the order of the paths does not matter.
        assertEquals(new HashSet<>(Arrays.asList(red, blue)), new HashSet<>(Photo_MenuScreen.ImagePath));

        // Finishing the compress screen returns to the menu once the looper settles. After the
        // Resize pick, ImagePath again holds just these two paths.
        app.current().finish();
        app.settle().tap("Resize").tap("All Images (2)").tap("red.png").tap("blue.png").tap("Done");
        assertTrue(app.current() instanceof Photo_ImageResizeActivity);
        assertEquals(new HashSet<>(Arrays.asList(red, blue)), new HashSet<>(Photo_MenuScreen.ImagePath));
    }
}
