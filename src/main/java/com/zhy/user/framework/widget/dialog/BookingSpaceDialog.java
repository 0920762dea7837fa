/*
 * Confirmation dialog for booking the parking space described by a PlaceEntityBean. init sizes the
 * window from the screen width, wires a confirm and a close button, and fills in the address,
 * parking number and end time. Both buttons pass the bean's ppId to the callback: confirm through
 * onCommit and close through onCancel. Either button then dismisses the dialog.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.ui.home.park.bean.PlaceEntityBean;

public class BookingSpaceDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private View view;
    private MyCallBack callBack;
    private TextView tvAffirm, tvEndTime, tvAddress, tvNum;
    private PlaceEntityBean bean;
    private ImageView ivClose;

    public BookingSpaceDialog(Activity context, PlaceEntityBean bean, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.callBack = callBack;
        this.mContext = context;
        this.bean = bean;
        view = View.inflate(context, R.layout.dialog_booking_space, null);
        init();
    }

    private void init() {
        // The width is the screen width minus DensityUtil.dip2px(mContext, 100), and the height
        // wraps the content.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext,100), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvEndTime = (TextView) findViewById(R.id.tv_endTime);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvAffirm = (TextView) findViewById(R.id.tv_affirm);
        tvAffirm.setOnClickListener(this);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        // With a null bean, the three text views keep their layout text. A null or empty field is
        // shown as blank.
        if (bean != null) {
            tvAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
            tvNum.setText(TextUtils.isEmpty(bean.getParkingNum()) ? "" : bean.getParkingNum());
            tvEndTime.setText(TextUtils.isEmpty(bean.getEndtime()) ? "" : bean.getEndtime());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:
                if (callBack != null && bean!=null) {
                    callBack.onCommit(bean.getPpId());
                }
                // dismiss runs whether or not the callback and bean exist, so confirm always
                // closes the dialog.
                dismiss();
                break;
            case R.id.iv_close:
                // Only this button reports onCancel. Back presses and outside touches also
                // dismiss, because the dialog is cancelable, but they do not call the callback.
                if (callBack != null && bean!=null) {
                    callBack.onCancel(bean.getPpId());
                }
                dismiss();
                break;
        }
    }

    public interface MyCallBack {
        void onCommit(String ppId);
        void onCancel(String ppId);
    }
}
