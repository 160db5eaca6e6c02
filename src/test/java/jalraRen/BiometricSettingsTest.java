/*
 * Exercises the biometric settings form and the upload helper of TGAdminLib against the database.
 * open() builds a unit with its own central unit id, two devices and two staff, then opens the
 * form from the dashboard. The other helpers add device commands or employee rows before the form
 * is driven. Device data is scoped by cid, so device serials are D1- or D2- followed by cid, and
 * most checks query devices, devicecommands and employees by those serials or by the unit.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.After;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

/**
 * Each test creates its own unit and device serials with unique names, so the tests do not depend
 * on each other's rows.
 */
public class BiometricSettingsTest {

    /**
     * Filled by open(): the unit id, its central unit id and the two staff ids.
     */
    private String unit, cid, anil, bina;

    @After
    public void tearDown() throws Exception {
        close_all();
    }

    /** A unit with a central unit, its two devices (D1-, D2-), two staff; the form opened from the dashboard. */
    private Biometric_Settings open() throws Exception {
        cid = unique("C");
        unit = unit(unique("BIO UNIT "), cid);
        // Two devices share the cid: GATE/G1 with serial D1-cid and OFFICE/O2 with serial D2-cid;
        // G1 is the short name expected in the staff table.
        exec("insert into devices(devicefname,serialnumber,devicesname,cid) values('GATE " + cid + "','D1-" + cid + "','G1','" + cid + "'),"
                + "('OFFICE " + cid + "','D2-" + cid + "','O2','" + cid + "')");
        anil = staff(unit, unique("ANIL "));
        bina = staff(unit, unique("BINA "));
        // Only anil gets a contact and a gender, which the staff table shows.
        exec("update trueguide.tusertbl set contactno='9111',gender='M' where usrid=" + anil);
        hrms_feature_form dash = dashboard(unit);
        click(dash, "jButton1");
        return showing(Biometric_Settings.class);
    }

    /**
     * Writes an ADD USER command for one staff on device D1 or D2 of this unit, in the given
     * status, as the form would leave it.
     */
    private void command(String usrid, String device, String status) throws Exception {
        exec("insert into devicecommands(title,serialnumber,status,type,instid,usertype) values('ADD USER " + usrid + "','" + device + "-" + cid
                + "','" + status + "','ADD USER'," + unit + ",'STAFF')");
    }

    /**
     * Copies the staff member's name and id into employees as an active STAFF record of the unit,
     * making that person visible on the device-link table.
     */
    private void employee(String usrid) throws Exception {
        exec("insert into employees(employeename,employeecode,recordstatus,instid,usertype) select usrname,usrid,'1'," + unit
                + ",'STAFF' from trueguide.tusertbl where usrid=" + usrid);
    }

    @Test
    public void opening_shows_the_unit_locked_and_its_devices_and_back_opens_one_dashboard() throws Exception {
        Biometric_Settings form = open();
        assertNotNull(form);
        // The dashboard is gone once the settings form is open.
        assertTrue(all(hrms_feature_form.class).isEmpty());
        JComboBox units = (JComboBox) get(form, "jComboBox2");
        assertFalse(units.isEnabled());
        assertEquals(one("select instname from trueguide.pinsttbl where instid=" + unit), units.getSelectedItem());
        JComboBox devices = (JComboBox) get(form, "jComboBox1");
        // Three items: a header first, then the two devices in insertion order.
        assertEquals(3, devices.getItemCount());
        assertEquals("GATE " + cid, devices.getItemAt(1));
        assertEquals("OFFICE " + cid, devices.getItemAt(2));

        mouse_click(form, "jLabel2");
        assertFalse(form.isShowing());
        assertEquals(1, all(hrms_feature_form.class).size());

        close_all();
        // A unit whose central unit is NA is refused before the form opens.
        click(dashboard(unit(unique("NO CENTRAL "), "NA")), "jButton1");
        assertEquals("Sorry this instituion is not having a central unit attached", Dialogs.last());
        close_all();
        // A central unit with no devices gets its own message.
        click(dashboard(unit(unique("NO DEVICES "), unique("C"))), "jButton1");
        assertEquals("NO devices Found Please open the web app and add devices", Dialogs.last());
    }

