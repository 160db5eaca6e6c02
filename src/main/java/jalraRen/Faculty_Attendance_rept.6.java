package jalraRen;
import java.awt.event.ActionEvent;
import java.net.URISyntaxException;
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
     public String nc_instid="";
     public boolean create_html=false;
     public boolean create_xls=false;	
    public boolean leave_report=false;
    public boolean master_roll=false;
    public boolean abscentism_report=false;
     public Map<String,staffObj> staffMap = new TreeMap<String,staffObj>();
     public Map<Date,staffObj> simpleAttMap = new TreeMap<Date,staffObj>();
     List att_uname=null,att_leavetype=null,attdate_lst=null,leave_stat_lst=null;

      
     public String sel_fac_uid="-1",sel_fac_uname="NA",sel_fac_typ="NA";
     public List staff_uid_lst=null,staff_uname_lst=null;

     private List teacherid_lst=null,usrid_lst=null,usrname_lst=null,dob_lst=null,joiningdate1_lst=null;
     private List acadmic_exp_lst=null,indus_exp_lst=null,this_exp_lst=null,qualification1_lst=null,add_qual_lst=null;
     private List nconf_lst=null,inconf_lst=null,npaper_lst=null,intpaper_lst=null;
     private List active_memeber_lst=null,passion_mem_lst=null,awards_lst=null;
   
    private static class staffObj{
      
        String uid="-1";
        String staff_name="";
        String staff_type="";
        int tot_present=0;
        int tot_abscent=0;
        int weekly_offs=0;
        int holidays=0;
        int late_hours=0;
        String doj="NA";
      
        TreeMap<String,staffObjDet> staffUsrMap=new TreeMap<String,staffObjDet>();
        TreeMap<Date,staffObjDet> staffObjDetMap=new TreeMap<Date,staffObjDet>();
     }
    
   private static class staffObjDet{
      int pstatus=0;
      String intime="";
      String outime="";
      String dur="";
      String tot_dur="8";
      String freq="0";
      long epoch_diff=0;
      long inepoch=0;
      long outepoch=0;
      long dursum=0;
      String leave_type="";
      String pattrn_cur="";
      String leave_status="";
      String uid="";
      String empcode="";
      String ot="";
      String remark="";
	  String flexible="-1";
      TreeMap<Long,tripObjDet> staffObjDetMap=new TreeMap<Long,tripObjDet>();
      int late_hours=0;
     String dt_event="";
    }
 	 
    public void roll_call_report_fun_monthly_leaves(List fromdt_lst, List tilldt_lst, List spid_lst, List alias_lst){
         int staff_ind = jComboBox5.getSelectedIndex();
         String staff_uid_cur ="";
        if(staff_ind > 0){
             staff_uid_cur = staff_uid_lst.get(staff_ind-1).toString();
        }
        nc_instid=admin.glbObj.non_academic_instid_cur;
        
        sel_fac_uid="-1";
        sel_fac_uname="NA";
        sel_fac_typ="NA";
       String filter =  "";
       filter = "";
       Date stDate = null;
       Date endDate = null;
       get_all_employees_monthly();
       simpleAttMap.clear();
       boolean no_att_data = false;
       List diff_uid_lst = new ArrayList();
       List diff_uname_lst = new ArrayList();
       List pattrn_lst=null;
       List uid_lst=null;
                                    List uname_lst_main=null;
       List uname_lst=null;
       List attdt=null;
       List leaves=null;
       List leave_type = null;
       List araid = null;
       List st = null;
       for(int g=0;spid_lst != null && g < spid_lst.size();g++){
       no_att_data = false;
              int spid_ind = g;
              String spid_cur = spid_lst.get(spid_ind).toString();
              String from_dt_cur = fromdt_lst.get(g).toString();
              String till_dt_cur = tilldt_lst.get(g).toString();
              try {
                               stDate = new SimpleDateFormat("dd-MM-yyyy").parse(from_dt_cur);

                              } catch (ParseException ex) {

                              }

                              try {
                               endDate = new SimpleDateFormat("dd-MM-yyyy").parse(till_dt_cur);

                              } catch (ParseException ex) {

                              }
                              DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                              String strDate = dateFormat.format(stDate);
                              if(staff_uid_cur.length() > 0){
                              admin.glbObj.tlvStr2="select usrname,leavetype,attdate,leave from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.usrid='"+staff_uid_cur+"'  and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid  and attdate>='"+stDate.toString()+"' and attdate<='"+endDate.toString()+"' and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and tacdmemployeeattendencetbl.instid="+nc_instid+" and leavetype !='NA' and leave>='1'  and tacdmemployeeattendencetbl.instid=tteachertbl.instid  group by leavetype,usrname,attdate,leave order by usrname,attdate";
                              }else{
                                  admin.glbObj.tlvStr2="select usrname,leavetype,attdate,leave from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where  tteachertbl.usrid=tacdmemployeeattendencetbl.usrid  and attdate>='"+stDate.toString()+"' and attdate<='"+endDate.toString()+"' and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and tacdmemployeeattendencetbl.instid="+nc_instid+" and leavetype !='NA' and leave>='1'  and tacdmemployeeattendencetbl.instid=tteachertbl.instid  and joiningdate<='"+stDate+"' group by leavetype,usrname,attdate,leave order by usrname,attdate";  
                              }
                                   
                              admin.get_generic_ex("");
                               if(admin.log.error_code==2){
                                     admin.log.error_code=0;
                               }
                                   att_uname=(List)admin.glbObj.genMap.get("1");
                                   att_leavetype=(List)admin.glbObj.genMap.get("2");
                                   attdate_lst=(List)admin.glbObj.genMap.get("3");
                                   leave_stat_lst=(List)admin.glbObj.genMap.get("4");       
               pattrn_lst=null;
               uid_lst=null;
               uname_lst_main=null;
               uname_lst=null;
               attdt=null;
               leaves=null;
               leave_type = null;
               araid = null;
               st = null;
             if(staff_uid_cur.length() > 0){
                admin.glbObj.tlvStr2="select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn From trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.usrid='"+staff_uid_cur+"'   and tacdmemployeeattendencetbl.instid=tteachertbl.instid and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and  tacdmemployeeattendencetbl.instid="+nc_instid+" and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate>='"+stDate.toString()+"' and attdate<='"+endDate.toString()+"' "+filter+" order by attdate,usrname";
             }
             else{
                 admin.glbObj.tlvStr2="select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn From trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where  tacdmemployeeattendencetbl.instid=tteachertbl.instid and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and  tacdmemployeeattendencetbl.instid="+nc_instid+" and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate>='"+stDate.toString()+"' and attdate<='"+endDate.toString()+"' "+filter+" order by attdate,usrname";
             }
             admin.get_generic_ex("");
                                      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                      SimpleDateFormat timef = new SimpleDateFormat("HH:mm");
                                      Date dt = null;
                                      
                                      if(admin.log.error_code==2){
                                          no_att_data = true;
                                          admin.log.error_code = 0;
                                     }
                                      if(admin.log.error_code==0 ){
                                                                if(!no_att_data){
                                                               uid_lst=(List)admin.glbObj.genMap.get("1");
                                                               uname_lst_main=uname_lst=(List)admin.glbObj.genMap.get("2");
                                                                attdt=(List)admin.glbObj.genMap.get("3");
                                                                leaves=(List)admin.glbObj.genMap.get("4");
                                                               leave_type=(List)admin.glbObj.genMap.get("5");
                                                               araid=(List)admin.glbObj.genMap.get("6");
                                                                st=(List)admin.glbObj.genMap.get("7");
                                                               pattrn_lst=(List)admin.glbObj.genMap.get("8");
                                                                
                                                                diff_uid_lst.clear();
                                                                diff_uname_lst.clear();
                                                               
                                                               // staff with no attendance rows in this period
                                                               for(int kk=0;kk<staff_uid_lst.size();kk++){
                                                                   String itr_uid = staff_uid_lst.get(kk).toString();
                                                                   String itr_uname = staff_uname_lst.get(kk).toString();
                                                                   int indd = uid_lst.indexOf(itr_uid);
                                                                   if(indd == -1){
                                                                       diff_uid_lst.add(itr_uid);
                                                                       diff_uname_lst.add(itr_uname);
                                                                   }
                                                                }
                                                            
                                                                }
                                                                else{
                                                                   diff_uid_lst = staff_uid_lst;
                                                                   diff_uname_lst = staff_uname_lst; 
                                                                }
                                                               Date startdate=null,enddate=null;
                                                                 try {
                                                                       startdate = new SimpleDateFormat("dd-MM-yyyy").parse(from_dt_cur);

                                                                      } catch (ParseException ex) {

                                                                      }

                                                                      try {
                                                                       enddate = new SimpleDateFormat("dd-MM-yyyy").parse(till_dt_cur); 

                                                                      } catch (ParseException ex) {

                                                                      }

                                                                Calendar start = Calendar.getInstance();
                                                                start.setTime(startdate);
                                                                Calendar end = Calendar.getInstance();
                                                                end.setTime(enddate);
                                                                df = new SimpleDateFormat("yyyy-MM-dd");          
                                                               int km=0;
                                                                for (int i = 0; i < diff_uid_lst.size(); i++) {
                                                                   while (!start.after(end)) {
                                                                   int dayOfWeek = start.get(Calendar.DAY_OF_WEEK);
                                                                   Date dtt = start.getTime();
                                                                   km++;
                                                                   try {
                                                                   dt = df.parse(new SimpleDateFormat("yyyy-MM-dd").format(dtt));
                                                                    } catch (ParseException ex) {

                                                                    }
                                                                       staffObj obj =null;
                                                                       obj =  simpleAttMap.get(dt);
                                                                       if(obj == null)
                                                                        obj = new staffObj();

                                                                      staffObjDet get = obj.staffUsrMap.get(diff_uname_lst.get(i).toString()) ;  
                                                                      if(get == null){
                                                                          get = new staffObjDet();
                                                                      }
                                                                      get.pstatus = 0;
                                                                      get.leave_type  = "NA";
                                                                      get.pstatus = 0;
                                                                      get.pattrn_cur = "-1";
                                                                      get.uid = diff_uid_lst.get(i).toString();
                                                                      obj.staffUsrMap.put(diff_uname_lst.get(i).toString()+"-"+spid_cur,get );
                                                                      simpleAttMap.put(dt,obj);
                                                                      start.add(Calendar.DATE, 1);
                                                                    }
                                                                    start.setTime(startdate);
                                                                    end.setTime(enddate);
                                                               }
                                                                                               
                                                                for(int i=0;uid_lst != null && i<uid_lst.size();i++){
                                                                 try {
                                                                        dt = df.parse(attdt.get(i).toString());

                                                                       } catch (ParseException ex) {

                                                                       }
                                                                staffObj obj =null;
                                                                obj =  simpleAttMap.get(dt);
                                                                if(obj == null)
                                                                obj = new staffObj();

                                                                staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString()) ;  
                                                                if(get == null){
                                                                    get = new staffObjDet();
                                                                }
                                                                get.pstatus = 0;
                                                                get.leave_type=leave_type.get(i).toString();
                                                                get.leave_status=leaves.get(i).toString();
                                                                if((st.get(i).toString().trim()).equalsIgnoreCase("1")){
                                                                    get.pstatus = 1;
                                                                }
                                                                get.pattrn_cur = pattrn_lst.get(i).toString();
                                                                get.uid = uid_lst.get(i).toString();
                                                                obj.staffUsrMap.put(uname_lst.get(i).toString()+"-"+spid_cur,get );
                                                                simpleAttMap.put(dt,obj);
                                                                }
                                                                                    for(Map.Entry<Date,staffObj> et : simpleAttMap.entrySet()){
                                                                                        staffObj value=et.getValue();
                                                                                        Date key = et.getKey();
                                                                                        for(Map.Entry<String,staffObj> et2 : staffMap.entrySet()){
                                                                                          String uname = et2.getKey();
                                                                                          staffObj get = simpleAttMap.get(key);
                                                                                          staffObjDet get1 = get.staffUsrMap.get(uname+"-"+spid_cur) ;  
                                                                                          if(get1 == null){
                                                                                              get1 = new staffObjDet();
                                                                                              String fmt =  df.format(key);
                                                                                              try {
                                                                                                    dt = df.parse(fmt);

                                                                                                   } catch (ParseException ex) {

                                                                                                   }
                                                                                              String hstatus = get_holiday_status(fmt);
                                                                                              if(hstatus.contains("-H-")){
                                                                                                   get1.dt_event = "H";
                                                                                              }else{
                                                                                                  int dayOfWeek = dt.getDay(); //1:Monday
                                                                                                  if(dayOfWeek == 1){ // weekly off
                                                                                                      get1.dt_event = "S";
                                                                                                  }
                                                                                                  else{
                                                                                                     get1.dt_event = ""; 
                                                                                                  }
                                                                                              }
                                                                                              get1.pstatus = 0;
                                                                                              get.staffUsrMap.put(uname+"-"+spid_cur,get1 );
                                                                                              simpleAttMap.put(key,get);
                                                                                          }
                                                                                        }
                                                                                     }
                                                              }
            
         }
            create_basic_report_summary_monthly_leave(uname_lst_main,uid_lst,staff_uid_cur,fromdt_lst,tilldt_lst,spid_lst,alias_lst);

    }
     
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox jComboBox5;

    private void jButton25ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
        create_html=true;
        create_xls=false;
        leave_report=false;
        master_roll=true;
        abscentism_report=false;
        roll_call_report_fun();
    }//GEN-LAST:event_jButton25ActionPerformed

    private void jButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
     int ind = jComboBox10.getSelectedIndex();
     if(ind <= 0){    
       JOptionPane.showMessageDialog(null,"Please Select Main Unit");
       return;   
     }
     this.awards_lst = null;
       this.passion_mem_lst = null;
        this.active_memeber_lst = null;
        this.intpaper_lst = null;
          this.npaper_lst = null;
          this.inconf_lst = null;
           this.nconf_lst = null;
          this.add_qual_lst = null;
          this.qualification1_lst = null;
          this.this_exp_lst = null;
           this.indus_exp_lst = null;
         this.acadmic_exp_lst = null;
         this.joiningdate1_lst = null;
         this.dob_lst = null;
         this.usrname_lst = null;
         this.usrid_lst = null;
         this.teacherid_lst = null;
    admin.glbObj.tlvStr2="select teacherid,tusertbl.usrid,usrname,dob,joiningdate1,acadmic_exp,indus_exp,this_exp,qualification1,add_qual,nconf,inconf,npaper,intpaper,active_memeber,passion_mem,awards from trueguide.tusertbl,trueguide.tteachertbl where tteachertbl.usrid=tusertbl.usrid and instid='"+nc_instid+"' and tteachertbl.status='1' order by usrname";
                                       admin.get_generic_ex("");
                                       if(admin.log.error_code==0 ){
                                           this.teacherid_lst = (List)admin.glbObj.genMap.get("1");
                                           this.usrid_lst = (List)admin.glbObj.genMap.get("2");
                                           this.usrname_lst = (List)admin.glbObj.genMap.get("3");
                                           this.dob_lst = (List)admin.glbObj.genMap.get("4");
                                           this.joiningdate1_lst = (List)admin.glbObj.genMap.get("5");
                                           this.acadmic_exp_lst = (List)admin.glbObj.genMap.get("6");
                                           this.indus_exp_lst = (List)admin.glbObj.genMap.get("7");
                                           this.this_exp_lst = (List)admin.glbObj.genMap.get("8");
                                           this.qualification1_lst = (List)admin.glbObj.genMap.get("9");
                                           this.add_qual_lst = (List)admin.glbObj.genMap.get("10");
                                           this.nconf_lst = (List)admin.glbObj.genMap.get("11");
                                           this.inconf_lst = (List)admin.glbObj.genMap.get("12");
                                           this.npaper_lst = (List)admin.glbObj.genMap.get("13");
                                           this.intpaper_lst = (List)admin.glbObj.genMap.get("14");
                                           this.active_memeber_lst = (List)admin.glbObj.genMap.get("15");
                                           this.passion_mem_lst = (List)admin.glbObj.genMap.get("16");
                                           this.awards_lst = (List)admin.glbObj.genMap.get("17");
                                       }
           String Cur = "CUR ORG EXP";
           if(admin.glbObj.cid.equalsIgnoreCase("5")){
               Cur = "BTE ACADEMIC EXP";
           }
      String hdr = "";
       hdr = jComboBox10.getSelectedItem().toString();
      String tableStr = "<html><body><center><h2>"+admin.glbObj.login_mother_instname+"</h2><br><b><h3>FORM 3(O): FACULTY APPRAISAL REPORT </h3></b><br><center><b>BATCH: "+hdr+" </b></center>  </center><table align=\"center\"  style=\"width:1000px\" border=\"1\">\n" +
          "  <tr>\n" +
          "    <th>SR NO</th>\n" +
          "    <th>STAFF NAME</th>\n" +
          "    <th>DATE OF BIRTH</th>\n" +
          "    <th>JOINING DATE</th>\n" +
          "    <th>"+Cur+"</th>\n" +
          "    <th>TOTAL ACADEMIC EXP</th>\n" +
          "    <th>INDUSTRIAL EXP</th>\n" +
          "    <th>QUALIF</th>\n" +
          "    <th>ADD QUALIF</th>\n" +
          "    <th>NAT LVL CONF ATND</th>\n" +
          "    <th>INTERNAT LVL CONF ATND</th>\n" +
          "    <th>NAT LVL PAPER PRSNTD</th>\n" +
          "    <th>INTERNAT LVL PAPER PRSTD</th>\n" +
          "    <th>ACTIVE MBR OF</th>\n" +
          "    <th>PASSION PROJECT</th>\n" +
          "    <th>CETIFICATION/AWARDS</th>\n" +
          "  </tr>";
      
         int c = 0; 
       if(this.teacherid_lst != null){
           java.util.List<String> uname_lst = new ArrayList();
           
          String subname="";
           for(int i=0;i< this.teacherid_lst.size();i++){
            c++;
           tableStr = tableStr +"<tr><td>"+c+"</td><td>"+this.usrname_lst.get(i).toString()+"</td><td>"+this.dob_lst.get(i).toString()+"</td><td>"+this.joiningdate1_lst.get(i).toString()+"</td><td>"+this.this_exp_lst.get(i).toString()+"</td><td>"+this.acadmic_exp_lst.get(i).toString()+"</td><td>"+this.indus_exp_lst.get(i).toString()+"</td><td>"+this.qualification1_lst.get(i).toString()+"</td><td>"+this.add_qual_lst.get(i).toString()+"</td><td>"+this.nconf_lst.get(i).toString()+"</td><td>"+this.inconf_lst.get(i).toString()+"</td><td>"+this.npaper_lst.get(i).toString()+"</td><td>"+this.intpaper_lst.get(i).toString()+"</td><td>"+this.active_memeber_lst.get(i).toString()+"</td><td>"+this.passion_mem_lst.get(i).toString()+"</td><td>"+this.awards_lst.get(i).toString()+"</td></tr>";
        
          }
        }
          tableStr = tableStr +"</center></table></body></html>";
          String fileName ="staff_apraisal.html";
                                   admin.glbObj.filepath="./HRMS/";
                                      admin.glbObj.htmlPath = admin.glbObj.filepath+fileName;
                                      admin.create_report_new(tableStr);
			try {
                         new HtmlEditorKitTest(admin.glbObj.htmlPath);
                               } catch (URISyntaxException ex) {

                         }
    }//GEN-LAST:event_jButton19ActionPerformed
}
