/*
 * Shows a cancelable dialog with two buttons that forward to a callback supplied by the caller:
 * the call view runs call() and the help view runs help(), and each then dismisses the dialog. The
 * layout is inflated in the constructor and bound by init, so both buttons exist before showDialog
 * sets the window animation and shows the dialog.
 */
package com.zhy.user.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;

public class HelpDialog extends Dialog {
    private Context context;
    private TextView tv_call, tv_help;
    private String content;
    private View view;
    private MyCallBack callBack;

    public HelpDialog(Context context, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_help_content, null);
        init();
    }

    //初始化view
    private void init() {
        // MATCH_PARENT on both axes lets the inflated layout fill the dialog window; with
        // cancelable and outside-touch dismissal on, the user can close it without picking either
        // action.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //弹框控件
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_help = (TextView) findViewById(R.id.tv_help);
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback a tap does nothing and the dialog stays open; only back or
                // an outside touch closes it then.
                if (null != callBack) {
                    callBack.call();
                    HelpDialog.this.dismiss();
                }
            }
        });
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    callBack.help();
                    HelpDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * 弹框回调接口
     */
    public interface MyCallBack {
        void call();

        void help();
    }

    //展示弹框
    public void showDialog() {
        // The animation style is set on the window each time, just before show().
        getWindow().setWindowAnimations(R.style.help_style);
        show();
    }
}
