package org.cocos2dx.model;

/**
 * One chapter as the engine lists it (EngineBookJniIntf.getChapterList).
 */
public class ChapterInfo {
}
