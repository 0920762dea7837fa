package com.zhy.user.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This ViewPager ignores exceptions raised by its own touch handling instead of letting them
 * propagate.
 */
public class ZoomViewPage extends ViewPager {

    public ZoomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
        try {
            // If the superclass throws, the event is reported as not intercepted and passes on to
            // the child.
            flag = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // swallow exceptions thrown by the pager while handling touches
        }
        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = false;
        try {
            // If the superclass throws, false is returned and the event counts as unhandled.
            flag = super.onTouchEvent(ev);
        } catch (Exception e) {
            // swallow exceptions thrown by the pager while handling touches
        }
        return flag;
    }
}
