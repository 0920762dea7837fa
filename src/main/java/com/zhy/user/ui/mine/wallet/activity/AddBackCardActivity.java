/*
 * Collects the fields for a new bank card and passes them on to FillBackCardInfoActivity. The card
 * type is chosen on CardTypeActivity, started for a result with REQUEST_CODE. The returned
 * CardTypeBean is kept in bean and its name is shown in tv_type. next() checks the fields before
 * moving on. The screen closes itself when an ADDBANKCARD_SUCCESS event arrives on EventBus.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.wallet.bean.CardTypeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能：添加银行卡
 */
public class AddBackCardActivity extends BaseActivity implements View.OnClickListener, BaseView {

    private TextView tv_type;

    private Button bt_next;
    private EditText et_num;
    private RelativeLayout ll_type;
    /**
     * Must match the code checked in onActivityResult so that only the card-type result updates
     * bean.
     */
    private static int REQUEST_CODE = 1001;
    private CardTypeBean bean;
    private MyChineseEditText open_bank_et;
    private MyChineseEditText city_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_wallet_addbackcard);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        et_num = (EditText) findViewById(R.id.et_num);

        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.tv_type);

        ll_type = (RelativeLayout) findViewById(R.id.ll_type);

        open_bank_et = (MyChineseEditText) findViewById(R.id.open_bank_et);
        city_et = (MyChineseEditText) findViewById(R.id.city_et);


        ll_type.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                Bundle bundle = new Bundle();
                // Passes the current choice, possibly null, so the type screen receives the
                // previous selection.
                bundle.putSerializable("bean", bean);
                UIManager.turnToActForresult(this, CardTypeActivity.class, REQUEST_CODE, bundle);
                break;
            case R.id.bt_next:
                next();
                break;
        }
    }

    /**
     * Checks run in order: card type, card number, opening bank, city. The first failure shows its
     * toast and stops. A bean whose cardType is -1 counts as no selection.
     */
    public void next() {
        if (bean == null || bean.getCardType() == -1) {
            showToast("请先选择卡的类型");
            return;
        }

        String cardNum = et_num.getText().toString();

        if (TextUtils.isEmpty(cardNum)) {
            showToast("请先输入卡号");
            return;
        }

        if (!StringUtil.isNotNull(open_bank_et.getText().toString())) {
            showToast("请输入开户行");
            return;
        }

        if (!StringUtil.isNotNull(city_et.getText().toString())) {
            showToast("请输入城市");
            return;
        }

        Bundle bundle = new Bundle();

        // The int type is sent as text, so type 3 becomes "3".
        bundle.putString("cardType", bean.getCardType() + "");
        bundle.putString("cardNum", cardNum);
        bundle.putString("typeName", bean.getTypeName());
        bundle.putString("openbank", open_bank_et.getText().toString());
        bundle.putString("city", city_et.getText().toString());

        UIManager.turnToAct(this, FillBackCardInfoActivity.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    bean = (CardTypeBean) bundle.getSerializable("bean");
                    if (bean != null)
                        tv_type.setText(bean.getTypeName());
                }
            }
        }
    }

    /**
     * Closes this form once the card has been added further along the flow, so the user does not
     * return to a filled-in form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case Constants.ADDBANKCARD_SUCCESS:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
