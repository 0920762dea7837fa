/*
 * Shows a fixed single-choice list of 56 ethnic group names and returns the picked one to the
 * caller. The incoming "nation" extra preselects its matching row and scrolls to it. Taps in the
 * adapter move the single check mark and overwrite nation. The title bar's right button then hands
 * nation back as the result and closes the screen.
 */
package com.zhy.user.ui.home.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.park.adapter.CycleAdapter;
import com.zhy.user.ui.home.park.bean.SelectCycleBean;

import java.util.ArrayList;
import java.util.List;

public class NationActivity extends BaseActivity {

    private TitleBarView titlebarView;/**顶部标题*/
    private ListView lvContent;

    private CycleAdapter mAdapter;
    private List<SelectCycleBean> mList;
    /**
     * Current choice. It starts as the caller's value, is replaced on each tap, and is what the
     * right button returns.
     */
    private String nation;
    /**
     * Row of the preselected name, or -1 when nation is empty or matches no row.
     */
    private int index=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_cycle);
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nation=extras.getString("nation");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvContent = (ListView) findViewById(R.id.lv_content);

        titlebarView.setTitleName("民族");
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty choice no result is set, so the caller gets the default canceled
                // result with no data. A non-empty choice is returned under the same "nation" key
                // it came in with.
                if(!TextUtils.isEmpty(nation)){
                    Intent i = new Intent();
                    i.putExtra("nation", nation);
                    setResult(RESULT_OK, i);//返回结果 RESULT_OK
                }
                finish();
            }
        });

        setAdapter();
    }

    /**
     * The adapter receives mList before the rows are added, so the notifyDataSetChanged call after
     * filling is what makes it show them.
     */
    public void setAdapter() {
        mList=new ArrayList<SelectCycleBean>();
        mAdapter = new CycleAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        mAdapter.setMyCallback(new CycleAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean isCheck) {
                // Every tap selects: the isCheck flag is ignored, all rows are cleared and only
                // the tapped one is checked. Tapping the checked row therefore keeps it checked.
                nation = mList.get(pos).getName();

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }

                mList.get(pos).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        mList.add(new SelectCycleBean("汉族", false));
        mList.add(new SelectCycleBean("蒙古族", false));
        mList.add(new SelectCycleBean("回族", false));
        mList.add(new SelectCycleBean("藏族", false));
        mList.add(new SelectCycleBean("维吾尔族", false));
        mList.add(new SelectCycleBean("苗族", false));
        mList.add(new SelectCycleBean("彝族", false));
        mList.add(new SelectCycleBean("壮族", false));
        mList.add(new SelectCycleBean("布依族", false));
        mList.add(new SelectCycleBean("朝鲜族", false));
        mList.add(new SelectCycleBean("满族", false));
        mList.add(new SelectCycleBean("侗族", false));
        mList.add(new SelectCycleBean("瑶族", false));
        mList.add(new SelectCycleBean("白族", false));
        mList.add(new SelectCycleBean("土家族", false));
        mList.add(new SelectCycleBean("哈尼族", false));
        mList.add(new SelectCycleBean("哈萨克族", false));
        mList.add(new SelectCycleBean("傣族", false));
        mList.add(new SelectCycleBean("黎族", false));
        mList.add(new SelectCycleBean("僳僳族", false));
        mList.add(new SelectCycleBean("佤族", false));
        mList.add(new SelectCycleBean("畲族", false));
        mList.add(new SelectCycleBean("高山族", false));
        mList.add(new SelectCycleBean("拉祜族", false));
        mList.add(new SelectCycleBean("水族", false));
        mList.add(new SelectCycleBean("东乡族", false));
        mList.add(new SelectCycleBean("纳西族", false));
        mList.add(new SelectCycleBean("景颇族", false));
        mList.add(new SelectCycleBean("柯尔克孜族", false));
        mList.add(new SelectCycleBean("土族", false));
        mList.add(new SelectCycleBean("达斡尔族", false));
        mList.add(new SelectCycleBean("仫佬族", false));
        mList.add(new SelectCycleBean("羌族", false));
        mList.add(new SelectCycleBean("布朗族", false));
        mList.add(new SelectCycleBean("撒拉族", false));
        mList.add(new SelectCycleBean("毛难族", false));
        mList.add(new SelectCycleBean("仡佬族", false));
        mList.add(new SelectCycleBean("锡伯族", false));
        mList.add(new SelectCycleBean("阿昌族", false));
        mList.add(new SelectCycleBean("普米族", false));
        mList.add(new SelectCycleBean("塔吉克族", false));
        mList.add(new SelectCycleBean("怒族", false));
        mList.add(new SelectCycleBean("乌孜别克族", false));
        mList.add(new SelectCycleBean("俄罗斯族", false));
        mList.add(new SelectCycleBean("鄂温克族", false));
        mList.add(new SelectCycleBean("德昂族", false));
        mList.add(new SelectCycleBean("保安族", false));
        mList.add(new SelectCycleBean("裕固族", false));
        mList.add(new SelectCycleBean("京族", false));
        mList.add(new SelectCycleBean("塔塔尔族", false));
        mList.add(new SelectCycleBean("独龙族", false));
        mList.add(new SelectCycleBean("鄂伦春族", false));
        mList.add(new SelectCycleBean("赫哲族", false));
        mList.add(new SelectCycleBean("门巴族", false));
        mList.add(new SelectCycleBean("珞巴族", false));
        mList.add(new SelectCycleBean("基诺族", false));

        // Matching uses exact string equality. If the caller's value matches no row, nothing is
        // checked and index stays -1, but nation still holds that value, so it is returned
        // unchanged unless the user taps a row.
        if(!TextUtils.isEmpty(nation)){
            for (int i = 0; i < mList.size(); i++) {
                if(nation.equals(mList.get(i).getName())){
                    index=i;
                    mList.get(i).setCheck(true);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
        // Scrolls the list so the preselected row is visible; for example, a match at row 40 jumps
        // there instead of leaving it off screen.
        if(index!=-1){
            lvContent.setSelection(index);
        }

    }

}
