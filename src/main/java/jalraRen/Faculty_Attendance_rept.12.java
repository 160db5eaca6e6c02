package jalraRen;

import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends javax.swing.JFrame{
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public boolean leave_report = false;
    public boolean master_roll = false;
    public boolean abscentism_report = false;
    public Map<Date, staffObj> simpleAttMap = new TreeMap<>();
    public List joiningdate_lst = null;
    public List staff_uid_lst = null;
    public List staff_uname_lst = null;
    private float leaves = 0;
    Map<String, New_Faculty_Leaves_prev.summaryObj> leave_summary = new TreeMap<>();
    private static class staffObj
    {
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
    private static class staffObjDet
    {
        int pstatus = 0;
        String intime = ""; // starttime
        String outime = ""; //endtime
        String dur = "";
        String tot_dur = "8";
        String freq = "0";
        long epoch_diff = 0;
        long inepoch = 0;// startepoch
        long outepoch = 0; //endepoch
        long dursum = 0;
        String leave_type = "";
        String pattrn_cur="";
        String leave_status="";
        String uid = "";
        String empcode = "";
        String ot = "";
        String remark = "";
        String flexible = "-1";
        TreeMap<Long, tripObjDet> staffObjDetMap = new TreeMap<>();
        int late_hours = 0;
        String dt_event = "";
    }
    private JComboBox jComboBox10;
    void create_basic_report_summary_monthly_leave(List uname_lst_main, List uid_lst, String staff_uid_cur, List fromdt_lst, List tilldt_lst, List spid_lst, List alias_lst)
    {
        String tableStr = "<html><body>";
        String un = "";
        TreeMap<String,String> xobj = new TreeMap<>();
        xobj.clear();
        for(int i=0; staff_uname_lst != null && i<staff_uid_lst.size(); i++)
        {
            xobj.put(staff_uname_lst.get(i).toString() + "-"+staff_uid_lst.get(i).toString(), staff_uname_lst.get(i).toString());
        }
        for(Map.Entry<String, String> et : xobj.entrySet())
        {
            float f_total_days_present = 0;
            float f_total_week_off = 0;
            float f_total_holidays = 0;
            float f_total_leave_enjoyed = 0;
            float f_total_coulms_2_to_5 = 0;
            un = et.getKey();
            SimpleDateFormat st_dfGlobal = new SimpleDateFormat("E, dd-MMM-yyyy");
            String form_code="";
            String form_name="";
            if(master_roll)
            {
                form_code="FORM 3(B)";
                form_name="MASTERS ROLL";
            }
            else if(leave_report)
            {
                form_code="FORM 3(A)";
                form_name="LEAVE SUMMARY REPORT";
            }
            else if(abscentism_report)
            {
                form_code="FORM ?";
                form_name="ABSENTISM REPORT";
            }
            admin.get_socity_header_details();
            tableStr += "<div style=\"border: 1px solid black\">";
            
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>"+admin.glbObj.socity_name+"'S"+"</b></span></p></center>";

        }
           
            form_code = "FORM ?";
            form_name = "MONTHLY LEAVE BALANCE REPORT FOR THE YEAR - " + admin.glbObj.att_batchname;
            tableStr += "<center><p><span style=\"font-size:20px;\"><b>" + jComboBox10.getSelectedItem() + "</b></span></p></center>";
            tableStr += "<center><p><span style=\"font-size:18px;\"> " + form_code + " :&nbsp;"+form_name + " </span></p></center>";
            String itr_usrid = un.split("-")[1].toString();
            String jdate = "NA";
            int sind = staff_uid_lst.indexOf(itr_usrid);
            if(sind>-1)
               jdate =   joiningdate_lst.get(sind).toString();
            tableStr += "<center><p ><b>Employee Name : "+un.split("-")[0].toString()+"</p><p ><b>Joining Date : "+jdate+"</p>";
            
           tableStr += "</div><br>";
           tableStr+="<table border=\"1\" align=\"center\" style=\"width: 100%; font-family: lato; font-size:14px; border-collapse:collapse;  table-layout: fixed;\"><tbody><tr><th align=\"center\" colspan=\"5\">NO. OF DAYS DURING THE PREVIOUS YEAR </th> <th  ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Total of columns 2 to 5</th><th colspan=\"4\">Leave to credit</th><th  ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Whether leave in accordance with scheme under section 79(8) was refused</th><th ROWSPAN=\"3\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">Leave enjoyed from to</th><th colspan=\"3\"></th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Normal rate of wages</th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Cash equivalent of advantage accruing through concessional sale of Food-grains and other articles</th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Rate of wages for the leave period(Total of column 12 and 13)</th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Remarks and initials of manager for each entry</th></tr><tr><th align=\"center\" ROWSPAN=\"2\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">Month & Year</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No. days work performed</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No of days Weekoff</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No of days Maternity Leave/Holidays</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No of days leaves Enjoyed</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Balance of leave(EL)</th><th align=\"center\" colspan=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Leave Earned during previous year</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Total of column 7,8&9 Leave to credit</th><th align=\"center\" colspan=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Balance of leave At credit</th></tr>";
           tableStr += "<tr><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">EL</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">CL</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">(EL+CL)</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">EL</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">CL</td><tr>";
           Date startdate = null;
           Date enddate = null;
           Date jdate_cur = null;
           
            if ((staff_uid_cur.length() > 0 && !un.split("-")[1].toString().equalsIgnoreCase(staff_uid_cur))) {
                continue;
            }
            String row = "";
               
            float total_enjoyed_el_cl_period = 0;
            float total_enjoyed_el_period = 0;
            float total_enjoyed_cl_period= 0;
            String period = "";
            int minus_weekoff=0;
            for(int ij=0; spid_lst != null && ij<spid_lst.size(); ij++)
            {
                String spid_cur = spid_lst.get(ij).toString();
                String from_dt_cur = fromdt_lst.get(ij).toString();
                String till_dt_cur = tilldt_lst.get(ij).toString();
                String alias_cur = alias_lst.get(ij).toString();
               if(alias_cur.equalsIgnoreCase("NA"))
               period = from_dt_cur + " TO " + till_dt_cur;
               else period = alias_cur;
                try {
                    startdate = new SimpleDateFormat("dd-MM-yyyy").parse(from_dt_cur);
                } catch (ParseException ex) {
                }
                try {
                    enddate = new SimpleDateFormat("dd-MM-yyyy").parse(till_dt_cur);
                } catch (ParseException ex) {
                }
                try {
                    jdate_cur = new SimpleDateFormat("yyyy-MM-dd").parse(jdate);
                } catch (ParseException ex) {
                }

                String total_weekoffs = "0";
                String total_holidays = "0";
                if (jdate_cur != null) {
                    if (jdate_cur.before(startdate)) {
                        total_weekoffs = get_weekend_off_count_monthly(startdate, enddate);
                        total_holidays = get_holidays_listing_monthly(startdate, enddate);
                    }
                    if ((jdate_cur.after(startdate) || jdate_cur.equals(startdate)) && jdate_cur.before(enddate)) {
                        total_weekoffs = get_weekend_off_count_monthly(jdate_cur, enddate);
                        total_holidays = get_holidays_listing_monthly(jdate_cur, enddate);
                    }
                }

                int i = 0;
                Calendar start = Calendar.getInstance();
                start.setTime(startdate);

                Calendar end = Calendar.getInstance();
                end.setTime(enddate);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dayread = new SimpleDateFormat("yyyy-MM-dd");
                int k = 0;
                float as = 0;
                float def = 0;
                int weekoff = 0;
                int holidays = 0;
                int lwp_count = 0;
                float ps = 0;
                float leaves_count = 0;
                int late_hours = 0;
                Map<String, Float> leave_to_count = new TreeMap<>();
                leave_to_count.clear();
                for(int j=0; j<admin.glbObj.leav_type_lst_rpt.size(); j++)
                {
                   leave_to_count.put(admin.glbObj.leav_type_lst_rpt.get(j).toString(),def);
                }
                lwp_count = 0;
                holidays = 0;
                weekoff = 0;
                as = 0;
                leaves = 0;
                ps = 0;
                leaves_count = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row+="<tr><td align=\"left\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">"+period+"</td>";
                k++;
                int col = 1;
                String el_cl_leave_from_to = "";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "A";
                    String app_leave_type = "NA";
                    String leave_qty = "0";
                    String pat_cur = "-1";
                    status = get_holiday_status(fmt);
                    staffObj staffobj_td = simpleAttMap.get(dt);
                    if (staffobj_td != null) {
                        staffObjDet get = staffobj_td.staffUsrMap.get(un.split("-")[0].toString() + "-" + spid_cur);
                        if (get != null && (get.pstatus == 1) && status.contains("-H-") == false) {
                            status = "P";
                            if (get.leave_type.equalsIgnoreCase("NA") == false
                                    && get.leave_type.length() > 0) {
                                pat_cur = get.pattrn_cur;
                                app_leave_type = get.leave_type;
                                leave_qty = "0.5";
                                
                                if (get.leave_type.equalsIgnoreCase("EL")) {
                                    status = "A";
                                    leave_qty = "1";
                                    el_cl_leave_from_to += "," + dt.getDate() + "[EL*]";
                                }
                                if (get.leave_type.equalsIgnoreCase("CL")) {
                                    el_cl_leave_from_to += "," + dt.getDate() + "[CL/2]";
                                }
                            }
                            else {
                                app_leave_type = "NA";
                                leave_qty = "0";
                            }
                        }
                        if (get != null && day != 1
                                && (get.pstatus == 0) && status.contains("-H-") == false) {
                            status = "A";
                            if (get.leave_type.equalsIgnoreCase("NA") == false
                                    && get.leave_type.length() > 0) {
                                app_leave_type = get.leave_type;
                                if (get.leave_status.equalsIgnoreCase("1")) {
                                    pat_cur = get.pattrn_cur;
                                    leave_qty = "0.5";
                                    if (get.leave_type.equalsIgnoreCase("EL")) {
                                        status = "A";
                                        leave_qty = "1";
                                        el_cl_leave_from_to += "," + dt.getDate() + "[EL*]";
                                    }
                                    if (get.leave_type.equalsIgnoreCase("CL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[CL/2]";
                                    }
                                }
                                if (get.leave_status.equalsIgnoreCase("2")) {
                                    leave_qty = "1";
                                    if (get.leave_type.equalsIgnoreCase("EL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[EL]";
                                    }
                                    if (get.leave_type.equalsIgnoreCase("CL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[CL]";
                                    }
                                }
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";
                            }
                        }
                        // leaves also exist, holidays also exist
                        if (get != null && day != 1
                                && status.contains("-H-") == true
                                && (get.pstatus == 0)) {
                            if (get.dt_event.equalsIgnoreCase("H")) {
                                status = "-H-";
                            } else {
                                status = "A";
                            }
                            if (get.leave_type.equalsIgnoreCase("NA") == false
                                    && get.leave_type.length() > 0) {
                                app_leave_type = get.leave_type;
                                if (get.leave_status.equalsIgnoreCase("1")) {
                                    pat_cur = get.pattrn_cur;
                                    leave_qty = "0.5";
                                    if (get.leave_type.equalsIgnoreCase("EL")) {
                                        status = "A";
                                        leave_qty = "1";
                                        el_cl_leave_from_to += "," + dt.getDate() + "[EL*]";
                                    }
                                    if (get.leave_type.equalsIgnoreCase("CL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[CL/2]";
                                    }
                                }
                                if (get.leave_status.equalsIgnoreCase("2")) {
                                    leave_qty = "1";
                                    if (get.leave_type.equalsIgnoreCase("EL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[EL]";
                                    }
                                    if (get.leave_type.equalsIgnoreCase("CL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[CL]";
                                    }
                                }
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";
                            }
                        }
                        //leaves exist but also going present and also holiday exist
                        if (get != null && day != 1
                                && (get.pstatus == 1) && status.contains("-H-") == true) {
                            status = "P";
                            if (get.leave_type.equalsIgnoreCase("NA") == false
                                    && get.leave_type.length() > 0) {
                                pat_cur = get.pattrn_cur;
                                app_leave_type = get.leave_type;
                                leave_qty = "0.5";
                                if (get.leave_type.equalsIgnoreCase("EL")) {
                                    status = "A";
                                    leave_qty = "1";
                                    el_cl_leave_from_to += "," + dt.getDate() + "[EL*]";
                                }
                                if (get.leave_type.equalsIgnoreCase("CL")) {
                                    el_cl_leave_from_to += "," + dt.getDate() + "[CL/2]";
                                }
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";
                            }
                        }
                        //going weekoff
                        if (get != null && day == 1 && get.pstatus == 0) {
                            status = "S";
                        }
                        //leave exist but weekoff date
                        if (get != null && day == 1 && get.leave_type.equalsIgnoreCase("NA") == false
                                && status.contains("-H-") == false && get.leave_type.length() > 0) {
                            status = "A";
                            if (get.leave_type.equalsIgnoreCase("NA") == false
                                    && get.leave_type.length() > 0) {
                                app_leave_type = get.leave_type;
                                if (get.leave_status.equalsIgnoreCase("1")) {
                                    pat_cur = get.pattrn_cur;
                                    leave_qty = "0.5";
                                    if (get.leave_type.equalsIgnoreCase("EL")) {
                                        status = "A";
                                        leave_qty = "1";
                                        el_cl_leave_from_to += "," + dt.getDate() + "[EL*]";
                                    }
                                    if (get.leave_type.equalsIgnoreCase("CL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[CL/2]";
                                    }
                                }
                                if (get.leave_status.equalsIgnoreCase("2")) {
                                    leave_qty = "1";
                                    if (get.leave_type.equalsIgnoreCase("EL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[EL]";
                                    }
                                    if (get.leave_type.equalsIgnoreCase("CL")) {
                                        el_cl_leave_from_to += "," + dt.getDate() + "[CL]";
                                    }
                                }
                                minus_weekoff+=1;
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";
                            }
                        }
                        //going present in a weekoff
                        if (get != null && day == 1 && get.pstatus == 1) {
                            status = "S*";
                        }

                        if (get == null && day == 1) {
                            status = "S";
                        }
                        if (get == null && day != 1) {
                            status = "A";
                        }
                    } else if (staffobj_td == null && day == 1) {
                        status = "S";
                    } else if (staffobj_td == null && day != 1 && status.contains("-H-") == false) {
                        status = "A";
                    }
                    
                    if (status.equalsIgnoreCase("P")) {
                        
                        if (app_leave_type.equalsIgnoreCase("NA")) {
                            ps = ps + 1;
                        } else {
                            ps = ps + 0.5f;
                            if (app_leave_type.equalsIgnoreCase("LWP") == false) {
                                float lc = leave_to_count.get(app_leave_type);
                                float nc = lc + 0.5f;
                                leave_to_count.put(app_leave_type, nc);
                            } 
                            if (app_leave_type.equalsIgnoreCase("LWP") == true) {
                                as = as + 0.5f;
                            }
                        }
                    } else if (status.equalsIgnoreCase("S*")) {
                        weekoff++;
                    } else if (status.equalsIgnoreCase("NA")) {
                        as = as + 1;
                    } else if (status.equalsIgnoreCase("A")) {
                        if (app_leave_type.equalsIgnoreCase("NA") || app_leave_type.length() == 0) {
                            as = as + 1;

                        } else {
                            if (leave_qty.equalsIgnoreCase("0.5")) {
                                as = as + 0.5f;
                                float lc = leave_to_count.get(app_leave_type);
                                float nc = lc + 0.5f;
                                leave_to_count.put(app_leave_type, nc);
                            } 
                            if (leave_qty.equalsIgnoreCase("1")) {
                                status = app_leave_type;
                                float lc = leave_to_count.get(app_leave_type);
                                float nc = lc + 1;
                                leave_to_count.put(app_leave_type, nc);
                            }
                        }
                    } else if (status.contains("-H-")) {
                       
                        status = "H";
                        holidays++;
                    } else if (status.equalsIgnoreCase("S")) {
                        weekoff++;
                    }
                    start.add(Calendar.DATE, 1);

                }
                String weekoffs_cur = (Integer.parseInt(total_weekoffs)-minus_weekoff)+"";
                String holidays_cur = total_holidays;
                String present_days = "0";
                int diff_holiday = Integer.parseInt(holidays_cur);
                if(holidays != Integer.parseInt(holidays_cur))
                {
                    if(holidays>=0  && Integer.parseInt(holidays_cur) > holidays)
                     diff_holiday = Integer.parseInt(holidays_cur)-holidays;
                    if(ps>0)
                      present_days = (ps - diff_holiday)+"";
                }
                else present_days = (ps)+"";
                  
                     
                float total_days = ps + weekoff + holidays + leaves_count + as;
                float sal_days = ps + holidays + leaves_count+weekoff;
                f_total_days_present+= Float.parseFloat(present_days);
                f_total_week_off+= Float.parseFloat(weekoffs_cur);
                f_total_holidays+= Float.parseFloat(holidays_cur);
               
                row+="<td align=\"right\">"+present_days+"</td>";
                row+="<td align=\"right\">"+weekoffs_cur+"</td>";
                row+="<td align=\"right\">"+holidays_cur+"</td>";
                float tot_lc = 0;
                float lc = 0;
                float el_count_alloted = 0;
                float cl_count_alloted = 0;
                float balance_el = 0;
                float total_of_bal_el_alloted_el_alloted_cl=0;
                float total_of_bal_el_alloted_el=0;
                float tot_of_present_and_leaves_taken_and_holidays_weekoffs = 0;
                float el_enjoyed_count = 0;
                float cl_enjoyed_count = 0;
                float tot_el_cl_enjoyed = 0;
                float tot_el_enjoyed = 0;
                float tot_cl_enjoyed = 0;
                float balance_leave_at_credit = 0;
                float balance_leave_at_credit_el = 0;
                float balance_leave_at_credit_cl = 0;
                // sum every non-LWP leave type; EL and CL are also tallied apart
                for(int j=0; j<admin.glbObj.leav_type_lst_rpt.size(); j++)
                {
                    if(admin.glbObj.leav_type_lst_rpt.get(j).toString().equalsIgnoreCase("LWP") == false)
                    {
                        lc = leave_to_count.get(admin.glbObj.leav_type_lst_rpt.get(j).toString());
                        if(admin.glbObj.leav_type_lst_rpt.get(j).toString().equalsIgnoreCase("EL"))
                        {
                            el_enjoyed_count = el_enjoyed_count + lc;
                        }
                        if(admin.glbObj.leav_type_lst_rpt.get(j).toString().equalsIgnoreCase("CL"))
                        {
                            cl_enjoyed_count = cl_enjoyed_count + lc;
                        }
                        
                        tot_lc+=lc;
                   }
                }
                tot_el_cl_enjoyed = (el_enjoyed_count + cl_enjoyed_count);
                tot_el_enjoyed =  el_enjoyed_count;
                tot_cl_enjoyed =  cl_enjoyed_count;
                row+="<td align=\"right\">"+tot_lc+"</td>";
                f_total_leave_enjoyed+=tot_lc;
                tot_of_present_and_leaves_taken_and_holidays_weekoffs =  (Float.parseFloat(present_days)+tot_lc+Float.parseFloat(holidays_cur)+Float.parseFloat(weekoffs_cur));
                f_total_coulms_2_to_5+=tot_of_present_and_leaves_taken_and_holidays_weekoffs;
                row+="<td align=\"right\">"+tot_of_present_and_leaves_taken_and_holidays_weekoffs+"</td>";
                row+="<td align=\"right\">"+balance_el+"</td>";
                New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(itr_usrid);
                if(Obj!=null && Obj.alloted_count.get("EL")!=null)
                el_count_alloted = Obj.alloted_count.get("EL");
                if(Obj!=null && Obj.alloted_count.get("CL")!=null)
                cl_count_alloted = Obj.alloted_count.get("CL");
                row+="<td align=\"right\">"+el_count_alloted+"</td>";
                row+="<td align=\"right\">"+cl_count_alloted+"</td>";
                total_of_bal_el_alloted_el_alloted_cl = balance_el+el_count_alloted+cl_count_alloted;
                total_of_bal_el_alloted_el = balance_el+el_count_alloted;
                total_enjoyed_el_cl_period+= tot_el_cl_enjoyed; 
                total_enjoyed_el_period+=  tot_el_enjoyed;
                total_enjoyed_cl_period+= tot_cl_enjoyed;
                row+="<td align=\"right\">"+total_of_bal_el_alloted_el_alloted_cl+"</td>";
                row+="<td></td>";
                row+="<td align=\"left\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">"+el_cl_leave_from_to+"</td>";
                balance_leave_at_credit = total_of_bal_el_alloted_el_alloted_cl - total_enjoyed_el_cl_period;
                balance_leave_at_credit_el = total_of_bal_el_alloted_el - total_enjoyed_el_period; 
                balance_leave_at_credit_cl = cl_count_alloted - total_enjoyed_cl_period;
                 row+="<td align=\"right\">"+balance_leave_at_credit+"</td><td align=\"right\">"+balance_leave_at_credit_el+"</td><td align=\"right\">"+balance_leave_at_credit_cl+"</td>";
                row+="<td></td>";
                row+="<td></td>";
                row+="<td></td>";
                row+="<td></td>";
                
                row+="</tr>";  
               
               
            }
            row+="<tr><td align=\"left\">TOTAL</td><td align=\"right\">"+f_total_days_present+"</td><td align=\"right\">"+f_total_week_off+"</td><td align=\"right\">"+f_total_holidays+"</td><td align=\"right\">"+f_total_leave_enjoyed+"</td><td align=\"right\">"+f_total_coulms_2_to_5+"</td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td></tr>";
            tableStr += ""+row+"</table>";
            tableStr += "<br>";
            tableStr += "<p><b>Total Days worked :"+f_total_days_present+"</b></p>";
            tableStr += "<p><b>No of EL :"+Math.round(f_total_days_present/20)+"</b></p>";
            tableStr += "<p style=\"page-break-after: always;\">&nbsp;</p>\n";
       }
           tableStr += "</body></html>";
        String fileName = "LEAVE_SUMMARY_REPORT.html";
        admin.glbObj.filepath = "./HRMS/";
        admin.glbObj.htmlPath = admin.glbObj.filepath+fileName;
       admin.create_report_new(tableStr);
       try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException ex) {
        }
    }
}
