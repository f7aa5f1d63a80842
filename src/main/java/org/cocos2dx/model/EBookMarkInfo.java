package org.cocos2dx.model;

/**
 * One bookmark as the engine lists it (EngineBookJniIntf.getBookMarks).
 */
public class EBookMarkInfo {
}
