/*
 * Callback for choosing a community; the communities arrive as a list of CommunityBean, the type
 * that CommunityPinyinComparator orders.
 */
package com.zhy.user.ui.auth.view.address;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.address.CommunityBean;

import java.util.List;

public interface ChooseCommunityView extends BaseView {
    void community(List<CommunityBean> response);
}
