/*
 * Callback contract for InvitatioPresenter: each method receives one request's response with
 * errCode 0. The dialog, toast and reLogin calls come from BaseView.
 */
package com.zhy.user.ui.mine.invitation.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;

public interface InvitatioView extends BaseView{

    void rank(RankResponse mResponse);
    void mylist(MylistResponse mResponse);
    void my(MyResponse mResponse);
}
