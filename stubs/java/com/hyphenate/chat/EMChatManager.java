// Stand-in for the IM SDK chat manager: the messaging service can't be reached here, so
// conversations live only in memory; a sent message is stored in its receiver's conversation and
// nobody answers.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    public void loadAllConversations() {
    }

    public void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation(message.getTo());
            conversations.put(message.getTo(), conversation);
        }
        conversation.appendMessage(message);
        message.status = EMMessage.Status.SUCCESS;
    }

    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }
}
