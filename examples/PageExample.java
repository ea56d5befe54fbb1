/*
 * Walks a table page through page mode: it counts pages for the given result count, steps forward
 * until hasNext is false, and jumps back to the first page. It then round-trips the page through
 * toJSON and fromJSON and shows that stepping back from the first page throws.
 */
import galvalor.api.fetch.Mode;
import galvalor.api.fetch.Page;
import galvalor.api.fetch.Scope;
import galvalor.exceptions.GalvalorException;

/**
 * Pages a result count (first argument, 95 by default) ten rows at a time through Mode.Page.
 */
public class PageExample {
    public static void main(String[] args) throws GalvalorException {
        int resultCount = args.length > 0 ? Integer.parseInt(args[0]) : 95;
        Page page = new Page(Scope.Table, Mode.Page, 10);
        // With the default 95 results and 10 rows a page, this yields ten pages, positions 0 to 9.
        page.initPageMode(resultCount);
        System.out.println("pageCount: " + page.pageCount());
        while (page.hasNext()) {
            System.out.println("next -> position " + page.next().position());
        }
        System.out.println("first -> position " + page.first().position());
        String json = page.toJSON();
        System.out.println("toJSON: " + json);
        Page read = Page.fromJSON(json);
        System.out.println("fromJSON: mode " + read.getMode() + ", scope " + read.getScope()
                + ", pageSize " + read.pageSize() + ", resultCount " + read.resultCount()
                + ", position " + read.position());
        try {
            page.previous();
        } catch (GalvalorException e) {
            System.out.println("previous() on the first page: " + e.getMessage());
        }
    }
}
