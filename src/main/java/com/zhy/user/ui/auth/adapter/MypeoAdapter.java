/*
 * Binds HourseOthersPeoplesBean entries into item_mypeoadapter rows showing avatar, name, the last
 * four phone digits and a role label. On each bind, the siRight flag of the owning
 * MyNeighPeopleActivity decides whether the role label or the tv_yichu action is visible. A tap on
 * tv_yichu reports the row position to the DeleteClick callback. View lookups are cached in a
 * ViewHolder kept as the row's tag.
 */
package com.zhy.user.ui.auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.ui.auth.activity.MyNeighPeopleActivity;
import com.zhy.user.ui.auth.bean.HourseOthersPeoplesBean;

public class MypeoAdapter extends MyBaseAdapter<HourseOthersPeoplesBean> {

    /**
     * Receives the position of a row whose tv_yichu was tapped; taps are ignored while it is null.
     */
    public DeleteClick deleteClick;

    public MyNeighPeopleActivity activity;

    public MyNeighPeopleActivity getActivity() {
        return activity;
    }

    public void setActivity(MyNeighPeopleActivity activity) {
        this.activity = activity;
    }

    /**
     * The context must be a MyNeighPeopleActivity, since getView reads its siRight field;
     * setActivity can replace it later.
     */
    public MypeoAdapter(Context context) {
        super(context);
        activity = (MyNeighPeopleActivity)context;
    }

    public DeleteClick getDeleteClick() {
        return deleteClick;
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(ct).inflate(R.layout.item_mypeoadapter, null);

            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_wh = (TextView) convertView.findViewById(R.id.tv_wh);
            viewHolder.tv_concern = (TextView) convertView.findViewById(R.id.tv_concern);
            viewHolder.ci_touixang = (CircleImageView) convertView.findViewById(R.id.ci_touixang);
            viewHolder.tv_yichu = (TextView) convertView.findViewById(R.id.tv_yichu);
            viewHolder.ll_mypeo = (LinearLayout) convertView.findViewById(R.id.ll_mypeo);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final HourseOthersPeoplesBean httBean = getItemList().get(position);

        // Loads the avatar into the circular image view, passing the default-avatar resource along
        // with the URL.
        GlideUtils.loadLoding(ct, httBean.getAvatar(), viewHolder.ci_touixang, R.mipmap.ic_default_avatar_cricle);

        viewHolder.tv_name.setText(httBean.getUserName() == null ? "" : httBean.getUserName());
        if (StringUtil.isNotNull(httBean.getPhone())) {
            // Shows only the last four characters of the phone in brackets, e.g. "13800001234"
            // becomes "(1234)".
            viewHolder.tv_wh.setText("(" + httBean.getPhone().substring(httBean.getPhone().length() - 4, httBean.getPhone().length()) + ")");
        } else {
            viewHolder.tv_wh.setText("");
        }

        // Both views get their visibility set on each bind, so a recycled row never keeps the
        // other mode's state.
        if(activity.siRight){
            viewHolder.tv_concern.setVisibility(View.GONE);
            viewHolder.tv_yichu.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_concern.setVisibility(View.VISIBLE);
            viewHolder.tv_yichu.setVisibility(View.GONE);
        }

        // Type 1, 2 and 3 map to the owner, tenant and owner's family member labels.
        if (httBean.getType() == 1) {
            //业主 1
            viewHolder.tv_concern.setText("业主");
        } else if (httBean.getType() == 2) {
            //租客 2
            viewHolder.tv_concern.setText("租客");
        } else if (httBean.getType() == 3) {
            //业主家属 3
            viewHolder.tv_concern.setText("业主家属");
        }

        // A fresh listener is attached on every bind, so the captured position matches the row
        // currently shown.
        if (viewHolder.tv_yichu!=null){
            viewHolder.tv_yichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View thisView) {
                    if (deleteClick!=null){
                        deleteClick.delete(position);
                    }
                }
            });
        }

        return convertView;
    }
    /**
     * Callback for removing a person, given the adapter position of the tapped row.
     */
    public interface DeleteClick{
        void delete(int position);
    }
    public class ViewHolder {
        public TextView tv_name, tv_wh, tv_yichu, tv_concern;
        public CircleImageView ci_touixang;
        public LinearLayout ll_mypeo;
    }
}
