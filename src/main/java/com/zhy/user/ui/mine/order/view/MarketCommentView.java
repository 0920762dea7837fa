/*
 * Callbacks through which a presenter reports image uploads, a submitted comment and fetched
 * comment details back to the screen.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseView;

import java.util.List;

public interface MarketCommentView extends BaseView {

    //上传评价凭证图片
    void uploadImgsSucc(List<String> adurl);

    //评价
    void commentSucc();

    //查看评价
    void getMarketInfo(String proIntro,String proRemark,String status);
}
