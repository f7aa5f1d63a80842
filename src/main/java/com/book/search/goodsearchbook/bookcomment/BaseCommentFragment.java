/*
 * Base for the comment list tabs: it reads the book and chapter from its arguments and asks the
 * subclass for a comment type through initType. It then loads paged comments into a
 * BookCommentAdapter, with pull-to-refresh and load-more. fetchComments sends the book id, current
 * page, type and chapter index. CommentsCallback then updates currentPage, the adapter and the
 * empty view from the reply. Refresh, restored arguments and load-more all go through
 * fetchComments; they differ only in whether currentPage is first reset to 0 or raised by one.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

public abstract class BaseCommentFragment extends Fragment
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected SwipeRefreshLayout refreshLayout;
    protected BookCommentAdapter adapter;
    protected boolean visible;
    protected boolean created;
    protected RecyclerView recyclerView;
    /**
     * Holds the latest comments request so onDestroy can cancel it; each fetchComments replaces
     * it.
     */
    protected retrofit2.Call<NetAllCommentsBean> commentsCall;
    View emptyView;
    TextView emptyTipView;
    /**
     * Page sent with each request. CommentsCallback overwrites it with the page the server
     * reports, and lowers it by one on failure.
     */
    int currentPage = 0;
    private String bookId = "";
    private int chapterIndex = 0;
    private String chapterTitle = "";
    private String bookName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set and must hold "bookid", "chaptertitle", "currentchapterindex" and
        // "bookname"; a missing int key reads as 0.
        View view = inflater.inflate(R.layout.dialog_shits_fragment_layout, container, false);
        Bundle bundle = getArguments();
        bookId = bundle.getString("bookid");
        chapterTitle = bundle.getString("chaptertitle");
        chapterIndex = bundle.getInt("currentchapterindex");
        bookName = bundle.getString("bookname");
        // Runs before the first fetch below so the request carries the subclass's type.
        initType();
        recyclerView = view.findViewById(R.id.dialog_shits_fragment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshLayout = view.findViewById(R.id.dialog_shits_fragment_swiprefresh);
        emptyView = view.findViewById(R.id.dialog_shits_none_comment_view);
        emptyTipView = view.findViewById(R.id.dialog_shits_none_comment_tip);
        adapter = new BookCommentAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        initRefreshLayout(refreshLayout);
        // Each creation of the view starts a load of currentPage, which is 0 on the first
        // creation.
        fetchComments();
        return view;
    }

    public abstract void initType();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        loadDataIfVisible();
    }

    /**
     * canLoad here always returns false, so this returns false and loads nothing unless a subclass
     * overrides canLoad.
     */
    public boolean loadDataIfVisible() {
        return canLoad(false);
    }

    public boolean canLoad(boolean isRetry) {
        return false;
    }

    protected void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
            // Places the spinner between offsets 80 and 200 from the top, starting lower than the
            // replay screen's 50.
            this.refreshLayout.setProgressViewOffset(true, 80, 200);
            this.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
            this.refreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light);
            this.refreshLayout.setEnabled(true);
            this.refreshLayout.setProgressBackgroundColor(R.color.color_white);
            // A pull calls refresh, which restarts at page 0.
            this.refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        }
    }

    public void refresh() {
        currentPage = 0;
        fetchComments();
    }

    /**
     * 0 asks for book reviews and 1 for chapter remarks, as set by the two subclasses; it is sent
     * as "type".
     */
    protected int type = 0;

    /**
     * Builds a JSON body and sends it asynchronously. CommentsCallback handles the reply and needs
     * refreshLayout, adapter and the empty views already set.
     */
    public void fetchComments() {
        HashMap<String, String> param = new HashMap<>();
        param.put("bookid", bookId);
        param.put("page", currentPage + "");
        param.put("type", type + "");
        param.put("currentchapterindex", chapterIndex + "");
        okhttp3.RequestBody requestBody = BookEntityConverter.toJsonRequestBody(param);
        commentsCall = RetrofitClient.getApiService(getContext()).getAllComments(requestBody);
        commentsCall.enqueue(new CommentsCallback(this));
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so after page 1 loads the next call asks for page 2.
        currentPage++;
        fetchComments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest request can be canceled, since earlier ones are no longer held.
        if (commentsCall != null && !commentsCall.isCanceled()) {
            commentsCall.cancel();
        }
    }

    private void resetPage() {
        currentPage = 0;
        fetchComments();
    }

    /**
     * Re-reads the same four keys and reloads from page 0; type is kept, since initType is not run
     * again.
     */
    public void restoreArguments(Bundle bundle) {
        bookId = bundle.getString("bookid");
        chapterTitle = bundle.getString("chaptertitle");
        chapterIndex = bundle.getInt("currentchapterindex");
        bookName = bundle.getString("bookname");
        resetPage();
    }
}
