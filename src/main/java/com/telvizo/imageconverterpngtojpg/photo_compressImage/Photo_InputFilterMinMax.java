/*
 * Rejects text edits that would leave a number outside the min..max range, and shows a toast
 * naming the range.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class Photo_InputFilterMinMax implements InputFilter {

    private  int min, max;
    Context mcontext;

    /**
     * Bounds arrive as strings; a non-numeric bound makes the constructor throw
     * NumberFormatException.
     */
    public Photo_InputFilterMinMax(String min, String max,Context mcontext) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
        this.mcontext=mcontext;
    }


    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text as it would read after the edit: the typed text replaces dstart..dend.
            String input = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());

            // With bounds 1 and 100, typing "0" after "10" gives "100", which is accepted; one
            // more "0" gives "1000", which is rejected. Text that is not an integer, such as an
            // empty field, makes parseInt throw and goes to the toast.
            if (isInRange(min, max, Integer.parseInt(input))) {
                System.out.println("Range="+min);
                return null;
            }
        } catch (NumberFormatException nfe) { }

        Toast.makeText(mcontext, "The value must in"+min+"-"+max, Toast.LENGTH_SHORT).show();
        // Returning null keeps the typed text, while returning "" replaces it with nothing.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Inclusive range check that works whichever order the bounds were given in.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }



}
