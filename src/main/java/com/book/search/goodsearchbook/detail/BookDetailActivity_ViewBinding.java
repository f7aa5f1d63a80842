/*
 * Binds BookDetailActivity's layout. The constructor looks up each view by id, casts it, writes it
 * into the activity's field, and attaches a click listener to the views that carry a click method;
 * each listener gets this binding and the activity. The clickable views are also kept in this
 * binding's own fields, because unbind needs them to detach the listeners after the activity's
 * fields are nulled. The constructor must run once, on the UI thread, after the layout is inflated
 * into source. unbind must run once afterwards, and a second call throws.
 */
package com.book.search.goodsearchbook.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

import me.gujun.android.taggroup.TagGroup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Wires BookDetailActivity's views and its click handlers. The fields are written directly, so
 * they cannot be private in the target.
 */
public class BookDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeat unbind is detected.
     */
    private BookDetailActivity target;

    /**
     * Views holding a listener, kept apart from the activity's fields so unbind can still reach
     * them. Three of them have no field in the activity at all.
     */
    private View briefView;
    private View chapterView;
    private View closeView;
    private View readView;
    private View addBookshelfView;
    private View downloadView;
    private View commentView;
    private View allCommentView;

    /**
     * source is the root the ids are looked up in. Every lookup is required, so a layout missing
     * any of these ids, or holding one of the wrong class, fails here rather than later.
     */
    @UiThread
    public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
        this.target = target;

        // One local, reused for every view that gets both a field and a listener.
        View view;
        // The quoted description only feeds the exception message raised when the id is absent or
        // the view has the wrong class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitleToobar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToobar'", TextView.class);
        target.bgBookcover = Utils.findRequiredViewAsType(source, R.id.bg_bookcover, "field 'bgBookcover'", ImageView.class);
        // Bound as a plain View, so no cast and no type check is made.
        target.activityDetailThumbAplha = Utils.findRequiredView(source, R.id.activity_detail_thumb_aplha, "field 'activityDetailThumbAplha'");
        target.shadwoTop = Utils.findRequiredViewAsType(source, R.id.shadow_top, "field 'shadwoTop'", ImageView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", ImageView.class);
        target.tvBookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tvBookname'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // tagGroup and the rating bar come from widget libraries; the cast checks them against
        // their classes just as it does platform views.
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
        // The brief is both a field and the click that expands or collapses it.
        view = Utils.findRequiredView(source, R.id.tv_brief, "field 'tvBiref' and method 'onClick'");
        // castView checks the found view against ExpandableTextView, so the layout must use that
        // class for tv_brief.
        target.tvBiref = Utils.castView(view, R.id.tv_brief, "field 'tvBiref'", ExpandableTextView.class);
        briefView = view;
        // The listener holds both this binding and the activity, so it keeps the activity
        // reachable until unbind clears it.
        view.setOnClickListener(new BookDetailClickListener(this, target));
        target.tvChapterLast = Utils.findRequiredViewAsType(source, R.id.tv_chapter_last, "field 'tvChapterLast'", TextView.class);
        target.tvChapterSize = Utils.findRequiredViewAsType(source, R.id.tv_chapterSize, "field 'tvChapterSize'", TextView.class);
        target.bookChapterUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_chapter_updatetime, "field 'bookChapterUpdatetime'", TextView.class);
        target.tvWordsLayout = Utils.findRequiredViewAsType(source, R.id.tv_words_layout, "field 'tvWordsLayout'", LinearLayout.class);
        target.layoutRatingBar = Utils.findRequiredViewAsType(source, R.id.layout_ratingBar, "field 'layoutRatingBar'", RelativeLayout.class);
        target.itemBookDetailsRatingbar = Utils.findRequiredViewAsType(source, R.id.item_book_details_ratingbar, "field 'itemBookDetailsRatingbar'", MaterialRatingBar.class);
        target.itemBookDetailsPingfenTv = Utils.findRequiredViewAsType(source, R.id.item_book_details_pingfen_tv, "field 'itemBookDetailsPingfenTv'", TextView.class);
        target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layout_chapter, "field 'layoutChapter'", RelativeLayout.class);
        target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
        // Only the RecyclerView objects are bound here; no adapter or layout manager is set in
        // this class.
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
        // Each clickable view is looked up once, cast into its field, stored for unbind, then
        // given its listener. In this order a failed cast throws before any listener is attached
        // to that view.
        view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onStartRead'");
        target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
        readView = view;
        view.setOnClickListener(new StartReadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_add_bookshelf, "field 'btnAddBookshelf' and method 'onAddToBookShelf'");
        target.btnAddBookshelf = Utils.castView(view, R.id.btn_add_bookshelf, "field 'btnAddBookshelf'", Button.class);
        addBookshelfView = view;
        view.setOnClickListener(new AddToBookShelfClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_downlaod, "field 'btnDownload' and method 'onStarDownLoad'");
        target.btnDownload = Utils.castView(view, R.id.btn_downlaod, "field 'btnDownload'", Button.class);
        downloadView = view;
        view.setOnClickListener(new StarDownloadClickListener(this, target));
        target.bookCommentNumsTv = Utils.findRequiredViewAsType(source, R.id.book_comment_nums_tv, "field 'bookCommentNumsTv'", TextView.class);
        target.bookDetailsBooksreadnumTv = Utils.findRequiredViewAsType(source, R.id.book_details_booksreadnum_tv, "field 'bookDetailsBooksreadnumTv'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", RelativeLayout.class);
        target.loadingtip = Utils.findRequiredViewAsType(source, R.id.tip_loading, "field 'loadingtip'", TextView.class);
        target.bookDetailsBottomMoreInfoSourceTitle = Utils.findRequiredViewAsType(source, R.id.book_details_bottom_more_info_source_title, "field 'bookDetailsBottomMoreInfoSourceTitle'", TextView.class);
        target.bookDetailsBottomMoreInfoMianze = Utils.findRequiredViewAsType(source, R.id.book_details_bottom_more_info_mianze, "field 'bookDetailsBottomMoreInfoMianze'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        target.bookDetailsNoneCommentView = Utils.findRequiredViewAsType(source, R.id.book_details_none_comment_view, "field 'bookDetailsNoneCommentView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.book_details_all_comment, "field 'bookDetailsAllComment' and method 'allComment'");
        target.bookDetailsAllComment = Utils.castView(view, R.id.book_details_all_comment, "field 'bookDetailsAllComment'", Button.class);
        allCommentView = view;
        view.setOnClickListener(new AllCommentClickListener(this, target));
        // These views are bound only for their click methods, with no field.
        view = Utils.findRequiredView(source, R.id.time_count_down, "method 'chapterClick'");
        chapterView = view;
        view.setOnClickListener(new ChapterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_close_ad, "method 'finishClick'");
        closeView = view;
        view.setOnClickListener(new FinishClickListener(this, target));
        // The click on other_layout goes to onClickComment, which is separate from the allComment
        // button bound above.
        view = Utils.findRequiredView(source, R.id.other_layout, "method 'onClickComment'");
        commentView = view;
        view.setOnClickListener(new CommentClickListener(this, target));
    }

    /**
     * Clears the activity's fields, then detaches and drops each stored listener view. The target
     * is read into a local and nulled first, so the work below runs at most once.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch any bound field; each one reads as null.
        target.toolbar = null;
        target.tvTitleToobar = null;
        target.bgBookcover = null;
        target.activityDetailThumbAplha = null;
        target.shadwoTop = null;
        target.tvSource = null;
        target.tvAuthor = null;
        target.ivBookcover = null;
        target.tvBookname = null;
        target.tvStatus = null;
        target.coordinatorLayout = null;
        target.tagGroup = null;
        target.tvBiref = null;
        target.tvChapterLast = null;
        target.tvChapterSize = null;
        target.bookChapterUpdatetime = null;
        target.tvWordsLayout = null;
        target.layoutRatingBar = null;
        target.itemBookDetailsRatingbar = null;
        target.itemBookDetailsPingfenTv = null;
        target.tvWords = null;
        target.tvCategory = null;
        target.layoutChapter = null;
        target.recyclerviewComment = null;
        target.recyclerViewRecommend = null;
        target.btnRead = null;
        target.btnAddBookshelf = null;
        target.btnDownload = null;
        target.bookCommentNumsTv = null;
        target.bookDetailsBooksreadnumTv = null;
        target.loadingView = null;
        target.loadingtip = null;
        target.bookDetailsBottomMoreInfoSourceTitle = null;
        target.bookDetailsBottomMoreInfoMianze = null;
        target.scrollView = null;
        target.bookDetailsNoneCommentView = null;
        target.bookDetailsAllComment = null;

        // The listeners are detached so the views stop holding the activity once unbound.
        briefView.setOnClickListener(null);
        briefView = null;
        readView.setOnClickListener(null);
        readView = null;
        addBookshelfView.setOnClickListener(null);
        addBookshelfView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        allCommentView.setOnClickListener(null);
        allCommentView = null;
        // Views bound only for their clicks are released the same way, though the activity never
        // had a field for them.
        chapterView.setOnClickListener(null);
        chapterView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
