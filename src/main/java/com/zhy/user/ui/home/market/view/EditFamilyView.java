/*
 * Callback contract for a family-member edit screen: loaded details, a bare signal after an
 * update, and the base response of a removal.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.FamilyDetailsBean;

public interface EditFamilyView extends BaseView {
    void details(FamilyDetailsBean familyDetailsBean);

    void updateSucc();

    void removefamily(BaseResponse beginFeePayResponse);

}
