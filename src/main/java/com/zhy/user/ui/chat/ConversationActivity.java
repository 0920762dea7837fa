/*
 * Lists every conversation the IM client holds, sorted by the time of each one's last message with
 * the newest first. The list is rebuilt in onResume, so returning from a chat shows its new last
 * message and position. Rows and taps take the peer's name and avatar from EaseUserUtils, falling
 * back to the conversation id and an empty avatar for users it does not know.
 */
package com.zhy.user.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.chat.domain.EaseUser;
import com.zhy.user.ui.chat.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The conversations, latest first; a row opens the chat with that user.
 */
public class ConversationActivity extends BaseActivity {

    private ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_conversation);
        ListView lvConversation = (ListView) findViewById(R.id.lv_conversation);
        // The empty view shows while the adapter holds no conversations.
        lvConversation.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new ConversationAdapter();
        lvConversation.setAdapter(adapter);
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The conversation id doubles as the peer's IM account passed on to the chat
                // screen.
                String username = adapter.getItem(position).conversationId();
                EaseUser user = EaseUserUtils.getUserInfo(username);
                // For an unknown user, the id becomes the title and the avatar is an empty string.
                UIManager.turnToChatActivity(ConversationActivity.this, username, null,
                        user == null ? username : user.getNick(), user == null ? "" : user.getAvatar());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copied into a new list so sorting never reorders the collection the IM client returned.
        List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped to sort in descending order: last messages at times
                // 200 and 100 put the 200 conversation first. Long.compare avoids the overflow
                // that subtracting two times could cause.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        adapter.setItemList(list);
    }

    private class ConversationAdapter extends MyBaseAdapter<EMConversation> {

        ConversationAdapter() {
            super(ConversationActivity.this);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ct, R.layout.item_conversation, null);
            }
            EMConversation conversation = getItem(position);
            EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
            // The last message supplies the preview and the time. Only a text body yields preview
            // text; any other kind of body shows as empty.
            EMMessage last = conversation.getLastMessage();
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(user == null ? conversation.conversationId() : user.getNick());
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(new Date(last.getMsgTime()), "MM-dd HH:mm"));
            // For an unknown user, an empty avatar string is passed along with the default square
            // avatar resource.
            GlideUtils.loadLoding(ct, user == null ? "" : user.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_avatar), R.mipmap.ic_default_avatar_square);
            return convertView;
        }
    }
}
