package jalraRen;

import com.toedter.calendar.JDateChooser;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import tgadminlibv2.TGAdminLib;

public class Faculty_Attendance_rept extends javax.swing.JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    public String nc_instid = "";
    public String nc_insttype = "";
    public String str = "";
    public boolean silent = false, create_html = false, create_xls = false, leave_report = false, master_roll = false, abscentism_report = false;
    public Map<String, wrkObj> wrkMap = new TreeMap();
    public Map<String, staffObj> staffMap = new TreeMap();
    public Map<Date, staffObj> simpleAttMap = new TreeMap();
    public Map<String, summObj> summAttMap = new TreeMap();
    List att_uname = null, att_leavetype = null, attdate_lst = null, leave_stat_lst = null;
    long calcWeekDays = 0;
    public String sel_fac_uid = "-1", sel_fac_uname = "NA", sel_fac_typ = "NA";
    public DecimalFormat df1 = new DecimalFormat("0.00");
    public DecimalFormat df2 = new DecimalFormat("0.00");
    public int workingDays = 0, offs = 0;
    public List joiningdate_lst = null, intime_lst = null, outtime = null, estid_lst = null, hrs_lst = null, slotid_lst = null;
    public List staff_uid_lst = null, staff_uname_lst = null, staff_type_lst = null;
    private List batchid_lst = null, year_lst = null, status_lst = null, teacherid_lst = null, usrid_lst = null, usrname_lst = null,
            dob_lst = null, joiningdate1_lst = null, acadmic_exp_lst = null, indus_exp_lst = null, this_exp_lst = null,
            qualification1_lst = null, add_qual_lst = null, nconf_lst = null, inconf_lst = null, npaper_lst = null,
            intpaper_lst = null, active_memeber_lst = null, passion_mem_lst = null, awards_lst = null, alias_lst = null,
            spid_lst = null, fromdt_lst = null, tilldt_lst = null, ttdays = null, period_lst = null, this_exp_lst1 = null,
            fdate_lst1 = null, tdate_lst1 = null, pscale_lst1 = null, increment_lst1 = null,
            percent_lst1 = null, teacherusrrid_lst1 = null, usrname_lst1 = null, caste_lst1 = null, dob_lst1 = null,
            joiningdate1_lst1 = null, qualification1_lst1 = null,
            adhar_lst1 = null, acadmic_exp_lst1 = null, indus_exp_lst1 = null, grossalary_lst1 = null,
            incrementamt_lst1 = null, grosafterincrement_lst1 = null, incrementpercent_lst1 = null;
    private ArrayList idlst = null, dtlst = null, dsc_lst = null;
    private float leaves = 0;
    private boolean form_open = false;
    public List graceinmntshalfday_lst = null, graceinmntsfullday_lst = null;
    private static class staffObj {

        String uid = "-1", staff_name = "", staff_type = "";
        int tot_present = 0, tot_abscent = 0, weekly_offs = 0, holidays = 0, late_hours = 0;
        String doj = "NA";
        TreeMap<String, staffObjDet> staffUsrMap = new TreeMap();
        TreeMap<Date, staffObjDet> staffObjDetMap = new TreeMap();
    }

    public static class summObj {

        int pcount = 0, acount = 0, tot_leaves = 0, tot_pay_days = 0, lwp = 0;
        long tot_ot = 0;
        String epmcode = "NA", uid = "";
        public Map<String, leaveDeObj> summAttMap = new TreeMap();
    }
    String auth_pw;
    boolean auto_HR_detect;

    DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
    public List tag_lst = null;

    public List remaining_leave_type_lst = null;
    public List fac_type_leave_lst = null, leavetype_lst = null, lwp_lst = null;
    public List teacher_lev_id = null, fac_leavetype_id_lst = null, fac_tot_leaves_lst = null,
            approved_leave_count_lst = null, approved_leave_usrid = null, approved_leave_type_lst = null, approved_leave_status_lst = null;
    public List unalloted_usrid_lt = new ArrayList();
    public List fac_alloted_usrid_lst = new ArrayList();
    public List binded_usrid_lst = new ArrayList();
    String applied_leave = "";

    public boolean leaves_loaded = false;
    Map<String, New_Faculty_Leaves_prev.summaryObj> leave_summary = new TreeMap();

    public Faculty_Attendance_rept() {

        initComponents();

        /*to get the system resolution*/
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        pack();
        setSize(dim.width, dim.height);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        setVisible(true);

        jButton1.setEnabled(false);
        jButton26.setEnabled(false);
        jButton5.setEnabled(false);

        admin.glbObj.instid = admin.glbObj.non_academic_instid_cur;
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");

        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        if (admin.glbObj.non_academic_instid_lst != null) {
            jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            jComboBox10.setEnabled(false);
        } else {
            jComboBox10.setSelectedIndex(0);
            jComboBox10.setEnabled(false);
        }
        if (admin.glbObj.leav_type_lst_rpt == null) {
            get_std_leave_types();
        }

    }

    public void get_std_leave_types() {
        admin.glbObj.tlvStr2 = "select leavetype from trueguide.tleavetypetbl order by leavetype";
        admin.get_generic_ex_2("");
        admin.glbObj.leav_type_lst_rpt = (java.util.List) admin.glbObj.genMap.get("1");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Standard leave types not found");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
    }

    private JButton jButton1;
    private JButton jButton11;
    private JButton jButton13;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JComboBox jComboBox1;
    private JComboBox jComboBox10;
    private JComboBox jComboBox12;
    private JComboBox<String> jComboBox2;
    private JComboBox<String> jComboBox3;
    private JComboBox jComboBox5;
    private JComboBox jComboBox6;
    private JComboBox jComboBox7;
    private JDateChooser jDateChooser3;
    private JDateChooser jDateChooser4;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel59;
    private JLabel jLabel6;
    private JLabel jLabel60;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;

}
