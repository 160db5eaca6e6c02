/*
 * Tests the leave allotment form reached through the dashboard's jButton4, and three older leave
 * frames. unit_with_staff seeds a unit whose latest year is a batch with status 2 and three staff.
 * The allot and taken helpers add leave rows, and allotted reads them back. Each test opens the
 * form, picks rows, types days into the leave-type table, clicks buttons, and checks
 * tteacherleavetbl, the tables and the dialog texts in Dialogs. Excel export and import go through
 * file choosers that take a File queued with Dialogs.answer. tearDown disposes all windows and
 * rewrites tleavetypetbl in primary-key order, undoing the row moves some tests make.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import fileFormatUtil.fileFormatUtil_2;
import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Test;

/** Laest_New_Faculty_Leaves as the dashboard's LEAVE ALLOTMENT button opens it. */
public class LeaveAllotmentTest {

    /**
     * Set by unit_with_staff and used by every helper that writes or reads leave rows.
     */
    String inst, batch;

    @After
    public void tearDown() throws Exception {
        close_all();
        exec("cluster trueguide.tleavetypetbl using tleavetypetbl_pkey");
    }

    /** A unit with a latest year 2025-26 and three staff; returns their usrids in name order. */
    String[] unit_with_staff() throws Exception {
        inst = unit(unique("LEAVE UNIT "), "-1");
        // Status 2 marks the latest year; the first test sets it to 1 to get the form's fatal
        // message.
        batch = one("insert into trueguide.tbatchtbl(instid,year,status) values(" + inst + ",'2025-26',2) returning batchid");
        String[] ids = new String[3];
        String[] names = {"ANIL ", "BINA ", "CHAND "};
        for (int i = 0; i < 3; i++) {
            ids[i] = staff(inst, unique(names[i]));
            // Staff get joining dates 2020-06-01 to 03 and categories CAT0 to CAT2. Their distinct
            // first letters give the name order the tables show.
            exec("update trueguide.tteachertbl set joiningdate='2020-06-0" + (i + 1) + "',empcat='CAT" + i + "' where usrid=" + ids[i]);
        }
        return ids;
    }

    /**
     * days is pasted as an SQL literal, so "-1" stores -1. The type id is the lowest leavetypeid
     * with that name.
     */
    void allot(String usrid, String type, String days) throws Exception {
        exec("insert into trueguide.tteacherleavetbl(totalleaves,leavetype,usrid,instid,leavetypeid,batchid) values(" + days + ",'" + type + "'," + usrid + "," + inst + ","
                + "(select min(leavetypeid) from trueguide.tleavetypetbl where leavetype='" + type + "')," + batch + ")");
    }

