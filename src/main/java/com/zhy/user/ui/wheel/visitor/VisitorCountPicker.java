/*
 * Builds a picker holding one cyclic WheelView that lists the strings "1" to "29" and reports the
 * selected string. init fills mList and the wheel together, and every read indexes mList by the
 * wheel's current item, so the list order must match the adapter's rows. Each wheel change runs
 * change(), which passes the new selection to an optional OnChangeListener; getCurrentDate lets
 * callers read the same value without listening.
 */
package com.zhy.user.ui.wheel.visitor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.user.ui.wheel.ui.OnWheelChangedListener;
import com.zhy.user.ui.wheel.ui.WheelView;

import java.util.ArrayList;

public class VisitorCountPicker extends LinearLayout{


    private WheelView newDays;
    private ArrayList<String> mList;
    private OnChangeListener onChangeListener;
    private final int MARGIN_RIGHT = 0;
    /**
     * Number of rows the wheel shows at once, applied in init.
     */
    private int visibleItems = 5;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private void change(){
        if(onChangeListener!=null){
            // The listener gets the row's text, not its index: with the wheel on index 4, it
            // receives "5".
            onChangeListener.onChange(mList.get(newDays.getCurrentItem()));
        }
    }

    /**
     * Reads the selection from the wheel rather than a cached field, so the value is current even
     * if no change event has fired yet.
     */
    public String getCurrentDate() {
        return mList.get(newDays.getCurrentItem());
    }

    public interface OnChangeListener {
        void onChange(String date);
    }

    /**
     * Ignores oldValue and newValue and re-reads the current item through change(), so one path
     * builds every reported value.
     */
    private OnWheelChangedListener onDaysChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView mins, int oldValue, int newValue) {
            change();
        }
    };

    public VisitorCountPicker(Context context) {
        super(context);
        init(context);
    }

    public VisitorCountPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mList = new ArrayList<>();
        // The loop runs for i = 1 through 29, so the list has 29 entries and index 0 holds "1".
        for (int i = 1; i < 30; i++) {
            mList.add(i + "");
        }
        newDays = new WheelView(context);
        // The width is fixed at 500 pixels, not matched to the parent; the height follows the
        // wheel's content.
        LayoutParams newDays_param = new LayoutParams(500, LayoutParams.WRAP_CONTENT);
        newDays_param.setMargins(0,0,0,0);
        newDays.setLayoutParams(newDays_param);
        newDays.setAdapter(new VisitorCountWheelAdapter(mList,7));
        newDays.setVisibleItems(visibleItems);
        // Cyclic scrolling means moving past "29" wraps around to "1".
        newDays.setCyclic(true);
        // The listener is registered after the adapter and settings are in place, so setup changes
        // to the wheel do not reach it.
        newDays.addChangingListener(onDaysChangedListener);
        addView(newDays);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
