// Stand-in for BubbleSeekBar's BubbleConfigBuilder (com.xw.repo:bubbleseekbar, not served here): sets a
// BubbleSeekBar's range and section count together; build() applies them.
package com.xw.repo;

public class BubbleConfigBuilder {
    private final BubbleSeekBar bubbleSeekBar;
    float min;
    float max;
    int sectionCount;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar, float min, float max, int sectionCount) {
        this.bubbleSeekBar = bubbleSeekBar;
        this.min = min;
        this.max = max;
        this.sectionCount = sectionCount;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public void build() {
        bubbleSeekBar.config(this);
    }
}
