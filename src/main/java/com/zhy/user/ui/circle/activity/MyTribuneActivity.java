/*
 * Shows two sections: the tribunes the current user belongs to, in a grid, and recommended
 * tribunes, in a list. Both are filled from one MyTribunePresenter.mytribune call keyed by the
 * stored user id. The presenter replies through setDate, which refills both lists in place and
 * hides any section that ends up empty. Tapping an entry in either section opens
 * TribuneDetailsActivity with the tribune id and name. Joining a recommended tribune calls
 * saveUserTribune, and joinSucc then posts an EventBus message and reloads both sections.
 */
package com.zhy.user.ui.circle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.circle.adapter.RecommendTribuneAdapter;
import com.zhy.user.ui.circle.adapter.TribuneAdapter;
import com.zhy.user.ui.circle.bean.TribuneBean;
import com.zhy.user.ui.circle.presenter.MyTribunePresenter;
import com.zhy.user.ui.circle.view.MyTribuneView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的天地
 */

public class MyTribuneActivity extends MvpSimpleActivity<MyTribuneView,MyTribunePresenter> implements MyTribuneView {

    private TitleBarView titlebarView;

    private NoSlidingGridView gvTribune;
    private NoSlidingListView lvRecommend;
    private LinearLayout llTribune;
    private LinearLayout llRecommend;

    /**
     * Both lists are created once in the init methods and afterwards only cleared and refilled, so
     * the list objects given to the adapters never change.
     */
    private List<TribuneBean> tribuneList;
    private List<TribuneBean> recommendList;

    private RecommendTribuneAdapter recommendAdapter;
    private TribuneAdapter tribuneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_circle_mytribune);

        initView();
    }

    @Override
    public MyTribunePresenter createPresenter() {
        return new MyTribunePresenter();
    }

    private void initView() {

        titlebarView=findViewById(R.id.titlebar_view);
        gvTribune=findViewById(R.id.gv_tribune);
        llTribune=findViewById(R.id.ll_tribune);
        lvRecommend=findViewById(R.id.lv_recommend);
        llRecommend=findViewById(R.id.ll_recommend);
        // The adapters are set up before the request, so setDate always finds both lists and both
        // adapters.
        initTribune();
        initRecommend();
        getPresenter().mytribune(SharedPrefHelper.getInstance().getUserId());
    }

    private void initTribune() {
        tribuneList = new ArrayList<>();
        // This list is passed in the constructor, while the recommend adapter receives its list
        // through setItemList.
        tribuneAdapter=new TribuneAdapter(MyTribuneActivity.this,tribuneList,false);
        gvTribune.setAdapter(tribuneAdapter);
        tribuneAdapter.setMyCallback(new TribuneAdapter.MyCallback() {
            @Override
            public void add() {

            }

            @Override
            public void details(int pos) {
                Bundle bundle=new Bundle();
                // Passes the tribune id under key_tribune_id and the display name under name.
                bundle.putString("key_tribune_id",tribuneList.get(pos).getTrId());
                bundle.putString("name",tribuneList.get(pos).getTribuneName());
                UIManager.turnToAct(MyTribuneActivity.this, TribuneDetailsActivity.class,bundle);
            }
        });
    }

    private void initRecommend() {
        recommendList = new ArrayList<>();
        recommendAdapter=new RecommendTribuneAdapter(MyTribuneActivity.this);
        recommendAdapter.setItemList(recommendList);
        lvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setMyCallback(new RecommendTribuneAdapter.MyCallback() {
            @Override
            public void join(int pos) {
                // Joining sends the stored user id and the tapped tribune's trId; the screen
                // refreshes only once joinSucc is called.
                getPresenter().saveUserTribune(SharedPrefHelper.getInstance().getUserId(),recommendList.get(pos).getTrId());
            }
            @Override
            public void details(int pos) {
                // Only a non-null entry opens details; the grid's details callback has no such
                // check.
                if (recommendList.get(pos)!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("key_tribune_id",recommendList.get(pos).getTrId());
                    bundle.putString("name",recommendList.get(pos).getTribuneName());
                    UIManager.turnToAct(MyTribuneActivity.this, TribuneDetailsActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void setDate(List<TribuneBean> usertribune, List<TribuneBean> recommtribune) {
        // Because the list is cleared first, a null or empty reply empties the section, which is
        // then hidden with GONE.
        tribuneList.clear();
        if (usertribune!=null && usertribune.size()>0){
            tribuneList.addAll(usertribune);
        }
        tribuneAdapter.notifyDataSetChanged();
        if (tribuneList.size()>0){
            llTribune.setVisibility(View.VISIBLE);
        }else{
            llTribune.setVisibility(View.GONE);
        }
        recommendList.clear();
        if (recommtribune!=null && recommtribune.size()>0){
            recommendList.addAll(recommtribune);
        }
        recommendAdapter.notifyDataSetChanged();
        if (recommendList.size()>0){
            llRecommend.setVisibility(View.VISIBLE);
        }else{
            llRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void joinSucc() {
        // MessageEvent 111 goes to other EventBus subscribers before both sections are fetched
        // again, so the grid and the list reflect the presenter's new answer.
        EventBus.getDefault().post(new MessageEvent<>(111));
        getPresenter().mytribune(SharedPrefHelper.getInstance().getUserId());
    }


}
