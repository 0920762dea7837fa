/*
 * Shows one house's address, the current user's own entry (name, last four phone digits, avatar
 * and role) and a list of the house's other members, and lets the user remove those members.
 * initView reads hnId from the intent, binds the adapter to mList, then asks the presenter for the
 * house's people. The presenter answers through hoursePeoples, which fills the header and refills
 * the shared mList. A delete click in the adapter opens a confirm dialog. On confirm the position
 * goes into myPosition and the presenter's deleteOwner runs, and its deleteOwner callback reloads
 * the list and shows a custom centred toast.
 */
package com.zhy.user.ui.auth.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.ui.auth.adapter.MypeoAdapter;
import com.zhy.user.ui.auth.bean.HourseOthersPeoplesBean;
import com.zhy.user.ui.auth.bean.HoursePeoplesResponse;
import com.zhy.user.ui.auth.presenter.UserOwnersPresenter;
import com.zhy.user.ui.auth.view.UserOwnersView;

import java.util.ArrayList;
import java.util.List;

/**
 * 同住房邻居
 */
public class MyNeighPeopleActivity extends MvpSimpleActivity<UserOwnersView, UserOwnersPresenter>
        implements  UserOwnersView{
    private TitleBarView titlebar;
    private TextView tv_xq,tv_mp,tv_name,tv_wh;
    private NoSlidingListView lv_peo;
    private CircleImageView ci_touixang;
    /**
     * Backing list given to the adapter once in initAdapter; it is only cleared and refilled in
     * place, never reassigned, so the adapter keeps seeing the same object.
     */
    private List<HourseOthersPeoplesBean> mList;
    private MypeoAdapter mAdapter;
    private TextView type_tv;
    /**
     * House id from the intent extra "hnId"; sent with the user id on both the load and the remove
     * request.
     */
    public String  hnId;
    /**
     * Flipped by the title bar's right button, which is wired only while the list has members;
     * each flip redraws the list.
     */
    public boolean siRight=false;
    /**
     * Position last confirmed for removal; set just before the remove request is sent.
     */
    public int myPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myneigh_people);
        initView();
    }

    @Override
    public UserOwnersPresenter createPresenter() {
        return new UserOwnersPresenter();
    }

    private void initView() {
        hnId=getIntent().getStringExtra("hnId");
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        tv_xq = (TextView) findViewById(R.id.tv_xq);
        tv_mp = (TextView) findViewById(R.id.tv_mp);
        ci_touixang = (CircleImageView) findViewById(R.id.ci_touixang);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_wh = (TextView) findViewById(R.id.tv_wh);
        lv_peo = (NoSlidingListView) findViewById(R.id.lv_peo);
        type_tv = (TextView) findViewById(R.id.type_tv);
        initAdapter();
        // The adapter must already be bound here, because the response handler refills mList and
        // notifies mAdapter.
        getPresenter().hoursePeoples(SharedPrefHelper.getInstance().getUserId(),hnId);
    }

    public void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new MypeoAdapter(this);
        mAdapter.setItemList(mList);
        lv_peo.setAdapter(mAdapter);
        mAdapter.setDeleteClick(new MypeoAdapter.DeleteClick() {
            @Override
            public void delete(int position) {
                    new ContentDialog(MyNeighPeopleActivity.this, "确定要移除该成员？", "确定", "取消", new ContentDialog.MyCallBack() {
                        @Override
                        public void onCommit() {
                            myPosition=position;
                            // The member's ooId is read from mList at confirm time, using the
                            // position the adapter reported; prefixing "" turns it into a String.
                            getPresenter().deleteOwner(SharedPrefHelper.getInstance().getUserId(),hnId,""+mList.get(position).getOoId());
                        }

                    }).show();


            }
        });
    }

    @Override
    public void deleteOwner(BaseResponse response) {
            // After a removal the whole list is fetched again instead of dropping the row locally,
            // so the screen shows the server's current members.
            getPresenter().hoursePeoples(SharedPrefHelper.getInstance().getUserId(),hnId);
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_show, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
            // The first line is blanked so the toast shows only the removal message.
            tv1.setText("");
            TextView tv2 = (TextView) layout.findViewById(R.id.tv2);
            tv2.setText("该成员已成功移除当前房屋");
            LinearLayout ll= (LinearLayout) layout.findViewById(R.id.ll);
            ViewGroup.LayoutParams para;
            para = ll.getLayoutParams();
            // Toast body is two thirds of the screen width; the division comes first, so a 1080 px
            // screen gives 1080/3*2 = 720 px.
            int foot_w=DensityUtil.getScreenWidth(this)/3*2;
            para.width=foot_w;
            ll.setLayoutParams(para);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

    }


    @Override
    public void hoursePeoples(HoursePeoplesResponse response) {
        // City and community are joined with a single space.
        tv_xq.setText(response.getCityName()+" "+response.getCommunityName());
        tv_mp.setText(response.getAddress()==null?"":response.getAddress());
        if(response.getMine()!=null){
        tv_name.setText(response.getMine().getUserName()==null?"":response.getMine().getUserName());
        if(StringUtil.isNotNull(response.getMine().getPhone())){
        // Only the last four characters of the phone are shown, in parentheses: "12345678901"
        // becomes "(8901)".
        tv_wh.setText("("+response.getMine().getPhone().substring(response.getMine().getPhone().length()-4,response.getMine().getPhone().length())+")");
        }else{
            tv_wh.setText("");
        }
        GlideUtils.loadLoding(this,response.getMine().getAvatar(),ci_touixang,R.mipmap.ic_default_avatar_cricle);
        }
        // Role code of the user's own entry: 1 owner, 2 tenant, 3 family member; no entry or any
        // other code leaves the label blank.
        if(response.getMine() == null){
            type_tv.setText("");
        }else if(response.getMine().getType() == 1){
            type_tv.setText("业主");
        }else if(response.getMine().getType() == 2){
            type_tv.setText("租客");
        }else if(response.getMine().getType() == 3){
            type_tv.setText("家属");
        }else{
            type_tv.setText("");
        }
        // A null others list leaves the list empty after the clear.
        mList.clear();
        if(response.getOthers() != null){
            mList.addAll(response.getOthers());
        }
        mAdapter.notifyDataSetChanged();
        // The remove button appears only when other members exist; otherwise its text and listener
        // are cleared, so a reload that empties the list also hides it.
        if(mList!=null&&mList.size()>0){
            titlebar.setRightText("移除");
            titlebar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siRight=!siRight;
                    mAdapter.notifyDataSetChanged();
                }
            });
        }else{
            titlebar.setRightText("");
            titlebar.setRightListener(null);
        }
    }
}
