package jalraRen;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends javax.swing.JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public boolean create_html = false;
    public boolean create_xls = false;
    public boolean leave_report = false;
    public boolean master_roll = false;
    public boolean abscentism_report = false;
    private List batchid_lst = null;
    private List year_lst = null;
    private List status_lst = null;

    private List alias_lst = null;
    private List spid_lst = null;
    private List fromdt_lst = null;
    private List tilldt_lst = null;
    private boolean form_open = false;
    public List tag_lst = null;
    
    public List remaining_leave_type_lst = null;
    
    public List unalloted_usrid_lt = new ArrayList<>();
    public List fac_alloted_usrid_lst = new ArrayList<>();

     public List binded_usrid_lst = new ArrayList<>();
              
    Map<String, New_Faculty_Leaves_prev.summaryObj> leave_summary = new TreeMap<String, New_Faculty_Leaves_prev.summaryObj>();
    
   
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        String instid = admin.glbObj.non_academic_instid_cur;
        batchid_lst = null;
        year_lst = null;
        status_lst = null;
        admin.glbObj.tlvStr2 = "select  batchid,year,status from trueguide.tbatchtbl where instid='" + instid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something went wrong");
            return;
        }
        batchid_lst = (List) admin.glbObj.genMap.get("1");
        year_lst = (List) admin.glbObj.genMap.get("2");
        status_lst = (List) admin.glbObj.genMap.get("3");
        jComboBox7.removeAllItems();
        jComboBox7.addItem("Select");
        for (int m = 0; m < batchid_lst.size(); m++) {
            String stat = status_lst.get(m).toString();
            if (stat.equalsIgnoreCase("2")) {
                jComboBox7.addItem(year_lst.get(m).toString() + "-LATEST");
            } else {

                jComboBox7.addItem(year_lst.get(m).toString());
            }
        }
        int indl = status_lst.indexOf("2");
        if (indl == -1) {
            JOptionPane.showMessageDialog(null, "FATAL: there should be atleast one latest year");
            return;
        }
        jComboBox7.setSelectedIndex(indl + 1);
    }//GEN-LAST:event_jButton17ActionPerformed

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
       int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            jLabel16.setText("-");

        } else {
            String alias_cur = alias_lst.get(ind - 1).toString();
            jLabel16.setText(alias_cur);
        }
        jTextField3.setText("");
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jButton26ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton26ActionPerformed
         create_html = false;
        create_xls = true;
        leave_report = false;
        master_roll = true;
        abscentism_report = false;
      
       roll_call_report_fun();
    }//GEN-LAST:event_jButton26ActionPerformed
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
         admin.glbObj.emp_bind_non_academic_instid_cur = admin.glbObj.non_academic_instid_cur;
        admin.glbObj.emp_bind_non_academic_instname_cur = admin.glbObj.login_mother_instname;
        String instid = admin.glbObj.emp_bind_non_academic_instid_cur;
        admin.glbObj.tlvStr2 = "select usrname,tteachertbl.usrid, gender, uanno1,esnno1, postname, joiningdate"
                + " from trueguide.tteacherctctbl, trueguide.tusertbl,trueguide.tteachertbl where tteachertbl.instid='" + instid + "'"
                + " and tteachertbl.usrid=tusertbl.usrid and tteacherctctbl.usrid=tteachertbl.usrid and tteacherctctbl.instid =tteachertbl.instid and tteachertbl.status='1' and tteacherctctbl.status='1' order by usrname";
        admin.get_generic_ex("");
        admin.glbObj.staff_usrname_lst = (List) admin.glbObj.genMap.get("1");
        admin.glbObj.staff_usrid_lst = (List) admin.glbObj.genMap.get("2");
        admin.glbObj.gender_lst = (List) admin.glbObj.genMap.get("3");
        admin.glbObj.uanno_lst = (List) admin.glbObj.genMap.get("4");
        admin.glbObj.esi_lst = (List) admin.glbObj.genMap.get("5");
        admin.glbObj.post_name_lst = (List) admin.glbObj.genMap.get("6");
        admin.glbObj.joining_date_lst = (List) admin.glbObj.genMap.get("7");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No faculty found in this main unit...");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE: " + admin.log.error_code);
            return;
        }
        if (admin.glbObj.staff_usrid_lst == null) {
            JOptionPane.showMessageDialog(null, "Please Load All the Staff");
            return;
        }

        if (form_open == false) {
            form_open = true;
            Employee_Salary_Report obj = new Employee_Salary_Report();
            obj.setVisible(true);
            this.setVisible(false);
        } else {

            if (this.isShowing()) {
                form_open = false;
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jComboBox12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox12ActionPerformed
         jButton13.setEnabled(true);
         jButton13.doClick();
         jButton13.setEnabled(false);
    }//GEN-LAST:event_jComboBox12ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        create_html = true;
        create_xls = false;
        leave_report = false;
        master_roll = false;
        abscentism_report = true;

        roll_call_report_fun();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        int ind = jComboBox2.getSelectedIndex();
        if (ind <= 0) {
          jCheckBox4.setEnabled(true);
        } else {
            jCheckBox4.setSelected(false);
            jCheckBox4.setEnabled(false);
           
        }
    }//GEN-LAST:event_jComboBox2ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
       String instid = admin.glbObj.non_academic_instid_cur;
        batchid_lst = null;
        year_lst = null;
        status_lst = null;
        admin.glbObj.tlvStr2 = "select  batchid,year,status from trueguide.tbatchtbl where instid='" + instid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something went wrong");
            return;
        }
        batchid_lst = (List) admin.glbObj.genMap.get("1");
        year_lst = (List) admin.glbObj.genMap.get("2");
        status_lst = (List) admin.glbObj.genMap.get("3");
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        for (int m = 0; m < batchid_lst.size(); m++) {
            String stat = status_lst.get(m).toString();
            if (stat.equalsIgnoreCase("2")) {
                jComboBox3.addItem(year_lst.get(m).toString() + "-LATEST");
            } else {

                jComboBox3.addItem(year_lst.get(m).toString());
            }
        }
        int indl = status_lst.indexOf("2");
        if (indl == -1) {
            JOptionPane.showMessageDialog(null, "FATAL: there should be atleast one latest year");
            return;
        }
        jComboBox3.setSelectedIndex(indl + 1);
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
       int bind = jComboBox3.getSelectedIndex();
        if (bind == 0 || bind == -1) {
            JOptionPane.showMessageDialog(null, "Please select the year");
            return;
        }
        admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString();
        admin.glbObj.att_batchname = year_lst.get(bind - 1).toString();
          //get the staff list
        admin.glbObj.tlvStr2 = "select usrname,tteachertbl.usrid from trueguide.tusertbl,trueguide.tteachertbl where instid='" + admin.glbObj.non_academic_instid_cur + "'  and tteachertbl.status='1' and tteachertbl.usrid=tusertbl.usrid order by usrname";
        admin.get_generic_ex("");
        admin.glbObj.staff_usrname_lst = (List) admin.glbObj.genMap.get("1");
        admin.glbObj.staff_usrid_lst = (List) admin.glbObj.genMap.get("2");
        
         load_leave_type();
        get_leaves_stat_count();
        String tableStr = "";
        SimpleDateFormat dateFormatter = new SimpleDateFormat("E, dd-MMM-yyyy");
        String form_code = "";
        String form_name = "";

        form_code = "FORM ?";
        form_name = "LEAVE BALANCE REPORT FOR THE YEAR - " + admin.glbObj.att_batchname;
        admin.glbObj.instid = admin.glbObj.non_academic_instid_cur;
        admin.get_socity_header_details();
        String hdr = "<html><body>";

        hdr = hdr + "<div style=\"border: 1px solid black\">";
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            hdr = hdr + "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S</b></span></p></center>";
        }

        hdr = hdr + "<center><p><span style=\"font-size:20px;\"><b>" + admin.glbObj.emp_bind_non_academic_instname_cur + "</b></span></p></center>";
        hdr = hdr + "<center><p><span style=\"font-size:18px;\"> " + form_code + " :&nbsp;" + form_name + " </span></p></center>";
        hdr = hdr + "</div><br>";
        tableStr = tableStr + hdr;
        tableStr = tableStr + "<center><table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\">\n";
        tableStr = tableStr + "<tr><td colspan=\"2\"></td><td align=\"center\" colspan=\"3\"><b>ALLOTED LEAVES</b></td><td align=\"center\" colspan=" + admin.glbObj.leavetype_lst.size() + "><b>APPROVED LEAVES</b></td>"
                + "<td align=\"center\" colspan=" + admin.glbObj.leavetype_lst.size() + "><b>BALANCE LEAVES</b></td></tr>";

        tableStr = tableStr + "<tr><th>SR No</th>";

        tableStr = tableStr + "<th> STAFF NAME </th>";
        tableStr = tableStr + "<th>CL</th>";
        tableStr = tableStr + "<th>EL</th>";
        tableStr = tableStr + "<th>ML</th>";
        
        for (int i = 0; i < admin.glbObj.leavetype_lst.size(); i++) {
            tableStr = tableStr + "<th>" + admin.glbObj.leavetype_lst.get(i).toString() + "</th>";
        }

        for (int i = 0; i < admin.glbObj.leavetype_lst.size(); i++) {
            tableStr = tableStr + "<th>" + admin.glbObj.leavetype_lst.get(i).toString() + "</th>";
        }

        tableStr = tableStr + "</tr>";
        
        remaining_leave_type_lst = new ArrayList<>();
        unalloted_usrid_lt.clear();
        binded_usrid_lst.clear();
        
        int srno = 0;
        int srno1 = 0;
        for (int m = 0; m < admin.glbObj.staff_usrid_lst.size(); m++) {

            String usrid =admin.glbObj.staff_usrid_lst.get(m).toString();
            tableStr = tableStr + "<tr>";

            if (fac_alloted_usrid_lst != null) {
                String a_CL = "0";
                String a_EL = "0";
                String a_ML = "0";
                
                
                String aprove_CL = "0";
                String aprove_EL = "0";
                String aprove_ML = "0";
                String aprove_LWP = "0";
                String aprove_CML = "0";
                String aprove_OD = "0";
                String aprove_COMPOFF = "0";
                
                
                
                String rem_CL = "0";
                String rem_EL = "0";
                String rem_ML = "0";
                int ind = fac_alloted_usrid_lst.indexOf(usrid);
                if (ind == -1) {
                    //not alloted to batch
                    srno++;
                } 
                else {
                    
                    New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(usrid );
                    if(Obj!= null){
                        for (int j = 0; j < admin.glbObj.leavetype_lst.size(); j++) {
                            String leave = admin.glbObj.leavetype_lst.get(j).toString();
                           if(leave.equalsIgnoreCase("CL")){
                               if( Obj.alloted_count.get(leave) != null)
                               a_CL = Obj.alloted_count.get(leave).toString();
                                if(Obj.Spent_count.get(leave)!= null)
                               aprove_CL = Obj.Spent_count.get(leave).toString();
                           }
                           if(leave.equalsIgnoreCase("EL")){
                                 if( Obj.alloted_count.get(leave) != null)
                               a_EL = Obj.alloted_count.get(leave).toString();
                                    if(Obj.Spent_count.get(leave)!= null)
                               aprove_EL = Obj.Spent_count.get(leave).toString();
                           }
                           
                             if(leave.equalsIgnoreCase("ML")){
                                   if( Obj.alloted_count.get(leave) != null)
                               a_ML = Obj.alloted_count.get(leave).toString();
                                if(Obj.Spent_count.get(leave)!= null)
                               aprove_ML = Obj.Spent_count.get(leave).toString();
                           }
                             
                             if(leave.equalsIgnoreCase("LWP")){
                                 if(Obj.Spent_count.get(leave)!= null)
                               aprove_LWP = Obj.Spent_count.get(leave).toString();
                           }
                             if(leave.equalsIgnoreCase("CML")){
                                     if(Obj.Spent_count.get(leave)!= null)
                               aprove_CML = Obj.Spent_count.get(leave).toString();
                           }
                             if(leave.equalsIgnoreCase("OD")){
                                 if(Obj.Spent_count.get(leave)!= null)
                               aprove_OD = Obj.Spent_count.get(leave).toString();
                           }
                             if(leave.equalsIgnoreCase("COMPOFF")){
                                 if(Obj.Spent_count.get(leave)!= null)
                               aprove_COMPOFF = Obj.Spent_count.get(leave).toString();
                           }
                           
                        }
                        binded_usrid_lst.add(usrid);
                        srno1++;
                    }
                    
                    
                   tableStr = tableStr+"<td align=\"center\">"+srno1+"</td>"+
                            "<td align=\"left\">"+admin.glbObj.staff_usrname_lst.get(m).toString()+"</td>"+
                            
                            "<td align=\"center\">"+a_CL+"</td>"+
                            "<td align=\"center\">"+a_EL+"</td>"+
                            "<td align=\"center\">"+a_ML+"</td>"+
                            "<td align=\"center\">"+aprove_CL+"</td>"+
                    
                            "<td align=\"center\">"+aprove_EL+"</td>"+
                            "<td align=\"center\">"+aprove_ML+"</td>"+
                            "<td align=\"center\">"+aprove_LWP+"</td>"+
                            "<td align=\"center\">"+aprove_CML+"</td>"+
                            "<td align=\"center\">"+aprove_OD+"</td>"+
                            "<td align=\"center\">"+aprove_COMPOFF+"</td>"+
                            "<td align=\"center\">"+(Float.parseFloat(a_CL)- Float.parseFloat(aprove_CL   ))+"</td>"+
                            "<td align=\"center\">"+(Float.parseFloat(a_EL)- Float.parseFloat(aprove_EL  ))+"</td>"+
                            "<td align=\"center\">"+(Float.parseFloat(a_ML)- Float.parseFloat(aprove_ML  ))+"</td>"+
                            "<td align=\"center\">-</td>"+
                            "<td align=\"center\">-</td>"+
                            "<td align=\"center\">-</td>"+
                            "<td align=\"center\">-</td>";
                }
            }
            else{
                
                unalloted_usrid_lt.add(usrid);
                tableStr = tableStr+"<td align=\"center\">"+ (m+1)+"</td>"+
                            "<td align=\"left\">"+admin.glbObj.staff_usrname_lst.get(m).toString()+"</td>";
                
            }
           
            tableStr = tableStr + "</tr>";
        }
        String fileName = "leave_balance.html";
        admin.glbObj.filepath="./HRMS/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr);
        try {
            HtmlEditorKitTest htmlEditorKit = new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException e) {
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
       
        int bind = jComboBox3.getSelectedIndex();

        if (bind == 0 || bind == -1) {
            JOptionPane.showMessageDialog(null, "Please select the year");
            return;
        }
        admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString();
        admin.glbObj.att_batchname = year_lst.get(bind - 1).toString();
        
        get_sal_period(admin.glbObj.att_batchid);
        get_leaves_stat_count();
        
        roll_call_report_fun_monthly_leaves(fromdt_lst,tilldt_lst,spid_lst,alias_lst);
      
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
    }//GEN-LAST:event_jComboBox3ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        int index = jComboBox1.getSelectedIndex();
        if (index <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the salary period");
            return;
        }
        String spid_cur = spid_lst.get(index - 1).toString();
        String alias = jTextField3.getText().toString().trim();
        if (alias.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please provide the alias");
            return;
        }
        // quotes are doubled so the alias stays inside the SQL literal
        String query = "update trueguide.tsalperiodtbl set alias='" + alias.replace("'", "''") + "' where spid='" + spid_cur + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        jButton17.doClick();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox6ActionPerformed
    }//GEN-LAST:event_jComboBox6ActionPerformed

    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        jButton13.doClick();
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
    }//GEN-LAST:event_jCheckBox2ActionPerformed
    
   
    public void get_emp_tags(){
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        admin.glbObj.tlvStr2 = "select tag from trueguide.tempinsttagtbl where instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"'";
        admin.get_generic_ex("");
        if(admin.log.error_code == 2)
        admin.log.error_code=0;
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        tag_lst = (List)admin.glbObj.genMap.get("1");
        for( int i=0;tag_lst !=null && i<tag_lst.size();i++)
           jComboBox3.addItem(tag_lst.get(i).toString());
    }
    public void load_leave_type() {

        admin.glbObj.tlvStr2 = "select leavetype,leavetypeid from trueguide.tleavetypetbl";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Leave Types Found");
            return;
        }
        admin.glbObj.leavetype_lst = (List) admin.glbObj.genMap.get("1");
        admin.glbObj.leavetypeid_lst = (List) admin.glbObj.genMap.get("2");

    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton17;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox jComboBox7;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JTextField jTextField3;
    // End of variables declaration//GEN-END:variables

}
