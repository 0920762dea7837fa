/*
 * Binds each visitor row through a cached ViewHolder and hands every button and row tap to the
 * owner's OnClickListener. Each call passes the row's vid, and row taps also pass its status. The
 * type string decides which name the row shows and which buttons a pending row offers; the status
 * code picks the state label. Listeners are set again on every bind, so a reused view always acts
 * on the bean it now shows.
 */
package com.zhy.user.ui.home.visitor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.visitor.bean.VisitorListBean;

/**
 * Visitor rows. Type "1" lists visitors coming to me (a pending one can be accepted or declined,
 * a tap opens the visitor), type "2" lists my own applications (a pending one can be cancelled,
 * a tap opens the application).
 */
public class VisitorListAdapter extends MyBaseAdapter<VisitorListBean> {

    private String type;
    /**
     * Supplied by the owner and called from the buttons without a null check, so it must not be
     * null.
     */
    private OnClickListener listener;

    public VisitorListAdapter(Context context, String type, OnClickListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Create the holder once per new view and keep it in the view's tag; a recycled view gets
        // its holder back without more findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_visitor_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below can capture this row's bean and type choice.
        final VisitorListBean bean = getItem(position);
        final boolean toMe = "1".equals(type);
        if (toMe) {
            holder.tvName.setText("访客：" + text(bean.getVname()));
            holder.tvPhone.setText("电话：" + text(bean.getVphone()));
            holder.tvPhone.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setText("被访人：" + text(bean.getOname()));
            holder.tvPhone.setVisibility(View.GONE);
        }
        holder.tvTime.setText("来访时间：" + text(bean.getVtime()));
        // A null or unknown status leaves the label empty. Because it is not "1", it also hides
        // every button.
        String status = bean.getOstatus();
        if ("1".equals(status)) {
            holder.tvState.setText("待审核");
        } else if ("2".equals(status)) {
            holder.tvState.setText("已通过");
        } else if ("3".equals(status)) {
            holder.tvState.setText("未通过");
        } else {
            holder.tvState.setText("");
        }
        boolean pending = "1".equals(status);
        // Button rules: type "1" and pending shows accept and decline; type "2" and pending shows
        // cancel. Any other status hides all three buttons and the bar that holds them.
        holder.tvConsent.setVisibility(toMe && pending ? View.VISIBLE : View.GONE);
        holder.tvDecline.setVisibility(toMe && pending ? View.VISIBLE : View.GONE);
        holder.tvCancel.setVisibility(!toMe && pending ? View.VISIBLE : View.GONE);
        holder.llBtn.setVisibility(pending ? View.VISIBLE : View.GONE);

        // Hidden buttons still get listeners, but they cannot be tapped while GONE.
        holder.tvConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.consent(bean.getVid());
            }
        });
        holder.tvDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.decline(bean.getVid());
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(bean.getVid());
            }
        });
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured toMe routes the tap: type "1" opens the visitor, and any other type
                // opens the application.
                if (toMe) {
                    listener.visitorDetails(bean.getVid(), bean.getOstatus());
                } else {
                    listener.toAppDetails(bean.getVid(), bean.getOstatus());
                }
            }
        });
        return convertView;
    }

    /**
     * Turns a null field into an empty string so a label reads, e.g., "电话：" instead of ending in
     * "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class ViewHolder {
        public LinearLayout llAll;
        public TextView tvName;
        public TextView tvState;
        public TextView tvPhone;
        public TextView tvTime;
        public LinearLayout llBtn;
        public TextView tvDecline;
        public TextView tvConsent;
        public TextView tvCancel;

        public ViewHolder(View rootView) {
            llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvState = (TextView) rootView.findViewById(R.id.tv_state);
            tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            llBtn = (LinearLayout) rootView.findViewById(R.id.ll_btn);
            tvDecline = (TextView) rootView.findViewById(R.id.tv_decline);
            tvConsent = (TextView) rootView.findViewById(R.id.tv_consent);
            tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        }
    }

    /**
     * Implemented by the list owner. consent, decline and cancel take the vid; the two detail
     * calls also get the row status.
     */
    public interface OnClickListener {
        void consent(String vid);

        void decline(String vid);

        void cancel(String vid);

        void toAppDetails(String vid, String ostatus);

        void visitorDetails(String vid, String ostatus);
    }
}
