/*
 * Callbacks for a repair order detail screen: the detail response, plus the base responses of
 * cancel and delete requests.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.order.bean.OrderDetailsResponse;

public interface RepaidOrderDetailsView extends BaseView {
    void orderDetail(OrderDetailsResponse data);

    void cancleOrder(BaseResponse data);

    void deleteOrder(BaseResponse data);
}