    @Test
    public void load_active_staff_lists_contact_gender_status_and_enrolled_devices() throws Exception {
        Biometric_Settings form = open();
        command(anil, "D1", "SUCCESS");
        command(anil, "D2", "PENDING");
        // ASHA is made inactive and must not be listed.
        exec("update trueguide.tteachertbl set status=0 where usrid=" + staff(unit, unique("ASHA ")));

        click(form, "jButton10");

        JTable t = (JTable) get(form, "jTable2");
        assertEquals(2, t.getRowCount());
        // Only the SUCCESS command's device appears (G1); the PENDING one on O2 does not.
        assertEquals(Arrays.asList(one("select usrname from trueguide.tusertbl where usrid=" + anil), "9111", "M", "Active", "G1"),
                Arrays.asList(cell(form, "jTable2", 0, 0), cell(form, "jTable2", 0, 1), cell(form, "jTable2", 0, 2), cell(form, "jTable2", 0, 3), cell(form, "jTable2", 0, 4)));
        assertEquals("", cell(form, "jTable2", 1, 4));
    }

    @Test
    public void choosing_a_device_shows_each_employees_link_status() throws Exception {
        Biometric_Settings form = open();
        employee(anil);
        employee(bina);
        command(anil, "D1", "SUCCESS");

        choose(form, "jComboBox1", 1);
        assertEquals("SUCCESS", cell(form, "jTable1", 0, 1));
        assertEquals("ERR: NOT LINKED", cell(form, "jTable1", 1, 1));
        // jButton1 is enabled on D1, which has a successful link, and disabled on D2, which has
        // none.
        assertTrue(((javax.swing.JButton) get(form, "jButton1")).isEnabled());

        choose(form, "jComboBox1", 2);
        assertEquals("ERR: NOT LINKED", cell(form, "jTable1", 0, 1));
        assertFalse(((javax.swing.JButton) get(form, "jButton1")).isEnabled());
    }

