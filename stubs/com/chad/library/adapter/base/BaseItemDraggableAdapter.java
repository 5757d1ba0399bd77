// Stand-in for BRVAH 2.x's BaseItemDraggableAdapter: a BaseQuickAdapter whose rows can be
// reordered by an ItemTouchHelper running ItemDragAndSwipeCallback once enableDragItem is called.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean itemDragEnabled;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        itemDragEnabled = true;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    /** Moves the item at from to to, keeping the order of the others. */
    public void onItemDragMoving(int from, int to) {
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size() || from == to) return;
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
        }
        notifyDataSetChanged();
    }
}
