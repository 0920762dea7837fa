/*
 * Lists visitors on four swipeable pages, each a VisitorListFragment created with "1" and a
 * different second argument from "0" to "3". Pages and a row of four radio buttons are kept in
 * step both ways: swiping checks the matching button, and checking a button moves to its page. The
 * title bar's right button opens the visitor search screen.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyFragmentStatePagerAdapter;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.visitor.fragment.VisitorListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的访客列表
 */

public class VisitorListActivity extends BaseActivity {
    private TitleBarView titlebarView;
    private RadioGroup radioGroup;
    private ViewPager viewpage;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;

    private MyFragmentStatePagerAdapter mAdapter;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_door_visitor_list);
        initView();

    }

    /**
     * Views are bound before initData runs, because initData attaches the pager adapter and
     * listeners to them.
     */
    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewpage = (ViewPager) findViewById(R.id.viewpage);
        rb1 = (RadioButton) findViewById(R.id.rb_1);
        // The buttons' ids are overwritten with 0 to 3, so the checked id received in
        // onCheckedChanged is also the page index. Reordering or adding buttons without matching
        // fragments breaks that mapping.
        rb1.setId(0);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb2.setId(1);
        rb3 = (RadioButton) findViewById(R.id.rb_3);
        rb3.setId(2);
        rb4 = (RadioButton) findViewById(R.id.rb_4);
        rb4.setId(3);
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(VisitorListActivity.this, SearchVisirtorActivity.class);
            }
        });
        initData();
    }

    public void initData() {
        fragments = new ArrayList<>();
        // List order is page order and must match the radio button order; only the second argument
        // differs between pages.
        fragments.add(VisitorListFragment.getInstance("1", "0"));
        fragments.add(VisitorListFragment.getInstance("1", "1"));
        fragments.add(VisitorListFragment.getInstance("1", "2"));
        fragments.add(VisitorListFragment.getInstance("1", "3"));
        mAdapter = new MyFragmentStatePagerAdapter(getActivity(), fragments, getSupportFragmentManager());
        viewpage.setAdapter(mAdapter);
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the button at the selected index and unchecks the rest; this relies on
                // every child of radioGroup being a RadioButton, in page order.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if (i == position) {
                        ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
                    } else {
                        ((RadioButton) radioGroup.getChildAt(i)).setChecked(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAdapter.refreshData(fragments);

        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        // Attached after the first button is checked, so that initial check does not trigger a
        // page change. When a swipe checks a button, this listener runs again and calls
        // setCurrentItem with the page already selected.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                viewpage.setCurrentItem(i);
            }
        });
    }

}
