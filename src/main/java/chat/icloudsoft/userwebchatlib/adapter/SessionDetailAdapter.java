/*
 * Binds a list of chat message beans to a RecyclerView, picking a left or right bubble layout per
 * item and then one of five content containers (image, file, voice, clickable command or link
 * text, or plain text with emoji images) by inspecting the message content string.
 * onBindViewHolder drives everything: it decides whether to show a timestamp by comparing with the
 * previous item, wires click handlers for image preview, file opening and voice playback, and sets
 * the send-status indicator. The adapter keeps the caller's list itself, so removals and flag
 * updates change that same list and then notify the view. Send timeouts reported by a progress
 * view are written to the database and the in-memory bean before every item is rebound.
 */
package chat.icloudsoft.userwebchatlib.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.icloudsoft.userwebchatlib.R;
import chat.icloudsoft.userwebchatlib.activity.PreViewActivitiy;
import chat.icloudsoft.userwebchatlib.bean.ClickTextBean;
import chat.icloudsoft.userwebchatlib.bean.ImageBean;
import chat.icloudsoft.userwebchatlib.bean.MatchBean;
import chat.icloudsoft.userwebchatlib.bean.messBean;
import chat.icloudsoft.userwebchatlib.db.DbMessTransUtils;
import chat.icloudsoft.userwebchatlib.record.MediaManager;
import chat.icloudsoft.userwebchatlib.utils.CallOtherOpenFile;
import chat.icloudsoft.userwebchatlib.utils.Constant;
import chat.icloudsoft.userwebchatlib.utils.DataTemp;
import chat.icloudsoft.userwebchatlib.utils.FileType;
import chat.icloudsoft.userwebchatlib.utils.InitEmojiUtils;
import chat.icloudsoft.userwebchatlib.utils.LogUtil;
import chat.icloudsoft.userwebchatlib.utils.MatchUtils;
import chat.icloudsoft.userwebchatlib.utils.SPUtil;
import chat.icloudsoft.userwebchatlib.utils.TextUtil;
import chat.icloudsoft.userwebchatlib.utils.TimeUtil;
import chat.icloudsoft.userwebchatlib.widget.ClickListView;
import chat.icloudsoft.userwebchatlib.widget.CustomProgressView;
import chat.icloudsoft.userwebchatlib.widget.GifTextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionDetailAdapter extends RecyclerView.Adapter<SessionDetailAdapter.SessionViewHolder> {

    private static final String TAG = "SessionDetailAdapter";
    /**
     * The caller's list, stored by reference in the constructor; getDataList and the remove
     * methods work on this same object, so caller and adapter always see the same contents.
     */
    private List<messBean> mData;
    private Context mContext;
    private static Gson gson = new Gson();
    private String mLogo;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Voice bubble width bounds in pixels, set once in the constructor as 60% and 15% of the
     * screen width; the voice branch of onBindViewHolder combines them with the clip duration.
     */
    private int mMaxItemWidth;
    private int mMinTtemWidth;
    private final RecyclerView lv;
    private LayoutInflater inflater;
    private int scrollStatus;
    private static final int TYPE_SESSION_LEFT = 1;
    private static final int TYPE_SESSION_RIGHT = 2;
    /**
     * Static, so it is shared by every adapter instance; it holds the index of the last voice item
     * tapped so that rebinding that item does not reset its playing animation background.
     */
    private static int mOnClickPosition = -1;
    private DelaySendMessageListener mDelaySendMessageListener;
    private FailSendMessageListener mFailSendMessageListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<messBean> getDataList() {
        return mData;
    }

    /**
     * 创建ViewHolder
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {

        TextView mItemTime;
        //文本的放文本
        RelativeLayout mTextContent;
        GifTextView mDescText;
        ImageView mLogoText;
        //消息进度
        CustomProgressView mCustomMsgProgressView;


        //图片的放图片
        RelativeLayout mImgContent;
        ImageView mImgHead;
        CustomProgressView mCustomImgProgressView;
        ImageView mIvDetail;

        //文件的放文件
        RelativeLayout mFileContent;
        ImageView mFileHead;
        CustomProgressView mCustomFileProgressView;
        RelativeLayout mFileDetail;
        ImageView mFileLogo;
        TextView mFileName;
        TextView mFileSize;

        //声音的放声音
        RelativeLayout mVoiceContent;
        TextView mTvRecordTime;
        View mViewLength;
        ImageView mLogoVoice;
        CustomProgressView mCustomVoiceProgressView;
        View mVoiceAnima;
        ImageView mImgRecordFlag;

        //自定义消息的放自定义消息
        RelativeLayout mClickTextContent;
        ClickListView mClickDescText;

        /**
         * Looks up the views for all five content kinds in one layout; onBindViewHolder then shows
         * exactly one container per message, so both the left and right layouts must contain every
         * id used here.
         */
        public SessionViewHolder(View itemView) {
            super(itemView);
            mItemTime = (TextView) itemView.findViewById(R.id.type_session_text_time);

            //文本的放文本
            mTextContent = (RelativeLayout) itemView.findViewById(R.id.type_session_text_content);
            mDescText = (GifTextView) itemView.findViewById(R.id.type_session_text_gif_desc);
            mLogoText = (ImageView) itemView.findViewById(R.id.type_session_text_head);
            //消息进度
            mCustomMsgProgressView =
                    (CustomProgressView) itemView.findViewById(R.id.type_session_text_item_custom_progress);

            //图片的放图片
            mImgContent = (RelativeLayout) itemView.findViewById(R.id.type_session_img_content);
            mImgHead = (ImageView) itemView.findViewById(R.id.type_session_img_head);
            mCustomImgProgressView =
                    (CustomProgressView) itemView.findViewById(R.id.type_session_img_custom_progress);
            mIvDetail = (ImageView) itemView.findViewById(R.id.type_session_detail_iV);

            //文件的放文件
            mFileContent = (RelativeLayout) itemView.findViewById(R.id.type_session_file_content);
            mFileDetail = (RelativeLayout) itemView.findViewById(R.id.type_session_detail_file_vv);
            mFileHead = (ImageView) itemView.findViewById(R.id.type_session_file_head);
            mCustomFileProgressView =
                    (CustomProgressView) itemView.findViewById(R.id.type_session_file_custom_progress);
            mFileLogo = (ImageView) itemView.findViewById(R.id.type_session_detail_file_logo_iv);
            mFileName = (TextView) itemView.findViewById(R.id.type_session_detail_file_name_tv);
            mFileSize = (TextView) itemView.findViewById(R.id.type_session_detail_file_size_tv);

            //声音的放声音
            mVoiceContent = (RelativeLayout) itemView.findViewById(R.id.type_session_voice_content);
            mTvRecordTime = (TextView) itemView.findViewById(R.id.type_session_voice_id_recorder_time);
            mViewLength = itemView.findViewById(R.id.type_session_voice_id_recorder_length);
            mLogoVoice = (ImageView) itemView.findViewById(R.id.type_session_voice_id_list_icon);
            mCustomVoiceProgressView =
                    (CustomProgressView) itemView.findViewById(R.id.type_session_voice_custom_progress);
            mVoiceAnima = itemView.findViewById(R.id.type_session_voice_id_recorder_anima);
            mImgRecordFlag =
                    (ImageView) itemView.findViewById(R.id.type_session_voice_id_recorder_read_iv);

            //自定义消息的放自定义消息
            mClickTextContent =
                    (RelativeLayout) itemView.findViewById(R.id.type_session_click_text_content);
            mClickDescText =
                    (ClickListView) itemView.findViewById(R.id.type_session_click_text_recycle_desc);
        }
    }


    public interface OnItemClickListener {
        void OnItemClick(View view, int postion);

        void OnLongItemClick(View view, long postion);
    }


    /**
     * 创建SessionDetailAdapter
     */
    public SessionDetailAdapter(Context context, List<messBean> list, RecyclerView pullLoadMoreRecyclerView) {
        mContext = context;
        mData = list;
        lv = pullLoadMoreRecyclerView;
        // Avatar URL for right-side messages; an empty value means no avatar is loaded and the
        // layout's own image stays.
        mLogo = SPUtil.getString(context, Constant.Sp_Name_Ucc, "CUSTOM_LOGO_KEY", "");
        LogUtil.showLogI(TAG, mData.size() + "");
        inflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080 px wide screen gives a maximum of 648 and a minimum of 162.
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.6f);
        mMinTtemWidth = (int) (outMetrics.widthPixels * 0.15f)
        ;

    }

    /**
     * Messages with a null positionFlag render on the left and any non-null flag renders on the
     * right; only these two values are ever returned.
     */
    @Override
    public int getItemViewType(int position) {
        messBean messageBean = mData.get(position);
        messBean.ImccBean imcc = messageBean.getImcc();
        messBean.ImccBean.RequestBean request = imcc.getRequest();
        String positionStr = request.getpositionFlag();
        if (positionStr == null) {
            return TYPE_SESSION_LEFT;
        } else {
            return TYPE_SESSION_RIGHT;
        }
    }


    /**
     * 加载子项布局
     */
    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // getItemViewType yields only TYPE_SESSION_LEFT or TYPE_SESSION_RIGHT, so one of the first
        // two cases always supplies the view.
        switch (viewType) {
            case TYPE_SESSION_LEFT:
                v = View.inflate(mContext, R.layout.type_session_left_layout, null);
                break;
            case TYPE_SESSION_RIGHT:
                v = View.inflate(mContext, R.layout.type_session_right_layout, null);
                break;
            default:
                break;
        }
        SessionViewHolder mSessionViewHoldr = new SessionDetailAdapter.SessionViewHolder(v);
        return mSessionViewHoldr;
    }


    /**
     * 给子项赋值
     */
    @Override
    public void onBindViewHolder(final SessionViewHolder holder, final int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       // getLayoutPosition is read at click time instead of
                                                       // using the bound position, so the reported index
                                                       // stays right after items are removed without a
                                                       // rebind.
                                                       mOnItemClickListener.OnItemClick(holder.itemView, holder.getLayoutPosition());
                                                   }
                                               }
            );
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.OnLongItemClick(holder.itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press so a normal click is not delivered as
                    // well.
                    return true;
                }
            });
        }
        final messBean messageBean = mData.get(position);
        messBean.ImccBean imcc = messageBean.getImcc();
        messBean.ImccBean.RequestBean request = imcc.getRequest();
        final messBean.ImccBean.RequestBean.MessageBean message = request.getMessage();
        LogUtil.showLogI(TAG,"Request:"+request.toString());
        //根据时间戳计算时间间隔
        messBean.ImccBean.RequestBean.MessageBean preMsgBean = null;
        // The first item has no predecessor; recordTime then returns 0, which passes the >= 0
        // test, so the first message always shows its time.
        if (position > 0) {
            preMsgBean = mData.get(position - 1).getImcc().getRequest().getMessage();
        }
        // The time row uses INVISIBLE rather than GONE, so it keeps its space and bubbles line up
        // whether or not a time is shown.
        if (recordTime(message, preMsgBean) >= 0) {
            holder.mItemTime.setVisibility(View.VISIBLE);

            String time = TimeUtil.getTime(Long.valueOf(message.getDatetime()));

            holder.mItemTime.setText(time);
        } else {
            holder.mItemTime.setVisibility(View.INVISIBLE);
        }

        final String imgPath = request.getimgPath();
        // Branches are tested in order and the first match wins, so content containing both "img"
        // and "voice" is drawn as an image; the image, file and voice branches also need a
        // non-null path, otherwise the message falls through to the later branches.
        if (message.getContent().contains("img") && imgPath != null) {

            initImageEvent(request, holder.mIvDetail);

            // Every branch sets the visibility of all five containers because holders are recycled
            // and may still show another message kind.
            holder.mTextContent.setVisibility(View.GONE);
            holder.mImgContent.setVisibility(View.VISIBLE);

            holder.mFileContent.setVisibility(View.GONE);
            holder.mVoiceContent.setVisibility(View.GONE);
            holder.mClickTextContent.setVisibility(View.GONE);
            //头像
            if (getItemViewType(position) == TYPE_SESSION_RIGHT && !TextUtil.isEmpty(mLogo)) {
                // Only right-side messages get the stored avatar; if loading fails, the default
                // online-user drawable is shown instead.
                Picasso.with(mContext).load(mLogo).error(R.drawable.imcc_user_online).into(holder.mImgHead);
            }

            if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
                // The path is a local file path, so the file scheme is prefixed for Picasso.
                Picasso.with(mContext).load("file://" + imgPath).into(holder.mIvDetail);
            }

            //消息状态
            initMessStatus(holder.mCustomImgProgressView, request);


        } else if (message.getContent().contains("file") && imgPath != null) {


            holder.mTextContent.setVisibility(View.GONE);

            holder.mImgContent.setVisibility(View.GONE);
            holder.mFileContent.setVisibility(View.VISIBLE);
            holder.mVoiceContent.setVisibility(View.GONE);


            holder.mClickTextContent.setVisibility(View.GONE);


            if (imgPath != null && !TextUtil.isEmpty(imgPath)) {

                // Name, size and type icon all come from the local file; length() on a missing
                // file gives 0, which is passed to the size formatter.
                File file = new File(imgPath);

                initFileEvent(file, holder.mFileDetail);

                int logoId = FileType.getResuorceIdByPath(imgPath);

                String size = TextUtil.getSizeSting(file.length());

                String name = file.getName();

                holder.mFileLogo.setBackgroundResource(logoId);

                holder.mFileName.setText(name);

                holder.mFileSize.setText(size);


            }
            //头像
            if (getItemViewType(position) == TYPE_SESSION_RIGHT && !TextUtil.isEmpty(mLogo)) {
                Picasso.with(mContext).load(mLogo).error(R.drawable.imcc_user_online).into(holder.mFileHead);
            }
            //消息状态
            initMessStatus(holder.mCustomFileProgressView, request);


        } else if (message.getContent().contains("voice") && imgPath != null) {


            holder.mTextContent.setVisibility(View.GONE);

            holder.mImgContent.setVisibility(View.GONE);
            holder.mFileContent.setVisibility(View.GONE);
            holder.mVoiceContent.setVisibility(View.VISIBLE);


            holder.mClickTextContent.setVisibility(View.GONE);


            if (imgPath != null && !TextUtil.isEmpty(imgPath)) {
                // Items other than the last tapped one get the still background for their side,
                // which clears a playing animation left over from a recycled holder.
                if (mOnClickPosition != position) {
                    if (request.getpositionFlag() != null) {
                        holder.mVoiceAnima.setBackgroundResource(R.drawable.adj);
                    } else {
                        holder.mVoiceAnima.setBackgroundResource(R.drawable.adj_left);
                    }
                }
                initVoiceAnima(holder.mViewLength, holder.mVoiceAnima, messageBean, position);

                //录音的标示
                if (request.getpositionFlag() == null) {
                    String voiceReadFlag = request.getvoiceReadFlag();
                    if (voiceReadFlag != null) {
                        holder.mImgRecordFlag.setVisibility(View.GONE);
                    } else {
                        holder.mImgRecordFlag.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mImgRecordFlag.setVisibility(View.GONE);
                }

            }


            // A player is created on every bind just to read the duration, then released at once.
            // If create returns null, the duration is left blank and the minimum width is used.
            MediaPlayer mp = MediaPlayer.create(mContext, Uri.parse(request.getimgPath()));
            if (mp != null) {
                // Duration is truncated to whole seconds, so a clip under one second gives 0 and
                // is labelled "1''".
                int duration = mp.getDuration() / 1000;
                //只用于读取时长
                mp.release();

                if (duration == 0) {
                    holder.mTvRecordTime.setText("1''");
                } else {
                    holder.mTvRecordTime.setText(duration + "''");
                }


                ViewGroup.LayoutParams lp = holder.mViewLength.getLayoutParams();
                // Width grows by one sixtieth of the maximum per second. With the 1080 px example,
                // 10 s gives 162 + 10.8 * 10 = 270 px, and anything from 30 s up is capped at 162
                // + 324 = 486 px.
                lp.width = (int) (mMinTtemWidth + mMaxItemWidth / 60f * duration);

                if (duration >= 30) {
                    lp.width = (int) (mMinTtemWidth + mMaxItemWidth / 60f * 30);
                }
            } else {
                holder.mTvRecordTime.setText("");
                holder.mViewLength.getLayoutParams().width = mMinTtemWidth;
            }

            //头像
            if (getItemViewType(position) == TYPE_SESSION_RIGHT && !TextUtil.isEmpty(mLogo)) {
                Picasso.with(mContext).load(mLogo).error(R.drawable.imcc_user_online).into(holder.mLogoVoice);
            }
            //消息状态
            initMessStatus(holder.mCustomVoiceProgressView, request);

        } else if (message.getContent().contains("TEXT_CMD") || message.getContent().contains("TEXT_LINK")) {


            holder.mTextContent.setVisibility(View.GONE);
            holder.mImgContent.setVisibility(View.GONE);
            holder.mFileContent.setVisibility(View.GONE);
            holder.mVoiceContent.setVisibility(View.GONE);

            holder.mClickTextContent.setVisibility(View.VISIBLE);


            // The content string is parsed into clickable entries, and each bind creates a new
            // nested adapter for the list view, so nothing is kept from the previous bind.
            List<ClickTextBean> clickList = MatchUtils.matchClickString(message.getContent());

            SessionDetailClickAdapter mAapter = new SessionDetailClickAdapter(mContext, clickList);
            holder.mClickDescText.setAdapter(mAapter);


        } else {


            holder.mTextContent.setVisibility(View.VISIBLE);
            holder.mImgContent.setVisibility(View.GONE);
            holder.mFileContent.setVisibility(View.GONE);
            holder.mVoiceContent.setVisibility(View.GONE);
            holder.mClickTextContent.setVisibility(View.GONE);


            SpannableString sp = new SpannableString(message.getContent());
            // The pattern matches bracketed runs of ASCII letters, digits or CJK characters such
            // as "[smile]"; matches are looked up in the shared face map, and a match with a null
            // desc or an undecodable drawable leaves the text unchanged.
            List<MatchBean> matchList = MatchUtils.matchDesc("\\[[0-9a-zA-Z\\u4e00-\\u9fa5]+\\]", message.getContent(), InitEmojiUtils.mFaceMap);
            for (int i = 0; i < matchList.size(); i++) {
                MatchBean matchBean = matchList.get(i);
                if (matchBean.desc != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), matchBean.drawable_id);
                    if (bitmap != null) {
                        ImageSpan span = new ImageSpan(mContext, bitmap);
                        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the emoji out of
                        // the image span.
                        sp.setSpan(span, matchBean.start, matchBean.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            //头像
            if (getItemViewType(position) == TYPE_SESSION_RIGHT && !TextUtil.isEmpty(mLogo)) {
                Picasso.with(mContext).load(mLogo).error(R.drawable.imcc_user_online).into(holder.mLogoText);
            }
            holder.mDescText.setText(sp);
            //消息状态
            initMessStatus(holder.mCustomMsgProgressView, request);


        }
    }


    /**
     * A status of "1" shows success, "2" shows failure and null shows sending; any other value
     * leaves the view as it was. The timeout listener is attached on every call.
     */
    private void initMessStatus(CustomProgressView pb, messBean.ImccBean.RequestBean request) {

        if (request.getsendStatus() != null) {
            if (request.getsendStatus().equals("1")) {
                pb.SendMessageSuccess();
            } else if (request.getsendStatus().equals("2")) {
                pb.SendMessageFail();
            }
        } else {
            pb.SendMessageing();
        }

        //发送超时处理
        initFailEvent(pb, request);
    }

    /**
     * The bound position is passed but not used for playback; the click looks up the bean's
     * current index instead, so it works after earlier items are removed.
     */
    private void initVoiceAnima(View voiceLength, final View voiceAnima, final messBean bean, final int position) {
        voiceLength.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 播放语音并标记为已读
                int currentPosition = mData.indexOf(bean);
                // Recording the index before playback keeps the rebind caused by setRecordFlag
                // from resetting this item's animation.
                mOnClickPosition = currentPosition;
                MediaManager.getInstant().playSound(voiceAnima, bean);
                // The read flag is written to the database by message id and also to the in-memory
                // bean through setRecordFlag, so the marker stays hidden both now and after a
                // reload.
                DbMessTransUtils.UpdateUserVoiceReadFlag(bean.getImcc().getRequest().getmsgID(), "1");
                setRecordFlag(currentPosition);
            }
        });

    }

    /**
     * Tapping an image builds a single-item list holding its path and side flag, places it in the
     * static DataTemp.mImageList, and then opens the preview activity.
     */
    private void initImageEvent(final messBean.ImccBean.RequestBean requestBean, ImageView ivDetail) {
        ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回选择图片的集合并且传递到图片预览页面
                List<ImageBean> list = new ArrayList<ImageBean>();
                list.clear();
                ImageBean imgBean = new ImageBean();
                imgBean.path = requestBean.getimgPath();
                String imgPositionFlag = requestBean.getpositionFlag();
                imgBean.imgPositionFlag = imgPositionFlag;
                list.add(imgBean);
                // The list is assigned before startActivity so it is already in place when the
                // preview screen is created.
                DataTemp.mImageList = list;

                Intent imgInt = new Intent(mContext, PreViewActivitiy.class);
                mContext.startActivity(imgInt);
            }
        });

    }

    /**
     * 打开文件的方法
     *
     * @param file       要打开的文件
     * @param fileDetail 点击后打开文件的视图
     */
    private void initFileEvent(final File file, RelativeLayout fileDetail) {
        //点击文件进行打开
        fileDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The file object is captured at bind time, so the click opens the path this
                // holder was last bound with.
                CallOtherOpenFile.openFile(mContext, file);

            }
        });
    }


    /**
     * 发送超时后将消息标记为发送失败
     *
     * @param requestInfo 消息详情
     */
    private void initFailEvent(final CustomProgressView failView, final messBean.ImccBean.RequestBean requestInfo) {

        // Each call replaces the view's delay listener, so a recycled progress view only reports
        // timeouts for the message it is currently bound to.
        failView.setSendDelayListener(new CustomProgressView.SendDelayListener() {
            @Override
            public void delay() {
                // The failed status "2" goes to the database and to the bean, so the rebind
                // started next shows the failure through initMessStatus.
                DbMessTransUtils.UpdateUserSendStatus(requestInfo.getmsgID(), "2");
                requestInfo.setsendStatus("2");
                // Every item is rebound, not just this one, since the listener has no adapter
                // position.
                notifyDataSetChanged();
                failView.setFlag(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Drops everything up to the last slash and the last four characters, for example
     * "faces/smile.png" becomes "smile"; the name must be at least four characters after the slash
     * or subSequence throws.
     */
    private CharSequence options(String faceName) {
        int start = faceName.lastIndexOf("/");
        CharSequence c = faceName.subSequence(start + 1, faceName.length() - 4);
        return c;
    }

    /**
     * Replaces each bracketed face code that is a key in the face map with the face's short
     * resource name from options. Matching runs on a copy that gets a trailing space when the
     * whole message is bracketed, while replacements are made on the original string.
     */
    private String convertNormalStringToSpannableString(String message) {
        String hackTxt;
        if (message.startsWith("[") && message.endsWith("]")) {
            hackTxt = message + " ";
        } else {
            hackTxt = message;
        }

        Matcher localMatcher = EMOTION_URL.matcher(hackTxt);
        while (localMatcher.find()) {
            String str2 = localMatcher.group(0);
            if (InitEmojiUtils.mFaceMap.containsKey(str2)) {
                String faceName = mContext.getResources().getString(InitEmojiUtils.mFaceMap.get(str2));
                CharSequence name = options(faceName);
                message = message.replace(str2, name);
            }

        }
        return message;
    }

    /**
     * Non-greedy, so "[a][b]" yields two matches instead of one spanning both.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");

    /**
     * pos must be a valid index into mData; only the voice read flag is changed, and that single
     * item is rebound.
     */
    public void setRecordFlag(int pos) {
        if (mData != null) {
            mData.get(pos).getImcc().getRequest().setvoiceReadFlag("1");
            notifyItemChanged(pos);
        }
    }


    /**
     * Animates a single removal.
     */
    public void removePositionView(int position) {
        // The index must be in range or List.remove throws before any notification is sent.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Rebinds every item, which gives up the removal animation.
     */
    public void removePositionItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    /**
     * The scroll state is stored and the idle case is singled out, but the stored value is not
     * read anywhere else in this adapter.
     */
    public void setScollStatus(int status) {
        scrollStatus = status;
        if (scrollStatus == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
        }
    }


    /**
     * Returns the gap between the two datetime values minus 180000; a result of zero or more means
     * the time row is shown. Example: curr 1000000 and pre 700000 give 300000 - 180000 = 120000,
     * so the time is shown. Either bean or either datetime being null or empty returns 0, which
     * also shows it.
     */
    public long recordTime(messBean.ImccBean.RequestBean.MessageBean currBean, messBean.ImccBean.RequestBean.MessageBean preBean) {
        long diffValue = 0L;
        long timeSpan = 1800 * 100;
        if (currBean != null && preBean != null) {

            String currTime = currBean.getDatetime();
            String preTime = preBean.getDatetime();
            if (currTime != null && !TextUtils.isEmpty(currTime) && preTime != null && !TextUtils.isEmpty(preTime)) {
                // Long.valueOf throws NumberFormatException if a datetime string is not a whole
                // number.
                long curr = Long.valueOf(currTime);
                long pre = Long.valueOf(preTime);
                diffValue = (curr - pre) - timeSpan;
            }
        }
        return diffValue;
    }


    /**
     * Stores the listener for failed sends; a new call replaces the previous one.
     */
    public void setOnFailSendMessageListener(FailSendMessageListener listener) {
        mFailSendMessageListener = listener;
    }

    /**
     * Stores the listener for delayed sends; a new call replaces the previous one.
     */
    public void setOnDelaySendMessageListenerr(DelaySendMessageListener listener) {
        mDelaySendMessageListener = listener;
    }


    public interface DelaySendMessageListener{
        void onDelay();
    }

    public interface FailSendMessageListener {
        void sendMessage(int id,String ms, Dialog dialog, float sendDelayRate);
    }
}
