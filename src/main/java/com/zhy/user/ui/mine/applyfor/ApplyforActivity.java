/*
 * Shows the application menu under the mine section, which opens ApplyforRepairActivity,
 * ServiceActivity or KuaiTuiActivity on a tap. It also asks RepaByIdPresenter for the user's
 * repair status. onCreate inflates the layout and then runs initView. initView wires the click
 * listeners and sends the request with the user id from SharedPrefHelper. The reply comes back
 * through repaById, which stores the is_repair value in a field.
 */
package com.zhy.user.ui.mine.applyfor;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.applyfor.activity.ApplyforRepairActivity;
import com.zhy.user.ui.mine.applyfor.activity.KuaiTuiActivity;
import com.zhy.user.ui.mine.applyfor.activity.ServiceActivity;
import com.zhy.user.ui.mine.applyfor.bean.RepaByIdResponse;
import com.zhy.user.ui.mine.applyfor.presenter.RepaByIdPresenter;
import com.zhy.user.ui.mine.applyfor.view.RepaByIdView;

public class ApplyforActivity extends MvpSimpleActivity<RepaByIdView, RepaByIdPresenter> implements View.OnClickListener, RepaByIdView {

    private RelativeLayout rlRepair;
    private RelativeLayout rl_fuwu;
    private RelativeLayout rl_kuaitui;
    private String repair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_applyfor);
        // initView has to run after setContentView: before the layout is inflated, findViewById
        // returns null and setting the click listeners would throw.
        initView();
    }

    public void initView() {
        rlRepair = findViewById(R.id.rl_repair);
        rlRepair.setOnClickListener(this);
        rl_fuwu = findViewById(R.id.rl_fuwu);
        rl_fuwu.setOnClickListener(this);

        rl_kuaitui = findViewById(R.id.rl_kuaitui);
        rl_kuaitui.setOnClickListener(this);
        getPresenter().repaById(SharedPrefHelper.getInstance().getUserId());
    }

    @Override
    public RepaByIdPresenter createPresenter() {
        return new RepaByIdPresenter();
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_repair:
                UIManager.turnToAct(this, ApplyforRepairActivity.class);
                break;
            case R.id.rl_fuwu:
                UIManager.turnToAct(this, ServiceActivity.class);
                break;
            case R.id.rl_kuaitui:
                UIManager.turnToAct(this, KuaiTuiActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void repaById(RepaByIdResponse response) {
        // This expects a non-null response, and the value is kept only in this field.
        repair =response.getIs_repair();
    }
}
