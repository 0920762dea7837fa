/*
 * Shows the files of a complaint as image cells, each loaded from its FilesBean URL. A tap on an
 * image is reported with its position through an optional OnClickListener. setList both stores the
 * list and refreshes the view, so callers need not notify after it.
 */
package com.zhy.user.ui.home.ideabox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.ideabox.bean.FilesBean;

import java.util.List;

/**
 * The pictures of a complaint; a tap is reported with its position.
 */
public class FeedbackPicAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setList is called. getCount treats null as zero, so getItem and getView are only
     * reached once a list is set.
     */
    private List<FilesBean> list;
    private OnClickListener listener;

    public FeedbackPicAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<FilesBean> list) {
        this.list = list;
        // Notifies at once, unlike GridImageAdapter.setList, which only stores the list.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_dymaic_pic, null);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        GlideUtils.load(mContext, list.get(position).getFileUrl(), ivIcon);
        // The listener sits on the image, not the row, and is replaced on each bind so recycled
        // cells report their current position.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.details(position);
                }
            }
        });
        return convertView;
    }

    /**
     * pos indexes the list given to setList.
     */
    public interface OnClickListener {
        void details(int pos);
    }
}
