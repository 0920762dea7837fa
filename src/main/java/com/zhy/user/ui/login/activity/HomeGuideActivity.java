/*
 * Shows a four-page full-screen guide that closes itself after about four seconds unless the first
 * page was tapped. Tapping an image moves the pager to the next page. Tapping the last image, or
 * the skip label on page one, finishes the activity. A CountDownTimer inner class updates the skip
 * label each second with the whole seconds left. When it finishes, it checks the shared if_click
 * flag, which only the first image's handler sets.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.ui.login.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideActivity extends FullscreenActivity {

    private ViewPager viewpager;

    private List<View> views;

    private GuideAdapter baseAdapter;

    private TimeCount tc;
    TextView tv_1;
    /**
     * Set only by a tap on the first image; swiping to another page leaves it false, so the timer
     * still closes the activity.
     */
    boolean if_click;//是否点击

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_guide);
        initGuide();
    }

    private void initGuide() {

        viewpager = (ViewPager) findViewById(R.id.viewpager);

        views = new ArrayList<>();

        //初始化引导图片列表
        View view1 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv1 = (ImageView) view1.findViewById(R.id.iv_imageView);
        tv_1 = (TextView) view1.findViewById(R.id.jump_tv);
        // Pages are added in the order view1, view2, view3, view4, so index 1 shows gui3 and index
        // 2 shows gui2; the setCurrentItem indices below follow list order, not image names.
        iv1.setImageResource(R.mipmap.gui1);
        tv_1.setVisibility(View.VISIBLE);

        View view2 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv2 = (ImageView) view2.findViewById(R.id.iv_imageView);
        TextView tv2 = (TextView) view2.findViewById(R.id.jump_tv);
        iv2.setImageResource(R.mipmap.gui3);
        tv2.setVisibility(View.GONE);

        View view3 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv3 = (ImageView) view3.findViewById(R.id.iv_imageView);
        TextView tv3 = (TextView) view3.findViewById(R.id.jump_tv);
        iv3.setImageResource(R.mipmap.gui2);
        tv3.setVisibility(View.GONE);

        View view4 = View.inflate(this, R.layout.item_guide, null);
        ImageView iv4 = (ImageView) view4.findViewById(R.id.iv_imageView);
        TextView tv4 = (TextView) view4.findViewById(R.id.jump_tv);
        iv4.setImageResource(R.mipmap.gui4);
        tv4.setVisibility(View.GONE);

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if_click = true;
                viewpager.setCurrentItem(1);
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(2);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(3);
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baseAdapter = new GuideAdapter(views);
        viewpager.setAdapter(baseAdapter);
        // Runs for 4000 ms with a tick every 1000 ms. CountDownTimer delivers onTick and onFinish
        // on the thread that started it, here the UI thread, so they can touch tv_1 directly.
        tc = new TimeCount(4000, 1000);
        tc.start();
    }

    /* 定义一个倒计时的内部类 */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates, so 2500 ms left shows 2 and the label counts down in
            // whole seconds.
            tv_1.setText("跳过（" + millisUntilFinished / 1000 + "）");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Finishes only if the first image was never tapped; once it has been tapped, the
            // guide stays until the user taps the last image or the skip label.
            if (!if_click) {
                finish();
            }
        }
    }

}
