// Small working replacement for the date-picker library: a dialog with a row of number fields
// (year, month, day and, for the date-time picker, hour and minute) and 取消/确定 buttons.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

abstract class WheelDialog {
    private final Activity mActivity;
    private final NumberPicker[] mFields;
    private final int[] mStart = {1900, 1, 1}, mEnd = {2100, 12, 31};
    private AlertDialog mDialog;
    private boolean mCanceledOnTouchOutside, mUseWeight;
    private int mTopPadding;

    WheelDialog(Activity activity, int fieldCount) {
        mActivity = activity;
        mFields = new NumberPicker[fieldCount];
        NumberPicker.OnValueChangeListener fit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDate();
            }
        };
        for (int i = 0; i < fieldCount; i++) {
            mFields[i] = new NumberPicker(activity);
            mFields[i].setOnValueChangedListener(fit);
        }
        if (fieldCount > 3) {
            mFields[3].setMaxValue(23);
            mFields[4].setMaxValue(59);
        }
        Calendar now = Calendar.getInstance();
        setValues(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** Called with the picked values as strings, month, day, hour and minute as two digits. */
    abstract void onPicked(String[] values);

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
    }

    public void setTopPadding(int px) {
        mTopPadding = px;
    }

    /** The fields here never reset one another while turning. */
    public void setResetWhileWheel(boolean reset) {
    }

    void setRange(int[] range, int year, int month, int day) {
        range[0] = year;
        range[1] = month;
        range[2] = day;
        fitDate();
    }

    int[] start() {
        return mStart;
    }

    int[] end() {
        return mEnd;
    }

    void setValues(int... values) {
        for (int i = 0; i < values.length && i < mFields.length; i++) {
            if (i < 3) {
                fitDate();
            }
            mFields[i].setValue(values[i]);
        }
        fitDate();
    }

    void setWrap(boolean wrap) {
        for (NumberPicker field : mFields) {
            field.setWrapSelectorWheel(wrap);
        }
    }

    /** Keeps year, month and day within the range and the month's length. */
    private void fitDate() {
        NumberPicker y = mFields[0], m = mFields[1], d = mFields[2];
        y.setMinValue(mStart[0]);
        y.setMaxValue(mEnd[0]);
        m.setMinValue(y.getValue() == mStart[0] ? mStart[1] : 1);
        m.setMaxValue(y.getValue() == mEnd[0] ? mEnd[1] : 12);
        Calendar c = Calendar.getInstance();
        c.set(y.getValue(), m.getValue() - 1, 1);
        boolean first = y.getValue() == mStart[0] && m.getValue() == mStart[1];
        boolean last = y.getValue() == mEnd[0] && m.getValue() == mEnd[1];
        d.setMinValue(first ? mStart[2] : 1);
        d.setMaxValue(last ? mEnd[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (mDialog == null) {
            LinearLayout row = new LinearLayout(mActivity);
            row.setPadding(0, mTopPadding, 0, 0);
            for (NumberPicker field : mFields) {
                row.addView(field, mUseWeight
                        ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                        : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // The library draws its own wheel views under a top bar that holds the cancel and
            // confirm buttons, while this stub puts the platform's NumberPicker spinners in an
            // AlertDialog with both buttons along the bottom.
            mDialog = new AlertDialog.Builder(mActivity)
                    .setView(row)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String[] values = new String[mFields.length];
                            for (int i = 0; i < values.length; i++) {
                                int v = mFields[i].getValue();
                                values[i] = i == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v);
                            }
                            onPicked(values);
                        }
                    })
                    .create();
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
