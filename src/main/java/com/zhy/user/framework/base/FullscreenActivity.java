package com.zhy.user.framework.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zhy.user.framework.utils.AppManager;

/**
 * Touches neither content nor decor, so subclasses can still request window features after
 * super.onCreate.
 */
public class FullscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
