/*
 * Binds a list of feedback records to rows that show a category label, a time and the text,
 * reusing recycled row views through a holder kept in the view's tag. Tapping a row opens the
 * feedback details screen, passing the record's id as a string under "cbId".
 */
package com.zhy.user.ui.home.ideabox.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.home.ideabox.activity.FeedBackDetailsActivity;
import com.zhy.user.ui.home.ideabox.bean.FeekbackBean;

/**
 * 意见反馈历史记录
 */

public class FeedbackHistoryAdapter extends MyBaseAdapter<FeekbackBean> {

    public FeedbackHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder cached in the tag; otherwise the cached holder is reused and only rebound.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_feedback_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(position, convertView);
        return convertView;
    }

    public class ViewHolder {
        TextView name_tv;
        TextView time_tv;
        TextView content_tv;

        public ViewHolder(View convertView) {
            name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            content_tv = (TextView) convertView.findViewById(R.id.content_tv);
        }

        public void setData(int position, final View convertView) {
            final FeekbackBean bean = getItemList().get(position);
            // Type codes 1 to 4 each select one of four fixed category labels; any other code
            // clears the label so a recycled row never keeps the previous item's text.
            if (bean.getType() == 1) {
                name_tv.setText("公共");
            } else if (bean.getType() == 2) {
                name_tv.setText("服务");
            } else if (bean.getType() == 3) {
                name_tv.setText("环境");
            } else if (bean.getType() == 4) {
                name_tv.setText("其他");
            } else {
                name_tv.setText("");
            }
            time_tv.setText(bean.getTime() == null ? "" : bean.getTime());
            content_tv.setText(bean.getContent() == null ? "" : bean.getContent());
            // The listener is replaced on every bind, so a recycled row always opens the record it
            // currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b=new Bundle();
                    // Concatenating with "" stores the id in its string form, as the details
                    // screen reads it under "cbId".
                    b.putString("cbId",""+bean.getCbId());
                    UIManager.turnToAct(ct, FeedBackDetailsActivity.class,b);
                }
            });

        }

    }

}
