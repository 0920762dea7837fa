package com.zhy.user.ui.chat.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zhy.user.R;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.ui.chat.domain.EaseUser;
import com.zhy.user.ui.chat.utils.EaseUserUtils;

/**
 * One text message: sent ones on the right (chat_b) with the user's own avatar, received ones on
 * the left (chat_a) with the sender's avatar from EaseUserUtils. A row keeps its side, so it is
 * reused only for messages of the same side.
 */
public class EaseChatRow extends LinearLayout {

    private final boolean send;
    private final CircleImageView ivAvatar;
    private final TextView tvContent;

    public EaseChatRow(Context context, EMMessage message) {
        super(context);
        send = isSend(message);
        inflate(context, send ? R.layout.chat_b : R.layout.chat_a, this);
        ivAvatar = (CircleImageView) findViewById(R.id.ic_user);
        tvContent = (TextView) findViewById(R.id.tv);
        findViewById(R.id.bubble).setVisibility(View.GONE);
        View caption = findViewById(R.id.content_tv);
        if (caption != null) {
            caption.setVisibility(View.GONE);
        }
    }

    public static boolean isSend(EMMessage message) {
        return TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
    }

    public void setUpView(EMMessage message) {
        tvContent.setText(message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        String avatar;
        if (send) {
            avatar = SharedPrefHelper.getInstance().getAvatar();
        } else {
            EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
            avatar = user == null ? "" : user.getAvatar();
        }
        GlideUtils.loadLoding(getContext(), avatar, ivAvatar, R.mipmap.ic_default_avatar_square);
    }
}
