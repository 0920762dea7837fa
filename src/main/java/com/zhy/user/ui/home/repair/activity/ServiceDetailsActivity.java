/*
 * Shows a service details screen where the back icon closes the activity and the more icon drops
 * down a small menu under it. Choosing share from that menu opens a share popup anchored to the
 * root layout, and choosing collect only closes the menu. The menu is rebuilt on each tap of the
 * more icon, but the share popup is created once and reused.
 */
package com.zhy.user.ui.home.repair.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.SharePopup;

public class ServiceDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_img;
    private ImageView more_img;
    TextView share_tv;
    TextView collect_tv;
    PopupWindow popupWindow;
    public static String TEST_IMAGE;
    private LinearLayout llAll;
    private SharePopup sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_details);
        initView();
    }

    /**
     * Must run after setContentView because every lookup searches the inflated act_service_details
     * layout; llAll is kept as the anchor for the share popup.
     */
    public void initView() {
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        back_img = (ImageView) findViewById(R.id.back_img);
        back_img.setOnClickListener(this);
        more_img = (ImageView) findViewById(R.id.iv_more);
        more_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The iv_back and back_img cases share one branch, so either id finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.back_img:
                finish();
                break;
            case R.id.iv_more:
                morepopup();
                break;
        }
    }

    //更多选项的弹出布局
    private void morepopup() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_people, null);
        share_tv = (TextView) view.findViewById(R.id.share_tv);
        collect_tv = (TextView) view.findViewById(R.id.collect_tv);


        // Fixed 200 by 300 pixel size; focusable plus a transparent background and outside touch
        // lets a tap outside the window dismiss it.
        popupWindow = new PopupWindow(view, 200, 300);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(more_img);
        popupWindow.update();
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsharePop();
                popupWindow.dismiss();
            }
        });
        collect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 显示分享
     */
    private void showsharePop() {
        // Created on the first share and kept, so later shares reuse the same popup.
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(llAll);

    }


}
