package jalraRen;

import com.toedter.calendar.JDateChooser;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

// This file is one section of a larger class that builds attendance reports. This section
// computes the present/absent status for a staff member and writes out the datewise early
// departure report as HTML. It uses the following members declared elsewhere in the class:
//   private void ShowMessage(Object object, String migrated_Successfully)
//   private static class tripObjDet
//   private String get_holiday_status(String fmtdt)
public class Faculty_Attendance_rept extends javax.swing.JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public Map<Date, staffObj> simpleAttMap = new TreeMap<>();//Date,staffObj
    public DecimalFormat df2 = new DecimalFormat("0.00");

    public java.util.List intime_lst = null;
    public java.util.List outtime = null;
    public java.util.List estid_lst = null;
    public java.util.List hrs_lst = null;
    public java.util.List slotid_lst = null;
    public java.util.List staff_uname_lst = null;
    DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
    private JDateChooser jDateChooser3;
    private JDateChooser jDateChooser4;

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

    public String get_present_stat_based_on_working_hrs(String leave_type, String full_day_grace, Date dt, String un, String tot_slot_hours, String half_day_grace) {
        String stat = "UNKNOWN";
        staffObj get = simpleAttMap.get(dt);
        if (get != null) {
            staffObjDet get1 = get.staffUsrMap.get(un);
            if (get1 != null && get1.pstatus == 1 && !get1.dur.isEmpty()) { //present
                stat = "P";//present
                // populate work duration text
                String stat_new = "";
                String tot_work_duration = df2.format(Double.parseDouble(get1.dur));
                String tot_work_duration_minutes = Math.round(Float.parseFloat(tot_work_duration) * 60) + "";
                // populate total slot hours 
                String tot_slot_hours_minutes = (Float.parseFloat(tot_slot_hours) * 60) + "";
                String tot_slot_half_day_minutes = (Float.parseFloat(tot_slot_hours) * 60 * 0.5) + "";
                if (!leave_type.equalsIgnoreCase("NA")) {
                    // if there is leaves approved for the day check for Half Day
                    // if( work duration+ Half Day Grace < half day Slot )
                    if ((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(half_day_grace)) < Float.parseFloat(tot_slot_half_day_minutes)) {
                        stat = "A"; // Show Absent
                    } else {
                        stat = "P"; // Show Present
                    }
                } else {
                    if ((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(half_day_grace)) < Float.parseFloat(tot_slot_half_day_minutes)) {
                        // work duration + half day grace < half day Slot then Absent
                        stat = "A"; // Show Absent
                    } else if (((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(half_day_grace)) >= Float.parseFloat(tot_slot_half_day_minutes)) && ((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(full_day_grace)) < Float.parseFloat(tot_slot_hours_minutes))) {
                        stat = "P-LWP";// LWP Absent                        
                    } else {
                        stat = "P";
                    }
                }
            } else {
                stat = "A"; //ABsent
            }
        }
        return stat;
    }

    void create_basic_report_datewise_listing_early_departure(String hdr, java.util.List uname_lst_main, String staff_uname_cur, long time_factor, String minutes) {
        admin.get_socity_header_details();
        String tableStr = "<html><body>";
        tableStr += "<div style=\"border: 1px solid black\">";// div starts
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S</b></span></p></center>";
        }
        tableStr += "<center><p><span style=\"font-size:20px;\"><b>" + admin.glbObj.login_mother_instname + "</b></span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FORM 3(C) : BIOMETRIC -EARY DEPARTURE "
                + "</span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FROM: " + admin.glbObj.date + " &nbsp;&nbsp; TILL: " + admin.glbObj.todate + "</span></p></center>";

        tableStr += "</div><br>";// end of div
        int i = 0;
        String tableStr1 = "";
        Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();
        if (startdate == null || enddate == null) {
            ShowMessage(null, "Please Select Date Range");
        } else {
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
            int k = 0;
            float as = 0;
            int weekoff = 0;
            int holidays = 0;
            int lwp_count = 0;
            float ps = 0;
            float leaves_count = 0;
            int late_hours = 0;
            for (i = 0; (uname_lst_main != null) && i < uname_lst_main.size(); i++) {
                xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());
            }
            for (Map.Entry<String, String> et : xobj.entrySet()) {
                un = et.getKey();
                if (staff_uname_cur.length() > 0 && !staff_uname_cur.equalsIgnoreCase(un)) {
                    continue;
                }
                float total_work_hrs = 8;// initialy total slot in hrs 8 if UN not find will take default  value like this
                int stf_ind = staff_uname_lst.indexOf(un);
                String slot = "";
                String intime_cur = "";
                String outtime_cur = "";
                if (stf_ind > -1) {
                    String slot_id = slotid_lst.get(stf_ind).toString();
                    if (!slot_id.equalsIgnoreCase("-1")) {
                        int slot_ind = estid_lst.indexOf(slot_id);
                        if (slot_ind > -1) {
                            total_work_hrs = Float.parseFloat(hrs_lst.get(slot_ind).toString());
                            slot = " [SLOT:" + intime_lst.get(slot_ind).toString() + " TO " + outtime.get(slot_ind).toString() + "] Total Hours:" + total_work_hrs;
                            intime_cur = intime_lst.get(slot_ind).toString();
                            outtime_cur = outtime.get(slot_ind).toString();
                        }
                    }
                }

                String row_tup = "";
                String row = "<br><center><table  border=\"1\" style=\"width: 1500px;\">\n"
                        + "<tr>" + un + slot + "</tr>"
                        + "<tr>"
                        + "<th> Date </th>";
                start = Calendar.getInstance();
                start.setTime(startdate);

                end = Calendar.getInstance();
                end.setTime(enddate);
                while (!(start.after(end))) {//DATE HEADERS

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }

                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    // only dates where the staff left earlier than the slot end minus the allowed factor get a column
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        row_tup += "<th>" + dt.getDate() +"</th>" ;
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }

                if (row_tup.length() ==0 ){
                    row_tup ="";
                    row = "";
                    continue;
                }else{
                     row += row_tup;
                row += "</tr>"
                        + "<tr>"
                        + "<td>Status</td>";
                }                              
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate); 

                while (!(start.after(end))) {//STATUS VALUES

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }

                    String status = "A";
                    String pat_cur = "-1";
                    String app_leave_type = "NA";
                    String leave_qty = "0";

                    status = get_holiday_status(fmt);//Fetching holidays

                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }

                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {

                                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                                            status = "P";
                                            if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                                                pat_cur = get1.pattrn_cur;
                                                app_leave_type = get1.leave_type;
                                            } else {
                                                app_leave_type = "NA";
                                                leave_qty = "0";
                                            }
                                        }
                                        if (get1 != null && day != 1 && (get1.pstatus == 0) && !status.contains("-H-")) {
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
                                        if (get1 != null && day == 1 && (get1.pstatus == 0)) {
                                            // was weekly offs
                                            status = "S";
                                        }
                                        if (get1 != null && day == 1 && (get1.pstatus == 1)) {
                                            // was weekly offs
                                            status = "S*";
                                        }
                                        if (get1 == null && (day == 1)) {
                                            status = "S";
                                        }
                                        if (get1 == null && (day != 1)) {
                                            status = "A";
                                        }
                                        row += "<td>" + status + "</td>";
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Time-In</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1 != null && get1.pstatus == 1) {
                                            if (!get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                                                try {
                                                    date = mydate_format.parse(get1.intime);
                                                } catch (ParseException e) {
                                                }
                                                status = mydate_format.format(date);
                                            } else {
                                                status = "NP";
                                            }
                                        }
                                         row += "<td>" + status + "</td>";
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }
               
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Time-Out</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1 != null && get1.pstatus == 1) {
                                            if (!get1.outime.equalsIgnoreCase("NP") && !get1.outime.equalsIgnoreCase("") && get1.outime != null) {
                                                try {
                                                    date = mydate_format.parse(get1.outime);
                                                } catch (ParseException e) {
                                                }
                                                status = mydate_format.format(date);
                                            } else {
                                                status = "NP";
                                            }
                                        }
                                         row += "<td>" + status + "</td>";
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }
                
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Work- Duration</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1 != null && get1.pstatus == 1) {
                                            if (!get1.dur.isEmpty()) {

                                                // hours as h.mm, the fraction turned into minutes
                                                String stat_new = "";
                                                status = df2.format(Double.parseDouble(get1.dur));
                                                String[] status_tup = status.split("\\.");
                                                stat_new = status_tup[0] + ".";
                                                if (status_tup.length == 2) {
                                                    int mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1]) * 60);
                                                    stat_new += mints;
                                                }
                                                status = stat_new;
                                            }
                                        }
                                        row += "<td>" + status + "</td>";
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Early By<" + minutes + "M</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1.outepoch == 0) {
                                            status = "NOT PUNCHED OUT";
                                        } else {
                                            // time left before the slot end, shown as h.mm
                                            long diff = assigned_outtimeepoch - get1.outepoch;
                                            String hours = diff / 3600000.0f + "";
                                            String stat_new = "";
                                            status = df2.format(Double.parseDouble(hours));
                                            String[] status_tup = status.split("\\.");
                                            stat_new = status_tup[0] + ".";
                                            if (status_tup.length == 2) {
                                                int mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1]) * 60);
                                                stat_new += mints;
                                            }
                                            status = stat_new;
                                        }
                                        row += "<td>" + status + "</td>";
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }

                row += "</tr></table>";
                tableStr1 += row;
            }
            tableStr += tableStr1;
            tableStr += "</body></html>";
            String fileName = "BIOMETRIC.html";
            
            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            
            try{
              new HtmlEditorKitTest(admin.glbObj.htmlPath); 
            }catch(URISyntaxException ur){
                
            }                        
        }
    }

}
