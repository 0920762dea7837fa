/*
 * Adds nothing to BaseResponse, so callers get only the base fields.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

public class EnchashmentListResponse extends BaseResponse {
}
