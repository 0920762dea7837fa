/*
 * Looks up chat user profiles through the profile provider that EaseUI holds at the moment this
 * class is first loaded.
 */
package com.zhy.user.ui.chat.utils;

import com.zhy.user.ui.chat.EaseUI;
import com.zhy.user.ui.chat.domain.EaseUser;

public class EaseUserUtils {

    static EaseUI.EaseUserProfileProvider userProvider;

    static{
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }

    /**
     * get EaseUser according username
     */
    public static EaseUser getUserInfo(String username){
        // The provider is read once, in the static block, so without one every lookup returns
        // null.
        if(userProvider != null){
            return userProvider.getUser(username);
        }
        return null;
    }
}
