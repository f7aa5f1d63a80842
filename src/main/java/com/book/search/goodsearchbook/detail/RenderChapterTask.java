package com.book.search.goodsearchbook.detail;

/**
 * Task for the GL thread that renders the chapter file at chapterPath from the given character
 * offset.
 */
class RenderChapterTask implements Runnable {
  final ReaderActivity reader;

  final int chapterIndex;

  final String chapterPath;

  final int charOffset;

  RenderChapterTask(ReaderActivity reader, int chapterIndex, String chapterPath, int charOffset) {
    this.reader = reader;
    this.chapterIndex = chapterIndex;
    this.chapterPath = chapterPath;
    this.charOffset = charOffset;
  }

  @Override
  public void run() {
    reader.jniIntf.renderChapter(chapterIndex, chapterPath, charOffset);
  }
}
