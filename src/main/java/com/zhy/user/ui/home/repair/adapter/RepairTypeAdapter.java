/*
 * Lists repair types as text buttons and keeps one of them selected. currPos starts at -1, so
 * nothing is highlighted at first. A click on another row stores its position and calls
 * OnItemClicklistener, and once the list is bound again the selected row shows the blue button
 * background with white text. currPos has no setter, so only clicks change the selection.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;

public class RepairTypeAdapter extends MyBaseAdapter<RepairTypeBean> {




    public RepairTypeAdapter(Context context) {
        super(context);

    }

    private int currPos = -1;



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_repaire_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RepairTypeBean bean = getItem(position);
        viewHolder.tvName.setText(bean.getTypeName());
        // Logs the type name through LogUtils on every bind.
        LogUtils.d("======bean.getTypeName()====="+bean.getTypeName());

        // Both styles are applied on each bind, so a recycled row loses any highlight from its
        // earlier position.
        if ( position == currPos ) {
            viewHolder.tvName.setBackgroundResource(R.mipmap.bg_button_blue);
            viewHolder.tvName.setTextColor(ct.getResources().getColor(R.color.white));
        } else {
            viewHolder.tvName.setBackgroundResource(R.mipmap.week_unselect_bg);
            viewHolder.tvName.setTextColor(ct.getResources().getColor(R.color.black));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected is ignored, so the callback fires once
                // for each new choice.
                if( position == currPos ){
                    //如果点击的是同一个位置，则不执行
                }else{
                    // Without a listener, the tap neither selects the row nor calls back.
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


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvName = rootView.findViewById(R.id.tv_name);

        }


    }

    private OnItemClicklistener onItemClick;

    public void setOnItemClick(OnItemClicklistener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the newly selected position.
     */
    public interface OnItemClicklistener {
        void onClickListener(int pos);
    }

}
