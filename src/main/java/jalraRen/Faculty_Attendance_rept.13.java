package jalraRen;

import com.toedter.calendar.JDateChooser;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public Map<Date, staffObj> simpleAttMap = new TreeMap<>();
    public DecimalFormat df2 = new DecimalFormat("0.00");
    public List intime_lst = null;
    public List outtime = null;
    public List estid_lst = null;
    public List hrs_lst = null;
    public List slotid_lst = null;
    public List staff_uname_lst = null;
    public List graceinmntshalfday_lst = null;
    public List graceinmntsfullday_lst = null;
    DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
    private JCheckBox jCheckBox4;
    private JDateChooser jDateChooser3;
    private JDateChooser jDateChooser4;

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

        TreeMap<Long, tripObjDet> staffObjDetMap = new TreeMap<>();
        int late_hours = 0;
        String dt_event = "";
    }

    private static class tripObjDet {

        int direction = 0;
    }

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

        TreeMap<String, staffObjDet> staffUsrMap = new TreeMap<>();

        TreeMap<Date, staffObjDet> staffObjDetMap = new TreeMap<>();
    }

    void create_basic_report_datewise_listing(String hdr, List uname_lst_main, String staff_uname_cur) {
        admin.get_socity_header_details();
        String tableStr = "<html><body>";

        tableStr += "<div style=\"border: 1px solid black\">";
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>"
                    + admin.glbObj.socity_name + "'S</b></span></p></center>";
        }

        tableStr += "<center><p><span style=\"font-size:20px;\"><b>"
                + admin.glbObj.login_mother_instname + "</b></span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FORM 3(C) : BIOMETRIC </span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FROM: " + admin.glbObj.date
                + " &nbsp;&nbsp; TILL: " + admin.glbObj.todate
                + "</span></p></center>";
        tableStr += "</div><br>";

        String tableStr1 = "";

        Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();
        if (startdate != null && enddate != null) {
            Calendar start = Calendar.getInstance();
            start.setTime(startdate);
            Calendar end = Calendar.getInstance();
            end.setTime(enddate);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mydate_format = new SimpleDateFormat("HH:mm");
            tableStr += "</tr>";
            String un = "";
            TreeMap<String, String> xobj = new TreeMap<>();
            xobj.clear();
            for (int i = 0;
                    uname_lst_main != null && i < uname_lst_main.size(); i++) {
                xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());

            }

            for (Map.Entry<String, String> et : xobj.entrySet()) {
                un = et.getKey();
                float total_work_hrs = (float) 8.00;
                if (staff_uname_cur.length() > 0 && !staff_uname_cur.equalsIgnoreCase(un)) {
                    return;
                }
                int stf_ind = staff_uname_lst.indexOf(un);
                String slot = "";
                String intime_cur = "";
                String outtime_cur = "";
                String half_day_grace = "";
                String full_day_grace = "";
                if (stf_ind > -1) {
                    String slot_id = slotid_lst.get(stf_ind).toString();
                    if (!slot_id.equalsIgnoreCase("-1")) {
                        int slot_ind = estid_lst.indexOf(slot_id);
                        if (slot_ind > -1) {
                            total_work_hrs = Float.parseFloat(hrs_lst.get(slot_ind).toString());
                            half_day_grace = graceinmntshalfday_lst.get(slot_ind).toString();
                            full_day_grace = graceinmntsfullday_lst.get(slot_ind).toString();
                            slot = " [SLOT:" + intime_lst.get(slot_ind).toString()
                                    + " TO " + outtime.get(slot_ind).toString() + "] "
                                    + "Total Hours:" + total_work_hrs
                                    + " Lunch Period:" + full_day_grace + " Minutes";
                            intime_cur = intime_lst.get(slot_ind).toString();
                            outtime_cur = outtime.get(slot_ind).toString();
                        }
                    }
                }

                String row = "<br><center><table  border=\"1\" style=\"width: 1500px;\">\n"
                        + "<tr>" + un + slot + "</tr>";

                row += "<tr><th> Date </th>";
                float as = 0;
                int weekoff = 0;
                int holidays = 0;
                int lwp_count = 0;
                float ps = 0;
                float leaves_count = 0;
                int late_hours = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    row += "<th>" + dt.getDate() + "</th>";
                    start.add(Calendar.DATE, 1);
                }
                row += "</tr>";

                row += "<tr><td>Status</td>";
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                while (!start.after(end)) {

                    // day 1 is Sunday
                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "A";
                    String pat_cur = "-1";
                    String app_leave_type = "NA";
                    String leave_qty = "0";
                    status = get_holiday_status(fmt);
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {

                            status = "P";
                            if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {

                                if (!full_day_grace.equalsIgnoreCase("-1") && full_day_grace.length() > 0) {
                                    String status_cur = get_present_stat_based_on_working_hrs(get1.leave_type, full_day_grace, dt, un, total_work_hrs + "", half_day_grace);

                                    if (get1.flexible.equalsIgnoreCase("-1")) {
                                        String[] stat_tuple = status_cur.split("-");
                                        if (stat_tuple.length == 2) {
                                            status = stat_tuple[0].toString();
                                            get1.pattrn_cur = "2";
                                            pat_cur = "2";
                                            get1.leave_type = app_leave_type = stat_tuple[1].toString();
                                            leave_qty = "0.5";

                                        } else {
                                            status = status_cur;
                                            leave_qty = "0.5";
                                        }

                                    }

                                }
                                pat_cur = get1.pattrn_cur;
                                app_leave_type = get1.leave_type;
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";

                                if (!full_day_grace.equalsIgnoreCase("-1") && full_day_grace.length() > 0) {
                                    String status_cur = get_present_stat_based_on_working_hrs(get1.leave_type, full_day_grace, dt, un, total_work_hrs + "", half_day_grace);
                                    if (get1.flexible.equalsIgnoreCase("-1")) {
                                        String[] stat_tuple = status_cur.split("-");
                                        if (stat_tuple.length == 2) {
                                            status = stat_tuple[0].toString();
                                            get1.pattrn_cur = "2";
                                            pat_cur = "2";
                                            app_leave_type = stat_tuple[1].toString();
                                            leave_qty = "0.5";

                                        } else {
                                            status = status_cur;
                                        }

                                    }
                                }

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
                        if (get1 != null && day == 1 && get1.pstatus == 0) {
                            status = "S";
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
                    } else if (get == null && day != 1 && !status.contains("-H-")) {
                        status = "A";
                    }

                    if (status.equalsIgnoreCase("P")) {

                        if (!app_leave_type.equalsIgnoreCase("NA")) {
                            if (pat_cur.equalsIgnoreCase("1")) {
                                status = app_leave_type + "-P";

                            }
                            if (pat_cur.equalsIgnoreCase("2")) {
                                status = "P-" + app_leave_type;
                            }

                            if (!app_leave_type.equalsIgnoreCase("LWP")) {
                            }
                            if (app_leave_type.equalsIgnoreCase("LWP")) {
                                as = (float) (as + 0.5);
                            }
                        }

                    } else if (status.equalsIgnoreCase("S*") || status.equalsIgnoreCase("NA")) {

                    } else if (status.equalsIgnoreCase("A")) {

                        if (!app_leave_type.equalsIgnoreCase("NA") && app_leave_type.length() != 0) {

                            if (leave_qty.equalsIgnoreCase("0.5")) {
                                if (pat_cur.equalsIgnoreCase("1")) {
                                    status = "A-" + app_leave_type;
                                }
                                if (pat_cur.equalsIgnoreCase("2")) {
                                    status = app_leave_type + "-A";

                                }

                            }
                            if (leave_qty.equalsIgnoreCase("1")) {
                                status = app_leave_type;

                            }

                        }

                    } else if (status.contains("-H-")) {
                        status = "H";
                        holidays++;
                    } else if (status.equalsIgnoreCase("S")) {
                        weekoff++;
                    }

                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Time-In</td>";
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;

                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            if (!get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {

                                try {
                                    date = mydate_format.parse(get1.intime);
                                } catch (ParseException ex) {

                                }
                                status = mydate_format.format(date);

                            } else {
                                status = "NP";
                            }

                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                if (jCheckBox4.isSelected()) {
                    row += "</tr><tr><td>All Frequencies</td>";
                    while (!start.after(end)) {

                        int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                        Date dt = start.getTime();

                        String fmt = df.format(dt);
                        try {
                            dt = df.parse(fmt);
                        } catch (ParseException ex) {
                        }
                        String time_and_dir = "";
                        Date date = null;

                        staffObj get = simpleAttMap.get(dt);

                        if (get != null) {
                            staffObjDet get1 = get.staffUsrMap.get(un);
                            time_and_dir = "";
                            if (get1 != null) {
                                if (get1.staffObjDetMap != null) {
                                    for (Map.Entry<Long, tripObjDet> entry : get1.staffObjDetMap.entrySet()) {
                                        long epoch_freq = entry.getKey();
                                        int direction = entry.getValue().direction;

                                        String dir_str = "";
                                        if (direction == 0) {
                                            dir_str = "IN";
                                        }
                                        if (direction == 1) {
                                            dir_str = "OUT";
                                        }

                                        String time = "";
                                        Date dt_freq = null;

                                        // epoch is in seconds
                                        if (time_and_dir.length() == 0) {
                                            dt_freq = new Date((epoch_freq) * 1000);
                                            time = mydate_format.format(dt_freq);
                                            time_and_dir += time + "-" + dir_str;
                                        } else {
                                            dt_freq = new Date((epoch_freq) * 1000);
                                            time = mydate_format.format(dt_freq);
                                            time_and_dir += "<br>" + time + " " + dir_str;
                                        }

                                    }
                                }
                            }

                        }
                        row += "<td>" + time_and_dir + "</td>";
                        start.add(Calendar.DATE, 1);

                    }
                }
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Time-Out</td>";
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;

                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {
                            if (!get1.outime.equalsIgnoreCase("NP") && !get1.outime.equalsIgnoreCase("") && get1.outime != null) {
                                try {
                                    date = mydate_format.parse(get1.outime);
                                } catch (ParseException ex) {

                                }
                                status = mydate_format.format(date);

                            } else {
                                status = "NP";
                            }
                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Work- Duration</td>";
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NA";
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {
                            if (!get1.dur.isEmpty()) {
                                String stat_new = "";
                                status = df2.format(Double.parseDouble(get1.dur));
                                String[] status_tup = status.split("\\.");
                                // fractional hours are shown as minutes after the dot
                                stat_new = status_tup[0] + ".";
                                if (status_tup.length == 2) {
                                    int mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1]) * 60);
                                    stat_new = stat_new + mints;
                                }

                                status = stat_new;
                            }
                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Late Arriv.</td>";
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;
                    long diff = 0;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            if (!get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {

                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {

                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException ex) {

                                    }

                                    long assigned_intimeepoch = 0;
                                    String innewDateString = tdf.format(dt);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    try {
                                        Date intime_db = sdf.parse(innewDateString + " " + intime_cur);
                                        assigned_intimeepoch = intime_db.getTime();
                                    } catch (ParseException e) {

                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;

                                    }

                                    if (assigned_intimeepoch > get1.inepoch) {
                                        diff = (assigned_intimeepoch - get1.inepoch);
                                        long min = TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (assigned_intimeepoch < get1.inepoch) {
                                        diff = (get1.inepoch - assigned_intimeepoch);

                                        String min = (diff / (float) (60 * 60 * 1000)) + "";
                                        String stat_new = "";

                                        status = df2.format(Double.parseDouble(min));

                                        String[] status_tup = status.split("\\.");

                                        stat_new = status_tup[0] + ".";
                                        if (status_tup.length == 2) {
                                            int mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1]) * 60);
                                            stat_new = stat_new + mints;

                                        }

                                        status = stat_new;
                                    }

                                }

                            } else {
                                status = "NP";
                            }

                        }
                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Early Depart.</td>";
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;
                    long diff = 0;
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            if (!get1.outime.equalsIgnoreCase("NP") && !get1.outime.equalsIgnoreCase("") && get1.outime != null) {
                                if (outtime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {

                                    try {
                                        date = mydate_format.parse(get1.outime);
                                    } catch (ParseException ex) {

                                    }

                                    long assigned_outtimeepoch = 0;

                                    String outnewDateString = tdf.format(dt);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    try {

                                        Date outtime_db = sdf.parse(outnewDateString + " " + outtime_cur);
                                        assigned_outtimeepoch = outtime_db.getTime();

                                    } catch (ParseException e) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > assigned_outtimeepoch) {

                                        diff = (get1.outepoch - assigned_outtimeepoch);
                                        long min = TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < assigned_outtimeepoch) {
                                        diff = (assigned_outtimeepoch - get1.outepoch);

                                        String min = (diff / (float) (60 * 60 * 1000)) + "";
                                        String stat_new = "";

                                        status = df2.format(Double.parseDouble(min));

                                        String[] status_tup = status.split("\\.");

                                        stat_new = status_tup[0] + ".";
                                        if (status_tup.length == 2) {
                                            int mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1]) * 60);
                                            stat_new = stat_new + mints;

                                        }

                                        status = stat_new;

                                    }

                                }

                            } else {
                                status = "NP";
                            }
                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Remark</td>";
                while (!start.after(end)) {

                    int day = (Integer) start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NA";
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            status = "NA";

                        }
                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                tableStr1 += row + "</tr>";

                tableStr1 += "</table>";
            }
            tableStr += tableStr1 + "</body></html>";
            String fileName = "BIOMETRIC.html";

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

}
