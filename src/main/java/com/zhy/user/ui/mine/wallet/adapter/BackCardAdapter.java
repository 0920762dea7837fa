/*
 * Lists the user's bank cards followed by one extra "add card" row. getCount returns the list size
 * plus one, and the position equal to list.size() maps to TYPE2 with a null item. Card rows show
 * the type name, a fixed "储蓄卡" label and a masked number. Tapping a card row reports its position
 * to OnItemClickListerner.click, and the swipe-revealed delete button reports the position and
 * bank id to deleteClick.delete. The add row calls addCard. setList must be called before the list
 * is displayed, because the count, item and type lookups all read the list.
 */
package com.zhy.user.ui.mine.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.widget.SwipeListLayout;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;

import java.util.List;

public class BackCardAdapter extends BaseAdapter {
    /**
     * Card rows use 0 and the trailing add row uses 1. Android requires view types from 0 to
     * getViewTypeCount() - 1, which is 2 here.
     */
    private static final int TYPE1 = 0;
    private static final int TYPE2 = 1;
    private List<BankCardListResponse.DataBean> list;
    private Context context;
    private OnItemClickListerner listerner;
    /**
     * Receives delete requests from swiped rows; if it is null, a delete tap only closes the row
     * and refreshes.
     */
    deleteClick deleteClick;

    public BackCardAdapter.deleteClick getDeleteClick() {
        return deleteClick;
    }

    public void setDeleteClick(BackCardAdapter.deleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public BackCardAdapter(Context context) {
        this.context = context;

    }

    /**
     * Keeps the caller's list reference; later changes show after notifyDataSetChanged.
     */
    public void setList(List<BankCardListResponse.DataBean> list) {
        this.list = list;
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 cards, positions 0 to 2 are TYPE1 and position 3 is TYPE2.
        return position == list.size() ? TYPE2 : TYPE1;
    }

    @Override
    public Object getItem(int position) {
        // The add row has no backing bean, so it returns null instead of reading past the end of
        // the list.
        return position == list.size() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // One more than the card count for the add row, so an empty list still shows that single
        // row.
        return list.size() + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        int type = getItemViewType(position);
        // A new view is inflated for each type and its holder stored as the tag. A recycled view
        // reuses its tag, which works because the two declared view types mean ListView only hands
        // back a convertView of the same type.
        if (null == convertView) {
            switch (type) {
                case TYPE1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_backcard_list, null);
                    holder1 = new ViewHolder1(convertView);
                    convertView.setTag(holder1);
                    break;
                case TYPE2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_backcard_add, null);
                    holder2 = new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                    break;

            }
        } else {
            switch (type) {
                case TYPE1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE1:
                final BankCardListResponse.DataBean bean = (BankCardListResponse.DataBean) getItem(position);
                // The handlers are rebound on every bind, so a recycled row reports its current
                // position and bank id; the id is turned into a String by concatenation.
                holder1.setData(position, "" + bean.getBankId());
                holder1.tv_back.setText(bean.getTypeName() == null ? "" : bean.getTypeName());
                // The same label is shown for every card, whatever its data.
                holder1.tv_type.setText("储蓄卡");
                holder1.tv_num.setText(formatting(bean.getCardNum()));
                holder1.ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listerner != null) {
                            listerner.click(position);
                        }
                    }
                });
                break;
            case TYPE2:
                holder2.add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listerner != null) {
                            listerner.addCard();
                        }
                    }
                });
                break;
        }
        return convertView;
    }

    public class ViewHolder1 {
        public View rootView;
        public ImageView ic_icon;
        public TextView tv_back;
        public TextView tv_type;
        public TextView tv_num;
        public LinearLayout ll_all;
        public SwipeListLayout sll_main;
        public TextView tv_top;
        public TextView tv_delete;

        public ViewHolder1(View rootView) {
            this.rootView = rootView;
            this.ic_icon = (ImageView) rootView.findViewById(R.id.ic_icon);
            this.tv_back = (TextView) rootView.findViewById(R.id.tv_back);
            this.tv_type = (TextView) rootView.findViewById(R.id.tv_type);
            this.tv_num = (TextView) rootView.findViewById(R.id.tv_num);
            this.ll_all = (LinearLayout) rootView.findViewById(R.id.ll_all);
            this.sll_main = (SwipeListLayout) rootView.findViewById(R.id.sll_main);
            this.tv_top = (TextView) rootView.findViewById(R.id.tv_top);
            this.tv_delete = (TextView) rootView.findViewById(R.id.tv_delete);


        }

        /**
         * Each call installs a fresh swipe listener and click handlers. tv_top only closes the row
         * and refreshes. tv_delete closes the row, forwards the position and bank id to
         * deleteClick if it is set, and then refreshes.
         */
        public void setData(final int position, final String bankId) {
            sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(sll_main));
            tv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    notifyDataSetChanged();

                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    if (deleteClick != null) {
                        deleteClick.delete(position, bankId);
                    }
                    notifyDataSetChanged();
                }
            });

        }

    }

    public static class ViewHolder2 {
        public View rootView;
        Button add_btn;

        public ViewHolder2(View rootView) {
            this.rootView = rootView;
            this.add_btn = (Button) rootView.findViewById(R.id.add_btn);
        }

    }

    /**
     * Keeps the swipe layout it was made for; every status callback is empty, so swipe changes
     * trigger nothing extra.
     */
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


    public void setOnItemClickListerner(OnItemClickListerner listerner) {
        this.listerner = listerner;
    }

    public interface OnItemClickListerner {
        void addCard();

        void click(int position);
    }

    /**
     * Delete callback set through setDeleteClick; getView calls only delete, with the row position
     * and bank id.
     */
    public interface deleteClick {
        void delete(int position, String bankId);

        void select(int position);
    }

    /**
     * Keeps only the last four digits behind a fixed mask, e.g. "6222020012345678" becomes "****
     * **** **** 5678". Null, empty or shorter input such as "123" is returned unchanged.
     */
    public String formatting(String data) {
        if (!TextUtils.isEmpty(data) && data.length() >= 4) {
            data = "**** **** **** " + data.substring(data.length() - 4);
        }
        return data;
    }


}
