/*
 * Lists wallet records in item_withdrawdetails rows, each showing the item name, the time and a
 * signed amount whose colour and sign depend on the record type. Tapping a row opens
 * RecordDetailAct for that record. getView recycles rows through a ViewHolder kept on the row's
 * tag and hands all binding to the holder's setData, which reads the record at the given position
 * from the adapter's item list.
 */
package com.zhy.user.ui.mine.wallet.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.mine.wallet.activity.RecordDetailAct;
import com.zhy.user.ui.mine.wallet.bean.RecordListResponse;

public class WithDrawDetailsAdapter extends MyBaseAdapter<RecordListResponse.DataBean> {
    public WithDrawDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and tags a new holder only when there is no row to recycle; otherwise the
        // holder is taken back from the tag.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_withdrawdetails, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bind resets the texts, colour and click listener, so a recycled row always
        // reflects and opens the record now at this position.
        holder.setData(position, convertView);

        return convertView;
    }

    public class ViewHolder {
        TextView name_tv;
        TextView time_tv;
        TextView price_tv;

        public ViewHolder(View view) {
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            price_tv = (TextView) view.findViewById(R.id.price_tv);
        }

        public void setData(int position, View view) {

            final RecordListResponse.DataBean bean = getItemList().get(position);

            // A null item or time is shown as an empty string rather than the text "null".
            name_tv.setText(bean.getItem() == null ? "" : bean.getItem());
            time_tv.setText(bean.getTime() == null ? "" : bean.getTime());

            // Type 1 is shown in red with "+" and any other type in 4e4e4e with "-". For money
            // "50", type 1 shows "+50" and type 2 shows "-50"; a null money leaves the text empty
            // but still sets the colour.
            if (bean.getType() == 1) {
                price_tv.setTextColor(ct.getResources().getColor(R.color.red));
                price_tv.setText(bean.getMoney() == null ? "" : "+"+ bean.getMoney());
            } else {
                price_tv.setTextColor(ct.getResources().getColor(R.color.color4e4e4e));
                price_tv.setText(bean.getMoney() == null ? "" : "-"+ bean.getMoney());
            }

            // The listener captures this bind's final bean. The uwId is concatenated with "" so it
            // goes into the bundle under "uwId" as a String.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("uwId", bean.getUwId()+"");
                    UIManager.turnToAct(ct, RecordDetailAct.class, bundle);
                }
            });

        }
    }
}
