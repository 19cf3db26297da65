/* Stand-in for the dynamic_seekbar library, which no registry serves: a plain SeekBar that layouts can name. */
package vn.nms.dynamic_seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
