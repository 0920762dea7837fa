package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.ui.home.market.bean.CategorysBean;

import java.util.List;

/**
 * The left column of product categories; the checked category is highlighted.
 */
public class MarketLiftClassifyAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategorysBean> mList;

    public MarketLiftClassifyAdapter(Context context, List<CategorysBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Checks the category at position and unchecks every other one.
     */
    public void setSelectItem(int position) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(i == position);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_left, null);
        }
        TextView tvName = (TextView) convertView;
        CategorysBean bean = mList.get(position);
        tvName.setText(bean.getName());
        if (bean.isCheck()) {
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
            tvName.setTextColor(mContext.getResources().getColor(R.color.title_color));
        } else {
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        }
        return convertView;
    }
}
