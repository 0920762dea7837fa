/*
 * Collects a report for a circle post, made up of one or more checked report types, a required
 * text and optional photos, and hands it to ReportPresenter. initView reads trpId from the
 * launching intent, binds the views, wires both grids to their backing lists and asks the
 * presenter for report types, which arrive through setData. Picking photos goes through
 * SelectDialog and PictureSelector, and the results come back in onActivityResult. The submit
 * click checks the input and calls reportsave. submitSucc closes the screen.
 */
package com.zhy.user.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.ui.circle.adapter.GridImageAdapter;
import com.zhy.user.ui.circle.adapter.ReportTypeAdapter;
import com.zhy.user.ui.circle.bean.ReportTypeBean;
import com.zhy.user.ui.circle.presenter.ReportPresenter;
import com.zhy.user.ui.circle.view.RepoertView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子的举报
 */
public class ReportActivity extends MvpSimpleActivity<RepoertView, ReportPresenter> implements
        RepoertView, View.OnClickListener {

    private TitleBarView titlebarView;
    private NoSlidingGridView gvType;
    private EditText etContent;
    private NoSlidingGridView gvPic;
    private Button btSubmit;

    private ReportTypeAdapter mAdapter;
    private GridImageAdapter imageAdapter;

    /**
     * Backs the type grid; each bean's check flag is toggled in place and later read on submit to
     * build the ID string.
     */
    private List<ReportTypeBean> mList;
    /**
     * Shared by reference with GridImageAdapter, so edits here followed by notifyDataSetChanged
     * are enough to refresh the photo grid.
     */
    private List<LocalMedia> images;

    /**
     * Built on first use and reused for every later add tap.
     */
    private SelectDialog dialog;

    private String content;
    /**
     * Stays null when the activity is started without extras or without the "trpId" key, and is
     * passed on to reportsave as is.
     */
    private String trpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_circle_report);
        initView();
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trpId=bundle.getString("trpId");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        gvType = (NoSlidingGridView) findViewById(R.id.gv_type);
        etContent = (EditText) findViewById(R.id.et_content);
        gvPic = (NoSlidingGridView) findViewById(R.id.gv_pic);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        initShowPic();
        initReportType();

        // Must come after initReportType, because setData appends to mList and refreshes mAdapter,
        // which are only created there.
        getPresenter().reporttype();
    }

    public void initShowPic() {
        images = new ArrayList<>();
        imageAdapter = new GridImageAdapter(this, true);
        imageAdapter.setList(images);
        gvPic.setAdapter(imageAdapter);
        imageAdapter.setOnClickListener(new GridImageAdapter.OnClickListener() {
            @Override
            public void add() {
                showSelectPic();
            }

            @Override
            public void del(int pos) {
                // pos is the grid position reported by the adapter, which indexes straight into
                // images because the adapter shows this same list.
                images.remove(pos);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void details(int pos) {
                PictureSelector.create(ReportActivity.this)
                        .themeStyle(R.style.picture_default_style)// 外部预览图片方式
                        .openExternalPreview(pos, images);
            }
        });
    }

    public void initReportType() {
        mList = new ArrayList<>();
        mAdapter = new ReportTypeAdapter(this);
        mAdapter.setItemList(mList);
        gvType.setAdapter(mAdapter);
        mAdapter.setMyCallback(new ReportTypeAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean isCheck) {
                // The adapter passes the item's current state, so it is negated; an unchecked item
                // (false) becomes checked (true).
                mList.get(pos).setCheck(!isCheck);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void showSelectPic() {
        if (dialog == null) {
            dialog = new SelectDialog(this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row 0 opens the camera for a photo, and any other row opens the gallery for
                    // all media types. Both use CHOOSE_REQUEST, so one branch of onActivityResult
                    // handles them.
                    if (position == 0) {
                        PictureSelector.create(ReportActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(ReportActivity.this)
                                .openGallery(PictureMimeType.ofAll())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selections are appended rather than replacing the list, so repeated picks add up.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {   //显示选中的图片
                gvPic.setVisibility(View.VISIBLE);
                images.addAll(selectList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Joins the IDs of checked types with commas, adding a comma only before the
                // second and later IDs. Checked IDs 3 and 7 give "3,7".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(mList.get(i).getRtId());
                    }
                }
                // An empty string means no type is checked, so the submit stops here.
                if (TextUtils.isEmpty(sb.toString())) {
                    showToast("请先选择举报类型");
                    break;
                }

                // Trimmed so that input made only of whitespace counts as empty.
                content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请先输入举报内容");
                    break;
                }

                // Photos are sent as their compressed file paths, since toList reads
                // getCompressPath.
                getPresenter().reportsave(SharedPrefHelper.getInstance().getUserId(),trpId,content,sb.toString(),toList(images));
                break;
        }
    }

    public List<String> toList(List<LocalMedia> images) {
        // Returns null, not an empty list, when no image was picked, so reportsave gets null in
        // that case.
        List<String> list =null;
        if (images != null && images.size() != 0) {
            list=new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                list.add(images.get(i).getCompressPath());
            }
        }
        return list;
    }

    @Override
    public void setData(List<ReportTypeBean> list) {
        if (list != null && list.size() > 0) {
            // Appends to the existing entries rather than replacing them; a null or empty list
            // leaves the grid unchanged.
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitSucc() {
        showToast("举报成功");
        // Closes the screen once the success toast has been shown.
        finish();
    }
}
