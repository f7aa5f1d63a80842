/*
 * Shows bookmarks in a RecyclerView with one row layout that holds the chapter title and the page
 * text. Entries are appended or removed through the add and remove methods, and each of them
 * redraws the whole list. Taps pass the row position to the listener, and the fast scroller gets
 * each position as its section title.
 */
package org.cocos2dx.cpp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.book.search.lianzaienginelibrary.R;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.model.OnLineBookMarkInfo;

public class EngineBookMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionTitleProvider {
    private List<OnLineBookMarkInfo> datas;


    /**
     * A public field that setItemClickListener can also replace. While it is null, newly bound
     * rows get no click handler.
     */
    public EngineReaderItenClickListener itemClickListener;
    public EngineBookMarkAdapter(EngineReaderItenClickListener listener){
        datas=new ArrayList<>();
        this.itemClickListener=listener;
    }



    /**
     * There is only one row type, so viewType is ignored.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_reader_item_bookmark, parent, false);
        return new EngineMarkVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only EngineMarkVH holders are created, so this check passes for every row.
        if (holder instanceof EngineMarkVH)
           ((EngineMarkVH)holder).bindData(position);
    }

    @Override
    public String getSectionTitle(int position) {
        return position+"";
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemClickListener(EngineReaderItenClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addDatas(List<OnLineBookMarkInfo> list){
        this.datas.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * remove(Object) matches by equals, drops only the first match, and does nothing if the item
     * is absent.
     */
    public void removeData(OnLineBookMarkInfo item){
        this.datas.remove(item);
        notifyDataSetChanged();
    }
    public void addData(OnLineBookMarkInfo item){
        this.datas.add(item);
        notifyDataSetChanged();
    }
    class EngineMarkVH extends RecyclerView.ViewHolder{
        private TextView ctitle;
        private TextView content;
        public EngineMarkVH(View itemView) {
            super(itemView);
            ctitle=itemView.findViewById(R.id.e_reader_mark_item_chapter_title);
            content=itemView.findViewById(R.id.e_reader_mark_item_content);
        }
        public void bindData(final int position)
        {
            OnLineBookMarkInfo data=datas.get(position);
            ctitle.setText(data.getChapterTitle());
            content.setText(data.getPageText());
            if (itemClickListener!=null){
                // The position is captured when the row is bound, not when it is tapped.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }
}
