/*
 * Response body for a user's gold summary: a sign-in flag, sign-in gold, invitation gold, total
 * and today's gold, and an invitation flag. It extends BaseResponse, which provides the errCode
 * and msg that GoldPresenter branches on.
 */
package com.zhy.user.ui.mine.gold.bean;

import com.zhy.user.framework.base.BaseResponse;

public class GoldResponse extends BaseResponse {

    /**
     * The flag is a String rather than a boolean, so readers must compare its text.
     */
    private String issign;
    private String signgold;
    private String invitationgold;
    /**
     * All amounts are Strings, with no numeric validation here.
     */
    private String gold;
    private String todaygold;
    private String isinvitation;

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getSigngold() {
        return signgold;
    }

    public void setSigngold(String signgold) {
        this.signgold = signgold;
    }

    public String getInvitationgold() {
        return invitationgold;
    }

    public void setInvitationgold(String invitationgold) {
        this.invitationgold = invitationgold;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getTodaygold() {
        return todaygold;
    }

    public void setTodaygold(String todaygold) {
        this.todaygold = todaygold;
    }

    public String getIsinvitation() {
        return isinvitation;
    }

    public void setIsinvitation(String isinvitation) {
        this.isinvitation = isinvitation;
    }
}
