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
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends JFrame {
    
    private JDateChooser jDateChooser3;
    private JDateChooser jDateChooser4;

    
    public static class summObj {

        int pcount = 0;
        int acount = 0;
        int tot_leaves = 0;
        int tot_pay_days = 0;
        int lwp = 0;
        long tot_ot = 0;
        String epmcode = "NA";
        String uid = "";
        public Map<String, leaveDeObj> summAttMap = new TreeMap<>();

    }

    public static class leaveDeObj {

        int leavs = 0;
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

        TreeMap<String, staffObjDet> staffUsrMap = new TreeMap<String, staffObjDet>();
        TreeMap<Date, staffObjDet> staffObjDetMap = new TreeMap<Date, staffObjDet>();
    }

    private static class staffObjDet {

        int pstatus = 0; // 0 absent, 1 present;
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
        String pattrn_cur = ""; // patttern id;
        String leave_status = ""; // 0 -absent 1- half_day 2 full day 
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
    public TGAdminLib admin = New_Login_TGDashboard.admin;

    public Map<Date, staffObj> simpleAttMap = new TreeMap<>();
    public Map<String, summObj> summAttMap = new TreeMap<>();

    public DecimalFormat df2 = new DecimalFormat("0.00");
    public List intime_lst = null;
    public List outtime = null;
    public List estid_lst = null;
    public List hrs_lst = null;
    public List slotid_lst = null;
    public List staff_uname_lst = null;
    
     DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
    
     void create_basic_report_datewise_listing_late_arrival(String hdr, List uname_lst_main, String staff_uname_cur,long time_factor,String minutes) {
        admin.get_socity_header_details();
       String tableStr = "<html><body>";
       tableStr += "<div style=\"border: 1px solid black\">";
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S</b></span></p></center>";
        }

        tableStr += "<center><p><span style=\"font-size:20px;\"><b>" + admin.glbObj.login_mother_instname + "</b></span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FORM 3(C) : BIOMETRIC -LATE ARRIVALS </span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FROM: " + admin.glbObj.date + " &nbsp;&nbsp; TILL: " + admin.glbObj.todate + "</span></p></center>";
        tableStr += "</div><br>";
        int k = 0;
        
        String row = "";
      
        int i = 0;
        String tableStr1 = "";
        
         Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();
if (startdate != null && enddate != null){
        Calendar start = Calendar.getInstance();
        start.setTime(startdate);
        Calendar end = Calendar.getInstance();
        end.setTime(enddate);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat mydate_format = new SimpleDateFormat("HH:mm");
        
        
        Date date = null;
        String status = "";
        String fmt = "";
        Date dt = new Date();
        DateFormat contdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        
        tableStr += "</tr>";
        
        String un = "";
        float tot_work_hrs = 0;
        String slot_id = "";
            
        int slot_ind = 0;
        TreeMap<String, String> xobj = new TreeMap<>();
        xobj.clear();
        int weekoff = 0;
        int holidays  = 0;
        int lwp_count = 0;
        staffObj get;
        staffObjDet get1;
        int stf_ind=0;
        String slot = "";
        float as = 0;
        float ps = 0;
        float leaves_count =0;
        String intime_cur = "";
        String outtime_cur = "";
        int late_hours =0;
        String app_leave_type = "NA";
        String leave_qty = "0";
        String pat_cur = "-1";
        int mints = 0;
        long assigned_intimeepoch=0;
        for (i = 0; uname_lst_main != null && i < uname_lst_main.size(); i++) {
            xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());
        }
        
        for (Map.Entry<String, String> et : xobj.entrySet()) {

            un = et.getKey();
             
            if(staff_uname_cur.length()>0 && !staff_uname_cur.equalsIgnoreCase(un)){
                continue;                
            }
            
            tot_work_hrs = 8;
            
            slot="";
             intime_cur = "";
              outtime_cur = "";
            stf_ind = staff_uname_lst.indexOf(un);
            if(stf_ind>-1){
             slot_id = slotid_lst.get(stf_ind).toString();
             if(!slot_id.equalsIgnoreCase("-1")){
             
           
             slot_ind = estid_lst.indexOf(slot_id);
             if(slot_ind>-1){
                 tot_work_hrs = Float.parseFloat(hrs_lst.get(slot_ind).toString());
                 slot = " [SLOT:"+ intime_lst.get(slot_ind).toString() +" TO "+outtime.get(slot_ind).toString()+"] Total Hours:"+ tot_work_hrs;  
                  intime_cur = intime_lst.get(slot_ind).toString();
                   outtime_cur = outtime.get(slot_ind).toString();
             }
            }
            }
            
               String row_tup ="";
           
             row = "<br><center><table  border=\"1\" style=\"width: 1500px;\">\n"
                     + "<tr>"+un+slot+"</tr>"
                        
                     + "<tr><th> Date </th>";
            
             start = Calendar.getInstance();
            start.setTime(startdate);
        
             end = Calendar.getInstance();
             end.setTime(enddate);
            // header row: only the days on which the staff member arrived later than slot start + time_factor
            while (start.after(end) == false) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                 dt = start.getTime();
                  fmt = df.format(dt);
           
            try {
            dt = df.parse(fmt);
            } catch (ParseException e) {

            }
                
                 status = "NP";
                 date = null;
                get = simpleAttMap.get(dt);
                
                if (get != null) {
                    get1 = get.staffUsrMap.get(un);
                    
                    if (get1 != null && get1.pstatus == 1 && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                         if(intime_cur.length()==0){
                          status = "Slot Not Alloted";
                         }else{
                        try {
                            date = mydate_format.parse(get1.intime);
                        } catch (ParseException ex) {

                        }
                        
                        String innewDateString = tdf.format(dt);
                         assigned_intimeepoch = 0;
                        try {
                         
                            assigned_intimeepoch = contdf.parse(innewDateString + " " + intime_cur).getTime();
                        } catch (ParseException ex) {
                            JOptionPane.showMessageDialog(null, "Invalid intime date format");
                            return;
                        }
                       
                        if (assigned_intimeepoch + time_factor > get1.inepoch) {
                                long diff = assigned_intimeepoch - get1.inepoch;
                               long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
                               status ="-";
                        }
                        
                        if (assigned_intimeepoch + time_factor < get1.inepoch) {
                               row_tup += "<th>"+ dt.getDate()+"</th>";
                        }
                                              
                    }
                     
                    }
                    }

            start.add(Calendar.DATE, 1);
            
            }
            
            if (row_tup.length() == 0) {
                row = "";
                row_tup = "";
                continue;
            }
            row +=row_tup;
            row +="</tr><tr><td>Status</td>";
               start = Calendar.getInstance();
              start.setTime(startdate);
            
                end = Calendar.getInstance();
                end.setTime(enddate);
           
            while (start.after(end) == false) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                 dt = start.getTime();
                fmt = df.format(dt);
                 status = "A";
                 pat_cur = "-1";
                 app_leave_type = "NA";
                leave_qty = "0";
           
            try {
            dt = df.parse(fmt);
            } catch (ParseException e) {

            }
                
                  status = get_holiday_status(fmt) ;
                 date = null;
                get = simpleAttMap.get(dt);
             
                
                if (get != null) {
                    get1 = get.staffUsrMap.get(un);
                    
                    if (get1 != null && get1.pstatus == 1 && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                         if(intime_cur.length()==0){
                          status = "Slot Not Alloted";
                         }else{
                        try {
                            date = mydate_format.parse(get1.intime);
                        } catch (ParseException ex) {

                        }
                        
                        String innewDateString = tdf.format(dt);
                         assigned_intimeepoch = 0;
                        try {
                         
                            assigned_intimeepoch = contdf.parse(innewDateString + " " + intime_cur).getTime();
                        } catch (ParseException ex) {
                            JOptionPane.showMessageDialog(null, "Invalid intime date format");
                            return;
                        }
                       
                        if (assigned_intimeepoch + time_factor > get1.inepoch) {
                                long diff = assigned_intimeepoch - get1.inepoch;
                               long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
                               status ="-";
                        }
                        
                        if (assigned_intimeepoch + time_factor < get1.inepoch) {
                                                                                   
                                 if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                                 status = "P";
                              
                                    if (get1.leave_type.equalsIgnoreCase("NA") || get1.leave_type.length() == 0) {
                                        app_leave_type = "NA";
                                        leave_qty =  "0";
                                    } else {
                                         pat_cur = get1.pattrn_cur;
                                        app_leave_type = get1.leave_type;
                                    }
                             
                             
                                }
                                if (get1 != null && (day != 1) && get1.pstatus == 0 && !status.contains("-H-"))
                                    {
                                   status = "A";

                                    if (get1.leave_type.equalsIgnoreCase("NA") || get1.leave_type.length() == 0) {
                                          app_leave_type = "NA";
                                          leave_qty = "0";
                                    } else {
                                          app_leave_type = get1.leave_type;
                                        if (get1.leave_status.equalsIgnoreCase("1")) {
                                            pat_cur = get1.pattrn_cur;
                                            leave_qty = "0.5";

                                        }
                                        if (get1.leave_status.equalsIgnoreCase("2")) {
                                                 leave_qty = "1";
                                        }
                                    }

                                 }
                                  if (get1 != null && (day == 1) && get1.pstatus == 0) {
                                
                                  status = "S";
                                }
                                 if (get1 != null && (day == 1) && get1.pstatus == 1) {
                                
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
           
            start.add(Calendar.DATE, 1);
            
            }
            
        
        start = Calendar.getInstance();
        start.setTime(startdate);
        
          end = Calendar.getInstance();
           end.setTime(enddate);
           
           row +="</tr><tr><td>Time-In</td>";
           
           while (start.after(end) == false) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                 dt = start.getTime();
                  fmt = df.format(dt);
                 status = "NP";
                 date = null;
           
            try {
            dt = df.parse(fmt);
            } catch (ParseException e) {

            }
                
                 get = simpleAttMap.get(dt);
               
                
                if (get != null) {
                    get1 = get.staffUsrMap.get(un);
                    
                    if (get1 != null && get1.pstatus == 1 && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                          if(intime_cur.length()==0){
                          status = "Slot Not Alloted";
                         }else{
                         
                        try {
                            date = mydate_format.parse(get1.intime);
                        } catch (ParseException ex) {

                        }
                        
                        String innewDateString = tdf.format(dt);
                         assigned_intimeepoch = 0;
                        try {
                         
                            assigned_intimeepoch = contdf.parse(innewDateString + " " + intime_cur).getTime();
                        } catch (ParseException ex) {
                            JOptionPane.showMessageDialog(null, "Invalid intime date format");
                            return;
                        }
                       
                        if (assigned_intimeepoch + time_factor > get1.inepoch) {
                                long diff = assigned_intimeepoch - get1.inepoch;
                               long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
                               status ="-";
                        }
                        
                        if (assigned_intimeepoch + time_factor < get1.inepoch) {
                        
                           if (get1 != null && get1.pstatus == 1) {
                                    if (get1.intime.equalsIgnoreCase("NP") || get1.intime.equalsIgnoreCase("") || get1.intime == null) {
                                        status = "NP";
                                    } else {
                                        try {
                                            date = mydate_format.parse(get1.intime);
                                        } catch (ParseException ex) {

                                        }
                                        status = mydate_format.format(date);
                                    }
                                }
                                row += "<td>" + status + "</td>";                               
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
               
               row += "</tr><tr><td>Time-Out</td>";
               
           while (start.after(end) == false) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                 dt = start.getTime();
                  fmt = df.format(dt);
                 status = "NP";
                 date = null;
           
            try {
            dt = df.parse(fmt);
            } catch (ParseException e) {

            }
                
                 get = simpleAttMap.get(dt);
               
                
                if (get != null) {
                    get1 = get.staffUsrMap.get(un);
                    
                    if (get1 != null && get1.pstatus == 1 && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                          if(intime_cur.length()==0){
                          status = "Slot Not Alloted";
                         }else{
                         
                        try {
                            date = mydate_format.parse(get1.intime);
                        } catch (ParseException ex) {

                        }
                        
                        String innewDateString = tdf.format(dt);
                         assigned_intimeepoch = 0;
                        try {
                         
                            assigned_intimeepoch = contdf.parse(innewDateString + " " + intime_cur).getTime();
                        } catch (ParseException ex) {
                            JOptionPane.showMessageDialog(null, "Invalid intime date format");
                            return;
                        }
                       
                        if (assigned_intimeepoch + time_factor > get1.inepoch) {
                                long diff = assigned_intimeepoch - get1.inepoch;
                               long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
                               status ="-";
                        }
                        
                        if (assigned_intimeepoch + time_factor < get1.inepoch) {
                        
                           if (get1 != null && get1.pstatus == 1) {
                                    if (get1.outime.equalsIgnoreCase("NP") || get1.outime.equalsIgnoreCase("") || get1.outime == null) {
                                        status = "NP";
                                    } else {
                                        try {
                                            date = mydate_format.parse(get1.outime);
                                        } catch (ParseException ex) {

                                        }
                                        status = mydate_format.format(date);
                                    }
                                }
                                row += "<td>" + status + "</td>";                               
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
            
            row +="</tr><tr><td>Work- Duration</td>";
            
            while (start.after(end) == false) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                 dt = start.getTime();
                  fmt = df.format(dt);
                 status = "NP";
                 date = null;
           
            try {
            dt = df.parse(fmt);
            } catch (ParseException e) {

            }
                
                 get = simpleAttMap.get(dt);
               
                
                if (get != null) {
                    get1 = get.staffUsrMap.get(un); 
                    
                    if (get1 != null && get1.pstatus == 1 && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                          if(intime_cur.length()==0){
                          status = "Slot Not Alloted";
                         }else{
                         
                        try {
                            date = mydate_format.parse(get1.intime);
                        } catch (ParseException ex) {

                        }
                        
                        String innewDateString = tdf.format(dt);
                         assigned_intimeepoch = 0;
                        try {
                         
                            assigned_intimeepoch = contdf.parse(innewDateString + " " + intime_cur).getTime();
                        } catch (ParseException ex) {
                            JOptionPane.showMessageDialog(null, "Invalid intime date format");
                            return;
                        }
                       
                        if (assigned_intimeepoch + time_factor > get1.inepoch) {
                                long diff = assigned_intimeepoch - get1.inepoch;
                               long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
                               status ="-";
                        }
                        
                        if (assigned_intimeepoch + time_factor < get1.inepoch) {
                        
                            if (get1 != null && get1.pstatus == 1 && !get1.dur.isEmpty()) {
                                 String stat_new = "";
                                 
                                 status = df2.format(Double.parseDouble(get1.dur));
                                          
                                 // fractional hours are shown as minutes after the dot
                                 String[] status_tup = status.split("\\.");
                                 stat_new =status_tup[0] + ".";
                                 
                                if(status_tup.length==2){
                                    mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1])*60);
                                    stat_new += mints;
                                }
                                status = stat_new;
                                
                                
                                }
                                row += "<td>" + status + "</td>"; 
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
            row +="</tr><tr><td>Late By>"+ minutes +"M</td>";
           
            while (start.after(end) == false) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                 dt = start.getTime();
                 fmt = df.format(dt);
                status =  "NP";
                 date = null;
           
            try {
            dt = df.parse(fmt);
            } catch (ParseException e) {

            }
                
                 get = simpleAttMap.get(dt);
               
                
                if (get != null) {
                    get1 = get.staffUsrMap.get(un); 
                    
                    if (get1 != null && get1.pstatus == 1 && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                         if(intime_cur.length()==0){
                          status = "Slot Not Alloted";
                         }else{
                        
                        try {
                            date = mydate_format.parse(get1.intime);
                        } catch (ParseException ex) {

                        }
                        
                        String innewDateString = tdf.format(dt);
                         assigned_intimeepoch = 0;
                        try {
                         
                            assigned_intimeepoch = contdf.parse(innewDateString + " " + intime_cur).getTime();
                        } catch (ParseException ex) {
                            JOptionPane.showMessageDialog(null, "Invalid intime date format");
                            return;
                        }
                       
                        if (assigned_intimeepoch + time_factor > get1.inepoch) {
                                long diff = assigned_intimeepoch - get1.inepoch;
                               long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
                               status ="-";
                        }
                        
                        if (assigned_intimeepoch + time_factor < get1.inepoch) {
                                  long diff = get1.inepoch -assigned_intimeepoch;
                               String hrs =   diff/3600000f + "";    
                                   String stat_new = "";
                                            status =  df2.format(Double.parseDouble(hrs));
                                            String[] status_tup = status.split("\\.");
                                            
                                            stat_new =status_tup[0] + ".";
                                 
                                            if(status_tup.length==2){
                                             mints = (int) Math.floor(Float.parseFloat("0." + status_tup[1])*60);
                                             stat_new += mints;
                                         }
                                        status = stat_new; 
                                row += "<td>" + status + "</td>"; 
                        }
                        }
                                              
                    }
                    }
                
           start.add(Calendar.DATE, 1);                      
            
            }
            
           
            tableStr1 += row + "</tr></table>";
            }
        tableStr += tableStr1 + "</body></html>";
        String fileName = "BIOMETRIC" + ".html";
        admin.glbObj.filepath = "./HRMS/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;

        admin.create_report_new(tableStr);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException ex) {
            
        }
        }else{
               ShowMessage(null, "Please Select Date Range");
           }   
    }

  public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Faculty_Attendance_rept.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Faculty_Attendance_rept.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Faculty_Attendance_rept.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Faculty_Attendance_rept.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Faculty_Attendance_rept().setVisible(true);
            }
        });
    }
}
