/*
 * A 280dp-wide two-button message dialog, built from dialog_content1, that cannot be cancelled and
 * reports to MyCallBack. Confirm calls onCommit and leaves the dialog open. Cancel calls calcle
 * and then dismisses. Because confirm never dismisses, whoever handles onCommit has to close the
 * dialog. The five-argument constructor relabels the buttons after init() has looked them up.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;

public class RegistSuccessDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String content;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private MyCallBack callBack;

    private View view;

    public RegistSuccessDialog(Context context, String content, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_content1, null);
        init();
    }

    public RegistSuccessDialog(Context context, String content, String str1, String str2, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_content1, null);
        init();
        // str1 replaces the confirm text and str2 the cancel text.
        tv_confirm.setText(str1);
        tv_cancel.setText(str2);
    }

    private void init() {
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back and outside touches do not close it, so the two buttons are the ways out offered
        // here.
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
            // There is no dismiss() here, so the dialog stays visible after onCommit. With a null
            // callback the confirm button has no effect.
            case R.id.tv_confirm:
                if (callBack != null) {
                    callBack.onCommit();
                }
                break;

            case R.id.tv_cancel:
                if (callBack != null) {
                    // calcle runs before dismiss(), so it is called while the dialog is still
                    // showing.
                    callBack.calcle();
                }
                dismiss();
                break;
        }
    }


    public interface MyCallBack {
        void onCommit();

        void calcle();
    }

}
