/*
 * Reply to the avatar upload: the shared response fields plus a url string.
 */
package com.zhy.user.ui.mine.info.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MyInfoResponse extends BaseResponse {

	public String url;

}
