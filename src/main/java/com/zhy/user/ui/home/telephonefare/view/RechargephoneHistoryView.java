/*
 * Screen-side callback contract for phone recharging: the code that loads data hands a type list,
 * a recharge result or an insert result to the matching method below.
 */
package com.zhy.user.ui.home.telephonefare.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.telephonefare.bean.InsertRechargePhoneResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargeTypeResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargephoneResponse;

public interface RechargephoneHistoryView extends BaseView {

    void getItemInfo(RechargeTypeResponse rechargeTypeResponse);

    void rechargephone(RechargephoneResponse rechargephoneResponse);

    void insertRechargePhone(InsertRechargePhoneResponse insertRechargePhoneResponse);
}
