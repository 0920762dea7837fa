/*
 * Adapter for a single-choice list of places: each row shows a place's title and snippet, and a
 * check box is ticked only on the row at currPos. Tapping an unticked row moves the selection
 * there, calls the OnSelectListener given at construction, and redraws the list. getLoaction reads
 * the chosen place back.
 */
package com.zhy.user.ui.home.loction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

public class LoactionAdapter extends MyBaseAdapter<PoiItem> {
    //判断当前选中的地址
    private int currPos = -1;

    public interface OnSelectListener{
        public void onSelectListener(int pos);
    }
    private OnSelectListener listener;

    public void setCurrPos( int currPos ) {
        this.currPos = currPos;
    }

    public LoactionAdapter( Context ct ,  OnSelectListener listener ) {
        super( ct );
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if( convertView == null ) {
            convertView = View.inflate(ct, R.layout.item_location, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so the check state and the click listener are set on every call
        // rather than only when the row is inflated.
        PoiItem poiItem = getItemList().get( position );
        holder.tvName.setText( poiItem.getTitle() );
        holder.tvContent.setText( poiItem.getSnippet() );
        if( position == currPos ) {
            holder.cbLocation.setChecked( true );
        } else {
            holder.cbLocation.setChecked( false );
        }

        // The selected row gets no listener, so tapping it again neither clears the selection nor
        // calls the listener.
        if( currPos != position ) {
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currPos) {
                        currPos = -1;
                    } else {
                        // The listener receives the new position before the redraw, so it can read
                        // getLoaction for the row just chosen.
                        currPos = position;
                        listener.onSelectListener( position );
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.llAll.setOnClickListener( null );
        }
        return convertView;
    }

    public PoiItem getLoaction() {
        // Also returns null when the list has shrunk below the stored position, e.g. currPos 5
        // with only 3 items.
        if ( currPos == -1 || currPos >= getItemList().size() ) {
            return null;
        }
        return getItemList().get( currPos );
    }

    class ViewHolder{
        public View rootView;
        public TextView tvName;
        public TextView tvContent;
        public CheckBox cbLocation;
        public LinearLayout llAll;

        public ViewHolder( View v ) {
            rootView = v;
            tvName = (TextView) rootView.findViewById( R.id.tv_name );
            tvContent = (TextView) rootView.findViewById( R.id.tv_content );
            cbLocation = (CheckBox) rootView.findViewById( R.id.cb_location );
            llAll = (LinearLayout)rootView.findViewById( R.id.ll_all );
        }

    }

}
