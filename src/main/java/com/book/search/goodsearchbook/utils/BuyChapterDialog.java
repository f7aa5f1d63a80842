/*
 * Handles paying for a locked chapter from a server reply that carries status, fee, balances,
 * chapter id and price options. startBuy and checkAndShow first reject replies with status 401 or
 * 407 by reporting -1. startBuy then buys at once when amount plus ticket covers the fee;
 * otherwise both open a bottom sheet built by showDialog. The sheet wires separate listener and
 * callback classes that share this object's dialog, activity, bookId and result listener. They
 * reach back through the static helpers to post the auto-charge setting and to refresh the cached
 * balance in AppPreferences.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.adapter.ChapterPriceAdapter;
import com.book.search.goodsearchbook.adapter.DialogChargeAdapter;
import com.book.search.goodsearchbook.netbean.NetChapterBuyInfoBean;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BuyChapterDialog {

    /**
     * Body status captured in the constructor; only isAuthorized reads it.
     */
    private int status = 0;

    /**
     * Created on the first showDialog call and reused after that; BuySubmitCallback dismisses it
     * after a purchase.
     */
    BottomSheetDialog dialog;
    /**
     * May be null; every caller checks it before use.
     */
    ResultCallback listener;
    /**
     * Sent as bookid whenever the auto-charge switch changes.
     */
    String bookId = "";

    /**
     * Builds and shows the purchase sheet from info, which must hold status, msg, chaptervipfee,
     * amount, ticket, chaptertitle, autocharge, result and chapterid. Nothing happens while the
     * sheet is already showing; otherwise a fresh layout replaces its content and every listener
     * is rebuilt against it.
     */
    public void showDialog(final Activity activity, final JsonObject info, final ResultCallback l) {
        if (this.dialog == null) {
            this.dialog = new BottomSheetDialog(activity);
        }
        if (!this.dialog.isShowing()) {
            this.dialog.setOwnerActivity(activity);
            View sheetDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_buy_layout, null);
            this.dialog.setContentView(sheetDialogView);
            // Peek height is set to the measured height of the unconstrained layout, so the
            // collapsed sheet shows the whole content.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetDialogView.getParent());
            sheetDialogView.measure(0, 0);
            behavior.setPeekHeight(sheetDialogView.getMeasuredHeight());
            // Dragging cannot hide the sheet, and touches outside it do not cancel it.
            behavior.setHideable(false);
            dialog.setCanceledOnTouchOutside(false);
            View dialog_buy_charge_view = sheetDialogView.findViewById(R.id.dialog_buy_charge_view);
            View dialog_buy_info_view = sheetDialogView.findViewById(R.id.dialog_buy_info_view);
            // The recharge panel starts invisible; BuySubmitClickListener reveals it when the
            // button is in recharge mode.
            dialog_buy_charge_view.setVisibility(View.INVISIBLE);
            TextView chaptertitle = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_title);
            RecyclerView chapterPriceRecyclerView = (RecyclerView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_recyclerview);
            TextView price_tv = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_price);
            TextView user_amount = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_user_amount);
            TextView user_ticket = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_user_ticket);
            TextView tip_tv = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_tip_tv);
            LinearLayout tip_view = (LinearLayout) sheetDialogView.findViewById(R.id.dialog_buy_chapter_tip_view);
            LinearLayout dialog_buy_chapter_rule_details_view = (LinearLayout) sheetDialogView.findViewById(R.id.dialog_buy_chapter_rule_details_view);

            TextView totalprice = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_totalprice);
            TextView oldfee = (TextView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_oringe_price);
            Button submit_btn = (Button) sheetDialogView.findViewById(R.id.dialog_buy_chapter_btn_submit);
            SwitchButton switchButton = (SwitchButton) sheetDialogView.findViewById(R.id.dialog_buy_auto_charge_switch);
            ImageView close = (ImageView) sheetDialogView.findViewById(R.id.dialog_buy_chapter_close);
            chapterPriceRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            View waitView = (View) sheetDialogView.findViewById(R.id.dialog_buy_waiting_view);
            close.setOnClickListener(new BuyDialogCloseListener(this));
            // Read from info rather than from the status field, so the label follows the data
            // passed in. 201 gives the buy label with the tip hidden; any other value, for example
            // 400, gives the recharge label with msg shown.
            int status = info.get("status").getAsInt();
            if (status == 201) {
                // BuySubmitClickListener compares the button text against these exact labels.
                submit_btn.setText("购买");
                tip_view.setVisibility(View.INVISIBLE);
            } else {
                submit_btn.setText("充值");
                tip_view.setVisibility(View.VISIBLE);
            }
            tip_tv.setText(info.get("msg").getAsString());
            int chpterfee = info.get("chaptervipfee").getAsInt();
            user_amount.setText(info.get("amount").getAsInt() + "乐币");
            user_ticket.setText(info.get("ticket").getAsInt() + "乐币");
            price_tv.setText(chpterfee + "乐币");
            chaptertitle.setText(info.get("chaptertitle").getAsString());
            totalprice.setText(chpterfee + "乐币");
            // The listener is attached before setChecked, so any change event from applying the
            // server's autocharge value also reaches AutoChargeSwitchListener and is posted back.
            switchButton.setOnCheckedChangeListener(new AutoChargeSwitchListener(this, activity));
            switchButton.setChecked(info.get("autocharge").getAsInt() == 1);

            List<NetChapterBuyInfoBean> datas = new ArrayList<>();
            final ChapterPriceAdapter adapter = new ChapterPriceAdapter();
            chapterPriceRecyclerView.setAdapter(adapter);
            // Each option needs discount, status and name. An empty array leaves the adapter with
            // no items, so there is nothing to tap for re-pricing.
            JsonArray array = info.get("result").getAsJsonArray();
            if (array != null && array.size() > 0) {
                // only the first price option is shown
                for (int i = 0; i < 1; i++) {
                    NetChapterBuyInfoBean m = new NetChapterBuyInfoBean();
                    JsonObject o = array.get(i).getAsJsonObject();
                    m.setDiscount(o.get("discount").getAsFloat());
                    m.setStatus(o.get("status").getAsInt());
                    m.setTitle(o.get("name").getAsString());
                    datas.add(m);
                }
                adapter.setNewData(datas);
            }
            // Shared by the submit and price listeners so that both target the same chapter.
            long chapterid = info.get("chapterid").getAsLong();

            submit_btn.setOnClickListener(new BuySubmitClickListener(this, submit_btn, chapterid, adapter, activity, l, dialog_buy_charge_view));

            // PriceItemClickListener receives every view that a new quote rewrites, because
            // PriceCallback updates them through it.
            adapter.setOnItemClickListener(new PriceItemClickListener(this, adapter, waitView, chapterid, activity, totalprice, oldfee, price_tv, user_amount, user_ticket, tip_view, submit_btn, tip_tv));

            // Shows the base fee struck through until a quote from PriceCallback replaces it.
            oldfee.setText("原价:" + chpterfee + "乐币");
            oldfee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            RecyclerView rv = (RecyclerView) sheetDialogView.findViewById(R.id.dialog_buy_charge_recyclerview);
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new GridLayoutManager(activity, 3));
            final DialogChargeAdapter mAdapter = new DialogChargeAdapter();
            rv.setAdapter(mAdapter);

            // The first two pay buttons receive the info and charge views for PaymentManager; the
            // third receives only the charge adapter.
            sheetDialogView.findViewById(R.id.dialog_buy_charge_alipay).setOnClickListener(new HftPayClickListener(this, activity, mAdapter, dialog_buy_info_view, dialog_buy_charge_view));
            sheetDialogView.findViewById(R.id.dialog_buy_charge_wechatpay).setOnClickListener(new HftWechatPayClickListener(this, activity, mAdapter, dialog_buy_info_view, dialog_buy_charge_view));
            sheetDialogView.findViewById(R.id.dialog_buy_charge_qq).setOnClickListener(new QqPayClickListener(this, activity, mAdapter));
            // The charge list is requested asynchronously, and ChargeDataCallback is handed
            // mAdapter for the reply.
            RetrofitClient.getApiService(activity).getChargeList().enqueue(new ChargeDataCallback(this, mAdapter, activity));

            mAdapter.setOnItemClickListener(new RechargeItemClickListener(this, mAdapter));
            this.dialog.show();
        }
    }

    /**
     * Used by startBuy and checkAndShow, and read by the callbacks that toast through
     * bcd.activity.
     */
    Activity activity;
    /**
     * Server reply kept for startBuy and checkAndShow.
     */
    private JsonObject result;

    /**
     * Reads status at once, so result must carry an integer status when the object is constructed.
     */
    public BuyChapterDialog(final Activity activity, String bookId, final JsonObject result, ResultCallback listener) {
        this.activity = activity;
        this.result = result;
        this.listener = listener;
        this.bookId = bookId;
        this.status = result.get("status").getAsInt();
    }

    /**
     * 401 and 407 count as unauthorized; any other status, including 400 or 201, passes.
     */
    private boolean isAuthorized() {
        return !(this.status == 401 || this.status == 407);
    }

    /**
     * Buys without showing the sheet when amount plus ticket covers the fee, always at option
     * index 0. Example: fee 30, amount 20 and ticket 15 give 35 ≥ 30, so a purchase is posted and
     * BuyChapterCallback handles the reply. With ticket 5 the total of 25 falls short, and the
     * sheet opens instead.
     */
    public void startBuy() {
        if (!isAuthorized()) {
            reportFailure(activity, listener);
        } else {
            final int fee = this.result.get("chaptervipfee").getAsInt();
            final int amount = this.result.get("amount").getAsInt();
            final int ticket = this.result.get("ticket").getAsInt();
            final long chapterId = this.result.get("chapterid").getAsLong();
            if ((amount + ticket) >= fee) {
                final HashMap<String, Object> map = new HashMap<>();
                final Gson gson = new GsonBuilder().setLenient().create();
                map.put("chapterid", chapterId);
                map.put("index", 0);
                map.put("appid", activity.getPackageName());
                String json = gson.toJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                RetrofitClient.getApiService(activity).postForJsonPayload("app/searchbook/buychapters", body).enqueue(new BuyChapterCallback(this));
            } else {
                showDialog(activity, result, listener);
            }
        }
    }

    /**
     * Rewrites amount and giveticket in the user info JSON cached in AppPreferences. An empty
     * cache means nothing is written. A cache that Gson cannot parse leaves netUserInfo null and
     * is skipped too, as is a failure while saving.
     */
    static void updateCachedAmount(Context context, int amount, int ticket) {
        String cachedInfo = AppPreferences.getInstance(context).getUserInfo();
        if (!TextUtils.isEmpty(cachedInfo)) {
            Gson gson = new Gson();
            NetUserInfo netUserInfo = null;
            try {
                com.orhanobut.logger.Logger.d("已登录..");
                com.orhanobut.logger.Logger.d(cachedInfo);
                netUserInfo = gson.fromJson(cachedInfo, NetUserInfo.class);
            } catch (Exception e) {
            }
            if (netUserInfo != null) {
                netUserInfo.getResult().setAmount(amount);
                netUserInfo.getResult().setGiveticket(ticket);
                try {
                    AppPreferences.getInstance(context).saveUserInfo(gson.toJson(netUserInfo));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reports -1 to l when l is present.
     */
    public static void reportFailure(Activity activity, ResultCallback l) {
        if (l != null) {
            l.onResult(-1);
        }
    }

    /**
     * Works like startBuy but never buys directly: an authorized reply always opens the sheet.
     */
    public void checkAndShow() {
        if (!isAuthorized()) {
            reportFailure(activity, listener);
        } else {
            showDialog(activity, this.result, listener);
        }
    }

    /**
     * Does nothing before the first showDialog call or when the sheet is already closed.
     */
    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
    }

    int chargeStep = 0;

    /**
     * Posts {bookid, status} as JSON to the given path and only logs the reply through
     * LogCallback. The user sees no outcome, and the preference stored by AutoChargeSwitchListener
     * stays as set even if the request fails.
     */
    static void postAutoChargeStatus(Context context, String method, String bookId, int status) {
        HashMap<String, Object> map = new HashMap<>();
        Gson gson = new GsonBuilder().setLenient().create();
        map.put("bookid", bookId);
        map.put("status", status);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(context).postForMap(method, requestBody).enqueue(new LogCallback());
    }

    /**
     * In the shown callers, code is 1 after a purchase and -1 when the reply is unauthorized.
     */
    public interface ResultCallback {
        void onResult(int code);
    }
}
