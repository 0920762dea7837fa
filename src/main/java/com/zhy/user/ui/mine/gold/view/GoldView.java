/*
 * Callbacks through which GoldPresenter delivers successful gold summary and gold history
 * responses.
 */
package com.zhy.user.ui.mine.gold.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;
import com.zhy.user.ui.mine.gold.bean.GoldResponse;

public interface GoldView extends BaseView {
    void gold(GoldResponse mResponse);
    void golddetail(GoldDetailResponse mResponse);
}
