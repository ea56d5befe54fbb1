/*
 * Checks paging in each of the three modes: page mode counts pages and moves a position, scroll
 * mode only moves forward without exposing a position, and the shared All pages refuse every
 * navigation call. The last two tests pin the exact text each mode writes and show which inputs
 * fromJSON accepts.
 */
package galvalor.api.fetch;

import static org.junit.Assert.*;

import org.junit.Test;

import galvalor.exceptions.GalvalorException;
import galvalor.exceptions.PagingException;

public class PageTest {

    @Test
    public void pageModeCountsAndNavigates() throws Exception {
        Page page = new Page(Scope.Table, Mode.Page, 10);
        // toJSON needs the result count, so it throws until initPageMode has run.
        assertThrows(PagingException.class, page::toJSON);
        page.initPageMode(95);
        // 95 results at 10 per page round up to 10 pages, the last holding 5 rows.
        assertEquals(10, page.pageCount());
        assertEquals(0, page.position());
        assertEquals(1, page.next().position());
        assertEquals(0, page.previous().position());
        assertEquals(9, page.last().position());
        assertFalse(page.hasNext());
        assertEquals(0, page.first().position());
        assertEquals(9, page.goTo(9).position());

        // From the last page, next throws rather than wrapping; goTo also rejects 10, one past the
        // last position, and a second initPageMode is refused.
        GalvalorException misuse = assertThrows(PagingException.class, page::next);
        assertNotNull(misuse.getMessage());
        assertThrows(PagingException.class, () -> page.goTo(10));
        assertThrows(PagingException.class, () -> page.initPageMode(95));
        assertThrows(PagingException.class, page.first()::previous);

        Page empty = new Page(Scope.List, Mode.Page, 10);
        // Zero results give zero pages, and hasNext is false from the start.
        empty.initPageMode(0);
        assertEquals(0, empty.pageCount());
        assertFalse(empty.hasNext());
        long age = empty.age();
        // age counts milliseconds since birth, so it cannot exceed the span measured here
        // afterwards.
        assertTrue(age >= 0 && age <= System.currentTimeMillis() - empty.birth().getTime());
    }

    @Test
    public void scrollModeRepeatsInitAndHidesPosition() throws Exception {
        Page page = new Page(Scope.Form, Mode.Scroll, 20);
        page.initScrollMode();
        // Unlike initPageMode, initScrollMode may be repeated without error.
        page.initScrollMode();
        assertTrue(page.next().next().hasNext());
        assertThrows(PagingException.class, page::position);
        assertThrows(PagingException.class, () -> page.initPageMode(5));
        assertThrows(PagingException.class, new Page(Scope.Form, Mode.Page, 1)::initScrollMode);
    }

    @Test
    public void allModeRefusesNavigationAndInit() throws Exception {
        for (Page page : new Page[] {Page.ALL_TABLE, Page.ALL_LIST, Page.ALL_FORM}) {
            assertFalse(page.hasNext());
            assertThrows(PagingException.class, page::next);
            assertThrows(PagingException.class, page::previous);
            assertThrows(PagingException.class, page::first);
            assertThrows(PagingException.class, page::last);
            assertThrows(PagingException.class, () -> page.goTo(0));
            assertThrows(PagingException.class, () -> page.initPageMode(1));
            assertThrows(PagingException.class, page::initScrollMode);
        }
    }

    @Test
    public void toJSONWritesEachModeAndFromJSONReadsItBack() throws Exception {
        Page page = new Page(Scope.Table, Mode.Page, 10);
        page.initPageMode(95);
        page.goTo(2);
        assertEquals("mode:\"Page\",scope:\"Table\",resultCount:95,pageSize:10,pageCount:10,position:2",
                page.toJSON());
        assertEquals(page.toJSON(), Page.fromJSON(page.toJSON()).toJSON());
        // A scroll page that was never initialised writes resultCount as -1 and omits pageCount
        // and position.
        assertEquals("mode:\"Scroll\",scope:\"List\",resultCount:-1,pageSize:20",
                new Page(Scope.List, Mode.Scroll, 20).toJSON());
        assertEquals("mode:\"All\",scope:\"Form\"", Page.ALL_FORM.toJSON());
        assertSame(Page.ALL_FORM, Page.fromJSON(Page.ALL_FORM.toJSON()));
    }

    @Test
    public void fromJSONReadsEachMode() throws Exception {
        Page page = Page.fromJSON("mode:Page,scope:Table,pageSize:10,resultCount:95,position:2");
        assertEquals(Mode.Page, page.getMode());
        assertEquals(Scope.Table, page.getScope());
        assertEquals(10, page.pageSize());
        assertEquals(95, page.resultCount());
        assertEquals(2, page.position());
        // A page read back from this text counts as already initialised, so initPageMode is
        // refused.
        assertThrows(PagingException.class, () -> page.initPageMode(95));

        Page scroll = Page.fromJSON("mode:scroll,scope:List,pageSize:20,resultCount:40");
        assertEquals(Mode.Scroll, scroll.getMode());
        assertEquals(20, scroll.pageSize());
        // Scroll pages read this way still derive pageCount: 40 results over 20 rows give 2.
        assertEquals(2, scroll.pageCount());

        // Mode and scope names match regardless of case or quotes, and All mode returns the shared
        // constant; an unknown scope or mode yields null instead of throwing.
        assertSame(Page.ALL_FORM, Page.fromJSON("mode:All,scope:Form"));
        assertSame(Page.ALL_TABLE, Page.fromJSON("mode:all,scope:table"));
        assertSame(Page.ALL_LIST, Page.fromJSON("mode:All,scope:List"));
        assertNull(Page.fromJSON("mode:All,scope:Lazy"));
        assertNull(Page.fromJSON("mode:Other,scope:Table"));
    }
}
