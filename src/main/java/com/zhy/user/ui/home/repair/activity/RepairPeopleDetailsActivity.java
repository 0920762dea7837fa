/*
 * Shows a repair provider's details in a two-page pager, with an introduction page and a comments
 * page, kept in step with a pair of radio buttons. The provider id, name, avatar and number come
 * from the launching intent and are passed on to both fragments, the chat screen and the order
 * form. After layout the presenter fetches the details. Its repairDetail callback fills the
 * introduction page, records the collect flag and builds the repair-type bean the order form
 * needs. The "more" popup shares the listing or toggles its collect state through the presenter,
 * whose callbacks update the flag and post a refresh event.
 */
package com.zhy.user.ui.home.repair.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.dialog.MorePop;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.repair.bean.RepairBean;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;
import com.zhy.user.ui.home.repair.bean.SmallListBean;
import com.zhy.user.ui.home.repair.fragment.RepairCommentFragment;
import com.zhy.user.ui.home.repair.fragment.RepairPresentFragment;
import com.zhy.user.ui.home.repair.presenter.RepairPeopleDetailsPresenter;
import com.zhy.user.ui.home.repair.view.RepairPeopleDetailsView;

import org.greenrobot.eventbus.EventBus;

public class RepairPeopleDetailsActivity extends MvpSimpleActivity<RepairPeopleDetailsView, RepairPeopleDetailsPresenter> implements View.OnClickListener, RepairPeopleDetailsView {
    public static String TEST_IMAGE;
    private RadioGroup rgAll;
    private RadioButton rbPresen;
    private RadioButton rbComment;
    private ViewPager viewpager;
    public RepairPresentFragment presentFragment;
    public RepairCommentFragment assessFragment;
    public Fragment[] fItems;
    public MyAdapter fAdapter;
    private TextView tvChat;
    private TextView tvWrite;
    private SharePopup sharePopup;
    private MorePop morePop;
    private RelativeLayout rlAll;
    private ImageView ivMore;
    private ImageView ivBack;
    /**
     * Must be read from the extras before initAdapter runs, because that method copies it into the
     * fragments' arguments.
     */
    public String repairId;//发布方法id
    public String isCollect;//是否收藏，已收藏 “y”，未收藏 “n”
    /**
     * Stays null until the repairDetail callback returns a bean; the write button forwards
     * whatever it holds.
     */
    private RepairTypeBean typeBean;

    private String financialNumber;
    private String name;//用户名
    private String avatar;//用户头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_people_details);

