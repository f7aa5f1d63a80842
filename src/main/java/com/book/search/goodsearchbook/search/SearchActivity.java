/*
 * Search screen: a two-column grid of ranked hot words fetched from the server, a tag cloud of
 * past searches read from AppPreferences, and an input box. onCreate binds views, wires listeners,
 * starts the hot-word request, then loads the tags. The views and adapter must exist before the
 * request's callback touches them. A search from the icon or the keyboard opens the results
 * screen, saves the word and redraws the tags. The clear icon wipes the history, and onDestroy
 * cancels the pending hot-word call.
 */
package com.book.search.goodsearchbook.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.bean.HotWordsBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView_hotwords)
    RecyclerView activitySearchHotwordsRecyclerview;
    /**
     * Backing list for the grid. HotWordsCallback fills it, and rows and their click listeners
     * read it by position.
     */
    List<HotWordsBean.ResultBean.HotwordsBean> hotWords = new ArrayList<>();
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Created in initViews, which runs before loadHotWords, so HotWordsCallback can always notify
     * it.
     */
    AdapterHotWords adapter;
    @BindView(R.id.tagContainer)
    TagContainerLayout tagContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must precede initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
        loadHotWords();
        loadHistoryTags();
    }

    private void initViews() {

        adapter = new AdapterHotWords();
        // Two columns, so ranks fill the grid row by row.
        activitySearchHotwordsRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        activitySearchHotwordsRecyclerview.setAdapter(adapter);

        // The keyboard's search action goes through the same searchClick as the icon.
        etInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        tagContainer.setOnTagClickListener(new HistoryTagClickListener(this));
    }

    /**
     * Kept so onDestroy can cancel it. It stays null until loadHotWords runs.
     */
    Call<HotWordsBean> hotWordsCall;
    private void loadHotWords() {
        // The package name is sent as a request parameter.
        hotWordsCall = RetrofitClient.getApiService(getBaseContext()).getHotWords(getPackageName());
        hotWordsCall.enqueue(new HotWordsCallback(this));
    }

    /**
     * Package-private so HistoryTagClickListener can refresh the tags after removing a word.
     */
    final void loadHistoryTags() {
        // Reads storage each time, so it reflects words added or removed since the last call.
        List<String> searchWords = AppPreferences.getInstance(this).getSearchWords();
        tagContainer.setTags(searchWords);
    }


    @Override
    protected void onDestroy() {
        // Null only when loadHotWords never ran.
        if (hotWordsCall!=null)
            hotWordsCall.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        // Receives clicks for both the back and clear icons through their debounced listeners.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Storage and on-screen tags are both cleared, so no reload is needed.
                AppPreferences.getInstance(this).clearSearchWords();
                tagContainer.removeAllTags();
                break;
        }
    }

    @OnClick(R.id.iv_search)
    public void searchClick() {
        String key = etInput.getText().toString();
        // TextUtils.isEmpty only rejects zero length, so text made of spaces passes and is
        // searched.
        if (TextUtils.isEmpty(key))
            Toast.makeText(this, "搜索不能为空", Toast.LENGTH_SHORT).show();
        else {
            ActivityNavigator.openSearchResults(this, key);
            // Saved after the results screen is started. loadHistoryTags then redraws the tags
            // from storage.
            AppPreferences.getInstance(this).addSearchWord(key);
            loadHistoryTags();
        }
    }


    class AdapterHotWords extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_word, parent, false);
            return new HotWordVH(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HotWordVH) holder).bindItem(position);
        }

        @Override
        public int getItemCount() {
            // Reads hotWords directly, so any change to that list must be followed by a notify
            // call.
            return hotWords.size();
        }

        class HotWordVH extends RecyclerView.ViewHolder {

            @BindView(R.id.item_search_hot_words_index)
            TextView itemSearchHotWordsIndex;
            @BindView(R.id.item_search_hot_words_name)
            TextView itemSearchHotWordsName;
            // Highlight colors for the first three ranks
            int[] colors;

            public HotWordVH(View view) {
                super(view);
                // Indices 0 to 2 hold the colors for ranks one to three.
                colors = new int[]{Color.parseColor("#e8524d"), Color.parseColor("#f4873e"), Color.parseColor("#edc658")};
                ButterKnife.bind(this, view);
            }

            SearchActivity getActivity() {
                return SearchActivity.this;
            }

            public void bindItem(int position) {

                int backgroundColor = Color.parseColor("#cccccc");
                // Example: position 0 gets the first color and label 1; position 5 stays grey and
                // shows 6.
                if (position < 3)
                    backgroundColor = colors[position];
                // Empty text, so the drawable paints only a rounded rectangle; 2 is the corner
                // radius.
                com.amulyakhare.textdrawable.TextDrawable shape = com.amulyakhare.textdrawable.TextDrawable.builder().buildRoundRect("", backgroundColor, 2);
                itemSearchHotWordsIndex.setBackground(shape);

                itemSearchHotWordsIndex.setText("" + (position + 1));
                itemSearchHotWordsName.setText(hotWords.get(position).getWords());

                // A new listener on each bind captures this position.
                itemView.setOnClickListener(new HotWordClickListener(this,position));

            }
        }
    }
}
