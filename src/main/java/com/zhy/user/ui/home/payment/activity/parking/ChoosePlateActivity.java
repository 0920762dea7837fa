/*
 * A two-step plate prefix picker on one GridView: the first tap fixes the province and reloads the
 * grid with letters, and the second tap returns both choices to the caller and finishes.
 */
package com.zhy.user.ui.home.payment.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.ui.home.payment.adapter.CarAreaAdapter;

/**
 * Picks the start of a plate: the province abbreviation, then the city letter. Returns result
 * code 12 with "areaname" (province) and "areaname1" (letter).
 */
public class ChoosePlateActivity extends BaseActivity {

    /**
     * 31 one-character entries; the chosen one becomes the "areaname" extra.
     */
    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤",
            "青", "藏", "川", "宁", "琼"};
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Null until the first tap; this value decides which array the grid shows and how a tap is
     * handled.
     */
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_plate);
        final TextView tvHint = (TextView) findViewById(R.id.tv_hint);
        final GridView gvArea = (GridView) findViewById(R.id.gv_area);
        // The click position is used as an index into whichever array the adapter currently holds.
        gvArea.setAdapter(new CarAreaAdapter(this, PROVINCES));
        gvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province == null) {
                    province = PROVINCES[position];
                    tvHint.setText("已选" + province + "，请选择字母");
                    // Swapping the adapter reuses the same grid, so the position of the next tap
                    // refers to LETTERS.
                    gvArea.setAdapter(new CarAreaAdapter(ChoosePlateActivity.this, LETTERS));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("areaname", province);
                    intent.putExtra("areaname1", LETTERS[position]);
                    // For example, tapping index 0 and then index 1 returns "京" and "B".
                    setResult(Constants.AREA_NAME, intent);
                    finish();
                }
            }
        });
    }
}
