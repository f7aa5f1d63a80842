// Stand-in for XRecyclerView (not served): a RecyclerView that shows added header views and a foot view around its adapter's rows; no pull-to-refresh gesture.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER = 300000;

    private final List<View> headerViews = new ArrayList<>();
    private View footView;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view is shown above the adapter's rows. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootView(View view) {
        footView = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** There is no pull-to-refresh gesture to switch. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private static View detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Puts the header views first and the foot view last around the inner adapter's rows. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner positions shift only by the number of added header views; this stub
                    // never adds the library's refresh header row, so turning pull-to-refresh on
                    // or off moves no row.
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isInner(int position) {
            int p = position - headerViews.size();
            return p >= 0 && p < inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + (footView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            if (isInner(position)) {
                return inner.getItemViewType(position - headerViews.size());
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detach(footView));
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new FixedHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}
