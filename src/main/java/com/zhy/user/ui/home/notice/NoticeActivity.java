/*
 * Shows a two-tab screen with notices and adverts, using a RadioGroup as the tab bar, a sliding
 * underline image and a ViewPager of fragments. initView first sizes the underline to half the
 * screen width, then builds the tabs and pager, and last attaches the tab listener. Tapping a tab
 * calls animation, which slides the line and switches the page. Swiping the pager checks the
 * matching radio button, which runs animation in turn. tageDistance and currentPage carry the
 * line's last offset and the selected tab between these calls.
 */
package com.zhy.user.ui.home.notice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyFragmentStatePagerAdapter;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.ui.home.notice.fragment.AdvertiseFragment;
import com.zhy.user.ui.home.notice.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页公告广告
 */
public class NoticeActivity extends BaseActivity {
    private ImageView icBack;
    private ImageView ivSearch;
    private EditText etSearch;
    private RelativeLayout rlSearch;
    private LinearLayout llHead;
    private RadioGroup radioGroup;
    private ImageView ivLines;
    private ViewPager viewpage;
    private String[] titles;
    private List<Fragment> fragments;
    private MyFragmentStatePagerAdapter mAdapter;
    /**
     * Index of the selected tab; starting at 0 makes initTitls check the first tab.
     */
    private int currentPage;
    /**
     * Half the screen width in pixels: both the width of each tab and the slot the line is centred
     * in.
     */
    private float initWidth;
    /**
     * Horizontal offset the line was last animated to; each new animation starts from here.
     */
    private int tageDistance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notice);
        initView();
    }

    public void initView() {
        icBack = (ImageView) findViewById(R.id.ic_back);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        llHead = (LinearLayout) findViewById(R.id.ll_head);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        ivLines = (ImageView) findViewById(R.id.iv_lines);
        viewpage = (ViewPager) findViewById(R.id.viewpage);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setShowTitle must run before initData because initTitls sizes each tab with initWidth,
        // which would still be 0 otherwise.
        setShowTitle();
        initData();
        // Attached after initData, so the tab checked inside initTitls does not start an
        // animation.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                animation(checkedId);
            }
        });
    }

    /**
     * 设置指示器
     */
    private void setShowTitle() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The integer division runs before conversion to float; a 1080 px wide screen gives 540.
        initWidth = dm.widthPixels / 2;
        RelativeLayout.LayoutParams cursor_Params = (RelativeLayout.LayoutParams) ivLines.getLayoutParams();
        int width = DensityUtil.dip2px(getActivity(), 50);
        // Centres the line in its half. With 540 and a 50dp width of 150 px, the margin is (540 -
        // 150) / 2 = 195.
        float margin = (initWidth - width) / 2;
        cursor_Params.width = width;// 初始化光标
        cursor_Params.leftMargin = (int) margin;
        cursor_Params.rightMargin = (int) margin;
        ivLines.setLayoutParams(cursor_Params);
    }

    /**
     * 滑动
     */
    public void animation(int checkedId) {
        // checkedId is used as a child index, which works because initTitls gives each button its
        // index as id. An id with no such child is ignored.
        if (radioGroup.getChildAt(checkedId) != null) {
            // Moves from the last offset to the chosen button's left edge. Tabs are equal width,
            // so adding this to the fixed margin keeps the line centred; for the second tab on a
            // 1080 px screen it runs 0 to 540.
            TranslateAnimation animation = new TranslateAnimation(tageDistance, ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft(), 0f, 0f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);
            // The animation does not move the view's layout, so fillAfter is what keeps the line
            // under the chosen tab once it ends.
            animation.setFillAfter(true);
            ivLines.startAnimation(animation);
            viewpage.setCurrentItem(checkedId);
            tageDistance = ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft();
            currentPage = checkedId;
        }
    }

    /**
     * Tab i opens fragment i, so titles and fragments must be filled in the same order.
     */
    public void initData() {
        titles = new String[2];
        fragments = new ArrayList<>();
        titles[0] = "公告";
        fragments.add(new NoticeFragment());
        titles[1] = "广告";
        fragments.add(new AdvertiseFragment());
        initTitls(titles);
        initViewpage();
    }

    public void initViewpage() {
        mAdapter = new MyFragmentStatePagerAdapter(getActivity(), fragments, getSupportFragmentManager());
        viewpage.setAdapter(mAdapter);
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the RadioGroup listener, which calls animation, so
                // swiping also moves the line.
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
    }

    /**
     * 初始化title
     *
     * @param tabTitles
     */
    private void initTitls(String[] tabTitles) {
        // Clears old buttons so a repeated call does not duplicate tabs.
        radioGroup.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_white, null);

            // Ids 0..n-1 are what animation uses as child indexes.
            rb.setId(i);
            rb.setText(tabTitles[i]);
            // Each tab is initWidth wide, so the two tabs together span the screen.
            rb.setLayoutParams(new RelativeLayout.LayoutParams((int) initWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            radioGroup.addView(rb);
        }
        ((RadioButton) radioGroup.getChildAt(currentPage)).setChecked(true);
    }

}
