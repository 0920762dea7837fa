/*
 * Holds one loan order's details as plain serializable getters and setters: applicant name, age
 * and phone, amount, term in months, identity type, a check failure text and an int status. It is
 * the order carried by LoanDetailsResponse and handed to the details view.
 */
package com.zhy.user.ui.home.loan.bean;

import java.io.Serializable;

public class LoanDetailsBean implements Serializable {
    private String checkFail;
    private String loanIdentityType;
    /**
     * Amount, months and age are kept as Strings exactly as received; nothing here parses or
     * range-checks them.
     */
    private String loanMoney;
    private String loanMonth;
    private String loanPhone;
    /**
     * The only primitive field, so an unset status reads 0 rather than null.
     */
    private int status;
    private String userAge;
    private String userName;

    public String getCheckFail() {
        return checkFail;
    }

    public void setCheckFail(String checkFail) {
        this.checkFail = checkFail;
    }

    public String getLoanIdentityType() {
        return loanIdentityType;
    }

    public void setLoanIdentityType(String loanIdentityType) {
        this.loanIdentityType = loanIdentityType;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanMonth() {
        return loanMonth;
    }

    public void setLoanMonth(String loanMonth) {
        this.loanMonth = loanMonth;
    }

    public String getLoanPhone() {
        return loanPhone;
    }

    public void setLoanPhone(String loanPhone) {
        this.loanPhone = loanPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
