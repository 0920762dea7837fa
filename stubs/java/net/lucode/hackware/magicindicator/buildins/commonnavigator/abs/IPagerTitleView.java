// Small working replacement for the tab indicator library: a tab title (a View) that shows
// whether it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void setSelected(boolean selected);
}
