/*
 * Settings screen for a single auto-door flag, built on the MVP base class with
 * DoorSettingPresenter. The caller passes communityId and the current autodoor value as intent
 * extras; the checkbox starts checked when autodoor is nonzero, and each toggle asks the presenter
 * to update the setting for the stored user id with 1 or 0. The updateAuto view callback records
 * the applied value, which back() compares with the starting value to decide whether to return it
 * as an activity result before finishing.
 */
package com.zhy.user.ui.home.door.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.door.presenter.DoorSettingPresenter;
import com.zhy.user.ui.home.door.view.DoorSettingView;

public class DoorSettingAct extends MvpSimpleActivity<DoorSettingView, DoorSettingPresenter> implements DoorSettingView, View.OnClickListener {

    private CheckBox network_cb;
    private TitleBarView titlebarView;
    private RelativeLayout rlCourse;
    public int autodoor;
    public String communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_doorsetting);
        initView();


    }

    private void initView() {
        communityId = getIntent().getStringExtra("communityId");
        // Defaults to 0, so a missing extra shows the checkbox unchecked.
        autodoor = getIntent().getIntExtra("autodoor", 0);
        titlebarView = findViewById(R.id.titlebar_view);
        network_cb = (CheckBox) findViewById(R.id.network_cb);
        rlCourse = findViewById(R.id.rl_course);
        rlCourse.setOnClickListener(this);

        titlebarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The initial state is applied before the listener is attached, so opening the screen
        // never triggers an update request.
        if (autodoor == 0) {
            network_cb.setChecked(false);
        } else {
            network_cb.setChecked(true);
        }
        network_cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked maps to 1 and unchecked to 0, matching the encoding of the incoming
                    // autodoor extra.
                    getPresenter().updateAuto(SharedPrefHelper.getInstance().getUserId(), 1);
                } else {
                    getPresenter().updateAuto(SharedPrefHelper.getInstance().getUserId(), 0);
                }
            }
        });

    }

    @Override
    public DoorSettingPresenter createPresenter() {
        return new DoorSettingPresenter();
    }

    /**
     * -1 means no update has been reported yet, in which case back() returns no result.
     */
    private int updatedoor = -1;

    @Override
    public void updateAuto(int door) {
        updatedoor = door;
    }

    @Override
    public void onBackPressed() {
        // back() sets any result and calls finish() before the superclass handler runs.
        back();
        super.onBackPressed();
    }

    // Returns the new auto-door setting to the caller only if it was changed
    public void back() {
        // Example: opened with autodoor 0, toggled on, update reported as 1; 1 differs from 0, so
        // RESULT_OK with autodoor 1 is returned, whereas toggling back to 0 before leaving returns
        // nothing.
        if (-1 != updatedoor && autodoor != updatedoor) {
            Intent intent = new Intent();
            intent.putExtra("autodoor", updatedoor);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_course:
                UIManager.turnToAct(this, CourseActivity.class);
                break;
            default:
                break;
        }

    }
}
