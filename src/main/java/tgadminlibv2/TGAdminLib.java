package tgadminlibv2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The library that every form shares: the session's state ({@link #glbObj}) and the calls
 * that run the forms' SQL against PostgreSQL over JDBC.
 *
 * Where the database is comes from the settings tg.db.url, tg.db.user and tg.db.password:
 * a system property, else the file tgadmin.properties in the working directory, else
 * jdbc:postgresql://localhost:5432/hrms as user postgres.
 */
public class TGAdminLib {

    public GlobalObj glbObj = new GlobalObj();
    public Log log = new Log();
    public fileFormatUtil.fileFormatUtil_2 excel = new fileFormatUtil.fileFormatUtil_2();

    private Connection conn = null;

    public TGAdminLib() {
    }

    static String setting(String key, String def) {
        Properties p = new Properties();
        File f = new File("tgadmin.properties");
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A system property wins over the file, which wins over def. The file is read again on
        // every call.
        return System.getProperty(key, p.getProperty(key, def));
    }

    private Connection connect() throws SQLException {
        // One connection is kept and reused. sql_failed clears it after a connection error, so the
        // next call reconnects.
        if (conn != null && !conn.isClosed()) {
            return conn;
        }
        // Gives up after 10 seconds when the server does not answer.
        DriverManager.setLoginTimeout(10);
        conn = DriverManager.getConnection(setting("tg.db.url", "jdbc:postgresql://localhost:5432/hrms"),
                setting("tg.db.user", "postgres"), setting("tg.db.password", ""));
        return conn;
    }

    private void sql_failed(SQLException e, String sql) {
        String state = e.getSQLState();
        // SQLState class 08 is a connection exception. That state, or no state at all, is reported
        // as 101 and drops the connection.
        if (state == null || state.startsWith("08")) {
            log.error_code = 101;
            conn = null;
        } else {
            log.error_code = 1;
        }
        log.println("SQL ERROR " + log.error_code + ": " + e.getMessage() + " IN: " + sql);
    }

    /**
     * SQL NULL becomes the text "None". Numbers lose trailing zeros: 12.500 gives "12.5" and
     * 100.00 gives "100".
     */
    private static String text(ResultSet rs, ResultSetMetaData md, int col) throws SQLException {
        String v = rs.getString(col);
        if (v == null) {
            return "None";
        }
        switch (md.getColumnType(col)) {
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
                try {
                    return new BigDecimal(v).stripTrailingZeros().toPlainString();
                } catch (NumberFormatException e) {
                    return v;
                }
            default:
                return v;
        }
    }

