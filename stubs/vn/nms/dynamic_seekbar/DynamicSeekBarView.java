// Stand-in for dynamic_seekbar's DynamicSeekBarView (vn.nms dynamic_seekbar, not served here): a
// LinearLayout holding a plain SeekBar, without the moving value label. Its range and start value come
// from the layout's android:max and android:progress; setSeekBarChangeListener listens to the SeekBar.
package vn.nms.dynamic_seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class DynamicSeekBarView extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.progress};

    private final SeekBar seekBar;

    public DynamicSeekBarView(Context context) {
        this(context, null);
    }

    public DynamicSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            seekBar.setMax(a.getInt(0, seekBar.getMax()));
            seekBar.setProgress(a.getInt(1, seekBar.getProgress()));
            a.recycle();
        }
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
