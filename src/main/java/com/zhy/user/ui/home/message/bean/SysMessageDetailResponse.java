/*
 * Single system message response that reuses the list item type SysMessageResponse.DataBean as its
 * data.
 */
package com.zhy.user.ui.home.message.bean;

import com.zhy.user.framework.base.BaseResponse;

public class SysMessageDetailResponse extends BaseResponse {
    private SysMessageResponse.DataBean data;

    public SysMessageResponse.DataBean getData() {
        return data;
    }
}
