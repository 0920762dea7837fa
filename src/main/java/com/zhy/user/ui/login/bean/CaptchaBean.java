/*
 * Response carrying a captcha and uid, plus a nested data field of the same type.
 */
package com.zhy.user.ui.login.bean;

import com.zhy.user.framework.base.BaseResponse;

public class CaptchaBean extends BaseResponse{
    public CaptchaBean data;
    public String captcha;
    public String uid;
}
