/*
 * Callback for choosing a road, which receives one RoadResponse.
 */
package com.zhy.user.ui.auth.view.address;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.RoadResponse;

public interface ChooseRoadView extends BaseView {
    void road(RoadResponse response);
}
