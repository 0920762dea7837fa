/*
 * Backs a grid of picked media. Each LocalMedia shows its compressed image when one exists,
 * otherwise its original path, with a delete mark. When showAdd is set, one extra add tile sits at
 * index size(). All taps go through one OnClickListener with add, del and details, and the adapter
 * never changes the list itself. setList only stores the reference, so callers call
 * notifyDataSetChanged after setList or after editing the list.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;

import java.util.List;

/**
 * The picked pictures with a delete mark each; with showAdd an "add" tile follows the last one.
 * The list is the caller's: it removes items itself on del and then notifies.
 */
public class GridImageAdapter extends BaseAdapter {

    private Context mContext;
    private boolean showAdd;
    /**
     * Null until setList is called; size() treats null as empty, so with showAdd and no list the
     * grid shows only the add tile.
     */
    private List<LocalMedia> list;
    private OnClickListener listener;

    public GridImageAdapter(Context context, boolean showAdd) {
        mContext = context;
        this.showAdd = showAdd;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    private int size() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        // Example: three pictures with showAdd give a count of 4, with positions 0 to 2 for
        // pictures and 3 for the add tile.
        return showAdd ? size() + 1 : size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null at the add tile position instead of indexing past the end of the list.
        return position < size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_grid_image, null);
        }
        ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
        View ivDel = convertView.findViewById(R.id.iv_del);
        // Only the add tile can reach position == size(), since without showAdd getCount stops one
        // short. The delete mark is hidden here because a recycled view may have shown it for a
        // picture.
        if (position == size()) {
            ivDel.setVisibility(View.GONE);
            ivPic.setImageResource(R.mipmap.ic_box_service_add);
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.add();
                    }
                }
            });
        } else {
            LocalMedia media = list.get(position);
            // Falls back to getPath when the compressed path is null or empty.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            GlideUtils.load(mContext, path, ivPic);
            // Visibility is set back explicitly because a recycled add tile left the delete mark
            // gone.
            ivDel.setVisibility(View.VISIBLE);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.del(position);
                    }
                }
            });
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.details(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * In del and details, pos is the list index; add takes none because the add tile has no item.
     */
    public interface OnClickListener {
        void add();

        void del(int pos);

        void details(int pos);
    }
}
