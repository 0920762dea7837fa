/*
 * Fills the about screen with the app's label from its ApplicationInfo and the version name from
 * PackageManager.
 */
package com.zhy.user.ui.mine.other.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

/**
 * 关于我们 (MineFragment sends extra "co_type" "2"): the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_us);
        ((TextView) findViewById(R.id.tv_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The version row is written only when the package lookup succeeds. On
        // NameNotFoundException the stack trace is printed and tv_version keeps its layout text,
        // while the name row is already set.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
