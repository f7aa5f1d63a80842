/*
 * Shows a screen of recommended books made of two featured panels and a three-column grid.
 * onCreate may seed the grid from a JSON book list passed as an intent extra, then requests two
 * top books whose reply fills the panels through BoyGirlBookCallback and showTopBooks. The switch
 * button requests a random list that BookListCallback writes into bookList and the grid adapter.
 * Taps on the panels open the matching top book, and both pending requests are cancelled in
 * onDestroy.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.bookstore.topic.TopicGridAdapter;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NormalNetBookList;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import retrofit2.Call;

import java.util.List;

public class JustLookActivity extends BaseActivity {
  @BindView(R.id.activity_bookautochaege_back_imv) ImageView activityBookautochaegeBackImv;
  @BindView(R.id.activity_justlook_title) TextView activityJustlookTitle;
  @BindView(R.id.activity_justlook_appbar) AppBarLayout activityJustlookAppbar;
  @BindView(R.id.justlook_boy_book_img) ImageView justlookBoyBookImg;
  @BindView(R.id.justlook_girl_book_img) ImageView justlookGirlBookImg;
  @BindView(R.id.justlook_recyclerview) RecyclerView justlookRecyclerview;
  @BindView(R.id.justlook_switchbtn) Button justlookSwitchbtn;
  @BindView(R.id.iv_shadow) ImageView ivShadow;
  @BindView(R.id.boyauthor) TextView boyauthor;
  @BindView(R.id.girlauthor) TextView girlauthor;
  @BindView(R.id.boybrief) TextView boybrief;
  @BindView(R.id.girlbrief) TextView girlbrief;

  /**
   * Package-private, like the two lists below, so the callbacks in this package can write it
   * directly; it is created in setupRecyclerView.
   */
  TopicGridAdapter adapter;

  List<NetBook> bookList;
  /**
   * Index 0 feeds the boy panel and index 1 the girl panel; stays null until the top-books request
   * succeeds.
   */
  List<NetBook> topBooks;

  private Call<NormalNetBookList> switchRequest;
  private Call<NormalNetBookList> loadRequest;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_justlook);
    // Must follow setContentView, because the binding looks the views up in the content just set.
    ButterKnife.bind(this);

    String data = getIntent().getStringExtra("bookinfo");

    // A missing or empty extra leaves bookList null, so the grid starts empty until the switch
    // button fills it.
    if (!TextUtils.isEmpty(data)) {
      Gson gson = new Gson();
      bookList = gson.fromJson(data, new BookListTypeToken(this).getType());//用子类保留List<NetBook>的泛型类型。
    }

    // Runs after parsing so that setupRecyclerView can hand any parsed list to the adapter.
    setupRecyclerView();
    loadTopBooks();
  }

  @OnClick(R.id.activity_bookautochaege_back_imv) public void onBackClick(View view) {
    finish();
  }

  @OnClick(R.id.justlook_switchbtn) public void btnSwitch(View view) {
    // Each tap issues a new request and replaces the stored one, so onDestroy only sees the latest.
    switchRequest = RetrofitClient.getApiService(this).getRandomRecommend();
    switchRequest.enqueue(new BookListCallback(this));
  }

  private void setupRecyclerView() {
    // Three columns, so a list of seven books fills rows of 3, 3 and 1.
    justlookRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));

    adapter = new TopicGridAdapter(this);
    adapter.setListener(new TopicBookClickListener(this));
    justlookRecyclerview.setAdapter(adapter);

    if (bookList != null) {
      adapter.setBooks(bookList);
    }
  }

  private void loadTopBooks() {
    loadRequest = RetrofitClient.getApiService(this).getRandomRecommendIndex();
    loadRequest.enqueue(new BoyGirlBookCallback(this));
  }

  /**
   * 在成功获取到数据后显示出来。
   */
  final void showTopBooks() {
    if (topBooks == null) {
      return;
    }

    // Both panels need two entries; a reply with only one book leaves the panels unchanged rather
    // than reading index 1.
    if (topBooks.size() < 2) {
      return;
    }

    com.bumptech.glide.Glide.with(this).load(topBooks.get(0).getCover()).centerCrop().into(justlookBoyBookImg);
    boyauthor.setText(topBooks.get(0).getAuthor());
    boybrief.setText(topBooks.get(0).getBrief());
    com.bumptech.glide.Glide.with(this).load(topBooks.get(1).getCover()).centerCrop().into(justlookGirlBookImg);
    girlauthor.setText(topBooks.get(1).getAuthor());
    girlbrief.setText(topBooks.get(1).getBrief());
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Cancelled only as the screen goes, so a pause leaves them to answer.
    // Only requests that were created and whose isCanceled() is false get cancel(); a request never
    // started stays null.
    if (loadRequest != null && !loadRequest.isCanceled()) {
      loadRequest.cancel();
    }
    if (switchRequest != null && !switchRequest.isCanceled()) {
      switchRequest.cancel();
    }
  }

  /**
   * Before the top books arrive, or when fewer than two came back, a tap does nothing.
   */
  @OnClick({ R.id.boybook, R.id.girlbook }) public void onClickView(View view) {
    if (topBooks == null) {
      return;
    }

    if (topBooks.size() < 2) {
      return;
    }

    // Any id other than boybook, which in practice is girlbook, opens the second book.
    if (view.getId() == R.id.boybook) {
      openBook(topBooks.get(0));
    } else {
      openBook(topBooks.get(1));
    }
  }

  private void openBook(NetBook book) {
    ActivityNavigator.openBookFromNet(this, book);
  }
}
