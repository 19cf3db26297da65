/* Stand-in for WaveLoadingView, which no registry serves: a plain indeterminate ProgressBar that layouts can name. */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WaveLoadingView extends ProgressBar {
    public WaveLoadingView(Context context) {
        super(context);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
