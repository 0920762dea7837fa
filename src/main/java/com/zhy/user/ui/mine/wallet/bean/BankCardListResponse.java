/*
 * Holds a list of bank cards, each with bankId, typeName, cardNum and cardType as strings.
 * CardTypeBean keeps its cardType as an int, so matching a card against it requires parsing this
 * text.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class BankCardListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankId;
        private String typeName;
        private String cardNum;
        private String cardType;

        public String getBankId() {
            return bankId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
