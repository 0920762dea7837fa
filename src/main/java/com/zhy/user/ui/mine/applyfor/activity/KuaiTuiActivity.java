/*
 * Collects an application form: name, gender, phone, ID number, address, emergency contact,
 * deposit status, a yes/no choice, a description and service experience. Gender is picked from a
 * two-item action sheet, and the deposit row opens the deposit screen. The two yes/no rows act as
 * a pair of mutually exclusive check boxes. Tapping commit reads every field and stops at the
 * first empty one with a toast naming it. Taps on the outer layouts hide the soft keyboard.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.ClearEditText2;

public class KuaiTuiActivity extends BaseActivity implements View.OnClickListener{
    /**
     * ClearEditText2 fields are read with getText() like plain EditTexts in the commit handler.
     */
    private ClearEditText2 et_name,et_mobile,et_idcard,et_adress,et_adressdetail,et_contact,et_contactmobile;
    private RelativeLayout rl_yajin;
    private TextView tv_status;
    private LinearLayout ll_shi,ll_fou;
    private CheckBox cb_checkbox_shi,cb_checkbox_fou;
    private EditText et_description,et_jingyan;
    private TextView tv_commit;
    private TextView gender_tv;
    private TextView tv_type;
    private LinearLayout ll,sc_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuaitui);
        initView();
    }

    public void initView() {

        et_name = (ClearEditText2) findViewById(R.id.et_name);
        gender_tv = (TextView) findViewById(R.id.gender_tv);
        gender_tv.setOnClickListener(this);
        et_mobile = (ClearEditText2) findViewById(R.id.et_mobile);
        et_idcard = (ClearEditText2) findViewById(R.id.et_idcard);
        et_adress = (ClearEditText2) findViewById(R.id.et_adress);
        et_adressdetail = (ClearEditText2) findViewById(R.id.et_adressdetail);
        et_contact = (ClearEditText2) findViewById(R.id.et_contact);
        et_contactmobile = (ClearEditText2) findViewById(R.id.et_contactmobile);

        rl_yajin = (RelativeLayout) findViewById(R.id.rl_yajin);
        rl_yajin.setOnClickListener(this);
        // tv_status is a label rather than an input, yet its text is what the deposit check on
        // commit reads.
        tv_status = (TextView) findViewById(R.id.tv_status);

        ll_shi = (LinearLayout) findViewById(R.id.ll_shi);
        ll_shi.setOnClickListener(this);
        cb_checkbox_shi = (CheckBox) findViewById(R.id.cb_checkbox_shi);

        ll_fou = (LinearLayout) findViewById(R.id.ll_fou);
        ll_fou.setOnClickListener(this);
        cb_checkbox_fou = (CheckBox) findViewById(R.id.cb_checkbox_fou);

        et_description = (EditText) findViewById(R.id.et_description);
        et_jingyan = (EditText) findViewById(R.id.et_jingyan);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);

        ll = (LinearLayout) findViewById(R.id.ll);
        // ll and sc_ll are made clickable so that a tap on empty space outside the inputs closes
        // the keyboard.
        ll.setOnClickListener(this);
        sc_ll = (LinearLayout) findViewById(R.id.sc_ll);
        sc_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll:
                hideSoftKeyboard();
                break;
            case R.id.sc_ll:
                hideSoftKeyboard();
                break;
            case R.id.gender_tv:
                // Shows an action sheet with a cancel button and two items. Position 0 writes the
                // male text and 1 the female text, and any other position leaves gender_tv
                // unchanged.
                new AlertView("性别选择", null, "取消", null,
                        new String[]{"男", "女"},
                        this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                gender_tv.setText("男");
                                break;
                            case 1:
                                gender_tv.setText("女");
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.rl_yajin:
                // Opens the deposit screen with no bundle attached.
                UIManager.turnToAct(KuaiTuiActivity.this,DepositActivity.class);
                break;
            case R.id.tv_commit:
                // Values are read as raw text with no trimming, so a field that holds only spaces
                // passes the empty checks below.
                String name = et_name.getText().toString();
                String gender = gender_tv.getText().toString();
                String mobile = et_mobile.getText().toString();
                String idcard = et_idcard.getText().toString();
                String adress = et_adress.getText().toString();
                String adressdetail = et_adressdetail.getText().toString();
                String contact = et_contact.getText().toString();
                String contactmobile = et_contactmobile.getText().toString();
                String status = tv_status.getText().toString();
                String description = et_description.getText().toString();
                String jingyan = et_jingyan.getText().toString();

                // Checks run in on-screen order and return at the first empty field, so only one
                // toast shows per tap. For example, with a name and gender filled in but no
                // mobile, the third check shows the phone toast and the later fields are never
                // examined.
                if(name.equals("")){
                    showToast("姓名不能为空");
                    return;
                }
                // Gender is whatever text gender_tv currently holds, so any text the layout puts
                // there counts as filled even before a choice is made.
                if(gender.equals("")){
                    showToast("性别不能为空");
                    return;
                }
                if(mobile.equals("")){
                    showToast("电话不能为空");
                    return;
                }
                if(idcard.equals("")){
                    showToast("身份证号不能为空");
                    return;
                }
                if(adress.equals("")){
                    showToast("所在地区不能为空");
                    return;
                }
                if(adressdetail.equals("")){
                    showToast("详细地址不能为空");
                    return;
                }
                if(contact.equals("")){
                    showToast("紧急联系人不能为空");
                    return;
                }
                if(contactmobile.equals("")){
                    showToast("联系人手机不能为空");
                    return;
                }
                // The deposit check reads the text of tv_status, so it passes or fails depending
                // on what that label shows, not on anything typed.
                if(status.equals("")){
                    showToast("押金不能为空");
                    return;
                }
                if(description.equals("")){
                    showToast("具体描述不能为空");
                    return;
                }
                if(jingyan.equals("")){
                    showToast("服务经验不能为空");
                    return;
                }
                break;
            case R.id.ll_shi:
                // Picking one row always unchecks the other, so after any row tap exactly one of
                // the two boxes is checked. Before any tap, both keep whatever state the layout
                // gives them.
                cb_checkbox_shi.setChecked(true);
                cb_checkbox_fou.setChecked(false);
                break;
            case R.id.ll_fou:
                cb_checkbox_fou.setChecked(true);
                cb_checkbox_shi.setChecked(false);
                break;
        }
    }
}
