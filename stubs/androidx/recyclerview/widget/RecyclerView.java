// Stand-in for AndroidX RecyclerView: a vertically scrolling list that creates and binds a holder for every item, in rows of its layout manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private boolean layoutChanged;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) adapter.recyclerView = this;
        bindAll();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null manager throws NullPointerException here, whereas AndroidX accepts null.
        layoutManager.recyclerView = this;
        arrange();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        arrange();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void removeItemDecorationAt(int index) {
        decorations.remove(index);
        arrange();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Item views here always keep the list's size; nothing to do. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public int getChildAdapterPosition(View itemView) {
        for (ViewHolder h : holders) if (h.itemView == itemView) return h.position;
        return -1;
    }

    /** Creates holders for new items or changed view types, binds every item and lays the rows out again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void bindAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = i < holders.size() ? holders.get(i) : null;
            if (h == null || h.viewType != type) {
                h = adapter.onCreateViewHolder(this, type);
                h.viewType = type;
                h.cell = new FrameLayout(getContext());
                h.cell.addView(h.itemView);
                if (i < holders.size()) holders.set(i, h);
                else holders.add(h);
            }
            h.position = i;
            ((Adapter) adapter).onBindViewHolder(h, i);
        }
        while (holders.size() > count) holders.remove(holders.size() - 1);
        arrange();
    }

    private void arrange() {
        content.removeAllViews();
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        Rect offsets = new Rect();
        State state = new State();
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder h = holders.get(i);
            if (h.cell.getParent() != null) ((ViewGroup) h.cell.getParent()).removeView(h.cell);
            offsets.setEmpty();
            // All decorations write into one Rect that is cleared only once per item, so each
            // decoration sees the offsets of those before it; AndroidX clears the Rect before each
            // decoration and adds their offsets up.
            for (ItemDecoration d : decorations) d.getItemOffsets(offsets, h.itemView, this, state);
            h.cell.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
            if (span == 1) {
                content.addView(h.cell, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(h.cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        layoutChanged = true;
        requestLayout();
    }

    /** Index of the last item whose view shows at least in part, or -1. */
    int lastVisiblePosition() {
        int last = -1;
        for (int i = 0; i < holders.size(); i++) {
            View cell = holders.get(i).cell;
            int top = cell.getTop();
            if (cell.getParent() != content) top += ((View) cell.getParent()).getTop();
            if (cell.getHeight() > 0 && top + cell.getHeight() > getScrollY() && top < getScrollY() + getHeight()) last = i;
        }
        return last;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutChanged) {
            layoutChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.bindAll();
        }

        /**
         * Every item is rebound with no animation; AndroidX binds only the inserted item and
         * animates the change.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;
        FrameLayout cell;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
    }
}
