/*
 * Callback contract that delivers comment counts and the comment list together in one call, so
 * both can be rendered at once.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductCommentBean;
import com.zhy.user.ui.home.market.bean.ProductCommentNumBean;

import java.util.List;

public interface ProductCommentView extends BaseView {
    void setData(ProductCommentNumBean commentNum, List<ProductCommentBean> comments);
}
