/*
 * Backs a list of ClickTextBean rows, each shown as a padded TextView. Plain text rows are black,
 * and linked rows are blue and open their link with an ACTION_VIEW intent when tapped.
 */
package chat.icloudsoft.userwebchatlib.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import chat.icloudsoft.userwebchatlib.bean.ClickTextBean;

import java.util.List;

/**
 * 可点击消息的各行：文字，或点击后打开链接的项
 */
public class SessionDetailClickAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ClickTextBean> mData;

    public SessionDetailClickAdapter(Context context, List<ClickTextBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ClickTextBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so every property below is set again on each call.
        TextView tv = convertView == null ? new TextView(mContext) : (TextView) convertView;
        final ClickTextBean bean = mData.get(position);
        tv.setPadding(16, 8, 16, 8);
        tv.setText(bean.text);
        tv.setTextColor(bean.link == null ? Color.BLACK : Color.BLUE);
        // Plain rows get a null listener, so a recycled view that once showed a link stops opening
        // it.
        tv.setOnClickListener(bean.link == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an
                    // activity. When no app can handle the link, the exception is only printed.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        return tv;
    }
}
