/*
 * A BaseResponse whose nested DataBean adds nothing to BannerItem.
 */
package com.zhy.user.ui.home.ideabox.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.bean.BannerItem;

public class FileListResponse extends BaseResponse {
    public static class DataBean extends BannerItem {
    }
}
