package jalraRen;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JOptionPane;

public class Faculty_Attendance_rept extends javax.swing.JFrame {
       public tgadminlibv2.TGAdminLib admin = New_Login_TGDashboard.admin;
    public String nc_instid = "";
    public boolean create_html = false;
    public boolean create_xls = false;
    public boolean leave_report = false;
    public boolean master_roll = false;
    public boolean abscentism_report = false;
    public Map<String, staffObj> staffMap = new TreeMap<String, staffObj>();
    public Map<Date,staffObj> simpleAttMap = new TreeMap<Date,staffObj>();
    long calcWeekDays=0;
    public String sel_fac_uid="-1";
    public String sel_fac_uname="NA";
    public String sel_fac_typ="NA";
    public int workingDays=0,offs=0;
     public List joiningdate_lst=null;
    public List intime_lst=null;
    public List outtime=null;
    public List estid_lst=null;
    public List hrs_lst=null;
    public List slotid_lst=null;
    public List staff_uid_lst=null;
    public List staff_uname_lst=null;
    public List staff_type_lst=null;
    public List graceinmntshalfday_lst=null;
    public List graceinmntsfullday_lst=null;

    private static class staffObj {

        String uid = "-1";
        String staff_name = "";
        String staff_type = "";
        int tot_present = 0;
        int tot_abscent = 0;
        int weekly_offs = 0;
        int holidays = 0;
        int late_hours = 0;
        String doj ="NA";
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

    private static class tripObjDet {

        int direction = 0;

    }
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JComboBox jComboBox12;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
 
    private com.toedter.calendar.JDateChooser jDateChooser3;
    private com.toedter.calendar.JDateChooser jDateChooser4;
   
    private javax.swing.JLabel jLabel9;
  
    private javax.swing.JTextField jTextField1;
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        hrms_feature_form obj = new hrms_feature_form();
        obj.setVisible(true);
        this.setVisible(false);

    }

    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        if (staff_uid_lst == null) {
            JOptionPane.showMessageDialog(null, "Please Load the staff");
            return;
        }
        nc_instid = admin.glbObj.non_academic_instid_cur;
        Date date = new java.util.Date();
        get_holidays_listing(date, date);
        simpleAttMap.clear();
        List uid_lst = null;
        List uname_lst = null;
        List attdt = null;
        List leaves = null;
        List leave_type = null;
        List araid = null;
        List st = null;
        this.admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status From trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl,trueguide.tteachertbl where tteachertbl.status=1 and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and  tacdmemployeeattendencetbl.instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate='" + date.toString() + "'" + " and tacdmemployeeattendencetbl.instid=tteachertbl.instid order by attdate,usrname";
        this.admin.get_generic_ex("");
         java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
                    java.text.SimpleDateFormat df2 = new java.text.SimpleDateFormat("HH:mm");

