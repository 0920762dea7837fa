/*
 * Parking screen with two tabs built at runtime as radio buttons, an underline that slides under
 * the checked tab, and a container fl_layout that swaps between an AppointmentParkFragment and a
 * MyStallFragment. initView runs in a fixed order: it sizes the underline, builds and checks the
 * tabs, attaches the check listener, adds the first fragment and asks the presenter for the user's
 * orders. A tab change goes from the listener to animation, which moves the underline and calls
 * setCurrentPage to hide the current fragment and add or show the other. setData offers a jump to
 * an order screen when the ParkOrderBean reports an unpaid order.
 */
package com.zhy.user.ui.home.park;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.ui.home.park.activity.ClearingOrderActivity;
import com.zhy.user.ui.home.park.activity.MyCarActivity;
import com.zhy.user.ui.home.park.activity.ParkOrderActivity;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;
import com.zhy.user.ui.home.park.fragment.AppointmentParkFragment;
import com.zhy.user.ui.home.park.fragment.MyStallFragment;
import com.zhy.user.ui.home.park.presenter.ParkPresenter;
import com.zhy.user.ui.home.park.view.ParkView;

/**
 * 泊车
 */

public class ParkActivity extends MvpSimpleActivity<ParkView, ParkPresenter> implements ParkView {

    private RadioGroup radioGroup;
    private ImageView iv_lines;
    /**
     * Left edge, in pixels, of the tab the underline last moved to. The next slide starts from
     * here.
     */
    private int tageDistance = 0;
    /**
     * Half the screen width in pixels. Each of the two tabs gets this width.
     */
    private float initWidth;
    /**
     * Index of the checked tab, which is also the child index and view id of its radio button.
     */
    private int currentPage;
    public double latitude, longitude;
    public FragmentManager manager;
    private AppointmentParkFragment frag1;
    private MyStallFragment frag2;
    private Fragment currFrag;
    private TitleBarView titlebarView;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park);
        initView();
    }

    @Override
    public ParkPresenter createPresenter() {
        return new ParkPresenter();
    }

    public void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        iv_lines = (ImageView) findViewById(R.id.iv_lines);
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(ParkActivity.this, MyCarActivity.class);
            }
        });
        // setShowTitle must run before initData, because the tab buttons take their width from
        // initWidth.
        setShowTitle();
        initData();
        // The listener is attached after initData checks the first tab, so that initial check
        // starts no animation and no fragment switch. initFragment adds the first fragment
        // instead.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                animation(checkedId);
            }
        });
        initFragment();
        getPresenter().orderByme(SharedPrefHelper.getInstance().getUserId());
    }

    private void setShowTitle() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division happens before widening to float, so on a 1081-pixel-wide screen
        // initWidth is 540.
        initWidth = dm.widthPixels / 2;
        RelativeLayout.LayoutParams cursor_Params = (RelativeLayout.LayoutParams) iv_lines.getLayoutParams();
        int width = DensityUtil.dip2px(this, 60);
        // Centres the underline within one tab. On a 1080-pixel screen where 60dp is 180 pixels,
        // the margin is (540 - 180) / 2 = 180.
        float margin = (initWidth - width) / 2;
        cursor_Params.width = width;
        cursor_Params.leftMargin = (int) margin;
        cursor_Params.rightMargin = (int) margin;
        iv_lines.setLayoutParams(cursor_Params);
    }

    public void animation(int checkedId) {
        // checkedId is used as a child index, which works because initTitls sets each button's id
        // to its position.
        if (radioGroup.getChildAt(checkedId) != null) {
            // Slides from the previous tab's left edge to the new one's. fillAfter keeps the
            // underline drawn at the end point, because the animation does not move the view's
            // layout.
            TranslateAnimation animation = new TranslateAnimation(
                    tageDistance, ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft(), 0.0f, 0.0f);// 显示动画

            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);// 动画时间
            animation.setFillAfter(true);
            iv_lines.startAnimation(animation);
            setCurrentPage(checkedId);
            tageDistance = ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft();
            currentPage = checkedId;
        }
    }

    public void initData() {
        titles = new String[2];
        titles[0] = "我要停车";
        titles[1] = "我的车位";
        initTitls(titles);
    }

    private void initTitls(String[] tabTitles) {
        // Clearing first lets the tabs be rebuilt without duplicates. After the loop, the button
        // at currentPage (0 at start) is checked.
        radioGroup.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_radio_blue, null);
            rb.setId(i);
            rb.setText(tabTitles[i]);
            // The width of initWidth splits the row into two equal tabs.
            rb.setLayoutParams(new RelativeLayout.LayoutParams((int) initWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            radioGroup.addView(rb);
        }
        ((RadioButton) radioGroup.getChildAt(currentPage)).setChecked(true);
    }


    public void initFragment() {
        manager = getSupportFragmentManager();
        frag1 = new AppointmentParkFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        // After the activity is recreated, the fragment manager may already hold fragments
        // restored into fl_layout. Removing them in the same transaction leaves only the new frag1
        // in the container.
        for (Fragment restored : manager.getFragments()) {
            if (restored.getId() == R.id.fl_layout) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_layout, frag1).commit();
        currFrag = frag1;
    }

    /**
     * Each fragment is created on first visit and kept afterwards, so a tab's fragment keeps its
     * state while hidden. Indexes other than 0 and 1 do nothing.
     */
    public void setCurrentPage(int index) {
        switch (index) {
            case 0:
                if (frag1 == null) {
                    frag1 = new AppointmentParkFragment();
                }
                switchContent(currFrag, frag1);
                break;
            case 1:
                if (frag2 == null) {
                    frag2 = new MyStallFragment();
                }
                switchContent(currFrag, frag2);
                break;
        }
    }

    public void switchContent(Fragment from, Fragment to) {
        // Selecting the fragment already shown does nothing. The target is added the first time
        // and only shown later, and the previous fragment is hidden rather than removed.
        if (currFrag != to) {
            currFrag = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_layout, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    public void setData(final ParkOrderBean bean) {
        if (bean == null) {
            return;
        }
        // Only a nopay value of "y" prompts the user. Any other value, or a null bean, leaves the
        // screen as it is.
        if ("y".equals(bean.getNopay())) {
            HintDialog hintDialog = new HintDialog(this, "您有未完成的订单", new HintDialog.OnCallback() {
                @Override
                public void callback() {
                    // Status "1" or "3" opens ParkOrderActivity and status "5" opens
                    // ClearingOrderActivity, each with the order's po_id, and this activity
                    // finishes. For any other status, confirming the dialog does nothing more.
                    if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("po_id", bean.getPoId());
                        UIManager.turnToAct(ParkActivity.this, ParkOrderActivity.class, bundle);
                        finish();
                    } else if ("5".equals(bean.getStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("po_id", bean.getPoId());
                        UIManager.turnToAct(ParkActivity.this, ClearingOrderActivity.class, bundle);
                        finish();
                    }

                }
            });
            hintDialog.show();
        }
    }
}
