/*
 * Renders each AMap PoiItem in the list as one row, with the title in the upper text view and the
 * snippet in the lower one, inflated from item_poi_search.
 */
package com.zhy.user.ui.home.loction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

/**
 * Places found by a search: name and address.
 */
public class PoiSearchAdapter extends MyBaseAdapter<PoiItem> {

    public PoiSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one, so rows are inflated only until there
        // are enough to fill the screen.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_poi_search, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        PoiItem poiItem = getItem(position);
        tvName.setText(poiItem.getTitle());
        tvContent.setText(poiItem.getSnippet());
        return convertView;
    }
}
