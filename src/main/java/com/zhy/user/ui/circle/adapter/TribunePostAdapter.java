/*
 * Binds each TribunePostBean to a post row: avatar, name, formatted time, text with a fold toggle,
 * an image grid or a video thumbnail, a like count and a nested comment list. The fold state is
 * stored in the bean through getState/setState, not in the view, so a recycled row restores it. A
 * bean in state 0 is measured on its first draw, and that result or the user's toggle is recorded
 * for later binds. Post actions go to an OnClickListener with post, comment or tribune ids, and
 * are ignored when none is set. Image and video taps open viewers directly. Nested adapters for
 * pictures and comments are rebuilt on every bind.
 */
package com.zhy.user.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.circle.bean.TribunePostBean;

import java.util.ArrayList;
import java.util.List;

public class TribunePostAdapter extends MyBaseAdapter<TribunePostBean> {

    private OnClickListener listener;

    /**
     * Text longer than this many lines is clamped and gets the toggle label.
     */
    private final int MAX_LINE_COUNT = 6; // 最大显示行数
    /**
     * State 0 means the bean's line count has not been measured yet. States 1 to 3 record the
     * measured result or the user's last toggle.
     */
    private final int STATE_UNKNOW = 0;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;

    public TribunePostAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_renmai_circle, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final copies let the anonymous listeners below reach this bind's holder and bean.
        final ViewHolder finalHolder = holder;
        final TribunePostBean bean = getItem(position);
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.details(bean.getTr_id());
                }
            }
        });
        // 头像
        GlideUtils.loadLoding(getContext(), bean.getAvatar(), holder.ivHead, R.mipmap.ic_default_avatar_square);
        // 姓名
        holder.tvName.setText(bean.getUsername());
        // 时间
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            // An empty time clears the text so a recycled row doesn't keep the previous post's
            // time.
            holder.tvTime.setText(DateUtil.getStandardDate(bean.getCreate_time()));
        } else {
            holder.tvTime.setText("");
        }
        // 文字
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setText(bean.getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setText("");
            holder.tvContent.setVisibility(View.GONE);
        }

        // The bean's stored state decides how this bind sets up the text and the toggle label.
        switch (bean.getState()) {
            case STATE_UNKNOW:
                // Line count is only valid after layout, so the check waits for the pre-draw pass.
                // The listener removes itself first so it runs once per bind, and returning true
                // lets the frame draw.
                holder.tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // 避免因为复用，一直重复回掉此方法
                        finalHolder.tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // For example, 9 lines are clamped to 6, the label is shown and the bean
                        // becomes collapsed. 4 lines hide the label and mark the bean as not
                        // overflowing.
                        if (finalHolder.tvContent.getLineCount() > MAX_LINE_COUNT) {
                            finalHolder.tvContent.setMaxLines(MAX_LINE_COUNT);
                            finalHolder.tvExpand.setVisibility(View.VISIBLE);
                            finalHolder.tvExpand.setText("全文");
                            getItem(position).setState(STATE_COLLAPSED);
                        } else {
                            finalHolder.tvExpand.setVisibility(View.GONE);
                            getItem(position).setState(STATE_NOT_OVERFLOW);
                        }
                        return true;
                    }
                });
                // Lifting the limit before measuring lets a recycled view that was clamped to 6
                // lines report its full line count.
                holder.tvContent.setMaxLines(Integer.MAX_VALUE);
                break;
            case STATE_COLLAPSED:
                holder.tvContent.setMaxLines(MAX_LINE_COUNT);
                holder.tvExpand.setVisibility(View.VISIBLE);
                holder.tvExpand.setText("全文");
                break;
            case STATE_EXPANDED:
                holder.tvContent.setMaxLines(Integer.MAX_VALUE);
                holder.tvExpand.setVisibility(View.VISIBLE);
                holder.tvExpand.setText("收起");
                break;
            case STATE_NOT_OVERFLOW:
                holder.tvExpand.setVisibility(View.GONE);
                break;
        }

        // Each click reads the current state from the bean. Only collapsed and expanded toggle;
        // other states are left as they are.
        holder.tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = bean.getState();
                if (state == STATE_COLLAPSED) {
                    finalHolder.tvContent.setMaxLines(Integer.MAX_VALUE);
                    finalHolder.tvExpand.setText("收起");
                    getItem(position).setState(STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    // Collapsing clamps back to six lines and stores the collapsed state, so the
                    // next bind restores it.
                    finalHolder.tvContent.setMaxLines(6);
                    finalHolder.tvExpand.setText("全文");
                    getItem(position).setState(STATE_COLLAPSED);
                }
            }
        });

        // Type 3 posts carry a comma-separated list of image URLs.
        if (3 == bean.getType() && !TextUtils.isEmpty(bean.getImgs())) {
            // 几张图
            final String[] imgs = bean.getImgs().split(",");
            // A single image uses the large ImageView instead of the grid, and tapping it opens
            // the picture viewer with that URL.
            if (imgs.length == 1) {
                holder.gvPic.setVisibility(View.GONE);
                holder.ivPic.setVisibility(View.VISIBLE);
                GlideUtils.load(getContext(), imgs[0], holder.ivPic);
                holder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIManager.turnToBigPictureActivity(((Activity) getContext()), imgs[0]);
                    }
                });
            } else {
                holder.gvPic.setVisibility(View.VISIBLE);
                holder.ivPic.setVisibility(View.GONE);
                // With exactly 4 images a blank entry goes after the second, so [a,b,c,d] becomes
                // [a,b,"",c,d] in the grid.
                List<String> pics = new ArrayList<String>();
                for (int i = 0; i < imgs.length; i++) {
                    pics.add(imgs[i]);
                    // 图片是4的时候特殊处理
                    if (imgs.length == 4 && i == 1) {
                        pics.add("");
                    }
                }
                TribunePostPicAdapter picAdapter = new TribunePostPicAdapter(getContext());
                picAdapter.setItemList(pics);
                holder.gvPic.setAdapter(picAdapter);
                holder.gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The blank grid slot 2 is ignored. Later slots shift back by one, so grid
                        // 3 opens image 2 (c) and grid 4 opens image 3 (d); other counts map
                        // directly. This position parameter hides the row position.
                        if (imgs.length == 4 && position == 2) {
                            return;
                        }
                        UIManager.turnToBigPictureActivity(((Activity) getContext()), imgs, imgs.length == 4 && position > 2 ? position - 1 : position);
                    }
                });
            }
        } else {
            holder.gvPic.setVisibility(View.GONE);
            holder.ivPic.setVisibility(View.GONE);
        }

        // Type 2 posts use the first entry as the thumbnail URL and the second as the video that
        // PictureSelector plays on tap.
        if (2 == bean.getType() && !TextUtils.isEmpty(bean.getImgs())) {
            // video
            holder.llVideo.setVisibility(View.VISIBLE);
            final String[] imgs = bean.getImgs().split(",");
            GlideUtils.load(getContext(), imgs[0], holder.ivThumb);
            holder.llVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelector.create(((Activity) getContext())).externalPictureVideo(imgs[1]);
                }
            });
        } else {
            holder.llVideo.setVisibility(View.GONE);
        }

        // Only the exact value "n" shows the not-liked icon; any other value, null included, shows
        // the liked icon.
        holder.tvLike.setText("点赞" + bean.getPraisecount());
        if ("n".equals(bean.getIspraise())) {
            // 没点
            holder.ivLike.setImageResource(R.mipmap.ic_like_normal);
        } else {
            // 点过了
            holder.ivLike.setImageResource(R.mipmap.ic_like_clicked);
        }
        // 点赞
        holder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Likes are sent with the post id (trp_id), while row taps send the tribune id
                    // (tr_id).
                    listener.praise(bean.getTrp_id());
                }
            }
        });

        // comment list
        if (bean.getCommentList() != null) {
            // The count shown is the size of the loaded comment list, and 0 when the list is null.
            holder.tvPostNum.setText("评论" + bean.getCommentList().size() + "条");
        } else {
            holder.tvPostNum.setText("评论0条");
        }
        // 评论
        holder.llPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A comment on the whole post passes null comment id and username; the row's
                    // line view goes along as a view reference.
                    listener.comment(finalHolder.line, bean.getTrp_id(), null, null);
                }
            }
        });

        // comments
        if (bean.getCommentList() != null && bean.getCommentList().size() != 0) {
            holder.lvComment.setVisibility(View.VISIBLE);
            CommentListAdapter adapter = new CommentListAdapter(getContext());
            adapter.setItemList(bean.getCommentList());
            holder.lvComment.setAdapter(adapter);
            holder.lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        // Tapping your own comment, where its user id matches the stored user id,
                        // asks to delete it. Any other comment, or one with an empty user id,
                        // starts a reply carrying that comment's id and author name.
                        if (!TextUtils.isEmpty(bean.getCommentList().get(position).getUser_id())
                                && bean.getCommentList().get(position).getUser_id().equals(SharedPrefHelper.getInstance().getUserId())// 自己的评论
                                ) {
                            listener.delPostComment(view, bean.getCommentList().get(position).getTrc_id());
                        } else {
                            listener.comment(finalHolder.line, bean.getTrp_id(), bean.getCommentList().get(position).getTrc_id(),
                                    bean.getCommentList().get(position).getUsername());
                        }
                    }
                }
            });
        } else {
            holder.lvComment.setVisibility(View.GONE);
        }

        // 更多可以删除或者举报
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bean's isdelete value is passed as the type, which the listener uses to
                    // choose delete or report. The more icon goes along as the view.
                    listener.more(bean.getTrp_id(), bean.getIsdelete(),finalHolder.ivMore);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public CircleImageView ivHead;
        public TextView tvName;
        public TextView tvTime;
        public ImageView ivMore;
        public TextView tvContent;
        public TextView tvExpand;
        public NoSlidingGridView gvPic;
        public ImageView ivPic;
        public ImageView ivThumb;
        public RelativeLayout llVideo;
        public TextView tvPostNum;
        public LinearLayout llPost;
        public ImageView ivLike;
        public TextView tvLike;
        public LinearLayout llLike;
        public NoSlidingListView lvComment;
        public LinearLayout llAll;
        public View line;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivHead = (CircleImageView) rootView.findViewById(R.id.iv_head);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.ivMore = (ImageView) rootView.findViewById(R.id.iv_more);
            this.tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            this.tvExpand = (TextView) rootView.findViewById(R.id.tv_expand);
            this.gvPic = (NoSlidingGridView) rootView.findViewById(R.id.gv_pic);
            this.ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
            this.ivThumb = (ImageView) rootView.findViewById(R.id.iv_thumb);
            this.llVideo = (RelativeLayout) rootView.findViewById(R.id.ll_video);
            this.tvPostNum = (TextView) rootView.findViewById(R.id.tv_postNum);
            this.llPost = (LinearLayout) rootView.findViewById(R.id.ll_post);
            this.ivLike = (ImageView) rootView.findViewById(R.id.iv_like);
            this.tvLike = (TextView) rootView.findViewById(R.id.tv_like);
            this.llLike = (LinearLayout) rootView.findViewById(R.id.ll_like);
            this.lvComment = (NoSlidingListView) rootView.findViewById(R.id.lv_comment);
            this.llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
            this.line = rootView.findViewById(R.id.line);
        }

    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives post actions from this adapter; every call is skipped when no listener is set.
     */
    public interface OnClickListener {
        void comment(View view, String trpId, String trcId, String userName);// 整条朋友圈评论；整条朋友圈的ID；评论ID,用户名；

        void praise(String trpId);// 点赞；朋友圈ID

        void delPostComment(View v, String trcId);// 删除一条朋友圈评论的评论,评论ID

        void details(String trId);// 去详情

        void more(String trpId, String type, View view);// 根据type判断删除或举报，朋友圈ID，类型,view
    }
}
