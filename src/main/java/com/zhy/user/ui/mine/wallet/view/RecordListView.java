/*
 * Target of RecordListPresenter: recordList and recordDetail each receive their response only when
 * its errCode is 0.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.wallet.bean.RecordDetailResponse;
import com.zhy.user.ui.mine.wallet.bean.RecordListResponse;

public interface RecordListView extends BaseView {
    void recordList(RecordListResponse data);

    void recordDetail(RecordDetailResponse data);
}
