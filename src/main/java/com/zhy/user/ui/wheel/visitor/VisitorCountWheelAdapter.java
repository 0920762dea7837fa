/*
 * Serves a list of labels to a WheelView by index. The length given by the caller only sets the
 * wheel's measured width and is not checked against the labels. The list is read each time, so its
 * current contents are what the wheel shows.
 */
package com.zhy.user.ui.wheel.visitor;

import com.zhy.user.ui.wheel.ui.WheelView;

import java.util.ArrayList;

/**
 * 访客人数滚轮的数据：一组文字，length 为最长文字的字数
 */
public class VisitorCountWheelAdapter implements WheelView.WheelAdapter {
    private final ArrayList<String> list;
    private final int length;

    public VisitorCountWheelAdapter(ArrayList<String> list, int length) {
        this.list = list;
        this.length = length;
    }

    /**
     * The count comes from the list as it is now, so an empty list yields an empty wheel that
     * ignores setCurrentItem.
     */
    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index);
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
