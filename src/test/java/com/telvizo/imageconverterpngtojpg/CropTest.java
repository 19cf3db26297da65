package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CropImageDetails;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @Test
    public void aCroppedImageShowsItsDetails() throws Exception {
        AppRun.addPhoto("photo.png", 120, 90);
        AppRun app = AppRun.start().tap("Start").tap("Crop").tap("All Images (1)").tap("photo.png");
        assertTrue(app.current() instanceof UCropActivity);

        app.tap("Crop");
        assertTrue(app.current() instanceof Photo_CropImageDetails);
        File[] crops = Photo_FolderUtility.CropImageFolder(app.current()).listFiles();
        assertEquals(1, crops.length);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Name : " + crops[0].getName()));
        assertTrue(screen, screen.contains("Dimension : 120x90"));
        assertTrue(screen, screen.contains("Original path : " + crops[0].getPath()));

        app.tap("Confirm");
        assertTrue(app.current().getClass().getSimpleName(), !(app.current() instanceof Photo_CropImageDetails));
    }
}
