package com.zhy.user.ui.chat;

import com.zhy.user.ui.chat.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the chat contacts met so far (saved by ChatActivity from its extras) and serves them
 * through one provider, which exists from the start, so EaseUserUtils always sees it.
 */
public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    private final Map<String, EaseUser> users = new HashMap<>();
    private final EaseUserProfileProvider userProvider = new EaseUserProfileProvider() {
        @Override
        public EaseUser getUser(String username) {
            return users.get(username);
        }
    };

    public static EaseUI getInstance() {
        return instance;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void saveUser(EaseUser user) {
        users.put(user.getUsername(), user);
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
