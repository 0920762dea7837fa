/*
 * Shows replies to a feedback item as a chat-like list, choosing between two row layouts by each
 * item's reply flag. getView picks the type, inflates or recycles the matching layout with its
 * holder, then binds the item. Rows whose flag is 0 show the stored user avatar and may carry a
 * video, an image grid or a voice clip; other rows show one image or text. Voice taps go to a
 * callback that must first be set with setSetVoiceClick, and without it they do nothing.
 */
package com.zhy.user.ui.home.ideabox.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.ui.chat.ShowBigImageActivity;
import com.zhy.user.ui.home.ideabox.bean.FilesBean;
import com.zhy.user.ui.home.ideabox.bean.ReplyListResponse;
import com.zhy.user.ui.main.activity.PlayVideoActivity;

public class FeedbackRelyAdapter extends MyBaseAdapter<ReplyListResponse.DataBean> {
    public FeedbackRelyAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Both are overwritten on every getView call and only hold the holder for the bind in
     * progress, not state between rows.
     */
    ViewHolder01 holder01;
    ViewHolder02 holder02;
    /**
     * The values must stay 0 and 1 because ListView expects view types from 0 to
     * getViewTypeCount() minus one.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    /**
     * Optional; when null, taps on voice clips are ignored.
     */
    setVoiceClick setVoiceClick;

    public FeedbackRelyAdapter.setVoiceClick getSetVoiceClick() {
        return setVoiceClick;
    }

    public void setSetVoiceClick(FeedbackRelyAdapter.setVoiceClick setVoiceClick) {
        this.setVoiceClick = setVoiceClick;
    }

    //根据是否为回复返回条目的样式类型
    @Override
    public int getItemViewType(int position) {
        // Reply flag 0 maps to TYPE_1 (chat_b layout); any other value, not just 1, maps to TYPE_2
        // (chat_a layout).
        return getItemList().get(position).getReply() == 0 ? TYPE_1 : TYPE_2;
    }

    //重写此方法，返回适配器的样式数目，比如我们这里是两种不同的样式，所以我们返回2
    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, so ListView keeps one
        // recycle pool per type and a recycled convertView always carries the holder class the
        // casts below expect.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);//得到条目的类型
        // This switch only creates or fetches the holder; binding is done in the later switch, so
        // fresh and recycled rows follow the same data path.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    convertView = View.inflate(ct, R.layout.chat_b, null);
                    holder01 = new ViewHolder01(convertView);
                    convertView.setTag(holder01);
                    break;

                case TYPE_2:
                    convertView = View.inflate(ct, R.layout.chat_a, null);
                    holder02 = new ViewHolder02(convertView);
                    convertView.setTag(holder02);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder01 = (ViewHolder01) convertView.getTag();
                    break;

                case TYPE_2:
                    holder02 = (ViewHolder02) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_1:
                holder01.setData(position, convertView);
                break;

