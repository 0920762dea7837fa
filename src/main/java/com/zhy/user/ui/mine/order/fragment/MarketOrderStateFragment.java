/*
 * Lists the status steps of one market order. onCreateView reads orderCode from the arguments,
 * gives the adapter an empty list and asks the presenter for that order's statuses. Results come
 * back through setData, the view callback, which appends rows to the list the adapter was given
 * and refreshes it.
 */
package com.zhy.user.ui.mine.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.ui.mine.order.adapter.MarketOrderStateAdapter;
import com.zhy.user.ui.mine.order.bean.MarketOrderStateBean;
import com.zhy.user.ui.mine.order.presenter.MarketOrderStatePresenter;
import com.zhy.user.ui.mine.order.view.MarketOrderStateView;

import java.util.ArrayList;
import java.util.List;

public class MarketOrderStateFragment extends MvpSimpleFragment<MarketOrderStateView, MarketOrderStatePresenter> implements MarketOrderStateView{

    private String orderCode;
    private ListView lvContent;

    public MarketOrderStateAdapter mAdapter;
    private List<MarketOrderStateBean> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_market_order_state, container, false);
        initView(view);
        return view;
    }

    @Override
    public MarketOrderStatePresenter createPresenter() {
        return new MarketOrderStatePresenter();
    }

    private void initView(View view){
        Bundle bundle = getArguments();
        if (bundle != null){
            orderCode = bundle.getString("orderCode");
        }

        lvContent = (ListView) view.findViewById(R.id.lv_content);

        // The adapter and list must exist before the request, because setData writes to mList and
        // mAdapter.
        initAdapter();
        getPresenter().orderStatus(orderCode);
    }

    public void initAdapter(){
        mList = new ArrayList<>();
        mAdapter = new MarketOrderStateAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
    }

    @Override
    public void setData(List<MarketOrderStateBean> list) {
        if (list != null && list.size() > 0){
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
