/*
 * Small tap-to-confirm dialog whose only clickable view is the content text. Tapping that text
 * calls onCommit and then dismisses. The optional content string replaces the layout's default
 * text.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;

public class DelMsgDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private MyCallBack callBack;
    private TextView tv_content;
    private String content;

    public DelMsgDialog(Context context,MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_del_msg, null);
        init();
    }

    public DelMsgDialog(Context context, String content, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack = callBack;
        this.content = content;
        view = View.inflate(context, R.layout.dialog_del_msg, null);
        init();
    }

    private void init() {
        // The window wraps its content and is cancelable, so back presses and outside touches
        // dismiss it without calling the callback.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // The two-argument constructor leaves content null, so the layout's own text stays. Empty
        // content also keeps the layout text.
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        tv_content.setOnClickListener(this);
    }

    public interface MyCallBack {
        void onCommit();
    }

    @Override
    public void onClick(View v) {
        // Only tv_content has this listener registered, so this is the only case handled.
        switch (v.getId()) {
            case R.id.tv_content:
                if (callBack != null) {
                    callBack.onCommit();
                }
                dismiss();
                break;
        }
    }
}
