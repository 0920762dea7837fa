/*
 * Binds MyCommunityBean rows into item_mine_community views for the community list, caching
 * child-view lookups in a ViewHolder stored as each row's tag. Three setters feed getView. setEdit
 * swaps the status badge for the llEidt area. setType picks selection mode (1) or details mode
 * (any other value). setCommunity names the community id currently chosen. The setters only change
 * fields, so visible rows reflect them the next time getView runs. Row taps and delete taps go to
 * the OnItemClickListener given to setItemClick; with no listener set, taps do nothing.
 */
package com.zhy.user.ui.auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.ui.auth.activity.MyCommunityActivity;
import com.zhy.user.ui.auth.bean.MyCommunityBean;

/**
 * 我的小区列表的adapter
 */

public class MyCommunityAdapter extends MyBaseAdapter<MyCommunityBean> {

    /**
     * When true, every row shows llEidt and hides the status badge; read again on each bind.
     */
    private boolean isEdit;
    private OnItemClickListener itemClick;
    /**
     * 1 turns on selection mode: the checkbox column shows, and a row tap tries to switch
     * community. Any other value makes a row tap open details instead.
     */
    private int type;
    /**
     * Id of the selected community, compared with each bean's getCommunityId() in selection mode;
     * null or empty leaves every box unchecked.
     */
    private String community;
    private MyCommunityActivity activity;

