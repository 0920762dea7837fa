/*
 * Collects a visit application: the person to be visited, their address, the visitor's own name
 * and phone, an ID card number, a date and hour, a visitor count, a remark and two ID card photos.
 * Photos come from PictureSelector through showSelectPic and return in onActivityResult. The time
 * comes from a SelectDatePop, and the address view receives its data over EventBus, registered in
 * onCreate and unregistered in onDestroy. Submit runs the checks in a fixed order, stops with a
 * toast at the first failure, and otherwise calls ToApplyVisitPresenter.visterSave. On success,
 * submitSucc shows a dialog that closes the screen once acknowledged.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zhy.user.framework.widget.dialog.SelectDatePop;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.SelectOwnerAddressView;
import com.zhy.user.ui.home.visitor.presenter.ToApplyVisitPresenter;
import com.zhy.user.ui.home.visitor.view.ToApplyVisitView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToApplyVisitActivity extends MvpSimpleActivity<ToApplyVisitView, ToApplyVisitPresenter>
        implements ToApplyVisitView, View.OnClickListener {


    private SelectOwnerAddressView llAddress;
    private MyChineseEditText etName;
    private EditText etOPhone;
    private MyChineseEditText etMyName;
    private EditText etMyPhone;
    private EditText etCardnum;
    private EditText etRemark;
    private ImageView ivPhoto;
    private ImageView ivAddPhoto;
    private LinearLayout llTime;
    private ImageView ivLessen;
    private ImageView ivAdd;
    private TitleBarView titlebarView;
    private TextView tvTime;
    private TextView etNum;
    private TextView tvSubmit;
    private LinearLayout llAll;

    /**
     * Request codes tell onActivityResult which photo slot a picked image belongs to: 1001 for the
     * ID card front shown in ivPhoto, 1002 for the back shown in ivAddPhoto.
     */
    private int REUQEST_CODE_1 = 1001;
    private int REUQEST_CODE_2 = 1002;
    /**
     * Compressed file paths of the front and back photos; both must be non-empty before
     * submission, and they are sent in this order.
     */
    private String path1, path2;

    /**
     * Created on the first tap of the time row and reused for later taps.
     */
    private SelectDatePop datePop;
    /**
     * Number of visitors, starting at 1; the minus button never takes it below 1 and the plus
     * button has no upper bound.
     */
    private int num = 1;
    /**
     * Selected time text as shown in tvTime; it stays null until a pick passes the check in the
     * picker callback, and submission stops while it is empty.
     */
    private String mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, onMessage receives address
        // choices for this screen.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_visitor_applyfor);
        initView();
    }

    @Override
    public ToApplyVisitPresenter createPresenter() {
        return new ToApplyVisitPresenter();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etName = (MyChineseEditText) findViewById(R.id.et_name);
        etOPhone = (EditText) findViewById(R.id.et_oPhone);
        llAddress = (SelectOwnerAddressView) findViewById(R.id.ll_address);
        etMyName = (MyChineseEditText) findViewById(R.id.et_myName);
        etMyPhone = (EditText) findViewById(R.id.et_myPhone);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        llTime.setOnClickListener(this);
        ivLessen = (ImageView) findViewById(R.id.iv_lessen);
        ivLessen.setOnClickListener(this);
        etNum = (TextView) findViewById(R.id.et_num);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(this);
        etCardnum = (EditText) findViewById(R.id.et_cardnum);
        etRemark = (EditText) findViewById(R.id.et_remark);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(this);
        ivAddPhoto = (ImageView) findViewById(R.id.iv_addPhoto);
        ivAddPhoto.setOnClickListener(this);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);


        // The title bar's right action opens the list of submitted applications without closing
        // this form.
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(ToApplyVisitActivity.this, ToApplyListActivity.class);
            }
        });

    }

    /**
     * One click handler for every clickable view on the form, dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each check returns at the first failure with its own toast, in the order visited
            // name, visited phone, address, own name, own phone, date, ID number, remark, front
            // photo, back photo.
            case R.id.tv_submit:
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入被访人员姓名");
                    return;
                }
                if (!VerifyCheck.isRealnameVerify(name)) {
                    showToast("被访人员姓名输入不正确");
                    return;
                }
                String oPhone = etOPhone.getText().toString();
                if (TextUtils.isEmpty(oPhone)) {
                    showToast("请输入被访人员手机号码");
                    return;
                }
                if (!VerifyCheck.isMobilePhoneVerify(oPhone)) {
                    showToast("被访人员手机号码输入不正确");
                    return;
                }
                // When the address view returns null the click ends here with no request and no
                // toast from this method; a non-null array must hold at least six entries, since
                // entries 2 to 5 are passed to the presenter.
                String[] strings = llAddress.getAddressInfo();
                if (strings != null) {
                    String myName = etMyName.getText().toString();
                    if (TextUtils.isEmpty(myName)) {
                        showToast("请输入您的姓名");
                        return;
                    }
                    if (!VerifyCheck.isRealnameVerify(myName)) {
                        showToast("您的姓名姓名输入不正确");
                        return;
                    }
                    String myPhone = etMyPhone.getText().toString();
                    if (TextUtils.isEmpty(myPhone)) {
                        showToast("请输入您的手机号码");
                        return;
                    }
                    if (!VerifyCheck.isMobilePhoneVerify(myPhone)) {
                        showToast("您的手机号码输入不正确");
                        return;
                    }

                    if (TextUtils.isEmpty(mDate)) {
                        showToast("请选择日期");
                        return;
                    }
                    String cardnum = etCardnum.getText().toString();
                    if (TextUtils.isEmpty(cardnum)) {
                        showToast("请输入您的身份证号码");
                        return;
                    }
                    if (!VerifyCheck.isIDCardVerify(cardnum)) {
                        showToast("您的身份证号码输入不正确");
                        return;
                    }
                    String remark = etRemark.getText().toString();
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入备注信息");
                        return;
                    }

                    if (TextUtils.isEmpty(path1)) {
                        showToast("请上传身份证正面照面");
                        return;
                    }
                    if (TextUtils.isEmpty(path2)) {
                        showToast("请上传身份证反面照面");
                        return;
                    }
                    // Index 0 is the front image and index 1 the back, matching the two request
                    // codes.
                    List<String> picList = new ArrayList<>();
                    picList.add(path1);
                    picList.add(path2);
                    // The hour suffix "时" is stripped from the chosen time before sending, and the
                    // visitor count is sent as text, e.g. num 2 becomes "2".
                    getPresenter().visterSave(SharedPrefHelper.getInstance().getUserId(), name, oPhone,
                            llAddress.getAddress(), strings[2], strings[3],
                            strings[4], strings[5], myName, myPhone, mDate.replace("时", ""),
                            "" + num, cardnum, remark, picList);
                }
                break;
            case R.id.iv_photo:
                showSelectPic(REUQEST_CODE_1);
                break;
            case R.id.ll_time:
                if (datePop == null) {
                    datePop = new SelectDatePop(this, new SelectDatePop.OnSelectListener() {
                        @Override
                        public void onItemClick(String time, String date, String myHour) {
                            // The picked date and hour get ":59" appended, e.g. hour "14" is
                            // compared as "<date> 14:59", so the whole hour counts; only when
                            // DateUtil.compareDate returns 1 is the time kept and shown, otherwise
                            // the earlier selection stays and a toast asks for a new one.
                            if (DateUtil.compareDate(date + " " + myHour + ":59") == 1) {
                                mDate = time;
                                tvTime.setText(mDate);
                            } else {
                                showToast("时间已过时，请重新选择");
                            }
                        }
                    });
                }
                datePop.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_add:
                // The displayed count is plain text, rewritten here so it always mirrors num.
                ++num;
                etNum.setText("" + num);
                break;
            case R.id.iv_lessen:
                if (num > 1) {
                    --num;
                    etNum.setText("" + num);
                }
                break;
            case R.id.iv_addPhoto:
                showSelectPic(REUQEST_CODE_2);
                break;
        }
    }

    /**
     * The result code is not checked; a result is used when data is present and the selector
     * returns a non-empty list, and only the first item's compressed path is kept, replacing any
     * earlier photo in that slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REUQEST_CODE_1) {
            if (data != null) {
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                if (selectList1 != null && selectList1.size() > 0) {
                    path1 = selectList1.get(0).getCompressPath();
                    GlideUtils.load(this, path1, ivPhoto);
                }
            }
        } else if (requestCode == REUQEST_CODE_2) {
            if (data != null) {
                List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                if (selectList2 != null && selectList2.size() > 0) {
                    path2 = selectList2.get(0).getCompressPath();
                    GlideUtils.load(this, path2, ivAddPhoto);
                }
            }

        }

    }

    /**
     * Offers the camera at list position 0 and the gallery at any other position; both take a
     * single image with compression on, which is why onActivityResult reads the compressed path,
     * and both return with the given request code.
     */
    public void showSelectPic(int code) {
        new SelectDialog(this, new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // 拍照获取
                    PictureSelector.create(ToApplyVisitActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(code);
                } else {
                    // 本地获取
                    PictureSelector.create(ToApplyVisitActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(code);
                }
            }
        }).show();
    }

    /**
     * Called by the presenter after a successful save; the activity finishes only when the
     * dialog's callback fires, not at once.
     */
    @Override
    public void submitSucc() {
        new HintDialog(this, "提交成功，请耐心等待审核。", new HintDialog.OnCallback() {
            @Override
            public void callback() {
                finish();
            }
        }).show();
    }

    /**
     * Runs on the main thread because it updates views; only events that carry the address choice
     * code and a bundle are handed to the address view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event != null && event.getCode() == MessageEvent.CHOOSE_ADDRESS & event.getBundle() != null) {
            Bundle bundle = event.getBundle();
            llAddress.setEvebusData(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
