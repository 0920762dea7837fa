/*
 * Callbacks for visitor search: the presenter delivers results, confirms approving a visitor by
 * id, and supplies saved search history.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.visitor.bean.SearchVisitorBean;
import com.zhy.user.ui.home.visitor.bean.VisitorListBean;

import java.util.List;

public interface SearchVisitorView extends BaseView {
    void setDate(List<VisitorListBean> visitor);
    void consent(String vid);

    void searchhistory(List<SearchVisitorBean> list);
}
