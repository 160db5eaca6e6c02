/*
 * Exercises TGAdminLib against a live database. Each test either puts SQL in glbObj.tlvStr2 and
 * runs get_generic_ex, or passes SQL to non_select. It then checks the code left in log.error_code
 * and, for queries, the per-column value lists in glbObj.genMap, keyed by 1-based column number as
 * a string. Each test method uses its own lib, so any state it checks comes from earlier calls in
 * that same method.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

public class TGAdminLibTest {

    private final TGAdminLib lib = new TGAdminLib();

    /**
     * The query is carried in tlvStr2, and get_generic_ex is given an empty string, so tlvStr2
     * must be set before every call.
     */
    private void select(String sql) {
        lib.glbObj.tlvStr2 = sql;
        lib.get_generic_ex("");
    }

    @Test
    public void select_gives_columns_in_order_with_none_for_null_and_plain_numbers() throws Exception {
        String u = unit(unique("LIB "), "7");
        // The union gives two rows, so every list has two entries in row order. Numeric 5.0 comes
        // back as "5" and float8 2.50 as "2.5", and SQL null comes back as "None".
        select("select instname, cid, expiry, 5.0::numeric, 2.50::float8, null from trueguide.pinsttbl where instid=" + u
                + " union all select 'B', 'x', date '2026-03-01', 7, 1, null");
        assertEquals(0, lib.log.error_code);
        List names = lib.glbObj.genMap.get("1");
        assertEquals(2, names.size());
        assertTrue(names.get(0).toString().startsWith("LIB "));
        assertEquals("B", names.get(1));
        assertEquals("7", lib.glbObj.genMap.get("2").get(0));
        assertEquals("None", lib.glbObj.genMap.get("3").get(0));
        assertEquals("2026-03-01", lib.glbObj.genMap.get("3").get(1));
        assertEquals("5", lib.glbObj.genMap.get("4").get(0));
        assertEquals("2.5", lib.glbObj.genMap.get("5").get(0));
        assertEquals("None", lib.glbObj.genMap.get("6").get(1));
    }

    @Test
    public void no_rows_is_error_2_and_leaves_no_stale_lists() {
        // This first query fills genMap, so the later empty result shows that the old list under
        // "1" is removed rather than left behind.
        select("select 1, 2");
        assertNotNull(lib.glbObj.genMap.get("1"));
        select("select instname from trueguide.pinsttbl where instid=-5");
        assertEquals(2, lib.log.error_code);
        assertNull(lib.glbObj.genMap.get("1"));
    }

    @Test
    public void non_select_returns_the_returning_value_and_9_when_nothing_changes() throws Exception {
        // The value of the RETURNING column comes back as a string.
        String id = lib.non_select("insert into trueguide.pinsttbl(instname) values('" + unique("RET ") + "') returning instid");
        assertEquals(0, lib.log.error_code);
        assertNotNull(one("select instname from trueguide.pinsttbl where instid=" + id));
        lib.non_select("update trueguide.pinsttbl set cid='9' where instid=" + id);
        assertEquals(0, lib.log.error_code);
        assertEquals("9", one("select cid from trueguide.pinsttbl where instid=" + id));
        // An update or delete that matches no row gives code 9.
        lib.non_select("update trueguide.pinsttbl set cid='9' where instid=-5");
        assertEquals(9, lib.log.error_code);
        lib.non_select("delete from trueguide.pinsttbl where instid=-5");
        assertEquals(9, lib.log.error_code);
    }

    @Test
    public void an_sql_error_and_an_unreachable_database_give_their_codes() {
        // Only rules out the success, no-rows and unreachable codes, since the exact code for a
        // bad column is not pinned here.
        select("select nosuchcolumn from trueguide.pinsttbl");
        assertNotEquals(0, lib.log.error_code);
        assertNotEquals(2, lib.log.error_code);
        assertNotEquals(101, lib.log.error_code);
        assertNull(lib.glbObj.genMap.get("1"));

        String url = System.getProperty("tg.db.url");
        // Port 1 on localhost is expected to refuse connections, giving code 101 for both calls.
        System.setProperty("tg.db.url", "jdbc:postgresql://localhost:1/hrms_test");
        try {
            TGAdminLib away = new TGAdminLib();
            away.glbObj.tlvStr2 = "select 1";
            away.get_generic_ex("");
            assertEquals(101, away.log.error_code);
            away.non_select("delete from trueguide.pinsttbl where instid=-5");
            assertEquals(101, away.log.error_code);
        } finally {
            // Restores the URL so that later tests reach the real database again.
            System.setProperty("tg.db.url", url);
        }
    }
}
