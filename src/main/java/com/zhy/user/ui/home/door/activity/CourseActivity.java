/*
 * Screen that inflates the door course layout and binds its title bar; it has no other input or
 * behaviour.
 */
package com.zhy.user.ui.home.door.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class CourseActivity extends BaseActivity {
    private TitleBarView titlebarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_door_course);
        initView();
    }

    private void initView() {
        titlebarView=findViewById(R.id.titlebar_view);
    }
}
