/*
 * Holds only a user id in a public mutable field.
 */
package com.zhy.user.framework.config;

public class UserInfo {

    public String uid;
}
