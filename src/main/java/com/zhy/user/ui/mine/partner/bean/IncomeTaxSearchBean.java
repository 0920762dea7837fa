/*
 * Holds one past search text, which SearchHistoryAdapter shows in its row.
 */
package com.zhy.user.ui.mine.partner.bean;

public class IncomeTaxSearchBean {

    private String searchName;

    public String getSearchName() {
        return searchName;
    }
}
