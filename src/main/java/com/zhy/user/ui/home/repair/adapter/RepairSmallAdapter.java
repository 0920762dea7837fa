/*
 * Lists repair subcategories with a name, an optional price and a checkbox that marks the single
 * selected row. currPos holds the selection, set by setCurrPos or by a click, and getView checks
 * the box only at that index; a roType of "2" hides prices. A click on a new row updates currPos
 * and reports it through OnItemClicklistener. The adapter does not refresh itself, so the caller
 * must notify the list for the checkboxes to move.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.repair.bean.SmallListBean;

/**
 * @describe：维修小分类
 */
public class RepairSmallAdapter extends MyBaseAdapter<SmallListBean> {
    public RepairSmallAdapter(Context context) {
        super(context);
    }
    /**
     * -1 means no row is selected, so no checkbox starts checked.
     */
    private int currPos = -1;
    /**
     * Only "2" is tested; any other value, null included, shows prices.
     */
    private String roType;
    public void setRoType(String roType) {
        this.roType = roType;
    }
    public void setCurrPos(int currPos) {
        this.currPos = currPos;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.itenm_repair_small, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SmallListBean bean = getItemList().get(position);
        viewHolder.tvName.setText(bean.getSmalltypeType()==null?"":bean.getSmalltypeType());
        if ("2".equals(roType)) {
            viewHolder.tvPrice.setVisibility(View.GONE);
        }else{
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            // Price and unit follow ￥ directly, so price "50" and unit "/次" show "￥50/次"; a null
            // price shows blank.
            viewHolder.tvPrice.setText(bean.getSmalltypePrice()==null?"":"￥"+bean.getSmalltypePrice()+bean.getUnit());
        }
        // Both branches set the checkbox because recycled rows keep their previous checked state.
        if(position==currPos){
            viewHolder.cbSelect.setChecked(true);
        }else{
            viewHolder.cbSelect.setChecked(false);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row again does nothing, so the same choice is not reported
                // twice.
                if(position==currPos ){
                    //如果点击的是同一个位置，则不执行
                }else{
                    // currPos changes only when a listener is set, so without one, clicks never
                    // change the selection.
                    if(onItemClick!=null){
                        currPos = position;
                        onItemClick.onClickListener(position);
                    }
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvName;
        public TextView tvPrice;
        public CheckBox cbSelect;

        public RelativeLayout rlAll;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvName = rootView.findViewById(R.id.tv_name);
            this.tvPrice = rootView.findViewById(R.id.tv_price);
            this.cbSelect = rootView.findViewById(R.id.cb_select);

            this.rlAll = rootView.findViewById(R.id.rl_all);
        }


    }

    private OnItemClicklistener onItemClick;

    public void setOnItemClick(OnItemClicklistener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClicklistener {
        void onClickListener(int pos);
    }
}
