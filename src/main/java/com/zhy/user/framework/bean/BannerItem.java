/*
 * Serializable banner entry whose equality is based on its title: items with equal non-null titles
 * are equal, and any other case falls back to identity.
 */
package com.zhy.user.framework.bean;

import java.io.Serializable;

public class BannerItem implements Serializable {

    public int id;
    public String title;
    public String typeid;
    public String imgUrl;
    private int sort;
    private long createTime;
    private String url;

    public BannerItem(String title) {
        this.title = title;
    }

    public BannerItem() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BannerItem) {
            try {
                // A null title on this side throws NullPointerException, which is caught and
                // turned into false. A null title on the other side just compares unequal and
                // falls through to identity.
                if (title.equals(((BannerItem) obj).title)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return super.equals(obj);
    }

}
