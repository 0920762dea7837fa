/*
 * Shows a single-choice list of payment methods whose row count and checked states come from a
 * shared boolean array. With more than two flags the rows are wallet balance, WeChat and Alipay;
 * with two or fewer, only WeChat and Alipay. A row tap rewrites the array so at most one flag is
 * true, reports a method code to the optional listener and redraws the list. The codes are the
 * same in both layouts, so the listener need not know which layout is shown.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;

public class PayModeAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Written by row taps, so a caller holding the same array sees the current choice.
	 */
	private boolean[] bls;

	public PayModeAdapter(Context mcontext, boolean[] bls) {
		this.mContext = mcontext;
		this.bls = bls;
	}

	@Override
	public int getCount() {
		return bls.length;
	}
	
	@Override
	public Object getItem(int position) {
		return bls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_mode, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The layout is chosen by the array length alone, and each layout's labels are fixed to
        // position.
        if (bls.length > 2) {
            switch (position) {
                case 0:
                    holder.ivIcon.setImageResource(R.mipmap.balance_icon);
                    // The balance comes from SharedPrefHelper; with no stored value, the label
                    // leaves out the amount.
                    String money = SharedPrefHelper.getInstance().getMoney();
                    if (!TextUtils.isEmpty(money)) {
                        String  bdmoney = CommonUtil.castDouble2(SharedPrefHelper.getInstance().getMoney());
                        holder.tvName.setText("钱包余额支付(余额：" + bdmoney + "元)");
                    } else {
                        holder.tvName.setText("钱包余额支付");
                    }

                    break;
                case 1:
                    holder.ivIcon.setImageResource(R.mipmap.weixin_icon1);
                    holder.tvName.setText("微信支付");
                    break;
                case 2:
                    holder.ivIcon.setImageResource(R.mipmap.ic_pay_alipay);
                    holder.tvName.setText("支付宝支付");
                    break;

                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    holder.ivIcon.setImageResource(R.mipmap.ic_pay_wx);
                    holder.tvName.setText("微信支付");
                    break;
                case 1:
                    holder.ivIcon.setImageResource(R.mipmap.ic_pay_alipay);
                    holder.tvName.setText("支付宝支付");
                    break;
                default:
                    break;
            }
        }


        // The check box is always set from the array, so a recycled row shows the state of its new
        // position.
        if (bls[position] == true) {
            holder.cbSelsect.setChecked(true);
        } else {
            holder.cbSelsect.setChecked(false);
        }
        final ViewHolder holder1 = holder;
        holder.llSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the selected row clears every flag and reports 0, so the list can end
                // with nothing chosen.
                if (holder1.cbSelsect.isChecked()) {
                    for (int i = 0; i < bls.length; i++) {
                        bls[i] = false;
                    }
                    if (callBack != null){
                        callBack.callback(0);
                    }

                } else {
                    // Tapping an unselected row makes it the only true flag.
                    for (int i = 0; i < bls.length; i++) {
                        if (i == position) {
                            bls[i] = true;
                        } else {
                            bls[i] = false;
                        }
                    }
                    if (callBack != null){
                        // Codes match across layouts. With three rows, position 0 gives 1 for the
                        // balance, 1 gives 2 for WeChat and 2 gives 3 for Alipay. With two rows,
                        // position 0 plus 2 gives 2 for WeChat and 1 plus 2 gives 3 for Alipay.
                        if(bls.length>2){
                            callBack.callback(position+1);
                        }else {
                            callBack.callback(position+2);
                        }
                    }
                }
                // Redraws every row so the check box of the row chosen before turns off as well.
                PayModeAdapter.this.notifyDataSetChanged();
            }

        });
        return convertView;
    }

    class ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public CheckBox cbSelsect;
        public RelativeLayout llSelect;
        public View rootView;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.cbSelsect = (CheckBox) rootView.findViewById(R.id.cb_selsect);
            this.llSelect = (RelativeLayout) rootView.findViewById(R.id.ll_select);
        }
    }
	
	private OnPayModeListerner callBack;
	
	public static interface OnPayModeListerner {
		public void callback(int position);
		
	} 
	
	public void setOnCallBack(OnPayModeListerner callBack) {
		this.callBack = callBack;
	}
}
