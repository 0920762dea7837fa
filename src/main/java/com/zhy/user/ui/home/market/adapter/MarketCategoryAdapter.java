/*
 * Lists the child categories of one parent row, each showing its name in the item_search_history
 * layout. A click reports the parent's row index, fixed at construction, together with the child's
 * own index to a MyCallback.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.market.bean.ChildrensBean;

/**
 * The child categories of one category; a tap reports the category's row and the child's position.
 */
public class MarketCategoryAdapter extends MyBaseAdapter<ChildrensBean> {

    /**
     * Index of the parent row this adapter was built for, passed back unchanged on every click.
     */
    private int superiorPosition;
    private MyCallback callback;

    public MarketCategoryAdapter(Context context, int superiorPosition, MyCallback callback) {
        super(context);
        this.superiorPosition = superiorPosition;
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_search_history, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(getItem(position).getName());
        // A new listener is set on each bind so a recycled row reports its current position, not
        // the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.click(superiorPosition, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the parent row index first and the child index second.
     */
    public interface MyCallback {
        void click(int superiorPosition, int currPos);
    }
}
