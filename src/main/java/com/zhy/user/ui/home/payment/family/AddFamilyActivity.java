/*
 * Screen for adding a family address. The family row opens FamilyTypeActivity for a result, whose
 * integer "type" becomes the string familyType and a label. The SelectAddressView is filled from
 * CHOOSE_ADDRESS events arriving over EventBus. Saving needs a chosen type, then reads the address
 * array from the view and passes its entries to the presenter's insertfamily. On success, succ
 * posts UPLOAD_FAMILY_ADDRESS and closes the screen, and the EventBus registration from onCreate
 * is undone in onDestroy.
 */
package com.zhy.user.ui.home.payment.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.SelectAddressView;
import com.zhy.user.ui.home.payment.presenter.AddFamilyPresenter;
import com.zhy.user.ui.home.payment.view.AddFamilyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFamilyActivity extends MvpSimpleActivity<AddFamilyView, AddFamilyPresenter> implements AddFamilyView, View.OnClickListener {
    private TitleBarView titlebarView;
    private TextView tvFamily;

    private RelativeLayout llFamily;
    private SelectAddressView llAddress;
    private Button btSave;
    /**
     * Request code used both to start FamilyTypeActivity and to recognise its result in
     * onActivityResult, so the two places must agree.
     */
    private int REQUEST_CODE1 = 100;
    /**
     * Family type as a decimal string such as "2". It stays null until a non-zero type comes back,
     * and save is refused while it is empty.
     */
    private String familyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_add_family);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvFamily = (TextView) findViewById(R.id.tv_family);
        llFamily = (RelativeLayout) findViewById(R.id.ll_family);
        llFamily.setOnClickListener(this);
        llAddress = (SelectAddressView) findViewById(R.id.ll_address);
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(this);
    }

    @Override
    public AddFamilyPresenter createPresenter() {
        return new AddFamilyPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_family:
                UIManager.turnToActForresult(this, FamilyTypeActivity.class, REQUEST_CODE1);
                break;
            case R.id.bt_save:
                if (TextUtils.isEmpty(familyType)) {
                    showToast("请选择家庭种类");
                    break;
                }
                // A null array means nothing is submitted and no message is shown. Otherwise
                // entries 1, 2, 3, 4, 6 and 0 become city, community, building, unit, house number
                // and house type, and entry 5 is not used.
                String[] strings = llAddress.getAddressInfo();
                if (strings != null) {
                    submit(strings[1], strings[2], strings[3], strings[4], strings[6], strings[0]);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE1) {
            if (data != null) {
                // 0 is the default when the extra is missing and counts as no choice, so the
                // previous type and label are kept.
                int type = data.getIntExtra("type", 0);
                if (type == 0) {
                    return;
                }
                familyType = "" + type;
                // Types 1 to 4 get a label. Any other non-zero value is still stored in familyType
                // but leaves the label text unchanged.
                switch (type) {
                    case 1:
                        tvFamily.setText("我家");
                        break;
                    case 2:
                        tvFamily.setText("父母");
                        break;
                    case 3:
                        tvFamily.setText("朋友");
                        break;
                    case 4:
                        tvFamily.setText("其他");
                        break;
                }
            }
        }
    }

    public void submit(String cityId, String communityId, String buildingId, String unitId, String hnId, String houseType) {

        // familyType is passed both as the second and as the last argument, the ninth argument is
        // an empty string, and the user id comes from SharedPrefHelper.
        getPresenter().insertfamily(SharedPrefHelper.getInstance().getUserId(),
                familyType,
                String.valueOf(cityId),
                communityId,
                buildingId,
                unitId,
                hnId,
                houseType,
                "",
                familyType);

    }

    @Override
    public void succ() {

        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.UPLOAD_FAMILY_ADDRESS));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only CHOOSE_ADDRESS events with a bundle are forwarded to the address view, and every
        // other code is ignored.
        boolean bl = event != null && event.getCode() == MessageEvent.CHOOSE_ADDRESS;
        if (bl && event.getBundle() != null) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                llAddress.setEvebusData(bundle);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
