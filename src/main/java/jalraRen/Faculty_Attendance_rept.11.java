package jalraRen;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JOptionPane;

public class Faculty_Attendance_rept extends javax.swing.JFrame {

    private static class staffObj {

        String uid = "-1";
        String staff_name = "";
        String staff_type = "";
        int tot_present = 0;
        int tot_abscent = 0;
        int weekly_offs = 0;
        int holidays = 0;
        int late_hours = 0;
        String doj = "NA";

        TreeMap<String, staffObjDet> staffUsrMap = new TreeMap<String, staffObjDet>();
        TreeMap<Date, staffObjDet> staffObjDetMap = new TreeMap<Date, staffObjDet>();
    }

    private static class staffObjDet {

        int pstatus = 0;
        String intime = "";
        String outime = "";
        String dur = "";
        String tot_dur = "8";
        String freq = "0";
        long epoch_diff = 0;
        long inepoch = 0;
        long outepoch = 0;
        long dursum = 0;
        String leave_type = "";
        String pattrn_cur = "";

        String leave_status = "";
        String uid = "";
        String empcode = "";
        String ot = "";
        String remark = "";
        String flexible = "-1";

        TreeMap<Long, tripObjDet> staffObjDetMap = new TreeMap<Long, tripObjDet>();
        int late_hours = 0;
        String dt_event = "";
    }

    public tgadminlibv2.TGAdminLib admin = New_Login_TGDashboard.admin;
    private javax.swing.JButton jButton16;
    private javax.swing.JComboBox jComboBox1;
    private com.toedter.calendar.JDateChooser jDateChooser3;
    private com.toedter.calendar.JDateChooser jDateChooser4;

    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;

    public String nc_instid = "";

    public boolean create_html = false;
    public boolean create_xls = false;

    public Map<Date, staffObj> simpleAttMap = new TreeMap<Date, staffObj>();
    List att_uname = null;
    List att_leavetype = null;
    List attdate_lst = null;

    public DecimalFormat df1 = new DecimalFormat("0.00");

    public List staff_uid_lst = null;
    public List staff_uname_lst = null;

    private List fromdt_lst = null;
    private List tilldt_lst = null;

    private ArrayList idlst = null;
    private ArrayList dtlst = null;
    private ArrayList dsc_lst = null;

    private float leaves = 0;

    void create_basic_report_datewise_listing_summay_details(String hdr, List uname_lst_main) {
        String tableStr = "";
        tableStr = hdr;
        tableStr += "<center><table style=\"width:80%\" border=\"1\">\n"
                + "<tr><th>SLNo</th><th> Date </th>";
        String row = "";
        int i = 0;
        Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();

        if (startdate != null && enddate != null) {

            Calendar start = Calendar.getInstance();
            start.setTime(startdate);
            Calendar end = Calendar.getInstance();
            end.setTime(enddate);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            while (!start.after(end)) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                Date dt = start.getTime();
                tableStr += "<th>" + dt.getDate() + "</th>";
                start.add(Calendar.DATE, 1);
            }

            tableStr += "<th>P</th><th>A</th><th>L</th><th>Avg Hr</th></tr>";
            String un = "";
            TreeMap<String, String> xobj = new TreeMap<String, String>();
            xobj.clear();
            for (i = 0; uname_lst_main != null && i < uname_lst_main.size(); i++) {
                xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());
            }

            int k = 0;
            int ps = 0;
            int as = 0;
            int late_hours = 0;

