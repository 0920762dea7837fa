/*
 * Callback contract for a fee-payment screen: a presenter delivers server responses to the method
 * matching each request. It covers temporary fees, the user's car list, the user's own fees,
 * arrears, starting a payment, the arrears list, and updating or adding a car number. The last two
 * methods receive only the base response type.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;

public interface ArrearageListView extends BaseView {
    void tempFee(TempFeeResponse tempFeeResponse);

    void myCarList(MyCarListResponse myCarListResponse);

    void myFee(MyFeeResponse myFeeResponse);

    void arrearageFee(ArrearageFeeResponse arrearageFeeResponse);

    void beginFeePay(BeginFeePayResponse ArrearageFeeResponse);

    void arrearageList(ArrearageListResponse arrearageListResponse);

    void updateCarNum(BaseResponse beginFeePayResponse);

    void newCarNum(BaseResponse beginFeePayResponse);

}
