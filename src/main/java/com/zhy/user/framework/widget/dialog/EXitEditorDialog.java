/*
 * A yes/no confirmation dialog built from dialog_exit_edit. The yes button reports to the caller's
 * MyCallBack and then closes the dialog. The no button, the back key or a touch outside close it
 * without any callback. Callers open it with showDialog so that the help_style window animation is
 * set before the dialog appears.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zhy.user.R;

public class EXitEditorDialog extends Dialog{

    private Context context;
    private String content;
    private Button btn_yes;
    private Button btn_no;

    private View view;
    private MyCallBack callBack;


    public EXitEditorDialog(Context context,MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack =callBack;
        view = View.inflate(context, R.layout.dialog_exit_edit, null);
        init();
    }

    private void init() {
        // The content fills the whole window in both directions, so the inflated layout itself
        // decides where the visible panel sits.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        btn_yes = (Button) view.findViewById(R.id.btn_yes);
        btn_no = (Button) view.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the yes button does nothing at all, not even dismiss, so
                // the dialog can then close only through no, back or an outside touch.
                if (callBack!=null){
                    callBack.confirm();
                    dismiss();
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog(){
        // The animation is set on the window before show(), so it applies to the entry transition.
        getWindow().setWindowAnimations(R.style.help_style);
        show();
    }


    public interface MyCallBack{
        /**
         * 确定回调
         */
        void confirm();

    }

}
