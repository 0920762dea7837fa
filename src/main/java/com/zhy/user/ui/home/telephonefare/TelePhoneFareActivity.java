/*
 * Runs the phone top-up screen: it prefills the stored user phone, asks the presenter for the
 * package list for that number, and asks again each time the field reaches exactly 11 characters.
 * When getItemInfo answers, the list goes into the grid. Tapping a package works out the gold
 * coins to apply and the amount to pay into realMoney and the text views. The recharge button
 * sends an order through the presenter, and insertRechargePhone passes the returned order number
 * and realMoney to the pay screen. The contacts row opens the system contact picker, and the
 * chosen number is written back into the field, which can start a new lookup.
 */
package com.zhy.user.ui.home.telephonefare;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.telephonefare.activity.PhoneFareHelpActivity;
import com.zhy.user.ui.home.telephonefare.activity.RechargeOrderActivity;
import com.zhy.user.ui.home.telephonefare.adapter.AmountAdapter;
import com.zhy.user.ui.home.telephonefare.bean.InsertRechargePhoneResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargeTypeResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargephoneResponse;
import com.zhy.user.ui.home.telephonefare.presenter.RechargephoneHistoryPresenter;
import com.zhy.user.ui.home.telephonefare.view.RechargephoneHistoryView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TelePhoneFareActivity extends MvpSimpleActivity<RechargephoneHistoryView, RechargephoneHistoryPresenter> implements RechargephoneHistoryView, View.OnClickListener {

    private TitleBarView titlebar;
    private NoSlidingGridView gridview;
    private EditText phone_et;
    private TextView price_tv, my_gold_tv, use_gold_tv, order_gold_tv;
    private Button recharge_btn;
    private TextView help_tv;

    private LinearLayout type_ll;
    /**
     * 套餐列表
     */
    List<RechargeTypeResponse.UserBean> amountBeanList = new ArrayList<>();
    AmountAdapter amountAdapter;
    /**
     * Amount to pay after the gold deduction; set on each grid tap, then sent with the order and
     * passed to the pay screen.
     */
    double realMoney;

    /**
     * Gold cap for the selected package, 0.1% of its fare (fare 100 gives 0.1).
     */
    double gold;
    private LinearLayout ll_constact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_telephonefare);
        initView();
    }

    private void initView() {
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        gridview = (NoSlidingGridView) findViewById(R.id.gridview);
        phone_et = (EditText) findViewById(R.id.phone_et);
        price_tv = (TextView) findViewById(R.id.price_tv);
        my_gold_tv = (TextView) findViewById(R.id.my_gold_tv);
        use_gold_tv = (TextView) findViewById(R.id.use_gold_tv);
        order_gold_tv = (TextView) findViewById(R.id.order_gold_tv);
        recharge_btn = (Button) findViewById(R.id.recharge_btn);
        help_tv = (TextView) findViewById(R.id.help_tv);
        type_ll = (LinearLayout) findViewById(R.id.type_ll);
        ll_constact = (LinearLayout) findViewById(R.id.ll_constact);
        ll_constact.setOnClickListener(this);
        recharge_btn.setOnClickListener(this);
        help_tv.setOnClickListener(this);

        // The stored number is both shown and queried, so the grid is filled for the user's own
        // phone without any typing.
        phone_et.setText(SharedPrefHelper.getInstance().getUserPhone());//默认本机号
        getPresenter().getItemInfo(SharedPrefHelper.getInstance().getUserPhone());

        // The stored gold string is rounded to two places half-up, so "12.345" shows as 12.35; the
        // grid click handler later parses this text back as a number, and it compares it with "0".
        if (StringUtil.isNotNull(SharedPrefHelper.getInstance().getGold())) {
            double goldValue = new BigDecimal(SharedPrefHelper.getInstance().getGold()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            my_gold_tv.setText("" + goldValue);
        } else {
            my_gold_tv.setText("0");
        }

        // The title bar's right action opens the recharge order history.
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIManager.turnToAct(TelePhoneFareActivity.this, RechargeOrderActivity.class);
            }
        });
        initData();
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length of exactly 11 triggers a lookup; other lengths leave the current
                // package list in place.
                if (editable.length() == 11) {
                    getPresenter().getItemInfo(editable.toString().trim());
                }
            }
        });
    }

    private void initData() {

        amountAdapter = new AmountAdapter(this);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the selection, which the recharge button reads later, and
                // redraws to mark it.
                amountAdapter.setAmountBean(amountBeanList.get(position));
                amountAdapter.notifyDataSetChanged();
                // The cap is computed through a string round trip of fare * 0.001, so fare 200
                // gives 0.2.
                gold = Double.parseDouble(amountAdapter.getAmountBean().getFare() * 0.001 + "");
                // Only packages of 50 or more allow a gold deduction; cheaper ones fall to the
                // else branch and are paid in full.
                if (amountBeanList.get(position).getFare() >= 50) {
                    // Literal "0" is the text set when no gold is stored, so that user pays the
                    // full fare.
                    if ("0".equals(my_gold_tv.getText().toString())) {
                        use_gold_tv.setText("0");
                        order_gold_tv.setText("本单最多可用0金币");
                        realMoney = amountAdapter.getAmountBean().getFare();
                    } else if (Double.parseDouble(my_gold_tv.getText().toString()) < gold) {
                        use_gold_tv.setText(my_gold_tv.getText().toString());
                        realMoney = Double.parseDouble(amountAdapter.getAmountBean().getFare() + "") - Double.parseDouble(my_gold_tv.getText().toString());
                    } else {
                        realMoney = Double.parseDouble(amountAdapter.getAmountBean().getFare() + "") - Double.parseDouble(amountAdapter.getAmountBean().getFare() * 0.001 + "");
                        use_gold_tv.setText(gold + "");
                        order_gold_tv.setText("本单最多可用" + gold + "金币");
                    }
                    price_tv.setText("实付款：￥" + realMoney);
                } else {
                    use_gold_tv.setText("0");
                    order_gold_tv.setText("本单最多可用0金币");
                    price_tv.setText("实付款：￥" + amountAdapter.getAmountBean().getFare());
                    realMoney = Double.parseDouble(amountAdapter.getAmountBean().getFare() + "");
                    price_tv.setText("实付款：￥" + realMoney);
                }
            }
        });
    }


    /**
     * presenter层，此处不用修改
     */
    @Override
    public RechargephoneHistoryPresenter createPresenter() {
        return new RechargephoneHistoryPresenter();
    }

    @Override
    public void rechargephone(RechargephoneResponse response) {

    }

    /**
     * 套餐列表
     */
    @Override
    public void getItemInfo(RechargeTypeResponse response) {
        // The package section is shown only when the response has at least one package.
        if (response.getUser().size() > 0) {
            type_ll.setVisibility(View.VISIBLE);
        } else {
            type_ll.setVisibility(View.GONE);
        }

        // The field is pointed at the same list the adapter receives, so grid positions and click
        // lookups stay aligned.
        amountBeanList = response.getUser();

        amountAdapter.setItemList(response.getUser());
        gridview.setAdapter(amountAdapter);
        amountAdapter.notifyDataSetChanged();
    }


    /**
     * 充值
     */
    @Override
    public void insertRechargePhone(InsertRechargePhoneResponse response) {
        // An order was created: the pay screen gets its order number and the realMoney from the
        // last grid tap, and this screen closes so Back does not return to it.
        if (response.getUser() != null) {
            UIManager.turnToSelectPayActivity(this, response.getUser().getOrderNum(), realMoney + "", "2", false);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_constact:
                // Request code 1 must match the case handled in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            case R.id.recharge_btn:
                // A fare above zero on the adapter's selected package is the only check before
                // ordering; otherwise the user is asked to pick an amount.
                if (amountAdapter.getAmountBean().getFare() > 0) {
                    int totalMoney = amountAdapter.getAmountBean().getFare();
                    // The request carries the user id, the fare, the phone text, the gold shown in
                    // use_gold_tv, realMoney, and the fare again.
                    getPresenter().insertRechargePhone(SharedPrefHelper.getInstance().getUserId(), "" + totalMoney, phone_et.getText().toString(), use_gold_tv.getText().toString(), realMoney + "", totalMoney + "");
                } else {
                    showToast("请选择缴费金额");
                }
                break;
            case R.id.help_tv:
                UIManager.turnToAct(this, PhoneFareHelpActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1:// 从通讯录选择联系人
                // Only a confirmed pick is read; the cursor's first row is the chosen contact,
                // from which getContactPhone pulls a number.
                if (RESULT_OK == resultCode) {
                    Uri contactData = data.getData();

                    @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(contactData, null, null, null,
                            null);
                    cursor.moveToFirst();
                    String num = getContactPhone(cursor);
                    phone_et.setText(num);
                }
                break;
        }
    }


    /**
     * Checks the contact's HAS_PHONE_NUMBER flag, then queries the phone rows with that contact id
     * and walks all of them. It returns "" when the contact has no number.
     */
    private String getContactPhone(Cursor cursor) {
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor
                    .getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                            + contactId, null, null);
            if (phone.moveToFirst()) {
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    phone.getInt(typeindex);
                    String phoneNumber = phone.getString(index);
                    // Overwritten on each row, so with several numbers the last row returned wins.
                    result = phoneNumber;
                }
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }
        return result;

    }
}
