/*
 * Fetches any URL as a raw, unparsed body for callers of RetrofitClient.getDynamicApi.
 */
package com.book.search.goodsearchbook.utils.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {

    @GET
    Call<ResponseBody> getByUrl(@Url String url);

}
