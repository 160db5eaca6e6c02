package jalraRen;

import com.toedter.calendar.JDateChooser;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends javax.swing.JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public String nc_instid = "";
    public Map<String, staffObj> staffMap = new TreeMap<>();
    public Map<Date, staffObj> simpleAttMap = new TreeMap<>();
    public String sel_fac_uid = "-1";
    public String sel_fac_uname = "NA";
    public String sel_fac_typ = "NA";
    public DecimalFormat df2 = new DecimalFormat("0.00");
    public List staff_uid_lst = null;
    public List staff_uname_lst = null;
    private float leaves = 0;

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

    private static class tripObjDet {

        int direction = 0;
    }

    private void jButton20ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
        //get the tolerance in minutes
        int leind = jComboBox2.getSelectedIndex();
        String minutes = "";
        long time_factor = 0;
        if (leind <= 0) {
            time_factor = 1000 * 60 * 1;
        } else {
            minutes = jComboBox2.getSelectedItem().toString();
            time_factor = Integer.parseInt(minutes) * (1000 * 60) + 1000 * 60;
        }

        nc_instid = admin.glbObj.non_academic_instid_cur;

        //read staff and their uids
        if (staff_uid_lst == null) {
            JOptionPane.showMessageDialog(null, "Please Load the staff");
            return;
        }

        int staff_ind = jComboBox5.getSelectedIndex();

        String staff_uid_cur = "";
        String staff_uname_cur = "";

        if (staff_ind > 0) {
            staff_uid_cur = staff_uid_lst.get(staff_ind - 1).toString();
            staff_uname_cur = staff_uname_lst.get(staff_ind - 1).toString();
        }

        sel_fac_uid = "-1";
        sel_fac_uname = "NA";
        sel_fac_typ = "NA";

        //read from date
        Date stDate = jDateChooser3.getDate();
        Date endDate = jDateChooser4.getDate();

        if ((stDate == null) || (endDate == null)) {
            ShowMessage(null, "Please Select Date Range");
            return;
        }
        DateFormat myformat1 = new SimpleDateFormat("E, dd-MMM-yyyy");
        admin.glbObj.date = myformat1.format(stDate);
        admin.glbObj.todate = myformat1.format(endDate);

        get_holidays_listing(stDate, endDate);

        simpleAttMap.clear();

        List uid_lst = null;
        List uname_lst_main = null;
        List uname_lst = null;
        List attdt = null;
        List leaves = null;
        List leave_type = null;
        List araid = null;
        List st = null;
        List pattern_lst = null;
        List flexible_lst = null;

        if (staff_uid_cur.length() > 0) {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible From trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl "
                    + "where tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "' and instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "'  order by attdate,usrname";
        } else {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible From trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl "
                    + "where instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "'  order by attdate,usrname";
        }
        admin.get_generic_ex("");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");

        Date dt = null;

        if (admin.log.error_code == 0) {
            uid_lst = (List) admin.glbObj.genMap.get("1");
            uname_lst_main = uname_lst = (List) admin.glbObj.genMap.get("2");
            attdt = (List) admin.glbObj.genMap.get("3");
            leaves = (List) admin.glbObj.genMap.get("4");
            leave_type = (List) admin.glbObj.genMap.get("5");
            araid = (List) admin.glbObj.genMap.get("6");
            st = (List) admin.glbObj.genMap.get("7");
            pattern_lst = (List) admin.glbObj.genMap.get("8");
            flexible_lst = (List) admin.glbObj.genMap.get("9");

            //uname and uid
            for (int i = 0; i < uid_lst.size(); i++) {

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

                if (st.get(i).toString().trim().equalsIgnoreCase("1")) {
                    get.pstatus = 1;
                }
                get.leave_status = leaves.get(i).toString();
                get.pattrn_cur = pattern_lst.get(i).toString();
                get.uid = uid_lst.get(i).toString();

                get.flexible = flexible_lst.get(i).toString();

                obj.staffUsrMap.put(uname_lst.get(i).toString(), get);

                simpleAttMap.put(dt, obj);
            }

            //read trips
            if (staff_uid_cur.length() > 0) {

                admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tusertbl,trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "'"
                        + " and tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and "
                        + " tstafftripstbl.instid=tacdmemployeeattendencetbl.instid  and  tstafftripstbl.instid=" + nc_instid + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid   and tstafftripstbl.usrid=tusertbl.usrid and  attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' order by epoch";
            } else {
                admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tusertbl,trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and "
                        + " tstafftripstbl.instid=tacdmemployeeattendencetbl.instid  and  tstafftripstbl.instid=" + nc_instid + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid   and tstafftripstbl.usrid=tusertbl.usrid and  attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' order by epoch";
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
                    if (obj != null) {
                        staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString());
                        if (get != null) {
                            tripObjDet xobj = new tripObjDet();

                            //check dir
                            if (get.staffObjDetMap.size() % 2 == 0) {
                                xobj.direction = 0;
                            } else {
                                xobj.direction = 1;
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
                                get.inepoch = inepoch * 1000;
                            }

                            long outepoch = 0;
                            get.outime = "NP";
                            if (lastEntry != null) {
                                if (get.staffObjDetMap.size() > 1) {
                                    if (get.staffObjDetMap.size() % 2 == 0) {

                                        outepoch = lastEntry.getKey();
                                        dt = new Date(outepoch * 1000);
                                        get.outime = df2.format(dt);
                                        get.outepoch = outepoch * 1000;
                                    }
                                }
                            }

                            get.freq = ((Integer.parseInt(get.freq)) + 1) + "";

                            get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);

                        }
                    }

                }
            }

            //calculate epoch duration for the day
            for (Map.Entry<Date, staffObj> et : simpleAttMap.entrySet()) {
                staffObj value = et.getValue();
                Date key = et.getKey();

                for (Map.Entry<String, staffObj> et2 : staffMap.entrySet()) {
                    String uname = et2.getKey();
                    staffObj get = simpleAttMap.get(key);
                    staffObjDet get1 = get.staffUsrMap.get(uname);

                    if (get1 == null) {
                        get1 = new staffObjDet();
                        get1.pstatus = 0;
                        get.staffUsrMap.put(uname, get1);
                        simpleAttMap.put(key, get);
                    }

                    ArrayList<Long> epochLst = new ArrayList<Long>();

                    //calc total epoch diff
                    for (Map.Entry<Long, tripObjDet> et3 : get1.staffObjDetMap.entrySet()) {
                        Long key1 = et3.getKey();
                        epochLst.add(key1);
                    }

                    long to = 0;
                    long from = 0;
                    long delta = 0;
                    long sum = 0;
                    for (int i = 0; i < epochLst.size(); i++) {
                        if (epochLst.size() >= i + 2) {
                            to = epochLst.get(i + 1);
                            from = epochLst.get(i);
                            delta = to - from;
                            sum += delta;
                            i++;
                        }
                    }

                    get1.dursum = sum;
                    get1.dur = (sum / 3600.0f) + "";
                    get1.ot = (Double.parseDouble(get1.dur) - Double.parseDouble(get1.tot_dur)) + "";
                }

            }
            String hdr = "<center><h3>"
                    + admin.glbObj.login_mother_instname + "</h3>"
                    + "<h3>Form 3(C) : BIOMETRIC </h3>"
                    + "<p> From:<b> "
                    + admin.glbObj.date
                    + " To:"
                    + admin.glbObj.todate
                    + "</b></center>";

            if (jCheckBox2.isSelected() == false && jCheckBox1.isSelected() == false) {
                create_basic_report_datewise_listing(hdr, uname_lst_main, staff_uname_cur);
            }

            if (jCheckBox2.isSelected() == true && jCheckBox1.isSelected() == false) {
                create_basic_report_datewise_listing_late_arrival(hdr, uname_lst_main, staff_uname_cur, time_factor, minutes);
            }

            if (jCheckBox2.isSelected() == false && jCheckBox1.isSelected() == true) {
                create_basic_report_datewise_listing_early_departure(hdr, uname_lst_main, staff_uname_cur, time_factor, minutes);
            }

        }

    }//GEN-LAST:event_jButton20ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JComboBox<String> jComboBox2;
    private JComboBox jComboBox5;
    private JDateChooser jDateChooser3;
    private JDateChooser jDateChooser4;
    // End of variables declaration//GEN-END:variables

}
