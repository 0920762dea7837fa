/*
 * Draws an adapter's items in rows around a centred selection band, with height enough for
 * visibleItems rows. Dragging builds up a pixel offset, and each half row past the centre moves
 * the selection by one item while pulling the offset back a row, so the text follows the finger.
 * Releasing after a very small movement counts as a tap on the row under the finger.
 * setCurrentItem wraps or clamps the index and notifies listeners only when it differs.
 */
package com.zhy.user.ui.wheel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或点上下的项来换选中项，选中项居中显示
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private float lastY, downY, offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the selection inside a smaller new adapter. For example, index 30 with a 28-item
        // adapter moves to 27. With an empty adapter, setCurrentItem returns early and the index
        // stays.
        if (currentItem >= count()) {
            setCurrentItem(Math.max(0, count() - 1));
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Cyclic wheels wrap and others clamp. With 24 items, -1 becomes 23 and 25 becomes 1,
        // while a non-cyclic wheel turns -1 into 0.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : listeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the label length times the text size, with at least 2 characters, or 4 with
        // no adapter. For example, numeric(1, 31, "日") reports 4.
        int len = adapter == null ? 4 : Math.max(2, adapter.getMaximumLength());
        int w = (int) (len * paint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        // With 5 visible rows of 36dp, the wheel asks for 180dp.
        int h = (int) (visibleItems * itemHeight);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float center = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        // One extra row is drawn above and below so that rows sliding in during a drag appear. For
        // 5 visible rows, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
            // Subtracting half of descent+ascent centres the glyphs on the row's middle. The
            // offset shifts every row with the finger.
            float y = center + i * itemHeight + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // A downward drag shows earlier items. With 36px rows, an offset of 50 becomes 14
                // and the selection moves back one. A non-cyclic wheel stops at item 0 and lets
                // the offset keep growing.
                while (offset > itemHeight / 2 && (cyclic || currentItem > 0)) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2 && (cyclic || currentItem < count() - 1)) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap means the finger moved less than a quarter row since going down. With
                // height 180, row 36 and y 170, (170-90)/36 rounds to 2, selecting two items
                // below.
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                // Clearing the offset snaps the rows back to the band.
                offset = 0;
                invalidate();
                break;
        }
        // Returning true for every event keeps the whole gesture on this view.
        return true;
    }

    /**
     * 滚轮的数据
     */
    public interface WheelAdapter {
        int getItemsCount();

        String getItem(int index);

        /**
         * The character count that onMeasure multiplies by the text size to get the width.
         */
        int getMaximumLength();
    }

    /**
     * min 到 max 的整数，补足两位并带上单位，如 "08时"
     */
    public static WheelAdapter numeric(final int min, final int max, final String unit) {
        // Holds max-min+1 items. Index 0 is min.
        return new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return max - min + 1;
            }

            @Override
            public String getItem(int index) {
                int value = min + index;
                // Values below 10 get a leading 0. For example, min 0 and index 8 give "08时".
                return (value < 10 ? "0" + value : "" + value) + unit;
            }

            @Override
            public int getMaximumLength() {
                // The digits of max plus the unit plus one spare. For 23 and "时", that is 4.
                return String.valueOf(max).length() + unit.length() + 1;
            }
        };
    }
}
