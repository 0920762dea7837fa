/*
 * Lets the user pick a community in the city passed in the intent extras and either returns it or
 * moves on to choosing a building. initView reads the extras, finds the views and calls initData,
 * which sets up the adapter, the letter sidebar and the search box, and only then asks the
 * presenter for the city's communities. The presenter's result arrives in community(), which fills
 * two lists: initList keeps the full sorted result and mList holds what the adapter shows. Typing
 * in the search box rebuilds mList from initList. Results go back to earlier screens as a
 * CHOOSE_ADDRESS EventBus message.
 */
package com.zhy.user.ui.auth.activity.address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.adapter.address.ChooseCommunityAdapter;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.presenter.address.ChooseCommunityPresenter;
import com.zhy.user.ui.auth.view.CharacterParser;
import com.zhy.user.ui.auth.view.CommunityPinyinComparator;
import com.zhy.user.ui.auth.view.SideBar;
import com.zhy.user.ui.auth.view.address.ChooseCommunityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCommunityActiviy extends
        MvpSimpleActivity<ChooseCommunityView, ChooseCommunityPresenter>
        implements ChooseCommunityView {
    private TitleBarView titlebarView;
    private EditText etSearch;
    private ImageView ivSearchClear;
    private ListView lvCommunity;
    private ListView lvSearch;
    private TextView tvDialog;
    private SideBar sidrbar;
    private ChooseCommunityAdapter mAdapter;
    private FrameLayout rlSearch;
    /**
     * Rows shown by the adapter; initData hands this same instance to the adapter, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<CommunityBean> mList;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private CommunityPinyinComparator pinyinComparator;
    /**
     * Full, sorted result of the last community() call; filterData always starts again from this
     * list, so deleting search text brings back every row.
     */
    private List<CommunityBean> initList;
    /**
     * Route type from the extras; "100" makes a tap return the community at once, and any other
     * value opens the building chooser.
     */
    private String housrType;
    /**
     * City whose communities are loaded; it goes into every bundle this screen sends or hands on.
     */
    private CityBean citybean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_community);
        initView();
    }

    private void initView() {

        // Without extras, housrType and citybean stay null and no community request is sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            housrType = bundle.getString("housrType");
            citybean=  (CityBean)bundle.getSerializable("citybean");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etSearch = (EditText) findViewById(R.id.et_search);
        ivSearchClear = (ImageView) findViewById(R.id.iv_search_clear);
        lvCommunity = (ListView) findViewById(R.id.lv_community);
        lvSearch = (ListView) findViewById(R.id.lv_search);
        tvDialog = (TextView) findViewById(R.id.tv_dialog);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        rlSearch = (FrameLayout) findViewById(R.id.rl_search);
        titlebarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back(null);
            }
        });
        // initData runs before the request so the lists and adapter exist by the time community()
        // is called.
        initData();

        if (citybean != null) {
            // The city id is turned into a String by concatenating it with "".
            getPresenter().community(citybean.getCityId()+"");
        }
    }

    @Override
    public ChooseCommunityPresenter createPresenter() {
        return new ChooseCommunityPresenter();
    }

    private void initData() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new CommunityPinyinComparator();
        sidrbar.setOnTouchingLetterChangedListener(new SideBar
                .OnTouchingLetterChangedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no row has the touched letter, and the list
                // then keeps its current position.
                if (position != -1) {
                    lvCommunity.setSelection(position);
                }
            }
        });
        initList = new ArrayList<>();
        mList = new ArrayList<>();
        mAdapter = new ChooseCommunityAdapter(ChooseCommunityActiviy.this, new ChooseCommunityAdapter.OnSelectListener() {
            @Override
            public void onSelect(CommunityBean communityBean) {

                // "100" ends the chain here: back posts the chosen community and closes this
                // screen.
                if (housrType.equals("100")){

                    back(communityBean);

                }else {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("communityBean", communityBean);
                    bundle.putSerializable("citybean", citybean);
                    bundle.putString("housrType", housrType);

                    // Passes the type, the city and the chosen community to the building step,
                    // then finish removes this screen so Back from there does not come back here.
                    ChooseAddressUtils.turnToBulidAct(ChooseCommunityActiviy.this, housrType, citybean, communityBean);


                    finish();
                }


            }
        });
        // The adapter now shares mList, so later changes only need notifyDataSetChanged.
        mAdapter.setItemList(mList);
        lvCommunity.setAdapter(mAdapter);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<CommunityBean> filledData(List<CommunityBean> cityListBeen) {
        // Makes new beans that copy only the name and the id, and sets each one's index letter
        // from the first character of the name's pinyin, upper-cased. If that character is a
        // letter, for example "b", the index letter is "B"; a digit or any other sign gives "#".
        // The sidebar and the comparator rely on these letters.
        List<CommunityBean> mSortList = new ArrayList<>();
        for (int i = 0; i < cityListBeen.size(); i++) {
            CommunityBean sortModel = new CommunityBean();
            sortModel.setCommunityName(cityListBeen.get(i).getCommunityName());
            sortModel.setCommunityId(cityListBeen.get(i).getCommunityId());

            // 汉字转换成拼音
            String sortString = characterParser.getSelling(cityListBeen.get
                    (i).getCommunityName()).substring
                    (0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setCommunityLetter(sortString.toUpperCase());
            } else {
                sortModel.setCommunityLetter("#");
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
        // An empty or null query puts back the whole list; otherwise a row stays if its name
        // contains the query or its pinyin starts with it.
        if (TextUtils.isEmpty(filterStr)) {
            mList.addAll(initList);
        } else {
            for (CommunityBean sortModel : initList) {
                String name = sortModel.getCommunityName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser
                        .getSelling(name).startsWith(filterStr.toString())) {
                    mList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mList, pinyinComparator);
        // The list is sorted again to keep letter order, and the ListView is refreshed from the
        // shared mList.
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back(null);
    }


    /**
     * Sends the city, plus the community if one is given, to whoever listens for CHOOSE_ADDRESS,
     * then closes. A null argument means the user left without picking.
     */
    public void back(final CommunityBean communityBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("citybean", citybean);
        if (communityBean != null) {
            bundle.putSerializable("communityBean", communityBean);
        }
        EventBus.getDefault().post(
                new MessageEvent<>(MessageEvent.CHOOSE_ADDRESS, bundle));
        finish();
    }

    @Override
    public void community(List<CommunityBean> communityList) {
        // Both lists are cleared first so a repeated response replaces the rows instead of adding
        // to them. A null or empty response leaves the screen empty.
        mList.clear();// 清除
        initList.clear();

        if (communityList != null && communityList.size() > 0) {

            // filledData runs twice so mList and initList hold separate bean objects and the same
            // order after sorting.
            mList.addAll(filledData(communityList));
            initList.addAll(filledData(communityList));
        }

        // 根据a-z进行排序
        Collections.sort(mList, pinyinComparator);
        Collections.sort(initList, pinyinComparator);

        mAdapter.notifyDataSetChanged();
    }
}
