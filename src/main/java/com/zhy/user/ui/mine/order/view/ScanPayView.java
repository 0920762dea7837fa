/*
 * Single callback that delivers a parsed scan result to the scan-to-pay screen.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.order.bean.ScanResultBean;

public interface ScanPayView extends BaseView {

    void sacnResult(ScanResultBean scanResultBean);

}
