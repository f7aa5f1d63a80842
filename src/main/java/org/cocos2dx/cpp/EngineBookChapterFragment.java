/*
 * Hosts the reader's chapter list. When the view is created it reads the highlighted index from
 * the "chapterindex" argument, loads the chapters of the book held by the EReaderActivity host
 * into the adapter, shows the empty view or scrolls to the current chapter, and attaches the fast
 * scroller. Taps come back through onItemClick, which asks the activity to open that chapter. The
 * code needs arguments to be set and the host to be an EReaderActivity.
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

public class EngineBookChapterFragment extends Fragment implements EngineReaderItenClickListener {

    private View emptyView;
    private RecyclerView recyclerView;
    private FastScroller fastScroller;
    private  int currentIndex=0;
    private EngineBookChapterAdapter adapter;
    private List<EngineEChapterEntry> chapters;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.engine_reader_view_fragment_book_chapter, null);
        initView(mainView);
        return mainView;
    }

    private void initView(View mainView)
    {
        recyclerView=mainView.findViewById(R.id.e_reader_fragment_book_chapter_recyclerview);
        LinearLayoutManager llm=new LinearLayoutManager(getContext());
        llm.setOrientation(llm.VERTICAL);
        recyclerView.setLayoutManager(llm);

        fastScroller=mainView.findViewById(R.id.e_reader_fragment_book_chapter_fastscroll);
        emptyView=mainView.findViewById(R.id.e_reader_fragment_book_chapter_tv_nochapter);

        adapter=new EngineBookChapterAdapter(this);
        // getArguments() must be non-null. A missing key gives 0, and a negative value leaves the
        // adapter's default highlight of 0.
        currentIndex=getArguments().getInt("chapterindex");
        if (currentIndex>=0){
            adapter.setCurrentIndex(currentIndex);
        }
        recyclerView.setAdapter(adapter);


        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        EngineEBookEntry book=((EReaderActivity)getActivity()).getBook();
        if (book!=null){
            chapters=book.getChapters();
            adapter.addDatas(chapters);
        }



        // The empty view appears when the book is null or has no chapters.
        if (chapters==null||chapters.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            emptyView.setVisibility(View.GONE);
            // Scrolling happens only when there are rows, so an empty list is never scrolled.
            recyclerView.scrollToPosition(currentIndex);
        }

        fastScroller.setRecyclerView(recyclerView);

    }

    @Override
    public void onItemClick(int position) {
        // The bounds check skips stale positions after the chapter list has changed.
        if (chapters!=null&&position<chapters.size()){
            // The entry's index minus one becomes the engine chapter index, e.g. index 5 opens
            // chapter 4. The two -1 arguments are passed for the page and the character offset.
            EngineEChapterEntry entry=chapters.get(position);
            ((EReaderActivity)getActivity()).gotoChapter(entry.getIndex()-1,-1,-1);
        }
    }
}
