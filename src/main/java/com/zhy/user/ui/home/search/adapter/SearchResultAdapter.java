/*
 * Lists search results as text rows and forwards taps to an optional callback. getView inflates a
 * row or reuses a recycled one through the cached holder, writes the item's string into the name
 * label, and binds a click handler that passes the row's position to the callback set through
 * setMyCallback.
 */
package com.zhy.user.ui.home.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

public class SearchResultAdapter extends MyBaseAdapter<String> {
    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Row views are built and their children looked up only when none is recycled; recycled
        // rows carry their holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_search_result, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String bean = getItemList().get(position);
        holder.tvName.setText(bean);

        // Rebinding the listener on each call keeps a reused row tied to the position it now
        // shows; for example, a row first drawn at 0 and later reused at 7 reports 7.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no callback is registered.
                if (callback != null) {
                    callback.details(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvType;
        public TextView tvName;
        public LinearLayout llAll;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvType = (TextView) rootView.findViewById(R.id.tv_type);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
        }
    }

    private MyCallback callback;

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    public interface MyCallback {
        void details(int postion);
    }
}
