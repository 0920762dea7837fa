/*
 * Shows a reminder screen that the user closes by tapping its main layout; ParkingRateActivity
 * opens it when the fee lookup returns error code 1.
 */
package com.zhy.user.ui.home.payment.activity.parking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

public class ReminderActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout reminder_ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reminder);
        initView();
    }

    private void initView() {
        reminder_ll = findViewById(R.id.reminder_ll);
        reminder_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only reminder_ll is registered with this listener, so finishing the screen is its only
        // action.
        switch (v.getId()){
            case R.id.reminder_ll:
                finish();
                break;
        }
    }
}
