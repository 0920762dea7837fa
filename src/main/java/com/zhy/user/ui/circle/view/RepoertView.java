/*
 * View callbacks that deliver the ReportTypeBean list for display and signal a successful
 * submission.
 */
package com.zhy.user.ui.circle.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.circle.bean.ReportTypeBean;

import java.util.List;

public interface RepoertView extends BaseView {

    void setData(List<ReportTypeBean> list);

    void submitSucc();
}
