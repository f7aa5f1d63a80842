package com.book.search.goodsearchbook.detail;

/**
 * Task for the GL thread that renders the chapter file at chapterPath from the given source.
 */
class RenderChapterTask implements Runnable {
  final ReaderActivity reader;

  final int chapterIndex;

  final String chapterPath;

  final int sourceIndex;

  RenderChapterTask(ReaderActivity reader, int chapterIndex, String chapterPath, int sourceIndex) {
    this.reader = reader;
    this.chapterIndex = chapterIndex;
    this.chapterPath = chapterPath;
    this.sourceIndex = sourceIndex;
  }

  @Override
  public void run() {
    reader.jniIntf.renderChapter(chapterIndex, chapterPath, sourceIndex);
  }
}
