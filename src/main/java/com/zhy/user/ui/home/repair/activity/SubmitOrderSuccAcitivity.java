/*
 * Confirms a submitted repair order and, when the see button is tapped, opens the repair order
 * details screen with the same uo_id and orderState it was started with.
 */
package com.zhy.user.ui.home.repair.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.mine.order.activity.RepairOrderDetailsActivity;

public class SubmitOrderSuccAcitivity extends BaseActivity implements View.OnClickListener {

    private Button btSee;
    private String orderState;
    private String uo_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_submit);
        initView();
    }

    private void initView() {
        // Extras may be absent; then both fields stay null and are forwarded as null.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            uo_id = bundle.getString("uo_id");
            orderState = bundle.getString("orderState");
        }
        btSee = (Button) findViewById(R.id.bt_see);
        btSee.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()) {
           case R.id.bt_see:
               Bundle bundle2 = new Bundle();
               bundle2.putString("uo_id", uo_id);
               bundle2.putString("orderState", orderState);
               UIManager.turnToAct(SubmitOrderSuccAcitivity.this, RepairOrderDetailsActivity.class, bundle2);
               // Finishing after the launch removes this confirmation from the back stack, so back
               // from the details screen skips it.
               finish();
               break;
       }
    }
}
