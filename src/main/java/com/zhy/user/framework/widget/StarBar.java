/*
 * Draws five stars from one ten-point path built in the constructor and fills each one left to
 * right in proportion to the mark, so 3.5 fills three stars and half of the fourth. The size is
 * fixed in dp; onMeasure reports that natural size and resolveSize applies the parent's limits.
 * When the view is clickable, every touch event turns the finger's x into a mark, stores it
 * through setStarMark, which clamps and redraws, and calls onStarChanged only when the stored
 * value changed.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：按分值填充星星；可点击时按手指位置打分（setIntegerMark(true) 时只取整星）
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float gap;
    /**
     * Kept in 0..COUNT by setStarMark; the whole part is the number of full stars and the fraction
     * fills the next one.
     */
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        gap = 4 * density;
        // Ten points, 36 degrees apart, alternate between the outer radius (half the size) and an
        // inner radius (a fifth); the minus PI/2 offset puts the first tip at the top.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? starSize / 2 : starSize / 5;
            float x = starSize / 2 + (float) (r * Math.cos(angle));
            float y = starSize / 2 + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps plus padding; at density 2 that is 5*40 + 4*8 = 232 px before
        // padding.
        int w = (int) (COUNT * starSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + gap), getPaddingTop());
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Fill fraction for star i: with a mark of 3.5, star 3 gets 0.5 and star 4 gets -0.5
            // and stays unfilled. The clip is undone by restore before the next star.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        // Slot width is star plus gap; an x inside a gap clamps to a full star through min. At
        // density 1, x = 50 gives index 2, offset 2, so mark 2.1 after rounding to a tenth, or 3
        // after ceil in integer mode.
        int index = (int) (x / (starSize + gap));
        float mark = index + Math.min(1, (x - index * (starSize + gap)) / starSize);
        mark = integerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        float old = starMark;
        // A touch never sets zero: the lowest mark is one star in integer mode and 0.1 otherwise,
        // and setStarMark caps it at five.
        setStarMark(Math.max(integerMark ? 1 : 0.1f, mark));
        if (starMark != old) {
            onStarChanged(starMark);
        }
        // performClick fires only on release, once per gesture, while every move still updates the
        // mark.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    protected void onStarChanged(float mark) {
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(mark);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
