/*
 * GL-thread task for a non-200 chapter response. It reads the brief text, chapter fee, amount,
 * auto-charge state and ticket count from the JSON body and passes them to the native VIP renderer
 * for the owner's chapter index.
 */
package com.book.search.goodsearchbook.detail;

import com.google.gson.JsonObject;

import retrofit2.Response;

class BriefVipRenderTask implements Runnable {
  final ChapterLoadCallback owner;

  final Response response;

  BriefVipRenderTask(ChapterLoadCallback owner, Response response) {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public void run() {
    int autoChargeState = ((JsonObject) response.body()).get("autocharge").getAsInt();
    owner.reader.jniIntf.renderBriefVip(owner.chapterIndex,
        ((JsonObject) response.body()).get("cbrief").getAsString(),
        ((JsonObject) response.body()).get("chaptervipfee").getAsInt(),
        ((JsonObject) response.body()).get("amount").getAsInt(),
        autoChargeState,
        ((JsonObject) response.body()).get("ticket").getAsInt());
  }
}
