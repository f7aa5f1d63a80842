/*
 * Provides the rows of a chapter list. An entry whose size string is "0" is drawn as a part
 * heading, and any other entry is drawn as a chapter row whose title colour reflects VIP and
 * purchase state and whether it is the current chapter. The entries live in one list, and every
 * mutator calls notifyDataSetChanged, so the whole list is rebound after each change. Tapping a
 * chapter row passes its adapter position to the listener. The fast scroller's section labels are
 * plain position numbers.
 */
package org.cocos2dx.cpp;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.search.lianzaienginelibrary.R;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.qd.book.library.EngineEChapterEntry;

import java.util.ArrayList;
import java.util.List;

public class EngineBook360ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionTitleProvider {
    /**
     * setDatas stores the caller's list itself, so later add and remove calls change that same
     * list object.
     */
    private List<EngineEChapterEntry> datas = new ArrayList<>();
    /**
     * View type ints are these ordinals: VIEW_NORMAL is 0 and VIEW_PART is 1.
     */
    private enum EngineCType{
        VIEW_NORMAL,VIEW_PART;
    }
    /**
     * An adapter position compared with each row's position during bind. The default of 0
     * highlights the first row.
     */
    private int currentIndex = 0;
    /**
     * May be null; rows bound while it is null get no click listener from bindData.
     */
    EngineReaderItenClickListener itemClickListener;

    public EngineBook360ChapterAdapter(EngineReaderItenClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemClickListener(EngineReaderItenClickListener listener){
        itemClickListener = listener;
    }

    //设置当前章节 index
    public void setCurrentIndex(int index){
        // A full refresh redraws both the previously highlighted row and the new one.
        currentIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;//视图对象
        //章节
        if (viewType == EngineCType.VIEW_NORMAL.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_reader_item_chapter_normal, parent, false);
            viewHolder = new EngineNormalCVH(view);
        }
        //目录标题
        else if (viewType == EngineCType.VIEW_PART.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_reader_item_chapter_part, parent, false);
            viewHolder = new EnginePartCVH(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class chosen in onCreateViewHolder, which follows
        // getItemViewType for the same position.
        if (holder instanceof  EngineNormalCVH){
            ((EngineNormalCVH) holder).bindData(position);
        }else if (holder instanceof  EnginePartCVH){
            ((EnginePartCVH) holder).bindData(position);
        }
    }

    @Override
    public String getSectionTitle(int position) {
        // The label is the bare position, so position 12 shows as "12".
        return position+"";
    }

    @Override
    public int getItemViewType(int position) {
        //如果是标题 则加载另一个视图
        if (datas.get(position).getSize().equals("0")){
            return EngineCType.VIEW_PART.ordinal();
        }else {
            return EngineCType.VIEW_NORMAL.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<EngineEChapterEntry> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<EngineEChapterEntry> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeData(EngineEChapterEntry entry){
        // Removes the first element equal to the entry. If nothing matches, the list is unchanged
        // but is still refreshed.
        datas.remove(entry);
        notifyDataSetChanged();
    }

    public void addData(EngineEChapterEntry entry){
        datas.add(entry);
        notifyDataSetChanged();
    }


    class EnginePartCVH extends RecyclerView.ViewHolder{
        private TextView title;
        public EnginePartCVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.e_reader_item_chapter_tv_part_title);
        }

        public void bindData(final int position){
            // Headings show only the title and get no click listener.
            title.setText(datas.get(position).getTitle());
        }
    }

    class EngineNormalCVH extends RecyclerView.ViewHolder{
        private TextView ctitle,status;
        private ImageView lock;
        public EngineNormalCVH(View itemView) {
            super(itemView);
            ctitle = itemView.findViewById(R.id.e_reader_item_chapter_tv_title);
            status = itemView.findViewById(R.id.e_reader_item_chapter_tv_status);
            lock = itemView.findViewById(R.id.e_reader_item_chapter_imv_lock);
        }

        public void bindData(final int position){
            EngineEChapterEntry c = datas.get(position);
            ctitle.setText(c.getTitle());
            // The colour is reset on every bind because holders are recycled, and a grey or
            // highlighted colour left from an earlier row would otherwise carry over.
            ctitle.setTextColor(Color.parseColor("#1c1c1c"));

            //VIP章节未买的，文字色变为灰色
            if (c.getIsVip()==1){
                if(c.getIsBuy()==0) {
                    ctitle.setTextColor(Color.parseColor("#bdbdbd"));
                }
            }

            //当前目录
            if (currentIndex==position){
                ctitle.setTextColor(Color.parseColor("#26bfc1"));
            }

            if (itemClickListener!=null) {
                // The listener captures the position at bind time, and it is set again on each
                // bind, so a recycled view reports its current row.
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
