/*
 * Bottom popup that shows the service items passed in as a grid. Tapping an item reports it at
 * once through OnSelectListener, shows its name, image and price in a header, and tells the
 * adapter which bean to highlight. The confirm button and color_img only close the popup, because
 * the selection has already been delivered.
 */
package com.zhy.user.ui.home.repair.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.dialog.BasePopup;
import com.zhy.user.ui.home.repair.activity.PopServiceTypeAdapter;
import com.zhy.user.ui.home.repair.bean.SmallListBean;

import java.util.List;

public class SelectServicePop extends BasePopup {
    private OnSelectListener mListener;
    private Activity mActivity;
    private List<SmallListBean> mList;
    private ImageView color_img;
    private NoSlidingGridView gridview;
    private Button sure_btn;
    private TextView choose_service_tv;
    private TextView price_tv;
    private ImageView pop_img;
    private LinearLayout pop_ll;
    public PopServiceTypeAdapter popServiceTypeAdapter;
    /**
     * Last tapped item; null until the first tap.
     */
    public SmallListBean selectBean;//单选

    public SelectServicePop(Activity activity,List<SmallListBean> list,OnSelectListener listener) {
        super(activity, R.layout.pop_moreservice);
        mListener = listener;
        mActivity  = activity;
        mList = list;
        initViews();
    }

    public void initViews() {
        setAnimationStyle(R.style.pop_anim_scale_bottom);
        color_img = contentView.findViewById(R.id.color_img);
        gridview = contentView.findViewById(R.id.gridview);
        sure_btn= contentView.findViewById(R.id.sure_btn);
        choose_service_tv = contentView.findViewById(R.id.choose_service_tv);
        price_tv = contentView.findViewById(R.id.price_tv);
        pop_img = contentView.findViewById(R.id.pop_img);
        pop_ll = contentView.findViewById(R.id.pop_ll);

        popServiceTypeAdapter = new PopServiceTypeAdapter(mActivity);
        // The adapter is given the same list the click handler indexes, so a grid position maps
        // directly to an entry in mList.
        popServiceTypeAdapter.setItemList(mList);
        gridview.setAdapter(popServiceTypeAdapter);
        
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectBean = mList.get(position);
                // The caller is told before the header updates and without waiting for the confirm
                // button, so a tap counts even if the popup is then closed by color_img.
                mListener.onItemClick(selectBean);
                choose_service_tv.setText("已选："+selectBean.getSmalltypeType());
                // TextUtils.isEmpty covers both null and "" image URLs, and either shows the
                // default square image.
                if (TextUtils.isEmpty(mList.get(position).getSmalltypeImg())) {
                    pop_img.setImageResource(R.mipmap.ic_detault_square);
                } else {
                    GlideUtils.load(activity, mList.get(position).getSmalltypeImg(), pop_img);
                }
                price_tv.setText(selectBean.getSmalltypePrice());
                // Passing the bean to the adapter and refreshing redraws the grid, so the selected
                // item is highlighted.
                popServiceTypeAdapter.setHomeBean(selectBean);
                popServiceTypeAdapter.notifyDataSetChanged();
            }
        });
        
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        color_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnSelectListener{
        void onItemClick(SmallListBean bean);
    }
}
