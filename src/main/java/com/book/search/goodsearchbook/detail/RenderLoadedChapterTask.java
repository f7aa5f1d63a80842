package com.book.search.goodsearchbook.detail;

/**
 * Task for the GL thread that renders the newly saved file with the owner's chapter and character
 * offset.
 */
class RenderLoadedChapterTask implements Runnable {
  final ChapterLoadCallback owner;

  final String chapterPath;

  RenderLoadedChapterTask(ChapterLoadCallback owner, String chapterPath) {
    this.owner = owner;
    this.chapterPath = chapterPath;
  }

  @Override
  public void run() {
    owner.reader.jniIntf.renderChapter(owner.chapterIndex, chapterPath, owner.charOffset);
  }
}
