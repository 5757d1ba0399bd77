// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout (vertical, or horizontal
// when its LinearLayoutManager says so) that makes and binds one holder per adapter item, on
// setAdapter and again on every notify*; no recycling. Rows keep their own size and stand one
// after another, in spanCount columns under a GridLayoutManager; when they outgrow the list it
// scrolls (a drag, scrollToPosition, or a child asking to be shown). Item decorations' offsets
// become the rows' margins.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private boolean rebuilding;
    private boolean rebuildAgain;
    private int contentLength;
    private float lastTouch;
    private boolean dragging;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            // Unlike the library, which throws when this manager is already attached to another
            // list, the manager is simply taken over, and that other list still holds it.
            layout.recyclerView = this;
            setOrientation(layout.getLayoutOrientation());
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        // Only getItemOffsets is used, through the rows' margins; onDraw and onDrawOver are never
        // called here, while the library calls them when the list draws.
        decorations.add(decor);
        applyDecorations();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        applyDecorations();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    /** Scrolls so that the row at this position starts the list (as far as the rows reach). */
    public void scrollToPosition(int position) {
        View row = position >= 0 && position < getChildCount() ? getChildAt(position) : null;
        if (row != null) {
            scrollAlong(getOrientation() == VERTICAL ? row.getTop() - getPaddingTop() : row.getLeft() - getPaddingLeft());
        }
    }

    public void smoothScrollToPosition(int position) {
        // Jumps at once instead of animating; listeners get SETTLING and IDLE back to back even
        // when the position is out of range and nothing moves.
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, SCROLL_STATE_SETTLING);
        }
        scrollToPosition(position);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        }
    }

    private int span() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    /** Rows in lines of span() along the list, each cell an equal share across it; rows keep their own length. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int span = span();
        int acrossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int acrossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int acrossMode = MeasureSpec.getMode(acrossSpec);
        int cell = Math.max(0, MeasureSpec.getSize(acrossSpec) - acrossPadding) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, acrossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int alongSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0;
        int across = 0;
        for (int first = 0; first < getChildCount(); first += span) {
            int line = 0;
            int lineAcross = 0;
            for (int i = first; i < Math.min(getChildCount(), first + span); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int h = lp.topMargin + lp.bottomMargin;
                int w = lp.leftMargin + lp.rightMargin;
                if (vertical) {
                    child.measure(getChildMeasureSpec(cellSpec, w, lp.width), getChildMeasureSpec(alongSpec, h, lp.height));
                } else {
                    child.measure(getChildMeasureSpec(alongSpec, w, lp.width), getChildMeasureSpec(cellSpec, h, lp.height));
                }
                line = Math.max(line, vertical ? child.getMeasuredHeight() + h : child.getMeasuredWidth() + w);
                lineAcross += vertical ? child.getMeasuredWidth() + w : child.getMeasuredHeight() + h;
            }
            along += line;
            across = Math.max(across, lineAcross);
        }
        contentLength = along + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        across += acrossPadding;
        if (vertical) {
            setMeasuredDimension(resolveSize(Math.max(across, getSuggestedMinimumWidth()), widthMeasureSpec),
                    resolveSize(Math.max(contentLength, getSuggestedMinimumHeight()), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(Math.max(contentLength, getSuggestedMinimumWidth()), widthMeasureSpec),
                    resolveSize(Math.max(across, getSuggestedMinimumHeight()), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = getOrientation() == VERTICAL;
        int span = span();
        int cell = ((vertical ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom())) / span;
        int along = vertical ? getPaddingTop() : getPaddingLeft();
        for (int first = 0; first < getChildCount(); first += span) {
            int line = 0;
            int across = vertical ? getPaddingLeft() : getPaddingTop();
            for (int i = first; i < Math.min(getChildCount(), first + span); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (vertical) {
                    int left = span > 1 ? getPaddingLeft() + (i - first) * cell : across;
                    child.layout(left + lp.leftMargin, along + lp.topMargin, left + lp.leftMargin + w, along + lp.topMargin + h);
                    across = left + lp.leftMargin + w + lp.rightMargin;
                    line = Math.max(line, h + lp.topMargin + lp.bottomMargin);
                } else {
                    int top = span > 1 ? getPaddingTop() + (i - first) * cell : across;
                    child.layout(along + lp.leftMargin, top + lp.topMargin, along + lp.leftMargin + w, top + lp.topMargin + h);
                    across = top + lp.topMargin + h + lp.bottomMargin;
                    line = Math.max(line, w + lp.leftMargin + lp.rightMargin);
                }
            }
            along += line;
        }
        scrollTo(getScrollX(), getScrollY());
    }

    private int scrollRange() {
        return Math.max(0, contentLength - (getOrientation() == VERTICAL ? getHeight() : getWidth()));
    }

    /** Keeps the scroll within the rows. */
    @Override
    public void scrollTo(int x, int y) {
        if (getOrientation() == VERTICAL) super.scrollTo(0, Math.max(0, Math.min(y, scrollRange())));
        else super.scrollTo(Math.max(0, Math.min(x, scrollRange())), 0);
    }

    /** Scrolls to this offset along the list's direction. */
    private void scrollAlong(int offset) {
        if (getOrientation() == VERTICAL) scrollTo(0, offset);
        else scrollTo(offset, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getOrientation() == VERTICAL ? Math.max(contentLength, getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return getOrientation() == HORIZONTAL ? Math.max(contentLength, getWidth()) : super.computeHorizontalScrollRange();
    }

    /** Scrolls just enough for the child's rectangle to show inside the list's padding. */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        Rect r = new Rect(rectangle);
        r.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
        boolean vertical = getOrientation() == VERTICAL;
        int padStart = vertical ? getPaddingTop() : getPaddingLeft();
        int start = vertical ? getScrollY() : getScrollX();
        int size = (vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight()) - padStart;
        int from = (vertical ? r.top : r.left) - padStart;
        int to = (vertical ? r.bottom : r.right) - padStart;
        int target = to > start + size ? to - size : start;
        target = Math.min(target, from);
        if (target == start) return false;
        scrollAlong(target);
        return true;
    }

    /** A drag along the list scrolls it once it passes the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float at = getOrientation() == VERTICAL ? ev.getY() : ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = at;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && scrollRange() > 0
                && Math.abs(at - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // No onScrollStateChanged is sent for a drag, and lifting the finger does not fling,
            // unlike the library, which reports DRAGGING and then settles with momentum.
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float at = getOrientation() == VERTICAL ? ev.getY() : ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = at;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int by = (int) (lastTouch - at);
            scrollAlong((getOrientation() == VERTICAL ? getScrollY() : getScrollX()) + by);
            lastTouch = at;
        }
        return scrollRange() > 0 || super.onTouchEvent(ev);
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Indexes the holder list directly, so every item has a holder here, including rows
        // scrolled out of sight; the library gives null for items it has not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Makes and binds a holder for every item of the adapter, replacing the old rows. */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        if (rebuilding) {
            rebuildAgain = true;
            return;
        }
        rebuilding = true;
        do {
            rebuildAgain = false;
            for (ViewHolder holder : holders) {
                holder.position = NO_POSITION;
            }
            // Old holders are dropped without onViewRecycled, and no holder ever gets
            // onViewAttachedToWindow or onViewDetachedFromWindow, all of which the library calls.
            holders.clear();
            removeAllViews();
            int count = adapter != null ? adapter.getItemCount() : 0;
            for (int i = 0; i < count && !rebuildAgain; i++) {
                ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                holders.add(holder);
                if (holder.itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                }
                addView(holder.itemView);
            }
            state.itemCount = count;
            applyDecorations();
        } while (rebuildAgain);
        rebuilding = false;
    }

    /** Sets each row's margins to its own margins plus the decorations' offsets. */
    private void applyDecorations() {
        Rect offsets = new Rect();
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            if (!(child.getLayoutParams() instanceof MarginLayoutParams)) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (holder.baseMargins == null) {
                holder.baseMargins = new Rect(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            }
            Rect total = new Rect(holder.baseMargins);
            for (ItemDecoration decor : decorations) {
                offsets.setEmpty();
                decor.getItemOffsets(offsets, child, this, state);
                total.left += offsets.left;
                total.top += offsets.top;
                total.right += offsets.right;
                total.bottom += offsets.bottom;
            }
            // Unlike the library, which keeps decoration offsets apart from the layout params, the
            // offsets are written into the row's own margins, so reading the margins back includes
            // them; the first margins seen are kept in baseMargins so offsets are not added twice.
            lp.setMargins(total.left, total.top, total.right, total.bottom);
            child.setLayoutParams(lp);
        }
    }

    /** The first row that shows at the current scroll. */
    int getFirstChildPosition() {
        boolean vertical = getOrientation() == VERTICAL;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if ((vertical ? row.getBottom() - getScrollY() : row.getRight() - getScrollX()) > 0) return i;
        }
        return NO_POSITION;
    }

    /** The last row that shows at the current scroll. */
    int getLastChildPosition() {
        boolean vertical = getOrientation() == VERTICAL;
        int end = vertical ? getScrollY() + getHeight() : getScrollX() + getWidth();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View row = getChildAt(i);
            if ((vertical ? row.getTop() : row.getLeft()) < end) return i;
        }
        return NO_POSITION;
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // Unlike the library, which throws when this changes while observers are registered,
            // the flag can change at any time; it only decides whether bindViewHolder stores
            // getItemId.
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            holder.ownerAdapter = this;
            if (hasStableIds) {
                holder.itemId = getItemId(position);
            }
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final boolean hasObservers() {
            return !observers.isEmpty();
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    /** Told of adapter changes; every range change falls back to onChanged() unless overridden. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The library's defaults for the range callbacks do nothing; here each falls back to
            // onChanged, so the list's observer, which overrides only onChanged, rebuilds every
            // row on any range notification.
            onChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        long itemId = NO_ID;
        Adapter<?> ownerAdapter;
        Rect baseMargins;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // Every position getter returns the same bound index; the library can tell them apart
            // while updates are pending or adapters are combined.
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        @Deprecated
        public final int getPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }

        public final Adapter<?> getBindingAdapter() {
            return ownerAdapter;
        }

        /**
         * Ignored here, since nothing is recycled.
         */
        public final void setIsRecyclable(boolean recyclable) {
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + position + "}";
        }
    }

    /** Places the rows; here it only gives the list its direction. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int getLayoutOrientation() {
            return VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int getItemCount() {
            Adapter<?> a = recyclerView != null ? recyclerView.getAdapter() : null;
            return a != null ? a.getItemCount() : 0;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }
}
