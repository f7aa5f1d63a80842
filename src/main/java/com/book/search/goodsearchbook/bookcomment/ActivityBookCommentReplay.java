/*
 * Shows one book comment as a list header and pages in its child replies beneath it, with a field
 * for posting a reply. onCreate parses the comment from the "commentjson" intent extra, fills the
 * header from it, then starts the first replies request. Every later request reuses the same
 * comment's book id and sends its id as "pid". The comment field is shared state: when it is null,
 * the header stays unfilled, no replies are requested and submitComment refuses to send. Replies
 * results go to ReplayCallback and like results to LikeCountCallback.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityBookCommentReplay extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.activity_book_comment_replay_back_imv)
    ImageView activityBookCommentReplayBackImv;
    @BindView(R.id.activity_book_comment_replay_title)
    TextView activityBookCommentReplayTitle;
    @BindView(R.id.activity_book_comment_all_appbar)
    AppBarLayout activityBookCommentAllAppbar;
    @BindView(R.id.book_comment_replay_recyclerview)
    RecyclerView bookCommentReplayRecyclerview;
    @BindView(R.id.book_comment_replay_swiprefresh)
    SwipeRefreshLayout bookCommentReplaySwiprefresh;
    @BindView(R.id.book_comment_edt_replay)
    EditText bookCommentEdtReplay;
    @BindView(R.id.book_comment_btn_replay)
    Button bookCommentBtnReplay;
    @BindView(R.id.book_comment_replay_tipwords)
    TextView bookCommentReplayTipwords;
    /**
     * Parsed once in onCreate; stays null when the extra is missing, empty or not valid JSON for
     * the bean.
     */
    NetBookCommentBean comment;
    private View headerView;
    BookCommentAllAdapter adapter;
    /**
     * Zero-based replies page sent by loadComments; only onLoadMoreRequested changes it, raising
     * it by one before each request.
     */
    int page = 0;
    /**
     * Reply text that submitComment sends; because it starts empty, a submit before it is set is
     * refused with a toast.
     */
    String content = "";
    int editStart = 0;
    int editEnd = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_replay);
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra("commentjson");
        // Inflated before bindHeader runs, since that method looks up all its views inside this
        // header, and before addHeaderView below.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_comment_replay_header, null);
        // A parse failure is swallowed so the screen still opens, only with no comment.
        if (!TextUtils.isEmpty(json)) {
            try {
                comment = new Gson().fromJson(json, NetBookCommentBean.class);
            } catch (Exception e) {
                comment = null;
            }
        }
        bindHeader();
        bookCommentReplayRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BookCommentAllAdapter(this);
        bookCommentReplayRecyclerview.setAdapter(adapter);
        // The header becomes the list's first row, above every reply the adapter holds.
        adapter.addHeaderView(headerView);
        adapter.setOnLoadMoreListener(this, bookCommentReplayRecyclerview);
        bookCommentReplaySwiprefresh.setProgressViewOffset(true, 50, 200);
        bookCommentReplaySwiprefresh.setSize(SwipeRefreshLayout.DEFAULT);
        bookCommentReplaySwiprefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // The spinner shows at once while the first replies page is requested below.
        bookCommentReplaySwiprefresh.setRefreshing(true);
        bookCommentReplaySwiprefresh.setProgressBackgroundColor(R.color.color_white);
        bookCommentReplaySwiprefresh.setOnRefreshListener(new ReplayRefreshListener(this));
        // Without a comment there is no book id or parent id to ask for, so no request is made.
        if (null != comment)
            loadComments();
        bookCommentEdtReplay.addTextChangedListener(new ReplayTextWatcher(this));
    }

    /**
     * Copies the parsed comment into the header views; with no comment every view keeps its layout
     * defaults.
     */
    private void bindHeader() {
        RoundedImageView commentHeader = headerView.findViewById(R.id.item_book_comment_header_view);
        TextView userName = headerView.findViewById(R.id.item_book_comment_username);
        TextView commentTime = headerView.findViewById(R.id.item_book_comment_time);
        MaterialRatingBar ratingBar = headerView.findViewById(R.id.item_book_comment_ratingbar);
        TextView content = headerView.findViewById(R.id.item_book_comment_content);
        TextView from = headerView.findViewById(R.id.item_book_comment_from);

        TextView visits = headerView.findViewById(R.id.item_book_comment_visit);
        ImageView btnLike = headerView.findViewById(R.id.item_book_comment_btn_zan);
        TextView likeNum = headerView.findViewById(R.id.item_book_comment_zannums);
        ImageView btnreplay = headerView.findViewById(R.id.item_book_comment_btn_replay);
        TextView replays = headerView.findViewById(R.id.book_comment_replay_header_nums);
        if (comment != null) {
            com.bumptech.glide.Glide.with(this).load(comment.getUser().getHeadimg()).centerCrop().into(commentHeader);
            userName.setText(comment.getUser().getUsername());
            btnLike.setOnClickListener(new ReplayClickListener(this));
            content.setText(comment.getComment());
            // Type 0 gives the book review label and type 1 the chapter remark label; any other
            // type leaves the layout's text.
            if (comment.getType() == 0) from.setText("来自:书评");
            else if (comment.getType() == 1) from.setText("来自:章节吐槽");
            // A zero or negative star count hides the bar, so unrated comments take no space; a
            // count of 4 shows four stars.
            if (comment.getRatingstartnum() > 0) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(comment.getRatingstartnum());
            } else ratingBar.setVisibility(View.GONE);
            // The time is in seconds, the unit formatSecondsString takes.
            commentTime.setText(TimeFormatUtils.formatSecondsString(comment.getTime() + ""));
            visits.setText("被浏览" + comment.getVisitnum() + "次");
            replays.setText(comment.getCommentnum() + "条回复");
            likeNum.setText(comment.getZannum() + "");
            // Gives the like button the count view and its text so a like can update the number
            // shown.
            btnLike.setOnClickListener(new LikeClickListener(this, btnLike, likeNum));
            // The hint names who is being answered: "回复:" followed by the author's user name.
            bookCommentEdtReplay.setHint("回复:" + comment.getUser().getUsername());
        }
    }

    /**
     * Sends only the comment id. The result goes to LikeCountCallback along with the count view
     * it should update and the like count before this like.
     */
    final void likeComment(String id, TextView likeCountView, int likeCount) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("commentid", id);
        okhttp3.RequestBody requestBody = BookEntityConverter.toJsonRequestBody(map);
        RetrofitClient.getApiService(getBaseContext()).addCommentLike(requestBody)
                .enqueue(new LikeCountCallback(this, likeCountView, likeCount));
    }

    /**
     * Only the latest replies request is kept, so onDestroy can cancel that one; earlier ones are
     * overwritten here.
     */
    retrofit2.Call<NetAllCommentsBean> commentsCall;

    /**
     * Builds a JSON body from the book id, the current page and the parent comment id, then runs
     * the request asynchronously.
     */
    final void loadComments() {
        if (comment != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("bookid", comment.getBookid());
            map.put("page", page + "");
            map.put("pid", comment.getId() + "");
            okhttp3.RequestBody requestBody = BookEntityConverter.toJsonRequestBody(map);
            commentsCall = RetrofitClient.getApiService(this).getCommentChildren(requestBody);

            commentsCall.enqueue(new ReplayCallback(this));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page rises before the request, so after the first load of page 0 the first load-more
        // asks for page 1.
        page++;
        loadComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the replies request still pending; a finished or already canceled one is
        // left alone.
        if (commentsCall != null && !commentsCall.isCanceled()) {
            commentsCall.cancel();
        }
    }

    /**
     * Checks run in order: empty text, then missing book id, then login. A logged-out user with
     * empty text gets the toast rather than the login screen.
     */
    @OnClick(R.id.book_comment_btn_replay)
    public void submitComment() {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showStyledToast(getBaseContext(), "评论不能为空");
            return;
        }
        if (comment == null || TextUtils.isEmpty(comment.getBookid())) {
            ToastUtils.showStyledToast(getBaseContext(), "bookid不能为空");
            return;
        }
        if (!AppPreferences.getInstance(this).isLoggedIn()) {
            // When not logged in, opens the login screen and sends nothing; the user must submit
            // again afterwards.
            ActivityNavigator.openActivityClass(this, ActivityLogin.class);
            return;
        }
        // The reply goes to the same book, with the shown comment's id as "pid" to link it as a
        // child.
        HashMap<String, String> map = new HashMap<>();
        map.put("bookid", comment.getBookid());
        map.put("comment", content);
        map.put("pid", comment.getId() + "");
        okhttp3.RequestBody requestBody = BookEntityConverter.toJsonRequestBody(map);
        submitCall = RetrofitClient.getApiService(getBaseContext()).replyComment(requestBody);
        submitCall.enqueue(new ReplySubmitCallback(this));
    }

    retrofit2.Call<JsonObject> submitCall;

    @OnClick(R.id.activity_book_comment_replay_back_imv)
    public void onFinishActivity() {
        finish();
    }

    /**
     * Counts above 300 leave the label unchanged, so a 301st character keeps the last text shown,
     * such as "300/300".
     */
    public void showWordCount(int count) {
        if (count <= 300) {
            bookCommentReplayTipwords.setText(count + "/300");
        }
    }
}
