/*
 * Shows a notice's detail screen with its comment list, a comment input and a title-bar menu.
 * initView looks up the views, registers this activity as the publish button's click listener and
 * wires the title bar's right button to morepopup. It then fills the comment list. The menu popup
 * and share popup are created on first use and reused after that.
 */
package com.zhy.user.ui.home.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ShowMorePop;
import com.zhy.user.ui.home.notice.adapter.NoticePostAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告详情
 */
public class NoticeDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titlebarView;
    private ImageView ivIcon;
    private TextView tvContent;
    private TextView tvRes;
    private TextView tvTime;
    private NoSlidingListView lvPost;
    private LinearLayout llPost;
    private EditText etContent;
    private Button tvPublish;
    private ShowMorePop morePop;
    private SharePopup sharePopup;
    private LinearLayout llAll;
    private NoticePostAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notice_dateils);
        initView();
    }

    public void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvRes = (TextView) findViewById(R.id.tv_res);
        tvTime = (TextView) findViewById(R.id.tv_time);
        lvPost = (NoSlidingListView) findViewById(R.id.lv_post);
        llPost = (LinearLayout) findViewById(R.id.ll_post);
        etContent = (EditText) findViewById(R.id.et_content);
        tvPublish = (Button) findViewById(R.id.tv_publish);
        tvPublish.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        // The right-hand title-bar button opens or closes the more-options popup.
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morepopup();
            }
        });
        initListData();
    }

    /**
     * 评论
     */
    private void initListData() {
        // Fills the list with ten copies of one fixed name and hands it to NoticePostAdapter,
        // which renders one row per entry.
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mList.add("北京用户");
        }
        mAdapter = new NoticePostAdapter(this);
        mAdapter.setItemList(mList);
        lvPost.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                break;
            case R.id.tv_publish:
                break;
        }

    }

    private void morepopup() {
        // Built on first use and reused after that, so its item listener and labels are set up
        // only once.
        if (morePop == null) {
            morePop = new ShowMorePop(this, new String[]{"收藏", "分享"}, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The menu closes before any action runs, so the share popup never shows on
                    // top of it.
                    morePop.dismiss();
                    switch (i) {
                        case 0:
                            break;
                        case 1:// 分享
                            showsharePop();
                            break;
                    }
                }
            });
        }
        // A second press on the title-bar button closes the popup instead of showing it again.
        if (morePop.isShowing()) {
            morePop.dismiss();
        } else {
            morePop.show(titlebarView);
        }
    }

    /**
     * Created once and reused; each call anchors it to the root layout llAll.
     */
    private void showsharePop() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(llAll);
    }

}
