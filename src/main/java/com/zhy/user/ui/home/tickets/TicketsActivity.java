/*
 * Hosts two ticket pages in R.id.layout_frag and toggles between them from the title bar's right
 * button. initView calls initFragment first, which sets manager and currFrag and shows frag1;
 * switchContent relies on both being set. Each tap calls setCurrentPage, which creates the target
 * fragment on first use. switchContent then hides the current page and adds or shows the other, so
 * after the first switch both pages stay attached and keep their state.
 */
package com.zhy.user.ui.home.tickets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.tickets.fragment.AirTicketFragment;

public class TicketsActivity extends BaseActivity  {

    private TitleBarView titlebarView;//标题栏

    private AirTicketFragment frag1;
    private AirTicketFragment frag2;
    /**
     * The page now shown. Each tap compares it with frag2 to pick the direction, and only
     * initFragment and switchContent assign it.
     */
    private Fragment currFrag;
    private FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tickets);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        initFragment();

        //设置titlebarView 那边按钮点击事件
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap finds currFrag == frag1 and takes the else branch, which
                // creates frag2 and adds it. The next tap finds frag2, so frag1, already added, is
                // shown again.
                if(currFrag == frag2){
                    titlebarView.setTitleName("机票");
                    titlebarView.setRightText("火车票");

                    setCurrentPage(0);
                }else{
                    setCurrentPage(1);
                    titlebarView.setTitleName("火车票");
                    titlebarView.setRightText("机票");
                }
            }
        });
    }

    public void initFragment() {
        manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // After the activity is recreated, the manager may already hold restored fragments in this
        // container. Removing them in the same transaction keeps them from stacking under the
        // fresh frag1.
        for (Fragment restored : manager.getFragments()) {
            if (restored.getId() == R.id.layout_frag) {
                ft.remove(restored);
            }
        }
        frag1 = new AirTicketFragment();
        ft.add(R.id.layout_frag, frag1).commit();
        currFrag = frag1;
    }

    public void setCurrentPage(int pos) {
        switch (pos) {
            case 0:
                if (frag1 == null) {
                    frag1 = new AirTicketFragment();
                }
                switchContent(currFrag, frag1);
                break;
            case 1:
                if (frag2 == null) {
                    frag2 = new AirTicketFragment();
                }
                switchContent(currFrag, frag2);
                break;
        }
    }

    public void switchContent(Fragment from, Fragment to) {
        // Switching to the page already shown commits no transaction.
        if (currFrag != to) {
            currFrag = to;
            FragmentTransaction ft = manager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                ft.hide(from).add(R.id.layout_frag, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

}
