package org.cocos2dx.model;

/**
 * One note as the engine lists it (EngineBookJniIntf.getBookNotes).
 */
public class NoteInfo {
}
