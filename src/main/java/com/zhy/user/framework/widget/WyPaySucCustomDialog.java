/*
 * A builder collects the message and an optional button text and listener; create() inflates the
 * one-button layout into a new dialog with the dialog_style theme, 280 dp wide and as tall as its
 * content. The button keeps the layout's own text unless positiveText was set.
 */
package com.zhy.user.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;

/**
 * 物业缴费成功提示框（如“获得5金币”），一个确定按钮
 */
public class WyPaySucCustomDialog extends Dialog {

    public WyPaySucCustomDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public WyPaySucCustomDialog create() {
            final WyPaySucCustomDialog dialog = new WyPaySucCustomDialog(context);
            View view = View.inflate(context, R.layout.dialog_contentonebtn, null);
            dialog.setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.tv_content)).setText(message);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            if (positiveText != null) {
                tvConfirm.setText(positiveText);
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the button reports BUTTON_POSITIVE and leaves dismissing to
                    // that listener; without one it only dismisses.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // The dialog is returned unshown; the caller must call show().
            return dialog;
        }
    }
}
