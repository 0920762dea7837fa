/*
 * Lists service categories, each row showing the category name above a grid whose
 * BoxServiceAdapter is built fresh in every getView call. Each row hands its grid adapter its
 * position, whether it is the last row, the current edit flag and the shared callback. The grid
 * adapter uses that position as superiorPosition in callbacks, which tells the receiver which
 * category a tapped service belongs to. Row 0 is marked as the user's own services, which changes
 * the badges its grid shows in edit mode.
 */
package com.zhy.user.ui.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;

import java.util.List;

public class BoxRightClassifyAdapter extends BaseAdapter {

    private List<ServiceClassifyBean> mList;
    private boolean isEdit;
    private String keyword;
    private BoxServiceAdapter.MyCallback callback;
    private Context mContext;

    public BoxRightClassifyAdapter(Context context, List<ServiceClassifyBean> list, BoxServiceAdapter.MyCallback callback) {
        this.mList = list;
        mContext = context;
        this.callback = callback;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            //1.设置View
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_right, null);
            holder = new ViewHolder(convertView);
            //2.把ViewHolder存储在View中
            convertView.setTag(holder);
        } else {//3.获得上次存储在View中的ViewHolder

            holder = (ViewHolder) convertView.getTag();
        }
        // Guards the bind so that a position outside the list leaves the recycled row unchanged
        // instead of throwing.
        if (position < mList.size()) {
            ServiceClassifyBean bean = mList.get(position);
            holder.tvName.setText(bean.name);
            //设置Item
            boolean last=false;
            // Only the final row is flagged as last, so only its grid gets the extra blank padding
            // cells.
            if(position==mList.size()-1)
                last=true;
            // A new grid adapter is made on each bind, so a change to isEdit only reaches rows
            // that are bound again afterwards.
            BoxServiceAdapter adapter=new BoxServiceAdapter(mContext,position,last);
            adapter.setEdit(isEdit);
            // Position 0 gets delete badges in edit mode, while every other row gets add or
            // already-added badges.
            if(position==0)
                adapter.isMyService(true);
            else
                adapter.isMyService(false);
            adapter.setItemList(bean.mList);
            holder.gvService.setAdapter(adapter);
            adapter.setMyCallback(callback);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public NoSlidingGridView gvService;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.gvService = (NoSlidingGridView) rootView.findViewById(R.id.gv_service);
        }
    }
}
