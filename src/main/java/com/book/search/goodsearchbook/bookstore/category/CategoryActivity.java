/*
 * Shows book categories grouped under their parent, fetched from the API. loadCategories enqueues
 * a request whose CategoryCallback passes the result list to groupCategories, which builds a
 * parent-id map and hands it to CategoryAdapter. Pull-to-refresh repeats the same request, and
 * onDestroy cancels the pending call, whose failure CategoryCallback then ignores.
 */
package com.book.search.goodsearchbook.bookstore.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetCategory;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.welreza.commlibrary.base.TitleActivity;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds only the most recent request; each loadCategories replaces it, so onDestroy cancels
     * just that one.
     */
    Call<NetCategory> categoryCall;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.category_recyclerview)
    RecyclerView categoryRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CategoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        // The spinner is turned on by hand for the first load; CategoryCallback turns it off on
        // both success and error.
        swipeRefreshLayout.setRefreshing(true);
        loadCategories();
    }

    public void loadCategories() {
        categoryCall = RetrofitClient.getApiService(this).getCategory();
        categoryCall.enqueue(new CategoryCallback(this));
    }

    // Groups sub-categories by parent id; top-level entries (pid 0) are skipped.
    final void groupCategories(List<NetCategory.ResultBean> categories) {
        // Example: entries (id 5, pid 1), (id 6, pid 1), (id 7, pid 2), (id 1, pid 0) give {1: [5,
        // 6], 2: [7]}; input with only pid 0 entries gives an empty map, which the adapter
        // ignores, keeping its old rows.
        HashMap<Integer, List<NetCategory.ResultBean>> groupedCategories = new HashMap<>();

        for (NetCategory.ResultBean category : categories) {
            int pid = category.getPid();

            if (pid == 0) {
                continue;
            }

            if (groupedCategories.containsKey(pid)) {
                List<NetCategory.ResultBean> subCategories = groupedCategories.get(pid);
                subCategories.add(category);
            } else {
                List<NetCategory.ResultBean> subCategories = new ArrayList<>();
                subCategories.add(category);
                groupedCategories.put(pid, subCategories);
            }
        }

        adapter.setCategories(groupedCategories);
    }

    @Override
    protected String getTitleText() {
        return "分类";
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter needs the activity as context to inflate rows and open category screens.
        adapter = new CategoryAdapter(this);
        categoryRecyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit report a failure, which CategoryCallback skips because the
        // call is cancelled.
        if (categoryCall != null && !categoryCall.isCanceled()) {
            categoryCall.cancel();
        }
    }
}
