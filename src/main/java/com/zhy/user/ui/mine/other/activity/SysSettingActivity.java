/*
 * Settings screen that shows the app version, the current cache size and a service number, and
 * routes taps to password change, dialing, cache clearing or logout. initView fills the rows once,
 * on creation. Clearing the cache is confirmed through a dialog; it then deletes app data
 * directories and refreshes the size row a second later. Logout blanks the push alias and the
 * stored user fields listed below before the chat client logs out. After that the login screen is
 * opened and the activities tracked by AppManager are finished.
 */
package com.zhy.user.ui.mine.other.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.AppManager;
import com.zhy.user.framework.utils.DataClearUtils;
import com.zhy.user.framework.widget.ShowInfoView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.ui.login.activity.LoginActivity;

/**
 * 系统设置
 */

public class SysSettingActivity extends BaseActivity implements View.OnClickListener {
    private ShowInfoView sv_changePwd;
    private ShowInfoView sv_clearCache;
    private ShowInfoView sv_version;
    private ShowInfoView sv_aboutUs;
    private ShowInfoView sv_feedbook;
    private ShowInfoView sv_service_phone;
    private ShowInfoView sv_account;
    private TitleBarView titlebar_view;
    private Button bt_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_sys_setting);
        initView();
    }

    private void initView() {
        sv_changePwd = (ShowInfoView) findViewById(R.id.sv_changePwd);
        sv_clearCache = (ShowInfoView) findViewById(R.id.sv_clearCache);
        sv_version = (ShowInfoView) findViewById(R.id.sv_version);
        sv_aboutUs = (ShowInfoView) findViewById(R.id.sv_aboutUs);
        sv_feedbook = (ShowInfoView) findViewById(R.id.sv_feedbook);
        sv_service_phone = (ShowInfoView) findViewById(R.id.sv_service_phone);
        sv_account = (ShowInfoView) findViewById(R.id.sv_account);
        bt_logout = (Button) findViewById(R.id.bt_logout);
        sv_changePwd.setOnClickListener(this);
        sv_clearCache.setOnClickListener(this);
        sv_version.setOnClickListener(this);
        sv_aboutUs.setOnClickListener(this);
        sv_feedbook.setOnClickListener(this);
        sv_service_phone.setOnClickListener(this);
        bt_logout.setOnClickListener(this);
        sv_account.setOnClickListener(this);
        // The number shown here is the same literal that is dialed when the row is tapped, so both
        // must change together.
        sv_service_phone.setContent("4000000000");
        // The version and cache lookups can throw. Each one is wrapped separately, so a failure in
        // one still leaves the other row filled.
        try {
            sv_version.setContent(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sv_clearCache.setContent(DataClearUtils.getAllCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sv_account:
                UIManager.turnToAct(SysSettingActivity.this, UpdatePwdActivity.class);
                break;
            case R.id.sv_service_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
                break;
            case R.id.sv_clearCache:
                // Clearing runs only from the dialog's commit callback, so dismissing the dialog
                // leaves the data untouched.
                ContentDialog contentDialog = new ContentDialog(SysSettingActivity.this, "清除后本地数据将丢失,确定要清除吗?", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        doClearCache();
                    }
                });
                contentDialog.show();
                break;
            case R.id.bt_logout:
                // The push alias is blanked first. After that the stored profile fields are
                // overwritten with empty values or false, and only then does the chat logout
                // start.
                JPushInterface.setAlias(getApplicationContext(), "", null);

                //用户ID
                SharedPrefHelper.getInstance().setUserId("");
                //用户密码
                SharedPrefHelper.getInstance().setUserPwd("");
                //用户头像
                SharedPrefHelper.getInstance().setAvatar("");
                //用户名称
                SharedPrefHelper.getInstance().setUserName("");
                // 现金
                SharedPrefHelper.getInstance().setMoney("");
                // 金币
                SharedPrefHelper.getInstance().setGold("");
                // 认证状态
                SharedPrefHelper.getInstance().setAuthStatus(false);
                // 交易密码
                SharedPrefHelper.getInstance().settradePassword("");
                // 二维码
                SharedPrefHelper.getInstance().setQrcode("");
                // 邀请码
                SharedPrefHelper.getInstance().setInvitationCode("");
                // 理财账号
                SharedPrefHelper.getInstance().setfinancialnumber("");
                //用户地址
                SharedPrefHelper.getInstance().setAddress("");
                //设置别名
                SharedPrefHelper.getInstance().setAlias("");

                // Navigation happens inside logout's callback, not here, so this screen stays open
                // until the chat client answers.
                logout();
                break;
        }
    }

    /**
     * Deletes the app's data directory, the WebView cache under it and an external bitmap cache,
     * then schedules a refresh of the size row.
     */
    private void doClearCache() {
        DataClearUtils.cleanApplicationData(this, "/data/data/" + getPackageName());
        DataClearUtils.cleanApplicationData(this, "/data/data/" + getPackageName() + "/cache/webviewCacheChromium");
        DataClearUtils.cleanCustomCache("/mnt/sdcard/android/data/" + getPackageName() + "/cache/xBitmapCache");
        // new Handler() binds to the looper of the calling thread. The size is read again 1000 ms
        // later, and any exception during that read is printed and leaves the old text in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sv_clearCache.setContent(DataClearUtils.getAllCacheSize(SysSettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    /**
     * Failure is routed to onSuccess, so the login screen opens and all tracked activities are
     * finished whether or not the chat logout succeeds. Progress reports are ignored.
     */
    public void logout() {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                UIManager.turnToAct(SysSettingActivity.this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                onSuccess();
            }
        });
    }

    /**
     * getPackageInfo throws a checked exception when the package name is not found, which is why
     * callers wrap this in try/catch.
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // 获取当前应用的包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

}
