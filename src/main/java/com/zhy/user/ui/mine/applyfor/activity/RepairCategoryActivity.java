/*
 * Lets the user pick one or more repair categories from a grid and returns them to the calling
 * activity. The presenter delivers the categories to setRepairType, which appends them to mList,
 * the list handed to the adapter. The title bar's right button collects every checked item. It
 * returns two comma-joined strings, one of type codes and one of type names, under "repair_type"
 * and "type_name" with RESULT_OK.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.MyGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;
import com.zhy.user.ui.mine.applyfor.presenter.RepairCategoryAdapter;
import com.zhy.user.ui.mine.applyfor.presenter.RepairCategoryPresenter;
import com.zhy.user.ui.mine.applyfor.view.RepairCategoryView;

import java.util.ArrayList;
import java.util.List;

public class RepairCategoryActivity extends MvpSimpleActivity<RepairCategoryView, RepairCategoryPresenter> implements RepairCategoryView {
    private TitleBarView titlebarView;
    private MyGridView gvCategory;
    /**
     * Starts empty in initAdapter and only grows through setRepairType.
     */
    private List<RepairTypeBean> mList;
    private RepairCategoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_category);
        initView();
    }

    @Override
    public RepairCategoryPresenter createPresenter() {
        return new RepairCategoryPresenter();
    }

    public void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        gvCategory = (MyGridView) findViewById(R.id.gv_category);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are taken in adapter order, so the two joined strings list matching codes
                // and names in the same positions.
                List<RepairTypeBean> selectedList = getSelectedItem();
                // 组合成逗号分隔的字符串 RepairType
                StringBuffer sb1 = new StringBuffer();
                // A comma follows every item but the last. For example, codes 2 and 5 give "2,5",
                // one item gives "2", and no selection gives an empty string that is still
                // returned with RESULT_OK.
                for (int i = 0, len = selectedList.size(); i < len; i++) {
                    if (i != len - 1) {
                        sb1.append(selectedList.get(i).getRepairType()).append(",");
                    } else {
                        sb1.append(selectedList.get(i).getRepairType());
                    }
                }

                // 组合成逗号分隔的字符串 TypeName
                StringBuffer sb2 = new StringBuffer();
                for (int i = 0, len = selectedList.size(); i < len; i++) {
                    if (i != len - 1) {
                        sb2.append(selectedList.get(i).getTypeName()).append(",");
                    } else {
                        sb2.append(selectedList.get(i).getTypeName());
                    }
                }

                Intent it = new Intent();
                Bundle b = new Bundle();
                b.putString("repair_type", sb1.toString());
                b.putString("type_name", sb2.toString());
                it.putExtras(b);
                // setResult has to run before finish so the result is attached when the activity
                // closes.
                setResult(RESULT_OK, it);
                finish();
            }
        });

        // The adapter is built before the request, so setRepairType always has a list and an
        // adapter to add to.
        initAdapter();

        getPresenter().getRepairType();
    }

    public void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new RepairCategoryAdapter(this);
        mAdapter.setItemList(mList);
        gvCategory.setAdapter(mAdapter);
    }

    private List<RepairTypeBean> getSelectedItem() {
        List<RepairTypeBean> beanList = new ArrayList<>();
        // Checked state is read from the beans themselves, and a null list from the adapter gives
        // an empty selection.
        List<RepairTypeBean> list = mAdapter.getItemList();
        if (list != null) {
            for (RepairTypeBean bean : mAdapter.getItemList()) {
                if (bean.isChecked()) {
                    beanList.add(bean);
                }
            }
        }
        return beanList;
    }

    @Override
    public void setRepairType(List<RepairTypeBean> list) {
        // Null or empty answers are ignored. Otherwise items are appended, so a second call would
        // add to the existing entries rather than replace them.
        if (null != list && list.size() > 0) {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

}
