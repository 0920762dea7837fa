/*
 * Screen contract for the cost-details list; CostDetailsPresenter calls searchPayment with the
 * entities when errCode is 0.
 */
package com.zhy.user.ui.home.payment.view.property;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.property.PaymentEntitiesBean;

import java.util.List;

public interface CostDetailsView extends BaseView{
    void searchPayment(List<PaymentEntitiesBean> mList);
}
