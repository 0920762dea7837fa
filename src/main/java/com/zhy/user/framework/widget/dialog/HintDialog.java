/*
 * A single-button notice dialog, 280dp wide, that displays the given text. Its button optionally
 * runs an OnCallback and then closes the dialog. The two constructors differ only in whether a
 * callback is stored. Both assign content before init(), because init() copies it into the text
 * view.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;

public class HintDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private String content;
    private TextView tv_content;
    private TextView tv_cancel;
    private View view;

    public HintDialog(Context context,String content){
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        view = View.inflate(context, R.layout.dialog_hint, null);
        init();
    }


    /**
     * Stays null when the two-argument constructor is used, so the button then only dismisses.
     */
    private OnCallback callback;
    public HintDialog(Context context,String content,OnCallback callback){
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        this.callback = callback;
        view = View.inflate(context, R.layout.dialog_hint, null);
        init();
    }


    private void init() {
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context,280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so back and outside touches do not close it, and the cancel view is the
        // exit offered here.
        setCancelable(false);

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // The callback runs before dismiss(), so it fires while the dialog is still
                // showing.
                if (callback!=null){
                    callback.callback();
                }
                dismiss();
                break;
        }
    }

    public interface OnCallback{
        public void callback();
    }
}
