/*
 * Shows the product section of a product details screen: an image banner, name, price, the
 * getQsj() value, comment count, good-review share and a comment list, plus the chosen service
 * address. The hosting ProductDetailsActivity pushes data in through setData and setAddress,
 * because this class loads nothing itself. Both methods write to views created in onCreateView, so
 * they must be called after it. Tapping the address row opens the service address screen with the
 * current selection.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.banner.CommBanner;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.adapter.ProdyctCommentAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.bean.ProductCommentBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmCommodityFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned by casting the host in onCreateView, which throws ClassCastException under any
     * other activity.
     */
    public ProductDetailsActivity activity;

    public String price; //单价
    public String name; //名称
    /**
     * Null until setAddress runs; handed to the address screen on every tap.
     */
    public AddressEntityBean selectBean; //选择地址

    private ScrollView scrollview;
    private CommBanner banner;
    private TextView name_tv;
    private TextView price_tv;
    private TextView tvAddress;
    private TextView tvQsj;
    private LinearLayout llAddress;
    private TextView comment_num_tv;
    private TextView praise_of_tv;
    private NoSlidingListView lvComment;

    private List<ProductCommentBean> commentList;
    private ProdyctCommentAdapter commentAdapter;
    private double qsj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager adds the view to its container.
        View view = inflater.inflate(R.layout.fra_sm_commodity,container,false);
        initView(view);

        activity = (ProductDetailsActivity) getActivity();
        return view;
    }

    private void initView(View view) {
        banner = (CommBanner) view.findViewById(R.id.banner);
        name_tv = (TextView) view.findViewById(R.id.name_tv);
        price_tv = (TextView) view.findViewById(R.id.price_tv);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvQsj = (TextView) view.findViewById(R.id.tv_qsj);
        llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);
        comment_num_tv = (TextView) view.findViewById(R.id.comment_num_tv);
        praise_of_tv = (TextView) view.findViewById(R.id.praise_of_tv);
        lvComment = (NoSlidingListView) view.findViewById(R.id.lv_comment);
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        // Starts the page scrolled to the top.
        scrollview.fullScroll(ScrollView.FOCUS_UP);
        initComment();
    }

    /**
     * Called only from setData, and only when the product has at least one image; an image-less
     * product leaves the banner unconfigured.
     */
    public void initBanner(List<String> list) {
        banner.setIndicatorWidth(6)
                .setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .setSource(list)
                .startScroll();
    }

    private void initComment(){
        // This list is shared with the adapter, so setData changes it in place.
        commentList = new ArrayList<ProductCommentBean>();
        commentAdapter = new ProdyctCommentAdapter(getActivity());
        commentAdapter.setItemList(commentList);
        lvComment.setAdapter(commentAdapter);
    }

    public void setData(ProductBean bean) {
        if(bean != null){
            if(bean.getImgs() != null && bean.getImgs().length > 0){
                initBanner(Arrays.asList(bean.getImgs()));
            }
            // A null name shows empty text, while the price is concatenated as returned.
            name_tv.setText(bean.getProductName() == null ? "" : bean.getProductName());
            price_tv.setText("￥" + bean.getPrice());

            qsj = bean.getQsj();

            tvQsj.setText("起送价：￥" + qsj);
            comment_num_tv.setText("评论（" + bean.getCommentNum() + "）");
            praise_of_tv.setText(bean.getGoodProportion());

            commentList.clear();
            // Clearing and re-adding replaces the old product's comments without giving the
            // adapter a new list.
            commentList.addAll(bean.getComments());
            commentAdapter.notifyDataSetChanged();
        }
    }

    public void setAddress(AddressEntityBean addressBean){
        selectBean = addressBean;
        // The two address parts are joined with no separator, and addressBean must not be null.
        tvAddress.setText(selectBean.getServiceAddress() + selectBean.getDetailAddress());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_address:
                // Passes the fixed "1" and the current selection, which is null before any
                // setAddress call.
                UIManager.turnToServiceAddressActivity(getActivity(), "1", selectBean);
                break;
            default:
                break;
        }
    }
}
