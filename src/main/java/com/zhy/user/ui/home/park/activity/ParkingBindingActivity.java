/*
 * Lets a user submit a parking space's owner details and the hours the space may be shared, first
 * loading an existing record through the presenter when a "poId" extra is present. Time selection
 * happens in ShareTimesActivity: dateList goes there as the "list" extra and comes back through
 * onActivityResult, which recomputes isAddTime. setData fills the form and rebuilds a 30-day grid
 * of hourly slots with addTime, checking slots covered by the submitted times. submit validates
 * the fields in turn, and getSubmitList turns the checked slots into copied, merged ranges for
 * parkingowner; addSucc posts a refresh event and closes after a dialog.
 */
package com.zhy.user.ui.home.park.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyAddressEditText;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.park.bean.AddDateBean;
import com.zhy.user.ui.home.park.bean.AddTimeBean;
import com.zhy.user.ui.home.park.bean.ParkingOwnerBean;
import com.zhy.user.ui.home.park.bean.ParkingTimeBean;
import com.zhy.user.ui.home.park.presenter.ParkingBindingPresenter;
import com.zhy.user.ui.home.park.view.ParkingBindingView;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 车位绑定 业主认证
 */
public class ParkingBindingActivity extends
        MvpSimpleActivity<ParkingBindingView, ParkingBindingPresenter> implements ParkingBindingView, View.OnClickListener {

    private TitleBarView titlebarView;
    private MyChineseEditText etName;
    private EditText etIdCard;
    private MyAddressEditText etAddress;
    private EditText etNumber;
    private EditText etLoction;
    private TextView tvTime;
    private EditText etPrice;
    private Button btSubmit;
    private RelativeLayout llAddTime;
    /**
     * Request code for the time screen; onActivityResult only reads replies tagged with it.
     */
    private int RESQUEST_CODE_TIME = 1001;
    /**
     * True only when at least one checked day holds a checked slot; submit stops with a toast
     * while it is false.
     */
    private boolean isAddTime;

    private String username;
    private String cardnum;
    private String address;
    private String price;
    private String parkingLock;
    private String parkingNum;
    /**
     * Grid of days, each with its hourly slots; null until the time screen replies or setData
     * builds it with addTime.
     */
    private ArrayList<AddDateBean> dateList;
    private LinearLayout llScan;
    /**
     * Id of an existing record from the "poId" extra; when null or empty no detail is loaded, and
     * it is passed to parkingowner as is.
     */
    private String poId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_binding);
        initView();
    }

    @Override
    public ParkingBindingPresenter createPresenter() {
        return new ParkingBindingPresenter();
    }

    /**
     * Views are bound and listeners set before parkingdetail is called, so the form fields exist
     * before any loaded data is shown in them.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            poId = bundle.getString("poId");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etName = (MyChineseEditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_idCard);
        etAddress = (MyAddressEditText) findViewById(R.id.et_address);
        etNumber = (EditText) findViewById(R.id.et_number);
        etLoction = (EditText) findViewById(R.id.et_loction);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llAddTime = (RelativeLayout) findViewById(R.id.ll_addTime);
        llAddTime.setOnClickListener(this);
        llScan = (LinearLayout) findViewById(R.id.ll_scan);
        llScan.setOnClickListener(this);
        etPrice = (EditText) findViewById(R.id.et_price);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        tvTips = (TextView) findViewById(R.id.tv_tips);

        // 提示文字
        String testStr = "<font color=#3596FF>温馨提示：</font>您提交的资料会提交给物业审核，请耐心等待！我们会将消息发送至‘消息’，请注意查收！";
        Spanned spanned;
        // The two-argument fromHtml exists from API 24 (N); older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(testStr, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(testStr);
        }
        tvTips.setText(spanned);

        if (!TextUtils.isEmpty(poId)) {
            getPresenter().parkingdetail(poId);
        }
    }

    private TextView tvTips;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            case R.id.ll_scan:
                UIManager.turnToAct(this, CapturePayActivity.class);
                break;
            case R.id.ll_addTime:
                // On first use the time screen opens empty; after that, the current grid is passed
                // as "list" so earlier choices reappear there.
                if (dateList == null) {
                    UIManager.turnToActForresult(this, ShareTimesActivity.class, RESQUEST_CODE_TIME);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", dateList);
                    UIManager.turnToActForresult(this, ShareTimesActivity.class, RESQUEST_CODE_TIME, bundle);
                }
                break;
        }
    }

    /**
     * Checks name, ID number, address, price, space certificate number, location and then the time
     * selection; the first failure shows a toast and returns without a request. Each trimmed value
     * is also kept in its field.
     */
    private void submit() {
        username = etName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入业主姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Besides being non-empty, the name must pass VerifyCheck's real-name check, and the ID
        // number below must pass its ID card check.
        Boolean realnameVerify = VerifyCheck.isRealnameVerify(username);
        if (!realnameVerify) {
            Toast.makeText(this, "姓名输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        cardnum = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardnum)) {
            Toast.makeText(this, "请输入业主身份证件号", Toast.LENGTH_SHORT).show();
            return;
        }

        Boolean checkPersonID = VerifyCheck.isIDCardVerify(cardnum);
        if (!checkPersonID) {
            Toast.makeText(this, "身份证件号输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入业主详情地址", Toast.LENGTH_SHORT).show();
            return;
        }
        price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            Toast.makeText(this, "请输入停车费", Toast.LENGTH_SHORT).show();
            return;
        }
        parkingLock = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(parkingLock)) {
            Toast.makeText(this, "请输入车位证编号", Toast.LENGTH_SHORT).show();
            return;
        }
        parkingNum = etLoction.getText().toString().trim();
        if (TextUtils.isEmpty(parkingNum)) {
            Toast.makeText(this, "请输入车位位置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isAddTime) {
            Toast.makeText(this, "请添加共享时间", Toast.LENGTH_SHORT).show();
            return;
        }

        getPresenter().parkingowner(SharedPrefHelper.getInstance().getUserId(), poId, username, cardnum, price, address, parkingLock, parkingNum, getSubmitList());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调
        if (requestCode == RESQUEST_CODE_TIME && data != null) {
            // The returned list replaces dateList wholesale, and isAddTime is reset before being
            // recomputed from it.
            dateList = (ArrayList<AddDateBean>) data.getSerializableExtra("list");
            isAddTime = false;
            if (dateList != null && dateList.size() > 0) {
                for (int i = 0; i < dateList.size(); i++) {
                    LogUtils.d("===============" + dateList.get(i).getDate());
                    LogUtils.d("===============" + dateList.get(i).isCheck());


                    // Slots on unchecked days are ignored even if checked; the break only ends the
                    // slot loop for this day.
                    if (dateList.get(i).isCheck()) {
                        for (int j = 0; j < dateList.get(i).getTimeList().size(); j++) {
                            LogUtils.d("===============" + dateList.get(i).getTimeList().get(j).getStarttime());
                            LogUtils.d("===============" + dateList.get(i).getTimeList().get(j).isCheck());
                            if (dateList.get(i).getTimeList().get(j).isCheck()) {
                                isAddTime = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (isAddTime) {
                tvTime.setText("已添加");
            } else {
                tvTime.setText("请添加");
            }
        }
    }

    @Override
    public void addSucc() {
        // The refresh event is posted before the dialog opens, while finish runs only from the
        // dialog callback.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_STALL));
        new HintDialog(this, "提交成功，请耐心等待审核!", new HintDialog.OnCallback() {
            @Override
            public void callback() {
                finish();
            }
        }).show();
    }

    @Override
    public void setData(ParkingOwnerBean parkingOwner, List<ParkingTimeBean> times) {
        // Each value is stored in its field even when empty, but only non-empty values are written
        // into the edit texts.
        if (parkingOwner != null) {
            // 姓名
            username = parkingOwner.getUsername();
            if (!TextUtils.isEmpty(username)) {
                etName.setText(username);
            }

            // 身份证
            cardnum = parkingOwner.getCardnum();
            if (!TextUtils.isEmpty(cardnum)) {
                etIdCard.setText(cardnum);
            }

            // 共享停车费
            price = parkingOwner.getSharePrice();
            if (!TextUtils.isEmpty(price)) {
                etPrice.setText(price);
            }

            // 详细地址
            address = parkingOwner.getAddress();
            if (!TextUtils.isEmpty(address)) {
                etAddress.setText(address);
            }

            // 车位证编号
            parkingLock = parkingOwner.getParkingLock();
            if (!TextUtils.isEmpty(parkingLock)) {
                etNumber.setText(parkingLock);
            }

            // 车位位置
            parkingNum = parkingOwner.getParkingNum();
            if (!TextUtils.isEmpty(parkingNum)) {
                etLoction.setText(parkingNum);
            }

        }

        // With times present, addTime rebuilds the grid from today, discarding any earlier
        // dateList, and every slot is tested against every submitted range.
        if (times != null && times.size() > 0) {
            tvTime.setText("已添加");
            isAddTime = true;
            addTime();
            for (int i = 0; i < dateList.size(); i++) {
                for (int j = 0; j < dateList.get(i).getTimeList().size(); j++) {
                    AddTimeBean addTimeBean = dateList.get(i).getTimeList().get(j);
                    String starttime = addTimeBean.getStarttime();
                    String endtime = addTimeBean.getEndtime();
                    for (int k = 0; k < times.size(); k++) {

                        ParkingTimeBean parkingTimeBean = times.get(k);
                        String starttime1 = parkingTimeBean.getStarttime();
                        String endtime1 = parkingTimeBean.getEndtime();

                        // A slot is checked when compareDate returns 0 or more for both (slot
                        // start, submitted start) and (submitted end, slot end); its day is
                        // checked too, since getSubmitList skips slots of unchecked days.
                        int comp1 = DateUtil.compareDate(starttime, starttime1);
                        int comp2 = DateUtil.compareDate(endtime1, endtime);

                        // 时段落在已提交的时间范围内则选中
                        if (comp1 > -1 && comp2 > -1) {
                            dateList.get(i).setCheck(true);
                            dateList.get(i).getTimeList().get(j).setCheck(true);
                        }
                    }
                }
            }

        } else {
            tvTime.setText("请添加");
        }
    }

    /**
     * 准备提交的时间list
     */
    public List<AddTimeBean> getSubmitList() {
        List<AddTimeBean> mList = new ArrayList<>();
        if (dateList != null) {
            for (int i = 0; i < dateList.size(); i++) {
                AddDateBean addDateBean = dateList.get(i);
                if (addDateBean.isCheck()) {
                    for (int j = 0; j < addDateBean.getTimeList().size(); j++) {
                        AddTimeBean addTimeBean = addDateBean.getTimeList().get(j);
                        if (addTimeBean.isCheck()) {
                            mList.add(copyTime(addTimeBean));
                        }
                    }
                }
            }
        }
        // For slots 08:00–09:00, 09:00–10:00 and 10:00–11:00 whose start and end values match at
        // the joins, i=1 merges the second into the first and removes it, and the step back makes
        // the next pass compare the same index again, yielding one range 08:00–11:00.
        if (mList.size() > 1) {
            for (int i = 1; i < mList.size(); i++) {
                AddTimeBean t2 = mList.get(i);
                AddTimeBean t1 = mList.get(i - 1);
                LogUtils.d("=====t2========" + t2.getStarttime());
                LogUtils.d("=====t2========" + t1.getEndtime());
                if (t2.getStarttime().equals(t1.getEndtime())) {
                    // These setters act on copies of the beans held in dateList, so the grid's
                    // slot ends stay as they are.
                    mList.get(i - 1).setEdate(t2.getEdate());
                    mList.get(i - 1).setEtime(t2.getEtime());
                    mList.get(i - 1).setEndtime(t2.getEndtime());
                    mList.remove(i);
                    // Without this step the increment would skip the slot that just moved into
                    // index i, leaving it unmerged.
                    i = i - 1;
                }
            }
        }
        return mList;
    }

    /**
     * Deep copy by a serialization round trip; AddTimeBean must be Serializable, and any failure
     * is rethrown as a RuntimeException.
     */
    private AddTimeBean copyTime(AddTimeBean bean) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bean);
            // Closing flushes the object stream, so toByteArray holds the complete object.
            oos.close();
            return (AddTimeBean) new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())).readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 添加时间
     */
    public void addTime() {
        // Replaces any existing grid, so earlier check marks are lost.
        dateList = new ArrayList<>();

        //从今天起共30天
        for (int i = 0; i < 30; i++) {
            Calendar calendar = Calendar.getInstance();//日历对象
            calendar.add(Calendar.DAY_OF_MONTH, i);//往后推i天
            // MONTH is zero-based, hence +1; DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so
            // subtracting one gives 0 to 6. Every day starts unchecked.
            AddDateBean addDateBean = new AddDateBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.DAY_OF_WEEK) - 1, false);
            addDateBean.setTimeList(getTimeList(addDateBean.getDate()));
            dateList.add(addDateBean);
        }
    }

    /**
     * Builds 24 one-hour slots for the date string ss, in order from 00:00 to the slot ending at
     * midnight.
     */
    public List<AddTimeBean> getTimeList(String ss) {
        List<AddTimeBean> list = new ArrayList<>();
        AddTimeBean timeBean = null;
        timeBean = new AddTimeBean(ss, "00:00", ss, "01:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "01:00", ss, "02:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "02:00", ss, "03:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "03:00", ss, "04:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "04:00", ss, "05:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "05:00", ss, "06:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "06:00", ss, "07:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "07:00", ss, "08:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "08:00", ss, "09:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "09:00", ss, "10:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "10:00", ss, "11:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "11:00", ss, "12:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "12:00", ss, "13:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "13:00", ss, "14:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "14:00", ss, "15:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "15:00", ss, "16:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "16:00", ss, "17:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "17:00", ss, "18:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "18:00", ss, "19:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "19:00", ss, "20:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "20:00", ss, "21:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "21:00", ss, "22:00");
        list.add(timeBean);
        timeBean = new AddTimeBean(ss, "22:00", ss, "23:00");
        list.add(timeBean);
        // The last slot ends at 00:00 on the date DateUtil.getTomoData gives for ss, so it can
        // pair with the next day's 00:00 start when getSubmitList joins ranges.
        timeBean = new AddTimeBean(ss, "23:00", DateUtil.getTomoData(ss), "00:00");
        list.add(timeBean);
        return list;
    }


}
