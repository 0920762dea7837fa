/*
 * Lists AddressEntityBean service addresses in adapter_serviceaddress rows for a
 * ServiceAddressActivity. getView only inflates or reuses the row and hands binding to
 * ViewHolder.setData. setData fills in name, phone and address, and wires the edit icon to open
 * AddServiceAddressActivity with the entry's fields. It marks the row checked when its detail
 * address equals that of the activity's selectBean.
 */
package com.zhy.user.ui.auth.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.auth.activity.AddServiceAddressActivity;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.auth.bean.AddressEntityBean;

/**
 * 服务地址列表adapter
 */

public class ServiceAddressAdapter extends MyBaseAdapter<AddressEntityBean>{

    /**
     * Read on every bind for selectBean; comes from the constructor's context, which must be a
     * ServiceAddressActivity or the cast throws.
     */
    ServiceAddressActivity activity;

    public ServiceAddressAdapter(Context context) {
        super(context);
        activity = (ServiceAddressActivity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView){
            convertView = View.inflate(ct, R.layout.adapter_serviceaddress,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.setData(position);

        return convertView;
    }

    /**
     * Non-static so that setData can reach getItemList(), ct and activity of the enclosing
     * adapter.
     */
    class ViewHolder{
        public ImageView check_img;
        public TextView name_tv;
        public TextView phone_tv;
        public TextView address_tv;
        public ImageView edit_img;
        public ViewHolder(View view){
            check_img = view.findViewById(R.id.check_img);
            name_tv = view.findViewById(R.id.name_tv);
            phone_tv = view.findViewById(R.id.phone_tv);
            address_tv = view.findViewById(R.id.address_tv);
            edit_img = view.findViewById(R.id.edit_img);
        }

        public void setData(int position){
            final AddressEntityBean bean = getItemList().get(position);

            name_tv.setText(bean.getUserName()==null?"":bean.getUserName());
            phone_tv.setText(bean.getUserPhone()==null?"":bean.getUserPhone());
            // The service address and detail address are joined with no separator, e.g. "Park
            // Road" and "No. 5" give "Park RoadNo. 5".
            address_tv.setText(bean.getServiceAddress()+bean.getDetailAddress());

            edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bundle carries type "1" plus each field of this entry, with uaId turned
                    // into a String, e.g. 12 becomes "12", so the edit screen receives them.
                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    bundle.putString("detailAddress",bean.getDetailAddress());
                    bundle.putString("serviceAddress",bean.getServiceAddress());
                    bundle.putString("userName",bean.getUserName());
                    bundle.putString("userPhone",bean.getUserPhone());
                    bundle.putString("uaId",bean.getUaId()+"");
                    UIManager.turnToAct(ct,AddServiceAddressActivity.class,bundle);
                }
            });

            // The check icon is set on every branch, so recycled rows drop a stale check. A row is
            // checked only when selectBean exists, the row's detail address is non-empty and both
            // detail addresses are equal; rows sharing one detail address are all checked.
            if (activity.selectBean != null){
                if (!TextUtils.isEmpty(bean.getDetailAddress())){
                    if (bean.getDetailAddress().equals(activity.selectBean.getDetailAddress())){
                        check_img.setImageResource(R.mipmap.select_checkbox_icon);
                    }else {
                        check_img.setImageResource(R.mipmap.unselect_checkbox_icon);
                    }
                }else {
                    check_img.setImageResource(R.mipmap.unselect_checkbox_icon);
                }
            }else {
                check_img.setImageResource(R.mipmap.unselect_checkbox_icon);
            }

        }
    }
}
