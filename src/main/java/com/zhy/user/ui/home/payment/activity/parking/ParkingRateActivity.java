/*
 * Serves as the entry screen for parking payment in one community. The user builds a plate from a
 * prefix label and a typed number, then picks temporary or monthly payment. Either button stores
 * the payment type and plate and asks the presenter for the car's fee record. The myFee callback
 * opens ReminderActivity on error code 1, or on code 0 opens TemporaryParkingActivity unless the
 * returned period does not suit the chosen type. The user's cars are loaded once at start for a
 * drop-down; choosing one opens its details, and a returned car fills the plate fields. Other
 * tiles open scan-to-pay, arrears records, recharge and a share popup.
 */
package com.zhy.user.ui.home.payment.activity.parking;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.ui.home.market.view.ArrearageListView;
import com.zhy.user.ui.home.park.activity.CarDetailsActivity;
import com.zhy.user.ui.home.payment.adapter.HistoryCarAdapter;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;
import com.zhy.user.ui.home.payment.presenter.ArrearageLisPresenter;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;
import com.zhy.user.ui.mine.wallet.activity.RechargeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ParkingRateActivity extends MvpSimpleActivity<ArrearageListView,ArrearageLisPresenter>implements View.OnClickListener,ArrearageListView {
    public static String TEST_IMAGE;
    private LinearLayout history_ll,lawguide_bear,lawguide_laborjob;
    private LinearLayout rate_ll,lawguide_saftguard,lawguide_education;
    private TextView parking_rate_tv;
    private EditText num_et;
    private LinearLayout llAll;
    HistoryCarAdapter historyCarAdapter;
    /**
     * Recreated by every morepopup call; the item listener dismisses whichever instance is
     * current.
     */
    PopupWindow popupWindow;
    private Button temporary_parking_btn,monthly_payment_btn;

    /**
     * Replaced wholesale by the myCarList response. The popup binds whatever list is stored here
     * when it opens, so before that response arrives it shows the initial empty list.
     */
    List<MyCarListResponse.DataBean> hisotryList=new ArrayList<>();
    ListView listview;
    private SharePopup sharePopup;
    String hn_id;
    /**
     * Plate sent to myFee: the prefix label text followed by the trimmed typed number. It is kept
     * so the myFee callback can forward it.
     */
    String plateName;
    /**
     * "1" for the temporary button and "2" for the monthly button. It is set just before each
     * myFee request and read in the callback to check the returned period.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_parkingrate);
        initView();
    }

    private void initView() {
        hn_id = getIntent().getStringExtra("hn_id");
        parking_rate_tv = findViewById(R.id.parking_rate_tv);
        lawguide_laborjob = findViewById(R.id.lawguide_laborjob);
        lawguide_bear = findViewById(R.id.lawguide_bear);
        llAll = findViewById(R.id.ll_all);

        lawguide_saftguard = findViewById(R.id.lawguide_saftguard);
        rate_ll = findViewById(R.id.rate_ll);
        num_et = findViewById(R.id.num_et);
        history_ll = findViewById(R.id.history_ll);
        lawguide_education = findViewById(R.id.lawguide_education);

        temporary_parking_btn = findViewById(R.id.temporary_parking_btn);
        monthly_payment_btn = findViewById(R.id.monthly_payment_btn);

        rate_ll.setOnClickListener(this);
        lawguide_laborjob.setOnClickListener(this);
        lawguide_bear.setOnClickListener(this);
        lawguide_saftguard.setOnClickListener(this);
        history_ll.setOnClickListener(this);
        lawguide_education.setOnClickListener(this);
        temporary_parking_btn.setOnClickListener(this);
        monthly_payment_btn.setOnClickListener(this);
        historyCarAdapter = new HistoryCarAdapter(this);

        num_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Strips the input down to ASCII letters and digits; for example, typing "B1-2 3"
                // leaves "B123".
                String strs = num_et.getText().toString();//获取输入的内容
                String str = stringFilter(strs.toString());
                // Rewriting the text fires this listener again, but the filtered text then equals
                // itself, so the rewrite happens only once. The cursor is moved to the end because
                // setText would otherwise reset it.
                if (!strs.equals(str)) {
                    num_et.setText(str);//将过滤后的内容设置进去
                    num_et.setSelection(str.length());//设置光标在最后
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Loads page 1, up to 10 of the user's cars for this community, to fill the history
        // drop-down.
        getPresenter().myCarList(SharedPrefHelper.getInstance().getUserId(),hn_id,"1","10");
    }

    @Override
    public ArrearageLisPresenter createPresenter() {
        return new ArrearageLisPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rate_ll:
                // Constants.AREA_NAME serves as both request code and expected result code;
                // onActivityResult checks both before reading the prefix.
                UIManager.turnToActForresult(this,ChoosePlateActivity.class,Constants.AREA_NAME);

                break;
            case R.id.history_ll:
                morepopup();
                break;
            case R.id.monthly_payment_btn:
                // The tapped button is highlighted and the other dimmed before validation, so the
                // highlight changes even when the number is empty and no request is sent.
                monthly_payment_btn.setTextColor(getResources().getColor(R.color.white));
                monthly_payment_btn.setBackgroundResource(R.drawable.bg_frame_solid_blue);
                temporary_parking_btn.setTextColor(getResources().getColor(R.color.gray));
                temporary_parking_btn.setBackgroundResource(R.mipmap.week_unselect_bg);

                // Only the typed number is checked. On an empty number the method returns without
                // touching type or plateName, so any earlier values stay.
                if (!StringUtil.isNotNull(num_et.getText().toString())) {
                    showToast("请输入车牌号");
                    return;
                }
                type = "2";

                // For example, prefix "AB" and typed "123" give plateName "AB123"; the prefix
                // label is not trimmed.
                plateName = parking_rate_tv.getText().toString() +num_et.getText().toString().trim();
                getPresenter().myFee(hn_id, SharedPrefHelper.getInstance().getUserId(), plateName);

                break;
            case R.id.temporary_parking_btn:
                monthly_payment_btn.setTextColor(getResources().getColor(R.color.gray));
                monthly_payment_btn.setBackgroundResource(R.mipmap.week_unselect_bg);
                temporary_parking_btn.setTextColor(getResources().getColor(R.color.white));
                temporary_parking_btn.setBackgroundResource(R.drawable.bg_frame_solid_blue);

                if (!StringUtil.isNotNull(num_et.getText().toString())) {
                    showToast("请输入车牌号");
                    return;
                }
                type = "1";
                plateName = parking_rate_tv.getText().toString() + num_et.getText().toString().trim();
                getPresenter().myFee(hn_id, SharedPrefHelper.getInstance().getUserId(), plateName);
                break;
            case R.id.lawguide_bear:
                UIManager.turnToAct(this, CapturePayActivity.class);//扫码停车
                break;
            case R.id.lawguide_saftguard:
                Bundle bundle = new Bundle();
                bundle.putString("hn_id", hn_id);
                // Passes hn_id on so the arrears list loads records for the same community.
                UIManager.turnToAct(this, ArrearsPayBackActivity.class,bundle);//欠费补缴记录
                break;
            case R.id.lawguide_laborjob:
                UIManager.turnToAct(this, RechargeActivity.class);//充值
                break;
            case R.id.lawguide_education:
                showsharePop(); //分享好友
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen prefix arrives as two extras, areaname and areaname1, shown joined in the
        // prefix label.
        if (requestCode == Constants.AREA_NAME && resultCode == Constants.AREA_NAME && data != null) {
            String areaname = data.getStringExtra("areaname");
            String areaname1 = data.getStringExtra("areaname1");
            parking_rate_tv.setText(areaname+areaname1);
        }
        // Request code 13 is the one morepopup uses for CarDetailsActivity; only the presence of
        // data is checked here, not the result code. The number is split after its second
        // character: "AB12345" puts "AB" in the prefix label and "12345" in the input.
        if (requestCode == 13 && data != null) {
            String number = ((MyCarListResponse.DataBean) data.getSerializableExtra("bean")).getNumber();
            parking_rate_tv.setText(number.substring(0,2));
            num_et.setText(number.substring(2));
        }
    }

    /**
     * Builds a new popup on each open, anchored below history_ll and bound to the current car
     * list.
     */
    private void morepopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_historymyarlist, null);
        listview = (ListView) view.findViewById(R.id.listview);

        // Width and height in pixels are picked by screen-width band; for example, a width of 720
        // falls in the 800 band and gives 280 by 400.
        if (getScreenWidth() <= 240) {
            popupWindow = new PopupWindow(view,200, 350);
        }else if (getScreenWidth() <= 320) {
            popupWindow = new PopupWindow(view,210, 360);
        }else if (getScreenWidth() <= 480) {
            popupWindow = new PopupWindow(view,250, 370);
        }else if (getScreenWidth() <= 540) {
            popupWindow = new PopupWindow(view,260, 380);
        }else if (getScreenWidth() <= 640) {
            popupWindow = new PopupWindow(view,270, 390);
        }else if (getScreenWidth() <= 800) {
            popupWindow = new PopupWindow(view,280, 400);
        }else if (getScreenWidth() <= 1080) {
            popupWindow = new PopupWindow(view,290, 410);
        }else {
            popupWindow = new PopupWindow(view,300, 500);
        }
        // Focus, a background drawable and outside-touch together let a tap outside the popup
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(history_ll);
        popupWindow.update();
        historyCarAdapter.setItemList(hisotryList);
        listview.setAdapter(historyCarAdapter);
        historyCarAdapter.notifyDataSetChanged();

        // Closes the popup and opens the tapped car's details with request code 13;
        // onActivityResult uses that result to fill the plate fields.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", hisotryList.get(i));
                UIManager.turnToActForresult(ParkingRateActivity.this, CarDetailsActivity.class, 13, bundle);
            }
        });
    }

    @Override
    public void arrearageList(ArrearageListResponse response) {

    }

    @Override
    public void myCarList(MyCarListResponse response) {
        hisotryList = response.getData();
    }

    @Override
    public void arrearageFee(ArrearageFeeResponse response) {

    }

    @Override
    public void beginFeePay(BeginFeePayResponse response) {

    }

    @Override
    public void tempFee(TempFeeResponse tempFeeResponse) {

    }

    @Override
    public void myFee(MyFeeResponse myFeeResponse) {
        // Error code 1 opens ReminderActivity, code 0 continues below, and any other code does
        // nothing.
        if(myFeeResponse.errCode==1){
            UIManager.turnToAct(this,ReminderActivity.class);
        }else if(myFeeResponse.errCode==0){
            // Temporary payment is refused with a toast when the record's period is "year"; any
            // other period opens TemporaryParkingActivity with the community id, plate, type and
            // period.
            if(type.equals("1")){
                if(myFeeResponse.getFee().getPeriod().equals("year")){
                    showToast("请使用固定停车缴费");
                }else{
                    Bundle monthly_payment_bundle = new Bundle();
                    monthly_payment_bundle.putString("hn_id",hn_id);
                    monthly_payment_bundle.putString("plateName",plateName);
                    monthly_payment_bundle.putString("type",type);
                    monthly_payment_bundle.putString("period",myFeeResponse.getFee().getPeriod());
                    UIManager.turnToAct(this,TemporaryParkingActivity.class, monthly_payment_bundle);
                }
            }else{
                // Monthly payment is refused with a toast when the period is "month"; otherwise it
                // opens the same screen with the same four extras.
                if(myFeeResponse.getFee().getPeriod().equals("month")){
                    showToast("请使用临时停车缴费");
                }else{
                    Bundle monthly_payment_bundle = new Bundle();
                    monthly_payment_bundle.putString("hn_id",hn_id);
                    monthly_payment_bundle.putString("plateName",plateName);
                    monthly_payment_bundle.putString("type",type);
                    monthly_payment_bundle.putString("period",myFeeResponse.getFee().getPeriod());
                    UIManager.turnToAct(this,TemporaryParkingActivity.class, monthly_payment_bundle);
                }
            }
        }
    }

    @Override
    public void newCarNum(BaseResponse response) {

    }

    @Override
    public void updateCarNum(BaseResponse response) {

    }

    /**
     * The share popup is created on first use, then reused and shown over the root layout llAll.
     */
    private void showsharePop() {
        if (null == sharePopup) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(llAll);
    }

    /**
     * Removes every character outside a-z, A-Z and 0-9 and then trims; an empty input returns an
     * empty string.
     */
    public String stringFilter(String str) throws PatternSyntaxException {

        // 只允许字母和数字
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
