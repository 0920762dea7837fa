/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, phone and service address.
 * onCreate registers with EventBus and asks the presenter for the details, which come back through
 * setData. Taps open a picture picker, a sex dialog, or child screens. Name, phone and picture
 * results return through onActivityResult and become presenter upload or update calls. The
 * presenter's uploadAvatar and updateUserInfo callbacks then refresh the rows and the stored
 * preferences. An address-added event reloads everything.
 */
package com.zhy.user.ui.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import chat.icloudsoft.userwebchatlib.utils.TextUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.ShowInfoView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.login.bean.UserInfo;
import com.zhy.user.ui.mine.info.activity.FillNameActivity;
import com.zhy.user.ui.mine.info.activity.FillPhoneActivity;
import com.zhy.user.ui.mine.info.bean.MyInfoResponse;
import com.zhy.user.ui.mine.info.presenter.MyInfoPresenter;
import com.zhy.user.ui.mine.info.view.MyInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoActivity extends MvpSimpleActivity<MyInfoView, MyInfoPresenter> implements MyInfoView, View.OnClickListener {

    private TitleBarView titlebarView;
    private CircleImageView ivAvatar;
    private RelativeLayout rlAvatar;
    private ShowInfoView svNice;
    private ShowInfoView svSex;
    private ShowInfoView svPhone;
    private ShowInfoView svAddress;
    /**
     * Holds the compressed path of the most recently picked image.
     */
    public String hasChoosePic;
    /**
     * Both dialogs are built on first use and then reused.
     */
    private SelectDialog picDialog;
    private SelectDialog sexDialog;

    /**
     * Current sex code, set by setData or by a successful update. The sex dialog compares against
     * it to skip requests that would change nothing.
     */
    private String mSax;
    /**
     * The last address received in setData, passed on to the address screen. It stays null until
     * the details include an address.
     */
    private AddressEntityBean addressEntityBean;
    /**
     * These must stay distinct from each other and from the picture picker's request code (188),
     * since onActivityResult dispatches on them.
     */
    private static int REQUEST_CODE_NAME = 1001;
    private static int REQUEST_CODE_PHONE = 1002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_myinfo);
        // Registered here and unregistered in onDestroy, so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        rlAvatar = (RelativeLayout) findViewById(R.id.rl_avatar);
        rlAvatar.setOnClickListener(this);

        svNice = (ShowInfoView) findViewById(R.id.sv_nice);
        svNice.setOnClickListener(this);
        svSex = (ShowInfoView) findViewById(R.id.sv_sex);
        svSex.setOnClickListener(this);
        svPhone = (ShowInfoView) findViewById(R.id.sv_phone);
        svPhone.setOnClickListener(this);
        svAddress = (ShowInfoView) findViewById(R.id.sv_address);
        svAddress.setOnClickListener(this);
        // The details are requested only after every row is bound, because setData writes into
        // these views.
        getUserData();
    }

    private void getUserData() {
        getPresenter().myDetails(SharedPrefHelper.getInstance().getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_avatar:
                showSelectPic();
                break;
            case R.id.sv_nice:
                Bundle bundle1 = new Bundle();
                // The edit screen receives the nickname currently shown, under the key "content".
                bundle1.putString("content", svNice.getContent());
                UIManager.turnToActForresult(this, FillNameActivity.class, REQUEST_CODE_NAME, bundle1);
                break;
            case R.id.sv_sex:
                showSelectSex();
                break;
            case R.id.sv_phone:
                Bundle bundle3 = new Bundle();
                bundle3.putString("content", svPhone.getContent());
                UIManager.turnToActForresult(this, FillPhoneActivity.class, REQUEST_CODE_PHONE, bundle3);
                break;
            case R.id.sv_address:
                // The address screen is opened without a request code. Its changes arrive instead
                // as the EVENT_ADD_SERVICEADDRESS_SUCCESS event handled below.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", addressEntityBean);
                bundle.putString("type", "0");
                UIManager.turnToAct(this, ServiceAddressActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    public void showSelectPic() {
        if (picDialog == null) {
            picDialog = new SelectDialog(this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 opens the camera, and any other position opens the gallery in
                    // single-selection mode. Both compress the image and return under
                    // CHOOSE_REQUEST.
                    if (position == 0) {
                        PictureSelector.create(MyInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(MyInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
        picDialog.show();
    }

    public void showSelectSex() {
        if (sexDialog == null) {
            // Position 0 sends sex code "1" and position 1 sends "2". Name, phone and the last
            // argument are passed as empty strings.
            sexDialog = new SelectDialog(this, new String[]{"男", "女"}, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        if (!"1".equals(mSax)) {
                            getPresenter().updateUserInfo(SharedPrefHelper.getInstance().getUserId(), "", "1", "","");
                        }
                    } else {
                        if (!"2".equals(mSax)) {
                            getPresenter().updateUserInfo(SharedPrefHelper.getInstance().getUserId(), "", "2", "","");
                        }
                    }
                }
            });
        }
        sexDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker returns nothing, is ignored. Otherwise the first
        // item's compressed path is shown at once and then uploaded as a one-element list.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                hasChoosePic = selectList.get(0).getCompressPath();
                GlideUtils.load(this, hasChoosePic, ivAvatar);
                List<String> picList = new ArrayList<>();
                picList.add(hasChoosePic);
                getPresenter().uploadAvatar(SharedPrefHelper.getInstance().getUserId(), picList);
            }
        } else if (requestCode == REQUEST_CODE_NAME && data != null) {
            // The child screen returns the new name under the extra "name". It is sent with every
            // other field left empty.
            String name = data.getStringExtra("name");
            getPresenter().updateUserInfo(SharedPrefHelper.getInstance().getUserId(), name, "", "","");
        } else if (requestCode == REQUEST_CODE_PHONE && data != null) {
            String phone = data.getStringExtra("phone");
            getPresenter().updateUserInfo(SharedPrefHelper.getInstance().getUserId(), "", "", phone,"");
        }
    }

    @Override
    public void setData(UserInfo bean, AddressEntityBean addressEntity) {
        if (bean != null) {
            GlideUtils.loadCricleAvatar(this, bean.getAvatar(), ivAvatar);
            // A missing username is shown as an empty string.
            svNice.setContent(TextUtil.isEmpty(bean.getUsername()) ? "" : bean.getUsername());
            mSax = bean.getSax();
            // Any value other than "1", including null, shows the female label.
            if ("1".equals(mSax)) {
                svSex.setContent("男");
            } else {
                svSex.setContent("女");
            }
            svPhone.setContent(TextUtil.isEmpty(bean.getPhone()) ? "" : bean.getPhone());
        }
        if (addressEntity != null) {
            addressEntityBean = addressEntity;
            // The two parts are joined with no separator, so "A" plus "B" shows as "AB".
            svAddress.setContent(addressEntity.getServiceAddress()+addressEntity.getDetailAddress());
        }
    }

    @Override
    public void uploadAvatar(MyInfoResponse response) {
        // Only the stored avatar URL changes here, because the view already shows the local image
        // chosen in onActivityResult.
        SharedPrefHelper.getInstance().setAvatar(response.url);
    }

    /**
     * Each non-empty argument updates its own row and shows its own toast, so a single call can
     * produce several toasts. Only the username is also saved to preferences.
     */
    @Override
    public void updateUserInfo(String username, String phone, String sex) {
        if (!TextUtil.isEmpty(username)) {
            SharedPrefHelper.getInstance().setUserName(username);
            showToast("修改昵称成功");
            svNice.setContent(username);
        }
        if (!TextUtil.isEmpty(phone)){
            showToast("修改电话成功");
            svPhone.setContent(phone);
        }
        if (!TextUtil.isEmpty(sex)) {
            showToast("修改性别成功");
            // Keeping mSax current lets the sex dialog skip a repeat of the same choice.
            mSax = sex;
            if ("1".equals(sex)) {
                svSex.setContent("男");
            } else {
                svSex.setContent("女");
            }
        }
    }

    /**
     * Delivered on the main thread, and only the address-added code reloads the details, which
     * refreshes the address row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case Constants.EVENT_ADD_SERVICEADDRESS_SUCCESS:
                getPresenter().myDetails(SharedPrefHelper.getInstance().getUserId());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