                    Date dt = null;
        if (this.admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO DATA FOUND");
            return;
        }
        if (this.admin.log.error_code == 0) {
            uid_lst = (List) this.admin.glbObj.genMap.get("1");
            uname_lst = (List) this.admin.glbObj.genMap.get("2");
            attdt = (List) this.admin.glbObj.genMap.get("3");
            leaves = (List) this.admin.glbObj.genMap.get("4");
            leave_type = (List) this.admin.glbObj.genMap.get("5");
            araid = (List) this.admin.glbObj.genMap.get("6");
            st = (List) this.admin.glbObj.genMap.get("7");
          
            for (int i = 0; uid_lst != null && i < uid_lst.size(); i++) {
                try {
                    dt = df.parse(attdt.get(i).toString());
                } catch (ParseException e) {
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
                get.leave_type=leave_type.get(i).toString();
                if ((st.get(i).toString().trim()).equalsIgnoreCase("1")) {
                    get.pstatus = 1;
                } 
                obj.staffUsrMap.put(uname_lst.get(i).toString(), get);
                simpleAttMap.put(dt, obj);
            }
            admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and  tstafftripstbl.instid=tacdmemployeeattendencetbl.instid  and  tstafftripstbl.instid=" + nc_instid
                    + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "  and tstafftripstbl.usrid=tusertbl.usrid and  attdate='" + date.toString() + "'" + " and tacdmemployeeattendencetbl.instid=tteachertbl.instid order by epoch";
            this.admin.get_generic_ex("");
            List id_lst = null;
            List epoch_lst = null;
            dt = null;
            if (this.admin.log.error_code == 2) {
                JOptionPane.showMessageDialog(null, "NO DATA FOUND");
                return;
            }
            if (this.admin.log.error_code == 0) {
                id_lst = (List) this.admin.glbObj.genMap.get("1");
                uname_lst = (List) this.admin.glbObj.genMap.get("2");
                attdt = (List) this.admin.glbObj.genMap.get("3");
                epoch_lst = (List) this.admin.glbObj.genMap.get("4");
                for (int i = 0; id_lst != null && i < id_lst.size(); i++) {
            try {
                dt = df.parse(attdt.get(i).toString());
            } catch (ParseException e) {
            }
            staffObj obj = simpleAttMap.get(dt);
            if (obj != null) {
                staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString());
                if (get != null) {
                    tripObjDet xobj = new tripObjDet();
                    if (get.staffObjDetMap.size() % 2 == 0) {
                        xobj.direction = 0;
                    } else {
                        xobj.direction = 1;
                    }
                    get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);
                    Map.Entry<Long, tripObjDet> firstEntry = get.staffObjDetMap.firstEntry();
                    Map.Entry<Long, tripObjDet> lastEntry = get.staffObjDetMap.lastEntry();
                    Long inepoch = new Long(0);
                    get.intime = "NP";
                    if (firstEntry != null) {
                        inepoch = firstEntry.getKey();
                        dt = new Date(inepoch.longValue() * 1000);
                        get.intime = df2.format(dt);

                    }
                    
                    Long outepoch = new Long(0);
                    get.outime = "NP";
                    if (lastEntry != null && get.staffObjDetMap.size() > 1 && get.staffObjDetMap.size() % 2 == 0) {
                        outepoch = lastEntry.getKey();
                        dt = new Date(outepoch.longValue() * 1000);
                        get.outime = df2.format(dt);
                    }
                    
                    get.freq = (Integer.parseInt(get.freq) + 1) + "";
                 
                    get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);
                }
            }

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
                            get1.pstatus = 0;
                            get.staffUsrMap.put(uname, get1);
                            simpleAttMap.put(key, get);
                        }
                        // collect the punch epochs in order
                        ArrayList<Long> epochLst = new ArrayList<Long>();
                        for (Map.Entry<Long, tripObjDet> et3 : get1.staffObjDetMap.entrySet()) {
                            Long key1 = et3.getKey();
                            epochLst.add(key1);
                        }
                        // sum the durations of consecutive in/out pairs
                        long sum = 0;
                        for (int i = 0; i < epochLst.size(); i++) {
                            if (epochLst.size() >= i + 2) {

                                long to = epochLst.get(i + 1);
                                long from = epochLst.get(i);
                                long delta = (to - from);

                                sum += delta;
                                i++;
                            }

                        }
                        get1.dur = (sum / (60 * 60f)) + "";
                        get1.ot = Double.parseDouble(get1.dur) - Double.parseDouble(get1.tot_dur) + "";
                    }
      
     }
            String hdr = "<center><h2>" + admin.glbObj.inst_name + "</h2><br>" + "Form 3(CI): TODAY'S ATTENDANCE  REPORT" + "</center>";
            create_basic_report(hdr);

        
            }
        }
    private void jComboBox5ActionPerformed(java.awt.event.ActionEvent evt) {
        sel_fac_uid = "-1";
        sel_fac_uname = "NA";
        sel_fac_typ = "NA";
        int idx = jComboBox5.getSelectedIndex() - 1;
        if (idx < 0) {
            return;
        }
        sel_fac_uid = staff_uid_lst.get(idx).toString();
        sel_fac_uname = staff_uname_lst.get(idx).toString();
        sel_fac_typ = staff_type_lst.get(idx).toString();
    }

    public void get_all_employees_monthly() {
        nc_instid = admin.glbObj.non_academic_instid_cur;
        String filter = "";
        int ind = jComboBox12.getSelectedIndex();
        if (ind > 0) {
            filter = filter + " and employmenttype=" + (ind - 1);
        }
        staffMap.clear();
        admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot,joiningdate from trueguide.tusertbl,trueguide.tteachertbl where tteachertbl.usrid=tusertbl.usrid  and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteachertbl.status='1'  order by usrname";
        admin.get_generic_ex("");
        staff_uid_lst = (List) admin.glbObj.genMap.get("1");
        staff_uname_lst = (List) admin.glbObj.genMap.get("2");
        staff_type_lst = (List) admin.glbObj.genMap.get("3");
        slotid_lst = (List) admin.glbObj.genMap.get("4");
         joiningdate_lst = (List) admin.glbObj.genMap.get("5");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String uid = "-1";
        String uname = "";
        String stype = "";
        String doj="";
        jComboBox5.removeAllItems();
        jComboBox5.addItem("Select");
        for (int i = 0; i < staff_uid_lst.size(); i++) {
            uid = staff_uid_lst.get(i).toString();
            uname = staff_uname_lst.get(i).toString();
            doj = joiningdate_lst.get(i).toString();
            jComboBox5.addItem(uname.toUpperCase());
            stype = staff_type_lst.get(i).toString();
            staffObj obj = staffMap.get(uname);
            if (obj == null) {
                obj = new staffObj();
            }
            obj.uid = uid;
            if (stype.equalsIgnoreCase("0")) {
                obj.staff_type = "Teaching";
            } else {
                obj.staff_type = "Non-Teaching";
            }
            obj.doj = doj;
            staffMap.put(uname, obj);

        }

    } 
    public void get_all_employees(String fromdt) {
        nc_instid = admin.glbObj.non_academic_instid_cur;
        String filter = "";
        int ind = jComboBox12.getSelectedIndex();
        if (ind > 0) {
            filter = filter + " and employmenttype=" + (ind - 1);
        }
        staffMap.clear();
        if (jCheckBox3.isSelected()) {
            admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot from trueguide.tusertbl,trueguide.tteachertbl where tteachertbl.usrid=tusertbl.usrid  and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteachertbl.status='1'  order by usrname";
        } else {
            admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot from trueguide.tusertbl,trueguide.tteachertbl,trueguide.tteacherctctbl where tteachertbl.usrid=tusertbl.usrid and tteacherctctbl.usrid=tteachertbl.usrid and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteacherctctbl.instid =tteachertbl.instid   and tusertbl.usrid=tteacherctctbl.usrid and ((joiningdate is null or joiningdate='NA') or ((TO_DATE(joiningdate,'yyyy-MM-dd')<='" + fromdt + "') and joiningdate!='NA' and joiningdate is not null)) and ((exitdt='NA' or exitdt is null) or ((TO_DATE(exitdt,'yyyy-MM-dd')>='" + fromdt + "') and exitdt!='NA' and exitdt is not null)) group by tteachertbl.usrid,usrname,stafftype1,slot  order by usrname";
        }
        admin.get_generic_ex("");
        staff_uid_lst = (List) admin.glbObj.genMap.get("1");
        staff_uname_lst = (List) admin.glbObj.genMap.get("2");
        staff_type_lst = (List) admin.glbObj.genMap.get("3");
        slotid_lst = (List) admin.glbObj.genMap.get("4");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String uid = "-1";
        String uname = "";
        String stype = "";
        jComboBox5.removeAllItems();
        jComboBox5.addItem("Select");
        for (int i = 0; i < staff_uid_lst.size(); i++) {
            uid = staff_uid_lst.get(i).toString();
            uname = staff_uname_lst.get(i).toString();
            jComboBox5.addItem(uname.toUpperCase());
            stype = staff_type_lst.get(i).toString();
            staffObj obj = staffMap.get(uname);
            if (obj == null) {
                obj = new staffObj();
            }
            obj.uid = uid;
            if (stype.equalsIgnoreCase("0")) {
                obj.staff_type = "Teaching";
            } else {
                obj.staff_type = "Non-Teaching";
            }
            staffMap.put(uname, obj);

        }

    }
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {
        nc_instid = admin.glbObj.non_academic_instid_cur;
        String filter = "";
        int ind = jComboBox12.getSelectedIndex();
        if (ind > 0) {
            filter = filter + " and employmenttype=" + (ind - 1);
        }
        staffMap.clear();
        if (jCheckBox3.isSelected()) {
            admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot from trueguide.tusertbl,trueguide.tteachertbl where tteachertbl.usrid=tusertbl.usrid  and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteachertbl.status='1'  group by tteachertbl.usrid,usrname,stafftype1,slot order by usrname";
        } else {
            admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot from trueguide.tusertbl,trueguide.tteachertbl,trueguide.tteacherctctbl where tteachertbl.usrid=tusertbl.usrid and tteacherctctbl.usrid=tteachertbl.usrid and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteacherctctbl.instid=tteachertbl.instid   group by tteachertbl.usrid,usrname,stafftype1,slot order by usrname";
        }
        admin.get_generic_ex("");
        staff_uid_lst = (List) admin.glbObj.genMap.get("1");
        staff_uname_lst = (List) admin.glbObj.genMap.get("2");
        staff_type_lst = (List) admin.glbObj.genMap.get("3");
        slotid_lst = (List) admin.glbObj.genMap.get("4");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String uid = "-1";
        String uname = "";
        String stype = "";
        jComboBox5.removeAllItems();
        jComboBox5.addItem("Select");
        for (int i = 0; i < staff_uid_lst.size(); i++) {
            uid = staff_uid_lst.get(i).toString();
            uname = staff_uname_lst.get(i).toString();
            jComboBox5.addItem(uname.toUpperCase());
            stype = staff_type_lst.get(i).toString();
            staffObj obj = staffMap.get(uname);
            if (obj == null) {
                obj = new staffObj();
            }
            obj.uid = uid;
            if (stype.equalsIgnoreCase("0")) {
                obj.staff_type = "Teaching";
            } else {
                obj.staff_type = "Non-Teaching";
            }
            staffMap.put(uname, obj);

        }

        admin.glbObj.tlvStr2 = "select estid,hrs,intime,outtime,graceinmntshalfday,graceinmntsfullday,hrs from trueguide.tempslottimetbl where instid='" + nc_instid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
         estid_lst = (List) admin.glbObj.genMap.get("1");
         hrs_lst = (List) admin.glbObj.genMap.get("2");
         intime_lst = (List) admin.glbObj.genMap.get("3");
         outtime = (List) admin.glbObj.genMap.get("4");
         graceinmntshalfday_lst = (List) admin.glbObj.genMap.get("5");
         graceinmntsfullday_lst = (List) admin.glbObj.genMap.get("6");
      
    }
    private void jDateChooser3MouseClicked(java.awt.event.MouseEvent evt) {
        Date st, ed;
        st = jDateChooser3.getDate();
        ed = jDateChooser4.getDate();
        if (st != null && ed != null) {
            return;
        }
    }

    private void jDateChooser3InputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
        Date st, ed;
        st = jDateChooser3.getDate();
        ed = jDateChooser4.getDate();
        if (st != null && ed != null) {
            return;
        }
    }

    private void jDateChooser3KeyPressed(java.awt.event.KeyEvent evt) {
        Date st, ed;
        st = jDateChooser3.getDate();
        ed = jDateChooser4.getDate();
        if (st != null && ed != null) {
            return;
        }

    }

    private void jDateChooser4MouseClicked(java.awt.event.MouseEvent evt) {
        Date st, ed;
        st = jDateChooser3.getDate();
        ed = jDateChooser4.getDate();
        if (st != null && ed != null) {
            return;
        }

    }

    private void jDateChooser4InputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
        Date st, ed;
        st = jDateChooser3.getDate();
        ed = jDateChooser4.getDate();
        if (st != null && ed != null) {
            return;
        }
    }

    private void jDateChooser4KeyPressed(java.awt.event.KeyEvent evt) {
        Date st, ed;
        st = jDateChooser3.getDate();
        ed = jDateChooser4.getDate();
        if (st != null && ed != null) {
            return;
        }

    }

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {
        this.create_html = true;
        this.create_xls = false;
        this.leave_report = true;
        this.master_roll = false;
        this.abscentism_report = false;
        roll_call_report_fun();
    }
 private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {
       jTextField1.setText("-1");
                       Date st, ed;
                    st = jDateChooser3.getDate();
                    ed = jDateChooser4.getDate();
                    if (st != null && ed != null) {
                        calcWeekDays(st, ed,jComboBox6.getSelectedIndex());
                        
                        jLabel9.setText(workingDays+"");
                        jTextField1.setText(offs+"");

                    } else {
                        this.ShowMessage(null, "Please Select Date Range");
                    }
       
    }
    public void get_weekend_off_count(Date stdt,Date nddt){
        jTextField1.setText("-1");
         calcWeekDays(stdt, nddt,jComboBox6.getSelectedIndex());
                        
                        jLabel9.setText(workingDays+"");
                        jTextField1.setText(offs+"");
    }
     public String get_weekend_off_count_monthly(Date stdt,Date nddt){
         calcWeekDays(stdt, nddt,jComboBox6.getSelectedIndex());
                       
                        return offs+"";
    }
}
