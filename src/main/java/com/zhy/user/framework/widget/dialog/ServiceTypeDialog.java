/*
 * Presents three tappable rows in a dialog and hands the text of the tapped row's label to
 * MyCallBack before closing. The constructor inflates the layout, and init attaches it, finds each
 * row's views and makes the dialog the click listener of the three containers. The value reported
 * is the label's displayed text, so changing a label in the layout changes what callers receive.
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

public class ServiceTypeDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rlType1, rlType2, rlType3;
    private TextView tvType1,tvType2,tvType3;
    private ImageView ivType1,ivType2,ivType3;
    private MyCallBack callBack;
    private Context context;
    private View view;

    public interface MyCallBack {
        void onCommit(String str);
    }

    public ServiceTypeDialog(Context context,MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_service_type, null);
        init();

    }

    private void init() {
        // The content view must be set before the lookups below can find any of the row ids.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        // Cancelling by back press or an outside touch closes the dialog without a callback.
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
        
    }

    @Override
    public void onClick(View v) {
        // Only the three container ids are handled; a null callBack is skipped, but the dialog
        // still dismisses.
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
        }
    }
}
