/*
 * Renders a list of strings as tab-like rows. The row at currPos gets blue text and a visible
 * bottom view, and every other row gets black text and a hidden bottom view. setCurrPosition only
 * stores the index, so callers must also redraw the list for the highlight to move.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

public class PayerAdapter extends MyBaseAdapter<String> {
    public PayerAdapter(Context context) {
        super(context);
    }
    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index; an index
     * outside the list highlights no row.
     */
    private int currPos;

    public int getCurrPosition() {
        return currPos;
    }
    public void setCurrPosition(int position) {
        this.currPos = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_payer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.service_type_tv.setText(getItem(position));
        // Both branches set colour and visibility because a recycled row may still carry the
        // highlight of the row it showed before.
        if(position==currPos){
            holder.service_type_tv.setTextColor(convertView.getResources().getColor(R.color.blue));
            holder.botton_view.setVisibility(View.VISIBLE);
        }else {
            holder.service_type_tv.setTextColor(convertView.getResources().getColor(R.color.font_black));
            holder.botton_view.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView service_type_tv;
        public View botton_view;

        public ViewHolder(View v) {
            service_type_tv = (TextView) v.findViewById(R.id.service_type_tv);
            botton_view = (View) v.findViewById(R.id.botton_view);
        }
    }
}
