/*
 * Read-only personal record with name, sex, phone, birthday, cardType, cardNum and cardImages, all
 * strings the class never assigns. cardImages is held as one string, not as a list.
 */
package com.zhy.user.ui.mine.partner.bean;

public class SplittingEntityBean {

    private String name;
    private String sex;
    private String phone;
    private String birthday;
    private String cardType;
    private String cardNum;
    private String cardImages;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardImages() {
        return cardImages;
    }
}
