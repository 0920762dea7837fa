/*
 * Lays out a search field, three tab labels and a list whose rows are ten identical local labels.
 * initView binds the back button, query field, clear button, the three labels and the list, and
 * routes their clicks to onClick. onClick acts only on the back button, finishing the activity.
 * initListData then attaches a PharmacyAdapter and makes every row open DrugDetailsActivity.
 */
package com.zhy.user.ui.home.pharmacy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.home.pharmacy.adapter.PharmacyAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrugListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llBack;
    private EditText query;
    private ImageButton searchClear;
    private LinearLayout llTop;
    private TextView tvSynthetic,tvSales,tvPrice;
    private ListView lvPharmacy;
    private PharmacyAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pharmacy_drug);
        initView();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        query = (EditText) findViewById(R.id.query);
        searchClear = (ImageButton) findViewById(R.id.search_clear);
        searchClear.setOnClickListener(this);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        tvSynthetic = (TextView) findViewById(R.id.tv_synthetic);
        tvSynthetic.setOnClickListener(this);
        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvSales.setOnClickListener(this);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPrice.setOnClickListener(this);
        lvPharmacy = (ListView) findViewById(R.id.lv_pharmacy);
        // Called after lvPharmacy is bound, because it sets the adapter on that list.
        initListData();
    }

    @Override
    public void onClick(View view) {
        // Only ll_back is handled; clicks on search_clear and on the three labels fall through
        // with no effect.
        switch (view.getId()) {
            case R.id.ll_back:
                // Returns to the screen that started this one, such as a details screen reached
                // through its rl_drug section.
                finish();
                break;
        }

    }

    private void initListData() {
        mList = new ArrayList<>();
        // Ten identical rows; the count comes only from this loop.
        for (int i = 0; i < 10; i++) {
            mList.add("华商大药店");
        }
        mAdapter = new PharmacyAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvPharmacy.setAdapter(mAdapter);
        lvPharmacy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is ignored, so every row opens the same drug details screen.
                UIManager.turnToAct(getActivity(), DrugDetailsActivity.class);
            }
        });
    }
}
