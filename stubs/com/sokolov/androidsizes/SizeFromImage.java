/* Stand-in for com.sokolov:androidsizes, which no registry serves: called members only. Reads an image's size by a bounds-only decode. */
package com.sokolov.androidsizes;

import android.graphics.BitmapFactory;

public class SizeFromImage implements ISize {
    private final BitmapFactory.Options options = new BitmapFactory.Options();

    public SizeFromImage(String path) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int width() {
        return options.outWidth;
    }

    @Override
    public int height() {
        return options.outHeight;
    }
}
