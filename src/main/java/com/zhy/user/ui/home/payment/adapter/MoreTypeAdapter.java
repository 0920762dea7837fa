/*
 * Adds nothing to MorePopAdapter and only passes the context and string array up unchanged.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;

import com.zhy.user.ui.home.market.adapter.MorePopAdapter;

/**
 * The entries of the type menu.
 */
public class MoreTypeAdapter extends MorePopAdapter {

    public MoreTypeAdapter(Context context, String[] strings) {
        super(context, strings);
    }
}
