package jalraRen;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

/*
 * Loads faculty leave allotments and approved leaves from the database, tallies
 * the spent and allotted leave counts per teacher and leave type, and provides
 * a helper that shows a message dialog unless silent mode is on.
 */
public class Faculty_Attendance_rept extends javax.swing.JFrame {
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public List fac_alloted_usrid_lst=new ArrayList<>();

    public void get_leaves_stat_count() {
        admin.glbObj.tlvStr2="select tleaveid, totalleaves, leavetype, usrid from trueguide.tteacherleavetbl where instid='"+admin.glbObj.non_academic_instid_cur+"' and batchid='"+admin.glbObj.att_batchid+"' group by tleaveid, totalleaves, leavetype, usrid order by usrid";
        admin.get_generic_ex("");
    
    // error code 2 means no rows, which is not an error here
    if(admin.log.error_code==2)
        admin.log.error_code=0;
    if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null,"ERROR CODE :"+admin.log.error_code);
        return;
    }
    teacher_lev_id=(List)(admin.glbObj.genMap.get("1"));
    fac_tot_leaves_lst=(List)(admin.glbObj.genMap.get("2"));
    fac_type_leave_lst=(List)(admin.glbObj.genMap.get("3"));
    fac_alloted_usrid_lst=(List)(admin.glbObj.genMap.get("4"));
        
    approved_leave_count_lst=null;
    approved_leave_type_lst=null;
    admin.glbObj.tlvStr2="select count(*),leavetype, usrid, status from trueguide.tleavestattbl where instid='"+admin.glbObj.non_academic_instid_cur+"' and batchid='"+admin.glbObj.att_batchid+"' and appstat='1'  group by leavetype, usrid, status";        
    admin.get_generic_ex("");
    
    if(admin.log.error_code==2)
        admin.log.error_code=0;
    if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null,"ERROR CODE :"+admin.log.error_code);
        return;
    }
    approved_leave_count_lst=(List)(admin.glbObj.genMap.get("1"));
    approved_leave_type_lst=(List)(admin.glbObj.genMap.get("2"));
    approved_leave_usrid=(List)(admin.glbObj.genMap.get("3"));  
    approved_leave_status_lst=(List)(admin.glbObj.genMap.get("4"));  
   
    leave_summary.clear();
    if(fac_alloted_usrid_lst!=null){
        for(int i=0; i<fac_alloted_usrid_lst.size(); i++){
            
        String usrid=fac_alloted_usrid_lst.get(i).toString();
        New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(usrid);
        if(Obj==null)
            Obj = new New_Faculty_Leaves_prev.summaryObj();
        
        String leave_type_cur=fac_type_leave_lst.get(i).toString();
       
        float spent_count=0;
        float count=Float.parseFloat(fac_tot_leaves_lst.get(i).toString());
        Float val=Obj.alloted_count.get(leave_type_cur);
        if(null==val)
            Obj.alloted_count.put(leave_type_cur, count);  
        
        Float spent_val=Obj.Spent_count.get(leave_type_cur);
        if(spent_val==null){
        if(approved_leave_usrid!=null)
        for(int j=0; j<approved_leave_usrid.size(); j++){
            
            String itr_lusrid=approved_leave_usrid.get(j).toString();
            String itr_ltype=approved_leave_type_lst.get(j).toString();
            String itr_lstat=approved_leave_status_lst.get(j).toString();
            if(itr_lusrid.equalsIgnoreCase(usrid)  && itr_ltype.equalsIgnoreCase(leave_type_cur)){
                
                int spent_cnt=Integer.parseInt(approved_leave_count_lst.get(j).toString());
                // status 1: EL counts as full days, other types as half days; status 2: full days
                if(itr_lstat.equalsIgnoreCase("1")){
                if(itr_ltype.equalsIgnoreCase("EL"))
                spent_count+=1*spent_cnt;
                else
                spent_count+=0.5*spent_cnt;
                }
                if(itr_lstat.equalsIgnoreCase("2")){
                   spent_count+=1*spent_cnt;
                }
            }
        }
        Obj.Spent_count.put(leave_type_cur, spent_count);
        }        
       leave_summary.put(usrid, Obj);
        }
    }
    }

    private void ShowMessage(Object object1, String Message)
    {
        if(silent==false)
        {
        JOptionPane.showMessageDialog ((java.awt.Component)object1, Message);
        }
    
    }            
    public boolean silent=false;
    public List fac_type_leave_lst=null;   
    public List teacher_lev_id=null;
    public List fac_tot_leaves_lst=null;   
    public List approved_leave_count_lst=null;   
    public List approved_leave_usrid=null;   
    public List approved_leave_type_lst=null;
    public List    approved_leave_status_lst=null; 
    Map<String, New_Faculty_Leaves_prev.summaryObj>  leave_summary = new TreeMap<>();

}
