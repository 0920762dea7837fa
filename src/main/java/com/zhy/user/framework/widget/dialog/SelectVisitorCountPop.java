/*
 * Bottom popup with a single picker for a visitor count. It keeps the picker's latest value as a
 * string, starting from the value read as the popup is built, and on confirm closes and sends that
 * string to the listener.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.ui.wheel.visitor.VisitorCountPicker;

public class SelectVisitorCountPop extends BasePopup {
    private OnSelectListener mListener;
    private TextView tvCancel, tvAffirm;
    private VisitorCountPicker tpDate;

    private String myCount;

    public SelectVisitorCountPop(Activity activity, OnSelectListener listener) {
        // initViews reads contentView, so it can only run after this super call has finished.
        super(activity, R.layout.pop_select_visitor_count);
        mListener = listener;
        initViews();
    }

    public void initViews() {
        setAnimationStyle(R.style.pop_anim_scale_bottom);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvAffirm = contentView.findViewById(R.id.tv_affirm);
        tpDate = contentView.findViewById(R.id.tp_date);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called after dismiss, so it runs with the popup already closed.
                mListener.onItemClick(myCount);
            }
        });

        // The picker supplies its value as a String, which is passed to the listener unchanged. If
        // the user never turns the picker, this initial value is what confirm sends.
        myCount = tpDate.getCurrentDate();
        tpDate.setOnChangeListener(new VisitorCountPicker.OnChangeListener() {
            @Override
            public void onChange(String count) {
                myCount = count;
            }
        });
    }

    public interface OnSelectListener {
        void onItemClick(String count);
    }
}
