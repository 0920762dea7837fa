/*
 * Lets the user pick hourly time slots across a list of dates and hands the edited list back to
 * the caller. The date list comes from the launching intent under "list". If it is absent, the
 * list is built for 30 days from today, each day holding 24 one-hour slots. The upper date grid
 * chooses which day's slots the lower grid shows. Tapping a slot toggles its check flag and keeps
 * the day's own flag in step. Both grids' listeners edit the same list in place, and it is
 * returned under "list" when the title bar's right button is tapped.
 */
package com.zhy.user.ui.home.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.park.adapter.ShareDateAdapter;
import com.zhy.user.ui.home.park.adapter.ShareTimeAdapter;
import com.zhy.user.ui.home.park.bean.AddDateBean;
import com.zhy.user.ui.home.park.bean.AddTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description：共享日期界面
 */
public class ShareTimesActivity extends BaseActivity {
    private TitleBarView titlebarView;
    public NoSlidingGridView gvDate;
    public GridView gvTime;
    private ShareDateAdapter dateAdapter;
    public ShareTimeAdapter timeAdapter;
    public String str;
    /**
     * Shared by both grids' click handlers. Every check change is made directly on these beans, so
     * the list returned on save carries all edits.
     */
    private ArrayList<AddDateBean> dateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_times);
        initView();
    }

    private void initView() {
        // Extras may be absent. dateList then stays null and initDateAdapter builds a fresh 30-day
        // list.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            dateList = (ArrayList<AddDateBean>) bundle.getSerializable("list");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        gvDate = (NoSlidingGridView) findViewById(R.id.gv_date);
        gvTime = (GridView) findViewById(R.id.gv_time);

        //保存点击事件
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Written under the same key the list is read from, so the returned list can be
                // passed back in to reopen the screen with its earlier checks.
                intent.putExtra("list", dateList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Must run after the views are found, since it fills both grids and the title.
        initDateAdapter();
    }

    /**
     * 初始化日期适配器
     */
    public void initDateAdapter() {
        if (dateList == null) {
            dateList = new ArrayList<>();
            // Builds one bean per day from today through 29 days later. A new Calendar is taken
            // each pass and moved forward i days, so i = 0 is today and i = 29 is the last day.
            for (int i = 0; i < 30; i++) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, i);
                // Calendar months run 0–11 and weekdays run 1 (Sunday) to 7. The bean therefore
                // gets months 1–12 and weekdays 0–6, with Sunday as 0. Each new day starts
                // unchecked.
                AddDateBean dateBean = new AddDateBean(
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.DAY_OF_WEEK) - 1,
                        false
                );
                // Each day gets its own 24 slot beans, so checks on one day never touch another.
                dateBean.setTimeList(getTimeList(dateBean.getDate()));
                dateList.add(dateBean);
            }
        }
        dateAdapter = new ShareDateAdapter(this);
        dateAdapter.setItemList(dateList);
        dateAdapter.setItemClick(new ShareDateAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Tapping a date retitles the screen with year/month/day, marks it current in the
                // date grid and rebuilds the time grid for that day.
                String data = dateList.get(position).getYear() + "/" + dateList.get(position).getMonth() + "/" + dateList.get(position).getDay();
                titlebarView.setTitleName("共享时间（" + data + "）");
                dateAdapter.setCurrPos(position);
                dateAdapter.notifyDataSetChanged();
                initTimeAdapter(position);
            }
        });
        gvDate.setAdapter(dateAdapter);
        // The first date is shown as soon as the screen opens, so dateList must hold at least one
        // entry by now.
        String data = dateList.get(0).getYear() + "/" + dateList.get(0).getMonth() + "/" + dateList.get(0).getDay();
        titlebarView.setTitleName("共享时间（" + data + "）");
        initTimeAdapter(0);
    }

    /**
     * 初始化时间适配器
     */
    public void initTimeAdapter(final int index) {
        // A new adapter is made for each selected date. The field is replaced so the listeners
        // below refresh the grid that is on screen.
        timeAdapter = new ShareTimeAdapter(this);
        timeAdapter.setItemList(dateList.get(index).getTimeList());
        gvTime.setAdapter(timeAdapter);
        // index is captured, so every slot tap edits the time list of the date that was selected
        // when this adapter was built.
        timeAdapter.setSetItemOnClick(new ShareTimeAdapter.OnItemClick() {
            @Override
            public void itemOnClick(final int position) {
                boolean isCheck = dateList.get(index).getTimeList().get(position).isCheck();
                if (isCheck) {//如果为选中状态，则更改为未选中状态
                    // Unchecking is always allowed. The day's slots are then scanned, and if none
                    // is still checked the day itself is unchecked, so clearing the last slot also
                    // clears the date.
                    dateList.get(index).getTimeList().get(position).setCheck(isCheck ? false : true);
                    //判断如果没有选中的时间则日期不选中
                    boolean flag = false;
                    for (int i = 0; i < dateList.get(index).getTimeList().size(); i++) {
                        if (dateList.get(index).getTimeList().get(i).isCheck()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        dateList.get(index).setCheck(false);
                        dateAdapter.notifyDataSetChanged();
                    }
                    timeAdapter.notifyDataSetChanged();
                } else {//为未选中状态，则更改为已选中
                    //检查时间是否过时
                    AddTimeBean timeBean = dateList.get(index).getTimeList().get(position);
                    // A slot is checked only when DateUtil.compareDate returns 1 for its start
                    // time. Any other result leaves it unchecked and shows a toast. Checking a
                    // slot also checks its day.
                    if (DateUtil.compareDate(timeBean.getStarttime()) == 1) {
                        dateList.get(index).getTimeList().get(position).setCheck(isCheck ? false : true);
                        dateList.get(index).setCheck(true);
                        timeAdapter.notifyDataSetChanged();
                        dateAdapter.notifyDataSetChanged();
                    }else{
                        showToast("时间已过时，请重新选择");
                    }
                }
            }
        });
    }

    /**
     * 获取24个时间段
     */
    public List<AddTimeBean> getTimeList(String date) {
        // Returns 24 one-hour slots on the given date in order, from 00:00–01:00 through
        // 23:00–00:00.
        List<AddTimeBean> list = new ArrayList<>();
        list.add(new AddTimeBean(date, "00:00",
                date, "01:00"));
        list.add(new AddTimeBean(date, "01:00",
                date, "02:00"));
        list.add(new AddTimeBean(date, "02:00",
                date, "03:00"));
        list.add(new AddTimeBean(date, "03:00",
                date, "04:00"));
        list.add(new AddTimeBean(date, "04:00",
                date, "05:00"));
        list.add(new AddTimeBean(date, "05:00",
                date, "06:00"));
        list.add(new AddTimeBean(date, "06:00",
                date, "07:00"));
        list.add(new AddTimeBean(date, "07:00",
                date, "08:00"));
        list.add(new AddTimeBean(date, "08:00",
                date, "09:00"));
        list.add(new AddTimeBean(date, "09:00",
                date, "10:00"));
        list.add(new AddTimeBean(date, "10:00",
                date, "11:00"));
        list.add(new AddTimeBean(date, "11:00",
                date, "12:00"));
        list.add(new AddTimeBean(date, "12:00",
                date, "13:00"));
        list.add(new AddTimeBean(date, "13:00",
                date, "14:00"));
        list.add(new AddTimeBean(date, "14:00",
                date, "15:00"));
        list.add(new AddTimeBean(date, "15:00",
                date, "16:00"));
        list.add(new AddTimeBean(date, "16:00",
                date, "17:00"));
        list.add(new AddTimeBean(date, "17:00",
                date, "18:00"));
        list.add(new AddTimeBean(date, "18:00",
                date, "19:00"));
        list.add(new AddTimeBean(date, "19:00",
                date, "20:00"));
        list.add(new AddTimeBean(date, "20:00",
                date, "21:00"));
        list.add(new AddTimeBean(date, "21:00",
                date, "22:00"));
        list.add(new AddTimeBean(date, "22:00",
                date, "23:00"));
        // The last slot crosses midnight, so its end date comes from DateUtil.getTomoData(date)
        // rather than from date.
        list.add(new AddTimeBean(date, "23:00",
                DateUtil.getTomoData(date), "00:00"));
        return list;
    }
}
