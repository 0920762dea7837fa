/*
 * Lists cities sorted by the pinyin of their names, lets the user narrow them by typing or jump to
 * a letter, and routes the chosen city. The incoming turnType and housrType decide the route.
 * turnType 1 returns the city to the caller as an activity result; otherwise housrType "1" and
 * "100" go to the community screen and "2" goes to the road screen. initData creates the adapter
 * and the two lists. citySucc fills initList as the full sorted list, and filterData rebuilds
 * mList, the list the adapter shows, from it on each edit.
 */
package com.zhy.user.ui.auth.activity.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.auth.adapter.address.ChooseCityAdapter;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.presenter.address.ChooseCityPresenter;
import com.zhy.user.ui.auth.view.CharacterParser;
import com.zhy.user.ui.auth.view.PinyinComparator;
import com.zhy.user.ui.auth.view.SideBar;
import com.zhy.user.ui.auth.view.address.ChooseCityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择城市
 */
public class ChooseCityActivity extends MvpSimpleActivity<ChooseCityView, ChooseCityPresenter> implements ChooseCityView {
    private ListView lvCity;
    private ChooseCityAdapter mAdapter;
    private SideBar sidrbar;
    private TextView dialog;
    public CityBean citybean;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private List<CityBean> mList;
    private List<CityBean> initList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    private EditText et_search;

    /**
     * It is read with Bundle.getInt, so a missing value becomes 0 and selection moves on down the
     * chain instead of returning a result.
     */
    private int turnType;
    public String housrType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_city);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            turnType = bundle.getInt("turnType");
            housrType = bundle.getString("housrType");
        }
        lvCity = (ListView) findViewById(R.id.lv_city);
        dialog = (TextView) findViewById(R.id.dialog);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filtering runs on every edit, including deleting down to an empty box, which
                // restores the full list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                }
            }
        });
        // Requests the city list with an empty argument; the reply arrives through citySucc.
        getPresenter().city("");

        initData();


    }

    @Override
    public ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter();
    }

    private void initData() {

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();


        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                @SuppressLint("NewApi") int position = mAdapter.getPositionForSection(s.charAt(0));
                // A position of -1 is treated as no matching letter, and the list is not scrolled.
                if (position != -1) {
                    lvCity.setSelection(position);
                }
            }
        });
        initList = new ArrayList<>();
        mList = new ArrayList<>();
        mAdapter = new ChooseCityAdapter(this, new ChooseCityAdapter.OnSelectListener() {
            @Override
            public void onSelect(CityBean bean) {
                // With turnType 1 the city goes back to the caller under "citybean" with
                // RESULT_OK, and no further screen opens.
                if (turnType == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("citybean", bean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (housrType.equals("1")) {
                        ChooseAddressUtils.turnToCommunityAct(ChooseCityActivity.this,housrType, bean);
                        finish();
                    } else if (housrType.equals("2")) {
                        Bundle street_bundle = new Bundle();
                        street_bundle.putSerializable("citybean", bean);
                        street_bundle.putString("housrType",housrType);
                        UIManager.turnToAct(ChooseCityActivity.this, ChooseRoadActivity.class, street_bundle);
                        finish();
                    } else if (housrType.equals("100")) {
                        ChooseAddressUtils.turnToCommunityAct(ChooseCityActivity.this,housrType, bean);
                        finish();
                    }
                }
            }
        });
        // mList is handed to the adapter here. Later updates clear and refill it in place and then
        // notify the adapter, rather than assigning a new list.
        mAdapter.setItemList(mList);
        lvCity.setAdapter(mAdapter);
    }


    /**
     * 为ListView填充数据
     */
    private List<CityBean> filledData(List<CityBean> cityListBeen) {
        // Copies only name and id into new beans and adds the index letter, so the source list is
        // not modified.
        List<CityBean> mSortList = new ArrayList<>();

        for (int i = 0; i < cityListBeen.size(); i++) {
            CityBean sortModel = new CityBean();
            sortModel.setCityName(cityListBeen.get(i).getCityName());
            sortModel.setCityId(cityListBeen.get(i).getCityId());

            //汉字转换成拼音
            String sortString = characterParser.getSelling(cityListBeen.get(i).getCityName()).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // Example: a name whose pinyin begins with "b" gets "B", while one whose first
                // character converts to a digit or symbol gets "#".
                sortModel.setCityLetter(sortString.toUpperCase());
            } else {
                sortModel.setCityLetter("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        mList.clear();
        // Empty text restores every city from initList. Otherwise a city stays if its name
        // contains the text or its pinyin starts with it; for example, "shang" keeps a city whose
        // pinyin starts with "shang".
        if (TextUtils.isEmpty(filterStr)) {
            mList.addAll(initList);
        } else {
            for (CityBean sortModel : initList) {
                String name = sortModel.getCityName();
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    mList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mList, pinyinComparator);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void citySucc(List<CityBean> cityList) {
        initList.clear();
        mList.clear();
        // A null or empty reply leaves both lists empty, so the screen shows no cities.
        if (cityList != null && cityList.size() > 0) {
            mList.addAll(filledData(cityList));
            // filledData runs a second time here, so initList and mList hold separate bean
            // objects.
            initList.addAll(filledData(cityList));
        }
        Collections.sort(mList, pinyinComparator);
        Collections.sort(initList, pinyinComparator);

        mAdapter.notifyDataSetChanged();
    }
}
