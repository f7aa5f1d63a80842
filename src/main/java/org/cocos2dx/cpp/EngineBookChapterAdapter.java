/*
 * Shows a book's chapter list in a RecyclerView with two row kinds: entries whose size string is
 * "0" become part headers that show only a title, and all others become chapter rows. Entries are
 * appended or removed through the add and remove methods, and each of them redraws the whole list.
 * Chapter rows color their title by state and pass taps to the listener as a row position. The
 * fast scroller gets each position as its section title.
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

public class EngineBookChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionTitleProvider {

    private List<EngineEChapterEntry> datas;

    EngineReaderItenClickListener itemClickListener;

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setCurrentIndex is called.
     */
    private  int currentIndex=0;
    public EngineBookChapterAdapter(EngineReaderItenClickListener listener){
        datas=new ArrayList<>();
        itemClickListener=listener;
    }

    public void setItemClickListener(EngineReaderItenClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public  void setCurrentIndex(int index){
        this.currentIndex=index;
        // A full refresh is needed because both the old and the new highlighted rows must be
        // rebound to change color.
        notifyDataSetChanged();
    }

    /**
     * The ordinals serve as the view type ints, and both getItemViewType and onCreateViewHolder
     * use them, so the two sides stay consistent.
     */
    private enum EngineCType {
        VIEW_NORMAL,VIEW_PART
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == EngineCType.VIEW_NORMAL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_reader_item_chapter_normal, parent, false);
            viewHolder = new EngineNormalCVH(view);
        } else if (viewType == EngineCType.VIEW_PART.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_reader_item_chapter_part, parent, false);
            viewHolder = new EnginePartCVH(view);
        }
        // Returns null for any other viewType, but getItemViewType only ever produces the two
        // ordinals.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EngineNormalCVH) {
            ((EngineNormalCVH) holder).bindData(position);
        }else if (holder instanceof  EnginePartCVH){
            ((EnginePartCVH) holder).bindData(position);
        }
    }

    @Override
    public String getSectionTitle(int position) {
        // The fast-scroll bubble shows the raw position, e.g. "12" for row 12.
        return position + "";
    }


    @Override
    public int getItemViewType(int position) {
        // The size is compared as a string, so only exactly "0" makes a part header. A null size
        // throws here.
        return datas.get(position).getSize().equals("0") ? EngineCType.VIEW_PART.ordinal() : EngineCType.VIEW_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addDatas(List<EngineEChapterEntry> list){
        this.datas.addAll(list);
        notifyDataSetChanged();
    }
    public void removeData(EngineEChapterEntry item){
        this.datas.remove(item);
        notifyDataSetChanged();
    }
    public void addData(EngineEChapterEntry item){
        this.datas.add(item);
        notifyDataSetChanged();
    }
    class EngineNormalCVH extends RecyclerView.ViewHolder{
        private TextView ctitle;
        private ImageView lock;
        private TextView status;
        public EngineNormalCVH(View itemView) {
            super(itemView);
            ctitle=itemView.findViewById(R.id.e_reader_item_chapter_tv_title);
            status=itemView.findViewById(R.id.e_reader_item_chapter_tv_status);
            lock=itemView.findViewById(R.id.e_reader_item_chapter_imv_lock);
        }
        public void bindData(final int position)
        {
            EngineEChapterEntry data=datas.get(position);
            ctitle.setText(data.getTitle());
            ctitle.setTextColor(Color.parseColor("#1c1c1c"));
            // Colors are applied in order: dark by default, grey when isVip is 1 and isBuy is 0,
            // then the highlight color for the current row. A locked VIP chapter at currentIndex
            // therefore shows the highlight.
            if (data.getIsVip()==1&&data.getIsBuy()==0){
                ctitle.setTextColor(Color.parseColor("#bdbdbd"));
            }

            if (currentIndex==position){
                ctitle.setTextColor(Color.parseColor("#26bfc1"));
            }

            if (itemClickListener!=null){
                // The position is captured at bind time, so a tap reports the adapter position the
                // row had when it was last bound.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }
    class EnginePartCVH extends RecyclerView.ViewHolder{

        private TextView title;
        public EnginePartCVH(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.e_reader_item_chapter_tv_part_title);
        }
        public void bindData(final int position)
        {
            EngineEChapterEntry data=datas.get(position);
            title.setText(data.getTitle());
        }
    }
}
