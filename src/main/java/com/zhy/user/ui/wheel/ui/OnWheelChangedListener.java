/*
 * Called by WheelView only when its selected index actually changes.
 */
package com.zhy.user.ui.wheel.ui;

/**
 * 滚轮选中项改变
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
