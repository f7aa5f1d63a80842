/*
 * Renders the recommendation feed in three row styles chosen by each item's style_id: 1 is a
 * single bottom image, 2 a left image and 3 three images. getItemViewType maps the style to an
 * ItemType ordinal, onCreateViewHolder inflates the matching layout into a holder subclass, and
 * convert passes the row to that holder's bind. Every bind sets the click listener first. It then
 * loads covers from the image base URL in preferences and fills the texts and the tinted tag
 * badge.
 */
package com.book.search.goodsearchbook.free;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.RecommendBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class RecommendSubAdapter extends BaseQuickAdapter<RecommendBean.ResultBean.DataBean, BaseViewHolder> {
  Context context;

  /**
   * The ordinals serve as view-type ids: ITEM_BOTTOM_THREE is 0, ITEM_LEFT 1 and ITEM_BOTTOM 2.
   * Reordering the constants changes the ids.
   */
  private enum ItemType {
    ITEM_BOTTOM_THREE, ITEM_LEFT, ITEM_BOTTOM
  }

  public RecommendSubAdapter(Context context) {
    // Starts with an empty list; data is supplied later through the base adapter.
    super(new ArrayList<>());
    this.context = context;
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder baseViewHolder = null;
    if (viewType == ItemType.ITEM_BOTTOM.ordinal()) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_bottom, parent, false);
      baseViewHolder = new BottomVH(view);
    } else if (viewType == ItemType.ITEM_LEFT.ordinal()) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_left, parent, false);
      baseViewHolder = new LeftVH(view);
    } else if (viewType == ItemType.ITEM_BOTTOM_THREE.ordinal()) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_bottom_three, parent, false);
      baseViewHolder = new BottomThreeVH(view);
    } else {
      // Any type other than the three ordinals is left to the base adapter.
      baseViewHolder = super.onCreateViewHolder(parent, viewType);
    }
    return baseViewHolder;
  }

  @Override protected void convert(BaseViewHolder baseViewHolder, RecommendBean.ResultBean.DataBean dataBean) {
    bindItem(baseViewHolder, dataBean);
  }

  /**
   * Relies on the holder being one of the three BaseItemViewHolder subclasses, so the call reaches
   * that style's own bind override.
   */
  protected void bindItem(BaseViewHolder viewHolder, RecommendBean.ResultBean.DataBean item) {
    ((BaseItemViewHolder) viewHolder).bind(item);
  }

  @Override
  public int getItemViewType(int position) {
    // Only positions inside the data list are checked by style. Positions past its end, and styles
    // other than 1 to 3, take the base adapter's type.
    if (position < getData().size()) {
      RecommendBean.ResultBean.DataBean item = getData().get(position);
      if (item.getStyle_id() == 1) {
        return ItemType.ITEM_BOTTOM.ordinal();
      } else if (item.getStyle_id() == 2) {
        return ItemType.ITEM_LEFT.ordinal();
      } else if (item.getStyle_id() == 3) {
        return ItemType.ITEM_BOTTOM_THREE.ordinal();
      }
    }
    return super.getItemViewType(position);
  }

  /**
   * Splits a comma-separated cover string: "a.jpg,b.jpg" gives two names, and a string without a
   * comma stays one element. String.split drops trailing empty pieces, so "a.jpg," also gives one.
   */
  private String[] splitCovers(RecommendBean.ResultBean.DataBean bean) {
    String cover = bean.getCover();
    return cover.contains(",") ? cover.split(",") : new String[] { cover };
  }

  /**
   * True when the LitePal table for DBBookEntry holds a row whose bookid equals the given id.
   */
  boolean isBookExist(String bookid) {
    return DataSupport.isExist(DBBookEntry.class, "bookid = ?", bookid);
  }

  class BaseItemViewHolder extends BaseViewHolder {
    /**
     * Exposes the outer adapter to code that gets only the holder, such as the ItemClickListener
     * made in bind.
     */
    final RecommendSubAdapter adapter = RecommendSubAdapter.this;

    public BaseItemViewHolder(View view) {
      super(view);
    }

    public void bind(RecommendBean.ResultBean.DataBean item) {
      // Set on every bind, so a recycled row acts on the item it now shows.
      itemView.setOnClickListener(new ItemClickListener(this, item));
    }
  }

  private PaintDrawable createTagBackground(RecommendBean.ResultBean.DataBean item) {
    // Color.parseColor throws IllegalArgumentException for a tag_color string it cannot parse.
    PaintDrawable background = new PaintDrawable(Color.parseColor(item.getTag_color()));
    background.getPaint().setStrokeWidth(DensityUtils.dpToPx(context, 1.0F));
    // The STROKE style with a 1 dp width draws only an outline in the tag color, not a filled
    // badge.
    background.getPaint().setStyle(Paint.Style.STROKE);
    background.setDither(true);
    return background;
  }

  private void loadCovers(RecommendBean.ResultBean.DataBean item, ImageView... iv) {
    String[] covers = splitCovers(item);
    switch (item.getStyle_id()) {
      // Styles 1 and 2 show only the first cover, with a corner radius of 8.
      case 1:
      case 2:
        com.bumptech.glide.Glide.with(context).load(AppPreferences.getInstance(context).getImageUrl() + covers[0]).placeholder(R.mipmap.holder_topic).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 8, 0)).into(iv[0]);
        break;
      case 3:
        // Loads as many covers as both arrays allow, with a corner radius of 12. For example, two
        // covers for three views load iv1 and iv2 only.
        for (int i = 0; i < iv.length && i < covers.length; i++) {
          com.bumptech.glide.Glide.with(context).load(AppPreferences.getInstance(context).getImageUrl() + covers[i]).placeholder(R.mipmap.holder_topic).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 12, 0)).into(iv[i]);
        }
        break;
    }
  }

  /**
   * The view passed as bookName receives getBookname(); every holder passes its num view there.
   */
  private void bindTexts(RecommendBean.ResultBean.DataBean item, TextView title, TextView bookName, TextView tag, TextView attribute) {
    title.setText(item.getTitle());
    bookName.setText(item.getBookname());
    attribute.setText(item.getAttribute());
    tag.setText(item.getTag());
    tag.setBackground(createTagBackground(item));
    tag.setTextColor(Color.parseColor(item.getTag_color()));
  }

  class BottomVH extends BaseItemViewHolder {
    @BindView(R.id.iv_recommend_bottom) ImageView iv;
    @BindView(R.id.tv_recommend_title) TextView title;
    @BindView(R.id.num) TextView num;
    @BindView(R.id.attribute) TextView attribute;
    @BindView(R.id.tag) TextView tag;

    public BottomVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void bind(RecommendBean.ResultBean.DataBean item) {
      super.bind(item);
      loadCovers(item, iv);
      bindTexts(item, title, num, tag, attribute);
    }

  }

  class LeftVH extends BaseItemViewHolder {
    @BindView(R.id.iv_recommend_left) ImageView iv;
    @BindView(R.id.tv_recommend_title) TextView title;
    @BindView(R.id.num) TextView num;
    @BindView(R.id.tag) TextView tag;
    @BindView(R.id.attribute) TextView attribute;

    public LeftVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void bind(RecommendBean.ResultBean.DataBean item) {
      super.bind(item);
      loadCovers(item, iv);
      bindTexts(item, title, num, tag, attribute);
    }
  }

  class BottomThreeVH extends BaseItemViewHolder {

    @BindView(R.id.iv_recommend_bottom1) ImageView iv1;
    @BindView(R.id.iv_recommend_bottom2) ImageView iv2;
    @BindView(R.id.iv_recommend_bottom3) ImageView iv3;
    @BindView(R.id.tv_recommend_title) TextView title;
    @BindView(R.id.num) TextView num;
    @BindView(R.id.attribute) TextView attribute;
    @BindView(R.id.tag) TextView tag;

    public BottomThreeVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void bind(RecommendBean.ResultBean.DataBean item) {
      super.bind(item);
      loadCovers(item, iv1, iv2, iv3);
      bindTexts(item, title, num, tag, attribute);
    }

  }
}
