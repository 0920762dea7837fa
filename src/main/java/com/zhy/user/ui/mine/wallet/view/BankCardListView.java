/*
 * Callbacks a bank-card screen implements to receive wallet results: card list, deletion, card
 * types, card addition, withdrawal and withdrawal list, each given the parsed response.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;

public interface BankCardListView extends BaseView {
    void bankCardList(BankCardListResponse data);

    /**
     * Deletion and addition receive the plain BaseResponse, so only its shared fields are
     * available.
     */
    void deleteBankCard(BaseResponse data);

    void cardType(CardTypeResponse data);

    void addBankCard(BaseResponse data);

    void enchashment(EnchashmentResponse data);

    void enchashmentList(EnchashmentListResponse data);
}
