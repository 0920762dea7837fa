/*
 * A BaseResponse that adds no fields, so only the base fields are read.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

public class GoodsOptionsResponse extends BaseResponse {
}
