/* Stand-in for android-magick (ImageMagick for Android), which no registry serves: called members only. It decodes, scales and encodes through android.graphics; it writes jpg/jpeg, png and webp, chosen by the file's extension. */
package magick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Wraps a decoded Bitmap and throws MagickException when decoding fails. scaleImage returns a new
 * image of the given size. writeImage encodes by the target name's extension at quality 100 minus
 * five times the compression level, so level 2 gives the starting 90.
 */
public class MagickImage {
    private final Bitmap bitmap;
    private String fileName;
    private int quality = 90;

    public MagickImage(ImageInfo info) throws MagickException {
        this(BitmapFactory.decodeFile(info.getFileName()), info.getFileName());
    }

    MagickImage(Bitmap bitmap, String fileName) throws MagickException {
        if (bitmap == null) {
            throw new MagickException("Cannot read image " + fileName);
        }
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public MagickImage scaleImage(int width, int height) throws MagickException {
        if (width <= 0 || height <= 0) {
            throw new MagickException("Bad size " + width + "x" + height);
        }
        return new MagickImage(Bitmap.createScaledBitmap(bitmap, width, height, true), fileName);
    }

    public String getFileName() throws MagickException {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** ImageMagick's compression level 0-9; 5 and above trade size for quality. */
    public void setCompression(int level) {
        quality = 100 - level * 5;
    }

    public boolean writeImage(ImageInfo info) throws MagickException {
        String name = info.getFileName().toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format;
        if (name.endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (name.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            throw new MagickException("Cannot write format of " + name);
        }
        try (FileOutputStream out = new FileOutputStream(info.getFileName())) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            throw new MagickException(e.getMessage());
        }
    }
}
