/*
 * Drives the leave encashment form end to end against the trueguide database. Each test builds a
 * fresh unit with three staff, opens the form from the dashboard and presses its buttons through
 * the fixtures. It then checks the sheet's cells, the dialogs and the rows written. setUp must run
 * first because every helper reads the unit and year it keeps in fields, and tearDown calls
 * close_all after each test. The expected figures follow from setUp: allotted EL minus approved EL
 * days is the balance, basic comes from the unit's gross slabs, and half the balance is encashed
 * at basic over 26.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import com.toedter.calendar.JDateChooser;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

public class LeaveEncashmentTest {

    /**
     * Per-test ids: the central unit, the unit, its latest year's batch and the three staff users;
     * the upload test reassigns year to a batch of its own.
     */
    private String cid, unit, year, anna, bala, chan;

    /** Three staff of a unit in a latest year: their EL, leaves taken, CTC and the unit's slabs. */
    @Before
    public void setUp() throws Exception {
        // A unique central id keeps other runs' categories out of jTable1, which the first test
        // expects to hold exactly the two rows inserted here.
        cid = unique("C");
        unit = unit(unique("ENCASH COLLEGE "), cid);
        exec("insert into trueguide.tempcategorytoelclallotcount(category,elcount,clcount,cid) values"
                + "('Permanent',15,12,'" + cid + "'),('Probationary',10,8,'" + cid + "')");
        // Each leave type is inserted only when absent, so repeated runs against the same database
        // don't duplicate it.
        for (String t : new String[]{"EL", "CL"}) {
            exec("insert into trueguide.tleavetypetbl(leavetype) select '" + t + "' where not exists (select 1 from trueguide.tleavetypetbl where leavetype='" + t + "')");
        }
        // Status 2 marks this batch as the latest year; the next-year test expects it to fall to 1
        // once a newer year is made latest.
        year = one("insert into trueguide.tbatchtbl(instid,year,status) values(" + unit + ",'2025',2) returning batchid");
        anna = member("A ", "Permanent", 30, 30000);
        bala = member("B ", "Probationary", 9, 10000);
        chan = member("C ", "Permanent", 4, 50000);
        // chan's basic comes from this fixed value, not the slab: 50000 falls in the 0.5 slab,
        // which would give 25000, yet the sheet shows 20800.
        exec("update trueguide.tteachertbl set nostdbasicda=1,newbasicda=20800 where usrid=" + chan);
        // anna has 30 EL allotted; approved days are 3 (status 1) + 2 (status 2) = 5, so her
        // balance is 25, while the 4 days with appstat 0 and the CL day leave it unchanged.
        taken(anna, "EL", 1, 1, 3);
        taken(anna, "EL", 1, 2, 2);
        taken(anna, "EL", 0, 1, 4);
        taken(anna, "CL", 1, 1, 1);
        // chan uses all 4 allotted EL, leaving a balance of 0, so no application is made for him.
        taken(chan, "EL", 1, 1, 4);
        // Slab rules read by the sheet: gross up to 20000 gives basic 0.6 of it (bala's 10000
        // gives 6000), and above 20000 up to 100000 gives 0.5 (anna's 30000 gives 15000).
        exec("insert into trueguide.tgrosssalslabtbl(instid,slabcond,basicdaeq) values(" + unit + ",'GROSS^<=^20000','GROSS*0.6'),"
                + "(" + unit + ",'GROSS^>^20000^AND^GROSS^<=^100000','GROSS*0.5')");
    }

    /**
     * Adds a staff member with a category, a 2020-06-01 joining date, EL allotted in the current
     * year and a CTC dated 2025-04-01, inside the from/till range that load sets; returns the user
     * id.
     */
    private String member(String name, String category, int el, int ctc) throws Exception {
        String usrid = staff(unit, unique(name));
        exec("update trueguide.tteachertbl set empcat='" + category + "',joiningdate='2020-06-01' where usrid=" + usrid);
        exec("insert into trueguide.tteacherleavetbl(usrid,instid,batchid,leavetype,totalleaves) values(" + usrid + "," + unit + "," + year + ",'EL'," + el + ")");
        exec("insert into trueguide.tteacherctctbl(usrid,instid,ctc,dt) values(" + usrid + "," + unit + "," + ctc + ",'2025-04-01')");
        return usrid;
    }

    /**
     * Writes one leave row per day by selecting from generate_series(1, days), so a days value
     * below 1 writes nothing.
     */
    private void taken(String usrid, String type, int appstat, int status, int days) throws Exception {
        exec("insert into trueguide.tleavestattbl(usrid,instid,batchid,leavetype,appstat,status) select " + usrid + "," + unit + "," + year
                + ",'" + type + "'," + appstat + "," + status + " from generate_series(1," + days + ")");
    }

    @After
    public void tearDown() throws Exception {
        close_all();
    }

    private Leave_EncashmentNew open() throws Exception {
        click(dashboard(unit), "jButton5");
        return showing(Leave_EncashmentNew.class);
    }

    /** Years, the latest year, Gross From / Till and Load Staff; returns the sheet. */
    private JTable load(Leave_EncashmentNew f) throws Exception {
        // jButton4 fills the years and picks the latest; both dates must be set before jButton10,
        // or it asks for a From date instead of loading.
        click(f, "jButton4");
        ((JDateChooser) get(f, "jDateChooser4")).setDate(java.sql.Date.valueOf("2025-04-01"));
        ((JDateChooser) get(f, "jDateChooser3")).setDate(java.sql.Date.valueOf("2026-03-31"));
        click(f, "jButton10");
        return (JTable) get(f, "jTable2");
    }

    private void select(Leave_EncashmentNew f, int from, int to) throws Exception {
        ((JTable) get(f, "jTable2")).setRowSelectionInterval(from, to);
    }

    /**
     * Joins the cells from column 3 onward, each followed by '|'; the earlier columns, including
     * the joining date at column 1, are left out.
     */
    private String row(JTable t, int r) {
        StringBuilder b = new StringBuilder();
        for (int c = 3; c < t.getColumnCount(); c++) {
            b.append(t.getValueAt(r, c)).append('|');
        }
        return b.toString();
    }

    /**
     * Count, amount and status of the user's application in the current year as one string, or
     * null when none exists, which the assertNull checks rely on.
     */
    private String encashment(String usrid) throws Exception {
        return one("select encashmentleavecount::float8||' '||encashmentamount::float8||' '||enstatus from trueguide.tleaveencashmenttbl where usrid=" + usrid + " and batchid=" + year);
    }

    @Test
    public void opens_from_the_dashboard_with_the_categories_of_the_central_unit() throws Exception {
        hrms_feature_form dash = dashboard(unit);
        click(dash, "jButton5");
        Leave_EncashmentNew f = showing(Leave_EncashmentNew.class);
        JTable cats = (JTable) get(f, "jTable1");
        assertEquals(2, cats.getRowCount());
        assertEquals("Permanent 15 12", cats.getValueAt(0, 0) + " " + cats.getValueAt(0, 1) + " " + cats.getValueAt(0, 2));

        JLabel back = (JLabel) get(f, "jLabel2");
        // Clicking jLabel2 closes the form and leaves only the dashboard open.
        SwingUtilities.invokeAndWait(() -> back.dispatchEvent(new MouseEvent(back, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        assertNull(showing(Leave_EncashmentNew.class));
        assertEquals(1, all(hrms_feature_form.class).size());

        // A cid of 'NA' means no central unit, so opening the form must be refused with a dialog.
        exec("update trueguide.pinsttbl set cid='NA' where instid=" + unit);
        click(dashboard(unit), "jButton5");
        assertEquals("Sorry this instituion is not having a central unit attached", Dialogs.last());
    }

    @Test
    public void load_staff_shows_balance_basic_from_the_slab_and_carry_forward() throws Exception {
        Leave_EncashmentNew f = open();
        // Loading staff with no From date set is refused.
        click(f, "jButton4");
        click(f, "jButton10");
        assertEquals("Please Select the From date", Dialogs.last());

        JTable t = load(f);
        assertEquals(3, t.getRowCount());
        // balance = allotted - approved EL days (status 1 and 2 count one each); basic = slab formula of the CTC
        assertEquals("Permanent|15000|25.0|NO|0|-|-|25.0|", row(t, 0));
        // bala has 9 allotted and none taken; basic is 0.6 × 10000.
        assertEquals("Probationary|6000|9.0|NO|0|-|-|9.0|", row(t, 1));
        // chan's balance is 4 − 4 = 0, and his basic is the newbasicda set in setUp.
        assertEquals("Permanent|20800|0.0|NO|0|-|-|0.0|", row(t, 2));
        assertEquals("2020-06-01", t.getValueAt(0, 1));
    }

    @Test
    public void apply_for_encashment_encashes_half_the_balance_at_basic_over_26() throws Exception {
        Leave_EncashmentNew f = open();
        JTable t = load(f);
        // Applying with no rows selected is refused.
        click(f, "jButton2");
        assertEquals("Please Select Employees", Dialogs.last());

        select(f, 0, 2);
        click(f, "jButton2");
        assertEquals("Leave Encashment Applied Successfully", Dialogs.last());
        // anna: half of 25 is 12.5, which becomes 13; 13 × 15000 / 26 = 7500; status stays 0 until
        // processed.
        assertEquals("13 7500 0", encashment(anna));
        // bala: half of 9 is 4.5, which becomes 5; 5 × 6000 / 26 ≈ 1153.8, stored as 1154.
        assertEquals("5 1154 0", encashment(bala));
        assertNull("no balance, no application", encashment(chan));
        // The sheet updates in place: applied YES, 13 days, Pending, 7500, and 12 carried forward
        // (25 − 13).
        assertEquals("Permanent|15000|25.0|YES|13.0|Pending|7500|12.0|", row(t, 0));
    }

    @Test
    public void delete_application_removes_it() throws Exception {
        Leave_EncashmentNew f = open();
        JTable t = load(f);
        select(f, 0, 1);
        click(f, "jButton2");
        select(f, 0, 0);
        // Both rows were applied for, but jButton1 deletes only the selected row 0.
        click(f, "jButton1");
        assertNull(encashment(anna));
        assertNotNull(encashment(bala));
        // Column 6 is the applied flag, back to NO after the delete.
        assertEquals("NO", t.getValueAt(0, 6));
    }

    @Test
    public void mark_processed_fixes_the_application() throws Exception {
        Leave_EncashmentNew f = open();
        JTable t = load(f);
        select(f, 0, 1);
        click(f, "jButton2");
        select(f, 0, 0);
        // jButton9 marks only the selected application as processed, setting its enstatus to 1.
        click(f, "jButton9");
        assertEquals("13 7500 1", encashment(anna));
        assertEquals("5 1154 0", encashment(bala));
        assertEquals("Processed", t.getValueAt(0, 8));

        // After anna's allotment changes, reapplying must leave her processed application as it
        // was, and deleting both rows removes only bala's pending one.
        exec("update trueguide.tteacherleavetbl set totalleaves=41 where usrid=" + anna);
        select(f, 0, 1);
        click(f, "jButton2");
        select(f, 0, 1);
        click(f, "jButton1");
        assertEquals("13 7500 1", encashment(anna));
        assertNull(encashment(bala));
    }

    @Test
    public void next_year_is_created_found_and_made_latest() throws Exception {
        Leave_EncashmentNew f = open();
        click(f, "jButton4");
        // jButton5 looks up the next year of the chosen one; none exists yet, so jButton6 is
        // enabled to create it, and it needs a year typed first.
        click(f, "jButton5");
        assertTrue(((javax.swing.JButton) get(f, "jButton6")).isEnabled());
        click(f, "jButton6");
        assertEquals("Please Enter the next year", Dialogs.last());

        ((javax.swing.JTextField) get(f, "jTextField1")).setText("2026");
        click(f, "jButton6");
        // The current year's next now holds the new batch, whose prev is the current year, next is
        // 0 and status is 1.
        String next = one("select next from trueguide.tbatchtbl where batchid=" + year);
        assertEquals("2026 " + year + " 0 1", one("select year||' '||prev||' '||next||' '||status from trueguide.tbatchtbl where batchid=" + next));
        assertEquals("2026", ((JLabel) get(f, "jLabel55")).getText());
        assertTrue(((javax.swing.JButton) get(f, "jButton3")).isEnabled());

        // jButton7 makes the new year latest: it moves to status 2 and the old year drops to 1.
        click(f, "jButton7");
        assertEquals("Year updated as latest year", Dialogs.last());
        assertEquals("2 1", one("select (select status from trueguide.tbatchtbl where batchid=" + next + ")||' '||status from trueguide.tbatchtbl where batchid=" + year));
        // load picks the latest year again, now the new one with no EL rows, so the balance is 0
        // while basic is unchanged.
        JTable t = load(f);
        assertEquals("the new year has no EL allotted yet", "Permanent|15000|0.0|NO|0|-|-|0.0|", row(t, 0));
    }

    @Test
    public void allot_gives_next_year_category_el_plus_carry_forward_except_probationers() throws Exception {
        Leave_EncashmentNew f = open();
        load(f);
        select(f, 0, 1);
        click(f, "jButton2");
        click(f, "jButton5");
        ((javax.swing.JTextField) get(f, "jTextField1")).setText("2026");
        click(f, "jButton6");
        // After anna and bala apply, the next year is created and jButton3 allots into it.
        click(f, "jButton3");
        assertEquals("Leave Alloted Successfully", Dialogs.last());

        String next = one("select next from trueguide.tbatchtbl where batchid=" + year);
        String sql = "select string_agg(leavetype||totalleaves::float8, ' ' order by leavetype) from trueguide.tteacherleavetbl where batchid=" + next + " and usrid=";
        // anna gets category EL 15 + 12 carried forward = 27, and CL 12.
        assertEquals("CL12 EL27", one(sql + anna));
        // bala is probationary, so only the category EL 10 is given and the 4 days left after
        // encashment are not carried.
        assertEquals("CL8 EL10", one(sql + bala));
        // chan carries 0, so his EL is the category 15.
        assertEquals("CL12 EL15", one(sql + chan));
        // Allotting also writes a per-line result file in the working directory, in the same line
        // format as the upload test's output.
        String result = new String(Files.readAllBytes(new File("result___staff__leave_allot.txt").toPath()));
        assertTrue(result, result.contains("LINE 1: DONE: USRID " + anna + " BATCHID " + next + " EL 27.0 CL 12 ALLOTTED"));
    }

    @Test
    public void allot_and_report_need_the_staff_of_the_chosen_year_loaded() throws Exception {
        Leave_EncashmentNew f = open();
        click(f, "jButton4");
        // The report (jButton8) and the allot (jButton3) are both refused before staff are loaded.
        click(f, "jButton8");
        assertEquals("Please Load the staff", Dialogs.last());
        click(f, "jButton5");
        type(f, "jTextField1", "2026");
        click(f, "jButton6");
        click(f, "jButton3");
        assertEquals("Please Load the staff", Dialogs.last());

        // staff of 2025 loaded, then 2024 (whose next year is 2025) chosen and its next year got
        exec("insert into trueguide.tbatchtbl(instid,year,status,next) values(" + unit + ",'2024',1," + year + ")");
        // Staff of 2025 are loaded, then the year combo is switched to 2024 before jButton5 and
        // jButton3 are pressed.
        load(f);
        choose(f, "jComboBox3", "2024");
        click(f, "jButton5");
        click(f, "jButton3");
        assertEquals("Please Load the staff", Dialogs.last());
        // No CL rows in the current year show that the refused allot wrote nothing into 2024's
        // next year.
        assertEquals("0", one("select count(*) from trueguide.tteacherleavetbl where leavetype='CL' and batchid=" + year));
    }

    @Test
    public void report_lists_the_applications_with_a_total_row() throws Exception {
        Leave_EncashmentNew f = open();
        load(f);
        select(f, 0, 2);
        click(f, "jButton2");
        // The report lists only staff with an application and ends with a TOTAL row.
        click(f, "jButton8");
        String html = new String(Files.readAllBytes(new File("HRMS/leave_encashment_report.html").toPath()));
        String name = "select usrname from trueguide.tusertbl where usrid=";
        assertTrue(html.contains(one(name + anna)) && html.contains(one(name + bala)));
        assertFalse("no application, not listed", html.contains(one(name + chan)));
        assertTrue(html.contains("<td>TOTAL</td>"));
        // 21000 is the basic total 15000 + 6000, and 8654 the amount total 7500 + 1154.
        assertTrue(html.contains("<td align=\"right\">21000.0</td>") && html.contains("<td align=\"right\">8654.0</td>"));
        // The report is shown in an HtmlEditorKitTest window.
        assertNotNull(showing(HtmlEditorKitTest.class));
    }

    @Test
    public void upload_of_staff_leave_allot_lines_updates_or_inserts_and_reports_each_line() throws Exception {
        File dir = Files.createTempDirectory("allot").toFile();
        File in = new File(dir, "__staff__leave_allot.txt");
        // A new 2026 batch replaces year, so the rows checked come only from this upload.
        year = one("insert into trueguide.tbatchtbl(instid,year) values(" + unit + ",'2026') returning batchid");
        String ok = unit + "#" + year + "#" + bala + "#EL~12.0#CL~8\r\n";
        Files.write(in.toPath(), (ok + unit + "#" + year + "#" + chan + "#XX~3\r\n" + unit + "#" + year + "\r\n" + ok).getBytes());
        TGAdminLib lib = new TGAdminLib();

        File out = lib.upload_and_exec2(in.getPath());

        assertEquals(8, lib.log.error_code);
        assertEquals("CL8 EL12", one("select string_agg(leavetype||totalleaves::float8, ' ' order by leavetype) from trueguide.tteacherleavetbl where batchid=" + year + " and usrid=" + bala));
        // The EL row's leavetypeid points at the EL entry of tleavetypetbl.
        assertEquals("EL", one("select leavetype from trueguide.tleavetypetbl where leavetypeid=(select leavetypeid from trueguide.tteacherleavetbl where leavetype='EL' and batchid=" + year + " and usrid=" + bala + ")"));
        // The output holds one CRLF line per input line, each DONE or FAILED with an error number.
        String[] lines = new String(Files.readAllBytes(out.toPath())).split("\r\n");
        assertEquals("LINE 1: DONE: USRID " + bala + " BATCHID " + year + " EL 12.0 CL 8 ALLOTTED", lines[0]);
        assertTrue(lines[1], lines[1].startsWith("LINE 2: FAILED (ERROR 2)"));
        assertTrue(lines[2], lines[2].startsWith("LINE 3: FAILED (ERROR 1)"));
        assertTrue(lines[3], lines[3].startsWith("LINE 4: DONE"));
    }
}
