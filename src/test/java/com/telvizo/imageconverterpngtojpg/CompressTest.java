/*
 * Drives the compress flow through AppRun as a user would: photos written to the camera folder are
 * picked, then compressed with chosen options. Each test checks the shared static
 * compressResultList, the output folder and the visible texts. Cases cover two successes viewed in
 * the pager, a target size, a skip threshold, an undecodable file and cancelling from the progress
 * dialog.
 */
package com.telvizo.imageconverterpngtojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressProgressDialog;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressResult;
import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CompressImageDetailsActivity;
import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_GalleryExample;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    /**
     * Taps through to the compress screen with the named photos selected; the album label carries
     * the photo count, so the caller must have added exactly these photos, e.g. two names need
     * "All Images (2)".
     */
    static AppRun pickAndOpenCompress(String... names) {
        AppRun app = AppRun.start().tap("Start").tap("Compress").tap("All Images (" + names.length + ")");
        for (String name : names) {
            app.tap(name);
        }
        return app.tap("Done");
    }

    /**
     * A JPEG stream begins with the bytes 0xFF 0xD8, so reading those two tells the output format
     * whatever its extension.
     */
    static boolean isJpeg(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return in.read() == 0xFF && in.read() == 0xD8;
        }
    }

    @Test
    public void twoPngsBecomeTwoSmallerJpegsListedAndViewed() throws Exception {
        File red = new File(AppRun.addPhoto("red.png", 400, 300));
        File blue = new File(AppRun.addPhoto("blue.png", 300, 400));
        AppRun app = pickAndOpenCompress("red.png", "blue.png");

        // Compression runs on the app's own threads, so waitFor settles until the success text
        // shows before Done leads to the results list.
        app.tap("Compress").waitFor("Image Compressed successfully").tap("Done");
        assertTrue(app.current() instanceof Photo_CompressImageDetailsActivity);
        assertEquals(2, Photo_CompressImageHandler.compressResultList.size());
        for (Photo_CompressResult result : Photo_CompressImageHandler.compressResultList) {
            File out = new File(result.getImahePath());
            assertEquals(Photo_FolderUtility.CompressImageFolder(app.current()), out.getParentFile());
            // Outputs are named comp_ plus digits with an upper-case JPEG extension, and each must
            // be smaller than the smaller PNG source.
            assertTrue(out.getName().matches("comp_\\d+\\.JPEG"));
            assertTrue(isJpeg(out));
            assertTrue(out.length() < Math.min(red.length(), blue.length()));
        }
        assertTrue(app.screen().matches(".*Success.*Success.*"));

        app.tap("Success");
        assertTrue(app.current() instanceof Photo_GalleryExample);
        TextView count = app.current().findViewById(R.id.totalnumberofimage);
        // The counter is one-based: the first page shows 1/2, and moving the pager to index 1
        // shows 2/2.
        assertEquals("1/2", count.getText().toString());
        ((androidx.viewpager.widget.ViewPager) app.current().findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("2/2", count.getText().toString());
    }

    @Test
    public void sizeModeReachesTheTargetPlusTheCodesMargin() throws Exception {
        AppRun.addPhoto("big.png", 800, 600);
        AppRun app = pickAndOpenCompress("big.png").tap("Size");
        EditText size = app.current().findViewById(R.id.sizeedittextview);
        size.getText().replace(0, size.length(), "100");
        assertEquals("100", size.getText().toString());

        app.tap("Compress").waitFor("Image Compressed successfully");
        File out = new File(Photo_CompressImageHandler.compressResultList.get(0).getImahePath());
        // The typed target is 100 KB and the check allows up to 200 KB, the target plus a 100 KB
        // margin; the message prints the actual size on failure.
        assertTrue(out.length() / 1024 + " KB", out.length() / 1024 <= 100 + 100);
        // Only the final file may be left in the output folder.
        assertEquals(1, out.getParentFile().list().length);
    }

    @Test
    public void filesBelowTheSkipSizeAreListedAsSkipped() throws Exception {
        AppRun.addPhoto("small.png", 60, 60);
        AppRun app = pickAndOpenCompress("small.png")
                .tap("Skip selection photo with the size").tap("Below 100K").tap("Result Photo Format").tap("PNG");
        ((RecyclerView) app.current().findViewById(R.id.meurecyleview)).getAdapter().notifyDataSetChanged();
        // The options list is redrawn just above so the chosen skip size and format show as texts
        // before the screen is checked.
        assertTrue(app.settle().screen(), app.screen().contains("Below 100K") && app.screen().contains("PNG"));

        app.tap("Compress").waitFor("Image Compressed successfully").tap("Done");
        // Status 2 goes with the Skip label, and the skipped 60 by 60 PNG writes nothing, so the
        // folder is empty or was never made, in which case list() returns null.
        assertEquals(2, Photo_CompressImageHandler.compressResultList.get(0).getStatus());
        assertTrue(app.screen().contains("Skip"));
        String[] outputs = Photo_FolderUtility.CompressImageFolder(app.current()).list();
        assertEquals(0, outputs == null ? 0 : outputs.length);
    }

    @Test
    public void aFileThatCannotBeDecodedIsAnErrorAndTheNextIsCompressed() throws Exception {
        File broken = new File(AppRun.addPhoto("broken.png", 60, 40));
        // Replaces the PNG with 3000 zero bytes so it cannot be decoded while keeping its name and
        // path.
        Files.write(broken.toPath(), new byte[3000]);
        AppRun.addPhoto("red.png", 400, 300);
        AppRun app = pickAndOpenCompress("broken.png", "red.png");

        app.tap("Compress").waitFor("Image Compressed successfully").tap("Done");
        assertEquals(2, Photo_CompressImageHandler.compressResultList.size());
        // The broken file comes first with status 3 and keeps its source path, and the batch still
        // compresses the next file with status 1.
        assertEquals(3, Photo_CompressImageHandler.compressResultList.get(0).getStatus());
        assertEquals(broken.getPath(), Photo_CompressImageHandler.compressResultList.get(0).getImahePath());
        assertEquals(1, Photo_CompressImageHandler.compressResultList.get(1).getStatus());
        assertTrue(app.screen(), app.screen().matches(".*Error.*Success.*"));
    }

    @Test
    public void theDialogButtonCancelsWhileTheBatchRuns() throws Exception {
        AppRun.addPhoto("red.png", 400, 300);
        AppRun app = pickAndOpenCompress("red.png");
        // Clicks the start view directly rather than through tap, which would settle and let the
        // batch finish before the dialog's cancel button could be pressed.
        app.current().findViewById(R.id.startCompress).performClick();
        assertEquals("Cancel", Photo_CompressProgressDialog.cabcektext.getText().toString());
        Photo_CompressProgressDialog.cancelbutton.performClick();
        assertTrue(Photo_CompressProgressDialog.IsCancel);
    }
}
