// Small working replacement for the alert-sheet library: a dialog with a title and message, the
// items (destructive ones first) and a cancel button; reports the tapped item's index, cancel as -1.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style { ActionSheet }

    private final AlertDialog.Builder mBuilder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        // A dialog message would hide the item list, so the message goes under the title.
        String head = msg == null ? title : title == null ? msg : title + "\n" + msg;
        mBuilder = new AlertDialog.Builder(context).setTitle(head)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onItemClick(AlertView.this, which);
                        }
                    }
                });
        if (cancel != null) {
            mBuilder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onItemClick(AlertView.this, -1);
                    }
                }
            });
        }
    }

    public void show() {
        mBuilder.show();
    }
}