        initView();
    }

    @Override
    public RepairPeopleDetailsPresenter createPresenter() {
        return new RepairPeopleDetailsPresenter();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras !=null){
            // Without extras every id and name field stays null and is passed on as null.
            repairId = extras.getString("repairId");//传入的发布id
            financialNumber = extras.getString("financialNumber");
            name = extras.getString("name");
            avatar = extras.getString("avatar");
        }
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        rbPresen = (RadioButton) findViewById(R.id.rb_presen);
        rbComment = (RadioButton) findViewById(R.id.rb_comment);
        rgAll = (RadioGroup) findViewById(R.id.rg_all);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvChat = (TextView) findViewById(R.id.tv_chat);
        tvChat.setOnClickListener(this);
        tvWrite = (TextView) findViewById(R.id.tv_write);
        tvWrite.setOnClickListener(this);
        rlAll = (RelativeLayout)findViewById(R.id.rl_all);

        initAdapter();

        // The detail request is sent once the pager has laid out the fragments' views, because
        // repairDetail() calls presentFragment.setData().
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                getPresenter().repairDetail(repairId, SharedPrefHelper.getInstance().getUserId());
            }
        });
    }

    private void initAdapter() {
        //-------------------维修详情初始化-----------------------
        Bundle bundle = new Bundle();
        // Both fragments share this one arguments bundle.
        bundle.putString("repairId", repairId);


        presentFragment = new RepairPresentFragment();
        presentFragment.setArguments(bundle);

        assessFragment = new RepairCommentFragment();
        assessFragment.setArguments(bundle);


        fItems = new Fragment[]{presentFragment, assessFragment};
        fAdapter = new MyAdapter(getSupportFragmentManager());
        viewpager.setAdapter(fAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive whichever page is showing.
        viewpager.setOffscreenPageLimit(1);

        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches page and restyles the buttons. The pager's page callback then checks
                // the already-checked button, which fires no further change, so the two listeners
                // do not loop.
                if (checkedId == rbPresen.getId()) {
                    viewpager.setCurrentItem(0);
                    rbPresen.setTextColor(getResources().getColor(R.color.title_color));
                    rbComment.setTextColor(getResources().getColor(R.color.white));
                    rbPresen.setBackgroundResource(R.drawable.present_btn_select_bg);
                    rbComment.setBackgroundResource(R.drawable.assess_btn_unselect_bg);
                } else {
                    viewpager.setCurrentItem(1);
                    rbPresen.setTextColor(getResources().getColor(R.color.white));
                    rbComment.setTextColor(getResources().getColor(R.color.title_color));
                    rbPresen.setBackgroundResource(R.drawable.present_btn_unselect_bg);
                    rbComment.setBackgroundResource(R.drawable.assess_btn_select_bg);
                }
            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Handles swipes: checks the matching radio button and applies the same styling as
                // the radio listener, so both input paths end in the same state.
                if (arg0 == 0) {
                    rbPresen.setChecked(true);
                    rbPresen.setTextColor(getResources().getColor(R.color.title_color));
                    rbComment.setTextColor(getResources().getColor(R.color.white));
                    rbPresen.setBackgroundResource(R.drawable.present_btn_select_bg);
                    rbComment.setBackgroundResource(R.drawable.assess_btn_unselect_bg);
                } else {
                    rbComment.setChecked(true);
                    rbPresen.setTextColor(getResources().getColor(R.color.white));
                    rbComment.setTextColor(getResources().getColor(R.color.title_color));
                    rbPresen.setBackgroundResource(R.drawable.present_btn_unselect_bg);
                    rbComment.setBackgroundResource(R.drawable.assess_btn_select_bg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                morepopup();
                break;
            case R.id.tv_chat:
                //跳转联系技师界面
                UIManager.turnToChatActivity(this,financialNumber,repairId,name,avatar);
                break;
            case R.id.tv_write:
                //拿到维修详情传过来的参数
                SmallListBean smallBean = presentFragment.getData();
                if (smallBean == null){
                    showToast("请选择服务项目");
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the order form with type 1, the provider's id, name and avatar, the type
                // bean from the detail reply and the chosen service item.
                bundle.putInt("type",1);
                bundle.putString("repairId",repairId);//发布者编号
                bundle.putString("type_name",name);
                bundle.putString("avatar",avatar);
                bundle.putSerializable("typeBean",typeBean);
                bundle.putSerializable("smallBean",smallBean);
                UIManager.turnToAct(this,WriteRepairInfoActivity.class,bundle);
                break;

        }
    }

    @Override
    public void repairDetail(RepairBean bean) {
        if (bean !=null){
            // Remembers "y" or "n" so the more popup can show the current collect state.
            isCollect = bean.getIsCollect();
            //设置数据
            presentFragment.setData(bean);

            // Gathers the type fields from the detail reply into a Serializable bean for the order
            // form.
            typeBean = new RepairTypeBean();
            typeBean.setRepairType(bean.repair_type);
            typeBean.setTypeName(bean.getType_name());
            typeBean.setTypePrice(bean.type_price);
        }
    }

    @Override
    public void saveSucc() {
        // Both collect callbacks post the same refresh event and flip the local flag, so the next
        // popup opening shows the new state.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_COLLECTION_REPAIR));
        isCollect = "y";
        showToast("收藏成功");
    }

    @Override
    public void delCollect() {
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_COLLECTION_REPAIR));
        isCollect = "n";
        showToast("取消收藏成功");
    }

    /**
     * Serves the fragments built in initAdapter, in array order: introduction at 0 and comments at
     * 1.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fItems[position];
        }

        @Override
        public int getCount() {
            return fItems.length;
        }

    }

    /**
     * 更多的弹出窗口
     */
    private void morepopup() {
        // Creates the popup once and reuses it. Its collect callback picks save or delete for the
        // current user and this provider.
        if (morePop == null) {
            morePop = new MorePop(this, new MorePop.OnClickListener() {
                @Override
                public void share() {
                    showsharePop();

                }

                @Override
                public void collect(boolean b) {
                    if (b) {
                        //收藏
                        getPresenter().save(SharedPrefHelper.getInstance().getUserId(),repairId,"1");
                    } else {
                        //取消收藏
                        getPresenter().delete(SharedPrefHelper.getInstance().getUserId(), repairId);
                    }
                }
            });
        }

        //设置弹窗状态
        morePop.setCollect(isCollect);

        // The more button toggles the popup: a second tap closes it.
        if (morePop.isShowing()) {
            morePop.dismiss();
        } else {
            morePop.show(ivMore);
        }
    }

    /**
     * 分享的弹出窗口
     */
    private void showsharePop() {
        // Created on first use and anchored to the root layout each time.
        if (sharePopup == null) {

            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(rlAll);
    }

}
