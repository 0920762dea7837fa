/*
 * Callback contract for a screen listing payment addresses: it receives the address list, an
 * owner-info code string, and the base response of deleting a user number.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;

import java.util.List;

public interface PaymentAddressView extends BaseView {
    void paymentAddress(List<FamilyAddressBean> familyAddress);

    void ownerinfo(String code);

    void deleteUserNum(BaseResponse familyAddressResponse);

}
