// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: gives the RecyclerView stand-in
// its direction, and tells which rows show at its scroll.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unlike the library, whose constructor goes through setOrientation, an invalid
        // orientation is not rejected here.
        this.orientation = orientation;
        // Only stored: rows are never laid out in reverse.
        this.reverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.setOrientation(orientation);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    @Override
    int getLayoutOrientation() {
        return orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView != null ? recyclerView.getFirstChildPosition() : RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView != null ? recyclerView.getLastChildPosition() : RecyclerView.NO_POSITION;
    }
}
