/*
 * Delivers a not-passed application's details to its screen as three beans: QR code, visitor
 * entity and visit content.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.visitor.bean.QrcodeEntityBean;
import com.zhy.user.ui.home.visitor.bean.VisitorContentBean;
import com.zhy.user.ui.home.visitor.bean.VisterEntityBean;

public interface ToAppNotPassView extends BaseView {

    void setData(QrcodeEntityBean qrcode, VisterEntityBean vister, VisitorContentBean visitor_content);
}
