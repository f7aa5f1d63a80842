/*
 * Loads and lists the books of one channel. newInstance stores the channel type in the arguments,
 * and the list base class gets its presenter from createRequest. ChannelBookRequest supplies the
 * URL, the query parameters and the step that pulls the rows out of the reply, and
 * FreeChargeBookAdapter binds those rows.
 */
package com.book.search.goodsearchbook.bookstore.channel;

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

public class ChannelBookListFragment extends BaseListFragment {

    @Override
    public MvpPresenter createPresenter() {
        return createRequest();
    }

    /**
     * Fragments must be made here, because getParams reads "type" from the arguments and would
     * fail on a fragment created without them.
     */
    public static ChannelBookListFragment newInstance(String type){
        ChannelBookListFragment fragment=new ChannelBookListFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseDataBindingAdapter createAdapter() {
        return new FreeChargeBookAdapter(getActivity());
    }

    public ListContract.ListPresenter createRequest(){
        return new ChannelBookRequest();
    }

    /**
     * A non-static inner class, so it reads the host fragment's activity and arguments when each
     * request is built.
     */
    class ChannelBookRequest extends ListContract.ListPresenter{

        @Override
        public String getUrl() {
            return RequestUtils.getBaseUrl(ChannelBookListFragment.this.getActivity())+"app/bookrank_v3/channel";
        }

        @Override
        public Bundle getParams() {
            // Starts from the shared parameter set built by AppHelper and adds the channel type to
            // it.
            Bundle params= AppHelper.buildRequestParams(ChannelBookListFragment.this.getActivity());
            String type = ChannelBookListFragment.this.getArguments().getString("type");
            params.putString("type",type);
            return params;
        }

        @Override
        public List parseList(Map data) {
            // Expects a reply shaped like {"result": {"data": [...]}}; a reply without "result"
            // throws NullPointerException here.
            Map result = (Map) data.get("result");
            return (List) result.get("data");
        }

    }
}
