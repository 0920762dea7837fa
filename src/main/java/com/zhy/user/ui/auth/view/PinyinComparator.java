/*
 * Orders cities by their letter, with "@" before and "#" after every other letter; the remaining
 * letters compare as plain strings.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.ui.auth.bean.address.CityBean;

import java.util.Comparator;

/**
 * 城市排序
 */
public class PinyinComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        // Letters must be non-null, since equals is called on them.
        if (o1.getCityLetter().equals(o2.getCityLetter())) {
            return 0;
        } else if (o1.getCityLetter().equals("@")
                || o2.getCityLetter().equals("#")) {
            return -1;
        } else if (o1.getCityLetter().equals("#")
                || o2.getCityLetter().equals("@")) {
            return 1;
        } else {
            // "A" against "B" gives a negative result through String.compareTo.
            return o1.getCityLetter().compareTo(o2.getCityLetter());
        }
    }

}
