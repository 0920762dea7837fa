package com.zhy.user.ui.mine.wallet.bean;

import java.io.Serializable;

/**
 * cardType -1 means no type chosen. Two beans are equal when their card types are.
 */
public class CardTypeBean implements Serializable {

    private int cardType = -1;
    private String typeName;
    private boolean check;

    public int getCardType() {
        return cardType;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return check;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CardTypeBean && ((CardTypeBean) o).cardType == cardType;
    }

    @Override
    public int hashCode() {
        return cardType;
    }
}
