package jalraRen;

import com.toedter.calendar.JDateChooser;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public String nc_instid = "";
    public boolean create_html = false;
    public boolean create_xls = false;
    public boolean leave_report = false;
    public boolean master_roll = false;
    public boolean abscentism_report = false;
    public Map<String, staffObj> staffMap = new TreeMap<>();
    public Map<Date, staffObj> simpleAttMap = new TreeMap<>();
    List att_uname = null;
    List att_leavetype = null;
    List attdate_lst = null;
    List leave_stat_lst = null;
    public String sel_fac_uid = "-1";
    public String sel_fac_uname = "NA";
    public String sel_fac_typ = "NA";
    public List staff_uid_lst = null;
    public List staff_uname_lst = null;
    private List fromdt_lst = null;
    private List tilldt_lst = null;
    private JComboBox jComboBox1;
    private JComboBox jComboBox10;
    private JComboBox jComboBox5;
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
        String dt_event="";
    }

     private static class tripObjDet {
         int direction=0;

     }
     
     public void roll_call_report_fun() {
        int staff_ind = jComboBox5.getSelectedIndex();
        String staff_uid_cur = "";
        if (staff_ind > 0) {
            staff_uid_cur = staff_uid_lst.get(staff_ind - 1).toString();
        }
        nc_instid = admin.glbObj.non_academic_instid_cur;
        sel_fac_uid = "-1";
        sel_fac_uname = "NA";
        sel_fac_typ = "NA";

        String filter = "";

        filter = "";
        Date stDate = null;
        Date endDate = null;

        if (create_html) {
            stDate = jDateChooser3.getDate();
            endDate = jDateChooser4.getDate();
            if (stDate == null || endDate == null) {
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
                stDate = new SimpleDateFormat("dd-MM-yyyy").parse(from_dt_cur);
            } catch (ParseException ex) {
            }

            try {
                endDate = new SimpleDateFormat("dd-MM-yyyy").parse(till_dt_cur);
            } catch (ParseException ex) {
            }
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String frm_dt_cur = dateFormat.format(stDate);

        get_all_employees(frm_dt_cur);

        get_holidays_listing(stDate, endDate);

        if (staff_uid_cur.length() > 0) {
            admin.glbObj.tlvStr2 = "select usrname,leavetype,attdate,leave from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where "
                    + "tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "'  and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid  and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and tacdmemployeeattendencetbl.instid=" + nc_instid + " and leavetype !='NA' and leave>='1'  and tacdmemployeeattendencetbl.instid=tteachertbl.instid  group by leavetype,usrname,attdate,leave order by usrname,attdate";
        } else {
            admin.glbObj.tlvStr2 = "select usrname,leavetype,attdate,leave from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where "
                    + " tteachertbl.usrid=tacdmemployeeattendencetbl.usrid  and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and tacdmemployeeattendencetbl.instid=" + nc_instid + " and leavetype !='NA' and leave>='1'  and tacdmemployeeattendencetbl.instid=tteachertbl.instid  and joiningdate<='" + stDate + "' group by leavetype,usrname,attdate,leave order by usrname,attdate";
        }
        admin.get_generic_ex("");

        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        att_uname = (List) admin.glbObj.genMap.get("1");
        att_leavetype = (List) admin.glbObj.genMap.get("2");
        attdate_lst = (List) admin.glbObj.genMap.get("3");
        leave_stat_lst = (List) admin.glbObj.genMap.get("4");

        simpleAttMap.clear();
        boolean no_att_data = false;
        List diff_uid_lst = new ArrayList();
        List diff_uname_lst = new ArrayList();

        List flexible_lst = null;
        List pattrn_lst = null;
        List uid_lst = null;
        List uname_lst_main = null;
        List uname_lst = null;
        List attdt = null;
        List leaves = null;
        List leave_type = null;
        List araid = null;
        List st = null;
        if (staff_uid_cur.length() > 0) {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible "
                    + "From trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where"
                    + " tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "'  " + " and "
                    + "tacdmemployeeattendencetbl.instid=tteachertbl.instid and "
                    + "tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and "
                    + " tacdmemployeeattendencetbl.instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by attdate,usrname";
        } else {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible "
                    + "From trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where"
                    + "  tacdmemployeeattendencetbl.instid=tteachertbl.instid "
                    + "and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and "
                    + " tacdmemployeeattendencetbl.instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by attdate,usrname";
        }

        admin.get_generic_ex("");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        Date dt = null;
        if (admin.log.error_code == 2) {
            no_att_data = true;
            admin.log.error_code = 0;
        }

        if (admin.log.error_code == 0) {
            if (no_att_data == false) {
                uid_lst = (List) admin.glbObj.genMap.get("1");
                uname_lst = (List) admin.glbObj.genMap.get("2");
                uname_lst_main = (List) admin.glbObj.genMap.get("2");
                attdt = (List) admin.glbObj.genMap.get("3");
                leaves = (List) admin.glbObj.genMap.get("4");
                leave_type = (List) admin.glbObj.genMap.get("5");
                araid = (List) admin.glbObj.genMap.get("6");
                st = (List) admin.glbObj.genMap.get("7");
                pattrn_lst = (List) admin.glbObj.genMap.get("8");
                flexible_lst = (List) admin.glbObj.genMap.get("9");

                diff_uid_lst.clear();
                diff_uname_lst.clear();
                // staff without any attendance row in the range
                for (int kk = 0; kk < staff_uid_lst.size(); kk++) {
                    String itr_uid = staff_uid_lst.get(kk).toString();
                    String itr_uname = staff_uname_lst.get(kk).toString();

                    int indd = uid_lst.indexOf(itr_uid);
                    if (indd == -1) {
                        diff_uid_lst.add(itr_uid);
                        diff_uname_lst.add(itr_uname);
                    }
                }
            } else {
                diff_uid_lst = staff_uid_lst;
                diff_uname_lst = staff_uname_lst;
            }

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
            df = new SimpleDateFormat("yyyy-MM-dd");

            int km = 0;

            //Make whole as absent first time
            for (int i = 0; i < diff_uid_lst.size(); i++) {
                while (!start.after(end)) {
                    start.get(Calendar.DAY_OF_WEEK);
                    Date dtt = start.getTime();
                    km++;

                    try {
                        dt = df.parse(new SimpleDateFormat("yyyy-MM-dd").format(dtt));

                    } catch (ParseException ex) {

                    }
                    staffObj obj = simpleAttMap.get(dt);
                    if (obj == null) {
                        obj = new staffObj();
                    }
                    staffObjDet get;
                    get = obj.staffUsrMap.get(diff_uname_lst.get(i).toString());
                    if (get == null) {
                        get = new staffObjDet();
                    }

                    get.pstatus = 0;
                    get.leave_type = "NA";

                    get.pstatus = 0;
                    get.pattrn_cur = "-1";
                    get.uid = diff_uid_lst.get(i).toString();
                    get.flexible = "-1";

                    obj.staffUsrMap.put(diff_uname_lst.get(i).toString(), get);
                    simpleAttMap.put(dt, obj);

                    start.add(Calendar.DATE, 1);

                }
                start.setTime(startdate);
                end.setTime(enddate);
            }

            for (int i = 0; (uid_lst != null && i < uid_lst.size()); i++) {

                try {
                    dt = df.parse(attdt.get(i).toString());
                } catch (ParseException ex) {
                }
                staffObj obj = simpleAttMap.get(dt);
                if (obj == null) {
                    obj = new staffObj();
                }
                staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString());
                if (get == null) {
                    get = new staffObjDet();
                }

                get.pstatus = 0;
                get.leave_type = leave_type.get(i).toString();
                get.leave_status = leaves.get(i).toString();
                if (st.get(i).toString().trim().equalsIgnoreCase("1")) {
                    get.pstatus = 1;
                }

                get.pattrn_cur = pattrn_lst.get(i).toString();
                get.uid = uid_lst.get(i).toString();
                get.flexible = flexible_lst.get(i).toString();

                obj.staffUsrMap.put(uname_lst.get(i).toString(), get);
                simpleAttMap.put(dt, obj);
            }

            if (staff_uid_cur.length() > 0) {
                admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tusertbl,"
                        + "trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "' and "
                        + "tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and "
                        + " tstafftripstbl.instid=tacdmemployeeattendencetbl.instid "
                        + " and  tstafftripstbl.instid=" + nc_instid
                        + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid  "
                        + " and tstafftripstbl.usrid=tusertbl.usrid and  attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by epoch";
            } else {
                admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tusertbl,"
                        + "trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where"
                        + " tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and "
                        + " tstafftripstbl.instid=tacdmemployeeattendencetbl.instid "
                        + " and  tstafftripstbl.instid=" + nc_instid
                        + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid  "
                        + " and tstafftripstbl.usrid=tusertbl.usrid and  attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by epoch";
            }
            admin.get_generic_ex("");

            List id_lst = null;
            List epoch_lst = null;

            dt = null;
            if (admin.log.error_code == 0) {
                id_lst = (List) admin.glbObj.genMap.get("1");
                uname_lst = (List) admin.glbObj.genMap.get("2");
                attdt = (List) admin.glbObj.genMap.get("3");
                epoch_lst = (List) admin.glbObj.genMap.get("4");

                for (int i = 0; i < id_lst.size(); i++) {

                    try {
                        dt = df.parse(attdt.get(i).toString());
                    } catch (ParseException ex) {

                    }

                    staffObj obj = simpleAttMap.get(dt);
                    if (obj == null) {
                        continue;
                    }

                    staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString());
                    if (get == null) {
                        continue;
                    }
                    
                    tripObjDet xobj=new tripObjDet();
                    
                    // punches alternate in (0) and out (1)
                    if ((get.staffObjDetMap.size() % 2) == 0) {
                        xobj.direction=0;
                    }
                    else
                    {
                        xobj.direction=1;
                    }

                    get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);
                    Map.Entry<Long, tripObjDet> firstEntry = get.staffObjDetMap.firstEntry();
                    Map.Entry<Long, tripObjDet> lastEntry = get.staffObjDetMap.lastEntry();
                    long inepoch = 0;
                    get.intime = "NP";
                    if (firstEntry != null) {
                        inepoch = firstEntry.getKey();
                        dt = new Date(inepoch * 1000);
                        get.intime = df2.format(dt);
                    }
                    long outepoch = 0;
                    get.outime = "NP";
                    if (lastEntry != null && (get.staffObjDetMap.size() > 1) && get.staffObjDetMap.size() % 2 == 0) {
                        outepoch = lastEntry.getKey();
                        dt = new Date(outepoch * 1000);
                        get.outime = df2.format(dt);
                    }

                    get.freq = (Integer.parseInt(get.freq)) + 1 + "";
                    get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);
                }
            }


            for (Map.Entry<Date, staffObj> et : simpleAttMap.entrySet()) {

                staffObj value = et.getValue();
                Date key = et.getKey();
                for (Map.Entry<String, staffObj> et2 : staffMap.entrySet()) {
                    String uname = et2.getKey();

                    staffObj get = simpleAttMap.get(key);
                    staffObjDet get1 = get.staffUsrMap.get(uname);
                    if (get1 == null) {
                        get1 = new staffObjDet();
                        String fmt = df.format(key);
                        try {
                            dt = df.parse(fmt);
                        } catch (ParseException ex) {

                        }

                        String hstatus = get_holiday_status(fmt);
                        if (hstatus.contains("-H-")) {
                            //put holiday status into the field
                            get1.dt_event = "H";
                        } else if (dt.getDay() == 1) {
                            get1.dt_event = "S";
                        } else {
                            get1.dt_event = "";
                        }
                        get1.pstatus = 0;
                        get.staffUsrMap.put(uname, get1);
                        simpleAttMap.put(key, get);
                    }

                    ArrayList<Long> epochLst = new ArrayList<Long>();

                    for (Map.Entry<Long, tripObjDet> et3 : get1.staffObjDetMap.entrySet()) {

                        Long key1 = et3.getKey();
                        epochLst.add(key1);
                    }

                    // sum the time between each in/out punch pair
                    long sum = 0;
                    for (int i = 0; i < epochLst.size(); i++) {
                        if (epochLst.size() >= (i + 2)) {
                            long to = epochLst.get(i + 1);
                            long from = epochLst.get(i);
                            long delta = to - from;
                            sum += delta;
                            i++;
                        }
                    }

                    get1.dur = (sum / 3600.0f) + "";

                    get1.ot = Double.parseDouble(get1.dur) - Double.parseDouble(get1.tot_dur) + "";

                }

            }

            //inn/out program ends here
            SimpleDateFormat myformat2 = new SimpleDateFormat("E, dd-MMM-yyyy");
            String from_dt = myformat2.format(stDate);
            String to_dt = myformat2.format(endDate);
            String form_code = "";
            String form_name = "";

            if (master_roll) {
                form_code = "FORM 3(B)";
                form_name = "MASTERS ROLL";
            } else if (leave_report) {
                form_code = "FORM 3(A)";
                form_name = "LEAVE SUMMARY REPORT";
            } else if (abscentism_report) {
                form_code = "FORM ?";
                form_name = "ABSENTISM REPORT";
            }
            admin.get_socity_header_details();
            String hdr = "<html><body>";
            hdr = hdr + "<div style=\"border: 1px solid black\">";
            if (admin.glbObj.cid.equalsIgnoreCase("-1") == false) {
                hdr = hdr + "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S</b></span></p></center>";
            }
            hdr = hdr + "<center><p><span style=\"font-size:20px;\"><b>" + jComboBox10.getSelectedItem() + "</b></span></p></center>";
            hdr = hdr + "<center><p><span style=\"font-size:18px;\"> " + form_code + " :&nbsp;" + form_name + " </span></p></center>";
            hdr = hdr + "<center><p><span style=\"font-size:18px;\">FROM: " + from_dt + " &nbsp;&nbsp; "
                    + "TILL: " + to_dt + "</span></p></center>";
            hdr = hdr + "</div><br>";

            {

                if ((master_roll || abscentism_report)) {
                    create_basic_report_datewise_listing_summay(hdr, uname_lst_main, uid_lst, staff_uid_cur);
                } else if (leave_report) {
                    create_basic_report_summary(hdr, uname_lst_main, uid_lst, staff_uid_cur);
                }
            }

        }
    }
}
