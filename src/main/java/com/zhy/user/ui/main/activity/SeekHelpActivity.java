/*
 * Collects a help request and submits it through HelpPresenter. Tapping the address row opens a
 * location picker for a result, and onActivityResult stores the picked address and related values
 * and shows the best available one. Tapping the submit button checks content, address, device
 * number and phone in that order. It stops at the first empty one with a toast, and otherwise
 * passes all four to the presenter. The view callback help then closes the screen.
 */
package com.zhy.user.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.loction.LoactionActivity;
import com.zhy.user.ui.main.presenter.HelpPresenter;
import com.zhy.user.ui.main.view.HelpView;

public class SeekHelpActivity extends MvpSimpleActivity<HelpView, HelpPresenter> implements HelpView, View.OnClickListener {
    private TitleBarView titlebarView;

    private EditText etContent;
    private EditText etNumber;
    private EditText etPhone;
    private TextView tvHelp;
    private TextView tvAddress;
    private LinearLayout llAddress;
    //地图
    private String city;
    private String province;
    private String distance;

    private String address;//详细地址
    /**
     * Set from the picker result, defaulting to 0.0 when the extras are absent.
     */
    private double myLatitude;
    private double myLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_seekhelp);
        initView();
    }

    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    private void initView() {
        titlebarView = findViewById(R.id.titlebar_view);

        etContent = findViewById(R.id.et_content);
        tvAddress = findViewById(R.id.tv_address);
        llAddress = findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);
        etNumber = findViewById(R.id.et_number);
        etPhone = findViewById(R.id.et_phone);
        tvHelp = findViewById(R.id.tv_help);
        tvHelp.setOnClickListener(this);
    }

    @Override
    public void help(BaseResponse baseResponse) {
        // Receives the response of a submission and ends the flow by closing the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // Opens the picker with LOCTION_CODE; the result returns through onActivityResult,
                // which matches on the same code.
                UIManager.turnToActForresult(this, LoactionActivity.class, Constants.LOCTION_CODE);
                break;
            case R.id.tv_help:
                String content = etContent.getText().toString();
                String number = etNumber.getText().toString();
                String phone = etPhone.getText().toString();

                if (!StringUtil.isNotNull(content)) {
                    showToast("请输入求救内容");
                    return;
                }
                // Checks the address field, not the visible text. That field is set only from the
                // picker's address extra, so a pick that returned just a city shows the city yet
                // still fails here.
                if (!StringUtil.isNotNull(address)) {
                    showToast("请输入地址");
                    return;
                }
                if (!StringUtil.isNotNull(number)) {
                    showToast("请输入设备编号");
                    return;
                }

                if (!StringUtil.isNotNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                // Argument order is phone, address, device number, content, which differs from the
                // order of the checks above.
                getPresenter().help(phone, address, number, content);

                break;
        }
    }

    /**
     * 地图回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, so the result code does not
        // decide whether the values are taken.
        if (requestCode == Constants.LOCTION_CODE) {
            if (null != data) {
                myLatitude = data.getDoubleExtra("latitude", 0.0);
                myLongitude = data.getDoubleExtra("longitude", 0.0);
                address = data.getStringExtra("address");
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                distance = data.getStringExtra("distance");

                // Shows the first non-empty value among address, distance, province and city. For
                // example, an empty address with a distance present displays the distance. If all
                // four are empty, the previous text stays.
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                } else if (!TextUtils.isEmpty(distance)) {
                    tvAddress.setText(distance);
                } else if (!TextUtils.isEmpty(province)) {
                    tvAddress.setText(province);
                } else if (!TextUtils.isEmpty(city)) {
                    tvAddress.setText(city);
                }

            }
        }
    }

}
