/*
 * Drives the EmployeeTimeSlots form end to end against the test database. Each test builds a fresh
 * unit with two staff and some slot rows through open(), which logs a new clerk into the dashboard
 * and presses the button that shows the form. The test then sets widgets found by field name,
 * clicks buttons, and checks the slot and staff rows in the trueguide tables, the table and label
 * contents, and the dialog texts recorded by Dialogs. Login restarts Dialogs, so each test sees
 * only its own messages. After each test every window is disposed.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

public class EmployeeTimeSlotsTest {

    /**
     * Ids set by open() and used by the queries and assertions of the same test.
     */
    private String unit, anil, bina;

    @After
    public void tearDown() throws Exception {
        close_all();
    }

    /** A unit with two staff (ANIL, BINA: unassigned) and the given slots; the form opened from the dashboard. */
    private EmployeeTimeSlots open(String... slots) throws Exception {
        unit = unit(unique("SLOT UNIT "), "7");
        anil = staff(unit, unique("ANIL "));
        bina = staff(unit, unique("BINA "));
        for (String s : slots) {
            // Each slot is a ready-quoted SQL value list for intime, outtime, hrs, half-day grace,
            // full-day grace and status, placed after the unit id. For example,
            // "'9:0','17:0','8.0','5','10',1" is an active 9 to 17 slot with 5 and 10 minutes of
            // grace.
            exec("insert into trueguide.tempslottimetbl(instid,intime,outtime,hrs,graceinmntshalfday,graceinmntsfullday,status) values(" + unit + "," + s + ")");
        }
        // Returns the newest showing EmployeeTimeSlots, or null if the button opened none, which
        // the first test checks.
        click(dashboard(unit), "jButton2");
        return showing(EmployeeTimeSlots.class);
    }

    /**
     * slot(0) is the unit's lowest estid; n past the last slot throws IndexOutOfBoundsException.
     */
    private String slot(int n) throws Exception {
        return col("select estid from trueguide.tempslottimetbl where instid=" + unit + " order by estid").get(n);
    }

    /**
     * The slot column of the staff row; staff without a slot read "-1" in these tests.
     */
    private String slot_of(String usrid) throws Exception {
        return one("select slot from trueguide.tteachertbl where usrid=" + usrid);
    }

    /**
     * Any component that is not a JLabel is cast to JTextField, so other kinds fail with
     * ClassCastException.
     */
    private static String text(Object form, String field) throws Exception {
        Object c = get(form, field);
        return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextField) c).getText();
    }

    @Test
    public void opening_lists_the_active_slots_and_back_leaves_the_one_dashboard() throws Exception {
        // The second slot has status 0, so only the first shows. The combo holds Select, the slot
        // and Add New (3 items). jTable2 lists hours, then full-day grace 10, then half-day grace
        // 5, and jTable1 lists both staff.
        EmployeeTimeSlots form = open("'9:0','17:0','8.0','5','10',1", "'10:0','12:0','2.0','-1','-1',0");
        assertNotNull(form);
        JComboBox slots = (JComboBox) get(form, "jComboBox2");
        assertEquals(Arrays.asList("Select", "9:0 TO 17:0", "Add New"), Arrays.asList(slots.getItemAt(0), slots.getItemAt(1), slots.getItemAt(2)));
        assertEquals(3, slots.getItemCount());
        assertEquals(2, ((JComboBox) get(form, "jComboBox1")).getItemCount());
        assertEquals(1, ((JTable) get(form, "jTable2")).getRowCount());
        assertEquals(Arrays.asList("9:0 TO 17:0", "8.0", "10", "5"),
                Arrays.asList(cell(form, "jTable2", 0, 0), cell(form, "jTable2", 0, 1), cell(form, "jTable2", 0, 2), cell(form, "jTable2", 0, 3)));
        assertEquals(2, ((JTable) get(form, "jTable1")).getRowCount());
        assertEquals(one("select instname from trueguide.pinsttbl where instid=" + unit), text(form, "jLabel3"));

        // The back label hides the form, and exactly one dashboard is showing, so going back does
        // not open a second one.
        mouse_click(form, "jLabel18");
        assertFalse(form.isShowing());
        assertEquals(1, all(hrms_feature_form.class).size());
    }

    @Test
    public void choosing_a_slot_shows_its_staff_hours_and_grace() throws Exception {
        EmployeeTimeSlots form = open("'9:0','17:30','8.5','5','10',1");
        // Anil is put on the slot in the database before the form reads it.
        exec("update trueguide.tteachertbl set slot=" + slot(0) + " where usrid=" + anil);

        // Index 1 is the active slot. jTable1 then lists only its staff, Anil, with the slot text,
        // and the full-day grace of 10 goes into the editable field.
        choose(form, "jComboBox2", 1);
        assertEquals(1, ((JTable) get(form, "jTable1")).getRowCount());
        assertEquals(one("select usrname from trueguide.tusertbl where usrid=" + anil), cell(form, "jTable1", 0, 1));
        assertEquals("9:0 TO 17:30", cell(form, "jTable1", 0, 2));
        assertEquals("8.5", text(form, "jLabel20"));
        assertEquals("10", text(form, "jTextField3"));

        // "Select" lists the staff without a slot, which is only Bina, shown with "NA".
        choose(form, "jComboBox2", 0);
        assertEquals(1, ((JTable) get(form, "jTable1")).getRowCount());
        assertEquals("NA", cell(form, "jTable1", 0, 2));

        // Index 1 of the second combo is the same slot; its labels give full-day grace 10 and
        // half-day grace 5 in minutes.
        choose(form, "jComboBox1", 1);
        assertEquals("10 Minutes", text(form, "jLabel4"));
        assertEquals("5 Minutes", text(form, "jLabel16"));
    }

    @Test
    public void create_slot_stores_the_slot_with_its_hours_and_grace() throws Exception {
        // With no slots the combo holds only Select and Add New, so index 1 is Add New.
        EmployeeTimeSlots form = open();
        choose(form, "jComboBox2", 1);
        assertEquals("Add New", ((JComboBox) get(form, "jComboBox2")).getSelectedItem());
        type(form, "jTextField4", "9", "jTextField2", "0", "jTextField5", "17", "jTextField6", "30", "jTextField1", "15");

        click(form, "jButton1");

        // SQL joins the stored columns with commas and split gives them back. Hours are 8.5 (17:30
        // minus 9:00), half-day grace is 7.5 (15 / 2), status is 1, and times are kept unpadded.
        assertEquals(Arrays.asList("9:0", "17:30", "8.5", "7.5", "15", "1"),
                Arrays.asList(one("select intime||','||outtime||','||hrs||','||graceinmntshalfday||','||graceinmntsfullday||','||status"
                        + " from trueguide.tempslottimetbl where instid=" + unit).split(",")));
        assertEquals("9:0 TO 17:30", ((JComboBox) get(form, "jComboBox2")).getItemAt(1));
    }

    @Test
    public void create_slot_checks_give_their_messages_and_store_nothing() throws Exception {
        EmployeeTimeSlots form = open("'9:0','17:30','8.5','7.5','15',1");
        // One slot exists, so Add New sits at index 2.
        choose(form, "jComboBox2", 2);
        // Each row holds in hour, in minute, out hour, out minute, grace and the expected message:
        // a non-integer, in hour 25, out hour 25, out before in, and a copy of the seeded 9:0 to
        // 17:30 slot.
        String[][] cases = {
            {"9x", "0", "17", "30", "15", "Only Integers Allowed"},
            {"25", "0", "17", "30", "15", "Invalid In Time"},
            {"9", "0", "25", "30", "15", "Invalid Out Time"},
            {"18", "0", "9", "0", "15", "Invalid slot"},
            {"9", "0", "17", "30", "15", "Duplicate Slot not Allowed"},
        };
        for (String[] c : cases) {
            type(form, "jTextField4", c[0], "jTextField2", c[1], "jTextField5", c[2], "jTextField6", c[3], "jTextField1", c[4]);
            click(form, "jButton1");
            // Checked after each click, since messages keeps growing through the loop.
            assertEquals(c[5], Dialogs.last());
        }
        // Only the seeded row remains, so no rejected case stored anything.
        assertEquals("1", one("select count(*) from trueguide.tempslottimetbl where instid=" + unit));
    }

    @Test
    public void update_grace_changes_it_unless_salary_is_calculated_through_the_slot() throws Exception {
        // The seeded grace is -1/-1. Typing a full-day grace of 12 must store a half-day grace of
        // 6 (12 / 2).
        EmployeeTimeSlots form = open("'9:0','17:0','8.0','-1','-1',1");
        choose(form, "jComboBox2", 1);
        type(form, "jTextField3", "12");
        click(form, "jButton3");
        assertEquals("6,12", one("select graceinmntshalfday||','||graceinmntsfullday from trueguide.tempslottimetbl where estid=" + slot(0)));

        // A salary row whose slotid is this slot must block any further grace change.
        exec("insert into trueguide.tstudfeestranstbl(slotid) values(" + slot(0) + ")");
        choose(form, "jComboBox2", 1);
        type(form, "jTextField3", "20");
        click(form, "jButton3");
        assertEquals("Sorry Grace hours cannot be changed as salary is being calculated through this slot", Dialogs.last());
        // The earlier value 12 is kept.
        assertEquals("12", one("select graceinmntsfullday from trueguide.tempslottimetbl where estid=" + slot(0)));
    }

    @Test
    public void assign_slot_moves_the_selected_staff_to_the_chosen_slot() throws Exception {
        EmployeeTimeSlots form = open("'9:0','17:0','8.0','-1','-1',1");
        // With no staff row selected the form only complains.
        click(form, "jButton6");
        assertEquals("Please Select Staff From Table", Dialogs.last());

        choose(form, "jComboBox1", 1);
        // Row 0 is Anil. After assignment, Bina still has no slot and is the only row left in the
        // list.
        select_rows(form, "jTable1", 0, 0);
        click(form, "jButton6");

        assertEquals(slot(0), slot_of(anil));
        assertEquals("-1", slot_of(bina));
        assertEquals(1, ((JTable) get(form, "jTable1")).getRowCount());
        assertEquals(one("select usrname from trueguide.tusertbl where usrid=" + bina), cell(form, "jTable1", 0, 1));
    }

    @Test
    public void activate_deactivate_toggles_a_slot_and_frees_its_staff() throws Exception {
        EmployeeTimeSlots form = open("'9:0','17:0','8.0','-1','-1',1");
        exec("update trueguide.tteachertbl set slot=" + slot(0) + " where usrid=" + anil);
        // jButton7 fills jTable3 with the unit's slots, and clicking a row sets jButton5's label
        // from that slot's status.
        click(form, "jButton7");
        select_rows(form, "jTable3", 0, 0);
        mouse_click(form, "jTable3");
        assertEquals("DEACTIVATE", ((javax.swing.JButton) get(form, "jButton5")).getText());

        // Deactivating sets status 0, clears Anil's slot to -1, marks the row INACTIVE and removes
        // the slot from jComboBox2, leaving Select and Add New.
        click(form, "jButton5");
        assertEquals("0", one("select status from trueguide.tempslottimetbl where estid=" + slot(0)));
        assertEquals("-1", slot_of(anil));
        assertEquals("INACTIVE", cell(form, "jTable3", 0, 4));
        assertEquals(2, ((JComboBox) get(form, "jComboBox2")).getItemCount());

        // The row is selected and clicked again, so the label follows the new status.
        select_rows(form, "jTable3", 0, 0);
        mouse_click(form, "jTable3");
        assertEquals("ACTIVATE", ((javax.swing.JButton) get(form, "jButton5")).getText());
        click(form, "jButton5");
        assertEquals("1", one("select status from trueguide.tempslottimetbl where estid=" + slot(0)));
    }

    @Test
    public void delete_slot_asks_first_frees_its_staff_and_is_refused_when_salary_uses_it() throws Exception {
        // Anil uses the first slot and a salary row uses the second, so only the first may be
        // deleted.
        EmployeeTimeSlots form = open("'9:0','17:0','8.0','-1','-1',1", "'10:0','18:0','8.0','-1','-1',1");
        String first = slot(0), second = slot(1);
        exec("update trueguide.tteachertbl set slot=" + first + " where usrid=" + anil);
        exec("insert into trueguide.tstudfeestranstbl(slotid) values(" + second + ")");
        click(form, "jButton7");
        select_rows(form, "jTable3", 0, 0);
        // NO_OPTION is queued for the confirmation, so the first delete removes nothing.
        Dialogs.answer(JOptionPane.NO_OPTION);
        click(form, "jButton4");
        assertEquals(2, col("select estid from trueguide.tempslottimetbl where instid=" + unit).size());

        // No answer is queued now, so the confirmation is accepted with the default. The message
        // list is the failure text, to show which dialogs appeared.
        click(form, "jButton4");
        assertEquals(Dialogs.messages.toString(), Arrays.asList(second), col("select estid from trueguide.tempslottimetbl where instid=" + unit));
        assertEquals("-1", slot_of(anil));
        // One slot row remains, and Anil is back to -1.
        assertEquals(1, ((JTable) get(form, "jTable3")).getRowCount());

        select_rows(form, "jTable3", 0, 0);
        // The remaining slot is used by salary, so the delete is refused and the slot stays.
        click(form, "jButton4");
        assertEquals("Sorry this slot cannot be deleted as the salary is being calculated on this slot", Dialogs.last());
        assertEquals(Arrays.asList(second), col("select estid from trueguide.tempslottimetbl where instid=" + unit));
    }
}
