/*
 * Shows each MarketBean as a logo and name; the logo loads through GlideUtils with a default
 * square image resource passed along, and a click opens the shop screen through UIManager with the
 * bean's id and name.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.market.bean.MarketBean;

/**
 * Shops of a service type; a tap opens the shop's market.
 */
public class MarketListAdapter extends MyBaseAdapter<MarketBean> {

    public MarketListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_market_list, null);
        }
        ImageView ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        // Final so the click listener captures the item of this bind; a recycled row gets a new
        // listener on its next bind.
        final MarketBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getImgLogo(), ivLogo, R.mipmap.ic_detault_square);
        // A null name shows as empty text, while the click still passes the bean's name as
        // returned.
        tvName.setText(bean.getBusinessName() == null ? "" : bean.getBusinessName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToSuperMarketActivity(ct, bean.getBusinessId(), bean.getBusinessName());
            }
        });
        return convertView;
    }
}
