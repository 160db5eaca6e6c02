package jalraRen;

import com.toedter.calendar.JDateChooser;

import fileFormatUtil.fileFormatUtil_2;
import java.io.File;
import java.io.IOException;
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
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import jxl.write.WriteException;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends javax.swing.JFrame {
  public TGAdminLib admin                    = New_Login_TGDashboard.admin;
  public boolean    create_html     = false;
  public boolean    create_xls      = false;
  public boolean    master_roll     = false;
  public boolean    abscentism_report = false;
  public Map<Date, staffObj> simpleAttMap    = new TreeMap<Date, staffObj>();
  
  private static class staffObj {
    String uid        = "-1";
    String staff_name = "";
    String staff_type = "";
    int tot_present         = 0;
    int tot_abscent         = 0;
    int weekly_offs         = 0;
    int holidays            = 0;
    int late_hours          = 0;
    String doj                = "NA";
    TreeMap<String, staffObjDet> staffUsrMap = new TreeMap<String, staffObjDet>();
    TreeMap<Date, staffObjDet>   staffObjDetMap=new TreeMap<Date, staffObjDet>(); 
  }
  
  private static class staffObjDet {
    int pstatus            = 0;
    String intime            = "";//"2017-09-11 19:29:04"
    String outime            = "";//"2017-09-11 19:30:31"
    String dur               = "";
    String tot_dur           = "8";
    String freq              = "0";
    long epoch_diff        = 0;
    long inepoch           = 0;
    long outepoch          = 0;
    long dursum            = 0;
    String leave_type        = "";
    String pattrn_cur        = "";
    String leave_status      = "";
    String uid               = "";
    String empcode           = "";
    String ot                = "";
    String remark            = "";
    String flexible          = "-1";
    TreeMap<Long, tripObjDet> staffObjDetMap = new TreeMap<Long, tripObjDet>(); 
    int late_hours           = 0;
    String dt_event          = "";
  }
  
  public int workingDays              = 0;
  public int offs                     = 0;
  
  public List     intime_lst         = null;
  public List     outtime            = null;
  public List     estid_lst          = null;
  public List     hrs_lst            = null;
  public List     slotid_lst         = null;
  public List     staff_uid_lst      = null;
  public List staff_uname_lst   = null;
  private List     fromdt_lst         = null;
  private List     tilldt_lst         = null;
  private float    leaves             = 0;
  public List  graceinmntshalfday_lst   = null;
  public List graceinmntsfullday_lst   = null;
  private javax.swing.JComboBox jComboBox1;
  private javax.swing.JComboBox jComboBox10;
  private JDateChooser jDateChooser3;
  private JDateChooser jDateChooser4;
  
  void create_basic_report_datewise_listing_summay(String hdr,List uname_lst_main,
                                                   List uid_lst,String staff_uid_cur)
    {
      
     String tableStr = "";
        tableStr = hdr;
        tableStr = tableStr + "<center><table style=\"width:80%\" border=\"1\">\n<tr>"+
          "<th>SR No</th><th> STAFF NAME </th>" ;
       
        String row = "";
        String abrow="";
        int i = 0;
       
      
        Date startdate = null;
        Date enddate = null;
        if(create_html)
        {
          startdate = jDateChooser3.getDate();
          enddate = jDateChooser4.getDate();
          if (startdate == null || enddate == null) {
          ShowMessage(null, "Please select date range");
          return;
          }
        }
    
    
        
        if(create_xls)
        {
          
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
        
        int dayCount = 0;
        while (!start.after(end)) {
           int day = start.get(Calendar.DAY_OF_WEEK);
           Date dt = start.getTime();
           tableStr = tableStr + "<th>" +  dt.getDate() + "</th>";
          start.add(Calendar.DATE, 1);
          dayCount++;
        }
        String excelfile_tosave = "";
         if(create_xls)
        {
            JFileChooser fileChooser = new JFileChooser();
            FileNameExtensionFilter filter = new FileNameExtensionFilter(
            "Excel File Templates of TrueGuide", "xls", "Excels");
            fileChooser.setFileFilter(filter);
            fileChooser.setSelectedFile(new File(admin.glbObj.login_mother_instname+"-"+
              jComboBox1.getSelectedItem().toString()+"_rollcall"+".xls"));
            if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
              excelfile_tosave=fileChooser.getSelectedFile().getAbsolutePath();
            }
          else
              return;
        }
        
         String[] xhdr =null;
          xhdr = new String[dayCount+2];
       
          List[] cols = new List[dayCount+2];
          
                xhdr[0] = "(01_USRID)";
                xhdr[1] = "(01_USRNAME)";
       cols[0]= new ArrayList<String>();
       cols[1]= new ArrayList<String>();
        
      
        int dayIdx = 0;
        start = Calendar.getInstance();

        start.setTime(startdate);

        end = Calendar.getInstance();

        end.setTime(enddate);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        while (!start.after(end)) {
          String dt = format1.format(start.getTime());
          xhdr[dayIdx+2]="("+dt+")";
          
          cols[dayIdx+2]=new ArrayList<String>();
          start.add(Calendar.DATE, 1);
          dayIdx++;
        }
       
        if(master_roll)
        {
           tableStr = tableStr + "<th>P</th><th>A</th><th>L</th><th>H</th><th>WO</th><th>Total Days"+
                                    "</th></th><th>Salary Days (P+L+H)<th>Avg.Hr.</th></tr>";
            
        }
        if(abscentism_report)
        {
         
          tableStr = tableStr + "<th>TOTAL</th></tr>";
        }
        String uname = "";
        TreeMap<String,String> unameMap=new TreeMap<>();
        unameMap.clear();
        for(i = 0; staff_uname_lst != null && i < staff_uid_lst.size();i++)
        {
           unameMap.put(staff_uname_lst.get(i).toString()+"-"+staff_uid_lst.get(i).toString(),
                        staff_uname_lst.get(i).toString());
                      }
        int rowNo=0;
        int absrno=1;
        float absentCount = 0;
        int weekoff = 0;
        int holidays = 0;
        int lwp_count=0;
        float presentCount = 0;
        float leaves_count = 0;
        double late_hours=0;
        for(Map.Entry<String,String> unameEntry : unameMap.entrySet())
        {
          lwp_count=0;
         holidays = 0;
         weekoff = 0;
         absentCount = 0;
         leaves=0;
         presentCount=0;
         leaves_count = 0;
         uname = unameEntry.getKey();
         if(staff_uid_cur.length() > 0 && !uname.split("-")[1].toString().equalsIgnoreCase(staff_uid_cur))
           continue;
         abrow="";
         int stf_ind = staff_uname_lst.indexOf(uname.split("-")[0]);
         float total_work_hrs = 8;
         String slot = "";
         String intime_cur = "";
         String outtime_cur = "";
         String half_day_grace = "";
         String full_day_grace = "";
         if(stf_ind > -1){
           String slot_id = slotid_lst.get(stf_ind).toString();
           if (!slot_id.equalsIgnoreCase("-1")) {
           int slot_ind = estid_lst.indexOf(slot_id);
           if (slot_ind > -1) {
              total_work_hrs = Float.parseFloat(hrs_lst.get(slot_ind).toString());
               half_day_grace = graceinmntshalfday_lst.get(slot_ind).toString();
               full_day_grace = graceinmntsfullday_lst.get(slot_ind).toString();
              intime_cur = intime_lst.get(slot_ind).toString();
              outtime_cur = outtime.get(slot_ind).toString();
            }
          }
           
         }
        
    
         start = Calendar.getInstance();
         start.setTime(startdate);
         end = Calendar.getInstance();
         end.setTime(enddate);
        
          
          if(master_roll)
            row=row+"<tr><td>"+(rowNo+1) +"</td><td>"+uname.split("-")[0].toString().toUpperCase()+"</td>";
          if(abscentism_report)
            abrow=abrow+"<tr><td>"+absrno+"</td><td>"+uname.split("-")[0].toString().toUpperCase()+"</td>";
        cols[0].add(uname.split("-")[1].toString());
        cols[1].add(uname.split("-")[0].toString().toUpperCase());
        rowNo++;
        int col=1;
        String abdt="";
          while (!start.after(end)) {
            int day = start.get(Calendar.DAY_OF_WEEK);
           Date dt = start.getTime();
            abdt=dt.getDate()+"";
            String fmt = df.format(dt);
            try {
              dt = df.parse(fmt);
            } catch (ParseException ex) {
            }
            String   status = "A";
            String app_leave_type="NA";
            String leave_qty="0";
            String pat_cur="-1";
            status = get_holiday_status(fmt);    
            if(status.contains("-H-"))
            {
              
            }
            staffObj staffAtt = simpleAttMap.get(dt);
            if (staffAtt != null) {
              staffObjDet staffDet = staffAtt.staffUsrMap.get(uname.split("-")[0].toString());
              if (staffDet != null && staffDet.pstatus == 1 && !status.contains("-H-")) {//Present P
                status = "P";
                if(!staffDet.leave_type.equalsIgnoreCase("NA")&& staffDet.leave_type.length() > 0)
                  {
                    if (!full_day_grace.equalsIgnoreCase("-1")&&full_day_grace.length()>0) 
                    {
                     
                      String status_cur = get_present_stat_based_on_working_hrs(staffDet.leave_type,
                                                                                                                        full_day_grace,dt,uname.split("-")[0].toString(),
                                                                                                                        total_work_hrs+"",half_day_grace);
                      
                      if(staffDet.flexible.equalsIgnoreCase("-1"))
                      {
                        String[] stat_tuple =  status_cur.split("-");
                        if(stat_tuple.length == 2)
                        {
                          status = stat_tuple[0].toString();//SHORT DAY ACCOUNTING
                          staffDet.pattrn_cur="2";
                           pat_cur="2";
                           staffDet.leave_type=stat_tuple[1].toString();
                           app_leave_type=stat_tuple[1].toString();
                           leave_qty="0.5";
                        }
                        else
                          status = status_cur;
                      }
                    }
                    
                               
                pat_cur = staffDet.pattrn_cur;
                app_leave_type=staffDet.leave_type;
                leave_qty="0.5";
                }
                else
                    {
                      app_leave_type="NA";
                      leave_qty="0";
                       if (!full_day_grace.equalsIgnoreCase("-1")&&full_day_grace.length()>0) 
                    {
                     
                      String status_cur = get_present_stat_based_on_working_hrs(staffDet.leave_type,
                                                                                                                        full_day_grace,dt,uname.split("-")[0],
                                                                                                                        total_work_hrs+"",half_day_grace);
                      
                      if(staffDet.flexible.equalsIgnoreCase("-1"))
                      {
                         String[] stat_tuple =  status_cur.split("-");
                        if(stat_tuple.length == 2)
                        {
                          status = stat_tuple[0].toString();//SHORT DAY ACCOUNTING
                          staffDet.pattrn_cur="2";
                           pat_cur="2";
                           staffDet.leave_type=stat_tuple[1].toString();
                           app_leave_type=stat_tuple[1].toString();
                           leave_qty="0.5";
                        }
                        else
                          status = status_cur;
                          
                      }
                    }
                    }
              }
              if(staffDet != null && day != Calendar.SUNDAY && staffDet.pstatus == 0 && !status.contains("-H-")) {//Absent A
                status = "A";
                if(!staffDet.leave_type.equalsIgnoreCase("NA")&& staffDet.leave_type.length() > 0)
                  { 
                    app_leave_type=staffDet.leave_type;
                  if(staffDet.leave_status.equalsIgnoreCase("1"))
                  {
                    pat_cur = staffDet.pattrn_cur;
                    leave_qty="0.5";
                  
              }
                 if(staffDet.leave_status.equalsIgnoreCase("2"))
                  {
                     leave_qty="1";
                  } 
                }
                else{app_leave_type="NA";
                     leave_qty="0";
                    } 
              }
              if(staffDet != null && day != Calendar.SUNDAY && status.contains("-H-") && staffDet.pstatus == 0 ) {//Holiday
                  if(staffDet.dt_event.equalsIgnoreCase("H"))
                    status = "-H-";
                  else
                    status = "A";
                  if(!staffDet.leave_type.equalsIgnoreCase("NA")&& staffDet.leave_type.length() > 0)
                  { 
                    app_leave_type=staffDet.leave_type;
                  if(staffDet.leave_status.equalsIgnoreCase("1"))
                  {
                    pat_cur = staffDet.pattrn_cur;
                    leave_qty="0.5";
                 
              }
                 if(staffDet.leave_status.equalsIgnoreCase("2"))
                  {
                     leave_qty="1";
                  } 
                }
                else{
                  app_leave_type="NA";
                  leave_qty="0";
                } 
              }
              
              if(staffDet != null && day != Calendar.SUNDAY && staffDet.pstatus == 1 && status.contains("-H-")) {//Present P
                  status = "P";
                  if(!staffDet.leave_type.equalsIgnoreCase("NA")&& staffDet.leave_type.length() > 0)
                    { 
                      pat_cur = staffDet.pattrn_cur;
                      app_leave_type=staffDet.leave_type;
                      leave_qty="0.5";
                    }
                  else{
                     app_leave_type="NA";
                     leave_qty="0";
                      } 
              }
              
              if(staffDet != null && day == Calendar.SUNDAY && staffDet.pstatus == 0) {
                status = "S";
              }
              if(staffDet != null && day == Calendar.SUNDAY && !staffDet.leave_type.equalsIgnoreCase("NA") && !status.contains("-H-")
                 && staffDet.leave_type.length() > 0) {//Leave on Sunday
                status = "A";
                if(!staffDet.leave_type.equalsIgnoreCase("NA")&& staffDet.leave_type.length() > 0)
                  { 
                    app_leave_type=staffDet.leave_type;
                  if(staffDet.leave_status.equalsIgnoreCase("1"))
                  {
                    pat_cur = staffDet.pattrn_cur;
                    leave_qty="0.5";
                 
              }
                 if(staffDet.leave_status.equalsIgnoreCase("2"))
                  {
                     leave_qty="1";
                  } 
                }
                else
                    {
                      app_leave_type="NA";
                      leave_qty="0";
                    } 
              }
              if(staffDet != null && day == Calendar.SUNDAY && staffDet.pstatus == 1) 
                status = "S*";
              if(staffDet == null && day == Calendar.SUNDAY)
                status = "S";
            }
            else if(staffAtt == null && day == Calendar.SUNDAY)
            {
            status = "S";
            
          }
          else if((staffAtt == null && day!=Calendar.SUNDAY)&&!status.contains("-H-"))
          {
           status = "A";
          
        }
        else if((staffAtt == null && day!=Calendar.SUNDAY)&&status.contains("-H-"))
        {
          status = "-H-";
          
        }
        if(status.equalsIgnoreCase("P"))
        {
          if(app_leave_type.equalsIgnoreCase("NA"))
          {
            presentCount=presentCount+1;
            
          }
          else
                    {
                      if(pat_cur.equalsIgnoreCase("1"))//Pre Half
                        status=app_leave_type+"-P";
                      if(pat_cur.equalsIgnoreCase("2"))//Post Half
                        status="P-"+app_leave_type;
                      presentCount=presentCount+(float)0.5;
                      if(!app_leave_type.equalsIgnoreCase("LWP"))
                        leaves_count=leaves_count+(float)0.5;
                     
                      if(app_leave_type.equalsIgnoreCase("LWP"))
                        absentCount=absentCount+(float)0.5;
                         }
           staffObjDet staffDet = staffAtt.staffUsrMap.get(uname.split("-")[0].toString());
          if(!staffDet.dur.isEmpty())
          late_hours=late_hours+Double.parseDouble(staffDet.dur);
        }
        else if(status.equalsIgnoreCase("S*"))
        {
          weekoff++;
          
        }
        else if(status.equalsIgnoreCase("NA"))
        {
          absentCount=absentCount+1;
          
        }
        else if(status.equalsIgnoreCase("A"))
        {
          if(!app_leave_type.equalsIgnoreCase("NA")&& app_leave_type.length() != 0)
                  {  
                    if(leave_qty.equalsIgnoreCase("0.5"))
                    {
                    leaves_count=leaves_count+(float)0.5;
                    absentCount=absentCount+(float)0.5;
                    if(pat_cur.equalsIgnoreCase("1"))//Pre Half
                      status="A-"+app_leave_type;
                    if(pat_cur.equalsIgnoreCase("2"))//Post Half
                      status=app_leave_type+"-A";
                    }
                    if (leave_qty.equalsIgnoreCase("1")) {
                      status=app_leave_type;
                      leaves_count=leaves_count+(float)1;
                    }
                         }
          else
            absentCount=absentCount+1;
          
          
         
        }
        else if(status.contains("-H-"))
        {
          
          status = "H";
          holidays++;
        }
        else if(status.equalsIgnoreCase("S"))//weekoff
        {
          weekoff++;
          
        }
        if(master_roll)
          row=row+"<td>"+status+"</td>";
          if(abscentism_report)
          {
            if(status.contains("A")||status.contains("LWP"))
              abrow=abrow+"<td>"+status+"</td>";
            else
              abrow=abrow+"<td></td>";
            
          }
        cols[col+1].add(status);
        col++;
       start.add(Calendar.DATE, 1);
        
      }
      String avg="0";
      if(presentCount!=0)
      avg=df1.format(late_hours/presentCount);
      String ls="";
      if(leaves_count==0&&lwp_count==0)
        ls="-";
      if(leaves_count>0&&lwp_count==0)
        ls=""+leaves_count;
      if(leaves_count==0&&lwp_count>0)
        ls=""+lwp_count+"(LWP)";
      if(leaves_count>0&&lwp_count>0)
        ls=""+leaves_count+"/"+lwp_count+"(LWP)";
       float total_days=presentCount+weekoff+holidays+leaves_count+absentCount;
       float sal_days=0;
       if(presentCount==0&&leaves_count==0)
         sal_days=0;
       else
         sal_days=presentCount+leaves_count+holidays;
      if(master_roll)
        row=row+"<td>"+presentCount+"</td><td>"+absentCount+"</td><td>"+ls+"</td>"+
                "<td>"+holidays+"</td><td>"+weekoff+"</td><td>"+total_days+"</td><td>"+sal_days+"</td><td>"+avg+"</td>";
        if(abscentism_report)
              {
                if(absentCount>0.00)
                {
                  row=row+abrow;
                   row=row+"<td>"+absentCount+"</td>";
                  absrno++;
                }
              }
        row=row+"</tr>";
        
        late_hours=0;
      }
      tableStr  = tableStr + "" + row +  "</table>";
        if(create_html)
         {
          String fileName="";
          if(master_roll)
              fileName = "MASTERS_ROLL.html";
            if(abscentism_report)
              fileName = "ABSENTISM_REPORT.html";
          admin.glbObj.filepath = "./HRMS/";
          admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
          admin.create_report_new(tableStr);
          try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
          } catch (URISyntaxException ex) {
          }
         }
        if(create_xls)
        {
    Map<String, List> createExcelHeader = fileFormatUtil_2.createExcelHeader2(xhdr, cols);
    try {
      fileFormatUtil_2.exportToExcel(excelfile_tosave, createExcelHeader);
    } catch (IOException ex) {
    } catch (WriteException ex) {
    }
       
        JOptionPane.showMessageDialog(null, "Excel Sheet created successfully!!!");
        }
  }
  
  
  public long calcWeekDays(Date startdate, Date enddate, int ltype) {

    Calendar start = Calendar.getInstance();

    start.setTime(startdate);

    Calendar end = Calendar.getInstance();

    end.setTime(enddate);

    offs        = 0;
    workingDays = 0;

    while (!start.after(end)) {
      int day = start.get(Calendar.DAY_OF_WEEK);
      if (day == Calendar.SUNDAY && ltype == 0) {
        offs++;
      } else if ((day == Calendar.SUNDAY ||
                  day == Calendar.SATURDAY) && ltype == 1) {
        offs++;
      }
      workingDays++;

      start.add(Calendar.DATE, 1);
    }

    return workingDays;

  }
  
  
  
  
  
  public DecimalFormat df1 = new DecimalFormat("0.00");
  long calcWeekDays = 0;
  void create_basic_report(String hdr)
    {
      admin.get_socity_header_details();
     String tableStr = "<html><body>";
        tableStr = tableStr +     "<div style=\"border: 1px solid black\">";
       
        if(!admin.glbObj.cid.equalsIgnoreCase("-1"))
          tableStr = tableStr + "<center><p><span style=\"font-size:16px;\"><b>"+admin.glbObj.socity_name+"'S"+"</b></span></p></center>";
        tableStr =tableStr + "<center><p><span style=\"font-size:20px;\"><b>"+jComboBox10.getSelectedItem()+"</b></span></p></center>";
        tableStr  = tableStr +  "<center><p><span style=\"font-size:18px;\">FORM 3(C1): TODAY'S ATTENDANCE "+
                               " REPORT</span></p></center>";
         String row = "";
        for(Map.Entry<Date, staffObj> dayEntry: simpleAttMap.entrySet())
        {
          staffObj value = dayEntry.getValue();
          Date key = dayEntry.getKey();
          tableStr  = tableStr + "<center><p><span style=\"font-size:18px;\">DATE: "+key+"</span></p></center></div><table style=\"width:1000px\" border=\"1\">\n<th>Sr No</th><th>EmpCode</th><th>Name</th><th>In-Time</th><th>OutTime</th><th>Work Duration</th><th>OT</th><th>Tot Duration</th><th>Status</th><th>Remark </th><th>Freq </th>";
          int i = 0;
          row = "";
          for(Map.Entry<String, staffObjDet> detEntry: value.staffUsrMap.entrySet())
         {
           String pstatus = "ABSENT";
           String uname  = detEntry.getKey();
           staffObjDet staffDet = detEntry.getValue();
           if(staffDet.pstatus == 1)
            pstatus = "PRESENT";
          else
           {
             staffDet.dur = "N/A";
             staffDet.ot  = "N/A";
             staffDet.intime = "N/A";
             staffDet.outime = "N/A";
           }
           row = row + "<tr><td>"+(i+1) +"</td><td>"+staffDet.empcode+"</td><td>"+uname.toUpperCase()+"</td><td>"+staffDet.intime+"</td><td>"+staffDet.outime+"</td><td>"+staffDet.dur+"</td><td>"+
                     staffDet.ot+"</td><td>"+staffDet.tot_dur+"</td><td>"+pstatus+"</td><td>"+staffDet.remark+"</td><td>"+staffDet.freq+"</td></tr>";
           i++;
         }
          
          tableStr  = tableStr + "" + row +  "</table></body></html>";
        }
        String fileName = "DAILY_ATTENDANCE_REPORT.html";
        admin.glbObj.filepath = "./HRMS/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr);
        try {
          new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException ex) {
        }
    }
  
}
