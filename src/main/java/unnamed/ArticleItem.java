package unnamed;

/**
 * An article of a page (the last one shown is kept with the page number, see ArticlePageHolder).
 */
public class ArticleItem {
}
