/*
 * Shows the form for applying to be a repair worker, checks each field and sends it through the
 * presenter, either as a new application or as an update to an earlier one. onCreate registers on
 * EventBus and asks the presenter for the user's existing record. When repaById fills the form
 * from that record it sets repairId, and a non-empty repairId switches submit from applyRepair to
 * updateRepair. The flag repairDeposit ("y"/"n") can be written by repaById, by getDeposit after a
 * phone is typed, and by payment or refund events in onMessage; submit only proceeds on "y". The
 * photo and the category come back through onActivityResult, and the region comes back through the
 * address dialog callback.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyAddressEditText;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.framework.widget.dialog.SelectAddressDialog;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.bean.RepairBean;
import com.zhy.user.ui.mine.applyfor.presenter.ApplyforRepairPresenter;
import com.zhy.user.ui.mine.applyfor.view.ApplyforRepairView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyforRepairActivity extends MvpSimpleActivity<ApplyforRepairView,ApplyforRepairPresenter>implements ApplyforRepairView,View.OnClickListener{
     private  RadioButton rb1,rb2;
    private RadioGroup rgAll;
    private MyChineseEditText etName;
    private TextView tvSex;
    private LinearLayout llSex;
    private EditText etMobile,etIdcard;
    private TextView tvAdress;
    private  LinearLayout rlAdress;//选择城市布局
    private MyAddressEditText etAdressdetail;
    /**
     * Detail address text; it is read from etAdressdetail in submit, or filled in by repaById.
     */
    private String address;
    private MyChineseEditText etContact;
    private EditText etContactmobile;
    private TextView tvDeposit;
    private LinearLayout llDeposit;
    private TextView tvType;
    private LinearLayout llCategory;
    private EditText etExp;
    private ImageView ivPic;
    private TextView tvSubmit;

    public SelectAddressDialog selectCityPop;//选择城市
    /**
     * provinceId, cityId, cityAddress and areaId are set together, either by the address dialog or
     * by repaById; submit checks only cityId.
     */
    public String provinceId;//省id
    public String cityId;//市id
    private String cityAddress;//城市名称
    public String areaId;//区域id
    private SelectDialog picDialog;
    private String userName;//用户名称
    private String repairSax;//性别
    private  String repairPhone;//手机号码
    private  String repairCard;//身份证号码
    private  String emerContact;//紧急联系人
    private  String emerPhone;//紧急联系人手机号码
    /**
     * filePath is the compressed local path of a newly picked photo and is what gets uploaded.
     * imgPath only holds the server image that repaById shows in ivPic.
     */
    private String filePath,imgPath;
    private SelectDialog sexDialog;
    /**
     * Request code that lets onActivityResult tell a category result apart from a
     * PictureConfig.CHOOSE_REQUEST photo result.
     */
    private final int REQUESY_CATEGORY = 100;
    private String typeName;//分类的内容名称
    private String repairType;//分类id
    /**
     * "2" while rb1 is checked and "1" while rb2 is checked, so the default "2" is the rb1 value.
     */
    private String personType="2";
    /**
     * "y" means the deposit counts as paid; submit shows a toast and sends nothing for any other
     * value.
     */
    private String repairDeposit="n";
    private String repairExperience;//维修经验
    /**
     * Non-empty only after repaById loaded an application that was not approved; this makes submit
     * call updateRepair instead of applyRepair.
     */
    private String repairId;//维修师傅id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_applyfor_repair);
        // Registering before any request is sent means payment or refund events posted later reach
        // onMessage; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public ApplyforRepairPresenter createPresenter() {
        return new ApplyforRepairPresenter();
    }

    public void initView() {
       rb1= (RadioButton) findViewById(R.id.rb1);
       rb1.setOnClickListener(this);
        rb2= (RadioButton) findViewById(R.id.rb2);
        rb2.setOnClickListener(this);
        rgAll= (RadioGroup) findViewById(R.id.rg_all);
        rgAll.setOnClickListener(this);
        etName= (MyChineseEditText) findViewById(R.id.et_name);
        tvSex= (TextView) findViewById(R.id.tv_sex);
        llSex= (LinearLayout) findViewById(R.id.ll_sex);
        llSex.setOnClickListener(this);
        etMobile=(EditText) findViewById(R.id.et_mobile);
        etIdcard= (EditText) findViewById(R.id.et_idcard);
        tvAdress= (TextView) findViewById(R.id.tv_adress);
        rlAdress= (LinearLayout) findViewById(R.id.rl_adress);
        rlAdress.setOnClickListener(this);
        etAdressdetail= (MyAddressEditText) findViewById(R.id.et_adressdetail);
        etContact= (MyChineseEditText) findViewById(R.id.et_contact);
        etContactmobile= (EditText) findViewById(R.id.et_contactmobile);
        tvDeposit= (TextView) findViewById(R.id.tv_deposit);
        llDeposit= (LinearLayout) findViewById(R.id.ll_deposit);
        llDeposit.setOnClickListener(this);
        tvType= (TextView) findViewById(R.id.tv_type);
        llCategory= (LinearLayout) findViewById(R.id.ll_category);
        llCategory.setOnClickListener(this);
        etExp= (EditText) findViewById(R.id.et_exp);
        ivPic= (ImageView) findViewById(R.id.iv_pic);
        ivPic.setOnClickListener(this);
        tvSubmit= (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        initListener();
        // Runs after every view is bound, because the repaById callback writes straight into those
        // views.
        getPresenter().repaById(SharedPrefHelper.getInstance().getUserId());

    }

    public void initListener() {
     // Reads the checked state of both buttons instead of checkedId. A repaById call to setChecked
     // also comes through here, so personType stays in step with the buttons.
     rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
             if(rb1.isChecked()){

                 personType="2";
             }
             if(rb2.isChecked()){
                 personType="1";
             }

         }
     });

        etMobile.addTextChangedListener(new TextWatcher() {//监听输入电话
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The deposit lookup fires only when the text is exactly 11 characters long, for
                // example when the 11th digit is typed or when repaById sets an 11-digit phone.
                // Its getDeposit answer can then replace the deposit state that repaById loaded.
                if(s.length()==11){
                      repairPhone = etMobile.getText().toString();
                    if(StringUtil.isNotNull(repairPhone)){
                        getPresenter().selectDeposit(SharedPrefHelper.getInstance().getUserId(), repairPhone);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tv_submit://提交
                submit();
                break;
            case R.id.iv_pic://上传上岗证
                hideSoftKeyboard();
                showSelectPic();
                break;
            case R.id.ll_sex://性别
                hideSoftKeyboard();
                showSelectSex();
                break;
            case R.id.rl_adress://城市选择
                selectAddress();
                break;
            case R.id.ll_deposit://交押金
                hideSoftKeyboard();

                // Reads the field's current text, not the stored repairPhone, so the deposit
                // screen gets the number as typed right now. The payment outcome only comes back
                // through onMessage or getDeposit.
                repairPhone=etMobile.getText().toString();
                if(TextUtils.isEmpty(repairPhone)){
                    showToast("请先输入电话");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", repairPhone);
                    UIManager.turnToAct(ApplyforRepairActivity.this, DepositActivity.class, bundle);
                }
                break;
            case R.id.ll_category://服务分类
                 hideSoftKeyboard();
                UIManager.turnToActForresult(ApplyforRepairActivity.this, RepairCategoryActivity.class, REQUESY_CATEGORY);
                break;
        }
    }

   /**
    * Checks the fields in a fixed order and shows a toast for the first one that fails, then
    * stops. Each value it checks is copied into its field, and those fields are what the presenter
    * receives. Sex, region and category cannot be typed in; they come from the dialogs, from
    * onActivityResult or from repaById.
    */
   public void submit() {
      userName = etName.getText().toString();
        if(TextUtils.isEmpty(userName)){
            showToast("请先输入姓名");
        }else if(TextUtils.isEmpty(repairSax)){
            showToast("请先选择性别");
        }else {
           repairPhone=etMobile.getText().toString();
            if(TextUtils.isEmpty(repairPhone)){
                showToast("请先输入手机号码");
            }else if(!VerifyCheck.isMobilePhoneVerify(repairPhone)){
                showToast("手机号码输入不正确");
            }else {
                repairCard=etIdcard.getText().toString();
               if(TextUtils.isEmpty(repairCard)){
                   showToast("请先输入身份证号");
               }else if(!VerifyCheck.isIDCardVerify(repairCard)){
                   showToast("身份证号输入不正确");
               }else if(TextUtils.isEmpty(cityId)){
                   showToast("请先选择所在地区");
               }else {
                   address=etAdressdetail.getText().toString();
                   if(TextUtils.isEmpty(address)){
                       showToast("请先输入详细地址");
                   }else {
                       emerContact=etContact.getText().toString();
                       if(TextUtils.isEmpty(emerContact)){
                           showToast("请先输入紧急联系人");
                       }else {
                           emerPhone=etContactmobile.getText().toString();
                           if(TextUtils.isEmpty(emerPhone)){
                               showToast("请先输入紧急联系人手机号码");
                           }else if(!VerifyCheck.isMobilePhoneVerify(emerPhone)){
                               showToast("紧急联系人手机号码输入不正确");
                           }else {
                               // Requires typeName but not repairType; both are set together by
                               // the category result or by repaById.
                               if(TextUtils.isEmpty(typeName)){
                                   showToast("请先添加分类");
                               }else {
                                   repairExperience=etExp.getText().toString();
                                   if(TextUtils.isEmpty(repairExperience)){
                                       showToast("请先输入维修经验");
                                   }else {
                                       // A new application needs a newly picked photo. An update
                                       // may send an empty picList when the user picked no new
                                       // photo.
                                       if (TextUtils.isEmpty(repairId)) {
                                           if (filePath == null) {
                                               showToast("请先上传上岗证");
                                           } else {
                                               if ("y".equals(repairDeposit)) {
                                                   List<String> picList = new ArrayList<>();
                                                   picList.add(filePath);
                                                   // Longitude and latitude come from shared
                                                   // preferences, not from the address the user chose.
                                                   getPresenter().applyRepair(SharedPrefHelper.getInstance().getUserId(), SharedPrefHelper.getInstance().getLon(),
                                                           SharedPrefHelper.getInstance().getLat(), personType, userName, repairSax, repairPhone, repairCard, provinceId, cityId, cityAddress, areaId, address, emerContact, emerPhone, repairDeposit, repairType, typeName, repairExperience, picList);

                                               } else {
                                                   showToast("请先交押金");
                                               }
                                           }
                                       } else {
                                           if ("y".equals(repairDeposit)) {
                                               List<String> picList = new ArrayList<>();
                                               if(!TextUtils.isEmpty(filePath)){
                                                   picList.add(filePath);
                                               }
                                               getPresenter().updateRepair(SharedPrefHelper.getInstance().getUserId(), repairId, SharedPrefHelper.getInstance().getLon(),
                                                       SharedPrefHelper.getInstance().getLat(), personType, userName, repairSax, repairPhone, repairCard, provinceId, cityId, cityAddress, areaId, address, emerContact, emerPhone, repairDeposit, repairType, typeName, repairExperience, picList);

                                           } else {
                                               showToast("请先交押金");
                                           }
                                       }
                                   }
                               }
                           }
                       }
                   }

               }
            }
        }

}

    /**
     * The dialog is built once and reused. Item 0 opens the camera and any other item opens the
     * gallery with single selection; both compress the image and return under
     * PictureConfig.CHOOSE_REQUEST to onActivityResult.
     */
    public void showSelectPic() {
        if (picDialog == null) {
            picDialog = new SelectDialog(ApplyforRepairActivity.this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        PictureSelector.create(ApplyforRepairActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(ApplyforRepairActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }

                }
            });
        }
        picDialog.show();
    }
    public void showSelectSex(){
        if(sexDialog==null){
            // Index 0 maps to 男 and any other index to 女. The label text itself is stored in
            // repairSax and is sent to the presenter as it is.
            sexDialog=new SelectDialog(ApplyforRepairActivity.this, new String[]{"男","女"}, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if(i==0){//男
                        repairSax="男";
                    }else {
                        repairSax="女";
                    }
                    tvSex.setText(repairSax);
                }
            });
        }
        sexDialog.show();
    }

    @Override
    public void applyRepair( ) {
        showToast("提交成功，请耐心等待审核");
        finish();
    }

    @Override
    public void updateRepair() {
        showToast("修改成功,请耐心等待审核");
        finish();
    }

    @Override
    public void getDeposit(DepositResponse.UserBean bean) {
        if(bean!=null){
            if(bean.getMoney()!=null&&!"0".equals(bean.getMoney())){
                tvDeposit.setText("已提交");
                repairDeposit="y";
            }else {
                tvDeposit.setText("未提交");
                repairDeposit="n";
            }
        }
    }

    @Override
    public void repaById(String is_deposit, String is_repair, RepairBean bean) {
        if("y".equals(is_repair)&&bean!=null){
           if("y".equals(bean.getRepairStatus())){//通过了审核
            new HintDialog(this, "审核已通过，可以再次申请").show();
           }else {
               repairId=bean.getRepairId();
               personType=bean.getPersonType();
               // "2" checks rb1; any other value, null included, checks rb2.
               if("2".equals(personType)){
                   rb1.setChecked(true);
               }else {
                   rb2.setChecked(true);
               }
               userName=bean.getRepairName();
               etName.setText(TextUtils.isEmpty(userName) ? "" :userName);
               repairSax=bean.getRepairSax();
               tvSex.setText(TextUtils.isEmpty(repairSax) ? "" :repairSax);
               repairPhone=bean.getRepairPhone();
               // Setting this text runs the etMobile TextWatcher, so an 11-character phone starts
               // a selectDeposit request at this point.
               etMobile.setText(TextUtils.isEmpty(repairPhone) ? "" :repairPhone);
               repairCard=bean.getRepairCard();
               etIdcard.setText(TextUtils.isEmpty(repairCard) ? "" :repairCard);
               provinceId=bean.getProvinceId();
               cityId=bean.getCityId();
               cityAddress=bean.getCityAddress();
               areaId=bean.getAreaId();
               tvAdress.setText(TextUtils.isEmpty(cityAddress) ? "" :cityAddress);
               address=bean.getAddress();
               etAdressdetail.setText(TextUtils.isEmpty(address) ? "" :address);
               emerContact=bean.getEmerContact();
               etContact.setText(TextUtils.isEmpty(emerContact) ? "" :emerContact);
               emerPhone=bean.getEmerPhone();
               etContactmobile.setText(TextUtils.isEmpty(emerPhone) ? "" :emerPhone);
               // Takes the stored deposit flag for now; a getDeposit answer started by the phone
               // text above may later overwrite it.
               repairDeposit=bean.getRepairDeposit();
               if("y".equals(repairDeposit)){
                   tvDeposit.setText("已提交");
               }else {
                   tvDeposit.setText("未提交");
               }
               repairType=bean.getRepairType();
               typeName=bean.getTypeName();
               tvType.setText(TextUtils.isEmpty(typeName) ? "" :typeName);
               repairExperience=bean.getRepairExperience();
               etExp.setText(TextUtils.isEmpty(repairExperience) ? "" :repairExperience);
               // Only shown in the view. filePath stays null, so an update without a new photo
               // sends an empty picture list.
               imgPath=bean.getRepairWordcard();
               GlideUtils.load(this,imgPath,ivPic);
               // "z" means under review, and closing its dialog finishes the activity. "t" means
               // rejected with the deposit refunded, and any other status means rejected and open
               // to edits.
               if("z".equals(bean.getRepairStatus())){
                   new HintDialog(this, "正在审核中,请耐心等待", new HintDialog.OnCallback() {
                       @Override
                       public void callback() {
                          ApplyforRepairActivity.this.finish();
                       }
                   }).show();
               }else if("t".equals(bean.getRepairStatus())){
                   new HintDialog(this, "审核未通过,押金已退").show();
               }else {
                   new HintDialog(this, "审核未通过,请修改信息后重新提交").show();
               }
         }

        }

    }

    @Override
    public void onActivityResult(int  requestCode, int resultCode, Intent data) {//图片选择框回掉
        if (requestCode == PictureConfig.CHOOSE_REQUEST&&data!=null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList!=null&&selectList.size()>0){
                filePath = selectList.get(0).getCompressPath();
                GlideUtils.load(this, filePath, ivPic);
            }
        }else if(requestCode == REQUESY_CATEGORY&&data!=null){//维修服务分类
            // Reads the extras "repair_type" and "type_name" from the category screen's result.
            repairType=data.getExtras().getString("repair_type");
            typeName=data.getExtras().getString("type_name");
            tvType.setText(typeName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.RETURN_RECHARGE_DEPOSIT:
                repairDeposit="n";
                tvDeposit.setText("未提交");
                break;
            case MessageEvent.PAY_SUCC_BALANCE:
                repairDeposit="y";
                tvDeposit.setText("已提交");
                break;
            case MessageEvent.PAY_SUCC_WX:
                repairDeposit="y";
                tvDeposit.setText("已提交");
                break;
            case MessageEvent.PAY_SUCC_ALI:
                repairDeposit="y";
                tvDeposit.setText("已提交");
                break;
        }
    }

    /**
     * The dialog is built once and reused. The label shows province, city and area joined
     * together, while cityAddress keeps only the city name, and that city name is what gets
     * submitted.
     */
    private void selectAddress() {
        if (selectCityPop == null) {
            selectCityPop = new SelectAddressDialog(this, new SelectAddressDialog.OnChangeListener() {
                @Override
                public void onChecked(String mProvinceId, String mProvinceName,
                                      String mCityId, String mCityName, String mAreaId, String mAreaName) {
                    provinceId = mProvinceId;
                    cityId = mCityId;
                    cityAddress=mCityName;
                    areaId = mAreaId;
                    tvAdress.setText(mProvinceName + mCityName + mAreaName);

                }

            }, false);
        }
        selectCityPop.show();
    }

    @Override
    public void onDestroy( ) {
        super.onDestroy();
        // Stops event delivery to this destroyed activity so onMessage no longer touches its
        // views.
        EventBus.getDefault().unregister(this);

    }
}
