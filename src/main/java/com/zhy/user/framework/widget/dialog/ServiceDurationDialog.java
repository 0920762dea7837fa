/*
 * Presents four tappable rows in a dialog, returns the text of the tapped row's label through
 * MyCallBack, and then closes. The constructor inflates the layout and init attaches it, looks up
 * each row's label, icon and container, and registers the dialog itself as click listener of the
 * four containers. onClick maps the clicked view's id to its label, so the callback receives
 * whatever text the layout shows rather than a fixed code.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;

public class ServiceDurationDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rlType1, rlType2, rlType3, rlType4;
    private TextView tvType1,tvType2,tvType3,tvType4;
    private ImageView ivType1,ivType2,ivType3,ivType4;
    /**
     * May be null; onClick checks it before each call and dismisses the dialog either way.
     */
    private MyCallBack callBack;
    private Context context;
    private View view;

    public interface MyCallBack {
        void onCommit(String str);
    }

    public ServiceDurationDialog(Context context,MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_service_duration, null);
        init();

    }

    private void init() {
        // Must come before the findViewById calls below, since the dialog looks the ids up in the
        // content it has just been given.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back press or a touch outside closes the dialog without calling onCommit.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tvType1 = (TextView) findViewById(R.id.tv_type1);
        ivType1 = (ImageView) findViewById(R.id.iv_type1);
        rlType1 = (RelativeLayout) findViewById(R.id.rl_type1);
        rlType1.setOnClickListener(this);
        tvType2 = (TextView) findViewById(R.id.tv_type2);
        ivType3 = (ImageView) findViewById(R.id.iv_type2);
        rlType2 = (RelativeLayout) findViewById(R.id.rl_type2);
        rlType2.setOnClickListener(this);
        tvType3 = (TextView) findViewById(R.id.tv_type3);
        ivType3 = (ImageView) findViewById(R.id.iv_type3);
        rlType3 = (RelativeLayout) findViewById(R.id.rl_type3);
        rlType3.setOnClickListener(this);
        tvType4 = (TextView) findViewById(R.id.tv_type4);
        ivType4 = (ImageView) findViewById(R.id.iv_type4);
        rlType4 = (RelativeLayout) findViewById(R.id.rl_type4);
        rlType4.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four containers fall through with no effect; each matched case
        // reports its label text first and then dismisses.
        switch (v.getId()) {
            case R.id.rl_type1:
                if(callBack != null){
                    callBack.onCommit(tvType1.getText().toString());
                }
                dismiss();
                break;
            case R.id.rl_type2:
                if(callBack != null){
                    callBack.onCommit(tvType2.getText().toString());
                }
                dismiss();
                break;
            case R.id.rl_type3:
                if(callBack != null){
                    callBack.onCommit(tvType3.getText().toString());
                }
                dismiss();
                break;
            case R.id.rl_type4:
                if(callBack != null){
                    callBack.onCommit(tvType4.getText().toString());
                }
                dismiss();
                break;
        }
    }
}
