/*
 * Two-button message dialog, 280dp wide, that only its buttons can close. Confirm calls the
 * callback's onCommit and then dismisses; cancel just dismisses. The second constructor relabels
 * both buttons after init.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;

public class ContentDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private String content;
    private MyCallBack callBack;
    private TextView tv_content, tv_confirm, tv_cancel;

    public ContentDialog(Context context, String content, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_content, null);
        init();
    }

    public ContentDialog(Context context, String content, String leftText, String rightText, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_content, null);
        init();
        // Relabeling must follow init, because init assigns the button fields. The left text goes
        // on confirm and the right text on cancel.
        tv_confirm.setText(leftText);
        tv_cancel.setText(rightText);
    }

    private void init() {
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // With cancelable off, neither the back key nor a touch outside closes the dialog, so the
        // user must press one of the two buttons.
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
                // The callback runs before dismiss. A null callback just closes the dialog.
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
