/*
 * A modal loading dialog built in code: a centred vertical layout holding a progress spinner above
 * a message line, with outside touches ignored.
 */
package com.zhy.user.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行文字
 */
public class CustomerDialog extends Dialog {
    private final TextView tvMessage;

    public CustomerDialog(Context context, int theme) {
        super(context, theme);
        // 16dp in pixels; at density 2 this gives 32px around the box and 16px above the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(0xFFFFFFFF);
        tvMessage.setPadding(0, pad / 2, 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
        // Only outside taps are blocked; the back key still cancels unless the caller calls
        // setCancelable(false).
        setCanceledOnTouchOutside(false);
    }

    /**
     * Works before or after show, since the text view exists from construction.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
