/*
 * Orders communities by their letter, keeping "@" first and "#" last and comparing all other
 * letters as strings.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.ui.auth.bean.address.CommunityBean;

import java.util.Comparator;

/**
 * 社区排序
 */
public class CommunityPinyinComparator implements Comparator<CommunityBean> {

    @Override
    public int compare(CommunityBean o1, CommunityBean o2) {
        // Letters must be non-null, since equals is called on each of them.
        if (o1.getCommunityLetter().equals(o2.getCommunityLetter())) {
            return 0;
        } else if (o1.getCommunityLetter().equals("@")
                || o2.getCommunityLetter().equals("#")) {
            return -1;
        } else if (o1.getCommunityLetter().equals("#")
                || o2.getCommunityLetter().equals("@")) {
            return 1;
        } else {
            return o1.getCommunityLetter().compareTo(o2.getCommunityLetter());
        }
    }

}
