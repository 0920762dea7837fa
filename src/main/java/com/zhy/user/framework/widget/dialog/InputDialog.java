/*
 * A 280dp-wide prompt that cannot be cancelled and shows a message above an EditText, returning
 * the entered text through MyCallBack.onCommit. Confirm rejects empty input with a toast and keeps
 * the dialog open. Cancel closes the dialog without a callback. The five-argument constructor
 * relabels the confirm and cancel views after init(), which has to run first because it looks
 * those views up.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.ToastUtil;

public class InputDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String content;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private MyCallBack callBack;
    private EditText etContent;
    private View view;

    public InputDialog(Context context, String content, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_input, null);
        init();
    }

    public InputDialog(Context context, String content, String str1, String str2, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_input, null);
        init();
        // str1 becomes the confirm label and str2 the cancel label.
        tv_confirm.setText(str1);
        tv_cancel.setText(str2);
    }

    private void init() {
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back cannot close it, so only confirm with text or cancel ends it.
        setCancelable(false);

        tv_content = (TextView) findViewById(R.id.tv_content);
        etContent = (EditText) findViewById(R.id.et_content);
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
                String content = etContent.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length, so input of a single
                // space passes this check and reaches onCommit.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(context, "请输入内容");
                    // Returning here skips dismiss(), which leaves the dialog up for another try.
                    return;
                }
                // With a null callback, confirm still dismisses the dialog, and the text is
                // discarded.
                if (callBack != null) {
                    callBack.onCommit(content);
                }
                dismiss();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    public interface MyCallBack {
        void onCommit(String content);
    }
}
