/*
 * Bottom-sheet dialog for writing either a chapter complaint or a book comment. The constructor
 * inflates the layout, builds the DialogPlus sheet and wires the close, page-change and submit
 * listeners. show fills in the book and chapter, opens the sheet and attaches a two-page pager
 * whose fragments read one shared argument Bundle. The pager's current page decides the request
 * type that submit sends, and SubmitCallback reports the outcome.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.JsonObject;
import com.welreza.commlibrary.utils.KeyboardUtils;

import java.util.HashMap;

public class CommentDialog {
    private com.orhanobut.dialogplus.ViewHolder dialogHolder;
    private View rootView;

    private com.orhanobut.dialogplus.DialogPlus dialog;
    private ImageView closeButton;

    /**
     * Stays empty until show runs, so submit refuses to send before then and shows a toast
     * instead.
     */
    private String bookId = "";
    String bookName = "";
    String chapterTitle = "";
    /**
     * Stays -1 until show supplies the real chapter index.
     */
    private int chapterIndex = -1;
    AppCompatActivity activity;
    TabLayout tabLayout;
    ViewPager viewPager;
    EditText commentEdit;
    TextView titleText;


    public CommentDialog(AppCompatActivity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_shits_layout
                , null);

        Point dialogOutSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(dialogOutSize);
        // The sheet height is four fifths of the screen height in integer math; for example, 1920
        // px gives 1536.
        int height = dialogOutSize.y * 4 / 5;

        dialogHolder = new com.orhanobut.dialogplus.ViewHolder(rootView);

        dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity).setContentHolder(dialogHolder)
                .setGravity(Gravity.BOTTOM)
                .setInAnimation(R.anim.tranlate_dialog_in)
                .setOutAnimation(R.anim.tranlate_dialog_out)
                .setCancelable(true)
                .setContentHeight(height)

                .setContentBackgroundResource(android.R.color.transparent)
                .setOnBackPressListener(new DialogDismissListener(this))
                .create();

        this.activity = activity;
        tabLayout = rootView.findViewById(R.id.dialog_shits_tablayout);
        viewPager = rootView.findViewById(R.id.dialog_shits_viewpager);
        commentEdit = rootView.findViewById(R.id.dialog_shits_bottom_replay_edt);
        titleText = rootView.findViewById(R.id.dialog_shits_bottom_replay_title);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        closeButton = rootView.findViewById(R.id.dialog_shits_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // The page listener swaps the hint and the title when the user moves between the complaint
        // and comment pages.
        viewPager.setOnPageChangeListener(new CommentPageChangeListener(this));
        // The title text doubles as the send button: a tap on it calls submit.
        titleText.setOnClickListener(new SubmitClickListener(this));


    }

    /**
     * These fragments are kept across show calls, so later openings reuse the same instances.
     */
    private ChapterCommentFragment complaintFragment;
    private BookCommentFragment commentFragment;
    /**
     * getItem reads this Bundle, so show must build it before the adapter is set.
     */
    private Bundle args;

    public void show(String bookId, String bookName, String chapterTitle, int chapterIndex) {

        // A call while the sheet is open does nothing, so the stored book and chapter cannot
        // change under an open sheet.
        if (!dialog.isShowing()) {
            this.bookId = bookId;
            this.bookName = bookName;
            this.chapterTitle = chapterTitle;
            this.chapterIndex = chapterIndex;

            titleText.setText("吐槽");
            commentEdit.setText("");
            commentEdit.setHint("吐槽:" + chapterTitle);

            dialog.show();

            args = new Bundle();
            args.putString("bookid", bookId);
            args.putString("bookname", bookName);
            args.putString("chaptertitle", chapterTitle);
            args.putInt("currentchapterindex", chapterIndex);

            // A fresh adapter is built for each opening, and its getItem hands the current args to
            // the fragments.
            CommentPagerAdapter pagerAdapter = new CommentPagerAdapter(activity.getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        if (dialog != null) {
            // The keyboard is hidden before the sheet closes, using whichever view holds focus in
            // the activity.
            KeyboardUtils.hideSoftInput(activity, activity.getCurrentFocus());
            dialog.dismiss();
        }
    }

    /**
     * Two fixed pages: position 0 is the chapter complaint fragment and position 1 the book
     * comment fragment. titles is indexed by the same position.
     */
    class CommentPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = {"吐槽", "评论"};

        public CommentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // A new fragment receives args through setArguments; a fragment kept from an earlier
            // opening receives them through restoreArguments instead.
            if (position == 0) {
                if (complaintFragment == null) {
                    complaintFragment = new ChapterCommentFragment();
                    complaintFragment.setArguments(args);
                } else {
                    complaintFragment.restoreArguments(args);
                }
                fragment = complaintFragment;
            } else if (position == 1) {
                if (commentFragment == null) {
                    commentFragment = new BookCommentFragment();
                    commentFragment.setArguments(args);
                } else {
                    commentFragment.restoreArguments(args);
                }
                fragment = commentFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Keeps positions to 0 and 1, so getItem's null result and an out-of-range lookup in
            // titles are never reached.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    final void submit() {
        // The checks run in order: empty text, more than 300 characters, then a missing bookId.
        // The first check that fails shows its toast and nothing is sent.
        if (TextUtils.isEmpty(commentEdit.getText())) {
            ToastUtils.showStyledToast(activity, "数据不能为空");
        } else if (commentEdit.getText().length() > 300) {
            ToastUtils.showStyledToast(activity, "长度不能超过300");
        } else if (TextUtils.isEmpty(bookId)) {
            ToastUtils.showStyledToast(activity, "bookid不能为空");
        } else {
            // Page 0 (complaint) sends type 1, and page 1 (comment) sends type 0.
            int type = viewPager.getCurrentItem() == 0 ? 1 : 0;
            HashMap<String, String> params = new HashMap<>();
            params.put("bookid", bookId);
            params.put("comment", commentEdit.getText().toString());
            params.put("type", type + "");
            // Always sent as 0 from this dialog.
            params.put("ratingstarnum", "0");
            // Only complaints carry chapter fields. For example, page 0 with chapterIndex 5 adds
            // chaptertitle and a currentChapterIndex of "5".
            if (type == 1) {
                params.put("chaptertitle", chapterTitle);
                params.put("currentChapterIndex", chapterIndex + "");
            }

            okhttp3.RequestBody body = BookEntityConverter.toJsonRequestBody(params);

            retrofit2.Call<JsonObject> call = RetrofitClient.getApiService(activity).addBookComment(body);
            // The callback receives type so that its toasts name the right kind of post.
            call.enqueue(new SubmitCallback(this, type));
        }
    }
}
