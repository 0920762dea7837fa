/*
 * Adds no fields: a reply of this kind carries only what BaseResponse holds.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class QueryUtypeResponse extends BaseResponse {
}
