/*
 * Checks the settings screens' rules against files and preferences the tests write themselves:
 * which folders the cache size adds up, which saved version number counts as newer, and the length
 * limits of feedback and appeal text. Each test writes its inputs before building the activity,
 * because the asserted values are read right after setup.
 */
package com.book.search.goodsearchbook.account;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.setting.FeedBackActivity;
import com.book.search.goodsearchbook.setting.SettingActivity;
import com.book.search.goodsearchbook.setting.ShenSuActivity;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the settings screens rest on: what the cache size counts, the version comparison, the text limits. */
public class SettingsRulesTest extends AccountTestBase {

    /** Book folders no shelf row owns count as cache; a shelf book's folder does not. */
    @Test
    public void cacheSizeCountsOnlyOrphanBookFolders() throws Exception {
        // Saving a shelf row for 1001 makes that book's folder owned, so its 4096 bytes must not
        // count.
        DBBookEntry owned = new DBBookEntry();
        owned.setBookId("1001");
        owned.save();
        Files.write(new File(BookHtmlUtils.getSubDir(app, "1001"), "1.html").toPath(), new byte[4096]);
        Files.write(new File(BookHtmlUtils.getSubDir(app, "9999"), "1.html").toPath(), new byte[1024]);
        Files.write(new File(app.getCacheDir(), "page.tmp").toPath(), new byte[1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Expected 2.00KB: 1024 bytes in the orphan folder 9999 plus the 1024-byte cache file,
        // with the 4096 bytes of 1001 left out.
        assertEquals("2.00KB", text(settings, R.id.aboutus_cache_size));
    }

    /** Without a book folder to list, the cache size is the cache folder's. */
    @Test
    public void cacheSizeWithoutAListableBookFolder() throws Exception {
        // A plain file where the book folder would be leaves nothing to list, so only the
        // 1024-byte cache file counts, giving 1.00KB.
        Files.write(new File(app.getFilesDir(), "book").toPath(), new byte[0]);
        Files.write(new File(app.getCacheDir(), "page.tmp").toPath(), new byte[1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.00KB", text(settings, R.id.aboutus_cache_size));
    }

    /** Only a version number above the app's versionCode (1) is news. */
    @Test
    public void onlyAHigherVersionNumberIsAnUpdate() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // 0.5 and 1 are not above versionCode 1, so both give the plain prompt title; only 1.5
        // gives the update title with the saved version string.
        double[] versions = {0.5, 1, 1.5};
        String[] titles = {"提示", "提示", "检测到新版本 v2.0"};
        for (int i = 0; i < versions.length; i++) {
            saveAppInfo(versions[i]);
            click(settings.findViewById(R.id.aboutus_version_btn_check));
            assertEquals(titles[i], dialog().getTitleView().getText().toString());
            dialog().dismiss();
        }
    }

    private static String longText(int length) {
        // A new char array is all '\0', so replacing that character yields length copies of one
        // character.
        return new String(new char[length]).replace('\0', '字');
    }

    /** Feedback takes 1 to 200 characters, an appeal 1 to 1000; outside that only a toast shows. */
    @Test
    public void feedbackAndAppealLimits() throws Exception {
        // The request count before any submit; it must be unchanged afterwards, showing that
        // rejected input never reaches the server.
        int requests = server.requestLog().size();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Each case is {input, expected toast}; 201 characters is one past the feedback limit.
        String[][] feedbackCases = {{"", "反馈信息不能为空"}, {longText(201), "反馈信息长度不能超过200"}};
        for (String[] c : feedbackCases) {
            type(feedback, R.id.activity_feedback_edt, c[0]);
            click(feedback.findViewById(R.id.activity_feedback_submit));
            assertEquals(c[1], toast());
        }
        ShenSuActivity appeal = Robolectric.buildActivity(ShenSuActivity.class).setup().get();
        // 1001 characters is one past the appeal limit.
        String[][] appealCases = {{"", "申诉信息不能为空"}, {longText(1001), "反馈信息长度不能超过1000"}};
        for (String[] c : appealCases) {
            type(appeal, R.id.activity_shensu_edt, c[0]);
            click(appeal.findViewById(R.id.activity_shensu_submit));
            assertEquals(c[1], toast());
        }
        assertEquals(requests, server.requestLog().size());
        // A rejected submit leaves both screens open.
        assertFalse(feedback.isFinishing() || appeal.isFinishing());

        // Exactly the limits, 200 and 1000, are accepted; success shows as both screens finishing
        // after the server answers, hence the wait.
        type(feedback, R.id.activity_feedback_edt, longText(200));
        click(feedback.findViewById(R.id.activity_feedback_submit));
        type(appeal, R.id.activity_shensu_edt, longText(1000));
        click(appeal.findViewById(R.id.activity_shensu_submit));
        waitUntil(() -> feedback.isFinishing() && appeal.isFinishing());
    }
}