    /**
     * Adds times leave rows. In the first test, 3.5 approved days fits three status 1 rows as
     * halves plus two status 2 rows as whole days (3 × 0.5 + 2), with the appstat 0 rows adding
     * nothing.
     */
    void taken(String usrid, String type, int status, int appstat, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            exec("insert into trueguide.tleavestattbl(usrid,instid,batchid,leavetype,status,appstat) values(" + usrid + "," + inst + "," + batch + ",'" + type + "'," + status + "," + appstat + ")");
        }
    }

    /**
     * Joins every matching row's totalleaves with commas, so a duplicate row would read like
     * "12,4". Returns null when the staff has no such type.
     */
    String allotted(String usrid, String type) throws Exception {
        return one("select string_agg(totalleaves::text,',') from trueguide.tteacherleavetbl where usrid=" + usrid + " and batchid=" + batch + " and leavetype='" + type + "'");
    }

    /**
     * Logs in a new clerk each time, so each call makes its own dashboard.
     */
    Laest_New_Faculty_Leaves open() throws Exception {
        click(dashboard(inst), "jButton4");
        return showing(Laest_New_Faculty_Leaves.class);
    }

    static JTable table(Object form, String name) throws Exception {
        return (JTable) get(form, name);
    }

    /** Selects the rows and clicks the table, as the clerk does. */
    static void pick(JTable t, int... rows) throws Exception {
        // Clearing first keeps rows picked earlier from staying selected.
        t.clearSelection();
        for (int r : rows) {
            t.addRowSelectionInterval(r, r);
        }
        mouse_click(t);
    }

    /** Selects leave types in the types table with the days typed for them. */
    static void types(Laest_New_Faculty_Leaves form, String... typeDays) throws Exception {
        JTable t = table(form, "jTable3");
        t.clearSelection();
        for (int i = 0; i < typeDays.length; i += 2) {
            // A type's row is taken as its position in the form's leavetype_lst. Days go into
            // column 1, and days typed earlier stay in their cells.
            int r = form.admin.glbObj.leavetype_lst.indexOf(typeDays[i]);
            t.setValueAt(typeDays[i + 1], r, 1);
            t.addRowSelectionInterval(r, r);
        }
    }

    /** Whether a "Please Wait" dialog is showing. */
    static boolean waiting() {
        return all(JDialog.class).stream().anyMatch(d -> "Please Wait".equals(d.getTitle()));
    }

    static List column(JTable t, int col) {
        // String forms of one column, so they compare with string lists.
        Object[] v = new Object[t.getRowCount()];
        for (int r = 0; r < v.length; r++) {
            v[r] = t.getValueAt(r, col).toString();
        }
        return Arrays.asList(v);
    }

    @Test
    public void opens_with_the_latest_year_its_staff_and_approved_half_days_and_goes_back_to_the_one_dashboard() throws Exception {
        String[] s = unit_with_staff();
        // With no batch at status 2 the form refuses to open.
        exec("update trueguide.tbatchtbl set status=1 where batchid=" + batch);
        click(dashboard(inst), "jButton4");
        assertEquals("FATAL: there should be atleast one latest year", Dialogs.last());
        assertNull(showing(Laest_New_Faculty_Leaves.class));
        close_all();
        exec("update trueguide.tbatchtbl set status=2 where batchid=" + batch);
        allot(s[0], "CL", "12");
        taken(s[0], "CL", 1, 1, 3);
        taken(s[0], "CL", 2, 1, 2);
        taken(s[0], "CL", 2, 0, 4);

        Laest_New_Faculty_Leaves form = open();

        assertEquals("ATTENDANCE YEAR >>2025-26", ((JLabel) get(form, "jLabel15")).getText());
        JTable types = table(form, "jTable3");
        // Column 1 shows the seeded default per type: 0 for CL and -1 for OD.
        assertEquals("0", types.getValueAt(form.admin.glbObj.leavetype_lst.indexOf("CL"), 1));
        assertEquals("-1", types.getValueAt(form.admin.glbObj.leavetype_lst.indexOf("OD"), 1));
        JTable unalloted = table(form, "jTable2");
        // Only s[0] has an allotment. The others fill the unalloted table in name order; s[0]
        // shows 12 allotted and 3.5 approved days taken.
        assertEquals(2, unalloted.getRowCount());
        assertEquals(Arrays.asList("2020-06-02", "2020-06-03"), column(unalloted, 2));
        assertEquals(Arrays.asList("CAT1", "CAT2"), column(unalloted, 3));
        JTable alloted = table(form, "jTable1");
        assertEquals(1, alloted.getRowCount());
        assertEquals("2020-06-01", alloted.getValueAt(0, 2));
        assertEquals("12.0", alloted.getValueAt(0, 4));
        assertEquals("3.5", alloted.getValueAt(0, 7));

        mouse_click((Component) get(form, "jLabel2"));
        assertFalse(form.isShowing());
        // Going back leaves exactly one dashboard showing.
        assertEquals(1, all(hrms_feature_form.class).size());
    }

    @Test
    public void allot_new_leave_gives_the_typed_days_and_minus_one_to_the_unlimited_types() throws Exception {
        String[] s = unit_with_staff();
        Laest_New_Faculty_Leaves form = open();
        // With no staff picked the button only says Not Allowed.
        click(form, "jButton3");
        assertEquals("Not Allowed", Dialogs.last());

        // Rows 0 and 2 are s[0] and s[2]. s[0] gets the typed CL 10, ML is stored as -1 despite
        // the typed 5, and s[1] is untouched.
        pick(table(form, "jTable2"), 0, 2);
        types(form, "CL", "10", "ML", "5");
        click(form, "jButton3");

        assertEquals("Informations are Updated Successfully...", Dialogs.last());
        assertEquals("10", allotted(s[0], "CL"));
        assertEquals("-1", allotted(s[2], "ML"));
        assertNull(allotted(s[1], "CL"));
        assertEquals(2, table(form, "jTable1").getRowCount());
    }

    @Test
    public void update_alloted_skips_counts_below_the_approved_and_positive_el() throws Exception {
        String[] s = unit_with_staff();
        for (int i = 0; i < 2; i++) {
            allot(s[i], "CL", "12");
            allot(s[i], "EL", "0");
        }
        // Seven approved half days make 3.5 taken for s[0].
        taken(s[0], "CL", 1, 1, 7);
        Laest_New_Faculty_Leaves form = open();

        pick(table(form, "jTable1"), 0, 1);
        // A non-numeric count is refused before anything is stored.
        types(form, "CL", "3x");
        click(form, "jButton1");
        assertEquals("Please check CL leave count is number only", Dialogs.last());
        // A count of 3 is below s[0]'s 3.5 taken, so only s[1] changes. A positive EL is not
        // stored, so EL stays 0.
        types(form, "CL", "3", "EL", "5");
        click(form, "jButton1");

        assertEquals("12", allotted(s[0], "CL"));
        assertEquals("3", allotted(s[1], "CL"));
        assertEquals("0", allotted(s[1], "EL"));
        assertEquals("3.0", table(form, "jTable1").getValueAt(1, 4));
    }

    @Test
    public void create_excel_sheet_lists_the_unalloted_staff() throws Exception {
        String[] s = unit_with_staff();
        allot(s[1], "CL", "12");
        Laest_New_Faculty_Leaves form = open();
        // A unique absolute file in the working directory, which the queued answer hands to the
        // save chooser.
        File xls = new File(unique("leave_sheet_") + ".xls").getAbsoluteFile();

        Dialogs.answer(xls);
        click(form, "jButton2");

        assertEquals("Excel Sheet created successfully!!!", Dialogs.last());
        Map<String, List> sheet = fileFormatUtil_2.readExcel(xls.getPath());
        // Column keys carry a number prefix for their order. The rows are s[0] and s[2], the
        // unalloted staff, and the day columns start empty.
        assertEquals(Arrays.asList("1_STAFF_NAME", "2_CL", "3_EL", "4_ML", "5_usrid"), Arrays.asList(sheet.keySet().toArray()));
        assertEquals(Arrays.asList(s[0], s[2]), sheet.get("5_usrid"));
        assertEquals(form.admin.glbObj.staff_usrname_lst.get(0), sheet.get("1_STAFF_NAME").get(0));
        assertTrue(sheet.get("2_CL").isEmpty());
    }

    @Test
    public void import_excel_sheet_allots_the_filled_in_days_after_checking_them() throws Exception {
        String[] s = unit_with_staff();
        // CL read last from the leave types (a row's update moves it to the end of a plain scan)
        exec("update trueguide.tleavetypetbl set leavetype=leavetype where leavetype='CL'");
        Laest_New_Faculty_Leaves form = open();
        File xls = new File(unique("leave_sheet_") + ".xls").getAbsoluteFile();
        Dialogs.answer(xls);
        click(form, "jButton2");
        Map<String, List> sheet = fileFormatUtil_2.readExcel(xls.getPath());

        // All three staff are unalloted, so two CL values against three rows must be rejected as
        // uneven columns.
        sheet.put("2_CL", Arrays.asList("8", "9"));
        sheet.put("3_EL", Arrays.asList("10", "10"));
        fileFormatUtil_2.exportToExcel(xls.getPath(), sheet);
        Dialogs.answer(xls);
        click(form, "jButton4");
        assertEquals("Inequal columns error in excel sheet make sure all columns are filled", Dialogs.last());

        // The bad value at list index 1 is reported 1-based, as "at 2". Nothing is stored.
        sheet.put("2_CL", Arrays.asList("8", "x", "7"));
        sheet.put("3_EL", Arrays.asList("10", "10", "10"));
        sheet.put("4_ML", Arrays.asList("0", "0", "2"));
        fileFormatUtil_2.exportToExcel(xls.getPath(), sheet);
        Dialogs.answer(xls);
        click(form, "jButton4");
        assertEquals("Please check CL leave count at 2 is number only", Dialogs.last());
        // The pause gives the import's Please Wait dialog time to close before the check.
        Thread.sleep(1000);
        assertFalse(waiting());
        assertNull(allotted(s[0], "CL"));

        // Once valid, the import stores each filled value, gives OD -1 though the sheet has no OD
        // column, and empties the unalloted table.
        sheet.get("2_CL").set(1, "9");
        fileFormatUtil_2.exportToExcel(xls.getPath(), sheet);
        Dialogs.answer(xls);
        click(form, "jButton4");

        assertEquals("Excel sheet Imported  Successfully", Dialogs.last());
        assertEquals("9", allotted(s[1], "CL"));
        assertEquals("10", allotted(s[1], "EL"));
        assertEquals("2", allotted(s[2], "ML"));
        assertEquals("-1", allotted(s[2], "OD"));
        assertEquals(0, table(form, "jTable2").getRowCount());
    }

    @Test
    public void older_forms_import_the_sheet_when_cl_is_not_the_first_leave_type() throws Exception {
        // Each older frame gets its own unit and staff, and close_all at the end clears its
        // windows before the next round.
        for (Supplier<JFrame> older : Arrays.<Supplier<JFrame>>asList(New_Faculty_Leaves1::new, New_Faculty_Leaves_old::new, New_Faculty_Leaves_prev::new)) {
            String[] s = unit_with_staff();
            exec("update trueguide.tleavetypetbl set leavetype=leavetype where leavetype='CL'");
            open();
            JFrame[] form = new JFrame[1];
            // The frame is built and shown on the event thread.
            SwingUtilities.invokeAndWait(() -> (form[0] = older.get()).setVisible(true));
            File xls = new File(unique("leave_sheet_") + ".xls").getAbsoluteFile();
            Dialogs.answer(xls);
            click(form[0], "jButton2");
            Map<String, List> sheet = fileFormatUtil_2.readExcel(xls.getPath());
            sheet.put("2_CL", Arrays.asList("8", "9", "7"));
            sheet.put("3_EL", Arrays.asList("10", "10", "10"));
            sheet.put("4_ML", Arrays.asList("0", "0", "2"));
            fileFormatUtil_2.exportToExcel(xls.getPath(), sheet);
            Dialogs.answer(xls);
            click(form[0], "jButton4");

            // The class name is the failure text, to show which frame failed.
            assertEquals(form[0].getClass().getSimpleName(), "8", allotted(s[0], "CL"));
            assertEquals(form[0].getClass().getSimpleName(), "10", allotted(s[1], "EL"));
            assertEquals(form[0].getClass().getSimpleName(), "-1", allotted(s[2], "OD"));
            close_all();
        }
    }

    @Test
    public void allot_leaves_gives_od_and_compoff_to_the_selected_staff() throws Exception {
        String[] s = unit_with_staff();
        allot(s[0], "CL", "12");
        allot(s[1], "CL", "12");
        Laest_New_Faculty_Leaves form = open();
        // With no row picked the button only says Not Allowed.
        click(form, "jButton5");
        assertEquals("Not Allowed", Dialogs.last());

        // Row 1 is s[1]. The two ticked boxes give it OD and COMPOFF rows of -1 and leave s[0]
        // without OD.
        pick(table(form, "jTable1"), 1);
        ((JCheckBox) get(form, "jCheckBox4")).setSelected(true);
        ((JCheckBox) get(form, "jCheckBox1")).setSelected(true);
        click(form, "jButton5");

        assertEquals("Informations are Updated Successfully...", Dialogs.last());
        assertEquals("-1", allotted(s[1], "OD"));
        assertEquals("-1", allotted(s[1], "COMPOFF"));
        assertNull(allotted(s[0], "OD"));
    }

    @Test
    public void allot_new_leave_type_adds_a_type_the_staff_lacks_once() throws Exception {
        String[] s = unit_with_staff();
        allot(s[0], "CL", "12");
        Laest_New_Faculty_Leaves form = open();

        pick(table(form, "jTable1"), 0);
        types(form, "EL", "6", "CL", "4");
        // The second click must not add EL again, since allotted would then read "6,6". CL, which
        // s[0] already has, keeps its single 12.
        click(form, "jButton6");
        click(form, "jButton6");

        assertEquals("New Leave Type Allocated Successfully", Dialogs.last());
        assertEquals("6", allotted(s[0], "EL"));
        assertEquals("12", allotted(s[0], "CL"));
    }

    @Test
    public void report_shows_balances_with_compoff_earned_and_leaves_the_form_as_it_was() throws Exception {
        String[] s = unit_with_staff();
        // Two salary periods cover the year. s[0] has CL 12, COMPOFF -1, one whole CL day taken,
        // OD on a holiday, and two trips four hours apart.
        exec("insert into trueguide.tsalperiodtbl(instid,batchid,fromdt,tilldt) values(" + inst + "," + batch + ",'01-04-2025','30-09-2025'),(" + inst + "," + batch + ",'01-10-2025','31-03-2026')");
        allot(s[0], "CL", "12");
        allot(s[0], "COMPOFF", "-1");
        taken(s[0], "CL", 2, 1, 1);
        exec("insert into trueguide.tholidays(dt,dsc,instid) values('2025-08-15','INDEPENDENCE DAY'," + inst + ")");
        exec("insert into trueguide.tacdmemployeeattendencetbl(usrid,attdate,instid,leavetype) values(" + s[0] + ",'2025-08-15'," + inst + ",'OD')");
        exec("insert into trueguide.tstafftripstbl(usrid,instid,epoch) values(" + s[0] + "," + inst + ",extract(epoch from timestamp '2025-06-01 09:00')),("
                + s[0] + "," + inst + ",extract(epoch from timestamp '2025-06-01 13:00'))");
        Laest_New_Faculty_Leaves form = open();

        click(form, "jButton7");

        assertNotNull(showing(HtmlEditorKitTest.class));
        // The report is written relative to the working directory.
        String html = new String(Files.readAllBytes(new File("HRMS/leave_balance.html").toPath()), "UTF-8");
        assertTrue(html.contains("LEAVE BALANCE REPORT FOR THE YEAR - 2025-26"));
        assertTrue(html.contains(form.admin.glbObj.staff_usrname_lst.get(0) + "</td><td align=\"center\">12.0</td>"));
        assertTrue(html.contains("<td>2.0</td>"));
        // The balance 11.0 is 12 allotted minus the one whole day taken.
        assertTrue(html.contains("<td align=\"center\">11.0</td>"));
        JTable unalloted = table(form, "jTable2");
        // The unalloted table is unchanged after the report. Row 1, s[2], can still be given CL 5.
        assertEquals(Arrays.asList("2020-06-02", "2020-06-03"), column(unalloted, 2));
        pick(unalloted, 1);
        types(form, "CL", "5");
        click(form, "jButton3");
        assertEquals("5", allotted(s[2], "CL"));
    }
}
