/*
 * Connects ActivityReadExpericence's annotated fields to the views inside a given source view and
 * wires the back button, and unbind undoes all of it. The constructor needs a source that already
 * contains every required id. unbind clears the fields, detaches the click listener and can
 * succeed only once per binding.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityReadExpericence_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  private ActivityReadExpericence target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View finishView;

  @UiThread
  public ActivityReadExpericence_ViewBinding(final ActivityReadExpericence target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted text names the field in that error.
    target.activityReadExperienceHeaderView = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_header_view, "field 'activityReadExperienceHeaderView'", RoundedImageView.class);
    target.activityReadExperienceSortTv = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_sort_tv, "field 'activityReadExperienceSortTv'", TextView.class);
    target.activityReadExperienceReaderIngNumTv = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_reader_ing_num_tv, "field 'activityReadExperienceReaderIngNumTv'", TextView.class);
    target.activityReadExperienceReaderOverNumTv = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_reader_over_num_tv, "field 'activityReadExperienceReaderOverNumTv'", TextView.class);
    target.activityReadExperienceReaderTimeNumTv = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_reader_time_num_tv, "field 'activityReadExperienceReaderTimeNumTv'", TextView.class);
    target.activityReadExperienceReaderDaysNumTv = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_reader_days_num_tv, "field 'activityReadExperienceReaderDaysNumTv'", TextView.class);
    target.activityReadLinechart = Utils.findRequiredViewAsType(source, R.id.activity_read_linechart, "field 'activityReadLinechart'", LineChart.class);
    target.activityReadExperienceSwiprefresh = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_swiprefresh, "field 'activityReadExperienceSwiprefresh'", SwipeRefreshLayout.class);
    target.activityReadExperienceReayclerview = Utils.findRequiredViewAsType(source, R.id.activity_read_experience_reayclerview, "field 'activityReadExperienceReayclerview'", RecyclerView.class);
    // The back image view is looked up like the fields, and its listener receives both this
    // binding and the target activity.
    view = Utils.findRequiredView(source, R.id.activity_read_experience_imv, "method 'onBack'");
    finishView = view;
    view.setOnClickListener(new ReadExperienceClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityReadExpericence target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityReadExperienceHeaderView = null;
    target.activityReadExperienceSortTv = null;
    target.activityReadExperienceReaderIngNumTv = null;
    target.activityReadExperienceReaderOverNumTv = null;
    target.activityReadExperienceReaderTimeNumTv = null;
    target.activityReadExperienceReaderDaysNumTv = null;
    target.activityReadLinechart = null;
    target.activityReadExperienceSwiprefresh = null;
    target.activityReadExperienceReayclerview = null;

    // Removes the listener so the back view no longer holds a reference to this binding or the
    // activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
