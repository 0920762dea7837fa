/*
 * Shows the stored messages of one IM conversation and sends text messages to the same peer.
 * onCreate records the peer's account, name and avatar in EaseUI so rows can look them up, then
 * builds the list. refresh rereads the whole conversation from the IM client on start and after
 * each successful send. The adapter declares two view types, so a row built for a sent message is
 * only reused for sent ones.
 */
package com.zhy.user.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.chat.domain.EaseUser;
import com.zhy.user.ui.chat.widget.chatrow.EaseChatRow;

import java.util.ArrayList;

/**
 * Chat with one user. Extras (UIManager.turnToChatActivity): financialNumber is the peer's IM
 * account and the conversation id, username the title, avatar the peer's avatar.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private String toChatUsername;
    private ListView lvMessage;
    private EditText etSendmessage;
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chat);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // A missing extras bundle becomes an empty one, so the account, name and avatar below
            // read as null instead of throwing.
            extras = new Bundle();
        }
        toChatUsername = extras.getString("financialNumber");
        EaseUser user = new EaseUser(toChatUsername);
        user.setNick(extras.getString("username"));
        user.setAvatar(extras.getString("avatar"));
        // Saved before the list is built, so the peer's name and avatar are already in EaseUI when
        // rows are drawn.
        EaseUI.getInstance().saveUser(user);

        TitleBarView titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        titlebarView.setTitleName(user.getNick());
        lvMessage = (ListView) findViewById(R.id.lv_message);
        etSendmessage = (EditText) findViewById(R.id.et_sendmessage);
        Button btnSend = (Button) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        adapter = new MessageAdapter();
        lvMessage.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        // A conversation the client does not hold yet shows as an empty list rather than failing.
        adapter.setItemList(conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages());
        // Moves the list to its last row.
        lvMessage.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            String content = etSendmessage.getText().toString().trim();
            if (content.isEmpty()) {
                showToast("消息不能为空");
                return;
            }
            EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
            EMClient.getInstance().chatManager().sendMessage(message);
            // The status is checked as soon as sendMessage returns. Any status other than SUCCESS
            // at that moment shows the failure toast and keeps the typed text in the field.
            if (message.status() == EMMessage.Status.SUCCESS) {
                etSendmessage.setText("");
                refresh();
            } else {
                showToast("发送失败");
            }
        }
    }

    private class MessageAdapter extends MyBaseAdapter<EMMessage> {

        MessageAdapter() {
            super(ChatActivity.this);
        }

        @Override
        public int getViewTypeCount() {
            // Two types, received (0) and sent (1), matching getItemViewType, so the ListView only
            // hands back a recycled row of the same side.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return EaseChatRow.isSend(getItem(position)) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row always has the same view type as this position, so casting it and
            // rebinding with setUpView keeps the correct sent or received layout.
            EaseChatRow row = convertView == null ? new EaseChatRow(ct, getItem(position)) : (EaseChatRow) convertView;
            row.setUpView(getItem(position));
            return row;
        }
    }
}
