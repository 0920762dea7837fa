/*
 * Callback a repair-collection screen implements to receive the full collect reply.
 */
package com.zhy.user.ui.mine.collect.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.collect.bean.CollectResponse;

public interface RepairCollectView extends BaseView{
    void collect(CollectResponse response);
}
