/*
 * Shows a list screen whose rows are ten identical local labels, with no network request. onCreate
 * inflates the layout and calls initView, which binds the title bar, list and cart icon. initView
 * then calls initListData, which builds the list, hands it to PharmacyAdapter and makes every row
 * open PharmacyDetailsActivity, whichever row is tapped.
 */
package com.zhy.user.ui.home.pharmacy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.pharmacy.activity.PharmacyDetailsActivity;
import com.zhy.user.ui.home.pharmacy.adapter.PharmacyAdapter;

import java.util.ArrayList;
import java.util.List;

public class PharmacyActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;
    private ImageView ivCar;

    private ListView lvPharmacy;
    private PharmacyAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pharmacy);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvPharmacy = (ListView) findViewById(R.id.lv_pharmacy);
        ivCar = (ImageView) findViewById(R.id.iv_car);
        ivCar.setOnClickListener(this);
        initListData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    /**
     * Must run after lvPharmacy is bound in initView, since it sets the adapter and item listener
     * on that list.
     */
    private void initListData() {
        mList = new ArrayList<>();
        // Ten rows, all with the same text; the row count comes only from this loop.
        for (int i = 0; i < 10; i++) {
            mList.add("华商大药店");
        }
        mAdapter = new PharmacyAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvPharmacy.setAdapter(mAdapter);
        lvPharmacy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are ignored, so row 0 and row 9 open the same details screen.
                UIManager.turnToAct(getActivity(), PharmacyDetailsActivity.class);
            }
        });
    }
}
