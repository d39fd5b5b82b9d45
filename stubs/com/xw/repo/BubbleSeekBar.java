// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served here): a plain android.widget.SeekBar
// without the bubble, so it can be dragged. Its float range and progress are whole numbers on the
// SeekBar (rounded); getProgress() is the SeekBar's. The OnProgressChangedListener hears every change
// (fromUser as the SeekBar reports it), getProgressOnActionUp when a drag ends, and getProgressOnFinally
// after a drag ends or the progress is set in code. The section count is kept; no marks are drawn.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    private int sectionCount = 10;
    private OnProgressChangedListener progressListener;

    public BubbleSeekBar(Context context) {
        super(context);
        listenToSeekBar();
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenToSeekBar();
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listenToSeekBar();
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private void listenToSeekBar() {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    int progress = getProgress();
                    progressListener.getProgressOnActionUp(BubbleSeekBar.this, progress, progress);
                    progressListener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.progressListener = onProgressChangedListener;
    }

    public void setProgress(float progress) {
        super.setProgress(Math.round(progress));
        if (progressListener != null) {
            int current = getProgress();
            progressListener.getProgressOnFinally(this, current, current, false);
        }
    }

    /** A builder holding the current range and section count; its build() applies them here. */
    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, getMin(), getMax(), sectionCount);
    }

    void config(BubbleConfigBuilder builder) {
        int min = Math.round(builder.min);
        int max = Math.round(builder.max);
        if (min > getMax()) {
            setMax(max);
            setMin(min);
        } else {
            setMin(min);
            setMax(max);
        }
        sectionCount = builder.sectionCount;
    }
}
