/*
 * An event carrying a page number and, optionally, the last ArticleItem seen; each constructor
 * passes its arguments straight to the matching BaseEvent constructor.
 */
package unnamed;

public class ArticlePageHolder extends BaseEvent<ArticleItem> {
    public static final int FIRST_PAGE = 0;

    public ArticlePageHolder() {
        super();
    }

    public ArticlePageHolder(int pageNum) {
        super(pageNum);
    }

    public ArticlePageHolder(int pageNum, ArticleItem lastArticle) {
        super(pageNum, lastArticle);
    }

}
