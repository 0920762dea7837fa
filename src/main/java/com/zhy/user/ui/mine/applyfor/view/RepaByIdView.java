/*
 * Callback that delivers a repair record, fetched by id, to its screen.
 */
package com.zhy.user.ui.mine.applyfor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.applyfor.bean.RepaByIdResponse;

/**
 * @desc：根据ID获取对象
 */

public interface RepaByIdView extends BaseView {
    void repaById(RepaByIdResponse repaByIdResponse);
}
