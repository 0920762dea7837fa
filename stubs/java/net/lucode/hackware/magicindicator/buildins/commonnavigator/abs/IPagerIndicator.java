// Small working replacement for the tab indicator library: a mark (a View laid over the titles)
// drawn at the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View title);
}