    @Test
    public void add_staff_into_device_writes_employees_and_pending_commands_through_the_upload_file() throws Exception {
        Biometric_Settings form = open();
        String name = unique("ANDRÉ D'SOUZA ");
        // The accented letter and the doubled apostrophe check that the name survives SQL quoting
        // and reaches the command text.
        exec("update trueguide.tusertbl set usrname='" + name.replace("'", "''") + "' where usrid=" + anil);
        click(form, "jButton10");
        choose(form, "jComboBox1", 2);
        click(form, "jButton3");
        assertEquals("Please Select Staff to add into device", Dialogs.last());

        select_rows(form, "jTable2", 0, 1);
        // Both staff are added to D2 in one click, producing four upload lines: two employee rows
        // and two commands, all DONE.
        click(form, "jButton3");

        assertEquals(2, col("select employeecode from employees where instid=" + unit + " and employeecode in ('" + anil + "','" + bina + "')").size());
        assertEquals(Arrays.asList("PENDING", "PENDING"), col("select status from devicecommands where serialnumber='D2-" + cid + "' order by title"));
        String cmd = one("select devicecommand from devicecommands where title='ADD USER " + anil + "'");
        // The command starts with the user line, PIN and name, and ends after the part of the name
        // past the accent; the test does not fix how the accented letter is written.
        assertTrue(cmd, cmd.startsWith("C:UniqueId:DATA UPDATE USERINFO PIN=" + anil + "\tName=ANDR"));
        assertTrue(cmd, cmd.endsWith(name.substring(5) + "\tPri=0\tPasswd=\tCard=\tGrp=1"));
        String result = new String(Files.readAllBytes(new File("result_upload.txt").toPath()), StandardCharsets.UTF_8);
        assertEquals("LINE 1: DONE\r\nLINE 2: DONE\r\nLINE 3: DONE\r\nLINE 4: DONE\r\n", result);
        assertEquals("PENDING", cell(form, "jTable1", 0, 1));
        assertEquals("PENDING", cell(form, "jTable1", 1, 1));

        choose(form, "jComboBox1", 1);
        select_rows(form, "jTable2", 0, 0);
        click(form, "jButton3");

        assertEquals(2, col("select employeecode from employees where instid=" + unit).size());
        assertEquals(2, col("select serialnumber from devicecommands where title='ADD USER " + anil + "'").size());
        result = new String(Files.readAllBytes(new File("result_upload.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(result, result.startsWith("LINE 1: FAILED") && result.endsWith("LINE 2: DONE\r\n"));
        assertEquals(2, ((JTable) get(form, "jTable1")).getRowCount());
    }

    @Test
    public void upload_file_runs_each_line_and_its_result_file_names_the_failed_ones() throws Exception {
        File dir = Files.createTempDirectory("upload").toFile();
        File in = new File(dir, "upload.txt");
        String title = unique("T ");
        // Each line ends with a space before CRLF; the middle line names a missing table so that
        // one failure sits between two successes.
        Files.write(in.toPath(), ("insert into devicecommands(title,devicecommand) values('" + title + "','A\tB') \r\n"
                + "insert into nosuchtable values(1) \r\n"
                + "insert into devicecommands(title) values('" + title + "') \r\n").getBytes());
        TGAdminLib lib = new TGAdminLib();

        File out = lib.upload_and_exec2(in.getPath());

        assertEquals(8, lib.log.error_code);
        // The result file is written next to the input file, not in the working directory.
        assertEquals(new File(dir, "result_upload.txt"), out);
        String[] lines = new String(Files.readAllBytes(out.toPath())).split("\r\n");
        assertEquals("LINE 1: DONE", lines[0]);
        assertTrue(lines[1], lines[1].startsWith("LINE 2: FAILED") && lines[1].contains("nosuchtable"));
        assertEquals("LINE 3: DONE", lines[2]);
        // The tab inside the quoted value survives the line split; the third line leaves
        // devicecommand null.
        assertEquals(Arrays.asList("A\tB", null), col("select devicecommand from devicecommands where title='" + title + "' order by devicecommand"));
    }

    @Test
    public void deleting_a_request_removes_that_device_command_but_not_the_last() throws Exception {
        Biometric_Settings form = open();
        command(anil, "D1", "SUCCESS");
        command(anil, "D2", "PENDING");
        click(form, "jButton10");
        select_rows(form, "jTable2", 0, 0);
        // The mouse click loads anil's requests, one per device, into jTable3.
        mouse_click(form, "jTable2");
        assertEquals(2, ((JTable) get(form, "jTable3")).getRowCount());
        click(form, "jButton2");
        assertEquals("Please select the request from table", Dialogs.last());

        String request = cell(form, "jTable3", 0, 0).toString();
        select_rows(form, "jTable3", 0, 0);
        click(form, "jButton2");

        // The request text is split on asterisks and its third field is the device serial, which
        // identifies the deleted row.
        String gone = request.split("\\*")[2];
        assertEquals(1, col("select serialnumber from devicecommands where title='ADD USER " + anil + "'").size());
        assertNull(one("select status from devicecommands where title='ADD USER " + anil + "' and serialnumber='" + gone + "'"));
        select_rows(form, "jTable2", 0, 0);
        mouse_click(form, "jTable2");
        select_rows(form, "jTable3", 0, 0);
        click(form, "jButton2");
        // With one command left, deleting it is refused.
        assertEquals("NOT ALLOWED", Dialogs.last());
    }

    @Test
    public void report_lists_the_employees_whose_command_succeeded() throws Exception {
        Biometric_Settings form = open();
        String asha = staff(unit, unique("ASHA "));
        employee(anil);
        employee(bina);
        employee(asha);
        command(anil, "D1", "SUCCESS");
        command(bina, "D1", "PENDING");
        // Deleting the file first keeps a report from an earlier run from passing the checks.
        File report = new File("Faculty_reports./BiometricEmpnameEmpCodeCode.html");
        report.delete();
        choose(form, "jComboBox1", 1);

        click(form, "jButton1");

        String html = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("Device Serial No:D1-" + cid));
        assertTrue(html.contains("<td>" + anil + "</td><td>" + one("select usrname from trueguide.tusertbl where usrid=" + anil) + "</td>"));
        // Only employees with a SUCCESS command on D1 are listed: bina is PENDING and asha has no
        // command.
        assertFalse(html.contains("<td>" + bina + "</td>"));
        assertFalse(html.contains("<td>" + asha + "</td>"));
        assertNotNull(showing(HtmlEditorKitTest.class));
    }
}
