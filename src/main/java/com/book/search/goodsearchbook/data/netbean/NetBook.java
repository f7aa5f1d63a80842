/*
 * A book as parsed from the server. It holds the id and bookid, name, author, brief, cover, tags,
 * word count, finish flag, read count, rating and newest chapter, plus a category and a source.
 * The source has a name, a base URL and authorisation fields, and a rule with its own id, name,
 * chapter_content_rule and authorize value. FreeChargeBean's entries extend this class and
 * BookChaptersBean reuses SourceBean, so changing a field here changes those replies too. There
 * are no setters, so the parser fills instances and they stay read-only afterwards.
 */
package com.book.search.goodsearchbook.data.netbean;

/**
 * A book as the server sends it. Also passed between screens as JSON under "bookinfo".
 */
public class NetBook {
    private int id;
    private String bookid;
    private String name;
    private String author;
    private String brief;
    private String cover;
    private String tags;
    /**
     * A long, so word counts above Integer.MAX_VALUE still fit.
     */
    private long words;
    /**
     * An int flag rather than a boolean.
     */
    private int finish;
    private int readnum;
    private int auth;
    /**
     * A float, so fractional ratings such as 3.5 are kept.
     */
    private float bookratingstarnum;
    private String newestchaptertitle;
    /**
     * Kept as the string the server sends; nothing here parses it.
     */
    private String newestchapterupdatetime;
    private CategoryBean category;
    private SourceBean source;

    public int getId() {
        return id;
    }

    public String getBookid() {
        return bookid;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getBrief() {
        return brief;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Tags separated by whitespace.
     */
    public String getTags() {
        return tags;
    }

    public long getWords() {
        return words;
    }

    public int getFinish() {
        return finish;
    }

    public int getReadnum() {
        return readnum;
    }

    public int getAuth() {
        return auth;
    }

    public float getBookratingstarnum() {
        return bookratingstarnum;
    }

    public String getNewestchaptertitle() {
        return newestchaptertitle;
    }

    public String getNewestchapterupdatetime() {
        return newestchapterupdatetime;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public SourceBean getSource() {
        return source;
    }

    /**
     * Only the category's name is kept.
     */
    public static class CategoryBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SourceBean {
        private String name;
        private String baseurl;
        private String authorizename;
        /**
         * authorize appears both here and on the rule below, as two separate values.
         */
        private int authorize;
        private RuleBean rule;

        public String getName() {
            return name;
        }

        public String getBaseurl() {
            return baseurl;
        }

        public String getAuthorizename() {
            return authorizename;
        }

        public int getAuthorize() {
            return authorize;
        }

        public RuleBean getRule() {
            return rule;
        }

        public static class RuleBean {
            private int id;
            private String name;
            private String chapter_content_rule;
            private int authorize;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getChapter_content_rule() {
                return chapter_content_rule;
            }

            public int getAuthorize() {
                return authorize;
            }
        }
    }
}
