/*
 * Lets the user pick one of four family types from a list and returns the pick to the caller. The
 * adapter reports taps through a callback that records the type and keeps at most one flag in bls
 * set. Confirm sends the type back as the "type" extra with RESULT_OK and refuses while no type
 * has been chosen.
 */
package com.zhy.user.ui.home.payment.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.payment.adapter.FamilyTypeAdapter;

public class FamilyTypeActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titlebar_view;

    private NoSlidingListView lv_content;
    private Button bt_confirm;
    /**
     * 0 means nothing chosen yet, and confirm checks for it.
     */
    private int type;
    private boolean[] bls;
    private FamilyTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_family_type);
        initView();
    }

    public void initView() {
        titlebar_view = (TitleBarView) findViewById(R.id.titlebar_view);
        lv_content = (NoSlidingListView) findViewById(R.id.lv_content);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);

        bt_confirm.setOnClickListener(this);
        // One flag per list row, all cleared at start.
        bls = new boolean[]{false, false, false, false};

        adapter = new FamilyTypeAdapter(this, bls);
        lv_content.setAdapter(adapter);
        adapter.setOnCallBack(new FamilyTypeAdapter.OnCallBack() {
            @Override
            public void callback(int position, boolean bl, int patMode) {
                // type takes patMode on every callback, whether bl is true or false. The loop then
                // sets the tapped row to bl and clears the rest, so position 2 with bl true gives
                // {false, false, true, false}.
                type = patMode;
                for (int i = 0; i < bls.length; i++) {
                    if (i == position) {
                        bls[position] = bl;
                    } else {
                        bls[i] = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if (type == 0) {
                    showToast("请先选择家庭种类");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
