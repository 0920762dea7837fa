/*
 * Shows a three-page full-screen introduction that can be swiped, with a button on the last page
 * that leads to the login screen. While the pages are built, a box-service helper is created whose
 * completion callback adds the default services, so they are in place on first use without any
 * user action. All pages are inflated from one shared item layout and differ only in their image
 * and, on page three, a visible button. They are handed to the adapter in display order.
 */
package com.zhy.user.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.ui.box.BoxServiceUtil;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;
import com.zhy.user.ui.login.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FullscreenActivity {

    private ViewPager viewpager;

    private List<View> views;

    private GuideAdapter baseAdapter;

    private BoxServiceUtil util;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call and the
        // fullscreen flag come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_guide);
        initGuide();
    }

    private void initGuide() {

        viewpager = (ViewPager) findViewById(R.id.viewpager);

        //获取盒子服务列表，用于第一次使用默认添加盒子
        util=new BoxServiceUtil(false, new BoxServiceUtil.MyCallback() {
            @Override
            public void onComplete(List<ServiceClassifyBean> serviceClassifyBeen) {
                util.addDefaultService();
            }
        });

        views = new ArrayList<>();
        //初始化引导图片列表
        View view1 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv1 = (ImageView) view1.findViewById(R.id.iv_imageView);
        iv1.setImageResource(R.mipmap.ic_guide_1);

        View view2 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv2 = (ImageView) view2.findViewById(R.id.iv_imageView);
        iv2.setImageResource(R.mipmap.ic_guide_2);

        View view3 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv3 = (ImageView) view3.findViewById(R.id.iv_imageView);
        TextView tv = (TextView) view3.findViewById(R.id.tv_guide);
        tv.setVisibility(View.VISIBLE);
        iv3.setImageResource(R.mipmap.ic_guide_3);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after starting login removes the guide from the back stack, so
                // Back from the login screen does not reopen it.
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });

        views.add(view1);
        views.add(view2);
        views.add(view3);

        baseAdapter = new GuideAdapter(views);
        viewpager.setAdapter(baseAdapter);
    }
}
