// Stand-in for the reader engine's native renderer (the library behind EngineBookJniIntf's native
// methods, not rebuilt here): a plain Java engine that keeps the book and the chapter texts it is
// handed, splits each chapter into pages of a fixed number of characters (fewer at a larger font
// or line spacing), shows the current page in plain views, and calls back into the reader as the
// engine does: a chapter's content is asked for (shouldDownLoad) when it is opened or crossed into,
// the VIP page's buttons buy (buyChapter) and switch auto-buy (autoChargeUpdate), the page's 吐槽
// button opens the comments (shitsChapter), and paging past either end reports it (theFirstPage,
// theLastPage). A tap on the left third of the page turns back, on the right third forward, in the
// middle it toggles the menus (onBackRelease). Positions: the character offset of a page's first
// character in the chapter text; the node is the index of the paragraph holding it.
package org.cocos2dx.cpp;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.book.library.EngineEChapterEntry;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineBookRenderer extends EngineBookJniIntf {
    /** Characters on a page at font scale 1.0 and line spacing 1.3. */
    static final int PAGE_CHARS = 300;
    static final int STATUS_READY = 0;
    static final int STATUS_LOADING = 1;

    private final View pageLayout;
    private final TextView titleView;
    private final TextView pageView;
    private final TextView footerView;
    private final LinearLayout vipPanel;
    private final TextView vipInfoView;
    private final CheckBox autoBuyBox;
    private final Button buyButton;
    private final Button buyOptionsButton;
    private final TextView commentButton;

    private List<EngineEChapterEntry> chapters = new ArrayList<>();
    /** Chapter index to its plain text, paragraphs separated by '\n'. */
    private final Map<Integer, String> texts = new HashMap<>();
    private int chapterIndex = 0;
    private int pageStart = 0;
    private int status = STATUS_LOADING;
    private boolean vipPage = false;
    private float fontScale = 1.0f;
    private float lineScale = 1.3f;

    public EngineBookRenderer(FrameLayout container) {
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        titleView = new TextView(context);
        pageView = new TextView(context);
        vipPanel = new LinearLayout(context);
        vipPanel.setOrientation(LinearLayout.VERTICAL);
        vipPanel.setVisibility(View.GONE);
        vipInfoView = new TextView(context);
        autoBuyBox = new CheckBox(context);
        autoBuyBox.setText("自动购买下一章");
        buyButton = new Button(context);
        buyButton.setText("购买本章");
        buyOptionsButton = new Button(context);
        buyOptionsButton.setText("购买选项");
        vipPanel.addView(vipInfoView);
        vipPanel.addView(autoBuyBox);
        vipPanel.addView(buyButton);
        vipPanel.addView(buyOptionsButton);
        LinearLayout footer = new LinearLayout(context);
        footerView = new TextView(context);
        commentButton = new TextView(context);
        commentButton.setText("吐槽");
        commentButton.setPadding(32, 8, 32, 8);
        footer.addView(footerView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        footer.addView(commentButton);
        page.addView(titleView);
        page.addView(pageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(vipPanel);
        page.addView(footer);
        pageView.setGravity(Gravity.TOP);
        pageLayout = page;
        container.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        applyTextSettings();

        pageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() < v.getWidth() / 3f) {
                        autoPrePage();
                    } else if (event.getX() > v.getWidth() * 2 / 3f) {
                        autoNextPage();
                    } else {
                        reader().onBackRelease();
                    }
                }
                return true;
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reader().buyChapter(currentChapter().getCid(), chapterIndex, 0, autoBuyBox.isChecked() ? 1 : 0);
            }
        });
        buyOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reader().buyChapter(currentChapter().getCid(), chapterIndex, 1, autoBuyBox.isChecked() ? 1 : 0);
            }
        });
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reader().shitsChapter();
            }
        });
    }

    private final CompoundButton.OnCheckedChangeListener autoBuyListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            reader().autoChargeUpdate(isChecked ? 1 : 0);
        }
    };

    private static EReaderActivity reader() {
        return EReaderActivity.getInstance();
    }

    private EngineEChapterEntry currentChapter() {
        return chapters.get(chapterIndex);
    }

    private int pageSize() {
        return Math.max(20, (int) (PAGE_CHARS / (fontScale * fontScale) * 1.3f / lineScale));
    }

    /** The current chapter's text when a text page (not the loading or VIP page) is shown. */
    private String shownText() {
        return status == STATUS_READY && !vipPage ? texts.get(chapterIndex) : null;
    }

    /** Plain text of a chapter file: each element's own text is a paragraph. */
    static String readText(String path) {
        try {
            List<String> paragraphs = new ArrayList<>();
            for (Element e : Jsoup.parse(new File(path), "UTF-8").body().getAllElements()) {
                String own = e.ownText().trim();
                if (!own.isEmpty()) {
                    paragraphs.add(own);
                }
            }
            return TextUtils.join("\n", paragraphs);
        } catch (IOException e) {
            return null;
        }
    }

    private void openChapter(int index, int charOffset) {
        chapterIndex = index;
        vipPage = false;
        String text = texts.get(index);
        String path = chapters.get(index).getChapterPath();
        if (text == null && !TextUtils.isEmpty(path) && new File(path).length() > 0) {
            text = readText(path);
            if (text != null) {
                texts.put(index, text);
            }
        }
        if (text != null) {
            pageStart = charOffset;
            showPage();
        } else {
            status = STATUS_LOADING;
            pageStart = 0;
            titleView.setText(chapters.get(index).getTitle());
            pageView.setText("正在加载...");
            footerView.setText("");
            vipPanel.setVisibility(View.GONE);
            reader().shouldDownLoad(chapters.get(index).getCid(), index, charOffset);
        }
    }

    private void showPage() {
        String text = texts.get(chapterIndex);
        int size = pageSize();
        status = STATUS_READY;
        vipPage = false;
        pageStart = Math.max(0, Math.min(pageStart, text.length() - 1)) / size * size;
        titleView.setText(chapters.get(chapterIndex).getTitle());
        pageView.setText(text.substring(pageStart, Math.min(text.length(), pageStart + size)));
        footerView.setText((pageStart / size + 1) + "/" + Math.max(1, (text.length() + size - 1) / size));
        vipPanel.setVisibility(View.GONE);
    }

    private void applyTextSettings() {
        pageView.setTextSize(18 * fontScale);
        pageView.setLineSpacing(0, lineScale);
    }

    @Override
    public int getRenderStatus() {
        return status;
    }

    @Override
    public float getConfFontScale() {
        return fontScale;
    }

    @Override
    public float getConfLineSpaceScale() {
        return lineScale;
    }

    @Override
    public void autoNextPage() {
        String text = shownText();
        if (text != null && pageStart + pageSize() < text.length()) {
            pageStart += pageSize();
            showPage();
        } else if (chapterIndex + 1 < chapters.size()) {
            openChapter(chapterIndex + 1, 0);
            reader().acrossChapter(chapterIndex, 1);
        } else {
            reader().theLastPage();
        }
    }

    @Override
    public void autoPrePage() {
        String text = shownText();
        if (text != null && pageStart > 0) {
            pageStart -= pageSize();
            showPage();
        } else if (chapterIndex > 0) {
            // An offset past the end opens the chapter's last page.
            openChapter(chapterIndex - 1, Integer.MAX_VALUE);
            reader().acrossChapter(chapterIndex, 0);
        } else {
            reader().theFirstPage();
        }
    }

    /**
     * Offsets -1 open the chapter's first page; otherwise the page holding charOffset.
     */
    @Override
    public void gotoChapter(int chapterIndex, int pageIndex, int charOffset) {
        if (chapterIndex >= 0 && chapterIndex < chapters.size()) {
            openChapter(chapterIndex, Math.max(0, charOffset));
        }
    }

    @Override
    public void jumpByPercent(float percent) {
        String text = shownText();
        if (text != null) {
            pageStart = (int) (percent * text.length());
            showPage();
        }
    }

    /** As the bookmark check asks it: the page of the current chapter that holds the node and offset. */
    @Override
    public int getPageNum(int nodeIndex, int charOffset) {
        return Math.max(0, charOffset) / pageSize();
    }

    @Override
    public int getCurrentChapterIndex() {
        return chapterIndex;
    }

    @Override
    public int getCurrentCharOffset() {
        return shownText() != null ? pageStart : 0;
    }

    @Override
    public int getCurrentPageNum() {
        return getCurrentCharOffset() / pageSize();
    }

    @Override
    public byte[] getCurrentPageText() {
        return pageView.getText().toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getCurrentChapterTitle() {
        return chapters.isEmpty() ? new byte[0] : currentChapter().getTitle().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int getCurrentNodePos() {
        String text = shownText();
        int node = 0;
        for (int i = 0; text != null && i < pageStart; i++) {
            if (text.charAt(i) == '\n') {
                node++;
            }
        }
        return node;
    }

    @Override
    public int getChapterNums() {
        return chapters.size();
    }

    @Override
    public void setFontSize(float fFontsize) {
        fontScale = fFontsize;
        applyTextSettings();
        if (shownText() != null) {
            showPage();
        }
    }

    @Override
    public void setLineSpace(float fLinespace) {
        lineScale = fLinespace;
        applyTextSettings();
        if (shownText() != null) {
            showPage();
        }
    }

    @Override
    public void setTheme(String bgImg, String bgColor, String fontColor) {
        pageLayout.setBackgroundColor(Color.parseColor(bgColor));
        int color = Color.parseColor(fontColor);
        titleView.setTextColor(color);
        pageView.setTextColor(color);
        footerView.setTextColor(color);
        vipInfoView.setTextColor(color);
        commentButton.setTextColor(color);
    }

    /** No effects are drawn here. */
    @Override
    public void setEngineRain(int isRain) {
    }

    /**
     * Shows the chapter file at path if the reader is waiting for this chapter (its content or a
     * purchase), at the page holding charOffset.
     */
    @Override
    public void renderChapter(int chapterId, String text, int pageNum) {
        String content = readText(text);
        if (content == null) {
            return;
        }
        texts.put(chapterId, content);
        if (chapterId == chapterIndex && (status == STATUS_LOADING || vipPage)) {
            pageStart = pageNum;
            showPage();
        }
    }

    /**
     * The VIP page of a chapter not bought: its brief, the fee (left), the balance (top and height:
     * coins and tickets) and the auto-buy switch (widht: 1 on). With auto-buy on, the chapter is
     * bought at once.
     */
    @Override
    public void renderBriefVip(int chapterId, String briefText, int left, int top, int widht, int height) {
        if (chapterId != chapterIndex) {
            return;
        }
        status = STATUS_READY;
        vipPage = true;
        pageStart = 0;
        titleView.setText(currentChapter().getTitle());
        pageView.setText(briefText);
        footerView.setText("");
        vipInfoView.setText("本章为VIP章节,价格:" + left + "乐币\n余额:" + top + "乐币 " + height + "书券");
        autoBuyBox.setOnCheckedChangeListener(null);
        autoBuyBox.setChecked(widht == 1);
        autoBuyBox.setOnCheckedChangeListener(autoBuyListener);
        vipPanel.setVisibility(View.VISIBLE);
        if (widht == 1) {
            reader().buyChapter(currentChapter().getCid(), chapterIndex, 0, 1);
        }
    }

    /** Leaves the reader. */
    @Override
    public void exitRead() {
        reader().finishThat();
    }

    @Override
    public void initOnLineBook(Context context, List<EngineEChapterEntry> data, int l_nChapterIndex, int l_nPageIndex, int l_nCharPos) {
        chapters = data;
        texts.clear();
        if (!chapters.isEmpty()) {
            openChapter(Math.max(0, Math.min(l_nChapterIndex, chapters.size() - 1)), l_nCharPos);
        }
    }

    @Override
    public void initReadEnvirment(String packpath, int i_nScreenWidth, int i_nScreenHeight) {
        reader().onResourcesLoadDone();
    }

    /** No ads are shown here. */
    @Override
    public void initShowAD(boolean b) {
    }
}
