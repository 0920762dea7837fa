/*
 * Partner home screen with four entries, each of which opens a page chosen by a status number
 * stored for that entry. On every resume it asks the presenter for the current user's statuses,
 * and setData copies them into four int fields. Clicks read those fields, so before the first
 * reply all four are 0 and every entry leads to the info form. The ids map to type strings: sv_gov
 * "1", sv_business "2", sv_career "3" and sv_city "4". These strings are forwarded to the info
 * page.
 */
package com.zhy.user.ui.mine.partner;

import android.os.Bundle;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.ShowInfoView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.mine.partner.activity.IncomeTaxActivity;
import com.zhy.user.ui.mine.partner.activity.PartnerInfoActivity;
import com.zhy.user.ui.mine.partner.activity.WaitAuditActivity;
import com.zhy.user.ui.mine.partner.bean.PartnerStateBean;
import com.zhy.user.ui.mine.partner.presenter.PartnerStatePresenter;
import com.zhy.user.ui.mine.partner.view.PartnerStateView;

/**
 * 合伙人主页面
 */
public class PartnerActivity extends MvpSimpleActivity<PartnerStateView, PartnerStatePresenter>
        implements PartnerStateView, View.OnClickListener {

    private TitleBarView titlebarView;
    private ShowInfoView svGov;
    private ShowInfoView svBusiness;
    private ShowInfoView svCity;
    private ShowInfoView svCareer;

    /**
     * Statuses per entry, written only by setData; they hold 0 until the first successful reply.
     */
    private int zfstatus;
    private int qystatus;
    private int systatus;
    private int csstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner);
        initView();
    }

    @Override
    public PartnerStatePresenter createPresenter() {
        return new PartnerStatePresenter();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        svGov = (ShowInfoView) findViewById(R.id.sv_gov);
        svGov.setOnClickListener(this);
        svBusiness = (ShowInfoView) findViewById(R.id.sv_business);
        svBusiness.setOnClickListener(this);
        svCity = (ShowInfoView) findViewById(R.id.sv_city);
        svCity.setOnClickListener(this);
        svCareer = (ShowInfoView) findViewById(R.id.sv_career);
        svCareer.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the statuses are current whenever the screen returns to
        // the front.
        getPresenter().splittingStatus(SharedPrefHelper.getInstance().getUserId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sv_gov:
                turnToAct("1",zfstatus);
                break;
            case R.id.sv_business:
                turnToAct("2",qystatus);
                break;
            case R.id.sv_city:
                // City sends "4" and career sends "3", which differs from the order of the
                // entries.
                turnToAct("4",csstatus);
                break;
            case R.id.sv_career:
                turnToAct("3",systatus);
                break;

        }
    }


    /**
     * Picks the destination by state: 1 opens the waiting page and 2 the tax page. State 3 opens
     * the info page with the type and the current user id. Any other value, including the default
     * 0, opens the info page with the type only. For example, sv_city with csstatus 3 opens
     * PartnerInfoActivity with type "4" and the user id.
     */
    public void turnToAct(String type, int state) {
        if (state == 1) {//审核中
            UIManager.turnToAct(PartnerActivity.this, WaitAuditActivity.class);
        }else if (state == 2) {
            UIManager.turnToAct(PartnerActivity.this, IncomeTaxActivity.class);
        } else if (state == 3){
            Bundle b1 = new Bundle();
            b1.putString("type", type);
            b1.putString("userId",SharedPrefHelper.getInstance().getUserId());
            UIManager.turnToAct(PartnerActivity.this, PartnerInfoActivity.class, b1);
        }else {
            Bundle b1 = new Bundle();
            b1.putString("type", type);
            UIManager.turnToAct(PartnerActivity.this, PartnerInfoActivity.class, b1);
        }
    }

    @Override
    public void setData(PartnerStateBean bean) {
        // A null bean leaves the previous statuses in place, so clicks still use the last known
        // values.
        if(bean != null){
            zfstatus = bean.getZfstatus();
            csstatus = bean.getCsstatus();
            qystatus = bean.getQystatus();
            systatus = bean.getSystatus();
        }

    }
}
