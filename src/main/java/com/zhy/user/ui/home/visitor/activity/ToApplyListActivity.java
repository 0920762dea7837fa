/*
 * Hosts four visitor list pages in a ViewPager under a row of four radio buttons and keeps the two
 * in step. Each fragment is created with the same first argument "2" and a second argument from
 * "0" to "3", in the same order as the buttons. Swiping to a page checks the matching button, and
 * checking a button moves the pager. This works because initView replaces each button's id with
 * its position.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyFragmentStatePagerAdapter;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.visitor.fragment.VisitorListFragment;

import java.util.ArrayList;
import java.util.List;

public class ToApplyListActivity extends BaseActivity {

    private TitleBarView titlebarView;
    private RadioGroup radioGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private ViewPager viewpage;
    private List<Fragment> fragments;
    private MyFragmentStatePagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_visitor_toapply);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewpage = (ViewPager) findViewById(R.id.viewpage);
        rb1 = (RadioButton) findViewById(R.id.rb_1);
        // Ids are reset to 0 through 3 so the checkedId handed to onCheckedChanged equals the page
        // index that setCurrentItem expects; the layout ids are overwritten, so these buttons no
        // longer answer to R.id.rb_1 to rb_4.
        rb1.setId(0);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb2.setId(1);
        rb3 = (RadioButton) findViewById(R.id.rb_3);
        rb3.setId(2);
        rb4 = (RadioButton) findViewById(R.id.rb_4);
        rb4.setId(3);
        initData();
    }

    public void initData() {
        fragments = new ArrayList<>();
        // The order of this list sets the page order: page i is the fragment built with second
        // argument "i".
        fragments.add(VisitorListFragment.getInstance("2", "0"));
        fragments.add(VisitorListFragment.getInstance("2", "1"));
        fragments.add(VisitorListFragment.getInstance("2", "2"));
        fragments.add(VisitorListFragment.getInstance("2", "3"));
        // The adapter is built with the complete list before it is attached, and refreshData is
        // called again further down after the page listener is set.
        mAdapter = new MyFragmentStatePagerAdapter(getActivity(), fragments, getSupportFragmentManager());
        viewpage.setAdapter(mAdapter);
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks only the child at the selected position and unchecks the rest, which
                // assumes the group's children are exactly the four radio buttons in page order;
                // checking it also fires the group listener, which sets the pager to the page it
                // is already on.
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
        // Attached only after the first button has been checked, so that initial check does not
        // call setCurrentItem.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                viewpage.setCurrentItem(checkedId);
            }
        });
    }

}
