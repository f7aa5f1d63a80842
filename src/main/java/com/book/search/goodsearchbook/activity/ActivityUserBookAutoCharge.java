/*
 * Lists the user's books, each with an auto-charge switch, loading them page by page through a
 * Retrofit call whose result goes to AutoChargeCallback. currentPage and totalPages drive the
 * paging. Pull-to-refresh resets to page 0, and the adapter's load-more request advances one page
 * while currentPage is below totalPages. Each row's switch shows the book's autocharge flag and
 * reports changes through AutoChargeSwitchListener. setAutoCharge posts a book id and a status as
 * JSON.
 */
package com.book.search.goodsearchbook.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.netbean.NetUserBookAutoChargeBean;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.book.search.goodsearchbook.view.LoadMoreFooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class ActivityUserBookAutoCharge extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.activity_book_autocharge_recyclerview)
  RecyclerView activityBookAutochargeRecyclerview;
  @BindView(R.id.activity_book_autocharge_layout_swipeLayout)
  SwipeRefreshLayout activityBookAutochargeLayoutSwipeLayout;

  /**
   * Holds the most recently created instance. It is set in onCreate and cleared when that
   * instance is destroyed.
   */
  private static ActivityUserBookAutoCharge instance;
  /**
   * Holds only the latest request; each load replaces it.
   */
  retrofit2.Call<NetUserBookAutoChargeBean> autoChargeRequest;
  AutoChargeAdapter adapter;
  /**
   * Starts at 0, so no load-more request is made until something raises it.
   */
  int totalPages = 0;
  int currentPage = 0;

  private void initViews() {
    activityBookAutochargeLayoutSwipeLayout.setOnRefreshListener(this);
    activityBookAutochargeLayoutSwipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    activityBookAutochargeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    adapter = new AutoChargeAdapter(this);
    adapter.setOnLoadMoreListener(this, activityBookAutochargeRecyclerview);
    adapter.setLoadMoreView(new LoadMoreFooterView());
    activityBookAutochargeRecyclerview.setAdapter(adapter);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_book_autocharge);
    ButterKnife.bind(this);

    initViews();
    // The spinner is shown before the first request so that it is visible during the initial load.
    activityBookAutochargeLayoutSwipeLayout.setRefreshing(true);
    loadAutoCharge();

    instance = this;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The identity check keeps a newer instance in place. If A is created and then B sets instance
    // to B, destroying A leaves instance as B.
    if (instance == this) {
      instance = null;
    }
  }

  private void loadAutoCharge() {
    // The page number is sent as a string, e.g. page 2 as "2".
    autoChargeRequest = RetrofitClient.getApiService(ActivityUserBookAutoCharge.this).getUserBookAutoCharge(currentPage + "");
    autoChargeRequest.enqueue(new AutoChargeCallback(this));
  }

  @Override
  public void onRefresh() {
    // Refresh restarts from page 0 but leaves totalPages unchanged.
    currentPage = 0;
    loadAutoCharge();
  }

  @Override
  public void onLoadMoreRequested() {
    // With totalPages 3, currentPage 2 advances to 3 and loads page "3". At 3 the check fails and
    // no request is made.
    if (currentPage < totalPages) {
      currentPage++;
      loadAutoCharge();
    }
  }

  /**
   * Builds a body such as {"bookid":"12","status":1}, where bookId stays a string and status is a
   * number; key order follows the HashMap. The authorization value and the body go to postForMap,
   * and the reply goes to AutoChargeLogCallback.
   */
  final void setAutoCharge(Context context, String authorization, final String bookId, final int status) {
    Map<String, Object> map = new HashMap<>();
    Gson gson = new GsonBuilder().setLenient().create();
    map.put("bookid", bookId);
    map.put("status", status);
    String ssdfs = gson.toJson(map);
    okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), ssdfs);
    RetrofitClient.getApiService(context).postForMap(authorization, body).enqueue(new AutoChargeLogCallback(this));
  }

  @OnClick(R.id.activity_bookautochaege_back_imv)
  public void onBackActivity() {
    finish();
  }

  class AutoChargeAdapter extends BaseQuickAdapter<NetUserBookAutoChargeBean.NetAutoChargeBean, BaseViewHolder> {
    Context context;
    final ActivityUserBookAutoCharge activity = ActivityUserBookAutoCharge.this;

    public AutoChargeAdapter(Context context) {
      super(R.layout.item_user_book_autocharge_layout);
      this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NetUserBookAutoChargeBean.NetAutoChargeBean item) {
      bindAutoCharge(helper, item);
    }

    protected void bindAutoCharge(BaseViewHolder holder, NetUserBookAutoChargeBean.NetAutoChargeBean bean) {
      holder.setText(R.id.item_book_autocharge_bookname, bean.getBookinfo().getName());
      holder.setText(R.id.item_book_autocharge_author, bean.getBookinfo().getAuthor());
      SwitchButton button = (SwitchButton) holder.itemView.findViewById(R.id.item_book_autocharge_switch);
      // setCheckedNoEvent sets the state without notifying a listener. It runs before the new
      // listener is attached, so a recycled row's old listener is not fired with this book's
      // state.
      button.setCheckedNoEvent(bean.getAutocharge() == 1);
      button.setOnCheckedChangeListener(new AutoChargeSwitchListener(this, bean));
    }
  }
}
