package jalraRen;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Rows the tests make in the test database, and the steps a clerk takes through the program. */
public class Fixtures {

    private static Connection conn;
    private static final AtomicInteger seq = new AtomicInteger();

    /** A name no earlier run has used. */
    public static String unique(String prefix) {
        // Worked example: "ANIL " becomes something like "ANIL 12345678_3". The time is taken
        // modulo 10^8, and the counter keeps apart names made in the same millisecond.
        return prefix + System.currentTimeMillis() % 100000000 + "_" + seq.incrementAndGet();
    }

    public static Connection db() throws SQLException {
        // One connection is shared by every test and reopened once it is closed. The URL comes
        // from the system property tg.db.url, with a local default.
        if (conn == null || conn.isClosed()) {
            conn = DriverManager.getConnection(System.getProperty("tg.db.url", "jdbc:postgresql://localhost:5432/hrms_test"), "postgres", "");
        }
        return conn;
    }

    public static void exec(String sql) throws SQLException {
        try (Statement st = db().createStatement()) {
            st.execute(sql);
        }
    }

    /** The first column of the first row, or null. */
    public static String one(String sql) throws SQLException {
        try (Statement st = db().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** The first column of every row. */
    public static List<String> col(String sql) throws SQLException {
        List<String> l = new ArrayList<>();
        try (Statement st = db().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                l.add(rs.getString(1));
            }
        }
        return l;
    }

    /** A main unit; returns its instid. */
    public static String unit(String name, String cid) throws SQLException {
        return one("insert into trueguide.pinsttbl(instname,cid) values('" + name + "','" + cid + "') returning instid");
    }

    /** A user bound to another machine with dashboard permission, as the login check lets in. */
    public static String user(String name, String mobno, String password) throws SQLException {
        return one("insert into trueguide.tusertbl(usrname,mobno,password,mbid) values('" + name + "','" + mobno + "','" + password + "','BOARD-1') returning usrid");
    }

    /** A clerk with the given privilege at each unit; returns the login id. */
    public static String clerk(String privilege, String... instids) throws SQLException {
        // The mobile number is the login id, so it is what this method returns.
        String mobno = unique("9");
        String usrid = user(unique("CLERK "), mobno, "pw");
        for (String instid : instids) {
            String clerkid = one("insert into trueguide.tclerktbl(usrid,instid) values(" + usrid + "," + instid + ") returning clerkrid");
            // The clerk gets one clerk row and one privilege row per unit.
            exec("insert into trueguide.tprivlgtbl(clerkid,privilege) values(" + clerkid + ",'" + privilege + "')");
        }
        return mobno;
    }

    /** A staff member of the unit; returns the usrid. */
    public static String staff(String instid, String name) throws SQLException {
        String usrid = user(name, unique("8"), "pw");
        exec("insert into trueguide.tteachertbl(usrid,instid) values(" + usrid + "," + instid + ")");
        return usrid;
    }

    /** Logs in through the login window; returns the dashboard that opens. */
    public static hrms_feature_form login(String mobno, String password) throws Exception {
        // This empties the queued answers and recorded messages, so each test that logs in starts
        // with none.
        Dialogs.start();
        New_Login_TGDashboard.admin = null;
        New_Login_TGDashboard login = new New_Login_TGDashboard();
        ((javax.swing.JTextField) get(login, "login_mob")).setText(mobno);
        ((javax.swing.JTextField) get(login, "login_password")).setText(password);
        click(login, "login");
        return showing(hrms_feature_form.class);
    }

    /** Logs a new clerk of a new unit in and chooses that unit; returns the dashboard. */
    public static hrms_feature_form dashboard(String instid) throws Exception {
        hrms_feature_form dash = login(clerk("ADMIN", instid), "pw");
        // The clerk has only this unit, and index 1 is taken to be it.
        choose(dash, "jComboBox1", 1);
        return dash;
    }

    public static Object get(Object form, String field) throws Exception {
        // Only fields declared in the form's own class are found, private ones included; fields of
        // superclasses are not.
        Field f = form.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(form);
    }

    public static void click(Object form, String button) throws Exception {
        ((AbstractButton) get(form, button)).doClick(0);
        // doClick runs the listeners on this thread. A modal dialog they open blocks here until
        // the dialog-closer thread closes it.
        idle();
    }

    public static void choose(Object form, String combo, int index) throws Exception {
        ((javax.swing.JComboBox) get(form, combo)).setSelectedIndex(index);
        idle();
    }

    /** Waits until the events queued so far have run. */
    public static void idle() throws Exception {
        // Waits only for events already queued. Events queued after this call are not waited for.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The showing windows of a class. */
    public static <T extends Window> List<T> all(Class<T> type) {
        List<T> l = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                l.add(type.cast(w));
            }
        }
        return l;
    }

    /** The newest showing window of a class, or null. */
    public static <T extends Window> T showing(Class<T> type) {
        List<T> l = all(type);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Hides every window, so that each test starts with none showing. */
    public static void close_all() throws Exception {
        // Disposed windows stop showing, so all(), showing() and Dialogs skip them from then on.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** A mouse click on a component (a back arrow label, a table), as the clerk's mouse gives it. */
    public static void mouse_click(Object form, String component) throws Exception {
        mouse_click((java.awt.Component) get(form, component));
        idle();
    }

    public static void mouse_click(java.awt.Component c) throws Exception {
        // A single MOUSE_CLICKED at (1,1) with no modifiers. No press or release events are sent,
        // so only click handlers see it.
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new java.awt.event.MouseEvent(c,
                java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    /** Types each text into its field: field, text, field, text ... */
    public static void type(Object form, String... fieldsAndTexts) throws Exception {
        // The arguments must come in pairs. Texts are set directly, with no key events.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((javax.swing.JTextField) get(form, fieldsAndTexts[i])).setText(fieldsAndTexts[i + 1]);
        }
    }

    public static void choose(Object form, String combo, String item) throws Exception {
        ((javax.swing.JComboBox) get(form, combo)).setSelectedItem(item);
        idle();
    }

    public static void select_rows(Object form, String table, int first, int last) throws Exception {
        javax.swing.JTable t = (javax.swing.JTable) get(form, table);
        // Both ends are included, so (0, 0) selects row 0 alone.
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(first, last));
    }

    public static Object cell(Object form, String table, int row, int col) throws Exception {
        // Row and column are view indexes.
        return ((javax.swing.JTable) get(form, table)).getValueAt(row, col);
    }
}
