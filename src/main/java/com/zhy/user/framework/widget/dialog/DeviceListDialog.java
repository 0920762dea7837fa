/*
 * Dialog that lists door devices in a NoSlidingListView backed by an EquListAdapter. Item clicks
 * go straight to the caller's OnItemClickListener, which receives the clicked position. The dialog
 * never dismisses itself on an item click, so the caller decides when to close it.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.door.adapter.EquListAdapter;
import com.zhy.user.ui.home.door.bean.DevicsListBean;

import java.util.List;

public class DeviceListDialog extends Dialog {
    private Context context;
    private View view;
    private String content;

    private TextView title_tv;
    private NoSlidingListView com_list;
    private List<DevicsListBean> doorList;
    private AdapterView.OnItemClickListener callBack;
    /**
     * Public, so callers can read the clicked item or update the list through the adapter.
     */
    public EquListAdapter adapter;

    public DeviceListDialog(Context context, List<DevicsListBean> doorList, AdapterView.OnItemClickListener callBack) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.doorList =  doorList;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_device_list, null);
        init();
    }

    private void init() {
        // The width is 280dp converted by the app's DensityUtil, and the height wraps the list.
        // Back presses and outside touches close the dialog.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context,280), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        com_list = (NoSlidingListView) view.findViewById(R.id.com_list);
        adapter = new EquListAdapter(context);
        adapter.setItemList(doorList);
        com_list.setAdapter(adapter);
        // The caller's listener is attached directly; a click does not close the dialog.
        com_list.setOnItemClickListener(callBack);
    }
}
