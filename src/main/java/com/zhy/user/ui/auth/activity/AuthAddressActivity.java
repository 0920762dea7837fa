/*
 * Shows the house chosen in earlier steps of an address-verification flow and lets the user go to
 * phone verification or submit an identity-card photo for it. initView reads the location beans
 * and mode strings from the intent, shows the matching panel and asks OwnerPresenter for the house
 * details, which return through houseDetail. A photo picked through PictureSelector arrives in
 * onActivityResult and is kept in hasChoosePic, which submission needs together with hourseBean.
 * After bill reports success, the screen refreshes the stored auth status, registers a JPush alias
 * and tags, and logs in to the Hyphenate chat client, whose result moves on to SubReViewAct.
 */
package com.zhy.user.ui.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.bean.HouseDetailResponse;
import com.zhy.user.ui.auth.bean.MineCommunityResponse;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;
import com.zhy.user.ui.auth.presenter.OwnerPresenter;
import com.zhy.user.ui.auth.view.OwnerView;
import com.zhy.user.ui.login.bean.UserResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own OwnerView, so presenter results land in the callback methods below; owner and
 * mineCommunity are left empty here.
 */
public class AuthAddressActivity extends MvpSimpleActivity<OwnerView, OwnerPresenter> implements View.OnClickListener, OwnerView {


    private Button submit_btn;

    /**
     * Location choices passed in from the previous screen; any may be null when the bundle lacks
     * it. hourseBean gates the detail request, both navigation rows and submission.
     */
    public CityBean cityBean;
    public CommunityBean communityBean;
    public BuidingBean buildingBean;
    public UnitBean unitBean;
    public RoadBean roadBean;
    public HourseBean hourseBean;

    public TextView address_tv;
    public TextView name_tv;
    public TextView phone_tv;
    public TextView house_tv;
    public ImageView l_auth_cardImg;
    /**
     * Compressed local path of the picked photo; it stays null until onActivityResult receives a
     * non-empty selection, and submission is skipped while it is null.
     */
    private String hasChoosePic;
    public RelativeLayout rl_auth_img;
    public RelativeLayout rl;

    /**
     * Mode strings read from the intent. type "0" selects the phone panel, housrType "2" selects
     * the city-and-road address text, and peopletype is passed through unchanged to the bill
     * request.
     */
    public String type;
    private String housrType;
    private String peopletype;

