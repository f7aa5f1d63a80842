/*
 * Connects an EReaderActivity's reader controls to its click handlers. The constructor lets the
 * parent binding work first, then looks up each required view under the source root by id, keeps a
 * reference to it, and attaches a debouncing listener that forwards the click to the matching
 * method on the activity. unbind undoes this in reverse: it clears the target, detaches and
 * forgets every view, then lets the parent unbind. Construction and unbind must both run on the UI
 * thread, and unbind may run only once per instance.
 */
package org.cocos2dx.cpp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.lianzaienginelibrary.R;

import org.cocos2dx.lib.Cocos2dxActivity_ViewBinding;

public class EReaderActivity_ViewBinding extends Cocos2dxActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind, and serves as the flag that tells unbind
   * whether the bindings are still live.
   */
  private EReaderActivity target;

  /**
   * The view references are kept only so that unbind can detach the listeners it attached.
   */
  private View backView;
  private View feedbackView;
  private View markView;
  private View theme0View;
  private View theme1View;
  private View theme2View;
  private View theme3View;
  private View theme4View;
  private View nextChapterView;
  private View lastChapterView;
  private View jianjuAddView;
  private View jianjuReduceView;
  private View zihaoAddView;
  private View zihaoReduceView;
  private View chaptersView;
  private View nightModeView;
  private View optionsView;
  private View menusLayoutView;

  @UiThread
  public EReaderActivity_ViewBinding(EReaderActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EReaderActivity_ViewBinding(final EReaderActivity target, View source) {
    // The parent binding is set up before these views, and unbind tears it down after them, so the
    // order is mirrored.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, and the description string
    // names the handler in that error, so a renamed or removed id shows up at bind time rather
    // than on first click.
    view = Utils.findRequiredView(source, R.id.e_reader_view_back, "method 'onClickViewBack'");
    backView = view;
    // The debouncing listener drops a rapid repeat tap that arrives before the first one is
    // handled, so the handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not the field, so clearing the field
        // in unbind does not change what these listeners call; detaching them does.
        target.onClickViewBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_tv_err, "method 'onClickFeedBack'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_mark, "method 'onClickMark'");
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_theme0, "method 'onClickTheme0'");
    theme0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTheme0();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_theme1, "method 'onClickTheme1'");
    theme1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTheme1();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_theme2, "method 'onClickTheme2'");
    theme2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTheme2();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_theme3, "method 'onClickTheme3'");
    theme3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTheme3();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_theme4, "method 'onClickTheme4'");
    theme4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTheme4();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_next_chapter, "method 'onClickNextChapter'");
    nextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_last_chapter, "method 'onClickLastChapter'");
    lastChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLastChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_jianjuadd, "method 'onClickJianJuAdd'");
    jianjuAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJianJuAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_jianjureduce, "method 'onClickJianJuReduce'");
    jianjuReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJianJuReduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_zihaoadd, "method 'onClickZiHaoAdd'");
    zihaoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickZiHaoAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_zihaoareduce, "method 'onClickZiHaoRecude'");
    zihaoReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickZiHaoRecude();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_chapter, "method 'onClickChapters'");
    chaptersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChapters();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_nightmode, "method 'onClickNightMode'");
    nightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNightMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_reader_view_options, "method 'onClickOptions'");
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions();
      }
    });
    // The menus layout is the only binding whose handler takes an argument, and it receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.e_reader_view_menus_layout, "method 'onClick'");
    menusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here before anything else happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call is refused even if a step below fails partway.
    target = null;

    // Detaching each listener releases the anonymous class that holds the activity, so the views
    // no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    markView.setOnClickListener(null);
    markView = null;
    theme0View.setOnClickListener(null);
    theme0View = null;
    theme1View.setOnClickListener(null);
    theme1View = null;
    theme2View.setOnClickListener(null);
    theme2View = null;
    theme3View.setOnClickListener(null);
    theme3View = null;
    theme4View.setOnClickListener(null);
    theme4View = null;
    nextChapterView.setOnClickListener(null);
    nextChapterView = null;
    lastChapterView.setOnClickListener(null);
    lastChapterView = null;
    jianjuAddView.setOnClickListener(null);
    jianjuAddView = null;
    jianjuReduceView.setOnClickListener(null);
    jianjuReduceView = null;
    zihaoAddView.setOnClickListener(null);
    zihaoAddView = null;
    zihaoReduceView.setOnClickListener(null);
    zihaoReduceView = null;
    chaptersView.setOnClickListener(null);
    chaptersView = null;
    nightModeView.setOnClickListener(null);
    nightModeView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    menusLayoutView.setOnClickListener(null);
    menusLayoutView = null;

    // Runs last so the parent's views are unbound after this class's own views.
    super.unbind();
  }
}