    /** Runs the select in glbObj.tlvStr2; genMap gets column "1".."n" as lists of Strings. */
    public void get_generic_ex(String s) {
        Map<String, List> map = new HashMap<>();
        // genMap is replaced before the query runs. After error 2 or a failure it is an empty map,
        // and get("1") returns null.
        glbObj.genMap = map;
        String sql = glbObj.tlvStr2;
        try (Statement st = connect().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            List<List<String>> cols = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                cols.add(new ArrayList<>());
            }
            boolean rows = false;
            while (rs.next()) {
                rows = true;
                for (int i = 0; i < n; i++) {
                    cols.get(i).add(text(rs, md, i + 1));
                }
            }
            if (!rows) {
                log.error_code = 2;
                return;
            }
            for (int i = 0; i < n; i++) {
                // Keys are 1-based column positions as Strings: the second selected column is "2".
                map.put(String.valueOf(i + 1), cols.get(i));
            }
            log.error_code = 0;
        } catch (SQLException e) {
            sql_failed(e, sql);
        }
    }

    public void get_generic_ex_2(String s) {
        get_generic_ex(s);
    }

    /** Runs an insert, update or delete; returns the value of a "returning" column, else "". */
    public String non_select(String sql) {
        try (Statement st = connect().createStatement()) {
            String ret = "";
            // execute is true when the statement returns rows, for example with a returning
            // clause. Only the first row's first column is kept.
            if (st.execute(sql)) {
                try (ResultSet rs = st.getResultSet()) {
                    if (rs.next()) {
                        ret = text(rs, rs.getMetaData(), 1);
                    }
                }
            } else if (st.getUpdateCount() == 0) {
                // An update or delete that changed no row gives 9. A zero-row insert still counts
                // as 0.
                String verb = sql.trim().toLowerCase();
                if (verb.startsWith("update") || verb.startsWith("delete")) {
                    log.error_code = 9;
                    return ret;
                }
            }
            log.error_code = 0;
            return ret;
        } catch (SQLException e) {
            sql_failed(e, sql);
            return "";
        }
    }

    /** Sets glbObj.server_epoch (seconds) from the database server's clock. */
    public void get_epoch_from_server() throws IOException {
        // The value is whole seconds and is kept as a String.
        glbObj.tlvStr2 = "select extract(epoch from now())::bigint";
        get_generic_ex("");
        if (log.error_code != 0) {
            throw new IOException("unable to read the server's clock, error " + log.error_code);
        }
        glbObj.server_epoch = glbObj.genMap.get("1").get(0).toString();
    }

    /**
     * Executes a file that the caller wrote, one record a line, and writes a result file that
     * says line by line what was done: upload.txt holds plain SQL statements, __rollcall__.txt
     * days of attendance (see rollcall).
     * error_code: 0 all done, 8 some lines failed, 101 the database can't be reached.
     */
    public File upload_and_exec2(String fileName) {
        File in = new File(fileName);
        // The result file sits in the input's folder, named with a result_ prefix, and is
        // overwritten on each run.
        File out = new File(in.getAbsoluteFile().getParentFile(), "result_" + in.getName());
        StringBuilder result = new StringBuilder();
        int failed = 0;
        try {
            // Splits on LF or CRLF. Blank lines are skipped but still counted, so LINE numbers
            // match the file.
            String[] lines = new String(Files.readAllBytes(in.toPath()), Charset.defaultCharset()).split("\r?\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (line.trim().isEmpty()) {
                    continue;
                }
                String done = "";
                if (in.getName().equals("__rollcall__.txt")) {
                    rollcall(line);
                } else {
                    done = in.getName().equals("__staff__leave_allot.txt") ? staff_leave_allot(line) : non_select(line);
                }
                // With the database unreachable, the remaining lines are neither run nor listed.
                if (log.error_code == 101) {
                    break;
                }
                // Code 9, an update or delete that changed nothing, still counts as done.
                if (log.error_code == 0 || log.error_code == 9) {
                    result.append("LINE ").append(i + 1).append(": DONE").append(done.isEmpty() ? "" : ": " + done).append("\r\n");
                } else {
                    failed++;
                    result.append("LINE ").append(i + 1).append(": FAILED (ERROR ").append(log.error_code).append("): ").append(line).append("\r\n");
                }
            }
        } catch (IOException e) {
            failed++;
            result.append("UNABLE TO READ ").append(fileName).append(": ").append(e.getMessage()).append("\r\n");
        }
        int code = log.error_code == 101 ? 101 : (failed > 0 ? 8 : 0);
        if (code == 101) {
            result.append("DATABASE NOT REACHABLE\r\n");
        }
        try {
            Files.write(out.toPath(), result.toString().getBytes(Charset.defaultCharset()));
        } catch (IOException e) {
            log.println("unable to write " + out + ": " + e.getMessage());
        }
        log.error_code = code;
        return out;
    }

    /**
     * A __rollcall__.txt record usrid#instid#STAT#yyyy-MM-dd#batchid#pat sets that day's
     * attendance as the reports read it: STAT P or S* present, A or S absent, a leave type a full
     * day's leave, P-type or A-type half a day's leave with pat (1, 2) saying which half.
     */
    private void rollcall(String line) {
        // Quotes are doubled so a quote inside a field stays inside its SQL literal.
        String[] f = line.replace("'", "''").split("#");
        // split drops trailing empty fields, so a record with an empty pat counts 5 fields and is
        // rejected.
        if (f.length != 6) {
            log.error_code = 1;
            return;
        }
        String[] stat = f[2].split("-");
        // STAT examples: P gives status 1, leave 0, type NA. CL gives 0, 2, CL. P-CL gives 1, 1,
        // CL. A-CL gives 0, 1, CL.
        String present = stat[0].equals("P") || stat[0].equals("S*") ? "1" : "0";
        boolean day = present.equals("0") && !stat[0].equals("A") && !stat[0].equals("S");
        String leave = stat.length == 2 ? "1" : day ? "2" : "0";
        String type = stat.length == 2 ? stat[1] : day ? stat[0] : "NA";
        String where = " where usrid='" + f[0] + "' and instid='" + f[1] + "' and attdate='" + f[3] + "'";
        update_or_insert("update trueguide.tacdmemployeeattendencetbl set status=" + present + ",leave=" + leave
                + ",leavetype='" + type + "',pattrn='" + f[5] + "'" + where,
                "insert into trueguide.tacdmemployeeattendencetbl(usrid,instid,attdate,status,leave,leavetype,pattrn) values('"
                + f[0] + "','" + f[1] + "','" + f[3] + "'," + present + "," + leave + ",'" + type + "','" + f[5] + "')");
    }

    /** The statement with the values as its ? parameters, each typed by what it meets, as a quoted literal is. */
    private PreparedStatement prepared(String sql, String... values) throws SQLException {
        PreparedStatement ps = connect().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            // Types.OTHER lets PostgreSQL infer each parameter's type from its column, so a String
            // binds to a numeric column.
            ps.setObject(i + 1, values[i], Types.OTHER);
        }
        return ps;
    }

    /** Runs the update with its values, and the insert with its values when the update changed no row. */
    private void update_or_insert(String update, String[] up, String insert, String[] in) {
        try (PreparedStatement u = prepared(update, up)) {
            // The insert runs only when the update matched no row. Its failure is reported like
            // the update's.
            if (u.executeUpdate() == 0) {
                try (PreparedStatement i = prepared(insert, in)) {
                    i.executeUpdate();
                }
            }
            log.error_code = 0;
        } catch (SQLException e) {
            sql_failed(e, update + " / " + insert);
        }
    }

    /** Runs the update, and the insert when the update changed no row. */
    private void update_or_insert(String update, String insert) {
        non_select(update);
        // This relies on non_select giving 9 for a zero-row update. A failed update skips the
        // insert.
        if (log.error_code == 9) {
            non_select(insert);
        }
    }

    /**
     * One line of __staff__leave_allot.txt, instid#batchid#usrid#EL~n#CL~m: the staff member's
     * allotment of each leave type in that year (tteacherleavetbl, updated when there is one).
     */
    private String staff_leave_allot(String line) {
        String[] f = line.trim().split("#");
        // Example: 7#3#42#EL~10#CL~5 passes and returns "USRID 42 BATCHID 3 EL 10 CL 5 ALLOTTED".
        if (!line.matches("[^#]+#[^#]+#[^#]+(#[^#~]+~[^#~]+)+\\s*")) {
            log.error_code = 1;
            log.println("not instid#batchid#usrid#TYPE~count: " + line);
            return "";
        }
        String done = "USRID " + f[2] + " BATCHID " + f[1];
        for (int k = 3; k < f.length; k++) {
            String[] type = f[k].split("~");
            String id = null;
            try (PreparedStatement ps = prepared("select leavetypeid from trueguide.tleavetypetbl where leavetype=? order by leavetypeid", type[0]);
                    ResultSet rs = ps.executeQuery()) {
                // When several leave types share the name, the lowest leavetypeid is used.
                id = rs.next() ? rs.getString(1) : null;
                log.error_code = id == null ? 2 : 0;
            } catch (SQLException e) {
                sql_failed(e, "select leavetypeid of " + type[0]);
            }
            if (log.error_code != 0) {
                log.println("no leave type " + type[0] + ": " + line);
                // Types before the failing one stay written, yet the whole line is reported as
                // failed.
                return done;
            }
            update_or_insert("update trueguide.tteacherleavetbl set totalleaves=? where usrid=? and instid=? and batchid=? and leavetype=?",
                    new String[]{type[1], f[2], f[0], f[1], type[0]},
                    "insert into trueguide.tteacherleavetbl (totalleaves,leavetype,usrid,instid,leavetypeid,batchid) values (?,?,?,?,?,?)",
                    new String[]{type[1], type[0], f[2], f[0], id, f[1]});
            if (log.error_code != 0) {
                return done;
            }
            done += " " + type[0] + " " + type[1];
        }
        return done + " ALLOTTED";
    }

    /** Writes the html to glbObj.htmlPath, making the folder glbObj.filepath when missing. */
    public void create_report_new(String html) {
        try {
            new File(glbObj.filepath).mkdirs();
            // The file is written as UTF-8, replacing any existing file.
            Files.write(new File(glbObj.htmlPath).toPath(), html.getBytes(Charset.forName("UTF-8")));
            log.error_code = 0;
        } catch (IOException e) {
            log.error_code = 1;
            log.println("unable to write " + glbObj.htmlPath + ": " + e.getMessage());
        }
    }

    /** Sets glbObj.socity_name: the society that runs the unit glbObj.instid. */
    public void get_socity_header_details() {
        glbObj.tlvStr2 = "select socname from trueguide.pinsttbl where instid='" + glbObj.instid + "'";
        get_generic_ex("");
        // Empty when the unit has no row or the query fails.
        glbObj.socity_name = log.error_code == 0 ? glbObj.genMap.get("1").get(0).toString() : "";
    }

    /** The password that authorises the privilege's protected actions. */
    public String get_admin_authentication(String privilege) {
        glbObj.tlvStr2 = "select authpw from trueguide.tprivauthtbl where privilege='" + privilege.replace("'", "''") + "'";
        get_generic_ex("");
        // "" when the privilege has no row or the query fails.
        return log.error_code == 0 ? glbObj.genMap.get("1").get(0).toString() : "";
    }
}
