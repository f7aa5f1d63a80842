/*
 * Implemented by the chapter and bookmark pages to receive row taps.
 */
package org.cocos2dx.cpp;

/**
 * Row tap in the reader's chapter and bookmark lists; position is the adapter position.
 */
public interface EngineReaderItenClickListener {
    void onItemClick(int position);
}
