/*
 * Screen with a single text box; tapping the title bar's right action hides the keyboard, sets the
 * trimmed text as the result and closes the screen.
 */
package com.zhy.user.ui.home.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

/**
 * 订单备注: "完成" returns the text as extra "content" to ConfirmOrderActivity.
 */
public class OrderNoteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_note);
        // Final so the anonymous click listener can read it.
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        ((TitleBarView) findViewById(R.id.titlebar_view)).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                Intent intent = new Intent();
                // Trimmed, so input of only spaces comes back as an empty string.
                intent.putExtra("content", etContent.getText().toString().trim());
                // RESULT_OK is set even when the text is empty, so the caller gets an empty string
                // rather than a missing extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
