/*
 * Lists all the comments on the book given by the "bookid" extra, under a header that shows the
 * book's name, author, comment count and cover. onCreate builds the adapter and the header, styles
 * the swipe-to-refresh spinner and starts it, then requests page 0, or shows a toast if there is
 * no id. loadComments posts the book id and the current page number, and AllCommentsCallback
 * receives the result. onLoadMoreRequested moves page forward before each further request, and
 * bindHeader fills in the header views. The latest call is kept so onDestroy can cancel it, and
 * StatService is told of each resume and pause.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

/**
 * <p>展示图书的所有评论<p/>
 */

public class ActivityBookCommentAll extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.activity_book_comment_all_back_imv)
    ImageView activityBookCommentAllBackImv;
    @BindView(R.id.activity_book_comment_all_title)
    TextView activityBookCommentAllTitle;
    @BindView(R.id.activity_book_comment_all_appbar)
    AppBarLayout activityBookCommentAllAppbar;
    @BindView(R.id.book_comment_all_recyclerview)
    RecyclerView bookCommentAllRecyclerview;
    @BindView(R.id.book_comment_all_swiprefresh)
    SwipeRefreshLayout bookCommentAllSwiprefresh;

    /**
     * Holds only the most recent call, because each loadComments overwrites it; onDestroy can
     * therefore cancel only that one.
     */
    retrofit2.Call<NetAllCommentsBean> request;
    BookCommentAllAdapter adapter;
    private String bookId = "";
    /**
     * Zero-based page number sent with each request; onLoadMoreRequested raises it before loading,
     * so the second page requested is 1.
     */
    int page = 0;
    /**
     * Inflated with a null parent and added as the adapter's header; bindHeader looks up its child
     * views by id on each call.
     */
    private View headerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_all);
        ButterKnife.bind(this);
        adapter = new BookCommentAllAdapter(this);
        headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_book_comment_all_header,null);
        adapter.addHeaderView(headerView);
        bookCommentAllRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL,false));
        bookCommentAllRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,bookCommentAllRecyclerview);
        bookId = getIntent().getStringExtra("bookid");
        bookCommentAllSwiprefresh.setProgressViewOffset(true,50,200);
        bookCommentAllSwiprefresh.setSize(SwipeRefreshLayout.DEFAULT);
        bookCommentAllSwiprefresh
                .setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
        // The spinner is shown before the first request is made, so it runs during the initial
        // load.
        bookCommentAllSwiprefresh.setRefreshing(true);
        bookCommentAllSwiprefresh.setProgressBackgroundColor(R.color.color_white);
        bookCommentAllSwiprefresh
                .setOnRefreshListener(new AllCommentsRefreshListener(this));
        // A missing extra gives null, and TextUtils.isEmpty covers both null and empty, so no
        // request is made without an id.
        if (!TextUtils.isEmpty(bookId))
            loadComments();
        else
            ToastUtils.showStyledToast(this, "初始化数据失败");
    }

    final void loadComments(){
        HashMap<String, String> params = new HashMap<>();
        params.put("bookid", bookId);
        params.put("page",page+"");
        okhttp3.RequestBody body = BookEntityConverter.toJsonRequestBody(params);
        request = RetrofitClient.getApiService(this).getAllComments(body);
        request.enqueue(new AllCommentsCallback(this));
    }

    final void bindHeader(NetAllCommentsBean.ResultBean.BookinfoBean bookinfoBean){
        TextView bookName = headerView.findViewById(R.id.book_comment_header_bookname);
        TextView author = headerView.findViewById(R.id.book_comment_header_author);
        TextView nums = headerView.findViewById(R.id.book_comment_header_nums);
        ImageView thumb = headerView.findViewById(R.id.book_comment_header_thumb);
        bookName.setText(bookinfoBean.getName());
        author.setText(bookinfoBean.getAuthor());
        // The count is shown with the 条 suffix; for example, 12 becomes "12条".
        nums.setText(bookinfoBean.getCommentnums() + "条");
        com.bumptech.glide.Glide.with(this).load(bookinfoBean.getCover())
                .placeholder(R.drawable.moren)
                .centerCrop()
                .into(thumb);
    }


    @Override
    public void onLoadMoreRequested() {
        // Advance first so that loadComments sends the next page; after page 0, the first
        // load-more sends page 1.
        page++;
        loadComments();
    }

    @OnClick(R.id.activity_book_comment_all_back_imv)
    public void onFinishActivity(){finish();}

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
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the pending call so its callback, which holds this activity, does not outlive the
        // screen.
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }
}
