// Small working replacement for the alert-sheet library: told which item was tapped (-1 = cancel).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
