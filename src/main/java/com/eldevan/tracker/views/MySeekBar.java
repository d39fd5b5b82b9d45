/*
 * Implements a horizontal slider whose thumb, ivDragging, is placed by its left margin over the
 * progressBg track. progress is stored relative to minProgress, in the range 0 to maxProgress. It
 * maps to a margin of startMargin + progress / maxProgress * track width, and tvCurrent shows
 * progress + minProgress followed by unit. Touches are handled in dispatchTouchEvent, the first
 * layout places the thumb once, and setProgress moves it from code. minProgress and maxProgress
 * are read by all of these, so they should be set before setProgress is called or the view is laid
 * out.
 */
package com.eldevan.tracker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevan.tracker.R;
import com.eldevan.tracker.databinding.WidgetSeekBarBinding;

public class MySeekBar extends ConstraintLayout {
    public WidgetSeekBarBinding binding;
    public Context context;
    public int startMargin = 0;
    /**
     * maxProgress is the divisor when onLayout and setProgress map progress to a margin.
     */
    public int maxProgress = 1;
    public int minProgress = 0;
    public int progress = 0;
    public float touchX = 0;
    /**
     * This flag is set after the first layout, so later layout passes do not move the thumb back
     * from where it was dragged.
     */
    public boolean laidOut = false;
    public String unit = "mph";
    public OnProgressSelectListener progressListener;

    public MySeekBar(Context context, AttributeSet atrbs) {
        super(context, atrbs, 0);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = WidgetSeekBarBinding.inflate(layoutInflater, this, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A non-clickable bar consumes every event without passing it on, so neither the thumb nor
        // any other child reacts.
        if (isClickable()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ImageView dragView = binding.ivDragging;
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    int left = dragView.getLeft();
                    // A press starts a drag only if it lands inside the thumb's bounds. The
                    // thumb's visibility then serves as the dragging flag that ACTION_MOVE checks.
                    if (y >= dragView.getTop() && y <= dragView.getBottom() && x >= left && x <= dragView.getRight()) {
                        touchX = ev.getX();
                        dragView.setVisibility(VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (binding.ivDragging.getVisibility() == VISIBLE) {
                        // The thumb moves by the finger's change in x since the last event. touchX
                        // is advanced so that each move adds only its own delta.
                        float offset = ev.getX() - touchX;
                        touchX = ev.getX();
                        LayoutParams layoutParams = (LayoutParams) binding.ivDragging.getLayoutParams();
                        float margin = layoutParams.leftMargin - startMargin + offset;
                        int clampedMargin = (int) margin;
                        // The margin relative to startMargin is clamped to 0 to track width, and
                        // the negated test also sends NaN to 0.
                        if (margin > binding.progressBg.getWidth()) {
                            clampedMargin = binding.progressBg.getWidth();
                        } else if (!(margin >= 0)) {
                            clampedMargin = 0;
                        }
                        float per = clampedMargin / 1.0F / binding.progressBg.getWidth();
                        binding.progressBg.getWidth();
                        layoutParams.leftMargin = startMargin + clampedMargin;
                        binding.ivDragging.setLayoutParams(layoutParams);
                        // Progress truncates toward zero. With a 300 px track, maxProgress 100 and
                        // a clamped margin of 150, per is 0.5 and res is 50. With minProgress 10,
                        // the label reads 60mph and the listener gets 60.
                        int res = (int) (maxProgress * per);
                        showProgress(res);
                        if (progressListener != null) {
                            progressListener.onProgressSelected(res + minProgress);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Every release hides the thumb and reports the last shown progress plus
                    // minProgress, even when the press began outside the thumb.
                    binding.ivDragging.setVisibility(INVISIBLE);
                    if (progressListener != null) {
                        progressListener.onProgressSelected(progress + minProgress);
                    }
                    break;
            }

            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (laidOut) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) binding.ivDragging.getLayoutParams();
        int margin = layoutParams.leftMargin;
        int finalMargin = binding.progressBg.getWidth() / 2;
        finalMargin = (int) (binding.progressBg.getWidth() * ((float) progress / 1 / maxProgress) + startMargin);
        layoutParams.leftMargin = finalMargin;
        binding.ivDragging.setLayoutParams(layoutParams);
        showProgress(progress);
        laidOut = true;
    }

    public final void showProgress(int progress) {
        // Stores the relative progress and labels it as the absolute value. For example, progress
        // 20 with minProgress 5 and unit mph shows 25mph.
        this.progress = progress;
        binding.tvCurrent.setText((this.progress + minProgress) + unit);
    }

    public void setProgress(int progress) {
        // Takes an absolute value, converts it to relative progress and clamps it to 0 to
        // maxProgress. With minProgress 10 and maxProgress 100, 5 becomes 0 and 150 becomes 100.
        progress = progress - minProgress;
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        LayoutParams layoutParams = (LayoutParams) binding.ivDragging.getLayoutParams();
        binding.progressBg.getWidth();
        // Before the first layout the track width is 0, so the thumb sits at startMargin until
        // onLayout places it from the stored progress.
        int finalMargin = (int) (((float) this.progress / 1 / maxProgress) * binding.progressBg.getWidth() + startMargin);
        layoutParams.leftMargin = finalMargin;
        binding.ivDragging.setLayoutParams(layoutParams);
        showProgress(progress);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Swaps between the active and gray drawables. The disabled branch leaves ivDragging's
        // image unchanged.
        if (clickable) {
            binding.clCurrent.setBackgroundResource(R.drawable.ic_process_bg);
            binding.progressFg.setBackgroundResource(R.drawable.progress_fg);
            binding.ivDragging.setImageResource(R.drawable.ic_processed_dragging);
            binding.thumb.setBackgroundResource(R.drawable.ic_process_dragging);
        } else {
            binding.clCurrent.setBackgroundResource(R.drawable.ic_process_gray_bg);
            binding.progressFg.setBackgroundResource(R.drawable.seek_bar_progress_gray_bg);
            binding.thumb.setBackgroundResource(R.drawable.ic_process_gray_dragging);
        }
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setOnProgressSelectListener(OnProgressSelectListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface OnProgressSelectListener {
        void onProgressSelected(int progress);
    }
}
