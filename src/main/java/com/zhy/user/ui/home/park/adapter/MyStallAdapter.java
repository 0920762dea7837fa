/*
 * Binds a list of parking-stall records to rows built from item_park_stall and turns each row's
 * buttons into calls on one registered OnCallback. getView maps the record's review status, rental
 * status, lock state and sharing flag onto the label text, colours and which buttons are shown. It
 * does no work of its own beyond that: deleting, opening details, toggling sharing and locking are
 * all handed to the callback with the record's poId. Rows are recycled through a ViewHolder kept
 * in the view's tag, so every bind sets visibility, text and listeners again.
 */
package com.zhy.user.ui.home.park.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.park.bean.MyStallBean;

/**
 * 我的车位列表适配器
 */
public class MyStallAdapter extends MyBaseAdapter<MyStallBean> {

    /**
     * Stays null until setOnCallback is called; each click handler checks for null, so taps do
     * nothing until a callback is registered.
     */
    public OnCallback callback;

    public MyStallAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row keeps the holder it was given at inflation, so findViewById runs only
        // once per inflated view.
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_park_stall, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Kept final so the anonymous click listeners below can read the bean for this position.
        final MyStallBean bean = getItem(position);

        holder.tvName.setText(bean.getParkingNum());
        if ("1".equals(bean.getStatus())) {
            //已审核
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
        }
        // An empty or null lock number leaves the line blank instead of showing a label with
        // nothing after it.
        holder.tvLockNum.setText(TextUtils.isEmpty(bean.getParkingLock()) ? "" : "地锁编号：" + bean.getParkingLock());
        holder.tvAddress.setText(TextUtils.isEmpty(bean.getParkingNum()) ? "" : "地位编号：" + bean.getParkingNum());
        // Approved stalls (status 1) split further on pstatus; only an approved and idle stall
        // shows the share toggle and the lock button, and every other branch hides both, so a
        // recycled row never keeps buttons from an earlier record.
        if (bean.getStatus() == 1) {
            if (bean.getPstatus() == 1) {
                //空闲中
                holder.tvState.setText("空闲中");
                holder.tvClose.setVisibility(View.VISIBLE);

                holder.tvLock.setVisibility(View.VISIBLE);
                // The button offers the opposite of the current lock state and sends that target
                // state: lockStatus "0" shows the unlock label and sends "1", while any other
                // value, "1" for example, shows the lock label and sends "0".
                if ("0".equals(bean.getLockStatus())) {
                    holder.tvLock.setText("开锁");
                    holder.tvLock.setBackgroundResource(R.drawable.bg_circle_solid_green);
                    // Listeners are replaced on each bind because the view may have been used for
                    // another record; each one captures this position and bean.
                    holder.tvLock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != callback) {
                                callback.onLock(position, bean.getPoId() + "", "1");
                            }
                        }
                    });
                } else {
                    holder.tvLock.setText("关锁");
                    holder.tvLock.setBackgroundResource(R.drawable.bg_circle_solid_red);
                    holder.tvLock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != callback) {
                                callback.onLock(position, bean.getPoId() + "", "0");
                            }
                        }
                    });
                }
            } else {
                //出租中
                holder.tvState.setText("出租中");
                holder.tvClose.setVisibility(View.GONE);

                // Text is cleared as well as hidden, so a stale label cannot reappear if a later
                // bind makes the button visible again.
                holder.tvLock.setText("");
                holder.tvLock.setVisibility(View.GONE);
            }
        } else if (bean.getStatus() == 2) {
            //审核不通过
            holder.tvState.setText("审核不通过");
            holder.tvClose.setVisibility(View.GONE);

            holder.tvLock.setText("");
            holder.tvLock.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            //未审核（待审核）
            holder.tvState.setText("待审核");
            holder.tvClose.setVisibility(View.GONE);

            holder.tvLock.setText("");
            holder.tvLock.setVisibility(View.GONE);
        } else {
            // Any status other than 1, 2 or 3 gets an empty state label and no action buttons.
            holder.tvState.setText("");
            holder.tvClose.setVisibility(View.GONE);
            holder.tvLock.setText("");
            holder.tvLock.setVisibility(View.GONE);
        }

        // 是否可以共享
        if ("1".equals(bean.getValid())) {
            holder.tvClose.setText("关闭共享");
            holder.tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        // poId is joined with an empty string so the callback always gets a
                        // String.
                        callback.onClose(bean.getPoId() + "");
                    }
                }
            });
        } else {
            holder.tvClose.setText("开启共享");
            holder.tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onOpen(bean.getPoId() + "");
                    }
                }
            });
        }

        // Delete and details are available on every row whatever its status; details fire from a
        // tap on the whole row container.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onDel(bean.getPoId() + "");
                }
            }
        });

        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onDetails(bean.getPoId() + "");
                }
            }
        });

        return view;
    }


    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    class ViewHolder {

        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvState;
        public TextView tvLockNum;
        public TextView tvAddress;
        public TextView tvLock;
        public TextView tvClose;
        public TextView tvDel;
        public LinearLayout llAll;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvState = (TextView) rootView.findViewById(R.id.tv_state);
            this.tvLockNum = (TextView) rootView.findViewById(R.id.tv_lockNum);
            this.tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
            this.tvLock = (TextView) rootView.findViewById(R.id.tv_lock);
            this.tvClose = (TextView) rootView.findViewById(R.id.tv_close);
            this.tvDel = (TextView) rootView.findViewById(R.id.tv_del);
            this.llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
        }

    }

    public void setOnCallback(OnCallback callback) {
        this.callback = callback;
    }

    /**
     * Each method receives the record's poId as a String; onLock also gets the list position and
     * the target lock state, "1" or "0".
     */
    public interface OnCallback {

        void onClose(String poId);

        void onOpen(String poId);

        void onDel(String poId);

        void onDetails(String poId);

        void onLock(int position, String poId, String lockStatus);

    }

}
