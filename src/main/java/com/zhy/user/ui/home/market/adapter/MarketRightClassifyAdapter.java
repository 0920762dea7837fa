/*
 * Lists parent categories, each row holding a name and a non-scrolling grid of its children. Every
 * bind builds a new MarketCategoryAdapter for that row's children, giving it the row index and the
 * shared callback, so a tap in any nested grid reaches one callback carrying both the parent and
 * child indices.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.ui.home.market.bean.CategorysBean;

import java.util.List;

/**
 * Each row is one category: its name plus a grid of its child categories.
 */
public class MarketRightClassifyAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list show once the adapter is notified.
     */
    private List<CategorysBean> mList;
    private MarketCategoryAdapter.MyCallback callback;

    public MarketRightClassifyAdapter(Context context, List<CategorysBean> list, MarketCategoryAdapter.MyCallback callback) {
        mContext = context;
        mList = list;
        this.callback = callback;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_right, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategorysBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // A fresh child adapter per bind ties the grid to this row's position; keeping the grid's
        // earlier adapter on a recycled row would report the previous row's index.
        MarketCategoryAdapter adapter = new MarketCategoryAdapter(mContext, position, callback);
        adapter.setItemList(bean.getChildrens());
        holder.gvService.setAdapter(adapter);
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public NoSlidingGridView gvService;

        public ViewHolder(View rootView) {
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            gvService = (NoSlidingGridView) rootView.findViewById(R.id.gv_service);
        }
    }
}
