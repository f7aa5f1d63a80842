/*
 * Shows one ranked book list, chosen by a type and rank pair held in the fragment arguments.
 * createPresenter gives the base list fragment a RankListDataSource. That data source supplies the
 * request URL, adds type and rank to the common request parameters, and pulls the rows out of the
 * response map. FreeChargeBookAdapter renders the rows.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.os.Bundle;

import com.book.search.goodsearchbook.bookstore.FreeChargeBookAdapter;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.welreza.commlibrary.base.BaseDataBindingAdapter;
import com.welreza.commlibrary.base.BaseListFragment;
import com.welreza.commlibrary.base.ListContract;

import java.util.List;
import java.util.Map;

public class RankListFragment extends BaseListFragment {

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return createDataSource();
    }

    public static RankListFragment newInstance(String type, String rank) {
        RankListFragment rankListFragment = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("rank", rank);
        rankListFragment.setArguments(bundle);
        return rankListFragment;
    }

    @Override
    protected BaseDataBindingAdapter createAdapter() {
        return new FreeChargeBookAdapter(getActivity());
    }

    class RankListDataSource extends ListContract.ListPresenter {

        @Override
        public String getUrl() {
            // The URL is the string returned by RequestUtils.getBaseUrl with the endpoint path
            // appended.
            return RequestUtils.getBaseUrl(RankListFragment.this.getActivity())+"app/bookrank_v3/index";
        }

        @Override
        public Bundle getParams() {
            // Both values are read from the arguments on each call, and Bundle.getString gives
            // null for any key that newInstance did not set.
            Bundle params = AppHelper.buildRequestParams(RankListFragment.this.getActivity());
            params.putString("type", RankListFragment.this.getArguments().getString("type"));
            params.putString("rank", RankListFragment.this.getArguments().getString("rank"));
            return params;
        }

        @Override
        public List parseList(Map map) {
            // Expects a response shaped like {result: {data: [...]}}; a missing result entry
            // throws NullPointerException, and a result that is not a map throws
            // ClassCastException.
            return (List) ((Map) map.get("result")).get("data");
        }
    }

    public ListContract.ListPresenter createDataSource() {
        return new RankListDataSource();
    }
}
