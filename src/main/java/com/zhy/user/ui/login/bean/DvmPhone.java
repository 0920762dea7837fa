/*
 * Plain holder pairing an account with its account token password string.
 */
package com.zhy.user.ui.login.bean;

public class DvmPhone {
    public String account;
    public String accountTokenPwd;
}
