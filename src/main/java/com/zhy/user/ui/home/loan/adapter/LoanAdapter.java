/*
 * Renders LoanTypeBean items as list rows: each row shows an icon loaded from the bean's icon
 * value, a name and a description, with views recycled through a ViewHolder stored as the row's
 * tag.
 */
package com.zhy.user.ui.home.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.loan.bean.LoanTypeBean;

public class LoanAdapter extends MyBaseAdapter<LoanTypeBean> {
    public LoanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against a parent; the holder looks up the three child views once per new row.
            convertView = LayoutInflater.from(ct).inflate(R.layout.item_loan_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LoanTypeBean bean = getItemList().get(position);
        // Recycled rows reuse the same ImageView, so every call reloads the icon for the bean now
        // at this position.
        GlideUtils.loadLoding(getContext(), bean.getIcon(), holder.ivIcon, R.mipmap.ic_detault_square);
        holder.tvName.setText(bean.getName());
        holder.tvContent.setText(bean.getDesc());
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvContent;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        }
    }
}
