/*
 * Binds service entries to a list, each row showing an icon resource and a name. Row taps go to a
 * registered callback with the row's position. Each inflated row keeps its child views in a
 * ViewHolder stored in the row's tag, so a recycled row skips the lookups.
 */
package com.zhy.user.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.box.bean.ServiceEntityBean;

public class HServiceAdapter extends MyBaseAdapter<ServiceEntityBean> {
    private MyCallback callback;

    public HServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.item_home_service, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ServiceEntityBean bean = getItemList().get(position);
        holder.ivIcon.setImageResource(bean.res);
        holder.tvName.setText(bean.name);
        // The listener is replaced on every bind, so a recycled row reports its current position,
        // not the one it was first created for.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setMyCallback has been called with a non-null callback.
                if (null != callback) {
                    callback.details(position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public LinearLayout llAll;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
        }
    }

    /**
     * May be called at any time; rows bound earlier read the field on each click, so they pick up
     * the new callback too.
     */
    public void setMyCallback(HServiceAdapter.MyCallback callback) {
        this.callback = callback;
    }

    public interface MyCallback {
        void details(int position);
    }
}
