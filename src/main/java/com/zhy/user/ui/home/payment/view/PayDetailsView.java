/*
 * Screen contract extending BaseView with one callback that receives an ItemDetailResponse.
 */
package com.zhy.user.ui.home.payment.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;

public interface PayDetailsView extends BaseView{
    void itemDetail(ItemDetailResponse mData);
}
