/*
 * Hosts three product-detail tabs as a radio-button row with a sliding underline, above a
 * container that shows one child fragment per tab. initView sizes the underline, builds the
 * buttons, then attaches the check listener and adds the first tab's fragment. On each check,
 * animation() slides the underline and setCurrentPage() creates the tab's fragment on first use
 * and swaps it in through switchContent(), which hides the old one rather than removing it.
 * setData stores six text and image strings, pushes them into fragments that already exist and
 * leaves the rest to read them from their argument bundles when created; currFrag and tageDistance
 * carry the shown fragment and underline position between calls.
 */
package com.zhy.user.ui.home.market.fragment;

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
import com.zhy.user.framework.base.BaseFragment;
import com.zhy.user.framework.utils.DensityUtil;

public class ProductDetailsFragment extends BaseFragment {
    private RadioGroup radioGroup;
    private float initWidth;// 每个标题的宽度
    private int tageDistance = 0;// 横线当前的位置
    private String[] titles;// 存放标题的数组
    private Fragment currFrag;// 当前Fragment
    private ImageView iv_lines;// 改变位置的横线
    public FragmentManager manager;//片段管理者
    public double latitude;
    public double longitude;
    /**
     * Index of the selected tab; it is 0 when the buttons are built, so the first button starts
     * checked.
     */
    private int currentPage;//当前所在的界面
    private ProductIntroduceFragment frag1;
    private ProductIntroduceFragment frag2;
    private ProductIntroduceFragment frag3;
    private String mDetailIntroduce;
    private String mDetailIntroduceImg;
    private String mDetailSpecifications;
    private String mDetailSpecificationsImg;
    private String mDetailAfterSale;
    private String mDetailAfterSaleImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_product_details, container,
                false);
        initView(view);
        return view;
    }

    /**
     * 初始化页面
     */
    public void initView(View view) {
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        iv_lines = (ImageView) view.findViewById(R.id.iv_lines);
        // Must run before initData, because the buttons built there take initWidth as their width.
        setShowTitle();
        initData();
        // The listener is attached only after initData has checked the first button, so that
        // initial check triggers no animation or fragment switch; initFragment shows the first
        // fragment directly instead.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //使用动画分割位置

                animation(checkedId);

            }
        });
        initFragment();
    }

    private void setShowTitle() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The integer division happens before the value becomes a float, so a 1080-pixel-wide
        // screen gives 360 and a 1000-pixel one gives 333, not 333.33.
        initWidth = dm.widthPixels / 3; // 每个标题占屏幕宽度的三分之一

        RelativeLayout.LayoutParams cursor_Params = (RelativeLayout.LayoutParams) iv_lines.getLayoutParams();
        int width = DensityUtil.dip2px(getActivity(), 60);
        // The free width around the fixed-width underline is divided by three; for instance, if
        // the line is 180 px in a 360 px slot, the left margin is (360 - 180) / 3 = 60.
        float margin = (initWidth - width) / 3;

        cursor_Params.width = width; // 初始化横线的宽度
        cursor_Params.leftMargin = (int) margin;
        cursor_Params.rightMargin = (int) margin;

        iv_lines.setLayoutParams(cursor_Params);
    }

    /**
     * The checked id doubles as the child index, since initTitls gives each button its position as
     * id; an id with no child at that index does nothing. The underline moves from its previous
     * left edge to the new button's left edge over 400 ms and stays there because of fill-after,
     * and the new edge is saved as the next starting point.
     */
    public void animation(int checkedId) {
        if (radioGroup.getChildAt(checkedId) != null) {
            TranslateAnimation animation = new TranslateAnimation(tageDistance, ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft(), 0, 0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);
            animation.setFillAfter(true);
            iv_lines.startAnimation(animation);
            setCurrentPage(checkedId);

            tageDistance = ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft();
            currentPage = checkedId;
        }
    }

    /**
     * 初始化标题
     */
    public void initData() {
        titles = new String[3];
        titles[0] = "商品介绍";
        titles[1] = "规则参数";
        titles[2] = "包装售后";

        initTitls(titles);
    }

    private void initTitls(String[] tabTitles) {
        radioGroup.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++) {
            //填充布局
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_blue, null);
            // Giving each button its index as id lets animation() and setCurrentPage() use
            // checkedId directly as a tab index.
            rb.setId(i);
            rb.setText(tabTitles[i]);
            rb.setLayoutParams(new RelativeLayout.LayoutParams((int) initWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            radioGroup.addView(rb);
        }

        //当前页面为选中状态
        RadioButton rb = (RadioButton) radioGroup.getChildAt(currentPage);
        rb.setChecked(true);

    }

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        // The child manager is used because the tab fragments sit inside this fragment's own
        // layout.
        manager = getChildFragmentManager();

        Bundle bundle = new Bundle();
        // The bundle holds whatever introduction strings have been stored so far, which are null
        // if setData has not run yet; setData later forwards the values to frag1.
        bundle.putString("text", mDetailIntroduce);
        bundle.putString("pics", mDetailIntroduceImg);
        frag1 = new ProductIntroduceFragment();
        frag1.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_layout, frag1).commit();
        //保存当前Fragment
        currFrag = frag1;
    }

    /**
     * 设置当前显示页面
     *
     * @param index 页面下标
     */
    public void setCurrentPage(int index) {
        // Each tab's fragment is built on first selection from the strings stored at that moment
        // and reused afterwards; an index outside 0 to 2 changes nothing.
        switch (index) {
            case 0:
                //Fragment初始化
                if (frag1 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("text", mDetailIntroduce);
                    bundle.putString("pics", mDetailIntroduceImg);
                    frag1 = new ProductIntroduceFragment();
                    frag1.setArguments(bundle);
                }
                //Fragment的切换
                switchContent(currFrag, frag1);
                break;
            case 1:
                if (frag2 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("text", mDetailSpecifications);
                    bundle.putString("pics", mDetailSpecificationsImg);
                    frag2 = new ProductIntroduceFragment();
                    frag2.setArguments(bundle);
                }
                switchContent(currFrag, frag2);
                break;
            case 2:
                if (frag3 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("text", mDetailAfterSale);
                    bundle.putString("pics", mDetailAfterSaleImg);
                    frag3 = new ProductIntroduceFragment();
                    frag3.setArguments(bundle);
                }
                switchContent(currFrag, frag3);
                break;
        }
    }


    /**
     * 切换Fragment
     * 优点：不会重新加载
     * 缺点：会把以前的Fragment保留在内存中
     *
     * @param from 当前Fragment
     * @param to 目的Fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        //如果要去的页面不是当前的，则进行切换
        if (currFrag != to) {
            currFrag = to;
            //（1）判断是否添加过
            FragmentTransaction transaction = manager.beginTransaction();
            // A fragment already added is only shown again, so its view and state survive; a new
            // one is added to the same container, while the previous one stays in the manager,
            // hidden.
            if (!to.isAdded()) {
                //首先hide，再添加
                transaction.hide(from).add(R.id.fl_layout, to).commit();
            } else {
                //首先隐藏当前Fragment，在显示目的Fragment
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * Stores all six strings for fragments created later and forwards each pair to the tab
     * fragment that already exists.
     */
    public void setData(String detailIntroduce, String detailIntroduceImg, String detailSpecifications, String detailSpecificationsImg,
                        String detailAfterSale, String detailAfterSaleImg){
        mDetailIntroduce = detailIntroduce;
        mDetailIntroduceImg = detailIntroduceImg;
        mDetailSpecifications = detailSpecifications;
        mDetailSpecificationsImg = detailSpecificationsImg;
        mDetailAfterSale = detailAfterSale;
        mDetailAfterSaleImg = detailAfterSaleImg;
        if (frag1 != null){
            frag1.setData(mDetailIntroduce,mDetailIntroduceImg);
        }
        if (frag2 != null){
            frag2.setData(mDetailSpecifications,mDetailSpecificationsImg);
        }
        if (frag3 != null){
            frag3.setData(mDetailAfterSale,mDetailAfterSaleImg);
        }
    }
}
