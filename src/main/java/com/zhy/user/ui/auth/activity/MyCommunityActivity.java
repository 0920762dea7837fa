/*
 * Lists the houses the user has registered and lets them open, switch, delete or re-verify each
 * one. MyCommunityPresenter loads the list for the stored user id, and its results return through
 * userOwners, deleteMineOwner and changeChek, which update mList and the adapter. Opened with type
 * 1, the screen works as a picker: rows report a choice through onSelect and the title button
 * returns it as RESULT_OK. Otherwise the title button toggles an edit mode that the adapter uses
 * and that blocks row taps. A REFRESH_MY_COMMUNIT event, pull-to-refresh and load-more all reload
 * the list.
 */
package com.zhy.user.ui.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.EventBusMvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.AppManager;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.auth.adapter.MyCommunityAdapter;
import com.zhy.user.ui.auth.bean.MyCommunityBean;
import com.zhy.user.ui.auth.presenter.MyCommunityPresenter;
import com.zhy.user.ui.auth.view.MyCommunityView;
import com.zhy.user.ui.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityActivity extends EventBusMvpSimpleActivity<MyCommunityView, MyCommunityPresenter> implements XListView.IXListViewListener, MyCommunityView, View.OnClickListener {

    private TitleBarView titlebar;
    private XListView lv_content;
    private MyCommunityAdapter mAdapter;
    private List<MyCommunityBean> mList;
    /**
     * Passed to the adapter through setEdit; while it is true, row taps in details are ignored.
     */
    public boolean isEdit;
    private String community;//选择小区时带来的小区名称
    private int type;//判断发起人为选择小区带来的，默认是 0；为选择小区带来的值为 1

    /**
     * Holds the house id chosen in setDialog so that changeChek can pass it to
     * MyNeighPeopleActivity once the server confirms the switch.
     */
    private String Current_Hnid;
    private Button btAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_community);
        initView();
    }

    @Override
    public void onEventBus(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.REFRESH_MY_COMMUNIT:
                request();
                break;
            default:
                break;
        }
    }


    @Override
    public MyCommunityPresenter createPresenter() {
        return new MyCommunityPresenter();
    }

    public void request() {
        // Offline, the progress dialog opened by initAdapter is closed and the list's refresh
        // indicator is stopped, since no userOwners callback will do it.
        if (isNetConnected) {
            getPresenter().userOwners(SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.stop();
        }
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            community = bundle.getString("community");
            // getInt returns 0 when the key is absent, so callers that pass no type get edit mode.
            type = bundle.getInt("type");
        }

        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        lv_content = (XListView) findViewById(R.id.lv_content);
        btAdd = (Button) findViewById(R.id.bt_add);
        btAdd.setOnClickListener(this);

        lv_content.setPullLoadEnable(false);
        lv_content.setPullRefreshEnable(true);
        lv_content.setXListViewListener(this);
        if (type == 1) {
            titlebar.setRightText("确定");
        } else {
            titlebar.setRightText("编辑");
        }
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In picker mode the current value of community is returned under "community". An
                // empty selection only shows a toast and keeps the screen open.
                if (type == 1) {
                    if (TextUtils.isEmpty(community)) {
                        showToast("请先选择小区");
                    } else {
                        Bundle b = new Bundle();
                        b.putString("community", community);
                        Intent intent = new Intent();
                        intent.putExtras(b);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Toggles edit mode and redraws every row so the adapter reflects the new
                    // mode.
                    if (!isEdit) {
                        titlebar.setRightText("完成");
                        isEdit = true;
                    } else {
                        titlebar.setRightText("编辑");
                        isEdit = false;
                    }
                    mAdapter.setEdit(isEdit);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        initAdapter();
    }

    public void initAdapter() {
        // mList is handed to the adapter once here; the callbacks below change it in place and
        // then notify the adapter.
        mList = new ArrayList<>();
        mAdapter = new MyCommunityAdapter(this);
        mAdapter.setItemList(mList);
        lv_content.setAdapter(mAdapter);

        // Picker mode gives the adapter the current selection and the mode; otherwise the adapter
        // keeps its defaults.
        if (type == 1) {
            mAdapter.setCommunity(community);
            mAdapter.setType(type);
        }

        mAdapter.setItemClick(new MyCommunityAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int pos, String chek, String hnId, String ooId) {
                showDeleteDialog(pos, chek, hnId, ooId);
            }

            @Override
            public void onSelect(String communityId) {
                // In picker mode the tapped row becomes the selection that the title button
                // returns.
                community = communityId;
                mAdapter.setCommunity(communityId);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void details(String ooId, String type, int status, int hnId, String check) {
                // Approved rows (status 2) marked "y" open the neighbour page directly. Any other
                // check value, including null or empty, asks to switch the current community
                // first. Rows not yet approved reopen a form with the ooId: type "2" goes to
                // TenantAuthActivity, anything else to OwnerAuthActivity.
                if (!isEdit) {// 非编辑状态下
                    if (status == 2) {// 审核通过
                        if (StringUtil.isNotNull(check)) {
                            if (check.equals("y")) {// 是当前小区
                                Bundle bundle = new Bundle();
                                bundle.putString("hnId", hnId + "");
                                UIManager.turnToAct(MyCommunityActivity.this, MyNeighPeopleActivity.class, bundle);

                            } else if (check.equals("n")) {// 不是当前小区
                                setDialog(hnId);
                            } else {
                                setDialog(hnId);
                            }
                        } else {
                            setDialog(hnId);
                        }
                    } else {// 未审核通过

                        if ("2".equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("oo_id", ooId);
                            bundle.putString("type", type);
                            UIManager.turnToAct(MyCommunityActivity.this, TenantAuthActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("oo_id", ooId);
                            bundle.putString("type", type);
                            UIManager.turnToAct(MyCommunityActivity.this, OwnerAuthActivity.class, bundle);
                        }
                    }
                }
            }
        });

        showProgressDialog();
        request();
    }


    public void showDeleteDialog(final int pos, String chek, final String hnId, final String ooId) {
        ContentDialog dialog = new ContentDialog(MyCommunityActivity.this,
                "确定要删除吗？", "确定",
                "取消", new ContentDialog.MyCallBack() {
            @Override
            public void onCommit() {
                // pos is sent along so the result can come back to deleteMineOwner, which removes
                // that row once the delete succeeds.
                getPresenter().deleteMineOwner(pos, SharedPrefHelper
                        .getInstance().getUserId(), hnId, ooId);
            }
        });
        dialog.show();
    }


    public void setHiitDialog(String text) {
        final HintDialog dialog = new HintDialog(this, text);
        dialog.show();
    }

    public void setDialog(final int hnId) {
        ContentDialog contentDialog = new ContentDialog(MyCommunityActivity.this,
                "确定切换当前小区吗？", "确定",
                "取消", new ContentDialog.MyCallBack() {
            @Override
            public void onCommit() {
                // The id is saved before the request because changeChek receives only the
                // response.
                Current_Hnid = hnId + "";
                getPresenter().changeChek(SharedPrefHelper.getInstance().getUserId(), hnId + "");
            }
        });
        contentDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                UIManager.turnToAct(this, IdentityAuthActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * 退出登录
     */
    public void logout(final Context context) {
        // Logs out of the chat client. On success it opens LoginActivity and finishes the
        // activities AppManager tracks. Errors are ignored, so a failed logout leaves the user on
        // this screen.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                UIManager.turnToAct(context, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }


    @Override
    public void userOwners(List<MyCommunityBean> list) {
        // Stops the pull-refresh indicator, then replaces the whole list; a null result leaves it
        // empty.
        lv_content.stop();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void deleteMineOwner(int pos) {
        mList.remove(pos);
        mAdapter.notifyDataSetChanged();

        // The auth flag is recomputed from the remaining rows and is true if any of them has
        // status 2. For example, rows with statuses [1, 2] become [1] after index 1 is removed, so
        // the flag becomes false.
        SharedPrefHelper.getInstance().setAuthStatus(false);

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getStatus() == 2) {// 已认证
                SharedPrefHelper.getInstance().setAuthStatus(true);
                break;
            }
        }
    }

    @Override
    public void changeChek(BaseResponse response) {
        // Reloads the list so the new current community shows as marked, then opens its neighbour
        // page with the id saved in setDialog.
        getPresenter().userOwners(SharedPrefHelper.getInstance().getUserId());
        Bundle bundle = new Bundle();
        bundle.putString("hnId", Current_Hnid);
        UIManager.turnToAct(this, MyNeighPeopleActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        request();
    }

    @Override
    public void onLoadMore() {
        // Pull-to-load is disabled in initView; if it is triggered anyway, it reloads the whole
        // list like a refresh.
        request();
    }
}
