// Stand-in for recyclerview-swipe's OnItemMoveListener (com.yanzhenjie:recyclerview-swipe is not
// served): told when an item is dragged onto another or swiped away.
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {

    /** Returns whether the item was moved from srcHolder's place to targetHolder's. */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
