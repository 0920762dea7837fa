/*
 * A BaseResponse subclass that adds no fields or methods of its own.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MineCommunityResponse extends BaseResponse {
}
