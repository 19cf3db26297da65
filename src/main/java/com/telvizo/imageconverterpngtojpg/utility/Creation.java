/*
 * Holds one File reference through a plain getter and setter pair.
 */
package com.telvizo.imageconverterpngtojpg.utility;

import java.io.File;

public class Creation {
    File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
