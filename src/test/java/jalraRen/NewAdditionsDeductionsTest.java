/*
 * Tests the additions and deductions form opened from the dashboard for one employee and one
 * salary period. Each test calls setup() to build a fresh unit, employee, CTC, years, periods and
 * heads. It then seeds postings, TDS rows or instalment plans with the small insert helpers and
 * opens the form through open(). It drives the form's widgets and checks both its tables and the
 * database rows it writes. Table contents are compared as strings built by row() and rows().
 * tearDown closes every window so forms never leak between tests.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

public class NewAdditionsDeductionsTest {

    /**
     * Period captions as the form shows them and as the period prompt is answered; they match the
     * two periods setup() adds to the latest year.
     */
    private static final String APR = "01-04-2030 TO 30-04-2030";
    private static final String MAY = "01-05-2030 TO 31-05-2030";
    /**
     * Filled by setup() and spliced into the SQL of the helpers and assertions, so every test must
     * call setup() before anything else.
     */
    private String unit, name, staff, ctcid, batch, spid, spid2, earn, ded;

    @After
    public void tearDown() throws Exception {
        // Runs after each test so forms left open are not found by showing() or all() in the next
        // one.
        close_all();
    }

    /** A unit with an employee on an active CTC, an older and a latest year (two periods), an earning and a deduction head. */
    private hrms_feature_form setup() throws Exception {
        unit = unit(unique("AD UNIT "), "NA");
        name = unique("EMP ");
        staff = staff(unit, name);
        // The employee's CTC row; the submit tests expect its ctcid to be stamped on every posting
        // made through the form.
        ctcid = one("insert into trueguide.tteacherctctbl(usrid,instid) values(" + staff + "," + unit + ") returning ctcid");
        // An older year (status 1) with one period, so the form has a year other than the one it
        // should post against.
        String old = one("insert into trueguide.tbatchtbl(instid,year,status) values(" + unit + ",'2029-30',1) returning batchid");
        exec("insert into trueguide.tsalperiodtbl(instid,batchid,fromdt,tilldt) values(" + unit + "," + old + ",'01-04-2029','30-04-2029')");
        // The latest year (status 2) holding both test periods; postings and plans made through
        // the form are expected to carry this batchid.
        batch = one("insert into trueguide.tbatchtbl(instid,year,status) values(" + unit + ",'2030-31',2) returning batchid");
        spid = one("insert into trueguide.tsalperiodtbl(instid,batchid,fromdt,tilldt) values(" + unit + "," + batch + ",'01-04-2030','30-04-2030') returning spid");
        spid2 = one("insert into trueguide.tsalperiodtbl(instid,batchid,fromdt,tilldt) values(" + unit + "," + batch + ",'01-05-2030','31-05-2030') returning spid");
        earn = unique("BONUS");
        ded = unique("LOAN");
        // enttype 0 makes the earning head and 1 the deduction head; both names are unique per
        // run, so no other test's rows match them.
        exec("insert into trueguide.psalaryheadstbl(head,enttype,std) values('" + earn + "',0,0),('" + ded + "',1,0)");
        // TDS (enttype 4) and ADDITIONS are shared by fixed name across tests and runs, so each is
        // inserted only when no row with that head exists yet.
        exec("insert into trueguide.psalaryheadstbl(head,enttype,std) select 'TDS',4,0 where not exists (select 1 from trueguide.psalaryheadstbl where head='TDS')");
        exec("insert into trueguide.psalaryheadstbl(head,enttype,std) select 'ADDITIONS',0,0 where not exists (select 1 from trueguide.psalaryheadstbl where head='ADDITIONS')");
        return dashboard(unit);
    }

    private NewAdditionsDeductions open(hrms_feature_form dash, String period) throws Exception {
        // The employee name and the period caption are given as the dialog answers before the
        // dashboard button is clicked; showing() returns the opened form, or null when a prompt is
        // cancelled.
        Dialogs.answer(name, period);
        click(dash, "jButton6");
        return showing(NewAdditionsDeductions.class);
    }

    /** A posting made elsewhere (another period, say) in tinstincmliabilitytbl. */
    private void posting(String head, int enttype, String amount, String dt, String period) throws Exception {
        // Writes straight to the liability table with transid -1, so unlike postings made through
        // the form it has no linked fees transaction row.
        exec("insert into trueguide.tinstincmliabilitytbl(enttype,head,amount,instid,payerid,dt,nonacademicinstid,oentry,payertype,spid,transid) values("
                + enttype + ",'" + head + "'," + amount + "," + unit + "," + staff + ",'" + dt + "'," + unit + ",1,'STAFF'," + period + ",-1)");
    }

    private void tds(int enttype, String amount, String dt, String period) throws Exception {
        // TDS lives only in tstudfeestranstbl, with feespaid as its amount; the tests count
        // enttype 4 and 1 as deductions and 0 as an earning.
        exec("insert into trueguide.tstudfeestranstbl(instid,transdate,feespaid,enttype,head,nonacademicinstid,payerid,spid,payertype,oentry) values("
                + unit + ",'" + dt + "'," + amount + "," + enttype + ",'TDS'," + unit + "," + staff + "," + period + ",'STAFF',1)");
    }

    private void plan(String head, String amount, String dt, String tilldt) throws Exception {
        // Every seeded plan gets instalment 100 and the latest year's batch; status is left to the
        // table's default.
        exec("insert into trueguide.tsaladddedamounttbl(head,amount,dt,tilldt,instlmnt,usrid,instid,batchid) values('" + head + "'," + amount + ",'" + dt + "','" + tilldt + "',100," + staff + "," + unit + "," + batch + ")");
    }

    /** The row of a table whose first column is the head, with its cells joined by "|". */
    private static String row(Object form, String table, String head) throws Exception {
        JTable t = (JTable) get(form, table);
        for (int r = 0; r < t.getRowCount(); r++) {
            // Compares the first cell with equals, so head must match the displayed text exactly;
            // a missing head falls through to null, which tests use to show a row is gone.
            if (t.getValueAt(r, 0).equals(head)) {
                StringBuilder b = new StringBuilder();
                for (int c = 0; c < t.getColumnCount(); c++) {
                    b.append(c == 0 ? "" : "|").append(t.getValueAt(r, c));
                }
                return b.toString();
            }
        }
        return null;
    }

    private static String rows(Object form, String table) throws Exception {
        JTable t = (JTable) get(form, table);
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < t.getRowCount(); r++) {
            for (int c = 0; c < t.getColumnCount(); c++) {
                // Cells are joined by "|" and each row ends with ";", so two rows read
                // "a|b|c;d|e|f;" and an empty table gives "".
                b.append(t.getValueAt(r, c)).append(c + 1 < t.getColumnCount() ? "|" : ";");
            }
        }
        return b.toString();
    }

    private static void select(Object form, String table, String head) throws Exception {
        JTable t = (JTable) get(form, table);
        for (int r = 0; r < t.getRowCount(); r++) {
            if (t.getValueAt(r, 0).equals(head)) {
                t.setRowSelectionInterval(r, r);
                return;
            }
        }
        // Fails the test instead of leaving the previous selection in place, which would make the
        // next click act on the wrong row.
        fail(head + " not in " + table);
    }

    /**
     * The chooser gets a Date parsed from yyyy-MM-dd, so tests write dates in that form whatever
     * format the form displays.
     */
    private static void date(Object form, String chooser, String yyyy_mm_dd) throws Exception {
        ((com.toedter.calendar.JDateChooser) get(form, chooser)).setDate(new SimpleDateFormat("yyyy-MM-dd").parse(yyyy_mm_dd));
    }

    private void submit(NewAdditionsDeductions f, String head, String dt, String amount) throws Exception {
        // The head is chosen first; the remark is fixed so the submit test can find it on the
        // linked fees transaction row.
        choose(f, "jComboBox1", head);
        date(f, "jDateChooser1", dt);
        type(f, "jTextField1", amount);
        type(f, "jTextField2", "REMARK");
        click(f, "jButton1");
    }

    @Test
    public void open_shows_the_sums_per_head_and_the_plans_and_the_back_arrow_keeps_the_dashboard() throws Exception {
        hrms_feature_form dash = setup();
        posting(ded, 1, "300", "2029-04-10", spid);
        posting(ded, 1, "200", "2030-04-10", spid2);
        posting(ded, 0, "50", "2030-04-11", spid2);
        posting(earn, 0, "700", "2030-04-10", spid);
        tds(4, "90", "2030-04-10", spid);
        tds(1, "10", "2030-05-10", spid2);
        tds(0, "40", "2030-05-10", spid2);
        plan(ded, "1000", "2030-04-01", "2031-03-31");

        // Cancelling the first prompt, then answering the name and cancelling the second, must
        // each leave no form open.
        Dialogs.answer(JOptionPane.CANCEL_OPTION);
        click(dash, "jButton6");
        assertNull("cancelling the employee opens nothing", showing(NewAdditionsDeductions.class));
        Dialogs.answer(name, JOptionPane.CANCEL_OPTION);
        click(dash, "jButton6");
        assertNull("cancelling the period opens nothing", showing(NewAdditionsDeductions.class));

        NewAdditionsDeductions f = open(dash, MAY);
        assertEquals(name, ((JLabel) get(f, "jLabel22")).getText());
        assertEquals(MAY, ((JLabel) get(f, "jLabel20")).getText());
        // Deductions sum over all years and periods: 300 + 200 = 500; the 50 is in the earning
        // column.
        assertEquals(ded + "|500|50", row(f, "jTable1", ded));
        assertEquals(earn + "|0|700", row(f, "jTable1", earn));
        // TDS rows with enttype 4 and 1 add up to the deduction column, 90 + 10 = 100; the enttype
        // 0 row gives 40.
        assertEquals("TDS|100|40", row(f, "jTable1", "TDS"));
        // Posted counts only postings inside the plan dates: 200 deducted less 50 earned = 150,
        // while the 300 from the older year lies before the start; remaining is 1000 - 150 = 850.
        assertEquals(ded + "|2030-04-01|2031-03-31|100|1000|150.0|850.0|Active", row(f, "jTable4", ded));

        // The back arrow must close the form and return to the same dashboard instance, not open a
        // second one.
        mouse_click(f, "jLabel1");
        assertNull(showing(NewAdditionsDeductions.class));
        assertEquals(1, all(hrms_feature_form.class).size());
        assertSame(dash, showing(hrms_feature_form.class));
    }

    @Test
    public void choosing_a_head_lists_its_postings() throws Exception {
        hrms_feature_form dash = setup();
        posting(ded, 1, "300", "2030-04-10", spid);
        posting(ded, 0, "20", "2030-05-02", spid2);
        tds(4, "90", "2030-04-10", spid);
        NewAdditionsDeductions f = open(dash, APR);

        choose(f, "jComboBox1", ded);
        // Lists the head's postings from every period, April included while April is open; a
        // deduction fills the second column and an earning the third, with "-" in the empty one.
        assertEquals("2030-04-10|300|-;2030-05-02|-|20;", rows(f, "jTable2"));
        choose(f, "jComboBox1", "TDS");
        assertEquals("2030-04-10|90|-;", rows(f, "jTable2"));
        choose(f, "jComboBox1", earn);
        assertEquals("", rows(f, "jTable2"));
    }

    @Test
    public void submit_posts_an_earning_a_deduction_and_tds_for_the_period() throws Exception {
        hrms_feature_form dash = setup();
        NewAdditionsDeductions f = open(dash, MAY);
        // Submitting before any head is chosen is refused with a message.
        click(f, "jButton1");
        assertEquals("Please Select head", Dialogs.last());

        submit(f, earn, "2030-05-20", "1500");
        submit(f, ded, "2030-05-21", "400");
        submit(f, "TDS", "2030-05-22", "120");

        String where = " from trueguide.tinstincmliabilitytbl where payerid=" + staff + " and head=";
        // The earning is expected with enttype 0, the open May period's spid2, the latest year's
        // batch, the employee's ctcid and payprofid -1.
        assertEquals("0|1500|2030-05-20|" + spid2 + "|" + batch + "|" + ctcid + "|-1",
                one("select concat_ws('|',enttype,amount,dt,spid,batchid,ctcid,payprofid)" + where + "'" + earn + "'"));
        assertEquals("1|400", one("select concat_ws('|',enttype,amount)" + where + "'" + ded + "'"));
        // Postings made through the form get a fees transaction row joined on transid = sftransid
        // that carries the amount and the remark.
        assertEquals("0|1500|REMARK|" + spid2, one("select concat_ws('|',t.enttype,feespaid,remark,t.spid) from trueguide.tstudfeestranstbl t,"
                + "trueguide.tinstincmliabilitytbl l where l.transid=t.sftransid and l.head='" + earn + "' and l.payerid=" + staff));
        // TDS is written only to the fees transaction table, with enttype 4.
        assertEquals("4|120|2030-05-22|" + spid2 + "|-1", one("select concat_ws('|',enttype,feespaid,transdate,spid,payprofid) from trueguide.tstudfeestranstbl where head='TDS' and payerid=" + staff));
        assertEquals(earn + "|0|1500", row(f, "jTable1", earn));
        assertEquals(ded + "|400|0", row(f, "jTable1", ded));
        assertEquals("TDS|120|0", row(f, "jTable1", "TDS"));
        // jTable2 follows the last head submitted, here TDS.
        assertEquals("2030-05-22|120|-;", rows(f, "jTable2"));
    }

    @Test
    public void of_two_staff_with_one_name_the_chosen_one_is_posted_for() throws Exception {
        hrms_feature_form dash = setup();
        String twin = staff(unit, name);
        String twin_ctcid = one("insert into trueguide.tteacherctctbl(usrid,instid) values(" + twin + "," + unit + ") returning ctcid");
        // The answer carries the staff id in parentheses to tell two employees of one name apart;
        // the posting must use the twin's id and the twin's own ctcid.
        Dialogs.answer(name + " (" + twin + ")", MAY);
        click(dash, "jButton6");
        submit(showing(NewAdditionsDeductions.class), earn, "2030-05-20", "1500");
        assertEquals(twin + "|" + twin_ctcid, one("select concat_ws('|',payerid,ctcid) from trueguide.tinstincmliabilitytbl where head='" + earn + "'"));
    }

    @Test
    public void a_head_is_posted_once_per_period() throws Exception {
        hrms_feature_form dash = setup();
        NewAdditionsDeductions f = open(dash, APR);
        submit(f, ded, "2030-04-20", "400");
        submit(f, ded, "2030-04-21", "100");
        // A second posting of the same head in the same period is refused, and the same holds for
        // TDS.
        assertEquals("Sorry for current period amount already added for " + ded, Dialogs.last());
        submit(f, "TDS", "2030-04-21", "50");
        submit(f, "TDS", "2030-04-22", "60");
        assertEquals("Sorry for current period amount already added for TDS", Dialogs.last());
        mouse_click(f, "jLabel1");

        f = open(dash, MAY);
        submit(f, ded, "2030-05-20", "100");
        submit(f, "TDS", "2030-05-20", "60");
        // In the May period the head may be posted again: 400 + 100 = 500 deducted and 50 + 60 =
        // 110 TDS.
        assertEquals("500", one("select sum(amount) from trueguide.tinstincmliabilitytbl where head='" + ded + "' and payerid=" + staff));
        assertEquals("110", one("select sum(feespaid) from trueguide.tstudfeestranstbl where head='TDS' and payerid=" + staff));
    }

    @Test
    public void delete_removes_a_posting_of_the_period() throws Exception {
        hrms_feature_form dash = setup();
        NewAdditionsDeductions f = open(dash, APR);
        submit(f, earn, "2030-04-20", "800");
        submit(f, "TDS", "2030-04-20", "80");

        ((JTable) get(f, "jTable2")).setRowSelectionInterval(0, 0);
        click(f, "jButton2");
        assertEquals("", rows(f, "jTable2"));
        assertEquals("0", one("select count(*) from trueguide.tstudfeestranstbl where head='TDS' and payerid=" + staff));

        choose(f, "jComboBox1", earn);
        ((JTable) get(f, "jTable2")).setRowSelectionInterval(0, 0);
        click(f, "jButton2");
        assertEquals("", rows(f, "jTable2"));
        assertEquals(earn + "|0|0", row(f, "jTable1", earn));
        // Deleting the earning also removes its linked fees transaction row, so both counts drop
        // to zero.
        assertEquals("0", one("select count(*) from trueguide.tinstincmliabilitytbl where payerid=" + staff));
        assertEquals("0", one("select count(*) from trueguide.tstudfeestranstbl where payerid=" + staff));
    }

    @Test
    public void delete_refuses_a_locked_period_and_another_periods_posting() throws Exception {
        hrms_feature_form dash = setup();
        posting(ded, 1, "300", "2030-04-10", spid);
        NewAdditionsDeductions f = open(dash, MAY);
        choose(f, "jComboBox1", ded);
        ((JTable) get(f, "jTable2")).setRowSelectionInterval(0, 0);
        // The only listed posting belongs to the April period while May is open, so delete is
        // refused.
        click(f, "jButton2");
        assertEquals("Invalid operation", Dialogs.last());

        mouse_click(f, "jLabel1");
        f = open(dash, APR);
        // The lock is set after the form opens, so the refusal must come from a check made at
        // delete time.
        exec("update trueguide.tsalperiodtbl set lock=1 where spid=" + spid);
        choose(f, "jComboBox1", ded);
        ((JTable) get(f, "jTable2")).setRowSelectionInterval(0, 0);
        click(f, "jButton2");
        assertEquals("Invalid Operation ! Salary period is lock please contact ur HR", Dialogs.last());
        // The refused delete leaves the posting in place.
        assertEquals("1", one("select count(*) from trueguide.tinstincmliabilitytbl where payerid=" + staff));
    }

    @Test
    public void a_posting_that_fails_is_reported() throws Exception {
        hrms_feature_form dash = setup();
        NewAdditionsDeductions f = open(dash, APR);
        // Neither "4O0", which has a letter in it, nor "1,500" is a plain number.
        submit(f, ded, "2030-04-20", "4O0");
        submit(f, earn, "2030-04-20", "1,500");
        // Past the first two recorded messages, each failed posting must report ErrorCode:1, and
        // nothing is stored.
        assertEquals(Arrays.asList("ErrorCode:1", "ErrorCode:1"), Dialogs.messages.subList(2, Dialogs.messages.size()));
        assertEquals("0", one("select count(*) from trueguide.tinstincmliabilitytbl where payerid=" + staff));
    }

    @Test
    public void submit_creates_an_instalment_plan_and_edits_it_from_its_row() throws Exception {
        hrms_feature_form dash = setup();
        NewAdditionsDeductions f = open(dash, APR);
        // Plan inputs: head in jComboBox2, from and till dates, instalment in jTextField4, total
        // in jTextField3.
        choose(f, "jComboBox2", ded);
        date(f, "jDateChooser2", "2030-04-01");
        date(f, "jDateChooser3", "2030-09-30");
        type(f, "jTextField4", "200");
        click(f, "jButton3");
        assertEquals("Please Enter the amount", Dialogs.last());
        type(f, "jTextField3", "1200");
        click(f, "jButton3");
        // A fresh plan has nothing posted, so it shows 0.0 posted and the full 1200 remaining; it
        // is stored active (status 1) in the latest year.
        assertEquals(ded + "|2030-04-01|2030-09-30|200|1200|0.0|1200.0|Active", row(f, "jTable4", ded));
        assertEquals("1200|2030-04-01|2030-09-30|200|" + batch + "|1", one("select concat_ws('|',amount,dt,tilldt,instlmnt,batchid,status) from trueguide.tsaladddedamounttbl where usrid=" + staff));

        select(f, "jTable4", ded);
        // Clicking the row loads the plan into the inputs; submitting again edits that row, so the
        // count stays at 1.
        mouse_click(f, "jTable4");
        assertEquals("1200", ((JTextField) get(f, "jTextField3")).getText());
        assertEquals(ded, ((JComboBox) get(f, "jComboBox2")).getSelectedItem());
        type(f, "jTextField3", "1500");
        type(f, "jTextField4", "300");
        click(f, "jButton3");
        assertEquals(ded + "|2030-04-01|2030-09-30|300|1500|0.0|1500.0|Active", row(f, "jTable4", ded));
        assertEquals("1", one("select count(*) from trueguide.tsaladddedamounttbl where usrid=" + staff));
    }

    @Test
    public void remaining_is_the_total_less_what_was_posted_in_the_plan_dates() throws Exception {
        hrms_feature_form dash = setup();
        // All three plans run from April to June, so the 999 posting in July lies outside every
        // plan's dates.
        plan(ded, "1000", "2030-04-01", "2030-06-30");
        plan("ADDITIONS", "600", "2030-04-01", "2030-06-30");
        plan("TDS", "500", "2030-04-01", "2030-06-30");
        posting(ded, 1, "300", "2030-04-10", spid);
        posting(ded, 0, "50", "2030-05-10", spid2);
        posting(ded, 1, "999", "2030-07-10", spid2);
        posting("ADDITIONS", 0, "250", "2030-04-10", spid);
        tds(4, "100", "2030-04-10", spid);
        tds(1, "30", "2030-05-10", spid2);
        tds(0, "10", "2030-05-10", spid2);
        NewAdditionsDeductions f = open(dash, APR);
        // Only postings inside the plan dates count: 300 deducted less 50 earned = 250, so 1000 -
        // 250 = 750 remains.
        assertEquals(ded + "|2030-04-01|2030-06-30|100|1000|250.0|750.0|Active", row(f, "jTable4", ded));
        // The single in-range ADDITIONS earning of 250 gives 250 posted and 600 - 250 = 350
        // remaining.
        assertEquals("ADDITIONS|2030-04-01|2030-06-30|100|600|250.0|350.0|Active", row(f, "jTable4", "ADDITIONS"));
        // TDS posted is 100 + 30 - 10 = 120, leaving 500 - 120 = 380.
        assertEquals("TDS|2030-04-01|2030-06-30|100|500|120.0|380.0|Active", row(f, "jTable4", "TDS"));
    }

    @Test
    public void deactivate_needs_nothing_remaining() throws Exception {
        hrms_feature_form dash = setup();
        plan(ded, "300", "2030-04-01", "2030-06-30");
        plan(earn, "100", "2030-04-01", "2030-06-30");
        posting(ded, 1, "300", "2030-04-10", spid);
        NewAdditionsDeductions f = open(dash, APR);
        select(f, "jTable4", earn);
        // Nothing was posted against the earning plan, so its remaining 100 blocks deactivation.
        click(f, "jButton4");
        assertEquals("Sorry cannot deactivate unless remaining is zero", Dialogs.last());
        select(f, "jTable4", ded);
        // The deduction plan is fully posted (300 of 300), so it is deactivated and leaves the
        // plan table while the earning plan stays.
        click(f, "jButton4");
        assertNull(row(f, "jTable4", ded));
        assertNotNull(row(f, "jTable4", earn));
        assertEquals("0", one("select status from trueguide.tsaladddedamounttbl where head='" + ded + "' and usrid=" + staff));
    }

    @Test
    public void each_plan_row_acts_on_its_own_plan_when_a_plan_of_an_unlisted_head_has_no_row() throws Exception {
        hrms_feature_form dash = setup();
        // A plan whose head has no psalaryheadstbl row gets no row in jTable4, yet it comes first
        // in sadaid order.
        plan("UNLISTED", "900", "2030-04-01", "2030-06-30");
        plan(ded, "300", "2030-04-01", "2030-06-30");
        plan(earn, "100", "2030-04-01", "2030-06-30");
        posting(ded, 1, "300", "2030-04-10", spid);
        NewAdditionsDeductions f = open(dash, APR);
        select(f, "jTable4", earn);
        mouse_click(f, "jTable4");
        // The earning row must load its own 100, not the amount of a plan next to it in sadaid
        // order.
        assertEquals("100", ((JTextField) get(f, "jTextField3")).getText());
        select(f, "jTable4", ded);
        click(f, "jButton4");
        select(f, "jTable4", earn);
        Dialogs.answer(JOptionPane.YES_OPTION, "CHANGE_ME_PASSWORD");
        click(f, "jButton5");
        // Only the deduction plan is deactivated and only the earning plan deleted; the unlisted
        // plan stays active.
        assertEquals("UNLISTED:1," + ded + ":0", one("select string_agg(head||':'||status,',' order by sadaid) from trueguide.tsaladddedamounttbl where usrid=" + staff));
    }

    @Test
    public void delete_removes_an_unused_plan_after_the_password() throws Exception {
        hrms_feature_form dash = setup();
        plan(ded, "300", "2030-04-01", "2030-06-30");
        plan(earn, "100", "2030-04-01", "2030-06-30");
        posting(ded, 1, "100", "2030-04-10", spid);
        NewAdditionsDeductions f = open(dash, APR);
        select(f, "jTable4", ded);
        click(f, "jButton5");
        // A plan with anything posted against it cannot be deleted.
        assertEquals("Sorry cannot delete if amount is added", Dialogs.last());

        select(f, "jTable4", earn);
        Dialogs.answer(JOptionPane.YES_OPTION, "WRONG");
        click(f, "jButton5");
        // A wrong password in the confirmation leaves the plan in place.
        assertEquals("Please Enter Correct Password!!!", Dialogs.last());
        Dialogs.answer(JOptionPane.YES_OPTION, "CHANGE_ME_PASSWORD");
        click(f, "jButton5");
        assertNull(row(f, "jTable4", earn));
        // After the correct password only the deduction plan's row is left.
        assertEquals(ded, one("select string_agg(head,',') from trueguide.tsaladddedamounttbl where usrid=" + staff));
    }
}
