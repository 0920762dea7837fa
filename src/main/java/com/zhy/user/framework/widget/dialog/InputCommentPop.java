/*
 * A comment-input dialog anchored to the bottom of the screen. The constructor inflates
 * pop_input_comment, stretches the window to full width at the bottom and schedules the soft
 * keyboard to open 200 ms later. Tapping send passes the typed text to OnCallBack.send and closes
 * the dialog. Back inside MyEditText, an outside touch or the back key close it without sending.
 * show(ListView, View) opens the dialog and scrolls the list by an offset taken from the on-screen
 * position of the given line view.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.widget.MyEditText;

import java.util.Timer;
import java.util.TimerTask;

public class InputCommentPop extends Dialog implements View.OnClickListener{
    private View view;
    private MyEditText et_input;
    private TextView tv_send;
    private int[] location;
    private int[] posInput;
    /**
     * Holds -1 until show(ListView, View) computes a scroll offset, and stays -1 when plain show()
     * is used.
     */
    private int move = -1;
    private LinearLayout ll_all;
    private OnCallBack callBack;
    /**
     * Kept so the keyboard helpers can call getSystemService.
     */
    private Activity activity;
    public InputCommentPop(Activity activity, OnCallBack callBack) {
        super(activity, R.style.dialog_style);
        this.view = View.inflate(activity, R.layout.pop_input_comment, null);
        this.callBack = callBack;
        this.activity = activity;
        initView();
    }

    public void initView() {
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        et_input = (MyEditText) view.findViewById(R.id.et_input);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        // Full width, wrapped height and bottom gravity make the window a strip along the bottom
        // edge. onWindowAttributesChanged applies the edited attributes.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        onWindowAttributesChanged(wl);

        // The 200 ms delay is counted from construction, not from show(), so the dialog should be
        // shown soon after it is created. The task cancels its own timer, so it fires only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                showKeyboard(et_input);
            }
        }, 200);

        et_input.setBackListener(new MyEditText.BackListener() {
            @Override
            public void back(TextView tv) {
                // The isShowing check keeps a back press from dismissing a dialog that is already
                // closed.
                if (isShowing()){
                    dismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_send:
                // The text is sent exactly as typed, including an empty string, because there is
                // no emptiness check here. callBack must be non-null or this throws.
                final String content = et_input.getText().toString();
                callBack.send(content);
                dismiss();
                break;
        }
    }

    /**
     * 显示键盘
     * @param et_input
     */
    public void showKeyboard(EditText et_input){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_input, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * 关闭键盘
     * @param et_input
     */
    public void hideSoftInput(EditText et_input){
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
    }

    public void show(final ListView lv_content, View line) {
        show();
        location = new int[2];
        line.getLocationOnScreen(location);
        posInput = new int[2];
        tv_send.getLocationOnScreen(posInput);
        // location[1] is the top edge of the line on screen, and a fixed 960 px (480 * 2) is
        // subtracted from it. For example, a line at y=1500 gives move=540, while a line at y=800
        // gives -160.
        move = location[1] - 480 * 2;//起始转换点
        // post queues the scroll on the list, so it runs after this method and show() have
        // returned.
        lv_content.post(new Runnable() {
            @Override
            public void run() {
                lv_content.scrollTo(0, move);//偏移
            }
        });
    }

    public interface OnCallBack{
        void send(String content);
    }

}
