/*
 * List adapter for service sub-type rows that draws each row's name and highlights the row equal
 * to a separately set selected bean. The caller sets the selected bean and refreshes the list to
 * move the highlight.
 */
package com.zhy.user.ui.home.repair.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.repair.bean.SmallListBean;

public class PopServiceTypeAdapter extends MyBaseAdapter<SmallListBean> {

    /**
     * Selected item; it is compared with each row through SmallListBean.equals.
     */
    SmallListBean homeBean;

    public PopServiceTypeAdapter(Context ct) {
        super(ct);
    }

    public SmallListBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(SmallListBean homeBean) {
        this.homeBean = homeBean;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_popservicetype,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This local shadows the selected-bean field, so the comparison below needs getHomeBean()
        // to reach the field.
        final SmallListBean homeBean = getItemList().get(position);

        holder.service_type_tv.setText(homeBean.getSmalltypeType());

        // While no bean is selected, getHomeBean() is null and the call throws. The catch then
        // draws the row in the unselected style, so every row looks unselected.
        try {
            if (getHomeBean().equals(homeBean)) {
                holder.service_type_tv.setBackgroundResource(R.drawable.more_servicechoose_select_line);
                holder.service_type_tv.setTextColor(ct.getResources().getColor(R.color.blue));
            } else {
                holder.service_type_tv.setBackgroundResource(R.drawable.more_servicechooseline);
                holder.service_type_tv.setTextColor(ct.getResources().getColor(R.color.black));
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.service_type_tv.setBackgroundResource(R.drawable.more_servicechooseline);
            holder.service_type_tv.setTextColor(ct.getResources().getColor(R.color.black));

        }


        return convertView;
    }

    class ViewHolder {
        public TextView service_type_tv;

        public ViewHolder(View view) {
            service_type_tv = (TextView) view.findViewById(R.id.service_type_tv);

        }
    }

}
