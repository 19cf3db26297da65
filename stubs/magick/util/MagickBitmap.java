/* Stand-in for android-magick (ImageMagick for Android), which no registry serves: called members only. It decodes, scales and encodes through android.graphics; it writes jpg/jpeg, png and webp, chosen by the file's extension. */
package magick.util;

import android.graphics.Bitmap;

import magick.MagickException;
import magick.MagickImage;

public class MagickBitmap {
    /** The image as a Bitmap whose longer side is at most maxSize, keeping the ratio. */
    public static Bitmap ToReducedBitmap(MagickImage image, int maxSize) throws MagickException {
        float ratio = Math.min(1f, (float) maxSize / Math.max(image.getWidth(), image.getHeight()));
        return Bitmap.createScaledBitmap(image.getBitmap(), Math.max(1, Math.round(image.getWidth() * ratio)),
                Math.max(1, Math.round(image.getHeight() * ratio)), true);
    }
}
