/*
 * Collects a comment on an order: four star ratings, a remark, an nm flag and up to nine photos,
 * sent through MarketCommentPresenter. When the screen opens it asks the presenter for the shop's
 * info, which comes back in getMarketInfo. The title bar's right button checks the remark. With no
 * photos it calls submit directly. Otherwise it uploads the compressed photo paths, and
 * uploadImgsSucc joins the returned strings into img before calling submit. When the presenter
 * reports success, commentSucc posts a refresh event and closes the screen.
 */
package com.zhy.user.ui.mine.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.ContainsEmojiEditText;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.circle.adapter.GridImageAdapter;
import com.zhy.user.ui.mine.order.presenter.MarketCommentPresenter;
import com.zhy.user.ui.mine.order.view.MarketCommentView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MarketCommentActivity extends MvpSimpleActivity<MarketCommentView, MarketCommentPresenter> implements MarketCommentView, View.OnClickListener {
    private TitleBarView titlebarView;
    private String orderCode;
    /**
     * Holds 0 until the rl_nm row is tapped. It then alternates between 1 and 0 in step with the
     * chNm checkbox and is passed unchanged to productComment.
     */
    private int nm;
    /**
     * Ratings are kept as the string form of a float, so a rating of 4 is sent as "4.0". img stays
     * null unless an upload succeeds with a non-empty list.
     */
    private String star, psStar, speed, attitude, img;
    private TextView tvName, tvTotal, tvPs, tvSpeed, tvAttitude;
    private ImageView ivIcon;
    private MyStarBar stTotal, stPs, stSpeed, stAttitude;
    private CheckBox chNm;
    private ContainsEmojiEditText etRemark;
    private NoSlidingGridView gvPic;
    /**
     * The same list instance is given to imageAdapter, so add, remove and addAll on it show in the
     * grid after notifyDataSetChanged.
     */
    private List<LocalMedia> images;
    private GridImageAdapter imageAdapter;
    private SelectDialog dialog;
    private RelativeLayout rlNm;
    // 当前还可选择的图片数量，对话框复用时需要最新值
    private int selectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market_comment);
        initView();

    }

    @Override
    public MarketCommentPresenter createPresenter() {
        return new MarketCommentPresenter();
    }

    private void initView() {
        // orderCode is passed to both commentBusinessBaseInfo and productComment; if the extra is
        // missing it is null in both.
        orderCode = getIntent().getStringExtra("orderCode");
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvName = (TextView) findViewById(R.id.tv_name);
        stTotal = (MyStarBar) findViewById(R.id.st_total);
        stPs = (MyStarBar) findViewById(R.id.st_ps);
        stSpeed = (MyStarBar) findViewById(R.id.st_speed);
        stAttitude = (MyStarBar) findViewById(R.id.st_attitude);
        chNm = (CheckBox) findViewById(R.id.ch_nm);
        rlNm = (RelativeLayout) findViewById(R.id.rl_nm);
        rlNm.setOnClickListener(this);
        etRemark = (ContainsEmojiEditText) findViewById(R.id.et_remark);
        gvPic = (NoSlidingGridView) findViewById(R.id.gv_pic);
        tvPs = (TextView) findViewById(R.id.tv_ps);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        tvAttitude = (TextView) findViewById(R.id.tv_attitude);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvTotal = (TextView) findViewById(R.id.tv_total);

        titlebarView.setRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The remark must pass StringUtil.isNotNull before anything is sent. images is
                // read here, and it is created in initShowPic later in initView, so it is set by
                // the time a click can reach this listener.
                if (!StringUtil.isNotNull(etRemark.getText().toString())) {
                    showToast("请输入评论内容");
                } else {
                    if (images.size() <= 0) {
                        submit();
                    } else {
                        getPresenter().uploadImgs(toList(images));
                    }
                }
            }
        });


        initStart();
        initShowPic();
        setEditTextInhibitInputSpeChat(etRemark);
        getPresenter().commentBusinessBaseInfo(orderCode);

    }

    public void initStart() {
        stTotal.setClickable(true);
        // The four rating strings are seeded from the bars' current marks, so a bar that is never
        // touched still sends a value. The three word labels start at "非常好" whatever the initial
        // mark is.
        tvTotal.setText(stTotal.getStarMark() + "分");
        star = stTotal.getStarMark() + "";
        stTotal.setOnRatingChangeListener(new MyStarBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float RatingCount) {
                LogUtils.d("=======ratingCount========" + RatingCount);
                star = RatingCount + "";
                tvTotal.setText(RatingCount + "分");
            }
        });

        stPs.setClickable(true);
        tvPs.setText("非常好");
        psStar = stPs.getStarMark() + "";
        stPs.setOnRatingChangeListener(new MyStarBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float RatingCount) {
                psStar = RatingCount + "";
                // The rating is a float compared with exact whole numbers. Only 1 to 5 get a word;
                // any other value, such as 0 or 3.5, shows only spaces.
                if (RatingCount == 1) {
                    tvPs.setText("很差    ");
                } else if (RatingCount == 2) {
                    tvPs.setText("差      ");
                } else if (RatingCount == 3) {
                    tvPs.setText("一般    ");
                } else if (RatingCount == 4) {
                    tvPs.setText("很好    ");
                } else if (RatingCount == 5) {
                    tvPs.setText("非常好");
                } else {
                    tvPs.setText("        ");
                }
            }
        });

        stSpeed.setClickable(true);
        tvSpeed.setText("非常好");
        speed = stSpeed.getStarMark() + "";
        stSpeed.setOnRatingChangeListener(new MyStarBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float RatingCount) {
                speed = RatingCount + "";
                if (RatingCount == 1) {
                    tvSpeed.setText("很差    ");
                } else if (RatingCount == 2) {
                    tvSpeed.setText("差      ");
                } else if (RatingCount == 3) {
                    tvSpeed.setText("一般    ");
                } else if (RatingCount == 4) {
                    tvSpeed.setText("很好    ");
                } else if (RatingCount == 5) {
                    tvSpeed.setText("非常好");
                } else {
                    tvSpeed.setText("        ");
                }
            }
        });

        stAttitude.setClickable(true);
        tvAttitude.setText("非常好");
        attitude = stAttitude.getStarMark() + "";
        stAttitude.setOnRatingChangeListener(new MyStarBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float RatingCount) {
                attitude = RatingCount + "";
                if (RatingCount == 1) {
                    tvAttitude.setText("很差    ");
                } else if (RatingCount == 2) {
                    tvAttitude.setText("差      ");
                } else if (RatingCount == 3) {
                    tvAttitude.setText("一般    ");
                } else if (RatingCount == 4) {
                    tvAttitude.setText("很好    ");
                } else if (RatingCount == 5) {
                    tvAttitude.setText("非常好");
                } else {
                    tvAttitude.setText("        ");
                }
            }
        });

    }

    public void initShowPic() {
        images = new ArrayList<>();
        imageAdapter = new GridImageAdapter(this, true);
        imageAdapter.setList(images);
        gvPic.setAdapter(imageAdapter);
        imageAdapter.setOnClickListener(new GridImageAdapter.OnClickListener() {

            @Override
            public void add() {
                // The cap is nine, and the dialog is asked for only the remaining slots. For
                // example, with 3 photos chosen, showSelectPic(6) limits the gallery to 6.
                if (images.size() < 9) {
                    showSelectPic(9 - images.size());
                } else {
                    showToast("最多只能添加9张");
                }

            }

            @Override
            public void del(int pos) {
                // pos indexes the shared images list. Removing from it and notifying is all the
                // grid needs to drop the thumbnail.
                images.remove(pos);
                imageAdapter.notifyDataSetChanged();

            }

            @Override
            public void details(int pos) {
                // The preview opens on the tapped photo and is given the whole current list, so
                // the user can page through every chosen photo.
                PictureSelector.create(MarketCommentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(pos, images);
            }
        });
    }

    /**
     * 选择相册 相机对话框
     */
    public void showSelectPic(final int num) {
        // The dialog and its listener are built only once. The listener reads selectNum when an
        // item is clicked, not the num captured at creation, so the field must be refreshed on
        // every call to keep the gallery limit current.
        selectNum = num;
        if (dialog == null) {
            dialog = new SelectDialog(MarketCommentActivity.this, new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item 0 opens the camera with no count limit; any other item opens the
                    // gallery limited to selectNum. Both use CHOOSE_REQUEST, so results arrive in
                    // onActivityResult, and both set compress(true), which toList relies on for
                    // getCompressPath.
                    if (position == 0) {
                        PictureSelector.create(MarketCommentActivity.this).openCamera(PictureMimeType.ofImage()).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(MarketCommentActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(selectNum).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nm:
                // The checkbox and nm are changed together here so the flag always matches what
                // the user sees after a tap on the row.
                if (chNm.isChecked()) {
                    chNm.setChecked(false);
                    nm = 0;
                } else {
                    chNm.setChecked(true);
                    nm = 1;
                }
                break;
        }
    }

    public void submit() {
        // img is null when the comment is sent without photos, and a comma-joined string after an
        // upload.
        getPresenter().productComment(orderCode, psStar, speed, attitude, star, etRemark.getText().toString(), nm, img);
    }

    /**
     * setFilters replaces every filter already on the EditText with this single one.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted text containing a character from this class is dropped as a whole:
                // returning "" discards the insertion and returning null keeps it unchanged. For
                // example, pasting "好的！" inserts nothing, while "好的" goes in.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        editText.setFilters(new InputFilter[]{filter});

    }

    @Override
    public void getMarketInfo(String businessId, String businessImg, String businessName) {
        // The icon is always requested. The name replaces the layout's text only when it is
        // non-empty.
        GlideUtils.load(this, businessImg, ivIcon);
        if (!TextUtils.isEmpty(businessName)) {
            tvName.setText(businessName);
        }
    }

    @Override
    public void uploadImgsSucc(List<String> list) {
        // The returned strings are joined with commas and no trailing separator, so ["a", "b"]
        // gives "a,b". With a null or empty list img is left as it was, but submit still runs.
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
            img = sb.toString();
        }
        submit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null Intent or an empty selection adds nothing, and new
        // picks are appended after the photos already chosen.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        images.addAll(selectList);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void commentSucc() {
        // The MessageEvent with REFRESH_ORDER_LISR goes to the default EventBus before the screen
        // finishes, so subscribers elsewhere can react after it closes.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
        finish();
    }

    public List<String> toList(List<LocalMedia> images) {
        // Returns null rather than an empty list for null or empty input. The only caller here
        // passes a non-empty list, so it always receives a list with one compressed path per
        // photo, in grid order.
        List<String> list = null;
        if (images != null && images.size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                list.add(images.get(i).getCompressPath());
            }
        }
        return list;
    }

}
