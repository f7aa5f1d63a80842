/*
 * Declares the app's HTTP endpoints as a Retrofit interface. RetrofitClient.getApiService turns it
 * into one shared implementation whose client carries the persistent cookie jar and
 * SignInterceptor, so every call here goes out with the stored cookies and with time, sign and
 * appkey query parameters added. Each method only builds a Call, and nothing is sent until the
 * caller runs execute or enqueue. Responses are parsed by a lenient Gson converter into the
 * declared bean, JsonObject or raw Map, while ResponseBody results skip Gson and return the raw
 * bytes.
 */
package com.book.search.goodsearchbook.utils.api;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.bean.FreeChargeBean;
import com.book.search.goodsearchbook.data.bean.HotWordsBean;
import com.book.search.goodsearchbook.data.bean.LoadMoreBean;
import com.book.search.goodsearchbook.data.bean.RecommendBean;
import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.data.netbean.NetCategory;
import com.book.search.goodsearchbook.data.netbean.NetRecommendShelfBook;
import com.book.search.goodsearchbook.data.netbean.NetTaskBean;
import com.book.search.goodsearchbook.data.netbean.NetUserBookAutoChargeBean;
import com.book.search.goodsearchbook.data.netbean.NetVoteBean;
import com.book.search.goodsearchbook.data.netbean.NormalNetBookList;
import com.book.search.goodsearchbook.netbean.ChargeBean;
import com.book.search.goodsearchbook.netbean.NetBookShelfBean;
import com.book.search.goodsearchbook.netbean.NetChargeHistoryBean;
import com.book.search.goodsearchbook.netbean.NetCustomerBean;
import com.book.search.goodsearchbook.netbean.NetNotifyMsg;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.netbean.ReadExperienceBean;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Paths with a leading slash resolve from the host root of the base URL and drop any path the base
 * URL has; paths without one are appended to the base URL's path, so the two forms only reach
 * different addresses when the base URL has a path segment.
 */
public interface ApiService {


    @GET(value = "app/bookvote/index")
    Call<NetVoteBean> getVoteIndex();

    /**
     * Call<Map> results are parsed by Gson as a raw map of generic JSON values, so JSON numbers
     * come back as Double (an id of 7 reads as 7.0) and nested objects come back as further maps.
     */
    @GET(value = "app/searchbook_v3/bookinfobybookid/bookid/{bookid}")
    Call<Map> getBookInfoByBookId(@Path("bookid") String id);

    @GET(value = "app/searchbook_v3/getbookinfo/id/{bookid}")
    Call<Map> getBookInfo(@Path("bookid") String bookid);

    @GET(value = "app/freerank/list/page/{page}")
    Call<FreeChargeBean> getFreeRankPage(@Path(value = "page") int page);

    /**
     * Retrofit passes a RequestBody through without conversion, so the caller must put the JSON
     * text into it; the header labels the body as UTF-8 JSON.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/feederror/feed")
    Call<JsonObject> reportFeedError(@Body RequestBody body);



    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/searchbook/addshensu")
    Call<ResponseBody> addShensu(@Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/searchbook/adddfeedback")
    Call<ResponseBody> addFeedback(@Body RequestBody body);

    @GET(value = "app/charge_v3/getchargelist")
    Call<ChargeBean> getChargeList();

    @GET(value = "app/appnews/clickadd/bookid/{bookid}")
    Call<Map> recordAppNewsClick(@Path(value = "bookid") String bookId);



    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/bookshelf/checkupdate")
    Call<JsonObject> checkBookshelfUpdate(@Body RequestBody body);



    // 搜索
    @GET(value = "/app/searchbook/search/words/{keys}/page/{page}/appid/{appid}")
    Call<LoadMoreBean> searchBooks(@Path("keys") final String keys,
                                   @Path("page") final String page,
                                   @Path("appid") String appid);


    // 分类
    @GET(value = "/app/searchbook/categorybooks/categoryid/{cid}/page/{page}")
    Call<LoadMoreBean> getCategoryBooks(@Path("cid") final String cid,
                                        @Path("page") final String page);


    // 获取章节
    @GET(value = "/app/searchbook/chapter/bookid/{bookid}")
    Call<BookChaptersBean> getBookChapters(@Path("bookid") final String bookId);


    // 获取阅读内容
    @GET(value = "app/searchbook/getchaptercontent/chapterid/{chapterid}/appid/{appid}")
    Call<JsonObject> getChapterContent(@Path("chapterid") final String chapterId,
                                       @Path("appid") final String appid);


    // 获取热搜关键词
    @GET(value = "app/searchbook/hotsearchwords/appid/{appid}")
    Call<HotWordsBean> getHotWords(@Path("appid") final String appid);




    @GET(value = "app/searchbook/category")
    Call<NetCategory> getCategory();

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Call<Map> postForMap(@Url String url, @Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Call<NetUserInfo> postForUserInfo(@Url String url, @Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "app/usercenter/chargehistory")
    Call<NetChargeHistoryBean> getChargeHistory(@Body RequestBody body);


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "app/usercenter/customerhistory")
    Call<NetCustomerBean> getCustomerHistory(@Body RequestBody body);

    @GET(value = "app/usercenter/getuserinfo")
    Call<NetUserInfo> getUserInfo();

    /**
     * postForJsonResult, postForJsonPayload and postForJsonObject declare the same request and the
     * same result type and differ only in name.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Call<JsonObject> postForJsonResult(@Url String url, @Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Call<JsonObject> postForJsonPayload(@Url String url, @Body RequestBody body);

    @GET(value = "app/usercenter/logout")
    Call<Map> logout();

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Call<JsonObject> postForJsonObject(@Url String url, @Body RequestBody body);


    @GET(value = "app/searchbook_v3/bookstoreindex")
    Call<Map> getBookstoreIndex();




    /**
     * page and sex are ints written into the path as decimal text; for example, page 1 and sex 2
     * request app/appnews/index/page/1/sex/2.
     */
    @GET(value = "app/appnews/index/page/{page}/sex/{sex}")
    Call<RecommendBean> getAppNewsBySex(@Path(value = "page") int page,@Path(value = "sex") int sex);

