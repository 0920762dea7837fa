/*
 * Callback contract for an electricity payment screen, receiving the item-type response, the
 * result of inserting a payment, and the base response of a user-number update.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.ElectricResponse;
import com.zhy.user.ui.home.payment.bean.ElectricTypeResponse;

public interface ElectricTypeView extends BaseView {
    void item(ElectricTypeResponse electricTypeResponse);

    void insertPayment(ElectricResponse electricResponse);

    void updateUserNum(BaseResponse electricResponse);
}
