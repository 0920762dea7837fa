/*
 * Casts findViewById's result to the type the caller expects; a wrong type throws
 * ClassCastException at the call site.
 */
package com.zhy.user.framework.utils;

import android.view.View;

public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