    @GET(value = "app/searchbook/bookdetails/bookid/{bookid}/appid/{appid}")
    Call<Map> getBookDetails(@Path("bookid") final String bookId,
                             @Path("appid") final String appId);

    @GET(value = "app/searchbook/appinfo/packagename/{appid}")
    Call<Map> getAppInfoByPackage(@Path("appid") final String appid);




    @GET(value = "app/searchbook/addbookshelf/bookid/{bookid}")
    Call<Map> addToBookshelf(@Path(value = "bookid") String bookid);


    @GET(value = "app/usercenter/getuserbookshelf")
    Call<NetBookShelfBean> getUserBookshelf();

    @GET(value = "app/bookshelf/getapprecommendbook")
    Call<NetRecommendShelfBook> getRecommendShelfBooks();

    @GET(value = "app/bookvote/vote/bid/{bid}")
    Call<Map> voteForBook(@Path("bid") String bid);


    @GET(value = "app/searchbook/readbook/bookid/{bookid}")
    Call<Map> getReadBook(@Path("bookid") String bookId);


    @GET(value = "app/usercenter/readcourse")
    Call<ReadExperienceBean> getReadCourse();


    @GET(value = "app/bookvote/voteclick/bid/{bid}")
    Call<Map> clickVote(@Path("bid") String bid);

    @GET(value = "app/randomrecommend/index")
    Call<NormalNetBookList> getRandomRecommendIndex();



    /**
     * bid is an int here, while voteForBook and clickVote take it as a String; both forms end up
     * as the same decimal text in the path.
     */
    @GET(value = "app/bookvote/voteread/bid/{bid}")
    Call<Map> recordVoteRead(@Path("bid") int bid);


    @GET(value = "app/randomrecommend/recommendclick/bid/{bid}")
    Call<Map> recordRandomRecommendClick(@Path("bid") int bid);


    @GET(value = "app/searchbook/getnotifymsg")
    Call<NetNotifyMsg> getNotifyMessages();


    @GET(value = "app/randomrecommend/recommend")
    Call<NormalNetBookList> getRandomRecommend();


    /**
     * pagenum is passed as text straight into the path, so the caller decides its format, such as
     * "1" for the first page.
     */
    @GET(value = "app/usercenter/userbookautocharge/pagenum/{pagenum}")
    Call<NetUserBookAutoChargeBean> getUserBookAutoCharge(@Path("pagenum") String pagenum);


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/bookcomment/addbookcomment")
    Call<JsonObject> addBookComment(@Body RequestBody body);


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/bookcomment/replaycomment")
    Call<JsonObject> replyComment(@Body RequestBody body);


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/bookcomment/addzan")
    Call<JsonObject> addCommentLike(@Body RequestBody body);


    /**
     * getAllComments and getCommentChildren parse into the same NetAllCommentsBean, so top-level
     * comments and replies share one result shape.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/bookcomment/getallbookcomment")
    Call<NetAllCommentsBean> getAllComments(@Body RequestBody body);


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/bookcomment/getcommentchildren")
    Call<NetAllCommentsBean> getCommentChildren(@Body RequestBody body);

    /**
     * The leading slash makes this resolve from the host root, like the other slash-prefixed
     * paths.
     */
    @GET(value = "/app/usertask")
    Call<NetTaskBean> getUserTasks();


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/usertask/donetask")
    Call<JsonObject> completeTask(@Body RequestBody body);


    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(value = "/app/usertask/getrewards")
    Call<JsonObject> getTaskRewards(@Body RequestBody body);


}
