/*
 * Exercises the login window and the dashboard it opens: starting the application, the password
 * echo toggle, a successful login listing the clerk's units, one message per rejected login, and
 * the shared context filled when a unit is chosen. Tests create units and clerks through the
 * fixtures and log in. They then read the dialogs and the static
 * New_Login_TGDashboard.admin.glbObj that the forms share, and tearDown calls close_all after each
 * test.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import org.junit.After;
import org.junit.Test;

public class LoginTest {

    @After
    public void tearDown() throws Exception {
        close_all();
    }

    @Test
    public void start_shows_the_login_window_and_show_password_toggles() throws Exception {
        New_Login_TGDashboard.main(new String[0]);
        try {
            // The test pauses and lets pending events finish before looking for the login window.
            Thread.sleep(300);
            idle();
            New_Login_TGDashboard login = showing(New_Login_TGDashboard.class);
            assertNotNull(login);
            assertEquals("TRUEGUIDE HRMS DASHBOARD", ((JLabel) get(login, "jLabel4")).getText());
            assertNotNull(((JLabel) get(login, "jLabel1")).getIcon());
            JPasswordField pwd = (JPasswordField) get(login, "login_password");
            click(login, "jCheckBox1");
            // Checked, the echo char is 0 and the password shows in clear; unchecked again, it
            // returns to '*'.
            assertEquals(0, pwd.getEchoChar());
            click(login, "jCheckBox1");
            assertEquals('*', pwd.getEchoChar());
        } finally {
            // main sets Nimbus for the whole JVM; the other tests create components off the event
            // thread, which Nimbus's lazily built defaults don't bear
            javax.swing.UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
        }
    }

    @Test
    public void login_opens_the_dashboard_with_the_clerks_units() throws Exception {
        String unit1 = unit(unique("COLLEGE A "), "7");
        String unit2 = unit(unique("COLLEGE B "), "8");
        String mobno = clerk("ADMIN", unit1, unit2);
        // Clearing loginepoch means any value found afterwards was written by this login.
        exec("update trueguide.tusertbl set loginepoch=null where mobno='" + mobno + "'");
        // Epoch seconds minus 5 of slack, compared with the stored login epoch.
        long before = System.currentTimeMillis() / 1000 - 5;

        hrms_feature_form dash = login(mobno, "pw");

        assertNotNull("dashboard opens", dash);
        assertFalse(showing(New_Login_TGDashboard.class) != null);
        JComboBox units = (JComboBox) get(dash, "jComboBox1");
        // Three items, with the two units at indexes 1 and 2 in the order given to clerk.
        assertEquals(3, units.getItemCount());
        assertTrue(units.getItemAt(1).toString().startsWith("COLLEGE A"));
        assertTrue(units.getItemAt(2).toString().startsWith("COLLEGE B"));
        long epoch = Long.parseLong(one("select loginepoch from trueguide.tusertbl where mobno='" + mobno + "'"));
        assertTrue(epoch >= before);
    }

    @Test
    public void each_login_check_gives_its_own_message() throws Exception {
        String unit = unit(unique("UNIT "), "7");
        String mobno = clerk("ADMIN", unit);
        // Each case below breaks one thing and restores it before the next, so every refused login
        // has a single cause.
        assertNull(login("", "pw"));
        assertEquals("ENTER LOGIN_ID!!!", Dialogs.last());
        assertNull(login(mobno, ""));
        assertEquals("ENTER PASSWORD!!!", Dialogs.last());
        assertNull(login(unique("0"), "pw"));
        assertEquals("SORRY, THIS LOGIN_ID DOES NOT EXIST", Dialogs.last());
        assertNull(login(mobno, "wrong"));
        assertEquals("WRONG PASSWORD", Dialogs.last());

        exec("update trueguide.tusertbl set status=0 where mobno='" + mobno + "'");
        assertNull(login(mobno, "pw"));
        assertEquals("INVALID STATUS:0", Dialogs.last());
        // dashperm -1 is refused, while the 0 set next lets the login reach the board id check.
        exec("update trueguide.tusertbl set status=1,dashperm=-1 where mobno='" + mobno + "'");
        assertNull(login(mobno, "pw"));
        assertEquals("UnAuthorised Access", Dialogs.last());
        exec("update trueguide.tusertbl set dashperm=0,mbid='NA' where mobno='" + mobno + "'");
        assertNull(login(mobno, "pw"));
        assertEquals("Unable to fetch mother board id", Dialogs.last());
        // A real board id is restored so the later checks can be reached.
        exec("update trueguide.tusertbl set mbid='BOARD-1' where mobno='" + mobno + "'");

        exec("update trueguide.pinsttbl set status=0 where instid=" + unit);
        assertNull(login(mobno, "pw"));
        assertTrue(Dialogs.last(), Dialogs.last().startsWith("INVALID INSTITUTION STATUS:0 FOR MAIN UNIT UNIT"));
        exec("update trueguide.pinsttbl set status=1 where instid=" + unit);

        // With the clerk's privilege rows removed, login is refused even though everything else is
        // valid.
        exec("delete from trueguide.tprivlgtbl where clerkid in (select clerkrid from trueguide.tclerktbl where instid=" + unit + ")");
        assertNull(login(mobno, "pw"));
        assertTrue(Dialogs.last().startsWith("SORRY YOU HAVE NOT GIVEN ANY PRIVILEGE"));

        // A clerk row with status 0 counts as not registered.
        exec("update trueguide.tclerktbl set status=0 where instid=" + unit);
        assertNull(login(mobno, "pw"));
        assertEquals("SORRY! YOU ARE NOT REGISTERED IN SYSTEM", Dialogs.last());
    }

    @Test
    public void choosing_a_unit_sets_the_context_the_forms_read() throws Exception {
        String unit1 = unit(unique("FIRST "), "7");
        String unit2 = unit(unique("SECOND "), "8");
        // These unit settings must reach the matching _cur fields of the shared global object.
        exec("update trueguide.pinsttbl set variablesalperiod='1',fixedsaldailywage='FULL SALARY',hw2p='1',varwo='2' where instid=" + unit2);
        String mobno = clerk("HR", unit1, unit2);
        hrms_feature_form dash = login(mobno, "pw");

        // Index 2 is the second unit.
        choose(dash, "jComboBox1", 2);

        tgadminlibv2.GlobalObj g = New_Login_TGDashboard.admin.glbObj;
        String name2 = one("select instname from trueguide.pinsttbl where instid=" + unit2);
        String clerk2 = one("select clerkrid from trueguide.tclerktbl where instid=" + unit2);
        assertEquals(1, g.monther_unit_ind);
        assertEquals(unit2, g.non_academic_instid_cur);
        assertEquals(unit2, g.emp_bind_non_academic_instid_cur);
        assertEquals(unit2, g.instid);
        assertEquals("8", g.cid);
        assertEquals(name2, g.login_mother_instname);
        assertEquals(name2, g.emp_bind_non_academic_instname_cur);
        assertEquals(name2, g.inst_name);
        assertEquals(clerk2, g.login_clerkid);
        assertEquals("1", g.non_academic_variablesalperiod_cur);
        assertEquals("FULL SALARY", g.non_academic_fixedsaldailywage_cur);
        assertEquals("1", g.non_academic_login_hw2p_cur);
        assertEquals("2", g.non_academic_login_wo_cur);
        assertEquals("HR", g.prev_cur);

        // A new dashboard opens with index 2 already selected, so the choice outlives the window
        // that made it.
        hrms_feature_form again = new hrms_feature_form();
        assertEquals(2, ((JComboBox) get(again, "jComboBox1")).getSelectedIndex());
        again.dispose();
    }
}
