/*
 * Lets the user rate and comment on the book named by the "bookid" intent extra, and sends both to
 * the server. onCreate attaches a rating listener and a text watcher, and each of them receives
 * this activity. submitComment reads the commentText and rating fields, rejects an empty comment
 * or book id with a toast, and enqueues the request with CommentSubmitCallback. The call is stored
 * so onDestroy can cancel it if it is still pending.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.JsonObject;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * <p>书评：提交对图书的评论和评分</p>
 */

public class ActivityBookComment extends BaseActivity {
    @BindView(R.id.book_comment_ratingbar)
    MaterialRatingBar bookCommentRatingbar;
    @BindView(R.id.book_comment_tip_tv)
    TextView bookCommentTipTv;
    @BindView(R.id.book_comment_words_tip_tv)
    TextView bookCommentWordsTipTv;
    @BindView(R.id.book_comment_btn_submit)
    Button bookCommentBtnSubmit;
    @BindView(R.id.book_comment_edt)
    EditText bookCommentEdt;
    /**
     * onCreate replaces this with the extra, which is null if the intent lacks it;
     * TextUtils.isEmpty in submitComment treats null and empty the same way.
     */
    String bookId = "";//图书id
    String commentText = "";//评论
    float rating = 0.0f;//打分
    int editStart = 0;
    int editEnd = 0;
    retrofit2.Call<JsonObject> request;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_comment);
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("bookid");
        bookCommentRatingbar.setOnRatingChangeListener(new RatingChangeListener(this));
        bookCommentEdt.addTextChangedListener(new  CommentTextWatcher(this));
    }

    @OnClick(R.id.activity_book_comment_back_imv)
    public void onBackFinish() {
        finish();
    }

    @OnClick(R.id.book_comment_btn_submit)
    public void submitComment(){
        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.showStyledToast(getBaseContext(), "评论不能为空");
            return;
        }
        if (TextUtils.isEmpty(bookId)) {
            ToastUtils.showStyledToast(getBaseContext(), "bookid不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("bookid", bookId);
        params.put("comment", commentText);
        // The float is sent as text: a rating of 3.5f becomes "3.5", and the untouched default
        // becomes "0.0".
        params.put("ratingstarnum", rating + "");
        okhttp3.RequestBody body = BookEntityConverter.toJsonRequestBody(params);
        request = RetrofitClient.getApiService(getBaseContext()).addBookComment(body);
        request.enqueue(new CommentSubmitCallback(this));
    }

    public void updateWordCount(int count){
        // A count above 300 leaves the label unchanged; for example, 301 keeps the previous text,
        // such as "300/300".
        if (count <= 300)
            bookCommentWordsTipTv.setText(count+"/300");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the stored call so its callback, which holds this activity, is not left waiting
        // after the screen is gone.
        if (request != null  && !request.isCanceled()) {
            request.cancel();
        }
    }
}
