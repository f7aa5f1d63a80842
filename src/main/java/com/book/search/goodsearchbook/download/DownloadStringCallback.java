/*
 * Handles the answer to one chapter request of a book download: a success is parsed from HTML to
 * plain text with the source's content rule, saved as a chapter file, and its path is recorded
 * through the service. onFinish drops the request code from the book's pending set and, once that
 * set is empty, ends the book and moves the queue on. Nothing happens once the book is no longer
 * queued.
 */
package com.book.search.goodsearchbook.download;

import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Set;

class DownloadStringCallback implements OnResponseListener<String> {

	final DownloadBookService service;
	final String bookId;
	final DBChapterEntry chapter;
	final Set pendingChapters;
	final String contentRule;

	DownloadStringCallback(DownloadBookService service, String bookId,
			DBChapterEntry chapter, String contentRule, Set pendingChapters) {
		this.service = service;
		this.bookId = bookId;
		this.chapter = chapter;
		this.contentRule = contentRule;
		this.pendingChapters = pendingChapters;
	}

	@Override
	public void onFinish(int code) {
		if (DownloadBookService.isQueued(bookId)) {
			// report progress every fifth chapter
			if (code % 5 == 0) {
				service.notifyStateChange(bookId, 2);
			}
			// remove boxes the int code to an Integer, so the set must hold Integer request codes
			// or it never empties and the book never finishes.
			pendingChapters.remove(code);
			if (pendingChapters.isEmpty()) {
				DownloadBookService.downloader.stop();
				service.notifyStateChange(bookId, 3);
				service.showCompleteNotification(bookId);
				DownloadBookService.pendingBookIds.poll();
				service.processQueue();
			}
		}
	}

	@Override
	public void onFailed(int code, Response<String> response) {

	}

	@Override
	public void onStart(int code) {
	}

	@Override
	public void onSucceed(int code, Response<String> response) {
		if (!DownloadBookService.isQueued(bookId)) {
			return;
		}

		String htmlData = response.get();
		String plainText = BookHtmlUtils.parseHtmlText(htmlData,
				contentRule, chapter.getChapteruleid() == 23);
		String filePath = BookHtmlUtils.saveChapter(service, chapter.getBookId(),
				chapter.getChapterIndex(), chapter.getChapterName(), plainText);
		service.saveChapterPath(filePath, chapter);
	}

}
