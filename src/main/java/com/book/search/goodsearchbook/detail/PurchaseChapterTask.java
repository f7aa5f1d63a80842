/*
 * Purchase task. It first acts on the reader's purchase dialog. It then calls requestAutoCharge
 * with the autocharge path, the book id and the auto-charge state. Last, it saves the book entry
 * if no database row has that book id yet.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.litepal.crud.DataSupport;

class PurchaseChapterTask implements Runnable {
  final ReaderActivity reader;

  final int purchaseMode;

  final int autoChargeState;

  PurchaseChapterTask(ReaderActivity reader, int purchaseMode, int autoChargeState) {
    this.reader = reader;
    this.purchaseMode = purchaseMode;
    this.autoChargeState = autoChargeState;
  }

  @Override
  public void run() {
    // Mode 0 starts the purchase and mode 1 checks and shows the dialog. Any other mode skips the
    // dialog but still runs the steps below.
    if (purchaseMode == 0) {
      reader.progressHelper.startBuy();
    } else if (purchaseMode == 1) {
      reader.progressHelper.checkAndShow();
    }
    com.orhanobut.logger.Logger.d("购买章节:自动购买状态:" + autoChargeState);
    reader.requestAutoCharge(Cocos2dxActivity.getContext(), "app/usercenter/autocharge",
        reader.bookEntry.getBookId(), autoChargeState);
    if (!DataSupport.isExist(DBBookEntry.class, "bookid = ?", reader.bookEntry.getBookId())) {
      reader.saveBookEntry(false);
    }
  }
}
