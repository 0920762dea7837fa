/*
 * Message dialog inflated from the one-button layout, 280dp wide and closable only through its
 * buttons. Confirm calls onCommit and then dismisses; cancel only dismisses. The second
 * constructor sets the button texts after init has looked them up.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;

public class ContentDialogOneBtn extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private String content;
    private MyCallBack callBack;
    private TextView tv_content, tv_confirm, tv_cancel;

    public ContentDialogOneBtn(Context context, String content, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_contentonebtn, null);
        init();
    }

    public ContentDialogOneBtn(Context context, String content, String leftText, String rightText, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_contentonebtn, null);
        init();
        // This must come after init, which assigns tv_confirm and tv_cancel. leftText labels
        // confirm and rightText labels cancel.
        tv_confirm.setText(leftText);
        tv_cancel.setText(rightText);
    }

    private void init() {
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so the back key and outside touches leave the dialog open.
        setCancelable(false);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The commit callback fires before dismiss. With no callback, confirm just closes
                // the dialog.
                if (callBack != null) {
                    callBack.onCommit();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface MyCallBack {
        void onCommit();
    }
}
