/*
 * Shows one vehicle passed in the "bean" intent extra as a plate-like card with its number and
 * color. The card is half the screen wide, and its background depends on the color text. The title
 * bar's right button returns the same bean with type "1" as RESULT_OK and closes. The
 * RepairCollectPresenter it creates is not called here.
 */
package com.zhy.user.ui.home.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.mine.collect.presenter.RepairCollectPresenter;
import com.zhy.user.ui.mine.collect.view.RepairCollectView;

public class CarDetailsActivity extends MvpSimpleActivity<RepairCollectView, RepairCollectPresenter> {

    private TitleBarView titlebar;
    private LinearLayout car_ll;
    private TextView car_tv, car_num_tv, car_color_tv;
    /**
     * Replaced by the intent's "bean" extra in initView; every view below reads from that object.
     */
    MyCarListResponse.DataBean bean = new MyCarListResponse.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licensedetails);
        initView();
    }

    @Override
    public RepairCollectPresenter createPresenter() {
        return new RepairCollectPresenter();
    }

    private void initView() {
        bean = (MyCarListResponse.DataBean) getIntent().getSerializableExtra("bean");
        titlebar = findViewById(R.id.titlebar_view);
        car_ll = findViewById(R.id.car_ll);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("bean", bean);
                // The caller receives the bundle with "type" set to "1" and the unchanged bean.
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });

        ViewGroup.LayoutParams para = car_ll.getLayoutParams();
        // Half the screen width, e.g. 1080 becomes 540.
        int foot_h = DensityUtil.getScreenWidth(this) / 2;
        para.width = foot_h;
        car_ll.setLayoutParams(para);

        car_tv = findViewById(R.id.car_tv);
        car_num_tv = findViewById(R.id.car_num_tv);
        car_color_tv = findViewById(R.id.car_color_tv);

        car_tv.setText(bean.getNumber());
        car_num_tv.setText("车牌号码：" + bean.getNumber());
        car_color_tv.setText("车牌颜色：" + bean.getColor());

        // "蓝色" maps to bg_blue and "黄色" to bg_yellow; any other color, or one that fails
        // StringUtil.isNotNull, gives a white background.
        if (StringUtil.isNotNull(bean.getColor())) {
            if (bean.getColor().equals("蓝色")) {
                car_ll.setBackgroundResource(R.drawable.bg_blue);
            } else if (bean.getColor().equals("黄色")) {
                car_ll.setBackgroundResource(R.drawable.bg_yellow);
            } else {
                car_ll.setBackgroundResource(R.color.white);
            }
        } else {
            car_ll.setBackgroundResource(R.color.white);
        }

    }
}
