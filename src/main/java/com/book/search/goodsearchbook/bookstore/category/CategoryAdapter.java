/*
 * Lists one row per parent category, each row holding a three-column grid of its sub-categories.
 * CategoryActivity supplies a map from parent id to children through setCategories; row positions
 * are matched to keys by the map's key order, and each row's nested SubCategoryAdapter receives
 * that key's list. Tapping a sub-category opens its book list and records a statistics event.
 */
package com.book.search.goodsearchbook.bookstore.category;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetCategory;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Starts empty so getItemCount is 0 before data arrives; setCategories replaces it rather than
     * merging.
     */
    HashMap<Integer, List<NetCategory.ResultBean>> groupedCategories = new HashMap<>();


    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        // onCreateViewHolder only ever creates CategoryViewHolder, so holders from this adapter
        // always pass the check.
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        return groupedCategories.size();
    }

    public void setCategories(HashMap<Integer, List<NetCategory.ResultBean>> groupedCategories) {
        // Null or empty input is ignored, so the list keeps showing what it had.
        if(groupedCategories != null && !groupedCategories.isEmpty())
        {
            this.groupedCategories = groupedCategories;

            notifyDataSetChanged();
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_parent_iv)
        ImageView categoryParentIv;
        @BindView(R.id.category_sub_recyclerview)
        RecyclerView subRecyclerView;
        private SubCategoryAdapter subAdapter;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The grid and its adapter are created once per holder and reused when the row is
            // rebound to another parent.
            subRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            subAdapter = new SubCategoryAdapter();
            subRecyclerView.setAdapter(subAdapter);
        }

        public void bindData(int position) {

            // The key is found by converting the key set to an array on each bind; position n
            // takes the nth key in the map's iteration order.
            Integer typeKey = (Integer) groupedCategories.keySet().toArray()[position];

            final List<NetCategory.ResultBean> categories = groupedCategories.get(typeKey);

            Logger.d("key = " + typeKey);

            // Parent id 1 is shown with the boys' image, 2 with the girls' image
            if(typeKey == 1){
                categoryParentIv.setImageResource(R.drawable.c_boy);
            }else if(typeKey == 2){
                categoryParentIv.setImageResource(R.drawable.c_girl);
            }

            subAdapter.setNewData(categories);

            // The listener is set again on every bind so its captured categories list matches the
            // current row; the inner position indexes that list.
            subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NetCategory.ResultBean category = categories.get(position);
                    // Opens the list for the tapped sub-category by its id and name, then logs a
                    // "category" event carrying the name.
                    ActivityNavigator.openCategory(context, category.getId() + "", category.getName());
                    StatService.onEvent(context,"category", category.getName());

                }
            });
        }

    }

    class SubCategoryAdapter extends BaseQuickAdapter {

        public SubCategoryAdapter() {
            super(R.layout.item_sub_category);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            // The adapter is untyped, so each item is cast back to a category; it only holds the
            // lists passed to setNewData in bindData.
            final NetCategory.ResultBean category = (NetCategory.ResultBean) item;
            setItemText(helper, category);

        }


        protected void setItemText(BaseViewHolder helper, NetCategory.ResultBean category) {
            helper.setText(R.id.category_title, category.getName());

        }

    }


}
