/* Stand-in for Compressor 1.0's Builder API (the served 2.x has none): called members only. Fits the image inside the max width and height keeping its ratio, never upscales, and writes a JPEG of the same name at the quality into the destination folder. */
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes the file and scales it by the smaller of maxWidth/width and maxHeight/height, capped at
 * 1. With the defaults a 1224x816 photo becomes 612x408. It is written as a same-named JPEG into
 * the destination folder, replacing any file there.
 */
public class Compressor {
    private int maxWidth = 612, maxHeight = 816, quality = 80;
    private String destinationDirectoryPath;

    public File compressToFile(File imageFile) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (source == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        float ratio = Math.min(1f, Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                Math.max(1, Math.round(source.getHeight() * ratio)), true);
        File directory = new File(destinationDirectoryPath);
        directory.mkdirs();
        File destination = new File(directory, imageFile.getName());
        try (FileOutputStream out = new FileOutputStream(destination)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return destination;
    }

    public static class Builder {
        private final Compressor compressor = new Compressor();

        public Builder(Context context) {
            compressor.destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
        }

        public Builder setMaxWidth(int maxWidth) {
            compressor.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            compressor.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            compressor.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            compressor.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public Compressor build() {
            return compressor;
        }
    }
}
