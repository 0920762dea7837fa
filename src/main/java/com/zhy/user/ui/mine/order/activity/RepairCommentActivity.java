/*
 * Collects a review of a repair order and submits it through the presenter: an overall star score,
 * three sub-scores for speed, technique and manner, a text remark and optional photos. initView
 * reads the order id from the "uo_id" intent extra, binds the views, installs the remark filter,
 * seeds every star bar at 5 and wires the photo grid. Star listeners keep the four score strings
 * current. The grid, the picker dialog and onActivityResult all share the images list. On success
 * the presenter calls insertRcomment, which broadcasts a refresh, opens the success screen and
 * finishes.
 */
package com.zhy.user.ui.mine.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.StarBar;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.circle.adapter.GridImageAdapter;
import com.zhy.user.ui.mine.order.presenter.RepairCommentPresenter;
import com.zhy.user.ui.mine.order.view.RepairCommentView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修评论
 */
public class RepairCommentActivity extends MvpSimpleActivity<RepairCommentView, RepairCommentPresenter>
        implements View.OnClickListener, RepairCommentView {

    /**
     * Order id from the "uo_id" extra; it is null when the extra is absent and is passed to the
     * presenter unchanged.
     */
    private String uo_id;
    /**
     * Scores are kept as float text, so 5.0f is stored as "5.0"; onClick strips ".0" before
     * submitting.
     */
    private String star_num;//订单评论星级数
    private String speed_num, technology_num, manner_num;//分别是服务速度、服务技术、工作态度评论星级数
    public StarBar starBar, speed_starbar, technology_starbar, manner_starbar;
    public TextView star_tv;
    public TextView speed_tv;
    public TextView technology_tv;
    public TextView manner_tv;
    public EditText remark_et;
    public Button report_btn;
    private NoSlidingGridView gvPic;
    /**
     * Shared by the grid adapter, the full-screen preview, the picker limit, onActivityResult and
     * toList, so every edit must go through this one list.
     */
    private List<LocalMedia> images;
    private GridImageAdapter imageAdapter;
    /**
     * Built on the first add tap and reused afterwards.
     */
    private SelectDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_comment);
        initView();
    }

    @Override
    public RepairCommentPresenter createPresenter() {
        return new RepairCommentPresenter();
    }

    private void initView() {
        uo_id = getIntent().getStringExtra("uo_id");
        starBar = (StarBar) findViewById(R.id.starBar);
        star_tv = (TextView) findViewById(R.id.star_tv);

        speed_starbar = (StarBar) findViewById(R.id.speed_starbar);
        speed_tv = (TextView) findViewById(R.id.speed_tv);

        technology_starbar = (StarBar) findViewById(R.id.technology_starbar);
        technology_tv = (TextView) findViewById(R.id.technology_tv);

        manner_starbar = (StarBar) findViewById(R.id.manner_starbar);
        manner_tv = (TextView) findViewById(R.id.manner_tv);

        remark_et = (EditText) findViewById(R.id.remark_et);

        report_btn = (Button) findViewById(R.id.report_btn);
        report_btn.setOnClickListener(this);
        gvPic = (NoSlidingGridView) findViewById(R.id.gv_pic);
        setEditTextInhibitInputSpeChat(remark_et);
        initStart();
        initShowPic();
    }

    //初始化星星/订单评论
    public void initStart() {
        starBar.setClickable(true);
        starBar.setIntegerMark(true);
        starBar.setStarMark(5.0f); // 初始化为 5 颗星
        star_tv.setText(starBar.getStarMark() + "分");
        // Seeded from the bar so that submitting without touching it still sends a score, "5.0"
        // trimmed to "5".
        star_num = starBar.getStarMark() + "";
        starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {

            @Override
            public void onStarChange(float mark) {
                // Float concatenation gives text such as 4.0f → "4.0", which matches the format of
                // the seeded value.
                star_num = mark + "";
                star_tv.setText(mark + "分");
            }
        });
        //服务速度
        speed_starbar.setClickable(true);
        speed_starbar.setIntegerMark(true);
        speed_starbar.setStarMark(5.0f); // 初始化为 5 颗星
        speed_tv.setText("非常好");
        speed_num = speed_starbar.getStarMark() + "";
        speed_starbar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {

            @Override
            public void onStarChange(float mark) {
                speed_num = mark + "";
                // The float is compared exactly with 1 to 5; any other mark, such as 0, clears the
                // label. The score text is still updated above.
                if (mark == 1) {
                    speed_tv.setText("很差     ");
                } else if (mark == 2) {
                    speed_tv.setText("差       ");
                } else if (mark == 3) {
                    speed_tv.setText("一般     ");
                } else if (mark == 4) {
                    speed_tv.setText("很好     ");
                } else if (mark == 5) {
                    speed_tv.setText("非常好");
                } else {
                    speed_tv.setText("");
                }
            }
        });
        //服务技术
        technology_starbar.setClickable(true);
        technology_starbar.setIntegerMark(true);
        technology_starbar.setStarMark(5.0f); // 初始化为 5 颗星
        technology_tv.setText("非常好");
        technology_num = technology_starbar.getStarMark() + "";
        technology_starbar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {

            @Override
            public void onStarChange(float mark) {
                technology_num = mark + "";
                // Same mark-to-label mapping as the speed bar.
                if (mark == 1) {
                    technology_tv.setText("很差     ");
                } else if (mark == 2) {
                    technology_tv.setText("差       ");
                } else if (mark == 3) {
                    technology_tv.setText("一般     ");
                } else if (mark == 4) {
                    technology_tv.setText("很好     ");
                } else if (mark == 5) {
                    technology_tv.setText("非常好");
                } else {
                    technology_tv.setText("");
                }
            }
        });
        //服务态度
        manner_starbar.setClickable(true);
        manner_starbar.setIntegerMark(true);
        manner_starbar.setStarMark(5.0f); // 初始化为 5 颗星
        manner_tv.setText("非常好");
        manner_num = manner_starbar.getStarMark() + "";
        manner_starbar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {

            @Override
            public void onStarChange(float mark) {
                manner_num = mark + "";
                // Same mark-to-label mapping as the speed bar.
                if (mark == 1) {
                    manner_tv.setText("很差     ");
                } else if (mark == 2) {
                    manner_tv.setText("差       ");
                } else if (mark == 3) {
                    manner_tv.setText("一般     ");
                } else if (mark == 4) {
                    manner_tv.setText("很好     ");
                } else if (mark == 5) {
                    manner_tv.setText("非常好");
                } else {
                    manner_tv.setText("");
                }
            }
        });
    }

    public void initShowPic() {
        gvPic.setVisibility(View.VISIBLE);
        // The list is only created when null, so calling this again keeps photos already picked.
        if (images == null)
            images = new ArrayList<LocalMedia>();
        imageAdapter = new GridImageAdapter(this, true);
        imageAdapter.setList(images);
        gvPic.setAdapter(imageAdapter);
        imageAdapter.setOnClickListener(new GridImageAdapter.OnClickListener() {

            @Override
            public void details(int pos) {
                // Opens the preview at the tapped index over the same list the grid shows.
                PictureSelector.create(RepairCommentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(pos, images);
            }

            @Override
            public void del(int pos) {
                // Removes by index and redraws the grid. The next picker limit then grows by one.
                images.remove(pos);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void add() {
                showSelectPic();
            }
        });
    }

    public void showSelectPic() {
        // The listener is created once, but images.size() below is read at each click, so the
        // limit stays current.
        if (dialog == null) {
            dialog = new SelectDialog(this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item 0 opens the camera; any other item opens the gallery.
                    if (position == 0) {//拍照
                        PictureSelector.create(RepairCommentActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(9 - images.size())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {//相册
                        PictureSelector.create(RepairCommentActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(9 - images.size())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_btn://提交
                String remark = remark_et.getText().toString();
                // The presenter is only called when StringUtil.isNotNull accepts the remark;
                // otherwise a toast asks for text.
                if (StringUtil.isNotNull(remark)) {
                    // Each score loses its ".0" ("4.0" → "4"). The user id comes from shared
                    // preferences, "files" is passed as a literal, and toList supplies the
                    // compressed paths or null when there are no photos.
                    getPresenter().insertRcomment(uo_id, star_num.replace(".0", ""), speed_num.replace(".0", ""), technology_num.replace(".0", ""), manner_num.replace(".0", ""), remark, SharedPrefHelper.getInstance().getUserId(), "files", toList(images));
                } else {
                    showToast("请输入评论内容");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//当从相册返回的时候加载图片
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // resultCode is not checked. A null intent or an empty selection leaves the list
            // untouched.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Appends to the photos already held rather than replacing them.
                        images.addAll(selectList);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /***
     * 禁止输入框输入特殊字符
     ***/
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // The filter is applied to each insertion, whether typed or pasted.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // If any character of the inserted chunk matches, returning "" drops the whole
                // chunk, so pasting "abc!" inserts nothing. Returning null accepts the input
                // unchanged.
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces the EditText's whole filter array, so afterwards this is its only
        // filter.
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void insertRcomment() {
        // RepairOrderDetailsActivity subscribes to this code and reloads its order, so its state
        // reflects the new review.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));
        UIManager.turnToAct(this, EvaluateSuccAcitivity.class);
        finish();
    }

    /**
     * Returns null rather than an empty list when there are no photos. Otherwise it returns each
     * compressed path in grid order.
     */
    public List<String> toList(List<LocalMedia> images){
        List<String> list = null;
        if(images !=null && images.size() != 0){
            list = new ArrayList<>();
            for(int i = 0;i<images.size();i++){
                list.add(images.get(i).getCompressPath());
            }
        }
        return list;
    }
}
