/*
 * Shows the bookstore tab: a list whose header holds the entrance buttons, a banner and two
 * shortcut rows, followed by the topic sections and a bottom tip. onCreateView binds the views and
 * builds the list and header, and onViewCreated starts the first load. loadData, the pull gesture
 * and the empty-image retry all go through BookstoreCallback to renderData or showEmptyView.
 * bookCall and the bound views tie the network reply to the view's lifetime, and onDestroyView
 * unbinds and cancels the pending call.
 */
package com.book.search.goodsearchbook.bookstore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityTask;
import com.book.search.goodsearchbook.bookstore.topic.TopicAdapter;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetDiscover;
import com.book.search.goodsearchbook.search.SearchActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 书城
 */

public class BookstoreFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Ready only after ButterKnife.bind in onCreateView; reset to null by unbind in onDestroyView.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Shown by showEmptyView when a load fails; tapping it retries through onViewClicked.
     */
    @BindView(R.id.empty_img)
    ImageView emptyView;
    /**
     * Kept from onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Made in initView with the fragment's context; renderData replaces its items on each
     * successful load.
     */
    private TopicAdapter topicAdapter;
    /**
     * Taken from the header layout in initHeader. renderData fills it with the carousel maps, and
     * BannerPageClickListener handles taps.
     */
    BGABanner banner;
    /**
     * Holds the call from the latest loadData, so onDestroyView can reach it. Each reload replaces
     * it, and stays null if no load ever started.
     */
    retrofit2.Call<Map> bookCall;

    /**
     * The bottom tip row, inflated once and attached as the list's footer.
     */
    private View footView = null;
    private TextView footTipView;
    private TextView freeTimeView;

    /**
     * Read by JustLookClickListener, which opens nothing while this list is empty.
     */
    List<NetBook> justLookBooks = new ArrayList<>();
    private List<NetBook> netBooks=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container but not attached (false); the fragment manager adds the
        // returned view itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bookstore, container, false);
        // Binding must come before initView, which uses the bound recyclerview and
        // swipeRefreshLayout. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        // initView builds the list and header but loads nothing; the first request waits for
        // onViewCreated.
        initView();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load is not started by a pull gesture, so the spinner is turned on here.
        // BookstoreCallback turns it off.
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }


    private void initView() {
        // The fragment itself is the pull listener, so a pull calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        topicAdapter = new TopicAdapter(getContext());
        // Only the SwipeRefreshLayout starts reloads; the list's own pull refresh is switched off
        // so the two gestures don't both fire.
        recyclerview.setPullRefreshEnabled(false);

        // Inflated with no parent; setFootView places it in the list.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.comm_bottom_tip, null);
        recyclerview.setFootView(footView);

        recyclerview.setAdapter(topicAdapter);

        // The tip text is set only after a successful renderData.
        footTipView = footView.findViewById(R.id.comm_end_bottom_tip_tv);

        // Runs last, when recyclerview already has its layout manager and adapter.
        initHeader();
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_header_bookstore, null);
        // All five entrances share entranceClickListener, which tells them apart by view id.
        headerView.findViewById(R.id.tv_entrance_boy).setOnClickListener(entranceClickListener);
        headerView.findViewById(R.id.tv_entrance_girl).setOnClickListener(entranceClickListener);
        headerView.findViewById(R.id.tv_entrance_finish).setOnClickListener(entranceClickListener);
        headerView.findViewById(R.id.tv_entrance_rank).setOnClickListener(entranceClickListener);
        headerView.findViewById(R.id.tv_entrance_category).setOnClickListener(entranceClickListener);

        // freeTimeView and banner belong to the header, not the fragment layout, so they are
        // looked up by hand rather than bound.
        freeTimeView = headerView.findViewById(R.id.freetime);
        banner = headerView.findViewById(R.id.banner);
        // The banner adapter is set before any data arrives; renderData only supplies the carousel
        // models.
        banner.setAdapter(new BannerImageLoader());

        banner.setDelegate(new BannerPageClickListener(this));


        // Both shortcut listeners hold the fragment. JustLookClickListener reads justLookBooks at
        // click time, so it sees the list from the latest load.
        headerView.findViewById(R.id.bookstore_justlooklayout).setOnClickListener( new JustLookClickListener(this));
        headerView.findViewById(R.id.bookstore_freelayout).setOnClickListener(new FreeVoteClickListener(this));

        // Added as a header so it scrolls together with the topic sections.
        recyclerview.addHeaderView(headerView);
    }

    /**
     * One listener serves all five entrance views and switches on view id. As a field initializer
     * it exists before onCreateView, so initHeader never sees it null.
     */
    private View.OnClickListener entranceClickListener =new EntranceClickListener(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls recyclerview, emptyView and swipeRefreshLayout; callbacks arriving later
        // check those for null. A second unbind throws.
        unbinder.unbind();

        // A cancelled Retrofit call reports to its callback's onFailure rather than delivering a
        // body, so the pending reply is not rendered after unbind. Only the call held in bookCall
        // is cancelled.
        if (bookCall != null) {
            bookCall.cancel();
        }
    }

    /**
     * Runs only from BookstoreCallback, after its null check. On success "result" must be a map
     * holding "carousels" and "topics".
     */
    final void renderData(Map body) {
        if (AppHelper.isSuccess(body)) {

            // result is read as a raw Map; its carousels list holds one map per banner slide.
            Map result = (Map) body.get("result");
            // The second list, the slide tips, is null, so the banner shows images only.
            banner.setData((List) result.get("carousels"), null);


            // Topics are parsed as generic maps. Writing them back to JSON and reading them with
            // TopicListTypeToken gives a typed List<NetDiscover.ResultBean> for the adapter.
            String topicsJson = new Gson().toJson(result.get("topics"));
            List topics = new Gson().fromJson(topicsJson,new TopicListTypeToken(this).getType());

            // Replaces the sections from the previous load.
            topicAdapter.setItems(topics);
            // The just-look entry opens with the first section's books.
            if (!topics.isEmpty()) {
                // An empty topics list leaves justLookBooks from the previous load in place.
                justLookBooks = ((NetDiscover.ResultBean) topics.get(0)).getBooks();
            }
            // The tip is written only after a successful load, so a failed first load leaves the
            // footer with its layout text.
            footTipView.setText("已经到底了,去别的频道看看吧");

            showContentView();
        } else {
            // A reply that AppHelper.isSuccess rejects hides the list behind the empty image.
            showEmptyView();
        }
    }

    /**
     * Every call starts a new request and overwrites bookCall, so overlapping refreshes can each
     * reach renderData.
     */
    public void loadData() {
        // The new call overwrites bookCall before it is enqueued, so onDestroyView always sees the
        // newest one.
        bookCall = RetrofitClient.getApiService(getContext()).getBookstoreIndex();
        bookCall.enqueue(new BookstoreCallback(this));
    }


    /**
     * Draws each banner slide from one carousel map by loading its cover into the slide's
     * ImageView with Glide, showing holder_topic until the image arrives.
     */
    class BannerImageLoader implements BGABanner.Adapter<ImageView, Map<String,Object>> {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, Map<String,Object> model, int position) {
            // The cover path is always appended to the value from RequestUtils.getBaseUrl, with no
            // check for an absolute "http" cover as FreeChargeBookAdapter makes.
            com.bumptech.glide.Glide.with(BookstoreFragment.this.getActivity()).load(RequestUtils.getBaseUrl(BookstoreFragment.this.getActivity()) + model.get("cover")).placeholder(R.mipmap.holder_topic).fitCenter().dontAnimate().into(itemView);
        }
    }


    /**
     * emptyView is null after unbind, so late callbacks change nothing.
     */
    final void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            // recyclerview needs no null check of its own, because it and emptyView are bound and
            // unbound together.
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after each successful render and undoes an earlier showEmptyView.
     */
    private void showContentView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty image doubles as a retry button; the spinner is shown by hand because no pull
     * gesture started it.
     */
    @OnClick(R.id.empty_img)
    public void onViewClicked(View view) {
        // The switch has a single case; any other id does nothing.
        switch (view.getId()) {
            case R.id.empty_img:
                // The retry runs in place; on success renderData calls showContentView, which
                // hides the empty image again.
                swipeRefreshLayout.setRefreshing(true);
                loadData();
                break;
        }
    }

    /**
     * The pull gesture already shows the spinner, so only the load is needed.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Both toolbar icons are bound from the fragment layout and open their screens through
     * ActivityNavigator with the hosting activity.
     */
    @OnClick(R.id.toolbar_icon_search)
    public void searchClick(View view) {
        ActivityNavigator.openActivityClass(getActivity(), SearchActivity.class);
    }

    @OnClick(R.id.toolbar_icon_gift)
    public void giftclick(View view) {
        ActivityNavigator.openActivityClass(getActivity(), ActivityTask.class);
    }
}
