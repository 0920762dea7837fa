// Small working replacement for the tab indicator library: a tab title drawn in the text colour,
// or in the clip colour while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int mTextColor, mClipColor;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(isSelected() ? mClipColor : color);
    }

    public void setClipColor(int color) {
        mClipColor = color;
        super.setTextColor(isSelected() ? color : mTextColor);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        super.setTextColor(selected ? mClipColor : mTextColor);
    }
}
