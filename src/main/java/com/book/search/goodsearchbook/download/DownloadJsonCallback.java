package com.book.search.goodsearchbook.download;

import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Set;

/**
 * Callback for one chapter fetched as JSON. The "result" string is saved as an HTML file. When
 * pendingChapters empties, the book is marked state 3 and the next queued book starts.
 */
class DownloadJsonCallback implements OnResponseListener<JsonObject> {
	final DownloadBookService service;
	final String bookId;
	final DBChapterEntry chapter;
	final Set pendingChapters;

	DownloadJsonCallback(DownloadBookService service, String bookId,
			DBChapterEntry chapter, Set pendingChapters) {
		this.service = service;
		this.bookId = bookId;
		this.chapter = chapter;
		this.pendingChapters = pendingChapters;
	}

	@Override
	public void onFinish(int code) {
		// A book no longer queued is not counted, so its last answer neither finishes it nor
		// polls the next book away.
		if (!DownloadBookService.isQueued(bookId)) {
			return;
		}
		// report progress every fifth chapter
		if (code % 5 == 0) {
			service.notifyStateChange(bookId, 2);
		}
		// pendingChapters is a raw Set, so code is autoboxed to Integer. The set must hold Integer
		// codes for this remove to match.
		pendingChapters.remove(code);
		// The finish steps run in order: state 3 and the notification first, then the head
		// of pendingBookIds is polled before processQueue picks the following book.
		if (pendingChapters.isEmpty()) {
			DownloadBookService.downloader.stop();
			service.notifyStateChange(bookId, 3);
			service.showCompleteNotification(bookId);
			DownloadBookService.pendingBookIds.poll();
			service.processQueue();
		}
	}

	@Override
	public void onFailed(int code, Response<JsonObject> response) {
	}

	@Override
	public void onStart(int code) {
	}

	@Override
	public void onSucceed(int code, Response<JsonObject> response) {
		// Results for a book that is no longer queued are dropped, so no file or path is written
		// for it.
		if (!DownloadBookService.isQueued(bookId)) {
			return;
		}

		try {
			String filePath = BookHtmlUtils.saveHtmlFile(service, bookId, chapter.getChapterIndex() + "",
					response.get().get("result").getAsString());
			service.saveChapterPath(filePath, chapter);
		} catch (Exception e) {
			com.orhanobut.logger.Logger.d(e.toString());
		}
	}

}
