/*
 * Shows a loan type's image and, on each resume, asks the presenter for the current user's
 * existing application for this type. initView reads url and id from the extras sent by the list
 * screen. setData keeps the returned record. The confirm button then routes either to the
 * waiting-for-review screen or to the application form, passing typeId and any prior record.
 */
package com.zhy.user.ui.home.loan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.loan.bean.LoanDetailsBean;
import com.zhy.user.ui.home.loan.presenter.LoanDetailsPresenter;
import com.zhy.user.ui.home.loan.view.LoanDateilsView;
import com.zhy.user.ui.mine.partner.activity.WaitAuditActivity;

public class LoanDateilsActivity extends MvpSimpleActivity<LoanDateilsView, LoanDetailsPresenter> implements LoanDateilsView, View.OnClickListener {
    private TitleBarView titlebarView;
    private ImageView ivIcon;
    private String url;
    private Button btConfirm;
    private int status;
    private String typeId;
    private LoanDetailsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loan_dateils);
        initView();
    }
 @Override
    public LoanDetailsPresenter createPresenter() {
        return new LoanDetailsPresenter();
    }

    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            url = bundle.getString("url");
            typeId = bundle.getString("id");
        }
        LogUtils.d("===========url========="+url);
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        btConfirm = (Button) findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(this);
        // The image is only loaded when the list screen supplied a non-empty url.
        if(!TextUtils.isEmpty(url)){
            GlideUtils.load(this,url,ivIcon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Checking in onResume rather than onCreate means returning from the form re-queries the
       // application state before the button is used again.
       getPresenter().submitCheck(SharedPrefHelper.getInstance().getUserId(), typeId);
    }

    @Override
    public void setData(LoanDetailsBean data) {
        // A null answer leaves bean and status unchanged, so on a first visit bean stays null,
        // which onClick reads as no prior application.
        if(data != null){
            status =  data.getStatus();
            bean = data;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // With no record, the form opens blank and receives only the type id.
                if(bean == null){
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId",typeId);
                    UIManager.turnToAct(LoanDateilsActivity.this,ToApplyLoanActivity.class,bundle);
                }else{
                    //0 审核中，不可再次申请；5 通过，10 拒绝
                    if(status == 0){//审核中
                        UIManager.turnToAct(LoanDateilsActivity.this, WaitAuditActivity.class);
                        return ;
                    }
                    // For any other status, the record goes along so the form can show its outcome
                    // and prefill fields.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean",bean);
                    bundle.putString("typeId",typeId);
                    UIManager.turnToAct(LoanDateilsActivity.this,ToApplyLoanActivity.class,bundle);
                }
                break;
        }
    }
}