            for (Map.Entry<String, String> et : xobj.entrySet()) {
                as = 0;
                ps = 0;
                leaves = 0;
                un = et.getKey();
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row += "<tr><td>" + (k + 1) + "</td><td>" + un.toUpperCase() + "</td>";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "<b>A</b>";

                    status = get_holiday_status(fmt);

                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                            status = "P";
                        }
                        if (day == 1 && get1 != null && get1.pstatus == 0) {
                            status = "<u>S</u>";

                        }
                    } else if (get == null && day == 1) {
                        status = "<u>S</u>";
                    }

                    if (status.equalsIgnoreCase("P")) {
                        ps++;
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (!get1.dur.isEmpty()) {
                            late_hours += Double.parseDouble(get1.dur);
                        }
                    } else if (status.contains("A")) {
                        as++;

                        status = jalraRen.Faculty_Attendance_rept.this.get_leave(un, fmt, att_uname, att_leavetype, attdate_lst);

                    }

                    row += "<td>" + status + "</td>";
                    /* Add a day to the calendar */
                    start.add(Calendar.DATE, 1);
                }
                String avg = "0";
                if (ps != 0) {
                    avg = df1.format(late_hours / ps);
                }

                row += "<td>" + ps + "</td><td>" + as + "</td><td>" + leaves + "</td><td>" + avg + "</td>";
                row += "</tr>";

                late_hours = 0;
                as = 0;
                ps = 0;
                leaves = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row += "<tr><td>" + (k + 1) + "</td><td>" + "Time-In" + "</td>";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "<b>A</b>";

                    status = get_holiday_status(fmt);

                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("H")) {
                            status = get1.intime.trim();
                            if (status.isEmpty()) {
                                status = "-";
                            }
                        }
                        if (day == 1 && get1 != null && get1.pstatus == 0) {
                            status = "<u>S</u>";

                        }
                    } else if (get == null && day == 1) {
                        status = "<u>S</u>";
                    }

                    if (status.equalsIgnoreCase("P")) {
                        ps++;
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (!get1.dur.isEmpty()) {
                            late_hours += Double.parseDouble(get1.dur);
                        }
                    } else if (status.contains("A")) {
                        as++;
                        status = jalraRen.Faculty_Attendance_rept.this.get_leave(un, fmt, att_uname, att_leavetype, attdate_lst);

                    }

                    row += "<td>" + status + "</td>";
                    /* Add a day to the calendar */
                    start.add(Calendar.DATE, 1);
                }
                avg = "0";
                row += "<td>-</td><td>-</td><td>-</td><td>-</td>";
                row += "</tr>";

                late_hours = 0;
                as = 0;
                ps = 0;
                leaves = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row += "<tr><td>" + (k + 1) + "</td><td>" + "Time-Out" + "</td>";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "<b>A</b>";

                    status = get_holiday_status(fmt);

                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                            status = "P";
                            status = get1.outime.trim();
                            if (status.isEmpty()) {
                                status = "-";
                            }

                        }
                        if (day == 1 && get1 != null && get1.pstatus == 0) {
                            status = "<u>S</u>";

                        }
                    } else if (get == null && day == 1) {
                        status = "<u>S</u>";
                    }

                    if (status.equalsIgnoreCase("P")) {
                        ps++;
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (!get1.dur.isEmpty()) {
                            late_hours += Double.parseDouble(get1.dur);
                        }
                    } else if (status.contains("A")) {
                        as++;
                        status = jalraRen.Faculty_Attendance_rept.this.get_leave(un, fmt, att_uname, att_leavetype, attdate_lst);

                    }

                    row += "<td>" + status + "</td>";
                    /* Add a day to the calendar */
                    start.add(Calendar.DATE, 1);
                }
                avg = "0";
                row += "<td>-</td><td>-</td><td>-</td><td>-</td>";
                row += "</tr>";

                late_hours = 0;
                k++;
            }

            tableStr += "" + row + "</table>";

            String fileName = "daily_att_listing.html";
            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException ex) {
            }
        } else {
            ShowMessage(null, "Please Select Date Range");
        }

    }

    void get_holidays_listing(Date startdate, Date enddate) {

        if (enddate == null || startdate == null) {
            return;
        }

        admin.glbObj.tlvStr2 = "select id,dt,dsc from trueguide.tholidays where instid=" + this.nc_instid + "  and dt>='" + startdate.toString() + "' and dt<='" + enddate.toString() + "'";
        String upd_qry = "";
        admin.get_generic_ex(upd_qry);
        if (admin.log.error_code == 0) {

            idlst = (ArrayList) admin.glbObj.genMap.get("1");
            dtlst = (ArrayList) admin.glbObj.genMap.get("2");
            dsc_lst = (ArrayList) admin.glbObj.genMap.get("3");
            jTextField2.setText("0");
            if (dtlst != null) {
                jTextField2.setText(dtlst.size() + "");
            }
        }
    }

    String get_holidays_listing_monthly(Date startdate, Date enddate) {

        if (enddate == null || startdate == null) {
            return "0";
        }

        admin.glbObj.tlvStr2 = "select id,dt,dsc from trueguide.tholidays where instid=" + this.nc_instid + "  and dt>='" + startdate.toString() + "' and dt<='" + enddate.toString() + "'";
        String upd_qry = "";
        admin.get_generic_ex(upd_qry);
        if (admin.log.error_code == 0) {

            idlst = (ArrayList) admin.glbObj.genMap.get("1");
            dtlst = (ArrayList) admin.glbObj.genMap.get("2");
            dsc_lst = (ArrayList) admin.glbObj.genMap.get("3");
            if (dtlst != null) {
                return dtlst.size() + "";
            }
        }
        return "0";
    }

    void create_basic_report_summary(String hdr, List uname_lst_main, List uid_lst, String staff_uid_cur) {
        String tableStr = "";
        tableStr = hdr;

        int workingdays = 0;
        jButton16.doClick();
        workingdays = Integer.parseInt(jLabel9.getText().replace("workingDays", tableStr).replace(" ", "").trim()) - Integer.parseInt(jTextField1.getText()) - Integer.parseInt(jTextField2.getText());
        int days = Integer.parseInt(jLabel9.getText().replace("workingDays", tableStr).replace(" ", "").trim());
        tableStr += "<center><p ><b>Days : " + days + "</b> "
                + " Weekends :" + jTextField1.getText()
                + " Holidays:" + jTextField2.getText() + "";
        tableStr += " Business Days:" + workingdays + "</p>";
        tableStr += "<table style=\"width:1000px;\" border=\"1\">\n<th>SR No</th><th>Staff Name</th><th>P</th><th>A</th>";
        for (int i = 0; i < admin.glbObj.leav_type_lst_rpt.size(); i++) {
            if (!admin.glbObj.leav_type_lst_rpt.get(i).toString().equalsIgnoreCase("LWP")) {
                tableStr += "<th>" + admin.glbObj.leav_type_lst_rpt.get(i).toString() + "</th>";
            }
        }
        tableStr += "<th>TOTAL LEAVES</th>";

        String row = "";
        int i = 0;
        Date startdate = null;
        Date enddate = null;

        if (create_html) {
            startdate = jDateChooser3.getDate();
            enddate = jDateChooser4.getDate();
            if (startdate == null || enddate == null) {
                ShowMessage(null, "Please Select Date Range");
                return;
            }
        }

        if (create_xls) {
            int ind = jComboBox1.getSelectedIndex();
            if (ind == 0 || ind == -1) {
                JOptionPane.showMessageDialog(null, "Please select the salary period");
                return;
            }

            String from_dt_cur = fromdt_lst.get(ind - 1).toString();
            String till_dt_cur = tilldt_lst.get(ind - 1).toString();

            try {
                startdate = new SimpleDateFormat("dd-MM-yyyy").parse(from_dt_cur);
            } catch (ParseException ex) {
            }
            try {
                enddate = new SimpleDateFormat("dd-MM-yyyy").parse(till_dt_cur);
            } catch (ParseException ex) {
            }

        }

        Calendar start = Calendar.getInstance();
        start.setTime(startdate);
        Calendar end = Calendar.getInstance();
        end.setTime(enddate);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");

        String un = "";
        TreeMap<String, String> xobj = new TreeMap<String, String>();
        xobj.clear();
        for (i = 0; staff_uname_lst != null && i < staff_uid_lst.size(); i++) {
            xobj.put(staff_uname_lst.get(i).toString() + "-" + staff_uid_lst.get(i).toString(), staff_uname_lst.get(i).toString());
        }

        int k = 0;
        float as = 0;
        float def = 0;
        int weekoff = 0;
        int holidays = 0;
        int lwp_count = 0;

        float ps = 0;
        float leaves_count = 0;

        int late_hours = 0;

        Map<String, Float> leave_to_count = new TreeMap<String, Float>();

        for (Map.Entry<String, String> et : xobj.entrySet()) {

            leave_to_count.clear();
            for (int j = 0; j < admin.glbObj.leav_type_lst_rpt.size(); j++) {
                leave_to_count.put(admin.glbObj.leav_type_lst_rpt.get(j).toString(), def);
            }

            lwp_count = 0;
            holidays = 0;
            weekoff = 0;
            as = 0;
            leaves = 0;
            ps = 0;
            leaves_count = 0;

            un = et.getKey();
            if (staff_uid_cur.length() > 0) {
                if (!un.split("-")[1].toString().equalsIgnoreCase(staff_uid_cur)) {
                    continue;
                }
            }
            start = Calendar.getInstance();
            start.setTime(startdate);
            end = Calendar.getInstance();
            end.setTime(enddate);
            row += "<tr><td>" + (k + 1) + "</td><td>" + un.split("-")[0].toString().toUpperCase() + "</td>";
            k++;
            int col = 1;
            while (!start.after(end)) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                Date dt = start.getTime();
                String fmt = df.format(dt);
                try {
                    dt = df.parse(fmt);
                } catch (ParseException ex) {
                }

                String status = "A";
                String app_leave_type = "NA";
                String leave_qty = "0";

                String pat_cur = "-1";

                status = get_holiday_status(fmt);

                staffObj get = simpleAttMap.get(dt);

                if (get != null) {

                    staffObjDet get1 = get.staffUsrMap.get(un.split("-")[0].toString());

                    if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                        status = "P";

                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {

                            pat_cur = get1.pattrn_cur;

                            app_leave_type = get1.leave_type;
                            leave_qty = "0.5";

                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }

                    }
                    if (get1 != null && day != 1 && get1.pstatus == 0 && !status.contains("-H-")) {
                        status = "A";
                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {

                            app_leave_type = get1.leave_type;
                            if (get1.leave_status.equalsIgnoreCase("1")) {
                                pat_cur = get1.pattrn_cur;
                                leave_qty = "0.5";
                            }
                            if (get1.leave_status.equalsIgnoreCase("2")) {
                                leave_qty = "1";
                            }
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }
                    if (get1 != null && day != 1 && status.contains("-H-") && get1.pstatus == 0) {

                        if (get1.dt_event.equalsIgnoreCase("H")) {
                            status = "-H-";
                        } else {
                            status = "A";
                        }

                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                            app_leave_type = get1.leave_type;
                            if (get1.leave_status.equalsIgnoreCase("1")) {
                                pat_cur = get1.pattrn_cur;
                                leave_qty = "0.5";
                            }
                            if (get1.leave_status.equalsIgnoreCase("2")) {
                                leave_qty = "1";
                            }
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }

                    if (get1 != null && day != 1 && get1.pstatus == 1 && status.contains("-H-")) {
                        status = "P";
                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                            pat_cur = get1.pattrn_cur;
                            app_leave_type = get1.leave_type;
                            leave_qty = "0.5";
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }
                    if (get1 != null && day == 1 && get1.pstatus == 0) {
                        status = "S";
                    }

                    if (get1 != null && day == 1 && !get1.leave_type.equalsIgnoreCase("NA") && !status.contains("-H-") && get1.leave_type.length() > 0) {
                        status = "A";
                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                            app_leave_type = get1.leave_type;
                            if (get1.leave_status.equalsIgnoreCase("1")) {
                                pat_cur = get1.pattrn_cur;
                                leave_qty = "0.5";

                            }
                            if (get1.leave_status.equalsIgnoreCase("2")) {
                                leave_qty = "1";
                            }
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }

                    if (get1 != null && day == 1 && get1.pstatus == 1) {
                        status = "S*";
                    }
                    if (get1 == null && day == 1) {
                        status = "S";
                    }
                    if (get1 == null && day != 1) {
                        status = "A";
                    }

                } else if (get == null && day == 1) {
                    status = "S";
                } else if (get == null && day != 1) {
                    if (!status.contains("-H-")) {
                        status = "A";
                    }
                }

                if (status.equalsIgnoreCase("P")) {
                    if (app_leave_type.equalsIgnoreCase("NA")) {
                        ps++;
                    } else {
                        ps += 0.5;
                        if (!app_leave_type.equalsIgnoreCase("LWP")) {

                            float lc = leave_to_count.get(app_leave_type);
                            float nc = lc + (float) 0.5;
                            leave_to_count.put(app_leave_type, nc);
                        }
                        if (app_leave_type.equalsIgnoreCase("LWP")) {
                            as += 0.5;
                        }
                    }

                } else if (status.equalsIgnoreCase("S*")) {
                    ps++;
                } else if (status.equalsIgnoreCase("NA")) {
                    as++;
                } else if (status.equalsIgnoreCase("A")) {
                    if (app_leave_type.equalsIgnoreCase("NA") || app_leave_type.length() == 0) {
                        as++;
                    } else {
                        if (leave_qty.equalsIgnoreCase("0.5")) {
                            as += 0.5;
                            float lc = leave_to_count.get(app_leave_type);
                            float nc = lc + (float) 0.5;
                            leave_to_count.put(app_leave_type, nc);
                        }
                        if (leave_qty.equalsIgnoreCase("1")) {
                            status = app_leave_type;
                            float lc = leave_to_count.get(app_leave_type);
                            float nc = lc + (float) 1;
                            leave_to_count.put(app_leave_type, nc);

                        }
                    }
                } else if (status.contains("-H-")) {
                    status = "H";
                    holidays++;
                } else if (status.equalsIgnoreCase("S")) {
                    weekoff++;
                }
                start.add(Calendar.DATE, 1);
            }
            float total_days = ps + weekoff + holidays + leaves_count + as;
            float sal_days = ps + holidays + leaves_count + weekoff;

            row += "<td>" + ps + "</td><td>" + as + "</td>";

            float tot_lc = 0;
            float lc = 0;
            for (int j = 0; j < admin.glbObj.leav_type_lst_rpt.size(); j++) {
                if (!admin.glbObj.leav_type_lst_rpt.get(j).toString().equalsIgnoreCase("LWP")) {
                    lc = leave_to_count.get(admin.glbObj.leav_type_lst_rpt.get(j).toString());
                    row += "<td>" + lc + "</td>";
                    tot_lc += lc;
                }
            }

            row += "<td>" + tot_lc + "</td>";
            row += "</tr>";
        }

        tableStr += "" + row + "</table>";
        if (create_html) {
            String fileName = "LEAVE_SUMMARY_REPORT.html";
            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException ex) {
            }
        }
    }

}
