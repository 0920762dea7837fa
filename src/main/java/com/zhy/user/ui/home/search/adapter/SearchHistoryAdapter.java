/*
 * Shows past search strings as text rows and reports row taps to an optional listener. getView
 * reuses a recycled row when one is passed, fills its text from the adapter's item list, and
 * attaches a click handler that passes the row's position to whatever callback was set through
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

public class SearchHistoryAdapter extends MyBaseAdapter<String> {
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a row and caches its child views in the tag only when nothing is recycled;
        // otherwise it reads the cached holder back, so each row view runs findViewById just once.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_search_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String bean = getItemList().get(position);
        holder.tvName.setText(bean);

        // The listener is replaced on every bind so that a recycled row reports its current
        // position rather than the one it was first built for.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setMyCallback has been called, taps do nothing.
                if (callback != null) {
                    callback.details(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvName;
        public LinearLayout llAll;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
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
