/*
 * Collects a partner application and hands it to PartnerInfoPresenter.splittingSave once every
 * check in onClick passes. The form holds name, sex, phone, birth date, document type and number,
 * an optional job, three document photos and consent to the treaty. The type extra picks the title
 * and whether the job row shows. A non-empty userId extra marks a rejected application, so
 * initView asks the presenter for its details and setData refills the form. Dialog, picker and
 * photo callbacks store choices in the sex, date, documentsType and path1..path3 fields, and
 * submission reads those fields rather than the labels.
 */
package com.zhy.user.ui.mine.partner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.ui.mine.partner.bean.PartnerInfoBean;
import com.zhy.user.ui.mine.partner.bean.SplittingEntityBean;
import com.zhy.user.ui.mine.partner.presenter.PartnerInfoPresenter;
import com.zhy.user.ui.mine.partner.view.PartnerInfoView;

import java.util.ArrayList;
import java.util.List;

public class PartnerInfoActivity extends MvpSimpleActivity<PartnerInfoView, PartnerInfoPresenter> implements PartnerInfoView,
        View.OnClickListener {

    private LinearLayout llSex;
    private TextView tvSex;
    private LinearLayout llTime;
    private TextView tvTime;
    private LinearLayout llType;
    private TextView tvType;
    private LinearLayout llPic1;
    private ImageView ivPic1;
    private LinearLayout llPic2;
    private ImageView ivPic2;
    private LinearLayout llPic3;
    private ImageView ivPic3;
    private CheckBox checkbox;
    private TextView tvTreaty;
    private TextView tvSubmit;

    private LinearLayout llAll;
    private TitleBarView titlebarView;

    /**
     * Intent extra that sets the title, the job row's visibility and whether a job is required; it
     * is also sent unchanged on submit.
     */
    private String type;

    private MyChineseEditText etName;
    private EditText etPhone;
    private EditText etCardnum;
    private TextView etJob;
    private LinearLayout llJob;
    /**
     * Code chosen in the sex dialog or reloaded by setData: "1" for the first option, "2" for the
     * second.
     */
    private String sex;
    /**
     * Birth date text from the picker or from the reloaded record; submit only checks that it is
     * non-empty.
     */
    private String date;
    /**
     * Only "1" can be chosen here, and that value also turns on the ID-card format check at
     * submit.
     */
    private String documentsType;
    /**
     * Compressed local paths of the front, back and handheld photos, set only in onActivityResult;
     * submit refuses while any of them is empty.
     */
    private String path1;
    private String path2;
    private String path3;
    /**
     * Id of a rejected application, used only to load its details; submit sends the stored user id
     * instead.
     */
    private String userId;

    /**
     * Passed to PictureSelector.forResult and matched again in onActivityResult, so each picked
     * image reaches its own path field and ImageView.
     */
    private int REUQEST_CODE_1 = 1001;
    private int REUQEST_CODE_2 = 1002;
    private int REUQEST_CODE_3 = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner_info);
        initView();
    }

    @Override
    public PartnerInfoPresenter createPresenter() {
        return new PartnerInfoPresenter();
    }

    private void initView() {
        // Extras may be absent, which leaves type and userId null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");//1政府2企业3事业4城市
            userId = bundle.getString("userId");//审核失败的id
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        etName = (MyChineseEditText) findViewById(R.id.et_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        llSex = (LinearLayout) findViewById(R.id.ll_sex);
        llSex.setOnClickListener(this);

        etPhone = (EditText) findViewById(R.id.et_phone);

        tvTime = (TextView) findViewById(R.id.tv_time);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        llTime.setOnClickListener(this);

        tvType = (TextView) findViewById(R.id.tv_type);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        llType.setOnClickListener(this);

        etCardnum = (EditText) findViewById(R.id.et_cardnum);
        etJob = (TextView) findViewById(R.id.et_job);
        llJob = (LinearLayout) findViewById(R.id.ll_job);

        ivPic1 = (ImageView) findViewById(R.id.iv_pic1);
        llPic1 = (LinearLayout) findViewById(R.id.ll_pic1);
        llPic1.setOnClickListener(this);

        ivPic2 = (ImageView) findViewById(R.id.iv_pic2);
        llPic2 = (LinearLayout) findViewById(R.id.ll_pic2);
        llPic2.setOnClickListener(this);

        ivPic3 = (ImageView) findViewById(R.id.iv_pic3);
        llPic3 = (LinearLayout) findViewById(R.id.ll_pic3);
        llPic3.setOnClickListener(this);

        checkbox = (CheckBox) findViewById(R.id.checkbox);
        tvTreaty = (TextView) findViewById(R.id.tv_treaty);
        // The treaty text opens in WordActivity; agreement itself is only the checkbox state read
        // at submit.
        tvTreaty.setOnClickListener(this);

        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        llAll = (LinearLayout) findViewById(R.id.ll_all);

        // A null or unknown type matches no branch, so the layout's default title and job row
        // visibility stay as they are.
        if ("1".equals(type)) {
            titlebarView.setTitleName("政府合伙人");
            llJob.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            titlebarView.setTitleName("企业合伙人");
            llJob.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            titlebarView.setTitleName("事业合伙人");
            llJob.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {
            titlebarView.setTitleName("城市合伙人");
            llJob.setVisibility(View.GONE);
        }

        // The hint dialog is shown and splittingDetail fetches the old record, whose data arrives
        // later through setData.
        if (!TextUtils.isEmpty(userId)) {//审核失败的再次编辑
            new HintDialog(this, "审核失败,可以编辑信息重新提交").show();
            getPresenter().splittingDetail(userId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sex:
                showSelectSex();
                break;
            case R.id.ll_time:
                showDateDialog();
                break;
            case R.id.ll_type:
                showSelectType();
                break;
            case R.id.ll_pic1:
                showSelectPic(REUQEST_CODE_1);
                break;
            case R.id.ll_pic2:
                showSelectPic(REUQEST_CODE_2);
                break;
            case R.id.ll_pic3:
                showSelectPic(REUQEST_CODE_3);
                break;
            case R.id.tv_treaty:
                UIManager.turnToAct(this, WordActivity.class);
                break;
            // Checks run in form order, and the first failure shows a toast and returns, so
            // nothing is sent until every check passes.
            case R.id.tv_submit:
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入真实姓名");
                    return;
                }

                if (!VerifyCheck.isRealnameVerify(name)) {
                    showToast("真实姓名输入不正确");
                    return;
                }

                // Sex, date and documentsType are tested through their fields, which only the
                // dialogs and setData fill.
                if (TextUtils.isEmpty(sex)) {
                    showToast("请先选择性别");
                    return;
                }

                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号码输入不正确");
                    return;
                }

                if (TextUtils.isEmpty(date)) {
                    showToast("请选择出生日期");
                    return;
                }

                if (TextUtils.isEmpty(documentsType)) {
                    showToast("请先选择证件类型");
                    return;
                }

                String cardnum = etCardnum.getText().toString();
                if (TextUtils.isEmpty(cardnum)) {
                    showToast("请输入您的证件号码");
                    return;
                }

                // The ID-card format check here applies only when the document type is "1".
                if ("1".equals(documentsType)) {
                    if (!VerifyCheck.isIDCardVerify(cardnum)) {
                        showToast("身份证格式输入不正确");
                        return;
                    }
                }

                String job = etJob.getText().toString();
                // A job is required only for types "2" and "3", the two whose job row initView
                // makes visible; other types send whatever text the field holds.
                if ("2".equals(type) || "3".equals(type)) {
                    if (TextUtils.isEmpty(job)) {
                        showToast("请选择您的职务");
                        return;
                    }
                }

                if (!VerifyCheck.isIDCardVerify(cardnum)) {
                    showToast("您的证件号码输入不正确");
                    return;
                }

                if (TextUtils.isEmpty(path1)) {
                    showToast("请上传证件正面照");
                    return;
                }

                if (TextUtils.isEmpty(path2)) {
                    showToast("请上传证件反面照");
                    return;
                }

                if (TextUtils.isEmpty(path3)) {
                    showToast("请上传手持证件照");
                    return;
                }

                if (!checkbox.isChecked()) {
                    showToast("请先同意《星桥社区条约》");
                    return;
                }

                // The list is ordered front, back, then handheld, the same index order setData
                // uses when it fills ivPic1 to ivPic3 from a reloaded record.
                List<String> picList = new ArrayList<>();
                picList.add(path1);
                picList.add(path2);
                picList.add(path3);
                // The applicant id comes from shared preferences rather than the intent's userId;
                // a successful save comes back through submitSucc.
                getPresenter().splittingSave(SharedPrefHelper.getInstance().getUserId(), type, name, sex, phone, date,
                        documentsType, cardnum, job, picList);
                break;
        }
    }

    /**
     * The dialog is built once and reused. Position 0 stores "1" and any other position stores
     * "2", and the label is set at the same time.
     */
    public void showSelectSex() {
        if (sexDialog == null) {
            sexDialog = new SelectDialog(this, new String[]{"男", "女"}, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        sex = "1";
                        tvSex.setText("男");
                    } else {
                        sex = "2";
                        tvSex.setText("女");
                    }
                }
            });
        }
        sexDialog.show();
    }

    /**
     * Both dialogs are created on first use and kept, so later taps show the same instance.
     */
    private SelectDialog sexDialog;
    private SelectDialog typeDialog;

    /**
     * With a single option, documentsType can only become "1"; any other position would leave it
     * unchanged.
     */
    public void showSelectType() {
        if (typeDialog == null) {
            typeDialog = new SelectDialog(this, new String[]{"身份证"}, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        documentsType = "1";
                        tvType.setText("身份证");
                    }
                }
            });
        }
        typeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REUQEST_CODE_1 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                path1 = selectList.get(0).getCompressPath();
                GlideUtils.load(this, path1, ivPic1);
            }
        } else if (requestCode == REUQEST_CODE_2 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                path2 = selectList.get(0).getCompressPath();
                GlideUtils.load(this, path2, ivPic2);
            }
        } else if (requestCode == REUQEST_CODE_3 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                path3 = selectList.get(0).getCompressPath();
                GlideUtils.load(this, path3, ivPic3);
            }
        }
    }

    /**
     * A new dialog is built on every call. Its first item opens the camera and any other item
     * opens the gallery, both in single-select mode with compression, and code is carried to
     * forResult so the result lands in the matching slot.
     */
    public void showSelectPic(final int code) {
        new SelectDialog(this, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector.create(PartnerInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(code);
                } else {
                    PictureSelector.create(PartnerInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(code);
                }
            }
        })
                .show();
    }

    /**
     * Created on first use and reused, so its configuration runs only once.
     */
    private DatePicker datePop;

    /**
     * Acts as a toggle: a picker that is already showing is dismissed, otherwise it is built if
     * needed and shown.
     */
    public void showDateDialog() {
        if (datePop != null && datePop.isShowing()) {
            datePop.dismiss();
        } else {
            if (datePop == null) {
                // ints holds the current year, month and day, in the order the picker's range
                // methods take them. The range runs from January 1 of the year fifty years back up
                // to today, and today is preselected. For a current year Y, the earliest date that
                // can be picked is Y-50, month 1, day 1.
                int[] ints = DateUtil.getCurrDate();

                datePop = new DatePicker(this);
                datePop.setCanceledOnTouchOutside(true);
                datePop.setUseWeight(true);
                datePop.setTopPadding(ConvertUtils.toPx(this, 10));
                datePop.setRangeEnd(ints[0], ints[1], ints[2]);
                datePop.setRangeStart(ints[0] - 50, 1, 1);
                datePop.setSelectedItem(ints[0], ints[1], ints[2]);
                datePop.setResetWhileWheel(false);
                datePop.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with hyphens and not
                        // reformatted; the same text goes to the label and to submit.
                        date = year + "-" + month + "-" + day;
                        tvTime.setText(date);
                    }
                });
            }
            datePop.show();
        }
    }

    /**
     * This fills the form from the reloaded application. Empty text fields show "", and an unknown
     * sex or card type leaves that label unchanged. The photos must be picked again.
     */
    @Override
    public void setData(PartnerInfoBean bean) {
        if (bean != null) {
            if (bean.getSplittingEntity() != null) {
                SplittingEntityBean entityBean = bean.getSplittingEntity();
                // The fields are copied so that a resubmission passes the sex, date and type
                // checks without reopening the dialogs; a null value from the bean leaves that
                // check failing.
                sex = entityBean.getSex();
                date = entityBean.getBirthday();
                documentsType = entityBean.getCardType();
                etName.setText(TextUtils.isEmpty(entityBean.getName()) ? "" : entityBean.getName());

                if ("1".equals(entityBean.getSex())) {
                    tvSex.setText("男");
                } else if ("2".equals(entityBean.getSex())) {
                    tvSex.setText("女");
                }

                etPhone.setText(TextUtils.isEmpty(entityBean.getPhone()) ? "" : entityBean.getPhone());
                tvTime.setText(TextUtils.isEmpty(entityBean.getBirthday()) ? "" : entityBean.getBirthday());

                if ("1".equals(entityBean.getCardType())) {
                    tvType.setText("身份证");
                }

                etCardnum.setText(TextUtils.isEmpty(entityBean.getCardNum()) ? "" : entityBean.getCardNum());

                // The images field is split on commas, and entries 0, 1 and 2 go to ivPic1, ivPic2
                // and ivPic3 with a placeholder while they load. Extra entries are ignored, and a
                // shorter list leaves the remaining views as they were; "a,b", for example, fills
                // only the first two.
                if (!TextUtils.isEmpty(entityBean.getCardImages())) {
                    String[] pics = entityBean.getCardImages().split(",");
                    if (pics != null) {
                        if (pics.length > 0) {
                            GlideUtils.loadLoding(this, pics[0], ivPic1, R.mipmap.ic_default_rectangle);
                        }

                        if (pics.length > 1) {
                            GlideUtils.loadLoding(this, pics[1], ivPic2, R.mipmap.ic_default_rectangle);
                        }

                        if (pics.length > 2) {
                            GlideUtils.loadLoding(this, pics[2], ivPic3, R.mipmap.ic_default_rectangle);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void submitSucc() {
        showToast("提交成功");
        finish();
    }
}
