/*
 * Drives the attendance report form end to end: each test seeds a fresh unit through data(), opens
 * the form from the dashboard, presses its buttons and checks the HTML files written under HRMS or
 * the values left in its widgets. Rows are inserted as SQL text, so the day, punch, period and
 * leave helpers must run after data() has set unit and the staff ids. run() deletes a report file
 * before clicking, so a null result means the button wrote nothing, and row() cuts one staff row
 * out of that HTML for suffix and infix checks. The expected figures all derive from the fixed
 * calendar of 2026-11-02 to 11-15 that data() builds.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import com.toedter.calendar.JDateChooser;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Test;

/**
 * The attendance reports as the dashboard opens them, on two weeks (2026-11-02 Mon .. 11-15 Sun) of
 * a unit with a holiday on Wed 11-04 and three staff: A and B on the 09:00-17:00 slot (8 hours,
 * grace 30 minutes half day, 15 full day), C without a slot and without a salary structure.
 */
public class AttendanceReportsTest {

    /**
     * Set by data(): the unit id, the three staff ids and their unique display names, which row()
     * and items() search for.
     */
    String unit, a, b, c, na, nb, nc;

    /**
     * JUnit runs this after every test, including a failing one, so windows opened by one test are
     * closed before the next.
     */
    @After
    public void tearDown() throws Exception {
        close_all();
    }

