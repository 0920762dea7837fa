/*
 * Shows a product's comments in a pull-to-refresh list filtered by one of four tabs, with a count
 * beside each tab. A tab click, pull-to-refresh, load-more or setData(String) each set the paging
 * state and call request(). request() asks the presenter for one page of productId's comments of
 * the current type. The presenter answers through setData(bean, list), which updates the counts
 * and merges the page into mList. Nothing is requested when the view is created, so the first page
 * loads only after a caller passes a product id through setData(String) or a tab is clicked; the
 * type string and page number are shared state read by every request.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.ui.home.market.adapter.ProdyctCommentAdapter;
import com.zhy.user.ui.home.market.bean.ProductCommentBean;
import com.zhy.user.ui.home.market.bean.ProductCommentNumBean;
import com.zhy.user.ui.home.market.presenter.ProductCommentPresenter;
import com.zhy.user.ui.home.market.view.ProductCommentView;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentFragment extends MvpSimpleFragment<ProductCommentView, ProductCommentPresenter> implements ProductCommentView, XListView.IXListViewListener, View.OnClickListener {

    private TextView tvComment1;
    private TextView tvComment2;
    private TextView tvComment3;
    private TextView tvComment4;
    private TextView tvNum1;
    private TextView tvNum2;
    private TextView tvNum3;
    private TextView tvNum4;
    private LinearLayout llComment1;
    private LinearLayout llComment2;
    private LinearLayout llComment3;
    private LinearLayout llComment4;
    private XListView lvComment;
    /**
     * Filter code sent with each request; the four tabs set it to "0", "1", "2" or "3", and it
     * starts at "0" to match the first tab.
     */
    public String type = "0";
    private String productId;
    /**
     * One-based page number; setData clears the list only when this is 1, so every path that
     * starts a fresh query resets it to 1 before requesting.
     */
    private int currPage = 1;
    private ProdyctCommentAdapter mAdapter;
    private List<ProductCommentBean> mList;

    /**
     * The id travels in the arguments bundle under "productId", which initView reads back; a
     * fragment created without this factory has a null id until setData(String) supplies one.
     */
    public static ProductCommentFragment getInstance(String productId) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_sm_comment, container,
                false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Offline, the presenter is not called, so the list's refresh or load indicator is stopped
     * here, because setData, which normally stops it, will not run.
     */
    public void request() {
        if (isNetConnected) {
            getPresenter().productCommentList(productId, type, currPage);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvComment.stop();
        }
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString("productId");
        }
        tvComment1 = (TextView) view.findViewById(R.id.tv_comment1);
        tvNum1 = (TextView) view.findViewById(R.id.tv_num1);
        llComment1 = (LinearLayout) view.findViewById(R.id.ll_comment1);
        llComment1.setOnClickListener(this);
        tvComment2 = (TextView) view.findViewById(R.id.tv_comment2);
        tvNum2 = (TextView) view.findViewById(R.id.tv_num2);
        llComment2 = (LinearLayout) view.findViewById(R.id.ll_comment2);
        llComment2.setOnClickListener(this);
        tvComment3 = (TextView) view.findViewById(R.id.tv_comment3);
        tvNum3 = (TextView) view.findViewById(R.id.tv_num3);
        llComment3 = (LinearLayout) view.findViewById(R.id.ll_comment3);
        llComment3.setOnClickListener(this);
        tvComment4 = (TextView) view.findViewById(R.id.tv_comment4);
        tvNum4 = (TextView) view.findViewById(R.id.tv_num4);
        llComment4 = (LinearLayout) view.findViewById(R.id.ll_comment4);
        llComment4.setOnClickListener(this);

        lvComment = (XListView) view.findViewById(R.id.lv_comment);
        // Load-more stays off until setData sees a full page; only pull-to-refresh is available at
        // first.
        lvComment.setPullLoadEnable(false);
        lvComment.setPullRefreshEnable(true);
        lvComment.setXListViewListener(this);
        initAdapter();
    }

    @Override
    public ProductCommentPresenter createPresenter() {
        return new ProductCommentPresenter();
    }

    public void initAdapter() {
        mAdapter = new ProdyctCommentAdapter(getActivity());
        mList = new ArrayList<>();
        mAdapter.setItemList(mList);
        lvComment.setAdapter(mAdapter);
    }

    /**
     * Each branch colours its own tab's label and count red and the other three grey, then
     * restarts at page 1 with that tab's type, so switching filters replaces the list instead of
     * appending to it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_comment1:
                tvComment1.setTextColor(getResources().getColor(R.color.colorRed));
                tvNum1.setTextColor(getResources().getColor(R.color.colorRed));
                tvComment2.setTextColor(getResources().getColor(R.color.gray));
                tvNum2.setTextColor(getResources().getColor(R.color.gray));
                tvComment3.setTextColor(getResources().getColor(R.color.gray));
                tvNum3.setTextColor(getResources().getColor(R.color.gray));
                tvComment4.setTextColor(getResources().getColor(R.color.gray));
                tvNum4.setTextColor(getResources().getColor(R.color.gray));
                type = "0";
                currPage = 1;
                request();
                break;
            case R.id.ll_comment2:
                tvComment1.setTextColor(getResources().getColor(R.color.gray));
                tvNum1.setTextColor(getResources().getColor(R.color.gray));
                tvComment2.setTextColor(getResources().getColor(R.color.colorRed));
                tvNum2.setTextColor(getResources().getColor(R.color.colorRed));
                tvComment3.setTextColor(getResources().getColor(R.color.gray));
                tvNum3.setTextColor(getResources().getColor(R.color.gray));
                tvComment4.setTextColor(getResources().getColor(R.color.gray));
                tvNum4.setTextColor(getResources().getColor(R.color.gray));
                type = "1";
                currPage = 1;
                request();
                break;
            case R.id.ll_comment3:
                tvComment1.setTextColor(getResources().getColor(R.color.gray));
                tvNum1.setTextColor(getResources().getColor(R.color.gray));
                tvComment2.setTextColor(getResources().getColor(R.color.gray));
                tvNum2.setTextColor(getResources().getColor(R.color.gray));
                tvComment3.setTextColor(getResources().getColor(R.color.colorRed));
                tvNum3.setTextColor(getResources().getColor(R.color.colorRed));
                tvComment4.setTextColor(getResources().getColor(R.color.gray));
                tvNum4.setTextColor(getResources().getColor(R.color.gray));
                type = "2";
                currPage = 1;
                request();
                break;
            case R.id.ll_comment4:
                tvComment1.setTextColor(getResources().getColor(R.color.gray));
                tvNum1.setTextColor(getResources().getColor(R.color.gray));
                tvComment2.setTextColor(getResources().getColor(R.color.gray));
                tvNum2.setTextColor(getResources().getColor(R.color.gray));
                tvComment3.setTextColor(getResources().getColor(R.color.gray));
                tvNum3.setTextColor(getResources().getColor(R.color.gray));
                tvComment4.setTextColor(getResources().getColor(R.color.colorRed));
                tvNum4.setTextColor(getResources().getColor(R.color.colorRed));
                type = "3";
                currPage = 1;
                request();
                break;
        }
    }

    @Override
    public void setData(ProductCommentNumBean bean, List<ProductCommentBean> list) {
        if (bean != null) {

            // The first tab shows the total of the three counts, e.g. 12 good, 3 middle and 1 bad
            // give 16, while tabs two to four show each count alone.
            tvNum1.setText("" + (bean.getGoodNum() + bean.getMidNum() + bean.getBadNum()));
            tvNum2.setText("" + bean.getGoodNum());
            tvNum3.setText("" + bean.getMidNum());
            tvNum4.setText("" + bean.getBadNum());
        }
        lvComment.stop();
        // Page 1 replaces the old contents; later pages are appended after them.
        if (currPage == 1) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // Load-more is offered only when the list holds a positive multiple of 10 entries, taken
        // as a sign that the last page was full: 20 entries enable it, while 23 or 0 disable it.
        if (mList.size() > 0 && mList.size() % 10 == 0) {
            lvComment.setPullLoadEnable(true);
        } else {
            lvComment.setPullLoadEnable(false);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Replaces the product id read from the arguments and then requests with the current type and
     * page, which is how the list is first filled when no tab has been clicked.
     */
    public void setData(String productId){
        this.productId = productId;
        request();
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        request();
    }

    /**
     * The page advances only when online; offline, request() just shows the toast and stops the
     * list, so the page number is not left ahead of the data actually loaded.
     */
    @Override
    public void onLoadMore() {
        if (isNetConnected) {
            currPage++;
        }
        request();
    }
}
