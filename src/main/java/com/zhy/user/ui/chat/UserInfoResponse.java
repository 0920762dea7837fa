/*
 * A BaseResponse subclass with no fields or methods of its own.
 */
package com.zhy.user.ui.chat;

import com.zhy.user.framework.base.BaseResponse;

public class UserInfoResponse extends BaseResponse {
}
