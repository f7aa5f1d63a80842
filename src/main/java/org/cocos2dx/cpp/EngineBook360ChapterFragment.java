/*
 * Builds the chapter page from the book EReaderActivity already holds, marks and scrolls to the
 * starting chapter, and hands row taps back to the activity. When no book or chapters are
 * available, an empty notice replaces the list.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.book.search.lianzaienginelibrary.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.qd.book.library.EngineEBookEntry;
import com.qd.book.library.EngineEChapterEntry;

import java.util.List;

/**
 * Chapter list page used when ads are shown: part headings and chapters of the book held by
 * EReaderActivity. Tapping a row moves the reader to that chapter.
 */
public class EngineBook360ChapterFragment extends Fragment implements EngineReaderItenClickListener {

    private View emptyView;
    private RecyclerView recyclerView;
    private FastScroller fastScroller;
    /**
     * Starting chapter from the arguments, also used as the row scrolled into view.
     */
    private int currentIndex = 0;
    private EngineBook360ChapterAdapter adapter;
    /**
     * The same list the book holds, so tap positions index into what the adapter shows.
     */
    private List<EngineEChapterEntry> chapters;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout attributes are not applied.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.engine_reader_view_fragment_book_chapter, null);
        recyclerView = mainView.findViewById(R.id.e_reader_fragment_book_chapter_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fastScroller = mainView.findViewById(R.id.e_reader_fragment_book_chapter_fastscroll);
        emptyView = mainView.findViewById(R.id.e_reader_fragment_book_chapter_tv_nochapter);

        adapter = new EngineBook360ChapterAdapter(this);
        // getInt returns 0 when the argument is missing, which starts the list at the first row.
        currentIndex = getArguments().getInt("chapterindex");
        // A negative index is not passed to the adapter.
        if (currentIndex >= 0) {
            adapter.setCurrentIndex(currentIndex);
        }
        recyclerView.setAdapter(adapter);

        EngineEBookEntry book = ((EReaderActivity) getActivity()).getBook();
        // Without a book, chapters stays null and the empty notice is shown.
        if (book != null) {
            chapters = book.getChapters();
            adapter.setDatas(chapters);
        }
        if (chapters == null || chapters.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            // Scrolling happens only when there are rows to show.
            recyclerView.scrollToPosition(currentIndex);
        }
        fastScroller.setRecyclerView(recyclerView);
        return mainView;
    }

    @Override
    public void onItemClick(int position) {
        // The check ignores taps while chapters is null or when the position lies past the list.
        if (chapters != null && position < chapters.size()) {
            // Entry indexes are one-based, the reader's zero-based.
            ((EReaderActivity) getActivity()).gotoChapter(chapters.get(position).getIndex() - 1, -1, -1);
        }
    }
}
