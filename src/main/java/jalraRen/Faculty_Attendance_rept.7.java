package jalraRen;

import fileFormatUtil.fileFormatUtil_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.filechooser.FileNameExtensionFilter;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends javax.swing.JFrame {

	
	public TGAdminLib admin=New_Login_TGDashboard.admin;
    public String nc_instid="";
    private List batchid_lst=null,alias_lst=null,spid_lst=null,fromdt_lst=null,tilldt_lst=null,ttdays=null,period_lst=null;
    private List this_exp_lst1=null,fdate_lst1 =null ,tdate_lst1=null,pscale_lst1=null,increment_lst1=null,percent_lst1=null,teacherusrrid_lst1=null,usrname_lst1=null,caste_lst1=null,dob_lst1=null,
		joiningdate1_lst1=null,qualification1_lst1=null,adhar_lst1=null,acadmic_exp_lst1=null,indus_exp_lst1=null,grossalary_lst1=null,incrementamt_lst1=null,
    grosafterincrement_lst1=null,incrementpercent_lst1=null;
    String auth_pw;
	boolean auto_HR_detect;

    @SuppressWarnings("unchecked")
    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed
	nc_instid=admin.glbObj.non_academic_instid_cur;
   	incrementpercent_lst1=null;
	grosafterincrement_lst1=null;
	incrementamt_lst1=null;
	grossalary_lst1=null;
	indus_exp_lst1=null;
	acadmic_exp_lst1=null;
	adhar_lst1=null;
	qualification1_lst1=null;
	joiningdate1_lst1=null;
	dob_lst1=null;
	caste_lst1=null;
	usrname_lst1=null;
	teacherusrrid_lst1=null;
	this_exp_lst1=null;

    admin.glbObj.tlvStr2="select tusertbl.usrid,usrname,caste,dob,joiningdate1,qualification1,adhar,acadmic_exp,indus_exp,grossalary,incrementamt,grosafterincrement,incrementpercent,this_exp " +
    "from trueguide.tteachertbl,trueguide.tusertbl where tusertbl.usrid=tteachertbl.usrid and instid='"+nc_instid+"' and tteachertbl.status='1'order by usrname";	
    admin.get_generic_ex("");
    if(admin.log.error_code==0){
          teacherusrrid_lst1=(List)admin.glbObj.genMap.get("1");
          usrname_lst1=(List)admin.glbObj.genMap.get("2");
          caste_lst1=(List)admin.glbObj.genMap.get("3");
          dob_lst1=(List)admin.glbObj.genMap.get("4");
          joiningdate1_lst1=(List)admin.glbObj.genMap.get("5");
          qualification1_lst1=(List)admin.glbObj.genMap.get("6");
          adhar_lst1=(List)admin.glbObj.genMap.get("7");
          acadmic_exp_lst1=(List)admin.glbObj.genMap.get("8");
          indus_exp_lst1=(List)admin.glbObj.genMap.get("9");
          grossalary_lst1=(List)admin.glbObj.genMap.get("10");
          incrementamt_lst1=(List)admin.glbObj.genMap.get("11");
          grosafterincrement_lst1=(List)admin.glbObj.genMap.get("12");
          incrementpercent_lst1=(List)admin.glbObj.genMap.get("13");
		  this_exp_lst1=(List)admin.glbObj.genMap.get("14");
		  } 
		  
		  String Cur="CURRENT ORG EXP";  
		  if(admin.glbObj.cid.equalsIgnoreCase("5"))
		  Cur="BTE ACADEMIC EXP";
    
	String hdr="";
    hdr=jComboBox10.getSelectedItem().toString();
    admin.get_socity_header_details();
	String tableStr="<html><body>";
	tableStr+="<div style=\"border: 1px solid black\">";
    if(!admin.glbObj.cid.equalsIgnoreCase("-1"))
    tableStr+="<center><p><span style=\"font-size:16px;\"><b>"+admin.glbObj.socity_name+"'S</b></span></p></center>";
	tableStr="<p><center><span style=\"font-size:20px;\"><b>"+jComboBox10.getSelectedItem().toString()+"</b></span></center></p>"
	+"<p><center><span style=\"font-size:18px;\">FORM 3(P): STAFF INCREMENT REPORT </span></center></p>"
    +"<p><center><span style=\"font-size:18px;\">BATCH: "+hdr+"</span></center></p>"			
	+"  <table align=\"center\"  style=\"width:1000px\" border=\"1\">\n"
	+"  <tr>\n"
    +"    <th>SR NO</th>\n"
    +"    <th>STAFF NAME</th>\n"
    +"    <th>CASTE</th>\n"
    +"    <th>DOB</th>\n"
    +"    <th>DOJ</th>\n"
    +"    <th>QUALIF</th>\n"
    +"    <th>ADHAR</th>\n"
    +"    <th>"+Cur+"</th>\n"
    +"    <th>TOT ACADEMIC EXP</th>\n"
    +"    <th>INDUS EXP</th>\n"
	+"    <th>FROM DATE</th>\n"
	+"    <th>TO DATE</th>\n"
	+"    <th>PAY SCALE</th>\n"
	+"    <th>INCRMNT AMOUNT</th>\n"
	+"    <th>INCREMENT(%)</th>\n"
    +"    <th>GROSS SALARY</th>\n"
	+"    <th>INCRMNT AMOUNT</th>\n"
    +"    <th>GROSS SALARY </th>\n"
	+"    <th>INCREMENT(%)</th>\n"
  +"  </tr>";
int c=0;
if(teacherusrrid_lst1!=null)
{
	List temp_lst = new ArrayList();
	String subname="";
for( int i=0; i<teacherusrrid_lst1.size();  i++)
{
  admin.glbObj.tlvStr2="select fdate,tdate,payscale,incramt,incrpercen from trueguide.tteacherincrementtbl where usrid='"+teacherusrrid_lst1.get(i).toString()+"'";
  admin.get_generic_ex("");
    if(admin.log.error_code==0){

          percent_lst1=null;
          increment_lst1=null;
          pscale_lst1=null;
          tdate_lst1=null;
          fdate_lst1 =null;
		  fdate_lst1 =(List)admin.glbObj.genMap.get("1");
          tdate_lst1=(List)admin.glbObj.genMap.get("2");
          pscale_lst1=(List)admin.glbObj.genMap.get("3");
          increment_lst1=(List)admin.glbObj.genMap.get("4");
          percent_lst1=(List)admin.glbObj.genMap.get("5");
		  }
		    c++;
	tableStr+="<tr>"
	+"<td>"+c+"</td>"
	+"<td>"+usrname_lst1.get(i).toString()+"</td>"
	+"<td>"+caste_lst1.get(i).toString()+"</td>"
	+"<td>"+dob_lst1.get(i).toString()+"</td>"
	+"<td>"+joiningdate1_lst1.get(i).toString()+"</td>"
	+"<td>"+qualification1_lst1.get(i).toString()+"</td>"
	+"<td>"+adhar_lst1.get(i).toString()+"</td>"	
	+"<td>"+this_exp_lst1.get(i).toString()+"</td>"
	+"<td>"+acadmic_exp_lst1.get(i).toString()+"</td>"
	+"<td>"+indus_exp_lst1.get(i).toString()+"</td>";
	if(fdate_lst1!=null){
	tableStr+="<td><table>";
	for( int j=0; j<fdate_lst1.size();j++)
	{
	tableStr+="<tr>"
				+"<td>"+fdate_lst1.get(j).toString()+"</td>"
				+"</tr>";
			  }	
	tableStr+="</table></td>";		  
	tableStr+="<td><table>";
	for( int j=0; j<fdate_lst1.size();j++)
	{
	tableStr+="<tr>"
				+"<td>"+tdate_lst1.get(j).toString()+"</td>"
				+"</tr>";
			  }	
	tableStr+="</table></td>";
	tableStr+="<td><table>";
	for( int j=0; j<fdate_lst1.size();j++)
	{
	tableStr+="<tr>"
				+"<td>"+pscale_lst1.get(j).toString()+"</td>"
				+"</tr>";
			  }	
	tableStr+="</table></td>";
	tableStr+="<td><table>";
	for( int j=0; j<fdate_lst1.size();j++)
	{
	tableStr+="<tr>"
				+"<td>"+increment_lst1.get(j).toString()+"</td>"
				+"</tr>";
	}
	tableStr+="</table></td>";
	tableStr+="<td><table>";
	for( int j=0; j<fdate_lst1.size();j++)
	{
	tableStr+="<tr>"
				+"<td>"+percent_lst1.get(j).toString()+"</td>"
				+"</tr>";
			  }
			  percent_lst1=null;
          increment_lst1=null;
          pscale_lst1=null;
          tdate_lst1=null;
          fdate_lst1 =null;
	tableStr+="</table></td>";
	}	else
	{	  
	tableStr+="<td> - </td>";
	tableStr+="<td> - </td>";
	tableStr+="<td> - </td>";
	tableStr+="<td> - </td>";
	tableStr+="<td> - </td>";
	}
	
	tableStr+="<td>"+grossalary_lst1.get(i).toString()+"</td>"
	+"<td>"+incrementamt_lst1.get(i).toString()+"</td>"
	+"<td>"+grosafterincrement_lst1.get(i).toString()+"</td>"
	+"<td>"+incrementpercent_lst1.get(i).toString()+"</td></tr>";

} 	 	
 }				
tableStr+="</center></table>";
// Create an html file
String fileName = "faculty_increment.html";
admin.glbObj.filepath = "./HRMS/";
admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
admin.create_report_new(tableStr);	
try {
HtmlEditorKitTest obj = new HtmlEditorKitTest(admin.glbObj.htmlPath);
} catch (URISyntaxException ex) {}

    }//GEN-LAST:event_jButton18ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if(auth_pw==null||auth_pw.equalsIgnoreCase(""))
        {
            auth_pw=admin.get_admin_authentication(admin.glbObj.prev_cur);
                if(admin.log.error_code!=0)
                {
                    JOptionPane.showMessageDialog(null,"Error Code: "+admin.log.error_code);
                    return;
                }
        }

		if(auto_HR_detect==false)
			{
			int type=JOptionPane.OK_CANCEL_OPTION;

			JPasswordField pf = new JPasswordField();
			int dialogResult=JOptionPane.showConfirmDialog(null, pf, "Enter Passowrd", type);

			if (dialogResult != JOptionPane.OK_OPTION)
			{
				return;
			}

			String password=new String(pf.getPassword());

			if(auth_pw.equalsIgnoreCase(password)==false)
			{
				auto_HR_detect=false;
				JOptionPane.showMessageDialog(null,"Entered wrong password");
				return;
			}
			auto_HR_detect=true;
		}

			if (admin.glbObj.leav_type_lst_rpt==null)
			{
				JOptionPane.showMessageDialog(null,"Standard Leave Types not Available");
			return;
			}

    String batchid_cur="";
	int index=jComboBox7.getSelectedIndex();
	if (index<=0)
	{
	JOptionPane.showMessageDialog(null,"Please Select the academic year");
	return;
	} else
       batchid_cur=batchid_lst.get(index-1).toString();


        int ind=jComboBox1.getSelectedIndex();
	if (ind==0||ind==-1)
	{
	JOptionPane.showMessageDialog(null,"Please select the salary period");
	return;
	} 

        Date startdate=null,enddate=null;
        String from_dt_cur=fromdt_lst.get(ind-1).toString();
	String till_dt_cur=tilldt_lst.get(ind-1).toString();

        SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
                startdate = originalFormat.parse(from_dt_cur);
            } catch (ParseException ex) {
               
            }

        try {
                enddate = originalFormat.parse(till_dt_cur);
            } catch (ParseException ex) {
                
            }

    JFileChooser fileChooser = new JFileChooser();
	FileNameExtensionFilter filter = new FileNameExtensionFilter("Excel File Templates of TrueGuide", "xls", "Excels");
	fileChooser.setFileFilter(filter);
	fileChooser.showSaveDialog(this);
	File selectedFile = fileChooser.getSelectedFile();

	if(selectedFile==null)
	{
	return;
	}
	String excelfile_path=selectedFile.getAbsolutePath();
	admin.log.println("excelfile_path======="+excelfile_path);

        @SuppressWarnings("unchecked")
	Map<String,List> readExcelMap=fileFormatUtil_2.readExcel(excelfile_path);
	List xl_usrid_lst=fileFormatUtil_2.getListByName(readExcelMap, "(01_USRID)");
	if(xl_usrid_lst==null)
	{
	JOptionPane.showMessageDialog(null,"(01_USRID) header is missig in excel sheet");
	return;
	}

        List xl_usrname_lst=fileFormatUtil_2.getListByName(readExcelMap, "(01_USRNAME)");
	if(xl_usrname_lst==null)
	{
	JOptionPane.showMessageDialog(null,"(01_USRNAME) header is missig in excel sheet");
	return;
	}

	@SuppressWarnings("unchecked")
	List parse_dt_lst=new ArrayList();
    @SuppressWarnings("unchecked")
	Map<String,List> xl_date_attstat_map=new HashMap<>();

        Calendar start=Calendar.getInstance();

        start.setTime(startdate);

        Calendar end=Calendar.getInstance();
        end.setTime(enddate);

        int z=0;

		start=Calendar.getInstance();

        start.setTime(startdate);

        end=Calendar.getInstance();
        end.setTime(enddate);


        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		String dt = "";
		String map_key="";
		// every day of the salary period needs its own "(yyyy-MM-dd)" column in the sheet
		while (start.after(end)==false) {

          dt = format1.format(start.getTime());
		  map_key="("+dt+")";
		 List ret_lst=fileFormatUtil_2.getListByName(readExcelMap, map_key);
		 if (ret_lst==null)
		 {
		 JOptionPane.showMessageDialog(null,map_key+" header is missig in excel sheet");
		  return;
		 }
		 parse_dt_lst.add(dt);
         xl_date_attstat_map.put(dt, ret_lst);
            start.add(Calendar.DATE, 1);
            z++;
        }

    String fileUpload="__rollcall__.txt";

  OutputStream os=null;

	  try {


		   File f=new File(fileUpload);
		  if(f.exists()==true)
		   f.delete();

		  os = new FileOutputStream(f);

		  for (int x=0;x<xl_usrid_lst.size();x++)
		  {

		  String itr_usrid=xl_usrid_lst.get(x).toString();

  		   for (int y=0;y<parse_dt_lst.size();y++)
  		   {
  		    String key_dt=parse_dt_lst.get(y).toString();
  		    String pat="-1";

  		    List dt_stats_lst=xl_date_attstat_map.get(key_dt);
  		    String itr_stat=dt_stats_lst.get(x).toString().toUpperCase();
  		    if (itr_stat.contains("-"))
  		    {
  		     String stat_tup[]=itr_stat.split("-");
  		     if(stat_tup.length!=2)
  		     {
  		     JOptionPane.showMessageDialog(null,"Invalid Pattern "+itr_stat+" Detected @ row:"+(x+2));
  		     return;
  		     }
  		     if(stat_tup[0].toString().equalsIgnoreCase("P")||stat_tup[0].toString().equalsIgnoreCase("A"))
  		     {
  		      pat="1";
				int lind=admin.glbObj.leav_type_lst_rpt.indexOf(stat_tup[1].toString());
			  if(lind==-1)
			  {
			  JOptionPane.showMessageDialog(null,"Invalid leave type "+stat_tup[1].toString()+" @ row:"+(x+2));
			  return;
			  }				
  		     }else{
				int lind=admin.glbObj.leav_type_lst_rpt.indexOf(stat_tup[0].toString());
			  if(lind==-1)
			  {
			  JOptionPane.showMessageDialog(null,"Invalid leave type "+stat_tup[0].toString()+" @ row:"+(x+2));
			  return;
			  }
  		        if (stat_tup[1].toString().equalsIgnoreCase("P")==false&&stat_tup[1].toString().equalsIgnoreCase("A")==false)
  		        {
  		          JOptionPane.showMessageDialog(null,"Invalid Patter "+itr_stat+" Detected @ row:"+(x+2));
  		          return;
  		        }
  		      pat="2";
  		  itr_stat=stat_tup[1]+"-"+stat_tup[0];
  		     }

  		    } else if (itr_stat.equalsIgnoreCase("P")==false&&itr_stat.equalsIgnoreCase("A")==false
  		      &&itr_stat.equalsIgnoreCase("S")==false&&itr_stat.equalsIgnoreCase("S*")==false)
  		    {
				// holidays are not written to the upload file
				if(itr_stat.equalsIgnoreCase("H"))
				{
				continue;
				}
				int ind1=admin.glbObj.leav_type_lst_rpt.indexOf(itr_stat.toString());
			  if(ind1==-1)
			  {
			  JOptionPane.showMessageDialog(null,"Invalid leave type "+itr_stat.toString()+" @ row:"+(x+2));
			  return;
			  }

			if(itr_stat.equalsIgnoreCase("LWP"))
			{
			   JOptionPane.showMessageDialog(null,"Make LWP as A @ row:"+(x+2));
			return;
			  }

  		    }

  		    String q=itr_usrid+"#"+admin.glbObj.non_academic_instid_cur+"#"+itr_stat+"#"+key_dt+"#"+batchid_cur+"#"+pat+"\r\n";

		              os.write(q.getBytes(),0,q.length());
		   }

		  }



		  } catch (IOException e3) {
		      e3.printStackTrace();
	  } finally {
            try {
                os.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
		}

	File upload_and_exec=admin.upload_and_exec2(fileUpload);


        if (admin.log.error_code==101)
	{
     JOptionPane.showMessageDialog(null,"No Internet Connection... Please Check the Internet Connection!!!");
     return;
	}

	if(admin.log.error_code!=0&&admin.log.error_code!=8)
		  {
			  int line=0;
			  String msg="Excel Sheet format Error ";

     JOptionPane.showMessageDialog(null, msg);

     return;
	}

	  try {
			Runtime.getRuntime().exec("notepad.exe "+ upload_and_exec.getAbsolutePath()); 
        }
        catch (IOException e) {
        }

        JOptionPane.showMessageDialog(null,"Imported Successfully, Regenerating updated report");
    }//GEN-LAST:event_jButton5ActionPerformed
   
    private void jComboBox7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox7ActionPerformed
        int index=jComboBox7.getSelectedIndex();
            
        if(index<=0)
        {
        jComboBox1.removeAllItems();    
        return;
        }
           String batchid_cur=batchid_lst.get(index-1).toString();
           get_sal_period(batchid_cur);
        
    }//GEN-LAST:event_jComboBox7ActionPerformed

    public void get_sal_period(String batchid_cur)
    {

    admin.glbObj.tlvStr2="select spid,fromdt,tilldt,ttdays,alias from trueguide.tsalperiodtbl where instid='"+admin.glbObj.non_academic_instid_cur+"' and batchid='"+batchid_cur+"' order by spid";
	admin.get_generic_ex("");

	spid_lst=(List)admin.glbObj.genMap.get("1");
	fromdt_lst=(List)admin.glbObj.genMap.get("2");
	tilldt_lst=(List)admin.glbObj.genMap.get("3");
	ttdays=(List)admin.glbObj.genMap.get("4");
	alias_lst=(List)admin.glbObj.genMap.get("5");

    if(admin.log.error_code==2)
	{
    period_lst=null;
    jComboBox1.removeAllItems();
    jComboBox1.addItem("Select");
    JOptionPane.showMessageDialog(null,"No Salary Periods Defined");
	return;
	}

	period_lst = new ArrayList();
    jComboBox1.removeAllItems();
    jComboBox1.addItem("Select");
    
	for (int i=0;i<spid_lst.size();i++)
	{        
	period_lst.add(fromdt_lst.get(i).toString()+" TO "+tilldt_lst.get(i).toString());
    jComboBox1.addItem(fromdt_lst.get(i).toString()+" TO "+tilldt_lst.get(i).toString());
	}

}


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox jComboBox7;

    // End of variables declaration//GEN-END:variables

   
}
