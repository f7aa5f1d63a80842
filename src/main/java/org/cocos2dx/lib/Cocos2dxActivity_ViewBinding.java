/*
 * Looks up each reader view by id under a root view and stores it in the matching Cocos2dxActivity
 * field, then clears every field on unbind. The two constructors differ only in where the search
 * starts. ButterKnife.bind in Cocos2dxActivity.onCreate creates it after setContentView, and
 * onCreate uses eReaderViewContent right away, so every lookup must already have succeeded.
 */
package org.cocos2dx.lib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.lianzaienginelibrary.R;

/**
 * Binds the reader screen's views to Cocos2dxActivity's fields. Subclass bindings (for example
 * EReaderActivity_ViewBinding) call this constructor first.
 */
public class Cocos2dxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as spent.
   */
  private Cocos2dxActivity target;

  @UiThread
  public Cocos2dxActivity_ViewBinding(Cocos2dxActivity target) {
    // The decor view is the window's root, so every view in the content layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the reader layout.
   */
  @UiThread
  public Cocos2dxActivity_ViewBinding(Cocos2dxActivity target, View source) {
    // Stored before the lookups so that unbind reaches the same activity.
    this.target = target;

    // Each lookup throws at once, with the field named in its message, when the id is absent from
    // the layout or the view has another class, so a missing view fails here rather than later as
    // a null field.
    target.eReaderViewDrawerLayout = Utils.findRequiredViewAsType(source, R.id.e_reader_view_drawer_layout, "field 'eReaderViewDrawerLayout'", DrawerLayout.class);
    // The frame that receives the page background colour and the engine renderer in onCreate.
    target.eReaderViewContent = Utils.findRequiredViewAsType(source, R.id.e_reader_view_content, "field 'eReaderViewContent'", FrameLayout.class);
    target.eReaderViewTvOrginWebsite = Utils.findRequiredViewAsType(source, R.id.e_reader_view_tv_orgin_website, "field 'eReaderViewTvOrginWebsite'", TextView.class);
    target.eReaderViewMenusLayout = Utils.findRequiredViewAsType(source, R.id.e_reader_view_menus_layout, "field 'eReaderViewMenusLayout'", RelativeLayout.class);
    target.eReaderViewMenuTop = Utils.findRequiredViewAsType(source, R.id.e_reader_view_menu_top, "field 'eReaderViewMenuTop'", LinearLayout.class);
    target.eReaderViewMenuBottom = Utils.findRequiredViewAsType(source, R.id.e_reader_view_menu_bottom, "field 'eReaderViewMenuBottom'", LinearLayout.class);
    target.eReaderViewMark = Utils.findRequiredViewAsType(source, R.id.e_reader_view_mark, "field 'eReaderViewMark'", ImageView.class);
    target.eReaderViewProgressView = Utils.findRequiredViewAsType(source, R.id.e_reader_view_progress_view, "field 'eReaderViewProgressView'", LinearLayout.class);
    target.eReaderViewLastChapter = Utils.findRequiredViewAsType(source, R.id.e_reader_view_last_chapter, "field 'eReaderViewLastChapter'", TextView.class);
    target.eReaderViewProgress = Utils.findRequiredViewAsType(source, R.id.e_reader_view_progress, "field 'eReaderViewProgress'", SeekBar.class);
    target.eReaderViewNextChapter = Utils.findRequiredViewAsType(source, R.id.e_reader_view_next_chapter, "field 'eReaderViewNextChapter'", TextView.class);
    target.eReaderViewOptionsView = Utils.findRequiredViewAsType(source, R.id.e_reader_view_options_view, "field 'eReaderViewOptionsView'", LinearLayout.class);
    target.eReaderViewLightSeekbar = Utils.findRequiredViewAsType(source, R.id.e_reader_view_light_seekbar, "field 'eReaderViewLightSeekbar'", SeekBar.class);
    target.eReaderViewZihaoTv = Utils.findRequiredViewAsType(source, R.id.e_reader_view_zihao_tv, "field 'eReaderViewZihaoTv'", TextView.class);
    target.eReaderViewJianjuTv = Utils.findRequiredViewAsType(source, R.id.e_reader_view_jianju_tv, "field 'eReaderViewJianjuTv'", TextView.class);
    target.eReaderViewNightmode = Utils.findRequiredViewAsType(source, R.id.e_reader_view_nightmode, "field 'eReaderViewNightmode'", ImageView.class);
    target.eReaderViewOptions = Utils.findRequiredViewAsType(source, R.id.e_reader_view_options, "field 'eReaderViewOptions'", ImageView.class);
    target.eReaderLoadingView = Utils.findRequiredViewAsType(source, R.id.e_reader_loading_view, "field 'eReaderLoadingView'", LinearLayout.class);
    target.avloadingTitleTV = Utils.findRequiredViewAsType(source, R.id.avloading_title_tv, "field 'avloadingTitleTV'", TextView.class);
    target.eReaderViewBookTitle = Utils.findRequiredViewAsType(source, R.id.e_reader_view_book_title, "field 'eReaderViewBookTitle'", TextView.class);
    target.eReaderViewTabLayout = Utils.findRequiredViewAsType(source, R.id.e_reader_view_tab_layout, "field 'eReaderViewTabLayout'", TabLayout.class);
    // Each field is set on its own, so the order of these lookups does not change the result.
    target.eReaderViewPager = Utils.findRequiredViewAsType(source, R.id.e_reader_view_pager, "field 'eReaderViewPager'", ViewPager.class);
  }

  /**
   * Call this only once. A second call throws, because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the views below are still reached after
    // this.target becomes null.
    Cocos2dxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding the view tree; code that touches
    // these fields after unbind gets null.
    target.eReaderViewDrawerLayout = null;
    target.eReaderViewContent = null;
    target.eReaderViewTvOrginWebsite = null;
    target.eReaderViewMenusLayout = null;
    target.eReaderViewMenuTop = null;
    target.eReaderViewMenuBottom = null;
    target.eReaderViewMark = null;
    target.eReaderViewProgressView = null;
    target.eReaderViewLastChapter = null;
    target.eReaderViewProgress = null;
    target.eReaderViewNextChapter = null;
    target.eReaderViewOptionsView = null;
    target.eReaderViewLightSeekbar = null;
    target.eReaderViewZihaoTv = null;
    target.eReaderViewJianjuTv = null;
    target.eReaderViewNightmode = null;
    target.eReaderViewOptions = null;
    target.eReaderLoadingView = null;
    target.avloadingTitleTV = null;
    target.eReaderViewBookTitle = null;
    target.eReaderViewTabLayout = null;
    target.eReaderViewPager = null;
  }
}
