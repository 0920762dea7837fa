/*
 * Serializable holder for one community's name, id and letter, all kept as strings.
 */
package com.zhy.user.ui.auth.bean;

import java.io.Serializable;

public class CommunityListBean implements Serializable{
    /**
     * These fields are public as well as having getters and setters, so callers can read or write
     * them directly without the accessors.
     */
    public String community_name;
    public String community_id;
    public String community_letter;



    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_letter() {
        return community_letter;
    }

    public void setCommunity_letter(String community_letter) {
        this.community_letter = community_letter;
    }
}
