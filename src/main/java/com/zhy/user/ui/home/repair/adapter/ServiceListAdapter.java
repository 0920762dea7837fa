/*
 * Binds each RepairListBean in the adapter's item list to one item_service_list row, showing the
 * type name, the star score as text and on a MyStarBar, and the avatar loaded through Glide with a
 * square placeholder. Taps go two ways. A tap anywhere on the row opens ServiceDetailsActivity
 * with rpty_id, user_id and avatar in a Bundle. A tap on link_up_btn opens a chat through
 * UIManager. Rows are recycled, and a ViewHolder kept in each view's tag means findViewById runs
 * only when a row is first inflated.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.ui.home.repair.bean.RepairListBean;
import com.zhy.user.ui.home.service.activity.ServiceDetailsActivity;

public class ServiceListAdapter extends MyBaseAdapter<RepairListBean> {
    public ServiceListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means the list has no row to reuse, so one is inflated and its holder
        // is stored as the tag. Otherwise the holder saved earlier is read back from the tag.
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(ct, R.layout.item_service_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RepairListBean bean = getItemList().get(position);
        holder.tv_type.setText(bean.getType_name() == null ? "" : bean.getType_name());
        // getStar() is an int, so the concatenation always gives a digit string such as "0" or
        // "4", never null. For star 4 the grade reads "4分" and the bar gets 4.0f.
        if (StringUtil.isNotNull(bean.getStar() + ""))
        {
            holder.tv_grade.setText(bean.getStar() + "分");
            holder.starBar.setStar(Float.valueOf(bean.getStar()));
        }

        GlideUtils.loadLoding(ct, bean.getAvatar(), holder.people_img, R.mipmap.ic_detault_square);
        // Listeners are set again on every bind so that they capture this position's bean. A
        // recycled row keeping its old listener would open the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Values are sent as strings. The int user_id 12 becomes "12", and a null rpty_id
                // would become "null" through concatenation.
                bundle.putString("rpty_id", bean.getRpty_id() + "");
                bundle.putString("user_id", bean.getUser_id() + "");
                bundle.putString("avatar", bean.getAvatar());
                UIManager.turnToAct(ct, ServiceDetailsActivity.class, bundle);
            }
        });
        holder.link_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this tap throws ClassCastException if the
                // adapter was built with a non-Activity context. financialNumber, the rpty_id
                // string, type name and avatar are passed in that order.
                UIManager.turnToChatActivity((Activity) ct, bean.getFinancialNumber(), bean.getRpty_id() + "", bean.getType_name(), bean.getAvatar());
            }
        });
        return convertView;
    }

    /**
     * Caches the six child views of one inflated row so that later binds of the same view skip the
     * lookups.
     */
    class ViewHolder {
        public View rootView;
        public ImageView people_img;//头像
        public TextView tv_type;
        public TextView tv_price;//价格
        public MyStarBar starBar;
        public TextView tv_grade;//"5分"  总评分
        public TextView link_up_btn;//连接

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.people_img = (ImageView) rootView.findViewById(R.id.people_img);
            this.tv_type = (TextView) rootView.findViewById(R.id.tv_type);
            this.tv_price = (TextView) rootView.findViewById(R.id.tv_price);
            this.starBar = (MyStarBar) rootView.findViewById(R.id.starBar);
            this.tv_grade = (TextView) rootView.findViewById(R.id.tv_grade);
            this.link_up_btn = (TextView) rootView.findViewById(R.id.link_up_btn);
        }

    }
}