            case TYPE_2:
                holder02.setData(position);
                break;
        }
        return convertView;
    }

    /**
     * Holder for the chat_b layout, used for items whose reply flag is 0.
     */
    public class ViewHolder01 {
        //头像
        CircleImageView ic_user;
        //文字
        TextView tv;
        //图片布局
        LinearLayout bubble;
        //图片
        NoSlidingGridView gridview;
        //文字提示
        TextView content_tv;
        //视频布局
        RelativeLayout rl_video;
        //视频图片
        ImageView video_img;
        //语音
        ImageView iv_voice;
        RelativeLayout voice_rl;
        TextView tv_length;
        /**
         * Container shown for voice clips; its tap triggers the voice callback.
         */
        RelativeLayout vioce;

        public ViewHolder01(View convertView) {
            ic_user = (CircleImageView) convertView.findViewById(R.id.ic_user);
            tv = (TextView) convertView.findViewById(R.id.tv);
            bubble = (LinearLayout) convertView.findViewById(R.id.bubble);
            gridview = (NoSlidingGridView) convertView.findViewById(R.id.gridview);
            content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            rl_video = (RelativeLayout) convertView.findViewById(R.id.rl_video);
            video_img = (ImageView) convertView.findViewById(R.id.video_img);
            voice_rl = (RelativeLayout) convertView.findViewById(R.id.voice_rl);
            iv_voice = (ImageView) convertView.findViewById(R.id.iv_voice);
            tv_length = (TextView) convertView.findViewById(R.id.tv_length);
            vioce = (RelativeLayout) convertView.findViewById(R.id.vioce);
        }

        public void setData(final int position, View convertView) {
            final ReplyListResponse.DataBean bean = getItemList().get(position);
            // The avatar always comes from the stored preferences, not from the item, so every row
            // of this type shows the same picture, with a default placeholder while it loads.
            GlideUtils.loadLoding(ct, SharedPrefHelper.getInstance().getAvatar(), ic_user, R.mipmap.ic_default_avatar_square);
            // Only the first file's type decides the presentation: 1 shows the video cover, 2 the
            // image grid over all files, 3 the voice clip, and the other two areas are hidden in
            // each case.
            if (bean.getFiles().size() > 0) {
                bubble.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);

                ViewGroup.LayoutParams video_para;
                video_para = bubble.getLayoutParams();
                if (bean.getFiles().get(0).getType() == 1) {
                    gridview.setVisibility(View.GONE);
                    rl_video.setVisibility(View.VISIBLE);
                    vioce.setVisibility(View.GONE);

                    // Video bubbles are half the screen wide, e.g. 540 px on a 1080 px screen.
                    int video_h = DensityUtil.getScreenWidth(ct) / 2;
                    video_para.width = video_h;
                    bubble.setLayoutParams(video_para);

                    GlideUtils.load(ct, bean.getFiles().get(0).getFaceUrl(), video_img);
                } else if (bean.getFiles().get(0).getType() == 2) {
                    gridview.setVisibility(View.VISIBLE);
                    rl_video.setVisibility(View.GONE);
                    vioce.setVisibility(View.GONE);

                    int video_h = DensityUtil.getScreenWidth(ct) / 2;
                    video_para.width = video_h;
                    bubble.setLayoutParams(video_para);

                    // A new grid adapter holding all of the item's files is created on each bind,
                    // so a recycled row never shows the previous item's images.
                    gridview.setAdapter(new RelyImgAdapter(ct, bean.getFiles()));
                } else if (bean.getFiles().get(0).getType() == 3) {
                    gridview.setVisibility(View.GONE);
                    rl_video.setVisibility(View.GONE);
                    vioce.setVisibility(View.VISIBLE);

                    // Voice bubbles are a quarter of the screen wide, e.g. 270 px on a 1080 px
                    // screen.
                    int video_h = DensityUtil.getScreenWidth(ct) / 4;
                    video_para.width = video_h;
                    bubble.setLayoutParams(video_para);

                    // A positive length is shown with a trailing double quote, e.g. 12 becomes
                    // 12"; zero or less hides the label while INVISIBLE keeps its space.
                    if (bean.getFiles().get(0).getLength() > 0) {
                        tv_length.setText(bean.getFiles().get(0).getLength() + "\"");
                        tv_length.setVisibility(View.VISIBLE);
                    } else {
                        tv_length.setVisibility(View.INVISIBLE);
                    }
                }
                // Text that comes with files goes into content_tv inside the bubble, while
                // text-only items use tv outside it.
                if (StringUtil.isNotNull(bean.getContent())) {
                    content_tv.setVisibility(View.VISIBLE);
                    content_tv.setText(bean.getContent() == null ? "" : bean.getContent());
                } else {
                    content_tv.setVisibility(View.GONE);
                }

            } else {
                bubble.setVisibility(View.GONE);
                if (StringUtil.isNotNull(bean.getContent())) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(bean.getContent() == null ? "" : bean.getContent());
                } else {
                    tv.setVisibility(View.GONE);
                }

            }

            // Only an image-type first file opens the full-screen viewer, and only with that first
            // file's URL; any other type does nothing on a bubble tap.
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getFiles().get(0).getType() == 2) {
                        Intent intent = new Intent(ct, ShowBigImageActivity.class);
                        intent.putExtra("messageId", "");
                        intent.putExtra("localUrl", bean.getFiles().get(0).getFileUrl());
                        ct.startActivity(intent);
                    }
                }
            });
            // Passes the row position, the first file's URL and the voice icon view to the
            // registered callback.
            vioce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setVoiceClick!=null){
                        setVoiceClick.voiceclick(position, bean.getFiles().get(0).getFileUrl(), iv_voice);
                    }
                }
            });
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video screen receives both the cover image URL and the file URL of the
                    // first file.
                    Bundle video_bundle = new Bundle();
                    video_bundle.putString("faceUrl", bean.getFiles().get(0).getFaceUrl());
                    video_bundle.putString("fileUrl", bean.getFiles().get(0).getFileUrl());
                    UIManager.turnToAct(ct, PlayVideoActivity.class, video_bundle);
                }
            });
        }

    }


    /**
     * Holder for the chat_a layout, used for items whose reply flag is not 0.
     */
    public class ViewHolder02 {
        //头像
        CircleImageView ic_user;
        //文字
        TextView tv;
        //图片
        ImageView image;
        //图片布局
        RelativeLayout bubble;

        public ViewHolder02(View convertView) {
            ic_user = (CircleImageView) convertView.findViewById(R.id.ic_user);
            tv = (TextView) convertView.findViewById(R.id.tv);
            image = (ImageView) convertView.findViewById(R.id.image);
            bubble = (RelativeLayout) convertView.findViewById(R.id.bubble);
        }

        public void setData(final int position) {
            final ReplyListResponse.DataBean bean = getItemList().get(position);
            GlideUtils.load(getContext(), "", ic_user);
            // An item with files shows only its first file as a single image in the bubble; an
            // item without files shows its text instead, with null content shown as empty.
            if (bean.getFiles().size() > 0) {
                bubble.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);

                GlideUtils.load(ct, bean.getFiles().get(0).getFileUrl(), image);
            } else {
                bubble.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);

                tv.setText(bean.getContent() == null ? "" : bean.getContent());
            }
            // A tap opens the full-screen viewer with the first file's URL; the bubble is only
            // visible when the item has files.
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ct, ShowBigImageActivity.class);
                    intent.putExtra("messageId", "");
                    intent.putExtra("localUrl", bean.getFiles().get(0).getFileUrl());
                    ct.startActivity(intent);
                }
            });

        }

    }

    /**
     * Callback for voice clip taps in reply-flag-0 rows, registered through setSetVoiceClick.
     */
    public interface setVoiceClick {
        void voiceclick(int position, String fileurl, ImageView iv);
    }

}