    /**
     * The context must be a MyCommunityActivity, or the cast throws ClassCastException.
     */
    public MyCommunityAdapter(Context context) {
        super(context);
        activity = (MyCommunityActivity)context;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setType(int type){
        this.type = type;
    }
    public void setCommunity(String community){
        this.community = community;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        if (v == null) {
            v = LayoutInflater.from(ct).inflate(R.layout.item_mine_community, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        final MyCommunityBean bean = getItemList().get(position);

        // House type "2" shows city plus road, and "房间号" followed by hnId. Any other type,
        // including null, shows city plus community name, and the address, which is blank when
        // null.
        if ("2".equals(bean.getHouseType())) {
            viewHolder.tvPlace.setText(bean.getCityName() + " " + bean.getRoadName());
            viewHolder.tvSpecificPlace.setText("房间号" + bean.getHnId());
        } else {
            viewHolder.tvPlace.setText(bean.getCityName() + " " + bean.getCommunityName());
            viewHolder.tvSpecificPlace.setText(bean.getAddress() == null ? "" : bean.getAddress());
        }
        // Visibility is set in both branches because rows are recycled, and a view last bound in
        // edit mode must be switched back.
        if (isEdit) {
            viewHolder.llEidt.setVisibility(View.VISIBLE);
            viewHolder.tvAuth.setVisibility(View.GONE);
        } else {
            viewHolder.llEidt.setVisibility(View.GONE);
            viewHolder.tvAuth.setVisibility(View.VISIBLE);
        }

        if (type == 1){
            viewHolder.llSelect.setVisibility(View.VISIBLE);
        }else {
            viewHolder.llSelect.setVisibility(View.GONE);
        }

        if (type == 1){
            // The selected community's row is checked and its click listener cleared, so tapping
            // it does nothing. Every other row gets an unchecked box and a listener, which also
            // resets a recycled view.
            if (!TextUtils.isEmpty(community)&&community.equals(bean.getCommunityId())){
                viewHolder.cbSelect.setChecked(true);
                v.setOnClickListener(null);
            }else {
                viewHolder.cbSelect.setChecked(false);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null){
                            // Only status 2 (certified) calls onSelect with the community id.
                            // Statuses 1, 3, 4 and 5 show a toast saying why switching is blocked,
                            // and any other status is ignored.
                            if (bean.getStatus() ==1){
                                ToastUtil.showToast(getContext(),"待审核中，无法切换");
                            }else if (bean.getStatus() ==2){
                                itemClick.onSelect(bean.getCommunityId());
                            } else if (bean.getStatus() ==3){
                                ToastUtil.showToast(getContext(),"审核未通过，无法切换");
                            }  else if (bean.getStatus() ==4){
                                ToastUtil.showToast(getContext(),"审核中，无法切换");
                            }  else if (bean.getStatus() ==5){
                                ToastUtil.showToast(getContext(),"待认证，无法切换");
                            }
                        }
                    }
                });
            }
        }else {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null){
                        // Details mode hands the listener the ooId, type, status, hnId and chek of
                        // the tapped row.
                        itemClick.details(bean.getOoId(),bean.getType(),bean.getStatus(),bean.getHnId(),bean.getChek());
                    }
                }
            });
        }

        // Badge colour and label follow status: 1 (pending) and 3 (rejected) use orange, 2
        // (certified) uses blue, and 4 and 5 use gray.
        if (bean.getStatus() == 1) {
            //待审核1
            viewHolder.tvAuth.setBackgroundResource(R.drawable.bg_orange);
            viewHolder.tvAuth.setText("待审核");
        } else if (bean.getStatus() == 2) {
            //已认证2
            viewHolder.tvAuth.setBackgroundResource(R.drawable.bg_blue);
            viewHolder.tvAuth.setText("已认证");
        } else if (bean.getStatus() == 3) {
            //审核不通过3
            viewHolder.tvAuth.setBackgroundResource(R.drawable.bg_orange);
            viewHolder.tvAuth.setText("审核未通过");
        } else if (bean.getStatus() == 4) {
            //审核中4
            viewHolder.tvAuth.setBackgroundResource(R.drawable.bg_gray);
            viewHolder.tvAuth.setText("审核中");
        }  else if (bean.getStatus() == 5) {
            //待认证5
            viewHolder.tvAuth.setBackgroundResource(R.drawable.bg_gray);
            viewHolder.tvAuth.setText("待认证");
        }else {
            // An unknown status hides the badge even outside edit mode. The next bind restores
            // visibility through the isEdit branch before reaching this point.
            viewHolder.tvAuth.setVisibility(View.GONE);
            viewHolder.tvAuth.setText("");
        }

        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null){
                    // hnId is an int turned into a String to fit onDelete, e.g. 305 becomes "305";
                    // position is the adapter index of the row.
                    itemClick.onDelete(position,bean.getChek(),bean.getHnId()+"",bean.getOoId());
                }
            }
        });
        return v;
    }

    public void setItemClick(OnItemClickListener itemClick){
        this.itemClick = itemClick;
    }

    /**
     * Callbacks for row actions. onDelete comes from the delete text, and details from a row tap
     * outside selection mode. onSelect comes from a tap on a certified, unselected row in
     * selection mode.
     */
    public interface OnItemClickListener{
        void onDelete(int position,String chek,String hnId,String ooId);
        void details(String ooId,String type,int status,int hnId,String chek);
        void onSelect(String id);
    }

    /**
     * Holds the child views of one item_mine_community row, looked up once in the constructor so
     * recycled rows skip findViewById.
     */
    class ViewHolder {

        public View rootView;


        /**
         * 选择按钮
         */
        public CheckBox cbSelect;
        public LinearLayout llSelect;

        /**
         * 小区名称
         */
        public TextView tvPlace;

        /**
         * 小区地址
         */
        public TextView tvSpecificPlace;

        public LinearLayout llPlace;

        /**
         * 状态
         */
        public TextView tvAuth;

        /**
         * 删除，默认隐藏，编辑时显示
         */
        public TextView tvDel;

        /**
         * 编辑按钮，默认隐藏，编辑时显示
         */
        public LinearLayout llEidt;

        public RelativeLayout rlAll;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.cbSelect = (CheckBox) rootView.findViewById(R.id.cb_select);
            this.llSelect = (LinearLayout) rootView.findViewById(R.id.ll_select);
            this.tvPlace = (TextView) rootView.findViewById(R.id.tv_place);
            this.tvSpecificPlace = (TextView) rootView.findViewById(R.id.tv_specific_place);
            this.llPlace = (LinearLayout) rootView.findViewById(R.id.ll_place);
            this.tvAuth = (TextView) rootView.findViewById(R.id.tv_auth);
            this.tvDel = (TextView) rootView.findViewById(R.id.tv_del);
            this.llEidt = (LinearLayout) rootView.findViewById(R.id.ll_eidt);
            this.rlAll = (RelativeLayout) rootView.findViewById(R.id.rl_all);
        }
    }
}
