/* Stand-in for uCrop, which no registry serves: called members only. UCropActivity shows the picked image and the frame as four number fields in the picture's pixels (left, top, width, height), the whole picture at start; its Crop button writes that rectangle to the destination and returns RESULT_OK with the output Uri (RESULT_ERROR for a frame outside the picture or an empty field), Cancel returns RESULT_CANCELED. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView label = new TextView(this);
        label.setText("Left, top, width, height (pixels)");
        layout.addView(label);
        LinearLayout frameRow = new LinearLayout(this);
        String[] names = {"Left", "Top", "Width", "Height"};
        int[] whole = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
        EditText[] frame = new EditText[4];
        for (int i = 0; i < 4; i++) {
            frame[i] = new EditText(this);
            frame[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            frame[i].setHint(names[i]);
            frame[i].setContentDescription(names[i]);
            frame[i].setText(String.valueOf(whole[i]));
            frameRow.addView(frame[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(frameRow);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop(bitmap, frame, destination));
        layout.addView(crop);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(cancel);
        setContentView(layout);
    }

    private void crop(Bitmap bitmap, EditText[] frame, Uri destination) {
        String path = destination.getPath();
        String name = path.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try {
            // An empty field or a frame outside the picture throws, and ends as a failed crop.
            Bitmap cropped = Bitmap.createBitmap(bitmap, number(frame[0]), number(frame[1]), number(frame[2]), number(frame[3]));
            try (FileOutputStream out = new FileOutputStream(path)) {
                cropped.compress(format, 95, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private static int number(EditText field) {
        return Integer.parseInt(field.getText().toString());
    }
}
