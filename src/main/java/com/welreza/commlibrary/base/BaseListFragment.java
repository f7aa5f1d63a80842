/*
 * Shows a paged list in a RecyclerView inside a Mosby load-content-error fragment, with
 * swipe-to-refresh and load-more. loadData and onRefresh start page 1 through the presenter's
 * refresh, and load-more calls its loadMore. Results come back through setData, addData,
 * showContent, showLoadMoreEnd, showError and showLoadMoreFailure. The presenter must be a
 * ListContract.ListPresenter, and Mosby's content view must be a SwipeRefreshLayout, or the casts
 * throw. Subclasses supply the adapter, and can override the layout manager and the item
 * decoration.
 */
package com.welreza.commlibrary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welreza.commlibrary.R;
import com.welreza.commlibrary.view.recylerview.ListItemDecoration;

import java.util.List;

public abstract class BaseListFragment extends com.hannesdorfmann.mosby3.mvp.lce.MvpLceFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ListContract.ListView {

    /**
     * Stays null until initList runs. Every method that reaches the adapter depends on that order.
     */
    protected BaseDataBindingAdapter adapter;
    protected RecyclerView recyclerView;

    @Override
    public void setData(Object data) {
        // Reached for page 1, so the whole list is replaced rather than appended to.
        replaceData((List) data);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout params from XML are not applied.
        View root = inflater.inflate(R.layout.fragment_common_list, null);
        recyclerView = root.findViewById(R.id.recyclerView);
        return root;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList() must run before loadData(false), so the adapter exists when the first page
        // arrives.
        initList();
        loadData(false);
    }


    /**
     * Wires refresh, layout, decoration, load-more, the empty view and the adapter. The adapter is
     * set on the RecyclerView last, after it is fully configured.
     */
    protected void initList() {
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        recyclerView.setLayoutManager(createLayoutManager());

        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        adapter = createAdapter();
        // Passing the RecyclerView lets the adapter trigger onLoadMoreRequested as the list
        // scrolls near its end.
        adapter.setOnLoadMoreListener(this, recyclerView);

        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params while the adapter owns its placement.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new EmptyClickListener(BaseListFragment.this));
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
    }


    protected abstract BaseDataBindingAdapter createAdapter();


    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    /**
     * initList still null-checks the result, so an override that returns null adds no decoration.
     */
    @NonNull
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListItemDecoration(getActivity());
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Every failure shows the same text, whatever the exception or refresh mode.
        return getString(R.string.tip_error);
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }


    @Override
    public void onLoadMoreRequested() {
        ((ListContract.ListPresenter) presenter).loadMore(getActivity());
    }


    @Override
    public void addData(List data) {
        adapter.addData(data);
    }


    @Override
    public void showLoadMoreEnd(boolean isFilled) {
        adapter.loadMoreEnd(isFilled);
    }


    @Override
    public void showContent() {
        // Also stops the refresh spinner and marks load-more complete, so a refresh and a next
        // page both finish through this one call.
        super.showContent();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
        adapter.loadMoreComplete();
    }


    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Only the spinner is reset here; load-more failures go through showLoadMoreFailure
        // instead.
        super.showError(e, pullToRefresh);
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }


    @Override
    public void showLoadMoreFailure(Throwable e) {
        adapter.loadMoreFail();
    }


    public void replaceData(List data) {
        adapter.setNewData(data);
    }


    /**
     * Always restarts from page 1; pullToRefresh only picks which loading indicator Mosby shows.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((ListContract.ListPresenter) presenter).refresh(getActivity(), pullToRefresh);
    }
}
