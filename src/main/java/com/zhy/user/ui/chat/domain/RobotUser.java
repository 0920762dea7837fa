/*
 * A chat user whose username is always lower-cased before being passed to EaseUser.
 */
package com.zhy.user.ui.chat.domain;

public class RobotUser extends EaseUser{

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
