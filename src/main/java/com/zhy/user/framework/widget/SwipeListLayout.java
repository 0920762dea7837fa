/*
 * Swipe-to-reveal row: the foreground child slides left by translationX over a back child laid out
 * against the right edge, which is visible only while dragging or open. onInterceptTouchEvent
 * records the start point and takes the gesture once it is mostly horizontal and past the touch
 * slop; onTouchEvent then drags the foreground within the action width and, on release, chooses
 * Open or Close by whether it passed half that width. setStatus animates or jumps to the target,
 * hides the back view again once closed, and reports animation starts and real status changes to
 * the listener.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑列表项：第一个子控件是藏在右侧的操作栏，第二个是前景行；左滑露出操作栏
 */
public class SwipeListLayout extends FrameLayout {
    public enum Status {
        Open, Close
    }

    private final int touchSlop;
    private View hiddenView;
    private View itemView;
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;
    /**
     * Finger position and foreground translation at ACTION_DOWN; the drag is measured from these,
     * so a swipe that starts on an open row continues from its open offset.
     */
    private float downX, downY, downTranslation;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children in the layout: index 0 is the back view and index 1 the
        // foreground.
        hiddenView = getChildAt(0);
        itemView = getChildAt(1);
        hiddenView.setVisibility(INVISIBLE);
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        // FrameLayout places children from the left; this re-places the back view flush with the
        // right edge so it sits under the part the foreground uncovers.
        hiddenView.layout(w - hiddenView.getMeasuredWidth(), 0, w, hiddenView.getMeasuredHeight());
    }

    /**
     * Slide distance: for a ViewGroup back view, its padding plus the laid-out widths of its
     * non-GONE children, so hiding one button shortens the swipe; otherwise the view's own width.
     */
    private int actionWidth() {
        if (!(hiddenView instanceof ViewGroup)) {
            return hiddenView.getWidth();
        }
        ViewGroup group = (ViewGroup) hiddenView;
        int width = group.getPaddingLeft() + group.getPaddingRight();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() != GONE) {
                width += group.getChildAt(i).getWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = itemView.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Takes the gesture only when horizontal movement beats both the slop and the
                // vertical movement, and stops the parent from intercepting, so mostly vertical
                // moves stay with the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN keeps the rest of the gesture coming here when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                hiddenView.setVisibility(VISIBLE);
                float t = downTranslation + ev.getX() - downX;
                // Clamped to [-actionWidth, 0], so the row never moves right of rest or past the
                // actions: with width 160, a start of 0 and a finger move of -200, the result is
                // -160.
                itemView.setTranslationX(Math.max(-actionWidth(), Math.min(0, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only past the midpoint: with width 160, a release at -90 opens and one at
                // -70 closes.
                setStatus(itemView.getTranslationX() < -actionWidth() / 2f ? Status.Open : Status.Close, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setStatus(final Status status, boolean smooth) {
        // Computed before the field is overwritten, so onStatusChanged fires only on a real
        // transition while the move itself runs either way.
        boolean changed = this.status != status;
        this.status = status;
        float target = status == Status.Open ? -actionWidth() : 0;
        if (status == Status.Open) {
            hiddenView.setVisibility(VISIBLE);
        }
        // Reads the field when it runs, not the argument, so the back view is hidden only if the
        // row is still closed at that moment.
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (SwipeListLayout.this.status == Status.Close) {
                    hiddenView.setVisibility(INVISIBLE);
                }
            }
        };
        if (smooth) {
            if (listener != null) {
                if (status == Status.Open) {
                    listener.onStartOpenAnimation();
                } else {
                    listener.onStartCloseAnimation();
                }
            }
            itemView.animate().translationX(target).setDuration(200).withEndAction(end);
        } else {
            itemView.setTranslationX(target);
            end.run();
        }
        if (changed && listener != null) {
            listener.onStatusChanged(status);
        }
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }
}
