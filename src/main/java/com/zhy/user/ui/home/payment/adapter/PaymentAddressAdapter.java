/*
 * Lists family addresses, each row showing the full address, a two-character city label and a
 * checkbox that is ticked only for the row at currPos. Tapping a row's check area reports its
 * position through OnClickListener.updata, unless that row is already current. Tapping the more
 * area reports more. The adapter never changes currPos itself, so the listener's owner must call
 * setCurrPos and redraw the list for the tick to move.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;

public class PaymentAddressAdapter extends MyBaseAdapter<FamilyAddressBean> {
    /**
     * Defaults to 0, so the first address is ticked before any setCurrPos call.
     */
    private int currPos;

    public PaymentAddressAdapter(Context context) {
        super(context);
    }

    public void setCurrPos(int position) {
        this.currPos = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_payment_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FamilyAddressBean bean = getItemList().get(position);
        if (!TextUtils.isEmpty(bean.getAddress())) {
            holder.tvAddress.setText(bean.getAddress());
            // The city label is the first two characters of the address, e.g. "Shanghai Road"
            // gives "Sh".
            holder.tvCity.setText(bean.getAddress().substring(0, 2));
        } else {
            // An empty or null address clears both texts so a recycled row does not keep the
            // previous address.
            holder.tvAddress.setText("");
            holder.tvCity.setText("");
        }

        if(currPos==position){
            holder.cbAgree.setChecked(true);
        }else {
            holder.cbAgree.setChecked(false);
        }

        // Listeners are set on every bind and capture this call's final position, so a recycled
        // row reports the row it now shows rather than the one it was created for.
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currPos != position&&listener!=null)
                    listener.updata(position);
            }
        });

        holder.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.more(position);
            }
        });
        return convertView;
    }

    public interface OnClickListener {
        void updata(int position);
        void more(int position);
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }

    class ViewHolder {
        public View rootView;
        public CheckBox cbAgree;
        public LinearLayout llCheck;
        public TextView tvCity;
        public TextView tvAddress;
        public LinearLayout llMore;

        public ViewHolder(View v) {
            this.rootView = v;
            cbAgree = v.findViewById(R.id.cb_agree);
            llCheck = v.findViewById(R.id.ll_check);
            tvCity = v.findViewById(R.id.tv_city);
            tvAddress = v.findViewById(R.id.tv_address);
            llMore = v.findViewById(R.id.ll_more);
        }
    }
}
