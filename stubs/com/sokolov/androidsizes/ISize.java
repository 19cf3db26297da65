/* Stand-in for com.sokolov:androidsizes, which no registry serves: called members only. Reads an image's size by a bounds-only decode. */
package com.sokolov.androidsizes;

public interface ISize {
    int width();

    int height();
}
