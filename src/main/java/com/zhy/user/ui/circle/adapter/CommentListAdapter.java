/*
 * Turns each comment of a post into one text row, showing the commenter's name, a full-width colon
 * and then the comment text.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.circle.bean.TribunePostBean;

/**
 * The comments under a post: "name：content" per row. Row taps go to the list's item click.
 */
public class CommentListAdapter extends MyBaseAdapter<TribunePostBean.CommentListBean> {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated root is cast straight to TextView below, so the root of item_comment_list
        // must be a TextView.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_comment_list, null);
        }
        // A null content is replaced by an empty string, so the row ends at the colon rather than
        // reading "null".
        TribunePostBean.CommentListBean bean = getItem(position);
        ((TextView) convertView).setText(bean.getUsername() + "：" + (bean.getContent() == null ? "" : bean.getContent()));
        return convertView;
    }
}