    /**
     * Parses in the JVM's default time zone and divides by 1000, so punches are stored as whole
     * Unix seconds; the reports read them back as the same local HH:mm.
     */
    static long epoch(String day, String hhmm) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " " + hhmm).getTime() / 1000;
    }

    static Date date(String day) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }

    /** A day's attendance row (status, leave, leavetype, pattrn) with its punches. */
    void day(String usrid, String day, int status, int leave, String type, int pattrn, String... punches) throws Exception {
        String aeaid = one("insert into trueguide.tacdmemployeeattendencetbl(usrid,instid,attdate,status,leave,leavetype,pattrn) values("
                + usrid + "," + unit + ",'" + day + "'," + status + "," + leave + ",'" + type + "'," + pattrn + ") returning aeaid");
        for (String p : punches) {
            exec("insert into trueguide.tstafftripstbl(aeaid,usrid,instid,epoch) values(" + aeaid + "," + usrid + "," + unit + "," + epoch(day, p) + ")");
        }
    }

    /**
     * Status 1 with no leave, type NA and pattrn -1, plus an in and an out punch: the ordinary
     * present day.
     */
    void present(String usrid, String day, String in, String out) throws Exception {
        day(usrid, day, 1, 0, "NA", -1, in, out);
    }

    /**
     * Builds the fixed calendar. The week array skips 04 (the holiday) and the Sundays 08 and 15,
     * so Saturdays 07 and 14 are working days. A is present on all of them except 05 (full CL) and
     * 06 (half CL with 09:00-13:00 punches), giving 9 present plus 0.5 = 9.5. B is 20 minutes late
     * on 02, absent on 03 and leaves 30 minutes early on 05, giving 10 present and 1 absent. C has
     * punch-less present rows and a half CL on 06.
     */
    void data() throws Exception {
        unit = unit(unique("ATT UNIT "), "7");
        // The society name is set here because the increment report's header opens with it.
        exec("update trueguide.pinsttbl set socname='" + unique("SOCIETY ") + "' where instid=" + unit);
        String slot = one("insert into trueguide.tempslottimetbl(instid,intime,outtime,hrs,graceinmntshalfday,graceinmntsfullday) values("
                + unit + ",'09:00','17:00','8','30','15') returning estid");
        na = unique("AAA ");
        nb = unique("BBB ");
        nc = unique("CCC ");
        a = staff(unit, na);
        b = staff(unit, nb);
        c = staff(unit, nc);
        // A and B share the slot; A and C have employment type 1 and B type 0, which is what the
        // employment-type filter in the load test separates.
        exec("update trueguide.tteachertbl set slot=" + slot + ",employmenttype=1,joiningdate='2020-01-01' where usrid=" + a);
        exec("update trueguide.tteachertbl set slot=" + slot + ",employmenttype=0,joiningdate='2020-01-01' where usrid=" + b);
        exec("update trueguide.tteachertbl set employmenttype=1 where usrid=" + c);
        // Only A and B get a salary-structure row, so loading staff without the all-active box
        // leaves C out.
        exec("insert into trueguide.tteacherctctbl(usrid,instid) values(" + a + "," + unit + "),(" + b + "," + unit + ")");
        // The December 25 holiday lies outside the November range; only the December period tests
        // reach it.
        exec("insert into trueguide.tholidays(instid,dt,dsc) values(" + unit + ",'2026-11-04','FOUNDATION DAY'),(" + unit + ",'2026-12-25','XMAS')");
        String[] week = {"02", "03", "05", "06", "07", "09", "10", "11", "12", "13", "14"};
        for (String d : week) {
            String day = "2026-11-" + d;
            if (!d.equals("05") && !d.equals("06")) {
                present(a, day, "09:00", "17:00");
            }
            if (d.equals("02")) {
                present(b, day, "09:20", "17:00");
            } else if (d.equals("05")) {
                present(b, day, "09:00", "16:30");
            } else if (!d.equals("03")) {
                present(b, day, "09:00", "17:00");
            }
            if (!d.equals("06")) {
                day(c, day, 1, 0, "NA", -1);
            }
        }
        // The leave days are added after the loop; the loop leaves A's 05 and 06 and B's 03 empty,
        // so each of those days has a single row.
        day(a, "2026-11-05", 0, 2, "CL", -1);
        day(a, "2026-11-06", 1, 1, "CL", 2, "09:00", "13:00");
        day(b, "2026-11-03", 0, 0, "NA", -1);
        day(c, "2026-11-06", 0, 1, "CL", 1);
    }

    /**
     * Goes through the dashboard's jButton3 so that the tests cover the same opening path a user
     * takes.
     */
    Faculty_Attendance_rept open() throws Exception {
        hrms_feature_form dash = dashboard(unit);
        click(dash, "jButton3");
        return showing(Faculty_Attendance_rept.class);
    }

    /**
     * A null from clears the start date; every call here passes both dates.
     */
    static void range(Faculty_Attendance_rept f, String from, String to) throws Exception {
        ((JDateChooser) get(f, "jDateChooser3")).setDate(from == null ? null : date(from));
        ((JDateChooser) get(f, "jDateChooser4")).setDate(date(to));
    }

    static String report(String name) throws Exception {
        return new String(Files.readAllBytes(Path.of("HRMS", name)), "UTF-8");
    }

    /**
     * Deleting the file first stops a file left by an earlier click from passing a check: if the
     * button shows a dialog instead of writing, this returns null.
     */
    static String run(Faculty_Attendance_rept f, String button, String file) throws Exception {
        Files.deleteIfExists(Path.of("HRMS", file));
        click(f, button);
        return Files.exists(Path.of("HRMS", file)) ? report(file) : null;
    }

    /** A seven-day salary period of the year, after those made before it. */
    void period(String batch, String from, String till, String alias) throws Exception {
        // Every period is stored with 7 days and dd-MM-yyyy dates.
        exec("insert into trueguide.tsalperiodtbl(instid,batchid,fromdt,tilldt,ttdays,alias) values(" + unit + "," + batch + ",'" + from + "','" + till + "',7,'" + alias + "')");
    }

    /** A year 2026-27 (the latest) with two salary periods, CL 12 and EL 10 allotted to A, 1.5 CL approved. */
    String year() throws Exception {
        String batch = one("insert into trueguide.tbatchtbl(instid,year,status) values(" + unit + ",'2026-27',2) returning batchid");
        period(batch, "02-11-2026", "08-11-2026", "NOV W1");
        period(batch, "09-11-2026", "15-11-2026", "NA");
        exec("insert into trueguide.tteacherleavetbl(usrid,instid,batchid,leavetype,totalleaves) values(" + a + "," + unit + "," + batch
                + ",'CL',12),(" + a + "," + unit + "," + batch + ",'EL',10)");
        exec("insert into trueguide.tleavestattbl(usrid,instid,batchid,leavetype,status,appstat) values(" + a + "," + unit + "," + batch
                + ",'CL',2,1),(" + a + "," + unit + "," + batch + ",'CL',1,1),(" + a + "," + unit + "," + batch + ",'CL',2,0)");
        return batch;
    }

    /**
     * Returns the text from the first occurrence of the name up to the next </tr>, or null when
     * the name is missing. The unique name prefixes keep AAA, BBB and CCC from matching each
     * other.
     */
    static String row(String html, String name) {
        int i = html.indexOf(name);
        return i < 0 ? null : html.substring(i, html.indexOf("</tr>", i));
    }

    /**
     * Joins every combo item with a trailing semicolon, the leading Select entry included, so one
     * assertEquals checks both order and count.
     */
    static String items(Faculty_Attendance_rept f) throws Exception {
        JComboBox box = (JComboBox) get(f, "jComboBox5");
        String s = "";
        for (int i = 0; i < box.getItemCount(); i++) {
            s += box.getItemAt(i) + ";";
        }
        return s;
    }

    @Test
    public void load_all_staff_takes_staff_with_a_salary_structure_or_all_active_and_the_employment_type() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        // jButton13 loads only staff with a salary structure (A, B); the all-active box adds C;
        // employment-type choice 2 then keeps the type 1 staff A and C.
        click(f, "jButton13");
        assertEquals("Select;" + na + ";" + nb + ";", items(f));
        click(f, "jCheckBox3");
        assertEquals("Select;" + na + ";" + nb + ";" + nc + ";", items(f));
        choose(f, "jComboBox12", 2);
        assertEquals("Select;" + na + ";" + nc + ";", items(f));
    }

    @Test
    public void todays_report_lists_todays_punches_once_staff_are_loaded() throws Exception {
        data();
        // The daily report reads today's date, so the punches are written for the real current
        // day, not for the fixed November calendar.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        present(a, today, "09:00", "17:00");
        present(b, today, "09:10", "17:30");
        Faculty_Attendance_rept f = open();
        // Before staff are loaded the button writes no file and shows only the prompt.
        assertNull(run(f, "jButton11", "DAILY_ATTENDANCE_REPORT.html"));
        assertEquals("Please Load the staff", Dialogs.last());
        click(f, "jButton13");
        String html = run(f, "jButton11", "DAILY_ATTENDANCE_REPORT.html");
        assertTrue(html.contains("TODAY'S ATTENDANCE"));
        assertTrue(row(html, na).endsWith("<td>09:00</td><td>17:00</td><td>8.0</td><td>0.0</td><td>8</td><td>PRESENT</td><td></td><td>2</td>"));
        // B stayed from 09:10 to 17:30, 8 hours 20 minutes, shown as 8 + 20/60 = 8.333333.
        assertTrue(row(html, nb).contains("<td>09:10</td><td>17:30</td><td>8.333333</td>"));
    }

    @Test
    public void leave_summary_counts_present_absent_and_leaves_for_all_staff_or_one() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        assertNull(run(f, "jButton15", "LEAVE_SUMMARY_REPORT.html"));
        assertEquals("Please Select Date Range", Dialogs.last());
        range(f, "2026-11-02", "2026-11-15");
        String html = run(f, "jButton15", "LEAVE_SUMMARY_REPORT.html");
        // Fourteen days, two Sundays (08 and 15), one holiday (04), leaving 14 - 2 - 1 = 11
        // business days.
        assertTrue(html.contains("<b>Days : 14</b>  Weekends :2 Holidays:1 Business Days:11"));
        // A: 9.5 present, no absence and 1.5 CL (05 full plus 06 half), repeated as the 1.5 total
        // in the last column.
        assertTrue(row(html, na).endsWith("<td>9.5</td><td>0.0</td><td>1.5</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td><td>1.5</td>"));
        assertTrue(row(html, nb).endsWith("<td>10.0</td><td>1.0</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td>"));
        // Picking the second combo entry (B, after Select and A) limits the report to that one
        // staff.
        choose(f, "jComboBox5", 2);
        html = run(f, "jButton15", "LEAVE_SUMMARY_REPORT.html");
        assertNull(row(html, na));
        assertNotNull(row(html, nb));
    }

    @Test
    public void masters_roll_gives_each_day_and_the_totals_without_loading_staff_first() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        range(f, "2026-11-02", "2026-11-15");
        // The masters roll is written without jButton13 being clicked first; C still stays out
        // because C has no salary structure.
        String html = run(f, "jButton25", "MASTERS_ROLL.html");
        assertTrue(html.contains("FORM 3(B) :&nbsp;MASTERS ROLL"));
        // Day cells run from 02 to 15: H on the holiday, CL on the full leave, P-CL on the half, S
        // on Sundays. The totals follow: 9.5 present, 0 absent, 1.5 leave, 1 holiday, 2 Sundays,
        // 14 days, then 12.0 (9.5 + 1.5 + 1) and 8.00.
        assertTrue(row(html, na).endsWith("<td>P</td><td>P</td><td>H</td><td>CL</td><td>P-CL</td><td>P</td><td>S</td><td>P</td><td>P</td><td>P</td><td>P</td><td>P</td><td>P</td><td>S</td>"
                + "<td>9.5</td><td>0.0</td><td>1.5</td><td>1</td><td>2</td><td>14.0</td><td>12.0</td><td>8.00</td>"));
        // B's late 02 and early 05 both show as P-LWP, and the absent 03 shows as A.
        assertTrue(row(html, nb).contains("<td>P-LWP</td><td>A</td><td>H</td><td>P-LWP</td><td>P</td>"));
        assertNull(row(html, nc));
    }

    @Test
    public void absenteeism_report_lists_only_staff_with_absences() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        range(f, "2026-11-02", "2026-11-15");
        // A has no absence in the range and is left out; B's row blanks the plain H and P days and
        // keeps only the marked ones, totalling 2.0 (two P-LWP days and one A).
        String html = run(f, "jButton3", "ABSENTISM_REPORT.html");
        assertNull(row(html, na));
        assertTrue(row(html, nb).startsWith(nb + "</td><td>P-LWP</td><td>A</td><td></td><td>P-LWP</td><td></td>"));
        assertTrue(row(html, nb).endsWith("<td>2.0</td>"));
    }

    @Test
    public void biometric_report_shows_status_times_and_all_punches() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        click(f, "jButton13");
        range(f, "2026-11-02", "2026-11-08");
        // jCheckBox4 selects the full biometric layout; jButton20 is the shared biometric button
        // whose output depends on which checkbox is ticked.
        click(f, "jCheckBox4");
        String html = run(f, "jButton20", "BIOMETRIC.html");
        // Cuts B's own table out of the report so that the rows checked below cannot come from A's
        // table.
        String b_table = html.substring(html.indexOf(nb), html.indexOf("</table>", html.indexOf(nb)));
        assertTrue(b_table.contains("<tr><td>Status</td><td>P-LWP</td><td>A</td><td>H</td><td>P-LWP</td><td>P</td><td>P</td><td>S</td></tr>"));
        assertTrue(b_table.contains("<tr><td>Time-In</td><td>09:20</td><td>NP</td>"));
        assertTrue(b_table.contains("<tr><td>All Frequencies</td><td>09:20-IN<br>17:00 OUT</td><td></td>"));
    }

    @Test
    public void late_arrival_report_lists_the_days_late_beyond_the_tolerance() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        click(f, "jButton13");
        range(f, "2026-11-02", "2026-11-15");
        click(f, "jCheckBox2");
        // With tolerance choice 1, B's 20-minute late arrival on 02 is listed as 0.20, while A,
        // who is never late, is absent from the report.
        choose(f, "jComboBox2", 1);
        String html = run(f, "jButton20", "BIOMETRIC.html");
        assertTrue(html.contains("BIOMETRIC -LATE ARRIVALS"));
        assertFalse(html.contains(na));
        assertTrue(html.contains(nb + " [SLOT:09:00 TO 17:00] Total Hours:8.0</tr><tr><th> Date </th><th>2</th></tr>"));
        assertTrue(html.contains("<tr><td>Late By>15M</td><td>0.20</td></tr>"));
    }

    @Test
    public void early_departure_report_lists_the_days_left_before_the_tolerance() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        click(f, "jButton13");
        range(f, "2026-11-02", "2026-11-15");
        click(f, "jCheckBox1");
        // A's 13:00 exit on 06 and B's 16:30 exit on 05 both count under choice 1; B's shows as
        // 7.30 worked and 0.30 early.
        choose(f, "jComboBox2", 1);
        String html = run(f, "jButton20", "BIOMETRIC.html");
        assertTrue(html.contains("BIOMETRIC -EARY DEPARTURE"));
        assertTrue(html.contains(na + " [SLOT:09:00 TO 17:00] Total Hours:8.0</tr><tr><th> Date </th><th>6</th></tr>"));
        assertTrue(html.contains("<tr><td>Time-Out</td><td>16:30</td></tr><tr><td>Work- Duration</td><td>7.30</td></tr><tr><td>Early By<15M</td><td>0.30</td></tr>"));
    }

    @Test
    public void weekend_off_count_counts_sundays_or_saturdays_and_sundays() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        // Without a range the button only prompts.
        click(f, "jButton16");
        assertEquals("Please Select Date Range", Dialogs.last());
        range(f, "2026-11-02", "2026-11-15");
        click(f, "jButton16");
        // Two Sundays in the 14 days; the label shows the day count.
        assertEquals("2", ((JTextField) get(f, "jTextField1")).getText());
        assertEquals("14", ((JLabel) get(f, "jLabel9")).getText());
        // Option 1 also counts Saturdays, adding 07 and 14 for 4.
        choose(f, "jComboBox6", 1);
        click(f, "jButton16");
        assertEquals("4", ((JTextField) get(f, "jTextField1")).getText());
    }

    @Test
    public void years_list_the_salary_periods_and_update_renames_a_period() throws Exception {
        data();
        year();
        Faculty_Attendance_rept f = open();
        // Loading years marks the newest batch with the LATEST suffix.
        click(f, "jButton17");
        assertEquals("2026-27-LATEST", ((JComboBox) get(f, "jComboBox7")).getSelectedItem());
        JComboBox periods = (JComboBox) get(f, "jComboBox1");
        // Item 0 is taken by a header, so index 2 is the second week, shown as its date range
        // because its alias is NA.
        assertEquals("09-11-2026 TO 15-11-2026", periods.getItemAt(2));
        choose(f, "jComboBox1", 1);
        assertEquals("NOV W1", ((JLabel) get(f, "jLabel16")).getText());
        click(f, "jButton8");
        assertEquals("Please provide the alias", Dialogs.last());
        ((JTextField) get(f, "jTextField3")).setText("NOVEMBER'S FIRST");
        click(f, "jButton8");
        assertEquals("NOVEMBER'S FIRST", one("select alias from trueguide.tsalperiodtbl where instid=" + unit + " and fromdt='02-11-2026'"));
    }

    @Test
    public void yearly_leave_report_gives_allotted_approved_and_balance() throws Exception {
        data();
        year();
        Faculty_Attendance_rept f = open();
        // The leave balance needs a year chosen through jButton4 first.
        assertNull(run(f, "jButton7", "leave_balance.html"));
        assertEquals("Please select the year", Dialogs.last());
        click(f, "jButton4");
        String html = run(f, "jButton7", "leave_balance.html");
        assertTrue(html.contains("LEAVE BALANCE REPORT FOR THE YEAR - 2026-27"));
        assertTrue(row(html, na).startsWith(na + "</td><td align=\"center\">12.0</td><td align=\"center\">10.0</td><td align=\"center\">0</td><td align=\"center\">1.5</td>"));
        // 10.5 is the CL balance 12 - 1.5; EL stays at its allotted 10.0.
        assertTrue(row(html, na).contains("<td align=\"center\">10.5</td><td align=\"center\">10.0</td>"));
    }

    @Test
    public void month_by_month_register_gives_each_period_per_staff() throws Exception {
        data();
        year();
        Faculty_Attendance_rept f = open();
        click(f, "jButton4");
        String html = run(f, "jButton6", "LEAVE_SUMMARY_REPORT.html");
        String part = html.substring(html.indexOf("Employee Name : " + na), html.indexOf("Employee Name : " + nb));
        // NOV W1 for A: 3.5 present (02, 03, 07 and half of 06), one holiday, one Sunday, 1.5 CL;
        // the leave days are then listed as 5[CL] and 6[CL/2].
        assertTrue(part.contains(">NOV W1</td><td align=\"right\">3.5</td><td align=\"right\">1</td><td align=\"right\">1</td><td align=\"right\">1.5</td>"));
        assertTrue(part.contains(",5[CL],6[CL/2]"));
        // The NA-aliased second week is labelled by its dates and has six full present days.
        assertTrue(part.contains(">09-11-2026 TO 15-11-2026</td><td align=\"right\">6.0</td>"));
        assertTrue(part.contains("Total Days worked :9.5"));
        range(f, "2026-11-02", "2026-11-08");
        // Checks that the biometric report still writes a file after the register has run.
        assertNotNull(run(f, "jButton20", "BIOMETRIC.html"));
    }

    @Test
    public void month_by_month_register_lists_every_staff_after_a_period_without_attendance() throws Exception {
        data();
        String batch = year();
        // DEC W3 has no attendance at all; the register must still reach both staff after that
        // empty period.
        period(batch, "14-12-2026", "20-12-2026", "DEC W3");
        period(batch, "21-12-2026", "27-12-2026", "DEC W4");
        present(a, "2026-12-22", "09:00", "17:00");
        Faculty_Attendance_rept f = open();
        click(f, "jButton4");
        String html = run(f, "jButton6", "LEAVE_SUMMARY_REPORT.html");
        assertTrue(html.contains("Employee Name : " + na));
        assertTrue(html.contains("Employee Name : " + nb));
    }

    @Test
    public void month_by_month_register_marks_the_holidays_of_each_period_after_another_range_was_reported() throws Exception {
        data();
        period(year(), "21-12-2026", "27-12-2026", "DEC W4");
        present(a, "2026-12-22", "09:00", "17:00");
        present(a, "2026-12-23", "09:00", "17:00");
        // 12-25 is a holiday, so B's punches that day must not turn it into a worked day in A's or
        // B's count.
        present(b, "2026-12-25", "09:00", "17:00");
        Faculty_Attendance_rept f = open();
        // Reporting the November range first checks that the register works out the holidays from
        // each period's own dates, not from the range last reported.
        range(f, "2026-11-02", "2026-11-15");
        run(f, "jButton15", "LEAVE_SUMMARY_REPORT.html");
        click(f, "jButton4");
        String html = run(f, "jButton6", "LEAVE_SUMMARY_REPORT.html");
        String part = html.substring(html.indexOf("Employee Name : " + na), html.indexOf("Employee Name : " + nb));
        // DEC W4 for A: two present days (22, 23), the holiday 25 and the Sunday 27.
        assertTrue(part.contains(">DEC W4</td><td align=\"right\">2.0</td><td align=\"right\">1</td><td align=\"right\">1</td>"));
    }

    @Test
    public void staff_appraisal_report_lists_the_units_staff_on_first_use() throws Exception {
        data();
        exec("update trueguide.tusertbl set qualification1='M.SC',dob='1990-01-01' where usrid=" + a);
        exec("update trueguide.tteachertbl set joiningdate1='2020-06-01',awards='BEST TEACHER' where usrid=" + a);
        // Staff of another unit must not appear in the appraisal report.
        String other = staff(unit(unique("OTHER "), "7"), unique("ZZZ "));
        Faculty_Attendance_rept f = open();
        String html = run(f, "jButton19", "staff_apraisal.html");
        assertTrue(row(html, na).startsWith(na + "</td><td>1990-01-01</td><td>2020-06-01</td>"));
        assertTrue(row(html, na).endsWith("<td>M.SC</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>BEST TEACHER</td>"));
        // C has no salary structure yet is listed, so this report covers all of the unit's staff.
        assertNotNull(row(html, nc));
        assertFalse(html.contains(one("select usrname from trueguide.tusertbl where usrid=" + other)));
    }

    @Test
    public void staff_increment_report_keeps_its_head_and_lists_increments() throws Exception {
        data();
        exec("insert into trueguide.tteacherincrementtbl(usrid,fdate,tdate,payscale,incramt,incrpercen) values(" + a + ",'2025-04-01','2026-03-31','30000-60000','1500','5')");
        Faculty_Attendance_rept f = open();
        String html = run(f, "jButton18", "faculty_increment.html");
        // The report must open with the society banner set in data().
        assertTrue(html.startsWith("<html><body><div style=\"border: 1px solid black\"><center><p><span style=\"font-size:16px;\"><b>SOCIETY "));
        assertTrue(html.contains("FORM 3(P): STAFF INCREMENT REPORT"));
        assertTrue(html.contains(na + "</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td>NA</td><td><table><tr><td>2025-04-01</td></tr>"));
        assertTrue(html.contains("<tr><td>30000-60000</td></tr>"));
        // B has no increment row and gets a dash cell.
        assertTrue(row(html, nb).contains("<td> - </td>"));
    }

    @Test
    public void back_arrow_shows_the_dashboard_once() throws Exception {
        data();
        hrms_feature_form dash = dashboard(unit);
        // Choice 0 on the dashboard's unit combo is the unselected state, which blocks opening the
        // form.
        choose(dash, "jComboBox1", 0);
        click(dash, "jButton3");
        assertEquals("Please Select Main Unit", Dialogs.last());
        assertNull(showing(Faculty_Attendance_rept.class));
        choose(dash, "jComboBox1", 1);
        click(dash, "jButton3");
        Faculty_Attendance_rept f = showing(Faculty_Attendance_rept.class);
        // Opening the form leaves no dashboard instance.
        assertEquals(0, all(hrms_feature_form.class).size());
        JLabel back = (JLabel) get(f, "jLabel1");
        // The click is posted on the event thread as a real MOUSE_CLICKED event, because the back
        // label reacts to mouse events, not to actions.
        SwingUtilities.invokeAndWait(() -> back.dispatchEvent(new MouseEvent(back, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        idle();
        // Exactly one dashboard comes back, not one per click.
        assertEquals(1, all(hrms_feature_form.class).size());
        assertNull(showing(Faculty_Attendance_rept.class));
    }

    @Test
    public void half_days_short_days_and_sundays_follow_the_slot_and_its_grace() throws Exception {
        data();
        // A punch-less row on Sunday 08 shows for C as S*, unlike a plain S.
        day(c, "2026-11-08", 1, 0, "NA", -1);
        // Moves A's half-day exit on 06 from 13:00 to 12:30; with a 30-minute half-day grace it
        // still counts as P-CL.
        exec("update trueguide.tstafftripstbl set epoch=" + epoch("2026-11-06", "12:30") + " where usrid=" + a + " and epoch=" + epoch("2026-11-06", "13:00"));
        Faculty_Attendance_rept f = open();
        click(f, "jCheckBox3");
        range(f, "2026-11-02", "2026-11-08");
        String html = run(f, "jButton25", "MASTERS_ROLL.html");
        assertTrue(row(html, na).contains("<td>H</td><td>CL</td><td>P-CL</td>"));
        assertTrue(row(html, nb).contains("<td>P-LWP</td><td>A</td><td>H</td><td>P-LWP</td>"));
        // C: P on 02, 03, 05 and 07, H on 04, A-CL on 06 and S* on 08; totals 4.0 present, 0.5
        // absent, 0.5 leave, 1 holiday, 1 Sunday, 7 days.
        assertTrue(row(html, nc).contains("<td>P</td><td>P</td><td>H</td><td>P</td><td>A-CL</td><td>P</td><td>S*</td><td>4.0</td><td>0.5</td><td>0.5</td><td>1</td><td>1</td><td>7.0</td>"));

        // Swapping the graces to 15 for half day and 30 for full day moves both outcomes: A's
        // 30-minute shortfall on 06 is now past the half-day grace and becomes CL-A, while B's
        // 20-minute late and 30-minute early days fall within the full-day grace and become P.
        exec("update trueguide.tempslottimetbl set graceinmntshalfday='15',graceinmntsfullday='30' where instid=" + unit);
        // Reloading staff picks up the changed slot.
        click(f, "jButton13");
        html = run(f, "jButton25", "MASTERS_ROLL.html");
        assertTrue(row(html, na).contains("<td>H</td><td>CL</td><td>CL-A</td>"));
        assertTrue(row(html, nb).contains("<td>P</td><td>A</td><td>H</td><td>P</td>"));
    }

    @Test
    public void late_and_early_follow_the_tolerance() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        click(f, "jButton13");
        range(f, "2026-11-02", "2026-11-15");
        click(f, "jCheckBox2");
        assertTrue(run(f, "jButton20", "BIOMETRIC.html").contains(nb));
        // Choice 2 is a larger tolerance: B's 20-minute lateness drops out, and for early
        // departure only A's 4-hour shortfall remains, not B's 30 minutes.
        choose(f, "jComboBox2", 2);
        assertFalse(run(f, "jButton20", "BIOMETRIC.html").contains(nb));
        click(f, "jCheckBox2");
        click(f, "jCheckBox1");
        String html = run(f, "jButton20", "BIOMETRIC.html");
        assertTrue(html.contains(na));
        assertFalse(html.contains(nb));
    }

    @Test
    public void only_holidays_in_the_range_are_counted() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        range(f, "2026-11-02", "2026-11-15");
        assertTrue(run(f, "jButton15", "LEAVE_SUMMARY_REPORT.html").contains("Weekends :2 Holidays:1 Business Days:11"));
        // 09-16 is eight days with one Sunday (15) and no holiday, leaving 7 business days.
        range(f, "2026-11-09", "2026-11-16");
        assertTrue(run(f, "jButton15", "LEAVE_SUMMARY_REPORT.html").contains("Weekends :1 Holidays:0 Business Days:7"));
    }

    @Test
    public void roll_call_upload_sets_the_days_that_the_reports_read_back() throws Exception {
        data();
        Faculty_Attendance_rept f = open();
        // Each entry is date#status#pattrn; the loop writes them for C as
        // usrid#instid#status#date#1#pattrn with CRLF line ends.
        String[] stats = {"2026-11-02#A#-1", "2026-11-16#P#-1", "2026-11-17#A#-1", "2026-11-18#CL#-1", "2026-11-19#P-CL#1", "2026-11-20#A-CL#2", "2026-11-22#S*#-1"};
        String lines = "";
        for (String st : stats) {
            String[] t = st.split("#");
            lines += c + "#" + unit + "#" + t[1] + "#" + t[0] + "#1#" + t[2] + "\r\n";
        }
        // The trailing line is not a record and must fail on its own without stopping the seven
        // lines before it.
        Files.write(Path.of("__rollcall__.txt"), (lines + "NOT A RECORD\r\n").getBytes());
        java.io.File result = New_Login_TGDashboard.admin.upload_and_exec2("__rollcall__.txt");
        assertEquals(8, New_Login_TGDashboard.admin.log.error_code);
        assertTrue(new String(Files.readAllBytes(result.toPath())).contains("LINE 7: DONE\r\nLINE 8: FAILED"));
        // The upload overwrote C's seeded present day on 02 as status 0.
        assertEquals("1", one("select count(*) from trueguide.tacdmemployeeattendencetbl where usrid=" + c + " and attdate='2026-11-02' and status=0"));
        click(f, "jCheckBox3");
        range(f, "2026-11-16", "2026-11-22");
        // 16-22: P, A and CL as sent; P-CL with pattrn 1 shows as CL-P and A-CL with pattrn 2 as
        // CL-A; Saturday 21 has no row and shows A; the S* sent for Sunday 22 is kept.
        assertTrue(row(run(f, "jButton25", "MASTERS_ROLL.html"), nc).contains("<td>P</td><td>A</td><td>CL</td><td>CL-P</td><td>CL-A</td><td>A</td><td>S*</td>"));
    }
}
