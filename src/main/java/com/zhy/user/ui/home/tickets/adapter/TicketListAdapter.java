/*
 * Draws ticket rows for a ListView from a list of strings held by MyBaseAdapter. getView inflates
 * item_ticket_list only when no recycled row is given, builds a ViewHolder for it and stores the
 * holder as the view's tag. Later calls recover the looked-up text views with getTag instead of
 * searching the layout again.
 */
package com.zhy.user.ui.home.tickets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

public class TicketListAdapter extends MyBaseAdapter<String> {

    public TicketListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and
        // tagged. A non-null row must carry the ViewHolder set here, or the cast below fails.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_ticket_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String info = getItemList().get(position);

        return convertView;
    }


    /**
     * Holds the row's text views, each looked up once when the row is inflated.
     */
    class ViewHolder {
        public View rootView;
        public TextView tvStartTime,tvStartAddress,tvType1;
        public TextView tvInterval,tvNum,tvType2;
        public TextView tvEndTime,tvEndddress,tvType3;
        public TextView tvPrice;


        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.tvStartTime = (TextView) rootView.findViewById(R.id.tv_startTime);
            this.tvStartAddress = (TextView) rootView.findViewById(R.id.tv_startAddress);
            this.tvType1 = (TextView) rootView.findViewById(R.id.tv_type1);

            this.tvInterval = (TextView) rootView.findViewById(R.id.tv_interval);
            this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            this.tvType2 = (TextView) rootView.findViewById(R.id.tv_type2);

            this.tvEndTime = (TextView) rootView.findViewById(R.id.tv_endTime);
            this.tvEndddress = (TextView) rootView.findViewById(R.id.tv_endddress);
            this.tvType3 = (TextView) rootView.findViewById(R.id.tv_type3);

            this.tvPrice = (TextView) rootView.findViewById(R.id.tv_price);


        }
    }
}
