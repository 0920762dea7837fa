/*
 * Callback contract through which a presenter hands a loaded list of categories to its screen.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.CategorysBean;

import java.util.List;

public interface AllCategoryView extends BaseView {
    void allCategory(List<CategorysBean> list);
}