    /**
     * Created on first use in showSelectPic and reused for later taps.
     */
    private SelectDialog dialog;
    public LinearLayout photo_auto_ll;
    public LinearLayout phone_auto_ll;
    public LinearLayout into_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_certified_address);
        initView();
    }

    private void initView() {

        // Without extras every field stays null, so type is not "0", the photo panel is shown and
        // no detail request is made.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            peopletype = bundle.getString("peopletype");
            type = bundle.getString("type");
            housrType = bundle.getString("housrType");

            cityBean = (CityBean) bundle.getSerializable("cityBean");
            communityBean = (CommunityBean) bundle.getSerializable("communityBean");
            buildingBean = (BuidingBean) bundle.getSerializable("buildingBean");
            unitBean = (UnitBean) bundle.getSerializable("unitBean");
            roadBean = (RoadBean) bundle.getSerializable("roadBean");
            hourseBean = (HourseBean) bundle.getSerializable("hourseBean");

        }
        phone_auto_ll = (LinearLayout) findViewById(R.id.phone_auto_ll);
        photo_auto_ll = (LinearLayout) findViewById(R.id.photo_auto_ll);
        into_ll = (LinearLayout) findViewById(R.id.into_ll);

        house_tv = (TextView) findViewById(R.id.house_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        address_tv = (TextView) findViewById(R.id.address_tv);
        l_auth_cardImg = (ImageView) findViewById(R.id.l_auth_cardImg);
        rl_auth_img = (RelativeLayout) findViewById(R.id.rl_auth_img);
        rl = (RelativeLayout) findViewById(R.id.rl);
        submit_btn = (Button) findViewById(R.id.submit_btn);


        into_ll.setOnClickListener(this);
        rl_auth_img.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        rl.setOnClickListener(this);

        // Only one of the two panels is visible at a time; the submit button belongs to the photo
        // path, so it is hidden in phone mode.
        if ("0".equals(type)) {
            phone_auto_ll.setVisibility(View.VISIBLE);
            photo_auto_ll.setVisibility(View.GONE);
            submit_btn.setVisibility(View.GONE);
        } else {
            phone_auto_ll.setVisibility(View.GONE);
            photo_auto_ll.setVisibility(View.VISIBLE);
            submit_btn.setVisibility(View.VISIBLE);
        }
        if (hourseBean != null) {
            // The result arrives asynchronously in houseDetail, which fills the address, name and
            // phone views.
            getPresenter().houseDetail(hourseBean.getHnId());
        }


    }

    @Override
    public OwnerPresenter createPresenter() {
        return new OwnerPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Both the house and a picked photo are required; otherwise the tap does nothing
                // and no message is shown. The single path is wrapped in a list because the
                // presenter's bill takes a list of pictures.
                if (hourseBean != null && hasChoosePic != null) {
                    List<String> picList = new ArrayList<>();
                    picList.add(hasChoosePic);
                    getPresenter().bill(SharedPrefHelper.getInstance().getUserId(), peopletype, hourseBean.getHnId(), picList);
                }
                break;
            // The rl row and the into_ll row lead to the same place: PhoneAutoActivity with the
            // house id under "hnId".
            case R.id.rl:
                if (hourseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hnId", hourseBean.getHnId());
                    UIManager.turnToAct(this, PhoneAutoActivity.class, bundle);
                }
                break;
            case R.id.into_ll:
                if (hourseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hnId", hourseBean.getHnId());
                    UIManager.turnToAct(this, PhoneAutoActivity.class, bundle);
                }
                break;
            case R.id.rl_auth_img:
                showSelectPic();
                break;
            default:
                break;
        }
    }

    /**
     * 身份证照片
     */
    public void showSelectPic() {
        if (dialog == null) {
            dialog = new SelectDialog(this, new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item 0 opens the camera, any other item opens the gallery limited to one
                    // image. Both ask for compression, which is why the result is read as the
                    // compressed path.
                    if (position == 0) {
                        PictureSelector.create(AuthAddressActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(AuthAddressActivity.this)
                                .openGallery(PictureMimeType.ofImage())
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery both use CHOOSE_REQUEST, so this one branch handles either source. A
        // null intent leaves the previous photo and button style unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first item is used, since the gallery is limited to one image and
                    // the camera returns one. The blue background marks the button as ready to
                    // submit.
                    hasChoosePic = selectList.get(0).getCompressPath();
                    l_auth_cardImg.setVisibility(View.VISIBLE);
                    submit_btn.setBackgroundResource(R.drawable.bg_frame_solid_blue);
                    GlideUtils.load(this, hasChoosePic, l_auth_cardImg);
                } else {
                    l_auth_cardImg.setVisibility(View.GONE);
                    submit_btn.setBackgroundResource(R.drawable.yuanjiaobg_gray);
                }
            }
        }
    }

    @Override
    public void owner(BaseResponse registerResponse) {

    }

    @Override
    public void bill(BaseResponse registerResponse) {

        // Runs after a successful submission. The event makes MyCommunityActivity reload its list,
        // and myDetails refreshes the stored auth status from the server's user record.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_COMMUNIT));
        getPresenter().myDetails(SharedPrefHelper.getInstance().getUserId());

        // The stored user name serves as both the JPush alias and its single tag; an empty name
        // skips registration. The outcome is only logged in mAliasCallback.
        if (StringUtil.isNotNull(SharedPrefHelper.getInstance().getUserName())) {
            Set<String> tagSet = new HashSet<String>();
            tagSet.add(SharedPrefHelper.getInstance().getUserName());
            JPushInterface.setAliasAndTags(getApplicationContext(),
                    SharedPrefHelper.getInstance().getUserName(), tagSet, mAliasCallback);
        }
        // Chat login uses the stored financial number as the account name. Its callback, not this
        // method, moves on to SubReViewAct.
        loginEM(SharedPrefHelper.getInstance().getfinancialnumber(), "123456");

    }


    /**
     * 设置JPush别名的回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
            LogUtil.log(logs);
        }
    };

    @Override
    public void mineCommunity(MineCommunityResponse response) {

    }

    @Override
    public void myDetails(UserResponse userResponse) {
        // Auth status becomes true only when the user record exists and its type is non-empty; a
        // null user or an empty type clears it.
        if (userResponse.getUser() != null && !TextUtils.isEmpty(userResponse.getUser().getType())) {
            SharedPrefHelper.getInstance().setAuthStatus(true);
        } else {
            SharedPrefHelper.getInstance().setAuthStatus(false);
        }
    }

    @Override
    public void houseDetail(HouseDetailResponse.UserBean bean) {
        if (bean != null) {
            // housrType "2" builds the address from cityBean and roadBean and shows the house id.
            // Other types use the community name and the address returned by the server. Each
            // branch reads beans passed in the intent, so the beans for the chosen type must have
            // been supplied.
            if ("2".equals(housrType)) {
                String cityName = cityBean.getCityName();
                String roadName = roadBean.getRoadName();

                address_tv.setText(cityName + " " + roadName);
                house_tv.setText("房间号" + hourseBean.getHnId());
            } else {
                address_tv.setText(communityBean.getCommunityName() == null ?
                        "" : communityBean.getCommunityName());
                house_tv.setText(bean.getAddress() == null ? "" : bean.getAddress());
            }
            // Only the first character of the registered name is kept, followed by "***"; an empty
            // name clears the view.
            if (StringUtil.isNotNull(bean.getRegisterName())) {
                name_tv.setText(String.format("%s***",
                        bean.getRegisterName().substring(0, 1)));
            } else {
                name_tv.setText("");
            }
            // The phone keeps its first three characters and everything from index 7 on. For
            // example, "12345678901" becomes "123****8901". The value is expected to have at least
            // seven characters.
            if (StringUtil.isNotNull(bean.getPhone())) {
                phone_tv.setText(String.format("%s****%s",
                        bean.getPhone().substring(0, 3),
                        bean.getPhone().substring(7, bean.getPhone().length())));
            } else {
                phone_tv.setText("");
            }
        }
    }

    @Override
    public void saveInfo(UserResponse mResponse) {
        // Stores the user id and the token only when each is present, so a partial response leaves
        // the other stored value as it was.
        if (mResponse != null) {
            if (mResponse.getUser() != null) {
                SharedPrefHelper.getInstance().setUserId(mResponse.getUser().getUserId());
            }
            if (mResponse.getToken() != null) {
                SharedPrefHelper.getInstance().setToken(mResponse.getToken());
            }
        }
    }

    /**
     * 环信登录
     */
    public void loginEM(String userName, String password) {

        // The error path posts its toast through runOnUiThread.
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // On success the chat client loads groups and conversations, auto-login is
                // enabled, and the flow continues to SubReViewAct and closes this screen.
                dismissProgressDialog();
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                SoftApplication.softApplication.setHXAutoLogin(true);
                UIManager.turnToAct(AuthAddressActivity.this, SubReViewAct.class);
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                LogUtils.d("登录错误：code--" + code + "--message--" + message);
                // Code 200 is handled like success: it continues to SubReViewAct and finishes this
                // screen. Code 202 shows the wrong-credentials toast; other codes are only logged.
                if (code == 200) {
                    SoftApplication.softApplication.setHXAutoLogin(true);
                    UIManager.turnToAct(AuthAddressActivity.this, SubReViewAct.class);
                    finish();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 202) {
                            showToast("账号密码错误");
                        }
                    }
                });
            }
        });
    }

}
