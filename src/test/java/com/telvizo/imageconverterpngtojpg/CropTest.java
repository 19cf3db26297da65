/*
 * Crops a generated photo through the uCrop screen with typed left, top, width and height. It then
 * checks the details screen's texts against the one file in the crop folder. Finally it compares a
 * corner pixel of the crop with the source.
 */
package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CropImageDetails;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * Sets the first view in the current window whose content description matches the field name;
     * it assumes that view is an EditText and fails if none is found.
     */
    static void type(AppRun app, String field, String value) {
        ArrayList<View> views = new ArrayList<>();
        app.current().getWindow().getDecorView().findViewsWithText(views, field, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((EditText) views.get(0)).setText(value);
    }

    @Test
    public void aCroppedImageShowsItsDetails() throws Exception {
        // A smooth picture, so that the JPEG crop keeps each pixel's colour closely.
        String path = AppRun.addPhoto("photo.png", 120, 90);
        // Red rises 2 per column and green 2 per row, up to 238 and 178, so neighbouring pixels
        // differ little; this picture then overwrites the file at the same path.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                photo.setPixel(x, y, Color.rgb(x * 2, y * 2, 128));
            }
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun app = AppRun.start().tap("Start").tap("Crop").tap("All Images (1)").tap("photo.png");
        assertTrue(app.current() instanceof UCropActivity);

        // The crop rectangle starts at x 10, y 20 and is 60 by 40, which the Dimension text must
        // repeat.
        type(app, "Left", "10");
        type(app, "Top", "20");
        type(app, "Width", "60");
        type(app, "Height", "40");
        app.tap("Crop");
        assertTrue(app.current() instanceof Photo_CropImageDetails);
        File[] crops = Photo_FolderUtility.CropImageFolder(app.current()).listFiles();
        assertEquals(1, crops.length);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Name : " + crops[0].getName()));
        assertTrue(screen, screen.contains("Dimension : 60x40"));
        assertTrue(screen, screen.contains("Original path : " + crops[0].getPath()));
        // Pixel (0, 0) of the crop must match source pixel (10, 20) to within 5 in red and green,
        // which allows for JPEG error.
        int corner = BitmapFactory.decodeFile(crops[0].getPath()).getPixel(0, 0);
        int source = BitmapFactory.decodeFile(path).getPixel(10, 20);
        assertTrue(Math.abs(Color.red(corner) - Color.red(source)) < 6 && Math.abs(Color.green(corner) - Color.green(source)) < 6);

        app.tap("Confirm");
        assertTrue(app.current().getClass().getSimpleName(), !(app.current() instanceof Photo_CropImageDetails));
    }
}
