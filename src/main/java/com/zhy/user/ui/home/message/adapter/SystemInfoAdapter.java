/*
 * Builds each row of a swipeable system-message list from SysMessageResponse.DataBean items, using
 * the context `ct` and item list inherited from MyBaseAdapter. getView reuses recycled row views
 * through a ViewHolder kept in the view's tag. It then calls setData to fill in the text and
 * colours and to attach click handlers for that row. Delete and row taps are passed to the owner
 * through the deleteClick callback, with the row position and the message id as text.
 */
package com.zhy.user.ui.home.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.widget.SwipeListLayout;
import com.zhy.user.ui.home.message.bean.SysMessageResponse;

public class SystemInfoAdapter extends MyBaseAdapter<SysMessageResponse.DataBean> {

    /**
     * Set by the owner through setDeleteClick and may stay null; the delete and row clicks check
     * for null, so without a callback a delete only closes the swipe and redraws.
     */
    deleteClick deleteClick;

    public SystemInfoAdapter.deleteClick getDeleteClick() {
        return deleteClick;
    }

    public void setDeleteClick(SystemInfoAdapter.deleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public SystemInfoAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_systeminfo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(position, convertView);
        return convertView;
    }

    /**
     * delete comes from the swipe-revealed delete button and select from tapping the row body. In
     * both, the message id reaches the callback as text through string concatenation.
     */
    public interface deleteClick {
        void delete(int postion,String messageId);

        void select(int postion,String messageId);
    }


    static class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {

        }

        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }

    }

    /**
     * Kept non-static so its listeners can reach the adapter's ct, getItemList, deleteClick and
     * notifyDataSetChanged.
     */
    public class ViewHolder {
        public TextView title_tv, content_tv, time_tv, tv;
        public SwipeListLayout sll_main;
        public TextView tv_top, tv_delete;
        public LinearLayout ll;

        public ViewHolder(View view) {
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            sll_main = (SwipeListLayout) view.findViewById(R.id.sll_main);
            tv_top = (TextView) view.findViewById(R.id.tv_top);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv = (TextView) view.findViewById(R.id.tv);
            ll = (LinearLayout) view.findViewById(R.id.ll);
        }

        /**
         * The listeners are replaced on each bind so they capture this call's position and bean; a
         * recycled row would otherwise report the item it showed before.
         */
        public void setData(final int position, View view) {
            final SysMessageResponse.DataBean bean = getItemList().get(position);
            // Null title, content or time are shown as empty text.
            title_tv.setText(bean.getMessageTitle() == null ? "" : bean.getMessageTitle());
            content_tv.setText(bean.getMessageContent() == null ? "" : bean.getMessageContent());
            time_tv.setText(bean.getMessageTime() == null ? "" : bean.getMessageTime());
            tv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the swipe menu with animation, then redraws the list without changing
                    // any data.
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    notifyDataSetChanged();
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    if (deleteClick != null) {
                        // The message id is read again from the bean captured at bind time, so it
                        // matches the tapped row even after the view is reused.
                        deleteClick.delete(position,""+bean.getMessageId());
                    }
                    notifyDataSetChanged();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.log("0000000000000000");
                    if (deleteClick != null) {
                        deleteClick.select(position,""+bean.getMessageId());
                    }
                }
            });
            // A read flag of exactly "y" greys the title and marker, and any other value shows
            // them in black. If the flag is null, equals throws, and the catch also falls back to
            // black.
            try {
                if (bean.getMessageRead().equals("y")) { //已读
                    tv.setTextColor(ct.getResources().getColor(R.color.gray));
                    title_tv.setTextColor(ct.getResources().getColor(R.color.gray));
                } else {
                    tv.setTextColor(ct.getResources().getColor(R.color.font_black));
                    title_tv.setTextColor(ct.getResources().getColor(R.color.font_black));
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv.setTextColor(ct.getResources().getColor(R.color.font_black));
                title_tv.setTextColor(ct.getResources().getColor(R.color.font_black));
            }
        }
    }
}
