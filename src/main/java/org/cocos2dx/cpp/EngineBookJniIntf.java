/*
 * Declares the Java-side entry points of the native reading engine. Every method is native and
 * holds no Java state: calls go straight to native code. The methods fall into groups: page
 * turning and navigation, position and content getters, display setters, rendering of chapter text
 * or placeholder pages, and note and highlight handling. The online book and its chapters are
 * handed over through initOnLineBook and initOnLineBookChapters.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.qd.book.library.EngineEChapterEntry;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.model.ChapterInfo;
import org.cocos2dx.model.EBookMarkInfo;
import org.cocos2dx.model.NoteInfo;

public class EngineBookJniIntf {

    // render function
    public native int getTurnStyle();
    public native int getRenderStatus();
    public native float getConfFontScale();
    public native float getConfLineSpaceScale();

    public native void addLine();
    public native void endSelectedAction();
    public native void autoNextPage();
    public native void autoPrePage();
    /**
     * The chapter list fragment calls the activity's gotoChapter with -1 for pageIndex and
     * charOffset.
     */
    public native void gotoChapter(int chapterIndex, int pageIndex, int charOffset);
    public native void gotopage(int iPageindex);
    public native void jumpByPercent(float fPercent);
    /**
     * The page count is requested for a given chapter index and font size.
     */
    public native int  getPageNum(int i_nChapterIndex, int i_nFontSize);
    public native int  getChapterPageNum();
    public native void refereshLayer();


    // getter
    public native int getCurrentChapterIndex();
    public native int getCurrentPage();
    public native int getCurrentCharOffset();
    public native int getCurrentPageNum();
    /**
     * The page text and the chapter title come back as raw bytes rather than String, so callers
     * must decode them.
     */
    public native byte[] getCurrentPageText();
    public native byte[] getCurrentChapterTitle();
    public native int[] getNotingPosition();
    public native String getBookTitle();
    /**
     * The chapter, bookmark and note lists come back as Java ArrayLists built on the native side.
     */
    public native ArrayList<ChapterInfo> getChapterList();
    public native ArrayList<EBookMarkInfo> getBookMarks();

    public native ArrayList<NoteInfo> getBookNotes();

    /**
     * Bookmark positions are passed as longs, while gotoBookNote takes int chapter and page ids.
     */
    public native void gotoBookMark(long bookmarkid, long chapterid, long pageid, long nodepos);

    public native void gotoBookNote(int chapterid, int pageid);

    public native int getCurrentNodePos();
    public native int getChapterNums();

    // setter
    public native void setTurnStyle(int style);
    public native void setFontSize(float fFontsize);
    public native void setLineSpace(float fLinespace);

    public native void setCouping(boolean isCouping);
    public native void setTheme(String bgImg, String bgColor, String fontColor);

    public native void setEngineRain(int isRain);

    // render text to char
    public native void renderChapter(int chapterId, String text, int pageNum);
    /**
     * Renders one page of a chapter, given its page id and the chapter's total page count.
     */
    public native void renderChapterPage(int chapterId, int pageId, int totalPage,String text);
    public native void renderLoadingPage(int chapterId);

    public native void renderErrorPage(int chapterId, String error);
    public native void renderPartPage(int chapterId);
    /**
     * The rectangle is passed as left, top, widht and height ints. renderBriefVipDetails also
     * passes a separate phoneLeft and phoneTop point.
     */
    public native void renderBriefVip(int chapterId, String briefText, int left, int top, int widht, int height);
    public native void renderBriefVipDetails(int chapterId, String briefText, boolean isFiest,boolean justFree,boolean hasFree, int left, int top, int widht, int height,int phoneLeft, int phoneTop);

    public native void exitRead();

    public native void initOnLineBookChapters(List<EngineEChapterEntry> data);
    /**
     * Takes the same EngineEChapterEntry list type that the chapter adapter shows, plus a start
     * chapter, page and character position.
     */
    public native void initOnLineBook(Context context,List<EngineEChapterEntry> data, int l_nChapterIndex, int l_nPageIndex, int l_nCharPos);
    // 笔记处理
    public native void addNote(String note);

    /**
     * A note or line is identified by its type, its key and its start string. updateNoteOrLine
     * also carries the text and the note.
     */
    public native void deleteNoteOrLine(int type, int key,
                                        String start);
    public native void updateNoteOrLine(int type, int key, String start,
                                        String txt, String note);
    /**
     * Takes a package path and the screen size in pixels.
     */
    public native void initReadEnvirment(String packpath, int i_nScreenWidth,
                                         int i_nScreenHeight);

    public native void initShowAD(boolean b);

    public native void addNetNote(int nBookid, int nChapterIndex, int nPageIndex,
                                  String noteUuid, String userUuid,
                                  String headpic, String nickName, int noteType);
}
