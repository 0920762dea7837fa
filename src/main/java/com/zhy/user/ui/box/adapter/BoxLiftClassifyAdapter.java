package com.zhy.user.ui.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;

import java.util.List;

/**
 * The left column of service groups; the checked group is highlighted.
 */
public class BoxLiftClassifyAdapter extends BaseAdapter {

    private Context mContext;
    private List<ServiceClassifyBean> mList;

    public BoxLiftClassifyAdapter(Context context, List<ServiceClassifyBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Checks the group at position and unchecks every other one.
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
        ServiceClassifyBean bean = mList.get(position);
        tvName.setText(bean.name);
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
