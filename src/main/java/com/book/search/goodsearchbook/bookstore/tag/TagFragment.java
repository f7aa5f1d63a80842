/*
 * Shows a paged list of books for one tag string, with rows drawn by FreeChargeBookAdapter.
 * newInstance stores the tag in the fragment arguments. createPresenter hands back a TagRequest,
 * and the list base class uses its URL, request parameters and response parser to load the rows.
 */
package com.book.search.goodsearchbook.bookstore.tag;

import android.os.Bundle;

import com.book.search.goodsearchbook.bookstore.FreeChargeBookAdapter;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.welreza.commlibrary.base.BaseDataBindingAdapter;
import com.welreza.commlibrary.base.BaseListFragment;
import com.welreza.commlibrary.base.ListContract;

import java.util.List;
import java.util.Map;

/**
 * 标签列表
 */
public class TagFragment extends BaseListFragment {

    /**
     * The presenter is the TagRequest built by createRequest, so list loading uses its URL, params
     * and parser.
     */
    @Override
    public MvpPresenter createPresenter() {
        return createRequest();
    }

    /**
     * Use this instead of the bare constructor. TagRequest.getParams reads the "tags" argument,
     * and on an instance built without arguments getArguments() returns null, so that read would
     * throw.
     */
    public static TagFragment newInstance(String tags) {
        TagFragment fragment = new TagFragment();
        Bundle args = new Bundle();
        args.putString("tags", tags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseDataBindingAdapter createAdapter() {
        return new FreeChargeBookAdapter(getActivity());
    }

    public ListContract.ListPresenter createRequest() {
        return new TagRequest();
    }


    /**
     * This is an inner class so it can call the enclosing fragment's getActivity() and
     * getArguments(). Its methods therefore need the fragment to be attached and created through
     * newInstance.
     */
    class TagRequest extends ListContract.ListPresenter{


        @Override
        public String getUrl() {
            return RequestUtils.getBaseUrl(getActivity()) + "app/booktags_v3/index";
        }

        @Override
        public Bundle getParams() {
            Bundle params = AppHelper.buildRequestParams(getActivity());
            params.putString("tags", getArguments().getString("tags"));
            return params;
        }

        @Override
        public List parseList(Map map) {
            // Expects a response shaped as {"result": {"data": [...]}}. A missing "result" throws
            // NullPointerException, and a "result" or "data" of another type throws
            // ClassCastException.
            return ((List) ((Map) map.get("result")).get("data"));
        }

    }
}
