/*
 * Lists the user's saved addresses, each row showing the first two characters of the address as a
 * city label beside the full address. The edit icon and the rest of the row forward taps to an
 * optional OnClickListener. edit() carries no row data, while select() passes the row's
 * FamilyAddressBean.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;

public class PayAddressAdapter extends MyBaseAdapter<FamilyAddressBean>{
    /**
     * Read only when a click happens, so it can be set before or after the rows are drawn.
     */
    private OnClickListener listener;

    public PayAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = View.inflate(ct, R.layout.adapter_payaddress,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FamilyAddressBean bean = getItem(position);
        // The address must hold at least two characters for this cut.
        holder.city_tv.setText(bean.getAddress().substring(0,2));
        holder.address_tv.setText(bean.getAddress());
        // Listeners are replaced on every bind so that select() gets the bean of the row shown
        // now, not one shown earlier.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) listener.edit();
            }
        });
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)listener.select(bean);
            }
        });

        return convertView;
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    class ViewHolder {
        public TextView city_tv,address_tv;
        public View rootView;
        public LinearLayout ll_all;
        public ImageView iv_edit;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.city_tv = (TextView) rootView.findViewById(R.id.city_tv);
            this.address_tv = (TextView) rootView.findViewById(R.id.address_tv);
            ll_all = (LinearLayout)rootView.findViewById(R.id.ll_all);
            iv_edit = (ImageView)rootView.findViewById(R.id.iv_edit);
        }
    }

    /**
     * Either method is skipped while no listener is set.
     */
    public interface OnClickListener{
        void edit();
        void select(FamilyAddressBean bean);
    }


}
