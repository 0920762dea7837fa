package com.zhy.user.ui.chat.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * the provider for custom chat row
 *
 */
public interface EaseCustomChatRowProvider {

    /**
     * get the customized chat row count
     */
    public int getCustomChatRowTypeCount();
    
    /**
     * get the custom chat row type
     */
    public int getCustomChatRowType(EMMessage message);
    
    /**
     * get the customize chat row
     */
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
