/*
 * Lets the user look up their visitors either by name or by a date range, switching between the
 * two modes from the title bar's right action. Typed text, picked dates or a tapped history entry
 * fill the shared fields content, startTime and endTime, and search() sends all three to the
 * presenter, which answers through setDate. Search history for the current mode is requested
 * through getHistory and delivered to searchhistory, which fills the name list or the time list
 * according to searchtype at the moment the reply arrives. Consent and decline actions on result
 * rows go to the presenter or to a decline screen, and the list is searched again afterwards.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.visitor.adapter.SearchVisitorHistoryAdapter;
import com.zhy.user.ui.home.visitor.adapter.VisitorListAdapter;
import com.zhy.user.ui.home.visitor.bean.SearchVisitorBean;
import com.zhy.user.ui.home.visitor.bean.VisitorListBean;
import com.zhy.user.ui.home.visitor.presenter.SearchVisitorPresenter;
import com.zhy.user.ui.home.visitor.view.SearchVisitorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索访客
 */

public class SearchVisirtorActivity extends MvpSimpleActivity<SearchVisitorView, SearchVisitorPresenter> implements SearchVisitorView, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llRight;
    private ImageView ivSearch;
    private EditText etSearch;
    private LinearLayout rlSearch;
    private TextView tvQueryName;
    private LinearLayout rlName;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvQueryTime;
    private LinearLayout rlTime;
    /**
     * Only one of these two history lists is visible at a time: the name list in mode "1", the
     * time list in mode "2".
     */
    private NoSlidingListView gvHistoreyNmae;
    private NoSlidingListView gvHistoreyTime;
    private LinearLayout rlHistorey;
    private ListView lvSearch;
    private LinearLayout llAll;

    /**
     * Both history lists and mList are created once and then only cleared and refilled in place,
     * never reassigned, before their adapter is notified.
     */
    private List<SearchVisitorBean> historyNameList;
    private SearchVisitorHistoryAdapter historyNameAdapter;

    private List<SearchVisitorBean> historyTimeList;
    private SearchVisitorHistoryAdapter historyTimeAdapter;

    private List<VisitorListBean> mList;
    private VisitorListAdapter mAdapter;

    /**
     * Name filter; set to null when switching to time mode so a stale name is not sent with a date
     * search.
     */
    private String content;
    /**
     * Both dates are strings in year-month-day form from the picker or a history entry; reset to
     * null when switching back to name mode.
     */
    private String startTime;
    private String endTime;
    /**
     * Each picker is built on first use and then reused, so it keeps its last wheel position
     * between openings.
     */
    private DatePicker startTimePop;
    private DatePicker endTimePop;

    /**
     * 拒绝申请页面的请求码
     */
    private int REQUEST_DECLINE = 1000;
    private TextView tvRight;

    /**
     * 1是名称，2是时间
     */
    private String searchtype = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_visitor_search);
        initView();
    }

    @Override
    public SearchVisitorPresenter createPresenter() {
        return new SearchVisitorPresenter();
    }

    /**
     * The lists and adapters are built before the listeners are attached and before getHistory
     * runs, because searchhistory and the item clicks touch them.
     */
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        llRight.setOnClickListener(this);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (LinearLayout) findViewById(R.id.rl_search);
        tvQueryName =  findViewById(R.id.tv_queryName);
        tvQueryName.setOnClickListener(this);
        rlName =  findViewById(R.id.rl_name);
        tvStartTime =  findViewById(R.id.tv_startTime);
        tvStartTime.setOnClickListener(this);
        tvEndTime =  findViewById(R.id.tv_endTime);
        tvEndTime.setOnClickListener(this);
        tvQueryTime =  findViewById(R.id.tv_queryTime);
        tvQueryTime.setOnClickListener(this);
        rlTime =  findViewById(R.id.rl_time);
        rlTime.setOnClickListener(this);
        gvHistoreyNmae =  findViewById(R.id.gv_historeyNmae);
        gvHistoreyTime =  findViewById(R.id.gv_historeyTime);
        rlHistorey =  findViewById(R.id.rl_historey);
        lvSearch =  findViewById(R.id.lv_search);
        llAll = (LinearLayout) findViewById(R.id.ll_all);

        initSearchData();
        initListData();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the keyboard's search action is handled; an empty name is consumed with a
                // toast so no request is made.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请先输入名称");
                        return true;
                    }
                    search();
                    result = true;
                }
                return result;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field returns the screen from results to the history panel and
                // reloads history for the current mode.
                if (TextUtils.isEmpty(s)) {
                    rlHistorey.setVisibility(View.VISIBLE);
                    lvSearch.setVisibility(View.GONE);
                    getHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getHistory();
    }

    public void getHistory() {
        // The reply arrives in searchhistory, which decides visibility of the history panel from
        // the size of the returned list.
        getPresenter().searchhistory(SharedPrefHelper.getInstance().getUserId(), searchtype);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                showStartTimeDialog();
                break;
            case R.id.tv_endTime:
                showEndTimeDialog();
                break;
            case R.id.iv_search:
                content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请先输入名称");
                    return;
                }
                search();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Toggles between name mode and time mode. The mode being left has its input cleared.
            // History is fetched only when the target mode's list is still empty; otherwise the
            // cached list is shown again. Old results are cleared in both directions.
            case R.id.ll_right:
                if ("1".equals(searchtype)) {
                    searchtype = "2";
                    tvTitle.setText("时间查询");
                    tvRight.setText("名称查询");
                    content = null;
                    etSearch.setText("");
                    rlName.setVisibility(View.GONE);
                    rlTime.setVisibility(View.VISIBLE);
                    gvHistoreyNmae.setVisibility(View.GONE);
                    gvHistoreyTime.setVisibility(View.VISIBLE);
                    // If the time history was already loaded, the panel is shown straight away
                    // without another request.
                    if (historyTimeList.size() == 0) {
                        getHistory();
                    } else {
                        rlHistorey.setVisibility(View.VISIBLE);
                    }
                    lvSearch.setVisibility(View.GONE);
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    searchtype = "1";
                    tvTitle.setText("名称查询");
                    tvRight.setText("时间查询");
                    startTime=null;
                    endTime=null;
                    tvStartTime.setText("");
                    tvEndTime.setText("");
                    rlTime.setVisibility(View.GONE);
                    rlName.setVisibility(View.VISIBLE);
                    gvHistoreyTime.setVisibility(View.GONE);
                    gvHistoreyNmae.setVisibility(View.VISIBLE);
                    if (historyNameList.size() == 0) {
                        getHistory();
                    } else {
                        rlHistorey.setVisibility(View.VISIBLE);
                    }
                    lvSearch.setVisibility(View.GONE);
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }


                break;
            case R.id.tv_queryName:
                content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请先输入名称");
                    return;
                }
                search();
                break;
            // Date search needs both ends set; checks run in order start, end, then ordering, and
            // stop at the first failure.
            case R.id.tv_queryTime:
                if (TextUtils.isEmpty(startTime)) {
                    showToast("请先选择起始日期");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    showToast("请先输入截止日期");
                    return;
                }
                // Both strings are parsed with the yyyy-MM-dd pattern; a compareDate result of 1
                // is rejected with the message that the start date may not be later than the end
                // date.
                if (DateUtil.compareDate(new SimpleDateFormat("yyyy-MM-dd"), startTime, endTime) == 1) {
                    showToast("起始日期不能大于截止日期");
                    return;
                }
                search();
                break;
        }

    }

    /**
     * All three filters are always sent whatever the mode; the mode switch is what keeps the
     * unused ones null. The second argument is always null here.
     */
    public void search() {
        getPresenter().visters(SharedPrefHelper.getInstance().getUserId(), null, content, startTime, endTime);
    }

    /**
     * A null list is treated as empty. Results always replace the history panel, and an empty
     * result also shows a "no matching visitors" toast.
     */
    @Override
    public void setDate(List<VisitorListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        rlHistorey.setVisibility(View.GONE);
        lvSearch.setVisibility(View.VISIBLE);
        if (mList.size() == 0) {
            showToast("没有相关的访客");
        }
    }

    @Override
    public void searchhistory(List<SearchVisitorBean> list) {
        // The target list is chosen by the current searchtype, not by which mode made the request,
        // so a reply arriving after a mode switch lands in the newly active list.
        if ("1".equals(searchtype)) {
            historyNameList.clear();
            if (list != null) {
                historyNameList.addAll(list);
            }
            historyNameAdapter.notifyDataSetChanged();
            // An empty history hides the whole panel rather than showing an empty list.
            if (historyNameList.size() == 0) {
                rlHistorey.setVisibility(View.GONE);
            } else {
                rlHistorey.setVisibility(View.VISIBLE);
            }
        } else {
            historyTimeList.clear();
            if (list != null) {
                historyTimeList.addAll(list);
            }
            historyTimeAdapter.notifyDataSetChanged();
            if (historyTimeList.size() == 0) {
                rlHistorey.setVisibility(View.GONE);
            } else {
                rlHistorey.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void consent(String vid) {
        EventBus.getDefault().post(new MessageEvent(103));
        search();
        ContentDialog dialog = new ContentDialog(SearchVisirtorActivity.this, "是否去设置访问时间?", new ContentDialog.MyCallBack() {
            @Override
            public void onCommit() {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                bundle.putString("ostatus", "2");
                UIManager.turnToAct(SearchVisirtorActivity.this, VisitorInfoActivity.class, bundle);
            }
        });
        dialog.show();
    }


    private void initSearchData() {
        historyNameList = new ArrayList<>();
        // The second constructor argument gives the adapter its mode: "1" for name entries, "2"
        // for time entries.
        historyNameAdapter = new SearchVisitorHistoryAdapter(SearchVisirtorActivity.this,"1");
        historyNameAdapter.setItemList(historyNameList);
        gvHistoreyNmae.setAdapter(historyNameAdapter);
        gvHistoreyNmae.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a name entry copies it into the search field and searches at once,
                // without the empty-name check, because the value comes from history.
                content = historyNameList.get(position).getName();
                etSearch.setText(content);
                search();
            }
        });

        historyTimeList = new ArrayList<>();
        historyTimeAdapter = new SearchVisitorHistoryAdapter(SearchVisirtorActivity.this,"2");
        historyTimeAdapter.setItemList(historyTimeList);
        gvHistoreyTime.setAdapter(historyTimeAdapter);
        gvHistoreyTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A time entry restores both dates and their labels, then searches; content is
                // left as it is, which is null after switching into time mode.
                startTime = historyTimeList.get(position).getStarttime();
                endTime = historyTimeList.get(position).getEndtime();
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
                search();
            }
        });
    }

    private void initListData() {
        mList = new ArrayList<>();
        // Row actions are delegated here: consent goes to the presenter, decline opens
        // DeclineToApplyActivity for a result, and the two detail actions open their screens with
        // the visitor id.
        mAdapter = new VisitorListAdapter(SearchVisirtorActivity.this, "1", new VisitorListAdapter.OnClickListener() {

            @Override
            public void consent(String vid) {
                getPresenter().visterStatus(vid);
            }

            @Override
            public void decline(String vid) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                // The result comes back in onActivityResult under REQUEST_DECLINE, where the list
                // is refreshed.
                UIManager.turnToActForresult(SearchVisirtorActivity.this, DeclineToApplyActivity.class, REQUEST_DECLINE, bundle);
            }

            @Override
            public void cancel(String vid) {

            }

            @Override
            public void toAppDetails(String vid, String ostatus) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                UIManager.turnToAct(SearchVisirtorActivity.this, ToApplyDetailsActivity.class, bundle);
            }

            @Override
            public void visitorDetails(String vid, String ostatus) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                bundle.putString("ostatus", ostatus);
                UIManager.turnToAct(SearchVisirtorActivity.this, VisitorInfoActivity.class, bundle);
            }
        });
        mAdapter.setItemList(mList);
        lvSearch.setAdapter(mAdapter);
    }


    /**
     * 开始时间
     */
    public void showStartTimeDialog() {
        // Tapping the label while the picker is open closes it; otherwise the picker is built if
        // needed and shown.
        if (startTimePop != null && startTimePop.isShowing()) {
            startTimePop.dismiss();
        } else {
            if (startTimePop == null) {
                int[] nowDate = DateUtil.getCurrDate();
                startTimePop = new DatePicker(this);
                startTimePop.setCanceledOnTouchOutside(true);
                startTimePop.setUseWeight(true);
                startTimePop.setTopPadding(ConvertUtils.toPx(this, 10));
                // Selectable range runs from January 1 fifty years back up to today; for current
                // year Y this is Y-50/1/1 to today, so a future start date cannot be picked.
                startTimePop.setRangeEnd(nowDate[0], nowDate[1], nowDate[2]);
                startTimePop.setRangeStart(nowDate[0] - 50, 1, 1);
                startTimePop.setSelectedItem(nowDate[0], nowDate[1], nowDate[2]);
                startTimePop.setResetWhileWheel(false);
                startTimePop.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Parts are joined with "-" in year-month-day order, matching the
                        // yyyy-MM-dd pattern used by the ordering check.
                        startTime = year + "-" + month + "-" + day;
                        tvStartTime.setText(startTime);

                    }
                });
            }
            startTimePop.show();
        }
    }

    /**
     * 结束时间
     */
    public void showEndTimeDialog() {
        // Same toggle and lazy build as the start picker, with the same range capped at today.
        if (endTimePop != null && endTimePop.isShowing()) {
            endTimePop.dismiss();
        } else {
            if (endTimePop == null) {
                int[] nowDate = DateUtil.getCurrDate();
                endTimePop = new DatePicker(this);
                endTimePop.setCanceledOnTouchOutside(true);
                endTimePop.setUseWeight(true);
                endTimePop.setTopPadding(ConvertUtils.toPx(this, 10));
                endTimePop.setRangeEnd(nowDate[0], nowDate[1], nowDate[2]);
                endTimePop.setRangeStart(nowDate[0] - 50, 1, 1);
                endTimePop.setSelectedItem(nowDate[0], nowDate[1], nowDate[2]);
                endTimePop.setResetWhileWheel(false);
                endTimePop.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Only stores and shows the end date; the search waits for the query
                        // button.
                        endTime = year + "-" + month + "-" + day;
                        tvEndTime.setText(endTime);


                    }
                });
            }
            endTimePop.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed whenever the decline screen returns, whatever its result code.
        if (requestCode==REQUEST_DECLINE){
            search();

        }
    }
}
