/*
 * Shows the details of one visitor application, identified by the "vid" extra. onCreate inflates
 * the layout. initView then binds the views, reads the id and asks ToAppDetailsPresenter for the
 * record through visterContent. Results come back through the ToAppNotPassView callback setData,
 * which fills the text fields. It also shows or hides the cause, code and permission sections
 * according to the record's status string.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.visitor.bean.QrcodeEntityBean;
import com.zhy.user.ui.home.visitor.bean.VisitorContentBean;
import com.zhy.user.ui.home.visitor.bean.VisterEntityBean;
import com.zhy.user.ui.home.visitor.presenter.ToAppDetailsPresenter;
import com.zhy.user.ui.home.visitor.view.ToAppNotPassView;

public class ToApplyDetailsActivity extends MvpSimpleActivity<ToAppNotPassView, ToAppDetailsPresenter> implements ToAppNotPassView {

    private LinearLayout llAll;
    private TitleBarView titlebarView;
    private TextView tvName;
    private TextView tvAddress;
    private TextView tvState;
    private TextView tvPermission;
    private TextView tvRemark;
    private TextView tvCause;
    private LinearLayout llCause;
    private ImageView ivCode;
    private LinearLayout llCode;
    private TextView tvPerName;
    private LinearLayout llPermission;

    /**
     * Application id read from the launching intent; it stays null when the intent carries no
     * extras, and is passed to the presenter as it is.
     */
    private String vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applyfor_details);
        initView();
    }

    @Override
    public ToAppDetailsPresenter createPresenter() {
        return new ToAppDetailsPresenter();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vid = bundle.getString("vid");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvPermission = (TextView) findViewById(R.id.tv_permission);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvCause = (TextView) findViewById(R.id.tv_cause);
        llCause = (LinearLayout) findViewById(R.id.ll_cause);
        ivCode = (ImageView) findViewById(R.id.iv_code);
        llCode = (LinearLayout) findViewById(R.id.ll_code);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        tvPerName = (TextView) findViewById(R.id.tv_perName);
        llPermission = (LinearLayout) findViewById(R.id.ll_permission);
        // The request is made last, after every view is bound, so the result callback writes into
        // fields that are already set.
        getPresenter().visterContent(vid);
    }

    /**
     * Any of the three beans may be null; a null visterEntity leaves the screen untouched, and a
     * status other than "1", "2" or "3" fills only name, address and remark, leaving the sections
     * as the layout defines them.
     */
    @Override
    public void setData(QrcodeEntityBean qrcodeEntity,VisterEntityBean visterEntity, VisitorContentBean content) {
        if (visterEntity != null) {
            // Null or empty values are shown as an empty string.
            tvName.setText(TextUtils.isEmpty(visterEntity.getOname()) ? "" : visterEntity.getOname());
            tvAddress.setText(TextUtils.isEmpty(visterEntity.getOaddress()) ? "" : visterEntity.getOaddress());
            tvRemark.setText(TextUtils.isEmpty(visterEntity.getRemark()) ? "" : visterEntity.getRemark());
            // Status "1" is shown as pending review, with the cause, code and permission sections
            // hidden.
            if ("1".equals(visterEntity.getStatus())) {
                tvState.setText("待审核");
                llCause.setVisibility(View.GONE);
                llCode.setVisibility(View.GONE);
                llPermission.setVisibility(View.GONE);
            } else if ("2".equals(visterEntity.getStatus())) {
                // Status "2" is shown as approved: the code image and the permission section
                // appear, while the cause section stays hidden.
                tvState.setText("已通过");
                llCause.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                llPermission.setVisibility(View.VISIBLE);
                // The code image is loaded only when a QR code bean with a non-empty URL is
                // present; otherwise the image view keeps whatever it showed before.
                if (qrcodeEntity != null) {
                    if (!TextUtils.isEmpty(qrcodeEntity.getUrl())) {
                        GlideUtils.load(this, qrcodeEntity.getUrl(), ivCode);
                    }
                }
                // A vc of zero means the permission is a time range, shown only when both start
                // and end are non-empty, e.g. start "9" and end "18" give "9时 至 18时"; any other vc
                // is shown as a count, e.g. 3 gives "3次".
                if (visterEntity.getVc() == 0) {
                    if (!TextUtils.isEmpty(visterEntity.getStartTime()) && !TextUtils.isEmpty(visterEntity.getEndTime())) {
                        tvPermission.setText(visterEntity.getStartTime() + "时" + " 至 " + visterEntity.getEndTime() + "时");
                    }
                } else {
                    tvPermission.setText(visterEntity.getVc() + "次");
                }
            } else if ("3".equals(visterEntity.getStatus())) {
                // Status "3" is shown as not passed, with only the cause section visible, filled
                // from the content bean when one is supplied.
                tvState.setText("未通过");
                llCause.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                llPermission.setVisibility(View.GONE);
                if (content != null) {
                    tvCause.setText("" + content.getContent());
                }
            }
        }
    }

}
