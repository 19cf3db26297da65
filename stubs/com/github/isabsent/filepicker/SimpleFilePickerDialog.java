/* Stand-in for SimpleFilePickerDialog, which no registry serves: called members only. A folder chooser listing the folder itself and its subfolders; a tap answers the activity's onResult with the folder under "simpleListDialogselectedSinglePath". */
package com.github.isabsent.filepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * mkdirs is tried on the folder first, the mode argument is ignored, and the neutral button only
 * closes the dialog. The activity must implement InteractionListenerString, or a tap throws
 * ClassCastException. onResult always gets BUTTON_POSITIVE as which.
 */
public class SimpleFilePickerDialog {
    public static final String SELECTED_SINGLE_PATH = "simpleListDialogselectedSinglePath";

    public enum CompositeMode {
        FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE
    }

    public interface InteractionListenerString {
        void showListItemDialog(String title, String folderPath, CompositeMode mode, String dialogTag);

        boolean onResult(String dialogTag, int which, Bundle extras);
    }

    private final String path;
    private String title, neutral;

    private SimpleFilePickerDialog(String path) {
        this.path = path;
    }

    public static SimpleFilePickerDialog build(String path, CompositeMode mode) {
        return new SimpleFilePickerDialog(path);
    }

    public SimpleFilePickerDialog title(String title) {
        this.title = title;
        return this;
    }

    public SimpleFilePickerDialog neut(String neutral) {
        this.neutral = neutral;
        return this;
    }

    public void show(Activity activity, String tag) {
        List<File> folders = new ArrayList<>();
        File root = new File(path);
        root.mkdirs();
        folders.add(root);
        File[] children = root.listFiles(File::isDirectory);
        if (children != null) {
            for (File child : children) {
                folders.add(child);
            }
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, (dialog, which) -> {
            Bundle extras = new Bundle();
            extras.putString(SELECTED_SINGLE_PATH, folders.get(which).getAbsolutePath());
            ((InteractionListenerString) activity).onResult(tag, DialogInterface.BUTTON_POSITIVE, extras);
        }).setNeutralButton(neutral, null).show();
    }
}
