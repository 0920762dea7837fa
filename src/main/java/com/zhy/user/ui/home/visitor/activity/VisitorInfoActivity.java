/*
 * Shows one visitor's record and lets the user grant that visitor access, either as an hourly time
 * window or as a number of visits, but not both at once. The visitor id and a status string come
 * in as intent extras. The id goes to the presenter to load the record into setData, and every
 * later presenter call reuses it. Picking a window or a count in one of two bottom popups clears
 * the other choice, and the title bar's right button sends whichever is set to savetime. When the
 * status is "1", a consent/decline row appears; both outcomes post a MessageEvent with code 103
 * and "0" on the default EventBus and hide that row.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.SelectVisitorCountPop;
import com.zhy.user.framework.widget.dialog.SelectVisitorTimePop;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.visitor.bean.VisitorDateilsBean;
import com.zhy.user.ui.home.visitor.presenter.VisitorInfoPresenter;
import com.zhy.user.ui.home.visitor.view.VisitorInfoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 访客详情
 */

public class VisitorInfoActivity extends MvpSimpleActivity<VisitorInfoView, VisitorInfoPresenter> implements VisitorInfoView, View.OnClickListener {
    private TitleBarView titlebarView;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvTime;
    private TextView tvNum;
    private TextView tvCardnum;
    private CheckBox cbDate;
    private TextView tvDate;
    private LinearLayout llDate;
    private CheckBox cbCount;
    private TextView tvCount;
    private LinearLayout llCount;
    private ImageView ivPic1;
    private ImageView ivPic2;
    /**
     * Read from the "vid" extra and passed unchanged to visterDetail, savetime and visterStatus,
     * and forwarded to the decline screen; if there are no extras it stays null and is sent as
     * null.
     */
    private String vid;
    private LinearLayout llAll;
    private TextView tvConsent;
    private LinearLayout llClick;
    private TextView tvDecline;
    /**
     * Used only when opening the decline screen; onActivityResult never compares it, so any
     * RESULT_OK result is handled the same way.
     */
    private int REQUEST_DECLINE = 1001;
    private TextView tvRemark;
    /**
     * Compared only against "1" (show the consent/decline row) and "2" (show the permission
     * section).
     */
    private String ostatus;
    private LinearLayout llPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_visitor_details);
        initView();
    }

    @Override
    public VisitorInfoPresenter createPresenter() {
        return new VisitorInfoPresenter();
    }

    /**
     * Extras are read before anything else because the presenter call at the end and the title bar
     * listener both use vid.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vid = bundle.getString("vid");
            ostatus = bundle.getString("ostatus");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvCardnum = (TextView) findViewById(R.id.tv_cardnum);
        cbDate = (CheckBox) findViewById(R.id.cb_date);
        tvDate = (TextView) findViewById(R.id.tv_date);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(this);
        cbCount = (CheckBox) findViewById(R.id.cb_count);
        tvCount = (TextView) findViewById(R.id.tv_count);
        llCount = (LinearLayout) findViewById(R.id.ll_count);
        llCount.setOnClickListener(this);
        ivPic1 = (ImageView) findViewById(R.id.iv_pic1);
        ivPic2 = (ImageView) findViewById(R.id.iv_pic2);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        tvConsent = (TextView) findViewById(R.id.tv_consent);
        tvConsent.setOnClickListener(this);
        tvDecline = (TextView) findViewById(R.id.tv_decline);
        tvDecline.setOnClickListener(this);
        llClick = (LinearLayout) findViewById(R.id.ll_click);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        llPermission = (LinearLayout) findViewById(R.id.ll_permission);
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses only when neither a count nor a start time is set; TextUtils.isEmpty
                // counts the initial null as empty. After picking a count of 3, mStartTime is "",
                // but myCount is "3", so the save goes ahead with empty time strings.
                if (TextUtils.isEmpty(myCount) && TextUtils.isEmpty(mStartTime)) {
                    showToast("请先添加访问权限");
                    return;
                }
                getPresenter().savetime(vid, myCount, mStartTime, mEndTime);
            }
        });
        // There is no else branch, so for any other status llClick keeps the visibility it already
        // has from the layout.
        if ("1".equals(ostatus)) {
            llClick.setVisibility(View.VISIBLE);
        }
        if ("2".equals(ostatus)) {
            llPermission.setVisibility(View.VISIBLE);
        } else {
            llPermission.setVisibility(View.GONE);
        }

        // Fired after every view is bound, because the result arrives in setData, which writes
        // into those views.
        getPresenter().visterDetail(vid);
    }

    /**
     * Empty fields are shown as "". vimage is a comma-separated list: for "a.jpg,b.jpg,c.jpg",
     * a.jpg loads into ivPic1, b.jpg into ivPic2 and c.jpg is ignored. An existing window or count
     * is copied into the selection fields, so pressing save without changes resends it.
     */
    @Override
    public void setData(VisitorDateilsBean bean) {
        if (bean != null) {
            tvName.setText(TextUtils.isEmpty(bean.getOname()) ? "" : bean.getOname());
            tvPhone.setText(TextUtils.isEmpty(bean.getVphone()) ? "" : bean.getVphone());
            tvTime.setText(TextUtils.isEmpty(bean.getVtime()) ? "" : bean.getVtime());
            tvNum.setText(TextUtils.isEmpty(bean.getVcount()) ? "" : bean.getVcount());
            tvCardnum.setText(TextUtils.isEmpty(bean.getCardnum()) ? "" : bean.getCardnum());
            tvRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
            if (!TextUtils.isEmpty(bean.getVimage())) {
                String[] imgs = bean.getVimage().split(",");
                if (imgs.length > 0) {
                    GlideUtils.loadLoding(this, imgs[0], ivPic1, R.mipmap.ic_detault_square);
                }
                if (imgs.length > 1) {
                    GlideUtils.loadLoding(this, imgs[1], ivPic2, R.mipmap.ic_detault_square);
                }
            }
            // Both ends are required; with start "8" and end "18" the label reads "8时 18时".
            if (!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
                cbDate.setChecked(true);
                mStartTime = bean.getStartTime();
                mEndTime = bean.getEndTime();
                tvDate.setText(mStartTime + "时 " + mEndTime + "时");
            }
            // A count of zero or less leaves the count unchecked and myCount untouched. If the
            // record has both a window and a count, both boxes end up checked, unlike the pickers,
            // which clear each other.
            if (bean.getVc() > 0) {
                cbCount.setChecked(true);
                myCount = bean.getVc() + "";
                tvCount.setText(myCount + "次");
            }

        }
    }

    @Override
    public void saveSucc() {
        showToast("保存成功");
    }

    /**
     * Besides hiding the consent/decline row, this reveals the permission section so access can be
     * set straight after consenting.
     */
    @Override
    public void consent() {
        EventBus.getDefault().post(new MessageEvent(103, "0"));
        llClick.setVisibility(View.GONE);
        llPermission.setVisibility(View.VISIBLE);
    }

    /**
     * Any RESULT_OK posts the same event as consent and hides the row, but unlike consent it
     * leaves the permission section as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent(103, "0"));
        llClick.setVisibility(View.GONE);
    }

    /**
     * Consent goes through the presenter with vid. Decline opens DeclineToApplyActivity for a
     * result, with vid in its bundle; the answer comes back in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showTimeDialog();
                break;
            case R.id.ll_count:
                showCountDialog();
                break;
            case R.id.tv_consent:
                getPresenter().visterStatus(vid);
                break;
            case R.id.tv_decline:
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);

                UIManager.turnToActForresult(this, DeclineToApplyActivity.class, REQUEST_DECLINE, bundle);
                break;
        }
    }

    /**
     * Both popups are created on first use and then reused, so their listeners write into this
     * activity's fields for its whole life.
     */
    private SelectVisitorTimePop timePop;
    private SelectVisitorCountPop countPop;
    /**
     * Start and end times are null until chosen and become "" when a count is picked; myCount is
     * reset to "" when a window is picked.
     */
    private String mStartTime;
    private String mEndTime;
    private String myCount;

    /**
     * Acts as a toggle: a second tap while the popup is showing dismisses it; otherwise it is
     * shown at the bottom of llAll.
     */
    public void showTimeDialog() {
        if (timePop != null && timePop.isShowing()) {
            timePop.dismiss();
        } else {
            if (timePop == null) {
                timePop = new SelectVisitorTimePop(this, new SelectVisitorTimePop.OnSelectListener() {
                    @Override
                    public void onItemClick(String startTime, String endTime) {
                        // Choosing a window discards any chosen count and blanks its label, so
                        // savetime never receives both from the pickers.
                        cbCount.setChecked(false);
                        cbDate.setChecked(true);
                        mStartTime = startTime;
                        mEndTime = endTime;
                        tvDate.setText(mStartTime + "时 " + mEndTime + "时");
                        myCount = "";
                        tvCount.setText(myCount);

                    }
                });
            }
            timePop.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Toggles like showTimeDialog, using the count popup.
     */
    public void showCountDialog() {
        if (countPop != null && countPop.isShowing()) {
            countPop.dismiss();
        } else {
            if (countPop == null) {
                countPop = new SelectVisitorCountPop(this, new SelectVisitorCountPop.OnSelectListener() {
                    @Override
                    public void onItemClick(String count) {
                        // Choosing a count empties the time fields to "" rather than null; the
                        // save check treats both as unset.
                        cbCount.setChecked(true);
                        cbDate.setChecked(false);
                        myCount = count;
                        tvCount.setText(myCount + "次");
                        mStartTime = "";
                        mEndTime = "";
                        tvDate.setText("");

                    }
                });
            }
            countPop.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
        }
    }


}
