/*
 * Reply-screen callbacks: replyList gets the full list response, reply the posting result, both on
 * errCode 0.
 */
package com.zhy.user.ui.home.ideabox.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.ideabox.bean.ReplyListResponse;

public interface FeedbackRelyView extends BaseView {

    void replyList(ReplyListResponse response);

    void reply(BaseResponse mResponse);
}
