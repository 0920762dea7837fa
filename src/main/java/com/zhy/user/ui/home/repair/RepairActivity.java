/*
 * Shows a paged, pull-to-refresh list of repair workers and rebuilds the query from the screen's
 * filter fields whenever the search text, area or sort choice changes. Each change writes its
 * field, resets currPage to 1 and calls request, which sends the stored location, page, page size
 * and every filter to the presenter. The presenter answers through repairList, which replaces the
 * rows on page 1 and appends on later pages. Buttons on each row open that worker's details or a
 * chat.
 */
package com.zhy.user.ui.home.repair;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.home.repair.activity.WriteRepairInfoActivity;
import com.zhy.user.ui.home.repair.adapter.RepairListAdapter;
import com.zhy.user.ui.home.repair.bean.RepairListBean;
import com.zhy.user.ui.home.repair.dialog.SelectAddressPop;
import com.zhy.user.ui.home.repair.dialog.SortPop;
import com.zhy.user.ui.home.repair.presenter.RepairListPresenter;
import com.zhy.user.ui.home.repair.view.RepairListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专修
 */
public class RepairActivity extends ListViewMvpActivity<RepairListView, RepairListPresenter> implements RepairListView, View.OnClickListener {
    private ImageView ivBack;
    private ImageView ivSearch;
    private EditText etSearch;
    private RelativeLayout rlSearch;
    private ImageView ivPublish;
    private CheckBox cbArea;
    private CheckBox cbSort;
    private PullToRefreshListView lvContent;
    private LinearLayout layoutEmpty;
    private LinearLayout llSelect;
    /**
     * Sort flags: after a sort choice at most one of order_num, distance and star is "y"; all
     * three start null and are sent as null until the sort pop is used.
     */
    public String order_num;// 传y
    public String distance;// 距离
    public String star; // 好评
    /**
     * Set together from the address pop and null until an area is picked.
     */
    public String areaId;// 地区id
    public String cityId;// 城市id
    public String provinceId;// 省份id
    /**
     * Starts empty, unlike the other filters, and is replaced on every keystroke.
     */
    public String search_content = "";// 搜索内容
    /**
     * Sent with every request; nothing in this class assigns it, so it stays null unless set from
     * outside.
     */
    public String person_type;

    public RepairListAdapter mAdapter;
    /**
     * The rows shown; handed to the adapter and to initListView, then cleared or extended by
     * repairList.
     */
    public List<RepairListBean> mList;

    /**
     * Both popups are created on first use and reused on every later open.
     */
    public SelectAddressPop selectCityPop;
    public SortPop onLinePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_main);
        initView();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        ivPublish = (ImageView) findViewById(R.id.iv_publish);
        ivPublish.setOnClickListener(this);
        cbArea = (CheckBox) findViewById(R.id.cb_area);
        cbArea.setOnClickListener(this);
        cbSort = (CheckBox) findViewById(R.id.cb_sort);
        cbSort.setOnClickListener(this);
        lvContent = (PullToRefreshListView) findViewById(R.id.lv_content);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        llSelect = (LinearLayout) findViewById(R.id.ll_select);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke resets to the first page and fires a new request, so the list
                // reloads once per character changed.
                search_content = s.toString();
                currPage = 1;
                request();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initAdapter();
    }

    public void initAdapter() {
        // Must run after initView has found the views, since it sets the adapter on lvContent.
        mAdapter = new RepairListAdapter(this);
        mList = new ArrayList<>();
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);

        mAdapter.setOnClickListener(new RepairListAdapter.OnClickListener() {
            @Override
            public void onDetails(String repairId, String avatar, String name, String financialNumber) {
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairId);
                bundle.putString("financialNumber", financialNumber);
                bundle.putString("avatar", avatar);
                bundle.putString("name", name);
                UIManager.turnToAct(RepairActivity.this, RepairPeopleDetailsActivity.class, bundle);
            }

            @Override
            public void onChat(String repairId, String avatar, String name, String financialNumber) {
                UIManager.turnToChatActivity(RepairActivity.this, financialNumber, repairId, name, avatar);
            }
        });


        showProgressDialog();
        initListView(lvContent, mList);
    }


    @Override
    public void request() {
        // Without a connection no request goes out, so the spinner and the pull-to-refresh state
        // are ended here instead.
        if (isNetConnected) {
            // Page size is fixed at 10; currPage + "" turns the page number into the string form
            // the presenter takes.
            getPresenter().repairList(SharedPrefHelper.getInstance().getLat(), SharedPrefHelper.getInstance().getLon(),
                    currPage + "", "10", provinceId, cityId, areaId, order_num, distance, star, search_content, person_type);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvContent.onRefreshComplete();
        }
    }

    @Override
    public RepairListPresenter createPresenter() {
        return new RepairListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_publish: // 发布
                UIManager.turnToAct(RepairActivity.this, WriteRepairInfoActivity.class);

                break;
            case R.id.cb_area: // 选择地区
                selectAddress();
                break;
            case R.id.cb_sort: // 排序
                selectSort();
                break;
            default:
                break;
        }
    }

    private void selectSort() {
        if (onLinePop == null) {
            onLinePop = new SortPop(this, new SortPop.OnSortPopCheckedListener() {
                @Override
                public void onChecked(int position, String name) {
                    cbSort.setText(name);
                    currPage = 1;
                    // Position picks one sort flag: 0 sets order_num, 1 distance, 2 star. For
                    // example, position 1 gives distance "y" with order_num and star blank; any
                    // other position blanks all three.
                    if (position == 0) {
                        order_num = "y";
                        distance = "";
                        star = "";
                    } else if (position == 1) { // 距离排序
                        distance = "y";
                        order_num = "";
                        star = "";
                    } else if (position == 2) { // 好评排序
                        star = "y";
                        order_num = "";
                        distance = "";
                    } else {
                        star = "";
                        order_num = "";
                        distance = "";
                    }
                    currPage = 1;
                    request();
                    // Unchecks the sort box once a choice is made; the dismiss callback does the
                    // same when the pop closes without one.
                    cbSort.setChecked(false);

                }

                @Override
                public void dismiss() {
                    cbSort.setChecked(false);
                }
            });
        }

        onLinePop.showAsDropDown(llSelect);
    }


    /**
     * 选择地址
     */
    private void selectAddress() {
        if (selectCityPop == null) {
            selectCityPop = new SelectAddressPop(this, new SelectAddressPop.OnChangeListener() {
                @Override
                public void onChecked(String mProvinceId, String mCityId, String mAreaId, String mAreaName) {
                    // All three ids are replaced together, so the next request carries the whole
                    // region just picked.
                    provinceId = mProvinceId;
                    cityId = mCityId;
                    areaId = mAreaId;
                    cbArea.setText(mAreaName);
                    cbArea.setChecked(false);
                    currPage = 1;
                    request();
                }
            });
        }
        selectCityPop.showAsDropDown(llSelect);
        // The dismiss listener is set again on every open, after the pop is shown; it only
        // unchecks the area box.
        selectCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbArea.setChecked(false);
            }
        });
    }

    @Override
    public void repairList(List<RepairListBean> repairList) {
        stopRefresh();
        // Page 1 means a fresh query, so old rows are dropped before new ones are added; later
        // pages append.
        if (currPage == 1) {
            mList.clear();
        }

        // A null or empty page adds nothing, yet the adapter is still notified and endRefresh
        // still receives layoutEmpty.
        if (repairList != null && repairList.size() > 0) {
            mList.addAll(repairList);
        }

        mAdapter.notifyDataSetChanged();
        endRefresh(layoutEmpty);
    }
}
