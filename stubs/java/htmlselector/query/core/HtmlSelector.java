// Stand-in for htmlselector.query.core.HtmlSelector (not a published library): a CSS selector compiled once, run with jsoup.
package htmlselector.query.core;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;
import org.jsoup.select.Selector;

public class HtmlSelector {

    private final Evaluator evaluator;

    private HtmlSelector(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    /** A malformed selector throws Selector.SelectorParseException. */
    public static HtmlSelector compile(String css) {
        return new HtmlSelector(QueryParser.parse(css));
    }

    public Elements select(Element root) {
        return Selector.select(evaluator, root);
    }
}
