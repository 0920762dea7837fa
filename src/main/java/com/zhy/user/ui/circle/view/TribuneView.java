/*
 * View callbacks for a screen fed by one call carrying four lists together: fixed entries,
 * carousel items, TribuneBean entries and articles; a separate callback receives a post id.
 */
package com.zhy.user.ui.circle.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.circle.bean.ArticleBean;
import com.zhy.user.ui.circle.bean.CarouseBean;
import com.zhy.user.ui.circle.bean.FixedBean;
import com.zhy.user.ui.circle.bean.TribuneBean;

import java.util.List;

public interface TribuneView extends BaseView {
    void setData(List<FixedBean> list_fixed, List<CarouseBean> list_carouse, List<TribuneBean> list_tribune, List<ArticleBean> list_article);
    void ownerinfo(String postId);
}
