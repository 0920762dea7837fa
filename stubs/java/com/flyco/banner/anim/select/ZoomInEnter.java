// Small working replacement for the banner library: the selected indicator dot grows in.
package com.flyco.banner.anim.select;

import android.view.View;

public class ZoomInEnter {
    public void play(View dot) {
        dot.setScaleX(0.5f);
        dot.setScaleY(0.5f);
        dot.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
