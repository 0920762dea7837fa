/*
 * A StarBar set at construction to whole-star marks with a mark of 5, which passes StarBar's
 * onStarChanged hook on to an optional listener.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 五星评分条（整星），默认 5 分；setStar 显示分值，可点击时回调 OnRatingChangeListener
 */
public class MyStarBar extends StarBar {
    private OnRatingChangeListener onRatingChangeListener;

    public MyStarBar(Context context) {
        this(context, null);
    }

    public MyStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so these values replace any set while StarBar was being constructed.
        setIntegerMark(true);
        setStarMark(5);
    }

    public void setStar(float mark) {
        setStarMark(mark);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Called from StarBar; with no listener set the change goes nowhere.
     */
    @Override
    protected void onStarChanged(float mark) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(mark);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
