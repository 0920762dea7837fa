/*
 * Collects a service-provider application form made of text fields, a gender picker, a link to the
 * deposit screen, a category returned by another screen, and a certificate photo taken with the
 * camera or picked from the gallery. initView binds the views and registers this activity as the
 * click listener, and onClick then branches on the view id. Category and photo choices come back
 * through onActivityResult, told apart by REQUEST_CATEGORY and PictureConfig.CHOOSE_REQUEST, and
 * are written into tv_type and into hasChoosePic, file_img and iv_shanggang. The commit handler
 * reads every field and checks them in a fixed order, showing a toast for the first empty one.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.dialog.SelectDialog;

import java.io.File;
import java.util.List;

/**
 * Implements OnClickListener itself, so initView can register this for each clickable view and
 * onClick can branch on the view id.
 */
public class ServiceActivity extends BaseActivity implements View.OnClickListener{

    private MyChineseEditText et_name;
    private EditText et_mobile;
    private EditText et_idcard;
    private EditText et_adress;
    private EditText et_adressdetail;
    private EditText et_contact;
    private EditText et_contactmobile;
    private RelativeLayout rl_yajin;
    private TextView tv_status;
    private RelativeLayout rl_fenlei;
    private TextView tv_type;
    private EditText et_jingyan;
    private ImageView iv_shanggang;
    private TextView tv_commit;
    private LinearLayout ll,sc_ll;
    private TextView gender_tv;//性别

    /**
     * Created on first use in showSelectPic and reused after that, so its listener is built only
     * once.
     */
    private SelectDialog dialog;

    /**
     * file_img and hasChoosePic hold the certificate image as a File and as a path, set in
     * onActivityResult from the first picked item; both stay null until a picture is chosen.
     */
    private File file_img;
    public String hasChoosePic;
    final int toPicRequets=110;
    /**
     * Request code for RepairCategoryActivity; onActivityResult matches it and copies the returned
     * category name into tv_type.
     */
    private final int REQUEST_CATEGORY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwu);

        initView();

    }

    public void initView(){
        et_name = (MyChineseEditText) findViewById(R.id.et_name);
        gender_tv= (TextView) findViewById(R.id.gender_tv);
        gender_tv.setOnClickListener(this);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        et_adress = (EditText) findViewById(R.id.et_adress);
        et_adressdetail = (EditText) findViewById(R.id.et_adressdetail);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_contactmobile = (EditText) findViewById(R.id.et_contactmobile);
        rl_yajin = (RelativeLayout) findViewById(R.id.rl_yajin);
        rl_yajin.setOnClickListener(this);
        tv_status = (TextView) findViewById(R.id.tv_status);
        rl_fenlei = (RelativeLayout) findViewById(R.id.rl_fenlei);
        rl_fenlei.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.tv_type);
        et_jingyan = (EditText) findViewById(R.id.et_jingyan);
        iv_shanggang = (ImageView) findViewById(R.id.iv_shanggang);
        iv_shanggang.setOnClickListener(this);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);
        sc_ll= (LinearLayout) findViewById(R.id.sc_ll);sc_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll:                      //点击空白处收起键盘
                hideSoftKeyboard();
                break;
            case R.id.sc_ll:
                hideSoftKeyboard();
                break;
            case R.id.gender_tv:
                // Action sheet with two options; the position index picks which label is written
                // to gender_tv, whose text the commit check later reads as the gender.
                new AlertView("性别选择", null, "取消", null, new String[]{"男", "女"},
                        ServiceActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                gender_tv.setText("男");
                                break;
                            case 1:
                                gender_tv.setText("女");
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.rl_yajin://押金
                // The deposit screen is started plainly, with no request code.
                UIManager.turnToAct(ServiceActivity.this, DepositActivity.class);
                break;
            case R.id.rl_fenlei://分类
               // Started with a request code so that the chosen category comes back through
               // onActivityResult under REQUEST_CATEGORY.
               UIManager.turnToActForresult(ServiceActivity.this, RepairCategoryActivity.class, REQUEST_CATEGORY);
                break;
            case R.id.iv_shanggang://上传上岗证
                showSelectPic();
                break;
            case R.id.tv_commit:             //提交
                // Every value is read as text before any check, and the chain below stops at the
                // first empty one: with the name filled and the mobile empty, only the phone toast
                // appears, even if later fields are empty too.
                String name=et_name.getText().toString();
                String gender=gender_tv.getText().toString();
                String mobile=et_mobile.getText().toString();
                String idcard=et_idcard.getText().toString();
                String adress=et_adress.getText().toString();
                String adressdetail=et_adressdetail.getText().toString();
                String contact=et_contact.getText().toString();
                String contactmobile=et_contactmobile.getText().toString();
                String status=tv_status.getText().toString();
                String type=tv_type.getText().toString();
                String jingyan=et_jingyan.getText().toString();
                if(name.equals("")){
                    showToast("姓名不能为空");
                }else if(gender.equals("")){
                    showToast("性别不能为空");
                }else if(mobile.equals("")){
                    showToast("电话不能为空");
                }else if(idcard.equals("")){
                    showToast("身份证号不能为空");
                }else if(adress.equals("")){
                    showToast("所在地区不能为空");
                }else if(adressdetail.equals("")){
                    showToast("详细地址不能为空");
                }else if(contact.equals("")){
                    showToast("紧急联系人不能为空");
                }else if(contactmobile.equals("")){
                    showToast("联系人手机不能为空");
                }else if(status.equals("")){
                    showToast("押金不能为空");
                }else if(type.equals("")){
                    showToast("分类不能为空");
                }else if(jingyan.equals("")){
                    showToast("服务经验不能为空");
                }
                break;
        }
    }

    /**
     * 选择照片/拍照
     */
    public void showSelectPic() {
        if (dialog == null) {
            dialog = new SelectDialog(ServiceActivity.this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Both paths turn on compression and use request code CHOOSE_REQUEST, which
                    // onActivityResult matches. The gallery path also picks a single image.
                    if (position == 0) {
                        //表示拍照
                        PictureSelector.create(ServiceActivity.this).openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(ServiceActivity.this).openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code alone; the null checks on data and on the list
        // decide whether anything was picked.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    //图片路径
                    hasChoosePic = selectList.get(0).getCompressPath();
                    file_img = new File(hasChoosePic);
                    // Glide loads the local file into the same ImageView that opened the picker,
                    // so the tapped view now previews the choice.
                    GlideUtils.load(ServiceActivity.this, hasChoosePic, iv_shanggang);
                }
            }
        } else if (requestCode == REQUEST_CATEGORY && data != null) {//服务分类
            // Reads the category name from the "type_name" extra; the text set here is what the
            // commit check reads as the type.
            tv_type.setText(data.getExtras().getString("type_name"));
        }
    }
}
