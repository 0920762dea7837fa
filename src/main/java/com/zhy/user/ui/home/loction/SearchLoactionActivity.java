/*
 * Lets the user search for a nearby place with the map service's POI search and returns the chosen
 * place to the calling screen. The caller's city and coordinates arrive as extras and fix the
 * search area. Every edit of the search box starts a new asynchronous query, and onPoiSearched
 * refills the shared poiItems list that the adapter shows. Tapping a row puts that item's
 * coordinates, city and address into the result intent and closes the screen.
 */
package com.zhy.user.ui.home.loction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.ui.home.loction.adapter.PoiSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLoactionActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, View.OnClickListener {

    private LinearLayout llBack;
    private ImageView ivSearch;
    private EditText etSearch;
    private RelativeLayout rlSearch;
    private ListView lvLoction;

    private PoiSearchAdapter adapter;
    /**
     * Backs the list view: setAdapter creates it once, and onPoiSearched and the item click use
     * this same instance, so a row index is also an index into this list.
     */
    private List<PoiItem> poiItems;
    /**
     * Holds the most recent query, which onPoiSearched compares with the result's query.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private String keyWord = "";
    public PoiItem poiItem;

    private LinearLayout llAll;

    private double latitude;
    private double longitude;
    private String city;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.act_location_search );

        initView();
    }

    private void initView(){

        // Without extras, city stays null and latitude and longitude stay 0.0, so the search is
        // centred on (0, 0).
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            city = bundle.getString("city");
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
        }

        llBack = (LinearLayout)findViewById(R.id.ll_back);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        lvLoction = (ListView) findViewById(R.id.lv_loction);

        llBack = (LinearLayout)findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);

        lvLoction = (ListView) findViewById(R.id.lv_loction);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {

            }

            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
                // doSearchQuery rereads the box and trims it, so this value is overwritten; typing
                // " cafe " searches for "cafe".
                keyWord = charSequence.toString();
                doSearchQuery();
            }

            @Override
            public void afterTextChanged( Editable editable ) {

            }
        });

        // The list and adapter must exist before the first search, because its callback clears and
        // refills poiItems and notifies the adapter.
        setAdapter();
        // The first search runs with an empty keyword inside the 5000 m area, so the list is
        // filled before anything is typed.
        doSearchQuery();

    }

    public void setAdapter(){
        poiItems = new ArrayList<PoiItem>();
        adapter = new PoiSearchAdapter( this );
        adapter.setItemList( poiItems );
        lvLoction.setAdapter( adapter );
        lvLoction.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int i, long l ) {
                SoftApplication.softApplication.hidesoft( llAll );
                poiItem = poiItems.get( i );
                Intent intent = new Intent();
                intent.putExtra("latitude",poiItem.getLatLonPoint().getLatitude());
                intent.putExtra("longitude",poiItem.getLatLonPoint().getLongitude());
                intent.putExtra("city",poiItem.getCityName());
                intent.putExtra("address",poiItem.getSnippet());
                // detailsAddress prefers the title and falls back to the snippet; when both are
                // empty the extra is left out and the caller gets only the other four values.
                if(!TextUtils.isEmpty(poiItem.getTitle())){
                    intent.putExtra("detailsAddress",poiItem.getTitle());
                }else if(!TextUtils.isEmpty(poiItem.getSnippet())){
                    intent.putExtra("detailsAddress",poiItem.getSnippet());
                }
                setResult( Activity.RESULT_OK,intent );
                finish();
            }
        } );


    }

    @Override
    public void onClick( View view ) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }




    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        keyWord = etSearch.getText().toString().trim();
        int currentPage = 0;
        // The category is an empty string and the area is the caller's city; each call builds a
        // new query and a new PoiSearch, replacing the query the callback checks against.
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize( 50 );// 设置每页最多返回多少条poiitem
        query.setPageNum( currentPage );// 设置查第一页
        LatLonPoint lp = new LatLonPoint(latitude, longitude);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));// 设置搜索区域为以lp点为圆心，其周围5000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only code 1000 is handled as success here; any other code is only logged, and the list
        // is left as it was.
        if (rCode == 1000) {
            // A late response for an older keystroke is ignored, so the current results stay.
            if ( result.getQuery().equals( query ) ) {// 是否是同一条
                poiItems.clear();
                List<PoiItem> list = result.getPois();
                if ( list != null && list.size() > 0 ) { // 设置并保存到集合中并刷新数据
                    poiItems.addAll( list );
                } else {  showToast( R.string.no_result ); }
            } else { return; }
            // Also reached after an empty result, so the old rows disappear as well as the toast
            // being shown.
            adapter.notifyDataSetChanged();
        } else {
            LogUtil.log( "error_other：" + rCode );
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
