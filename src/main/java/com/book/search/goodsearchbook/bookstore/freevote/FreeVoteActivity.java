/*
 * Shows the limited-time free books and the books up for a vote. onCreate binds the views, sets up
 * two three-column grids and starts one index request. FreeVoteDataCallback stores the reply's
 * free and vote lists in freeBooks and voteBooks, then calls updateViews, which fills both
 * adapters, the vote-count line and the HTML tip. Taps on free books, covers and vote buttons go
 * to separate listener classes, and each of them sends its own request.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.bookstore.topic.TopicGridAdapter;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetBookSotreFreeBean;
import com.book.search.goodsearchbook.data.netbean.NetVoteBean;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 限时免费
 */
public class FreeVoteActivity extends BaseActivity {


    /**
     * FreeVoteDataCallback replaces these lists as a whole rather than filling them in place, so
     * they stay empty until the index reply arrives.
     */
    List<NetBookSotreFreeBean> freeBooks = new ArrayList<>();
    List<NetBookSotreFreeBean> voteBooks = new ArrayList<>();

    @BindView(R.id.freeRecyclerView)
    RecyclerView freeRecyclerView;
    @BindView(R.id.voteRecyclerview)
    RecyclerView voteRecyclerview;
    @BindView(R.id.votetimes)
    TextView votetimes;
    @BindView(R.id.votetip)
    TextView votetip;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;

    /**
     * Kept so that onDestroy can cancel the index request.
     */
    private Call<NetVoteBean> dataCall;
    Call<Map> voteCall;


    /**
     * Format template with three %s slots. updateViews fills them with the free book names, then
     * the start time and end time of the first free book.
     */
    private String tipHtml = "<h1><span style=\"color:#8b3313\">投票最高的书下期进行免费<span></h1><p>每人每本书可以点赞3次，喜欢的赶紧动动小手戳起来!</p><p>上期点赞免费结果已揭晓:<p>%s</p></p>免费时间:<span style=\"color:red\">%s 至 %s</span>";

    private TopicGridAdapter adapter;
    private FreeVoteAdapter voteAdapter;

    public class FreeVoteAdapter extends BaseQuickAdapter<NetBookSotreFreeBean, BaseViewHolder> {

        // Owning activity, used by the item click listeners
        final FreeVoteActivity activity = FreeVoteActivity.this;

        public FreeVoteAdapter(Context context) {
            // Each row inflates item_book_votes; rows arrive through setNewData in updateViews.
            super(R.layout.item_book_votes);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetBookSotreFreeBean item) {
            bindItem(helper, item);
        }

        /**
         * New listeners are made on every bind, and each holds this row's book, so a recycled row
         * always acts on the book it currently shows.
         */
        protected void bindItem(BaseViewHolder helper, NetBookSotreFreeBean book) {

            ImageView coverImage = helper.itemView.findViewById(R.id.iv_bookcover);

            // Loads through the activity's base context, center-cropped into the row's cover view.
            com.bumptech.glide.Glide.with(FreeVoteActivity.this.getBaseContext()).load(book.getBookinfo().getCover())
                    .centerCrop()
                    .into(coverImage);

            helper.setText(R.id.tv_title, book.getBookinfo().getName());

            coverImage.setOnClickListener(new FreeVoteCoverClickListener(this, book));

            helper.setOnClickListener(R.id.btnvotes, new FreeVoteButtonListener(this, book));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_vote);
        // Binding must come after setContentView, because the views are looked up in that layout,
        // and before setupRecyclerViews, which uses the bound fields.
        ButterKnife.bind(this);
        this.setupRecyclerViews();
        // Runs last because the reply's callback calls updateViews, which needs both adapters to
        // exist.
        this.loadData();
    }

    private void setupRecyclerViews() {
        freeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        voteRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // Both grids are kept out of nested scrolling with any scrolling parent.
        freeRecyclerView.setNestedScrollingEnabled(false);
        voteRecyclerview.setNestedScrollingEnabled(false);
        adapter = new TopicGridAdapter(this);
        // The free grid uses TopicGridAdapter, whose book taps go to FreeVoteBookListener; the
        // vote grid uses FreeVoteAdapter.
        adapter.setListener(new FreeVoteBookListener(this));
        voteAdapter = new FreeVoteAdapter(this);

        freeRecyclerView.setAdapter(adapter);
        voteRecyclerview.setAdapter(voteAdapter);
    }


    /**
     * Called from FreeVoteDataCallback once both lists are set. A single pass over freeBooks
     * builds the NetBook list for the free grid and a string of the names in list order, with the
     * literal pieces placed around each name.
     */
    final void updateViews() {
        List<NetBook> freeBook = new ArrayList<>();
        StringBuffer freedata = new StringBuffer();
        for (NetBookSotreFreeBean item : freeBooks) {
            freedata.append("");
            freedata.append(item.getBookinfo().getName());
            freedata.append("");
            freeBook.add(item.getBookinfo());
        }
        adapter.setBooks(freeBook);
        voteAdapter.setNewData(voteBooks);

        if (voteBooks != null && !voteBooks.isEmpty()) {
            // Only the first vote entry's time is read; with three entries, only voteBooks.get(0)
            // is used.
            votetimes.setText(String.format(getResources().getString(R.string.vote_times), voteBooks.get(0).getTime()));
        }

        if (freeBooks != null && ! freeBooks.isEmpty()){
            // The dates come from the first free book alone, while the names string holds every
            // free book.
            tipHtml = String.format(tipHtml, freedata.toString(), TimeFormatUtils.formatSecondsString(freeBooks.get(0).getStart_time()), TimeFormatUtils.formatSecondsString(freeBooks.get(0).getEnd_time()));
        }
        // Without free books, the template is rendered without being formatted.
        votetip.setText(Html.fromHtml(tipHtml));
    }

    private void loadData() {
        dataCall = RetrofitClient.getApiService(this).getVoteIndex();
        dataCall.enqueue(new FreeVoteDataCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skipped when the call is already canceled; canceling keeps a reply that is still pending
        // from reaching updateViews after the activity is destroyed.
        if (dataCall != null && !dataCall.isCanceled()) {
            dataCall.cancel();
        }
    }
}
