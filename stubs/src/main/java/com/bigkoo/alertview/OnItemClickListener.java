// Stand-in for Android-AlertView's OnItemClickListener: position 0.. for the buttons in order, -1 for cancel.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
