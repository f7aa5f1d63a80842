/*
 * Lists the bookmarks stored with LitePal for one book and sends a tapped bookmark's chapter, node
 * and offset to EReaderActivity. The list is read once, when the view is built.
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

import java.util.List;

import org.cocos2dx.model.OnLineBookMarkInfo;
import org.litepal.crud.DataSupport;

/**
 * Bookmark list page for the book named by the "bookid" argument. Tapping a row moves the reader
 * to the marked position.
 */
public class EngineBookMarkFragment extends Fragment implements EngineReaderItenClickListener {

    private EngineBookMarkAdapter adapter;
    /**
     * Kept so that tap positions map back to bookmarks; bookmarks saved later appear only when the
     * view is rebuilt.
     */
    private List<OnLineBookMarkInfo> marks;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.engine_reader_view_fragment_book_mark, null);
        RecyclerView recyclerView = mainView.findViewById(R.id.e_reader_fragment_book_mark_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View emptyView = mainView.findViewById(R.id.e_reader_fragment_book_mark_tv_nomark);

        adapter = new EngineBookMarkAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only this book's rows are read, matched on the bookid argument.
        marks = DataSupport.where("bookid = ?", getArguments().getString("bookid")).find(OnLineBookMarkInfo.class);
        adapter.addDatas(marks);
        // The empty notice shows exactly when no bookmark matched.
        emptyView.setVisibility(marks.isEmpty() ? View.VISIBLE : View.GONE);
        return mainView;
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the list are ignored; the stored values are passed on unchanged, while
        // the chapter page converts its index.
        if (position < marks.size()) {
            OnLineBookMarkInfo mark = marks.get(position);
            ((EReaderActivity) getActivity()).gotoChapter(mark.getChapterIndex(), mark.getNodeIndex(), mark.getCharoffset());
        }
    }
}
