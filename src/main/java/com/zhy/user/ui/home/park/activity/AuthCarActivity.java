/*
 * Collects the owner's name, ethnic group, phone and ID number plus one or more vehicles, checks
 * them, and sends them to the presenter with the vehicles as a JSON array string. Vehicle rows
 * live in mList and are shown by AddCarAdapter. A row's type, color and plate area come from
 * picker activities started for a result, and mPos records which row opened the picker so
 * onActivityResult writes back to that row. The ethnic group comes from its own picker and is kept
 * in nation. When the presenter reports success, authSucc posts an event, shows a toast and closes
 * the screen.
 */
package com.zhy.user.ui.home.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.park.adapter.AddCarAdapter;
import com.zhy.user.ui.home.park.bean.AuthCarBean;
import com.zhy.user.ui.home.park.bean.CarColorBean;
import com.zhy.user.ui.home.park.bean.CarTypeBean;
import com.zhy.user.ui.home.park.presenter.AuthenticationPresenter;
import com.zhy.user.ui.home.park.view.AuthenticationView;
import com.zhy.user.ui.home.payment.activity.parking.ChoosePlateActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthCarActivity extends MvpSimpleActivity<AuthenticationView, AuthenticationPresenter> implements AuthenticationView, View.OnClickListener {

    private TitleBarView titlebarView;
    private MyChineseEditText etName;
    private EditText etPhone;
    private EditText etIdCard;
    private NoSlidingListView lvCar;
    private Button btAdd;

    /**
     * Each picker uses its own request code, so onActivityResult can tell which picker answered.
     * The plate-area picker uses Constants.AREA_NAME both here and in onActivityResult.
     */
    private int RESQUEST_CODE_COLOR = 1001;
    private int RESQUEST_CODE_TYPE = 1002;

    private AddCarAdapter mAdapter;

    /**
     * One AuthCarBean per vehicle row; the adapter holds this same list, so edits here show up
     * after notifyDataSetChanged.
     */
    private List<AuthCarBean> mList;
    /**
     * Shared between the row callbacks and onActivityResult: every picker launch stores its row
     * index here, and the returned value is written to mList.get(mPos).
     */
    private int mPos;//点击的位置
    private String username;

    public String userId;
    private String cardnum;
    private String phone;
    private LinearLayout llNation;
    /**
     * Null until the ethnic-group picker returns a value; submit stops while it is empty, and it
     * is handed back to the picker under the key "nation".
     */
    private String nation;
    private TextView tvNation;
    private int REQUEST_NATION = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_auth_entication);
        initView();
    }

    @Override
    public AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter();
    }

    private void initView() {
        userId = getIntent().getStringExtra("userId");
        titlebarView = findViewById(R.id.titlebar_view);
        etName = findViewById(R.id.et_name);
        tvNation = findViewById(R.id.tv_nation);

        llNation = findViewById(R.id.ll_nation);
        llNation.setOnClickListener(this);

        etPhone = findViewById(R.id.et_phone);
        etIdCard = findViewById(R.id.et_idCard);
        lvCar = findViewById(R.id.lv_car);
        btAdd = findViewById(R.id.bt_add);
        btAdd.setOnClickListener(this);

        // The title bar's right button is the submit action.
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        setAdapter();
    }

    /**
     * Starts the list with one blank row, so the form opens with one vehicle to fill in.
     */
    public void setAdapter() {
        mList = new ArrayList<>();

        AuthCarBean bean = new AuthCarBean();
        mList.add(bean);

        mAdapter = new AddCarAdapter(this);
        mAdapter.setItemList(mList);
        lvCar.setAdapter(mAdapter);
        // Each row callback receives its row index; the three pickers store it in mPos before
        // launching, while del removes that row at once.
        mAdapter.setMyCallback(new AddCarAdapter.MyCallback() {
            @Override
            public void selectType(int pos) {//选择车辆类型
                mPos = pos;
                UIManager.turnToActForresult(AuthCarActivity.this, CarTypeActivity.class, RESQUEST_CODE_TYPE);
            }

            @Override
            public void selectColor(int pos) {//选择车辆颜色
                mPos = pos;
                UIManager.turnToActForresult(AuthCarActivity.this, CarColorActivity.class, RESQUEST_CODE_COLOR);
            }

            @Override
            public void selectArea(int pos) {
                mPos = pos;
                UIManager.turnToActForresult(AuthCarActivity.this, ChoosePlateActivity.class, Constants.AREA_NAME);
            }

            @Override
            public void del(int pos) {
                // Removing the last row leaves mList empty; submit then has no rows to check and
                // sends "[]".
                mList.remove(pos);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nation:
                Bundle bundle = new Bundle();
                bundle.putString("nation", nation);
                // Passes the current nation value, possibly null, under "nation".
                UIManager.turnToActForresult(this, NationActivity.class, REQUEST_NATION, bundle);
                break;
            case R.id.bt_add:
                AuthCarBean bean = new AuthCarBean();
                mList.add(bean);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: name empty then
     * format, nation, phone empty then format, ID empty then format, then every vehicle row.
     * Nothing is sent unless all pass.
     */
    private void submit() {
        username = etName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(AuthCarActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        } else if (!VerifyCheck.isRealnameVerify(username)) {
            showToast("姓名格式不正确，请重新输入");
            return;
        }

        if (TextUtils.isEmpty(nation)) {
            Toast.makeText(AuthCarActivity.this, "请选择民族", Toast.LENGTH_SHORT).show();
            return;
        }

        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(AuthCarActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (!VerifyCheck.isMobilePhoneVerify(phone)) {
            showToast("手机格式不正确，请重新输入");
            return;
        }

        cardnum = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardnum)) {
            Toast.makeText(AuthCarActivity.this, "请输入身份证件号", Toast.LENGTH_SHORT).show();
            return;
        } else if (!VerifyCheck.isIDCardVerify(cardnum)) {
            showToast("身份证号格式不正确，请重新输入");
            return;
        }

        // Each row needs a type and a color object and a non-empty area and plate number; a
        // missing area and a missing number give the same message.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getCartype() == null) {
                showToast("请选择车辆类型");
                return;
            } else if (mList.get(i).getCarcolor() == null) {
                showToast("请选择车辆颜色");
                return;
            } else if (TextUtils.isEmpty(mList.get(i).getArea())) {
                showToast("请输入车辆号码");
                return;
            } else if (TextUtils.isEmpty(mList.get(i).getCarnum())) {
                showToast("请输入车辆号码");
                return;
            }
        }

        // The user id comes from SharedPrefHelper, not from the userId intent extra.
        getPresenter().parkingcar(SharedPrefHelper.getInstance().getUserId(), username, phone, cardnum, nation, listToJsonArray(mList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESQUEST_CODE_COLOR && data != null) {//颜色
            CarColorBean bean = (CarColorBean) data.getSerializableExtra("bean");
            if (bean != null) {
                mList.get(mPos).setCarcolor(bean);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == RESQUEST_CODE_TYPE && data != null) {//类型
            CarTypeBean bean = (CarTypeBean) data.getSerializableExtra("bean");
            if (bean != null) {
                mList.get(mPos).setCartype(bean);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == Constants.AREA_NAME) {//车牌号
            if (data != null) {
                String areaname = data.getStringExtra("areaname");
                String areaname1 = data.getStringExtra("areaname1");
                if (!TextUtils.isEmpty(areaname)) {
                    // The stored area joins both extras, e.g. "A" and "B" become "AB".
                    mList.get(mPos).setArea(areaname + areaname1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_NATION) {
            if (data != null) {
                if (data != null) {
                    // nation is replaced by whatever comes back, even empty, while the label
                    // changes only for a non-empty value; an empty value makes submit stop again.
                    nation = data.getStringExtra("nation");
                    if (!TextUtils.isEmpty(nation)) {
                        tvNation.setText(nation);
                    }
                }
            }
        }
    }

    @Override
    public void authSucc() {
        // Posts a MessageEvent carrying 125 on the default EventBus before closing.
        EventBus.getDefault().post(new MessageEvent<>(125));
        showToast("认证完成，等待审核");
        finish();
    }

    /**
     * 把List<AuthCarBean> 封装成 Json
     */
    public String listToJsonArray(List<AuthCarBean> mList) {
        // Each row becomes an object with "carcolor", "cartype" and "carnum", where carnum is area
        // plus number, e.g. area "AB" and number "12345" give "AB12345". Color and type are
        // dereferenced directly, so every row must have both set, as submit checks first. A
        // JSONException leaves that row out of the array.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mList.size(); i++) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("carcolor", mList.get(i).getCarcolor().getCarcolor());
                tmpObj.put("cartype", mList.get(i).getCartype().getCartype());
                tmpObj.put("carnum", mList.get(i).getArea() + mList.get(i).getCarnum());
                jsonArray.put(tmpObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray.toString();
    }

}
