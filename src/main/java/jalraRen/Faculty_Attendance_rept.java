package jalraRen;

import com.toedter.calendar.JDateChooser;
import fileFormatUtil.fileFormatUtil_2;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;
import jxl.write.WriteException;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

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
    /**
     * Loaded staff keyed by name. The fill-in steps give each of them an entry for every date in
     * simpleAttMap.
     */
    public Map<String, staffObj> staffMap = new TreeMap();
    /**
     * Attendance by day. Keys are midnight dates parsed from yyyy-MM-dd text, kept in date order.
     */
    public Map<Date, staffObj> simpleAttMap = new TreeMap();
    public Map<String, summObj> summAttMap = new TreeMap();
    List att_uname = null, att_leavetype = null, attdate_lst = null, leave_stat_lst = null;
    long calcWeekDays = 0;
    public String sel_fac_uid = "-1", sel_fac_uname = "NA", sel_fac_typ = "NA";
    /**
     * df2 rounds hours to two decimals before the fraction is turned into minutes; df1 formats
     * average hours.
     */
    public DecimalFormat df1 = new DecimalFormat("0.00");
    public DecimalFormat df2 = new DecimalFormat("0.00");
    /**
     * Set by calcWeekDays: total days in the range and weekend days.
     */
    public int workingDays = 0, offs = 0;
    /**
     * slotid_lst runs parallel to the staff lists. estid_lst, hrs_lst, intime_lst, outtime and the
     * grace lists run parallel per slot.
     */
    public List joiningdate_lst = null, intime_lst = null, outtime = null, estid_lst = null, hrs_lst = null, slotid_lst = null;
    /**
     * Parallel lists from the last staff load; jComboBox5 item i+1 is index i.
     */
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
    /**
     * Grace minutes per slot, parallel to estid_lst.
     */
    public List graceinmntshalfday_lst = null, graceinmntsfullday_lst = null;
    /**
     * One date's attendance. staffUsrMap maps a staff name to that day's detail; in the monthly
     * leave report the key is "name-spid".
     */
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

    /**
     * Gives the calendar date that slot times are placed on when comparing them with punch times.
     */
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
    /**
     * Allotted and spent leave per usrid for the selected year, filled by get_leaves_stat_count.
     */
    Map<String, New_Faculty_Leaves_prev.summaryObj> leave_summary = new TreeMap();

    public Faculty_Attendance_rept() {

        initComponents();

        /*to get the system resolution*/
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        pack();
        setSize(dim.width, dim.height);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Replaces the EXIT_ON_CLOSE set in initComponents. Closing the window then does nothing,
        // and the back arrow is the way out.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        setVisible(true);

        // These buttons start disabled.
        jButton1.setEnabled(false);
        jButton26.setEnabled(false);
        jButton5.setEnabled(false);

        // Points the shared global instid at the current non-academic unit before any query runs.
        admin.glbObj.instid = admin.glbObj.non_academic_instid_cur;
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");

        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                // non_academic_inst_name_lst must run parallel to non_academic_instid_lst.
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        if (admin.glbObj.non_academic_instid_lst != null) {
            // The +1 skips "Select". The combo is disabled, so the unit cannot be changed from
            // this form.
            jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            jComboBox10.setEnabled(false);
        } else {
            jComboBox10.setSelectedIndex(0);
            jComboBox10.setEnabled(false);
        }
        // Loaded once and kept in admin.glbObj; later forms reuse the list.
        if (admin.glbObj.leav_type_lst_rpt == null) {
            get_std_leave_types();
        }

    }

    /**
     * Loads the standard leave types into leav_type_lst_rpt. This list sets the leave columns of
     * Form 3(A) and the accepted leave codes on import. It is assigned before the error check, so
     * it is replaced even when the query fails.
     */
    public void get_std_leave_types() {
        admin.glbObj.tlvStr2 = "select leavetype from trueguide.tleavetypetbl order by leavetype";
        admin.get_generic_ex_2("");
        admin.glbObj.leav_type_lst_rpt = admin.glbObj.genMap.get("1");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Standard leave types not found");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
    }

    private void initComponents() {
        this.jScrollPane1 = new  JScrollPane();
        this.jPanel1 = new  JPanel();
        this.jLabel1 = new  JLabel();
        this.jPanel6 = new  JPanel();
        this.jComboBox10 = new  JComboBox<>();
        this.jLabel60 = new  JLabel();
        this.jPanel7 = new  JPanel();
        this.jButton11 = new  JButton();
        this.jComboBox5 = new  JComboBox<>();
        this.jButton13 = new  JButton();
        this.jButton15 = new  JButton();
        this.jLabel6 = new  JLabel();
        this.jComboBox6 = new  JComboBox<>();
        this.jButton16 = new  JButton();
        this.jTextField1 = new  JTextField();
        this.jLabel7 = new  JLabel();
        this.jTextField2 = new  JTextField();
        this.jLabel8 = new  JLabel();
        this.jLabel9 = new  JLabel();
        this.jButton25 = new  JButton();
        this.jLabel10 = new  JLabel();
        this.jDateChooser3 = new  JDateChooser();
        this.jLabel5 = new  JLabel();
        this.jDateChooser4 = new  JDateChooser();
        this.jLabel11 = new  JLabel();
        this.jComboBox12 = new  JComboBox<>();
        this.jButton3 = new  JButton();
        this.jPanel8 = new  JPanel();
        this.jCheckBox2 = new  JCheckBox();
        this.jCheckBox1 = new  JCheckBox();
        this.jButton20 = new  JButton();
        this.jLabel59 = new  JLabel();
        this.jComboBox2 = new  JComboBox<>();
        this.jCheckBox4 = new  JCheckBox();
        this.jCheckBox3 = new  JCheckBox();
        this.jLabel13 = new  JLabel();
        this.jPanel2 = new  JPanel();
        this.jComboBox7 = new  JComboBox<>();
        this.jButton17 = new  JButton();
        this.jComboBox1 = new  JComboBox<>();
        this.jLabel16 = new  JLabel();
        this.jButton26 = new  JButton();
        this.jButton5 = new  JButton();
        this.jLabel12 = new  JLabel();
        this.jLabel17 = new  JLabel();
        this.jTextField3 = new  JTextField();
        this.jButton8 = new  JButton();
        this.jLabel18 = new  JLabel();
        this.jPanel3 = new  JPanel();
        this.jButton19 = new  JButton();
        this.jButton18 = new  JButton();
        this.jLabel2 = new  JLabel();
        this.jButton1 = new  JButton();
        this.jButton2 = new  JButton();
        this.jPanel4 = new  JPanel();
        this.jButton4 = new  JButton();
        this.jComboBox3 = new  JComboBox<>();
        this.jButton6 = new  JButton();
        this.jButton7 = new  JButton();
        this.jLabel4 = new  JLabel();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        this.jScrollPane1.setPreferredSize(new Dimension(1360, 720));

        this.jPanel1.setBackground(new Color(102, 102, 102));
        this.jPanel1.setMinimumSize(new Dimension(27, 27));
        this.jPanel1.setPreferredSize(new Dimension(1360, 720));
        this.jPanel1.setLayout(new AbsoluteLayout());

        this.jLabel1.setIcon(new ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        this.jLabel1.setText("jLabel1");
        this.jLabel1.addMouseListener(new  MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        this.jPanel1.add(this.jLabel1, new AbsoluteConstraints(0, 0, 50, 60));

        this.jPanel6.setBackground(new Color(102, 102, 102));
        this.jPanel6.setBorder(BorderFactory.createBevelBorder( 0));
        this.jPanel6.setLayout(new AbsoluteLayout());

        this.jComboBox10.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        this.jPanel6.add(this.jComboBox10, new AbsoluteConstraints(140, 20, 590, 30));

        this.jLabel60.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel60.setForeground(new Color(255, 255, 255));
        this.jLabel60.setText("Main Unit:");
        this.jPanel6.add(this.jLabel60, new AbsoluteConstraints(10, 20, 110, 30));

        this.jPanel1.add(this.jPanel6, new AbsoluteConstraints(80, 40, 740, 70));

        this.jPanel7.setBackground(new Color(102, 102, 102));
        this.jPanel7.setBorder(BorderFactory.createBevelBorder( 0));
        this.jPanel7.setLayout(new AbsoluteLayout());

        this.jButton11.setFont(new Font("Segoe UI", 0, 14)); // NOI18N
        this.jButton11.setText("FORM 3(C1) -TODAY'S ATTENDANCE  REPORT");
        this.jButton11.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton11.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton11, new AbsoluteConstraints(20, 300, 330, 30));

        this.jComboBox5.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox5ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jComboBox5, new AbsoluteConstraints(300, 50, 420, 30));

        this.jButton13.setText("Load All Staff");
        this.jButton13.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton13, new AbsoluteConstraints(160, 50, 130, 30));

        this.jButton15.setFont(new Font("Segoe UI", 0, 14)); // NOI18N
        this.jButton15.setText("FORM 3(A) - LEAVE SUMMARY REPORT");
        this.jButton15.setBorderPainted(false);
        this.jButton15.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton15.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton15, new AbsoluteConstraints(20, 200, 330, 30));

        this.jLabel6.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel6.setForeground(new Color(255, 255, 255));
        this.jLabel6.setText("Weekends:");
        this.jPanel7.add(this.jLabel6, new AbsoluteConstraints(400, 200, -1, 30));

        this.jComboBox6.setModel(new DefaultComboBoxModel<>(new String[] { "Sunday Off", "Sat Sunday Off" }));
        this.jComboBox6.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jComboBox6, new AbsoluteConstraints(490, 200, 107, 30));

        this.jButton16.setText("Get Weekend Off Count:");
        this.jButton16.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton16.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton16, new AbsoluteConstraints(400, 250, -1, 30));

        this.jTextField1.setText("0");
        this.jPanel7.add(this.jTextField1, new AbsoluteConstraints(530, 310, 72, -1));

        this.jLabel7.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel7.setForeground(new Color(255, 255, 255));
        this.jLabel7.setText("Weekoff Count:");
        this.jPanel7.add(this.jLabel7, new AbsoluteConstraints(400, 310, 120, 20));

        this.jTextField2.setText("0");
        this.jPanel7.add(this.jTextField2, new AbsoluteConstraints(530, 350, 72, -1));

        this.jLabel8.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel8.setForeground(new Color(255, 255, 255));
        this.jLabel8.setText("Holidays :");
        this.jPanel7.add(this.jLabel8, new AbsoluteConstraints(400, 350, 117, 20));

        this.jLabel9.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel9.setForeground(new Color(255, 255, 255));
        this.jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel9.setText("-");
        this.jLabel9.setFocusable(false);
        this.jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jPanel7.add(this.jLabel9, new AbsoluteConstraints(580, 250, 40, 30));

        this.jButton25.setFont(new Font("Segoe UI", 0, 14)); // NOI18N
        this.jButton25.setText("FORM 3(B) - MASTERS ROLL");
        this.jButton25.setBorderPainted(false);
        this.jButton25.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton25.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton25, new AbsoluteConstraints(20, 250, 330, 30));

        this.jLabel10.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel10.setForeground(new Color(255, 255, 255));
        this.jLabel10.setText("WorkingDays");
        this.jPanel7.add(this.jLabel10, new AbsoluteConstraints(620, 250, 90, 30));

        this.jDateChooser3.setDateFormatString("dd-MM-yyyy");
        this.jDateChooser3.addMouseListener(new  MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jDateChooser3MouseClicked(evt);
            }
        });
        this.jDateChooser3.addInputMethodListener(new  InputMethodListener() {
            public void caretPositionChanged(InputMethodEvent evt) {
            }
            public void inputMethodTextChanged(InputMethodEvent evt) {
                jDateChooser3InputMethodTextChanged(evt);
            }
        });
        this.jDateChooser3.addKeyListener(new  KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jDateChooser3KeyPressed(evt);
            }
        });
        this.jPanel7.add(this.jDateChooser3, new AbsoluteConstraints(70, 150, 160, 30));

        this.jLabel5.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel5.setForeground(new Color(255, 255, 255));
        this.jLabel5.setText("To:");
        this.jPanel7.add(this.jLabel5, new AbsoluteConstraints(240, 150, 30, 30));

        this.jDateChooser4.setDateFormatString("dd-MM-yyyy");
        this.jDateChooser4.addMouseListener(new  MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jDateChooser4MouseClicked(evt);
            }
        });
        this.jDateChooser4.addInputMethodListener(new  InputMethodListener() {
            public void caretPositionChanged(InputMethodEvent evt) {
            }
            public void inputMethodTextChanged(InputMethodEvent evt) {
                jDateChooser4InputMethodTextChanged(evt);
            }
        });
        this.jDateChooser4.addKeyListener(new  KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jDateChooser4KeyPressed(evt);
            }
        });
        this.jPanel7.add(this.jDateChooser4, new AbsoluteConstraints(280, 150, 160, 30));

        this.jLabel11.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel11.setForeground(new Color(255, 255, 255));
        this.jLabel11.setText("<html><pre>NOTE : 1. Select the Date Range for all the Reports.\n       2. Make sure it is Month Range for Quick Generate.</pre></html>");
        this.jPanel7.add(this.jLabel11, new AbsoluteConstraints(20, 90, 700, 50));

        this.jComboBox12.setModel(new DefaultComboBoxModel<>(new String[] { "ALL", "TEMPORARY", "PERMANENT", "AIDED" }));
        this.jComboBox12.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox12ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jComboBox12, new AbsoluteConstraints(20, 50, 130, 30));

        this.jButton3.setFont(new Font("Segoe UI Symbol", 0, 14)); // NOI18N
        this.jButton3.setText("ABSCENTISM REPORT");
        this.jButton3.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton3, new AbsoluteConstraints(20, 350, 330, 30));

        this.jPanel8.setBackground(new Color(102, 102, 102));
        this.jPanel8.setBorder(BorderFactory.createBevelBorder( 0));
        this.jPanel8.setLayout(new AbsoluteLayout());

        this.jCheckBox2.setBackground(new Color(102, 102, 102));
        this.jCheckBox2.setForeground(new Color(255, 255, 255));
        this.jCheckBox2.setText("<html>Late<br>By</html>");
        this.jCheckBox2.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        this.jPanel8.add(this.jCheckBox2, new AbsoluteConstraints(30, 50, 60, 30));

        this.jCheckBox1.setBackground(new Color(102, 102, 102));
        this.jCheckBox1.setForeground(new Color(255, 255, 255));
        this.jCheckBox1.setText("<html>Early <br>By</html>");
        this.jPanel8.add(this.jCheckBox1, new AbsoluteConstraints(90, 50, 60, 30));

        this.jButton20.setFont(new Font("Segoe UI", 0, 14)); // NOI18N
        this.jButton20.setText("FORM 3(C) - BIOMETRIC");
        this.jButton20.setBorderPainted(false);
        this.jButton20.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton20.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        this.jPanel8.add(this.jButton20, new AbsoluteConstraints(290, 50, 200, 30));

        this.jLabel59.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel59.setForeground(new Color(255, 255, 255));
        this.jLabel59.setText("Select Late by/Early by (Minutes):");
        this.jPanel8.add(this.jLabel59, new AbsoluteConstraints(30, 10, 240, 30));

        this.jComboBox2.setModel(new DefaultComboBoxModel<>(new String[] { "Select", "15", "30", "45", "60" }));
        this.jComboBox2.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        this.jPanel8.add(this.jComboBox2, new AbsoluteConstraints(290, 9, 210, 30));

        this.jCheckBox4.setBackground(new Color(102, 102, 102));
        this.jCheckBox4.setForeground(new Color(255, 255, 255));
        this.jCheckBox4.setText("Show All Frequencies");
        this.jPanel8.add(this.jCheckBox4, new AbsoluteConstraints(150, 50, 130, 30));

        this.jPanel7.add(this.jPanel8, new AbsoluteConstraints(10, 400, 710, 100));

        this.jCheckBox3.setBackground(new Color(102, 102, 102));
        this.jCheckBox3.setForeground(new Color(255, 255, 255));
        this.jCheckBox3.setText("CONSIDER ALL ACTIVE STAFF");
        this.jCheckBox3.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jCheckBox3, new AbsoluteConstraints(20, 10, 170, 30));

        this.jLabel13.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel13.setForeground(new Color(255, 255, 255));
        this.jLabel13.setText("From:");
        this.jPanel7.add(this.jLabel13, new AbsoluteConstraints(20, 150, 40, 30));

        this.jPanel1.add(this.jPanel7, new AbsoluteConstraints(80, 130, 740, 540));

        this.jPanel2.setBackground(new Color(102, 102, 102));
        this.jPanel2.setBorder(BorderFactory.createBevelBorder( 0));
        this.jPanel2.setLayout(new AbsoluteLayout());

        this.jComboBox7.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox7ActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.jComboBox7, new AbsoluteConstraints(110, 10, 160, 30));

        this.jButton17.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        this.jButton17.setText("Years");
        this.jButton17.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.jButton17, new AbsoluteConstraints(20, 10, 80, 30));

        this.jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "Select" }));
        this.jComboBox1.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.jComboBox1, new AbsoluteConstraints(110, 50, 220, 30));

        this.jLabel16.setBackground(new Color(0, 0, 0));
        this.jLabel16.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel16.setForeground(new Color(255, 255, 255));
        this.jLabel16.setText("-");
        this.jPanel2.add(this.jLabel16, new AbsoluteConstraints(340, 50, 120, 30));

        this.jButton26.setText("Create Excel Staff Attendence Report");
        this.jButton26.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.jButton26, new AbsoluteConstraints(20, 130, 270, 30));

        this.jButton5.setText("IMPORT EXCEL");
        this.jButton5.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.jButton5, new AbsoluteConstraints(300, 130, 150, 30));

        this.jLabel12.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel12.setForeground(new Color(255, 255, 255));
        this.jLabel12.setText("<html><pre>NOTE : 1. Only Allowed to Selected Person.\n       2. DON'T USE, unless you know How to Use.</pre></html>");
        this.jPanel2.add(this.jLabel12, new AbsoluteConstraints(10, 170, 450, 50));

        this.jLabel17.setBackground(new Color(0, 0, 0));
        this.jLabel17.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel17.setForeground(new Color(255, 255, 255));
        this.jLabel17.setText("Period  :");
        this.jPanel2.add(this.jLabel17, new AbsoluteConstraints(20, 50, 80, 30));
        this.jPanel2.add(this.jTextField3, new AbsoluteConstraints(140, 90, 170, 30));

        this.jButton8.setText("Update");
        this.jButton8.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.jButton8, new AbsoluteConstraints(320, 90, 120, 30));

        this.jLabel18.setBackground(new Color(0, 0, 0));
        this.jLabel18.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel18.setForeground(new Color(255, 255, 255));
        this.jLabel18.setText("Period alias:");
        this.jPanel2.add(this.jLabel18, new AbsoluteConstraints(20, 90, 110, 30));

        this.jPanel1.add(this.jPanel2, new AbsoluteConstraints(840, 130, 470, 220));

        this.jPanel3.setBackground(new Color(102, 102, 102));
        this.jPanel3.setBorder(BorderFactory.createBevelBorder( 0));
        this.jPanel3.setLayout(new AbsoluteLayout());

        this.jButton19.setFont(new Font("Segoe UI", 0, 14)); // NOI18N
        this.jButton19.setText("FORM 3(O) - STAFF APPRAISAL REPORT");
        this.jButton19.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton19.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.jButton19, new AbsoluteConstraints(50, 40, 300, 30));

        this.jButton18.setFont(new Font("Segoe UI", 0, 14)); // NOI18N
        this.jButton18.setText("FORM 3(P) - STAFF INCREMENT REPORT");
        this.jButton18.setHorizontalAlignment(SwingConstants.LEFT);
        this.jButton18.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.jButton18, new AbsoluteConstraints(50, 80, 300, 30));

        this.jLabel2.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel2.setForeground(new Color(255, 255, 255));
        this.jLabel2.setText("STAFF DETAIL REPORTS >>");
        this.jPanel3.add(this.jLabel2, new AbsoluteConstraints(50, 10, 230, 20));

        this.jButton1.setText("SALARY REPORTS");
        this.jButton1.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.jButton1, new AbsoluteConstraints(50, 120, 300, 30));

        this.jButton2.setText("BANK REPORTS");
        this.jButton2.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.jButton2, new AbsoluteConstraints(50, 160, 300, 30));

        this.jPanel1.add(this.jPanel3, new AbsoluteConstraints(840, 460, 470, 200));

        this.jPanel4.setBackground(new Color(102, 102, 102));
        this.jPanel4.setBorder(BorderFactory.createBevelBorder( 0));
        this.jPanel4.setLayout(new AbsoluteLayout());

        this.jButton4.setText("Years");
        this.jButton4.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        this.jPanel4.add(this.jButton4, new AbsoluteConstraints(20, 10, 100, 30));

        this.jComboBox3.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        this.jPanel4.add(this.jComboBox3, new AbsoluteConstraints(140, 10, 180, 30));

        this.jButton6.setText("Get Monthwise Leave Report");
        this.jButton6.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        this.jPanel4.add(this.jButton6, new AbsoluteConstraints(180, 60, 170, 30));

        this.jButton7.setText("Get Yearly Leave Report");
        this.jButton7.addActionListener(new  ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        this.jPanel4.add(this.jButton7, new AbsoluteConstraints(20, 60, 150, 30));

        this.jLabel4.setFont(new Font("Segoe UI", 1, 14)); // NOI18N
        this.jLabel4.setForeground(new Color(255, 255, 255));
        this.jLabel4.setText("-");
        this.jPanel4.add(this.jLabel4, new AbsoluteConstraints(340, 10, 120, 30));

        this.jPanel1.add(this.jPanel4, new AbsoluteConstraints(840, 350, 470, 110));

        this.jScrollPane1.setViewportView(this.jPanel1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.jScrollPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.jScrollPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767));
        pack();
    }

    /**
     * One staff member's attendance for one day, built from the attendance row, the punch trips
     * and the slot rules.
     */
    private static class staffObjDet {

        /**
         * 1 is present, 0 is absent.
         */
        int pstatus = 0;
        /**
         * "HH:mm" of the first punch, or "NP" when there is none.
         */
        String intime = "";
        /**
         * "HH:mm" of the last punch, set only after an even number of punches; otherwise "NP".
         */
        String outime = "";
        /**
         * Worked hours as float text, summed over IN/OUT pairs.
         */
        String dur = "";
        /**
         * Expected hours; ot is dur minus this value.
         */
        String tot_dur = "8";
        /**
         * Number of punches read for the day, as text.
         */
        String freq = "0";
        long epoch_diff = 0;
        /**
         * First punch in milliseconds; only the biometric handler sets it.
         */
        long inepoch = 0;
        /**
         * Last punch in milliseconds when the day has an out time; 0 otherwise.
         */
        long outepoch = 0;
        /**
         * Worked time in seconds before conversion to hours.
         */
        long dursum = 0;
        String leave_type = "";
        /**
         * "1" is the pre-half pattern, "2" the post-half pattern and "-1" none.
         */
        String pattrn_cur = "";
        /**
         * "1" books half a day of leave_type, "2" a full day.
         */
        String leave_status = "";
        String uid = "";
        String empcode = "";
        String ot = "";
        String remark = "";
        /**
         * "-1" lets the working-hours check rewrite the day's status.
         */
        String flexible = "-1";
        /**
         * The day's punches keyed by epoch seconds, kept in time order.
         */
        TreeMap<Long, tripObjDet> staffObjDetMap = new TreeMap<Long, tripObjDet>();
        int late_hours = 0;
        /**
         * "H", "S" or "", set only on entries made by the fill-in steps.
         */
        String dt_event = "";

    }

    /**
     * One punch; its direction follows from its position among the day's punches.
     */
    private static class tripObjDet {

        /**
         * 0 is IN and 1 is OUT.
         */
        int direction = 0;

    }
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        // Hides this frame instead of disposing of it, so its state stays in memory.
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
            uid_lst = this.admin.glbObj.genMap.get("1");
            uname_lst = this.admin.glbObj.genMap.get("2");
            attdt = this.admin.glbObj.genMap.get("3");
            leaves = this.admin.glbObj.genMap.get("4");
            leave_type = this.admin.glbObj.genMap.get("5");
            araid = this.admin.glbObj.genMap.get("6");
            st = this.admin.glbObj.genMap.get("7");
          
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
                    + "  and tstafftripstbl.usrid=tusertbl.usrid and  attdate='" + date.toString() + "'" + " and tacdmemployeeattendencetbl.instid=tteachertbl.instid and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid order by epoch";
            this.admin.get_generic_ex("");
            List id_lst = null;
            List epoch_lst = null;
            dt = null;
            if (this.admin.log.error_code == 2) {
                JOptionPane.showMessageDialog(null, "NO DATA FOUND");
                return;
            }
            if (this.admin.log.error_code == 0) {
                id_lst = this.admin.glbObj.genMap.get("1");
                uname_lst = this.admin.glbObj.genMap.get("2");
                attdt = this.admin.glbObj.genMap.get("3");
                epoch_lst = this.admin.glbObj.genMap.get("4");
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
                    // Same IN/OUT rule as the range report: an even punch count so far makes this
                    // punch IN (0), an odd count makes it OUT (1).
                    if (get.staffObjDetMap.size() % 2 == 0) {
                        xobj.direction = 0;
                    } else {
                        xobj.direction = 1;
                    }
                    // Keys are epoch seconds. The map keeps them sorted, so the first and last
                    // entries are the earliest and latest punches.
                    get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);
                    Map.Entry<Long, tripObjDet> firstEntry = get.staffObjDetMap.firstEntry();
                    Map.Entry<Long, tripObjDet> lastEntry = get.staffObjDetMap.lastEntry();
                    Long inepoch = new Long(0);
                    get.intime = "NP";
                    if (firstEntry != null) {
                        inepoch = firstEntry.getKey();
                        // Epoch seconds times 1000 give the milliseconds Date expects.
                        dt = new Date(inepoch.longValue() * 1000);
                        get.intime = df2.format(dt);

                    }
                    
                    Long outepoch = new Long(0);
                    get.outime = "NP";
                    // An out time is shown only after an even number of punches, at least two. An
                    // odd count leaves the last IN open and outime at "NP".
                    if (lastEntry != null && get.staffObjDetMap.size() > 1 && get.staffObjDetMap.size() % 2 == 0) {
                        outepoch = lastEntry.getKey();
                        dt = new Date(outepoch.longValue() * 1000);
                        get.outime = df2.format(dt);
                    }
                    
                    get.freq = (Integer.parseInt(get.freq) + 1) + "";
                 
                    // Re-putting the same key replaces the entry, so the map size stays the same.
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
                                // Skips the OUT half of the pair just summed. A trailing IN with
                                // no OUT adds nothing.
                                i++;
                            }

                        }
                        // Seconds to hours. Two paired punches 7200 s apart give "2.0".
                        get1.dur = (sum / (60 * 60f)) + "";
                        // tot_dur stays "8", so 2.0 hours worked shows an ot of "-6.0".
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
        // Index 0 is "Select". Item i+1 is entry i of the staff lists, because every loader fills
        // the combo and the lists together.
        int idx = jComboBox5.getSelectedIndex() - 1;
        if (idx < 0) {
            return;
        }
        sel_fac_uid = staff_uid_lst.get(idx).toString();
        sel_fac_uname = staff_uname_lst.get(idx).toString();
        sel_fac_typ = staff_type_lst.get(idx).toString();
    }

    /**
     * Like get_all_employees, but it always takes every active staff member and also reads joining
     * dates into joiningdate_lst, which lines up by index with staff_uid_lst.
     */
    public void get_all_employees_monthly() {
        nc_instid = admin.glbObj.non_academic_instid_cur;
        String filter = "";
        // jComboBox12 maps to employmenttype: "TEMPORARY" is 0, "PERMANENT" is 1 and "AIDED" is 2.
        // "ALL" adds no filter.
        int ind = jComboBox12.getSelectedIndex();
        if (ind > 0) {
            filter = filter + " and employmenttype=" + (ind - 1);
        }
        staffMap.clear();
        admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot,joiningdate from trueguide.tusertbl,trueguide.tteachertbl where tteachertbl.usrid=tusertbl.usrid  and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteachertbl.status='1'  order by usrname";
        admin.get_generic_ex("");
        staff_uid_lst = admin.glbObj.genMap.get("1");
        staff_uname_lst = admin.glbObj.genMap.get("2");
        staff_type_lst = admin.glbObj.genMap.get("3");
        slotid_lst = admin.glbObj.genMap.get("4");
         joiningdate_lst = admin.glbObj.genMap.get("5");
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
            // staffMap is keyed by name. Two staff with the same name end up in one entry that
            // holds the later uid.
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
            // Keeps staff whose joining date is unknown or on/before fromdt, and whose exit date
            // is unknown or on/after fromdt.
            admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,stafftype1,slot from trueguide.tusertbl,trueguide.tteachertbl,trueguide.tteacherctctbl where tteachertbl.usrid=tusertbl.usrid and tteacherctctbl.usrid=tteachertbl.usrid and tteachertbl.instid=" + nc_instid + " " + filter
                    + "  and tteacherctctbl.instid =tteachertbl.instid   and tusertbl.usrid=tteacherctctbl.usrid and ((joiningdate is null or joiningdate='NA') or ((TO_DATE(joiningdate,'yyyy-MM-dd')<='" + fromdt + "') and joiningdate!='NA' and joiningdate is not null)) and ((exitdt='NA' or exitdt is null) or ((TO_DATE(exitdt,'yyyy-MM-dd')>='" + fromdt + "') and exitdt!='NA' and exitdt is not null)) group by tteachertbl.usrid,usrname,stafftype1,slot  order by usrname";
        }
        admin.get_generic_ex("");
        staff_uid_lst = admin.glbObj.genMap.get("1");
        staff_uname_lst = admin.glbObj.genMap.get("2");
        staff_type_lst = admin.glbObj.genMap.get("3");
        slotid_lst = admin.glbObj.genMap.get("4");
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
    /**
     * Loads staff for the employment-type filter. With "CONSIDER ALL ACTIVE STAFF" ticked it takes
     * every active staff member; otherwise only those with a tteacherctctbl row for this
     * institution. It then loads the institution's slots.
     */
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
        staff_uid_lst = admin.glbObj.genMap.get("1");
        staff_uname_lst = admin.glbObj.genMap.get("2");
        staff_type_lst = admin.glbObj.genMap.get("3");
        slotid_lst = admin.glbObj.genMap.get("4");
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

        // Slot table for the institution. estid_lst, hrs_lst, intime_lst, outtime and the two
        // grace lists are parallel, one entry per slot. Grace values are minutes, since
        // get_present_stat_based_on_working_hrs adds them to worked minutes. Code 2 (no slots) is
        // accepted.
        admin.glbObj.tlvStr2 = "select estid,hrs,intime,outtime,graceinmntshalfday,graceinmntsfullday,hrs from trueguide.tempslottimetbl where instid='" + nc_instid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
         estid_lst = admin.glbObj.genMap.get("1");
         hrs_lst = admin.glbObj.genMap.get("2");
         intime_lst = admin.glbObj.genMap.get("3");
         outtime = admin.glbObj.genMap.get("4");
         graceinmntshalfday_lst = admin.glbObj.genMap.get("5");
         graceinmntsfullday_lst = admin.glbObj.genMap.get("6");
      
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

    /**
     * The leave summary reads its range from the date choosers, and exactly one report flag is set
     * before the shared builder runs.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {
        this.create_html = true;
        this.create_xls = false;
        this.leave_report = true;
        this.master_roll = false;
        this.abscentism_report = false;
        roll_call_report_fun();
    }
 private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {
       // "-1" stays in the field if no range is chosen.
       jTextField1.setText("-1");
                       Date st, ed;
                    st = jDateChooser3.getDate();
                    ed = jDateChooser4.getDate();
                    if (st != null && ed != null) {
                        // jComboBox6 index 0 is "Sunday Off" and 1 is "Sat Sunday Off", the ltype
                        // values calcWeekDays expects.
                        calcWeekDays(st, ed,jComboBox6.getSelectedIndex());
                        
                        jLabel9.setText(workingDays+"");
                        jTextField1.setText(offs+"");

                    } else {
                        this.ShowMessage(null, "Please Select Date Range");
                    }
       
    }
    /**
     * Same count as jButton16, without the date check; both dates must be set.
     */
    public void get_weekend_off_count(Date stdt,Date nddt){
        jTextField1.setText("-1");
         calcWeekDays(stdt, nddt,jComboBox6.getSelectedIndex());
                        
                        jLabel9.setText(workingDays+"");
                        jTextField1.setText(offs+"");
    }
     /**
      * Returns the weekend count as text for the monthly leave report and leaves the on-screen
      * fields alone.
      */
     public String get_weekend_off_count_monthly(Date stdt,Date nddt){
         calcWeekDays(stdt, nddt,jComboBox6.getSelectedIndex());
                       
                        return offs+"";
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
            // The tolerance is in milliseconds and is one minute more than the chosen value. "15"
            // gives 15 * 60000 + 60000 = 960000 ms, which is 16 minutes. "Select" (index 0) gives
            // 60000 ms.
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
        // Fills the slot lists the biometric builders read for each staff member; doClick runs the
        // handler only while jButton13 is enabled.
        if (estid_lst == null) jButton13.doClick();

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

        // With a staff member selected, both the attendance query and the trips query below are
        // limited to that uid.
        if (staff_uid_cur.length() > 0) {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible From trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl "
                    + "where tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "' and instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "'  order by attdate,usrname";
        } else {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible From trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl "
                    + "where instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "'  order by attdate,usrname";
        }
        admin.get_generic_ex("");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // This local df2 formats clock times and hides the field df2, which the report builders
        // use to format hours.
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");

        Date dt = null;

        if (admin.log.error_code == 0) {
            uid_lst = admin.glbObj.genMap.get("1");
            // uname_lst_main keeps the names from the attendance rows. uname_lst is reassigned by
            // the trips query below.
            uname_lst_main = uname_lst = admin.glbObj.genMap.get("2");
            attdt = admin.glbObj.genMap.get("3");
            leaves = admin.glbObj.genMap.get("4");
            leave_type = admin.glbObj.genMap.get("5");
            araid = admin.glbObj.genMap.get("6");
            st = admin.glbObj.genMap.get("7");
            pattern_lst = admin.glbObj.genMap.get("8");
            flexible_lst = admin.glbObj.genMap.get("9");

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
                id_lst = admin.glbObj.genMap.get("1");
                uname_lst = admin.glbObj.genMap.get("2");
                attdt = admin.glbObj.genMap.get("3");
                epoch_lst = admin.glbObj.genMap.get("4");

                for (int i = 0; i < id_lst.size(); i++) {
                    try {
                        dt = df.parse(attdt.get(i).toString());
                    } catch (ParseException ex) {
                    }

                    staffObj obj = simpleAttMap.get(dt);
                    if (obj != null) {
                        staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString());
                        if (get != null) {
                            // Direction comes from how many punches the day already holds: an even
                            // count makes this punch IN (0), an odd count makes it OUT (1). Trips
                            // are read ordered by epoch, so the first punch of a day is IN. A
                            // repeated epoch replaces its entry instead of adding one, so the
                            // count and the directions that follow stay as they were.
                            tripObjDet xobj = new tripObjDet();

                            //check dir
                            if (get.staffObjDetMap.size() % 2 == 0) {
                                xobj.direction = 0;
                            } else {
                                xobj.direction = 1;
                            }
                            // Keys are punch times in epoch seconds. The TreeMap keeps them
                            // sorted, so firstEntry is the earliest punch of the day and lastEntry
                            // is the latest.
                            get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);

                            Map.Entry<Long, tripObjDet> firstEntry = get.staffObjDetMap.firstEntry();
                            Map.Entry<Long, tripObjDet> lastEntry = get.staffObjDetMap.lastEntry();

                            long inepoch = 0;
                            get.intime = "NP";
                            if (firstEntry != null) {
                                inepoch = firstEntry.getKey();
                                dt = new Date(inepoch * 1000);
                                get.intime = df2.format(dt);
                                // inepoch and outepoch are kept in milliseconds. The late-arrival
                                // and early-departure reports compare them with slot times taken
                                // from Date.getTime(). In this class only this handler sets them.
                                get.inepoch = inepoch * 1000;
                            }

                            long outepoch = 0;
                            // An out time exists only when the day holds an even number of
                            // punches, at least two. An odd count means the last punch is an IN
                            // still open, and outime stays "NP". Example: punches at 09:00, 13:00
                            // and 14:00 give intime "09:00" and outime "NP".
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

                            // freq counts the trips read for the day; the biometric reports print
                            // it as the punch count.
                            get.freq = ((Integer.parseInt(get.freq)) + 1) + "";

                            // Putting the same key again replaces the entry with the same object,
                            // so the map size and the next punch's direction do not change.
                            get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);

                        }
                    }

                }
            }

            //calculate epoch duration for the day
            for (Map.Entry<Date, staffObj> et : simpleAttMap.entrySet()) {
                staffObj value = et.getValue();
                Date key = et.getKey();

                // Every staff member in staffMap gets a detail entry for each date already in
                // simpleAttMap, so the report builders can look anyone up on those dates. Dates
                // with no attendance row for anybody are still absent from the map.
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
                    // Punches are paired in order, (0,1), (2,3) and so on, and the i++ inside
                    // skips the OUT just used. Punches at 09:00, 13:00, 14:00 and 18:00 give 4 h +
                    // 4 h = 28800 s. With only 09:00, 13:00 and 14:00, the unpaired 14:00 adds
                    // nothing and the sum is 14400 s.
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
                    // Seconds are turned into hours as text: 28800 / 3600 = 8.0. ot is dur minus
                    // tot_dur, and tot_dur keeps its default "8" in this class. So 6.5 hours
                    // worked gives ot "-1.5".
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

            // One report per run. With both boxes ticked none of the three branches runs.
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
     
     /**
      * Shared builder for the Form 3(A) and 3(B) reports, the absentism report and the Excel
      * roll-call export. Callers first set create_html or create_xls, and exactly one of
      * leave_report, master_roll and abscentism_report. It fills simpleAttMap for the range in
      * four steps: placeholder absences for staff with no row, attendance rows, trips with worked
      * hours, and a fill-in entry per staff member and date.
      */
     public void roll_call_report_fun() {
        // The selected staff member is read before get_all_employees refills jComboBox5 below,
        // which replaces its selection.
        int staff_ind = jComboBox5.getSelectedIndex();
        String staff_uid_cur = "";
        if (staff_ind > 0) {
            staff_uid_cur = staff_uid_lst.get(staff_ind - 1).toString();
        }
        // jButton13's handler fills estid_lst and the other slot lists that the report builders
        // read. doClick runs it only while the button is enabled.
        if (estid_lst == null) jButton13.doClick();
        nc_instid = admin.glbObj.non_academic_instid_cur;
        sel_fac_uid = "-1";
        sel_fac_uname = "NA";
        sel_fac_typ = "NA";

        String filter = "";

        Date stDate = null;
        Date endDate = null;

        if (create_html) {
            stDate = jDateChooser3.getDate();
            endDate = jDateChooser4.getDate();
            if (stDate == null || endDate == null) {
                ShowMessage(null, "Please Select Date Range");
                return;
            }
        }

        // Excel runs use the selected salary period instead of the date choosers. Index 0 is
        // "Select", so period i sits at fromdt_lst index i-1.
        if (create_xls) {
            int ind = jComboBox1.getSelectedIndex();
            if (ind == 0 || ind == -1) {
                JOptionPane.showMessageDialog(null, "Please select the salary period");
                return;
            }

            String from_dt_cur = fromdt_lst.get(ind - 1).toString();
            String till_dt_cur = tilldt_lst.get(ind - 1).toString();

            try {
                stDate = new SimpleDateFormat("dd-MM-yyyy").parse(from_dt_cur);
            } catch (ParseException ex) {
            }

            try {
                endDate = new SimpleDateFormat("dd-MM-yyyy").parse(till_dt_cur);
            } catch (ParseException ex) {
            }
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String frm_dt_cur = dateFormat.format(stDate);

        // Unless "CONSIDER ALL ACTIVE STAFF" is ticked, only staff who joined on or before the
        // range start and had not left before it are loaded.
        get_all_employees(frm_dt_cur);

        // Fills dtlst and dsc_lst, which get_holiday_status reads for every day of the report.
        get_holidays_listing(stDate, endDate);

        if (staff_uid_cur.length() > 0) {
            admin.glbObj.tlvStr2 = "select usrname,leavetype,attdate,leave from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where "
                    + "tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "'  and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid  and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and tacdmemployeeattendencetbl.instid=" + nc_instid + " and leavetype !='NA' and leave>='1'  and tacdmemployeeattendencetbl.instid=tteachertbl.instid  group by leavetype,usrname,attdate,leave order by usrname,attdate";
        } else {
            admin.glbObj.tlvStr2 = "select usrname,leavetype,attdate,leave from trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where "
                    + " tteachertbl.usrid=tacdmemployeeattendencetbl.usrid  and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and tacdmemployeeattendencetbl.instid=" + nc_instid + " and leavetype !='NA' and leave>='1'  and tacdmemployeeattendencetbl.instid=tteachertbl.instid  and joiningdate<='" + stDate + "' group by leavetype,usrname,attdate,leave order by usrname,attdate";
        }
        // Rows with leave >= 1 and a leave type other than NA go into att_uname, att_leavetype,
        // attdate_lst and leave_stat_lst. Code 2 (no rows) is cleared so the run goes on.
        admin.get_generic_ex("");

        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        att_uname = admin.glbObj.genMap.get("1");
        att_leavetype = admin.glbObj.genMap.get("2");
        attdate_lst = admin.glbObj.genMap.get("3");
        leave_stat_lst = admin.glbObj.genMap.get("4");

        simpleAttMap.clear();
        boolean no_att_data = false;
        List diff_uid_lst = new ArrayList();
        List diff_uname_lst = new ArrayList();

        List flexible_lst = null;
        List pattrn_lst = null;
        List uid_lst = null;
        List uname_lst_main = null;
        List uname_lst = null;
        List attdt = null;
        List leaves = null;
        List leave_type = null;
        List araid = null;
        List st = null;
        if (staff_uid_cur.length() > 0) {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible "
                    + "From trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where"
                    + " tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "'  " + " and "
                    + "tacdmemployeeattendencetbl.instid=tteachertbl.instid and "
                    + "tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and "
                    + " tacdmemployeeattendencetbl.instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by attdate,usrname";
        } else {
            admin.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,attdate,leave,leavetype,aeaid,tacdmemployeeattendencetbl.status,pattrn,flexible "
                    + "From trueguide.tteachertbl,trueguide.tusertbl,trueguide.tacdmemployeeattendencetbl where"
                    + "  tacdmemployeeattendencetbl.instid=tteachertbl.instid "
                    + "and tteachertbl.usrid=tacdmemployeeattendencetbl.usrid and "
                    + " tacdmemployeeattendencetbl.instid=" + nc_instid + " and tusertbl.usrid=tacdmemployeeattendencetbl.usrid "
                    + "and attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by attdate,usrname";
        }

        admin.get_generic_ex("");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        Date dt = null;
        // Having no attendance rows at all is not an error; every loaded staff member then gets
        // placeholders for the whole range.
        if (admin.log.error_code == 2) {
            no_att_data = true;
            admin.log.error_code = 0;
        }

        if (admin.log.error_code == 0) {
            if (no_att_data == false) {
                uid_lst = admin.glbObj.genMap.get("1");
                uname_lst = admin.glbObj.genMap.get("2");
                uname_lst_main = admin.glbObj.genMap.get("2");
                attdt = admin.glbObj.genMap.get("3");
                leaves = admin.glbObj.genMap.get("4");
                leave_type = admin.glbObj.genMap.get("5");
                araid = admin.glbObj.genMap.get("6");
                st = admin.glbObj.genMap.get("7");
                pattrn_lst = admin.glbObj.genMap.get("8");
                flexible_lst = admin.glbObj.genMap.get("9");

                diff_uid_lst.clear();
                diff_uname_lst.clear();
                // staff without any attendance row in the range
                for (int kk = 0; kk < staff_uid_lst.size(); kk++) {
                    String itr_uid = staff_uid_lst.get(kk).toString();
                    String itr_uname = staff_uname_lst.get(kk).toString();

                    // Staff whose uid appears in no attendance row of the range.
                    int indd = uid_lst.indexOf(itr_uid);
                    if (indd == -1) {
                        diff_uid_lst.add(itr_uid);
                        diff_uname_lst.add(itr_uname);
                    }
                }
            } else {
                // These lists are the staff lists themselves, not copies. The method only reads
                // them after this point.
                diff_uid_lst = staff_uid_lst;
                diff_uname_lst = staff_uname_lst;
            }

            Date startdate = null;
            Date enddate = null;
            
            if (create_html) {
                startdate = jDateChooser3.getDate();
                enddate = jDateChooser4.getDate();
                if (startdate == null || enddate == null) {
                    ShowMessage(null, "Please Select Date Range");
                    return;
                }
            }
            
            if (create_xls) {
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
            df = new SimpleDateFormat("yyyy-MM-dd");

            int km = 0;

            //Make whole as absent first time
            for (int i = 0; i < diff_uid_lst.size(); i++) {
                // Each day of the range gets an absent entry with no leave, pattern "-1" and
                // flexible "-1".
                while (!start.after(end)) {
                    start.get(Calendar.DAY_OF_WEEK);
                    Date dtt = start.getTime();
                    km++;

                    try {
                        // Formatting and parsing again drops the time of day, so the keys match
                        // the midnight dates parsed from attdate.
                        dt = df.parse(new SimpleDateFormat("yyyy-MM-dd").format(dtt));

                    } catch (ParseException ex) {

                    }
                    staffObj obj = simpleAttMap.get(dt);
                    if (obj == null) {
                        obj = new staffObj();
                    }
                    staffObjDet get = obj.staffUsrMap.get(diff_uname_lst.get(i).toString());
                    if (get == null) {
                        get = new staffObjDet();
                    }

                    get.pstatus = 0;
                    get.leave_type = "NA";

                    get.pstatus = 0;
                    get.pattrn_cur = "-1";
                    get.uid = diff_uid_lst.get(i).toString();
                    get.flexible = "-1";

                    obj.staffUsrMap.put(diff_uname_lst.get(i).toString(), get);
                    simpleAttMap.put(dt, obj);

                    start.add(Calendar.DATE, 1);

                }
                // start goes back to the range start so the next staff member walks the same days.
                start.setTime(startdate);
                end.setTime(enddate);
            }

            // Real rows come after the placeholders and set leave, leave status, pattern and
            // flexibility for staff who have rows.
            for (int i = 0; (uid_lst != null && i < uid_lst.size()); i++) {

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
                get.leave_status = leaves.get(i).toString();
                if (st.get(i).toString().trim().equalsIgnoreCase("1")) {
                    get.pstatus = 1;
                }

                get.pattrn_cur = pattrn_lst.get(i).toString();
                get.uid = uid_lst.get(i).toString();
                get.flexible = flexible_lst.get(i).toString();

                obj.staffUsrMap.put(uname_lst.get(i).toString(), get);
                simpleAttMap.put(dt, obj);
            }

            if (staff_uid_cur.length() > 0) {
                admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tusertbl,"
                        + "trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where tacdmemployeeattendencetbl.usrid='" + staff_uid_cur + "' and "
                        + "tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and "
                        + " tstafftripstbl.instid=tacdmemployeeattendencetbl.instid "
                        + " and  tstafftripstbl.instid=" + nc_instid
                        + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid  "
                        + " and tstafftripstbl.usrid=tusertbl.usrid and  attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by epoch";
            } else {
                admin.glbObj.tlvStr2 = "select stid,usrname,attdate,tstafftripstbl.epoch from trueguide.tusertbl,"
                        + "trueguide.tstafftripstbl,trueguide.tacdmemployeeattendencetbl where"
                        + " tacdmemployeeattendencetbl.aeaid=tstafftripstbl.aeaid and "
                        + " tstafftripstbl.instid=tacdmemployeeattendencetbl.instid "
                        + " and  tstafftripstbl.instid=" + nc_instid
                        + " and  tstafftripstbl.usrid=tacdmemployeeattendencetbl.usrid  "
                        + " and tstafftripstbl.usrid=tusertbl.usrid and  attdate>='" + stDate.toString() + "' and attdate<='" + endDate.toString() + "' " + filter + " order by epoch";
            }
            admin.get_generic_ex("");

            List id_lst = null;
            List epoch_lst = null;

            dt = null;
            if (admin.log.error_code == 0) {
                id_lst = admin.glbObj.genMap.get("1");
                uname_lst = admin.glbObj.genMap.get("2");
                attdt = admin.glbObj.genMap.get("3");
                epoch_lst = admin.glbObj.genMap.get("4");

                for (int i = 0; i < id_lst.size(); i++) {

                    try {
                        dt = df.parse(attdt.get(i).toString());
                    } catch (ParseException ex) {

                    }

                    // Trips attach only to entries created by the passes above. A trip for a date
                    // or name without an entry is skipped.
                    staffObj obj = simpleAttMap.get(dt);
                    if (obj == null) {
                        continue;
                    }

                    staffObjDet get = obj.staffUsrMap.get(uname_lst.get(i).toString());
                    if (get == null) {
                        continue;
                    }
                    
                    tripObjDet xobj=new tripObjDet();
                    
                    // punches alternate in (0) and out (1)
                    if ((get.staffObjDetMap.size() % 2) == 0) {
                        xobj.direction=0;
                    }
                    else
                    {
                        xobj.direction=1;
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
                    }
                    long outepoch = 0;
                    get.outime = "NP";
                    if (lastEntry != null && (get.staffObjDetMap.size() > 1) && get.staffObjDetMap.size() % 2 == 0) {
                        outepoch = lastEntry.getKey();
                        dt = new Date(outepoch * 1000);
                        get.outime = df2.format(dt);
                    }

                    get.freq = (Integer.parseInt(get.freq)) + 1 + "";
                    get.staffObjDetMap.put(Long.parseLong(epoch_lst.get(i).toString()), xobj);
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
                        String fmt = df.format(key);
                        try {
                            dt = df.parse(fmt);
                        } catch (ParseException ex) {

                        }

                        // A staff member in staffMap still missing on a date gets an empty entry.
                        // Its dt_event is "H" on a listed holiday, "S" when Date.getDay() is 1
                        // (Date counts Sunday as 0, so that is Monday), and "" otherwise. The
                        // report builders test only for "H".
                        String hstatus = get_holiday_status(fmt);
                        if (hstatus.contains("-H-")) {
                            //put holiday status into the field
                            get1.dt_event = "H";
                        } else if (dt.getDay() == 1) {
                            get1.dt_event = "S";
                        } else {
                            get1.dt_event = "";
                        }
                        get1.pstatus = 0;
                        get.staffUsrMap.put(uname, get1);
                        simpleAttMap.put(key, get);
                    }

                    ArrayList<Long> epochLst = new ArrayList<Long>();

                    for (Map.Entry<Long, tripObjDet> et3 : get1.staffObjDetMap.entrySet()) {

                        Long key1 = et3.getKey();
                        epochLst.add(key1);
                    }

                    // sum the time between each in/out punch pair
                    long sum = 0;
                    for (int i = 0; i < epochLst.size(); i++) {
                        if (epochLst.size() >= (i + 2)) {
                            long to = epochLst.get(i + 1);
                            long from = epochLst.get(i);
                            long delta = to - from;
                            sum += delta;
                            i++;
                        }
                    }

                    // Same conversion as in the biometric handler: 28800 s gives "8.0".
                    get1.dur = (sum / 3600.0f) + "";

                    get1.ot = Double.parseDouble(get1.dur) - Double.parseDouble(get1.tot_dur) + "";

                }

            }

            //inn/out program ends here
            SimpleDateFormat myformat2 = new SimpleDateFormat("E, dd-MMM-yyyy");
            String from_dt = myformat2.format(stDate);
            String to_dt = myformat2.format(endDate);
            String form_code = "";
            String form_name = "";

            if (master_roll) {
                form_code = "FORM 3(B)";
                form_name = "MASTERS ROLL";
            } else if (leave_report) {
                form_code = "FORM 3(A)";
                form_name = "LEAVE SUMMARY REPORT";
            } else if (abscentism_report) {
                form_code = "FORM ?";
                form_name = "ABSENTISM REPORT";
            }
            admin.get_socity_header_details();
            String hdr = "<html><body>";
            hdr = hdr + "<div style=\"border: 1px solid black\">";
            // A cid of "-1" leaves the society line out of the header.
            if (admin.glbObj.cid.equalsIgnoreCase("-1") == false) {
                hdr = hdr + "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S</b></span></p></center>";
            }
            hdr = hdr + "<center><p><span style=\"font-size:20px;\"><b>" + jComboBox10.getSelectedItem() + "</b></span></p></center>";
            hdr = hdr + "<center><p><span style=\"font-size:18px;\"> " + form_code + " :&nbsp;" + form_name + " </span></p></center>";
            hdr = hdr + "<center><p><span style=\"font-size:18px;\">FROM: " + from_dt + " &nbsp;&nbsp; "
                    + "TILL: " + to_dt + "</span></p></center>";
            hdr = hdr + "</div><br>";

            {

                // The master roll and the absentism report share one builder; the leave summary
                // has its own. Both read simpleAttMap as filled above.
                if ((master_roll || abscentism_report)) {
                    create_basic_report_datewise_listing_summay(hdr, uname_lst_main, uid_lst, staff_uid_cur);
                } else if (leave_report) {
                    create_basic_report_summary(hdr, uname_lst_main, uid_lst, staff_uid_cur);
                }
            }

        }
    }
 	 
    /**
     * Collects attendance for every salary period of the year for the monthly leave report.
     * Entries are stored under "name-spid", so all periods share simpleAttMap without overwriting
     * each other, and the report looks them up the same way. The parameters hide the fields with
     * the same names.
     */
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
       Date stDate = null;
       Date endDate = null;
       // Uses the monthly loader because it also reads joiningdate_lst, which the report needs for
       // its week-off and holiday counts.
       get_all_employees_monthly();
       // Cleared once before the period loop, so the map ends up holding every period.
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
                              // The holiday lists now cover only this period; get_holiday_status
                              // reads them in the fill-in step below.
                              get_holidays_listing_monthly(stDate, endDate);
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
                                   att_uname=admin.glbObj.genMap.get("1");
                                   att_leavetype=admin.glbObj.genMap.get("2");
                                   attdate_lst=admin.glbObj.genMap.get("3");
                                   leave_stat_lst=admin.glbObj.genMap.get("4");       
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
                                                               uid_lst=admin.glbObj.genMap.get("1");
                                                               uname_lst_main=uname_lst=admin.glbObj.genMap.get("2");
                                                                attdt=admin.glbObj.genMap.get("3");
                                                                leaves=admin.glbObj.genMap.get("4");
                                                               leave_type=admin.glbObj.genMap.get("5");
                                                               araid=admin.glbObj.genMap.get("6");
                                                                st=admin.glbObj.genMap.get("7");
                                                               pattrn_lst=admin.glbObj.genMap.get("8");
                                                                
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
                                                                   // These are copies, not the staff lists. The next
                                                                   // period calls clear() on diff_uid_lst and
                                                                   // diff_uname_lst, which would otherwise empty
                                                                   // staff_uid_lst and staff_uname_lst.
                                                                   diff_uid_lst = new ArrayList(staff_uid_lst);
                                                                   diff_uname_lst = new ArrayList(staff_uname_lst); 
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
                                                                       staffObj obj = simpleAttMap.get(dt);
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
                                                                      // The "-spid" suffix keeps this period's entry apart
                                                                      // from the same person's entry for another period.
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
                                                                staffObj obj = simpleAttMap.get(dt);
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
                                                                                          // Fill-in entries use the same "name-spid" key as
                                                                                          // the report's lookups.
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
            // Runs once after all periods. uname_lst_main and uid_lst hold only the last period's
            // rows.
            create_basic_report_summary_monthly_leave(uname_lst_main,uid_lst,staff_uid_cur,fromdt_lst,tilldt_lst,spid_lst,alias_lst);

    }

    /**
     * Master roll from the date choosers, written as HTML.
     */
    private void jButton25ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
        create_html=true;
        create_xls=false;
        leave_report=false;
        master_roll=true;
        abscentism_report=false;
        roll_call_report_fun();
    }//GEN-LAST:event_jButton25ActionPerformed

    /**
     * The staff appraisal table has 16 columns, and each row writes one cell per column from lists
     * aligned by index.
     */
    private void jButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
     int ind = jComboBox10.getSelectedIndex();
     if(ind <= 0){    
       JOptionPane.showMessageDialog(null,"Please Select Main Unit");
       return;   
     }
     nc_instid=admin.glbObj.non_academic_instid_cur;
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
                                           this.teacherid_lst = admin.glbObj.genMap.get("1");
                                           this.usrid_lst = admin.glbObj.genMap.get("2");
                                           this.usrname_lst = admin.glbObj.genMap.get("3");
                                           this.dob_lst = admin.glbObj.genMap.get("4");
                                           this.joiningdate1_lst = admin.glbObj.genMap.get("5");
                                           this.acadmic_exp_lst = admin.glbObj.genMap.get("6");
                                           this.indus_exp_lst = admin.glbObj.genMap.get("7");
                                           this.this_exp_lst = admin.glbObj.genMap.get("8");
                                           this.qualification1_lst = admin.glbObj.genMap.get("9");
                                           this.add_qual_lst = admin.glbObj.genMap.get("10");
                                           this.nconf_lst = admin.glbObj.genMap.get("11");
                                           this.inconf_lst = admin.glbObj.genMap.get("12");
                                           this.npaper_lst = admin.glbObj.genMap.get("13");
                                           this.intpaper_lst = admin.glbObj.genMap.get("14");
                                           this.active_memeber_lst = admin.glbObj.genMap.get("15");
                                           this.passion_mem_lst = admin.glbObj.genMap.get("16");
                                           this.awards_lst = admin.glbObj.genMap.get("17");
                                       }
           String Cur = "CUR ORG EXP";
           // A cid of "5" changes only the label of the current-organisation experience column.
           if(admin.glbObj.cid.equalsIgnoreCase("5")){
               Cur = "BTE ACADEMIC EXP";
           }
      String hdr = jComboBox10.getSelectedItem().toString();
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
          teacherusrrid_lst1=admin.glbObj.genMap.get("1");
          usrname_lst1=admin.glbObj.genMap.get("2");
          caste_lst1=admin.glbObj.genMap.get("3");
          dob_lst1=admin.glbObj.genMap.get("4");
          joiningdate1_lst1=admin.glbObj.genMap.get("5");
          qualification1_lst1=admin.glbObj.genMap.get("6");
          adhar_lst1=admin.glbObj.genMap.get("7");
          acadmic_exp_lst1=admin.glbObj.genMap.get("8");
          indus_exp_lst1=admin.glbObj.genMap.get("9");
          grossalary_lst1=admin.glbObj.genMap.get("10");
          incrementamt_lst1=admin.glbObj.genMap.get("11");
          grosafterincrement_lst1=admin.glbObj.genMap.get("12");
          incrementpercent_lst1=admin.glbObj.genMap.get("13");
		  this_exp_lst1=admin.glbObj.genMap.get("14");
		  } 
		  
		  String Cur="CURRENT ORG EXP";  
		  if(admin.glbObj.cid.equalsIgnoreCase("5"))
		  Cur="BTE ACADEMIC EXP";
    
	String hdr=jComboBox10.getSelectedItem().toString();
    admin.get_socity_header_details();
	String tableStr="<html><body>";
	tableStr+="<div style=\"border: 1px solid black\">";
    if(!admin.glbObj.cid.equalsIgnoreCase("-1"))
    tableStr+="<center><p><span style=\"font-size:16px;\"><b>"+admin.glbObj.socity_name+"'S</b></span></p></center>";
	tableStr+="<p><center><span style=\"font-size:20px;\"><b>"+jComboBox10.getSelectedItem().toString()+"</b></span></center></p>"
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
  // One query per staff member for their increment history. Its rows become one-cell nested tables
  // inside the five period columns, so the row keeps the 19 cells the header defines.
  admin.glbObj.tlvStr2="select fdate,tdate,payscale,incramt,incrpercen from trueguide.tteacherincrementtbl where usrid='"+teacherusrrid_lst1.get(i).toString()+"'";
  admin.get_generic_ex("");
    if(admin.log.error_code==0){

          percent_lst1=null;
          increment_lst1=null;
          pscale_lst1=null;
          tdate_lst1=null;
          fdate_lst1 =null;
		  fdate_lst1 =admin.glbObj.genMap.get("1");
          tdate_lst1=admin.glbObj.genMap.get("2");
          pscale_lst1=admin.glbObj.genMap.get("3");
          increment_lst1=admin.glbObj.genMap.get("4");
          percent_lst1=admin.glbObj.genMap.get("5");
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
			  // The lists are cleared after each staff member. If the next staff member's query
			  // does not report code 0, the block above is skipped, and fdate_lst1 must be null so
			  // that row falls into the "-" branch.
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

    /**
     * Imports an edited roll-call sheet for the selected year and salary period. It checks that
     * the sheet has the uid and name columns and one "(yyyy-MM-dd)" column per day of the period.
     * It then validates every cell, writes one line per staff member and day to
     * "__rollcall__.txt", and hands that file to upload_and_exec2.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // The authentication value is fetched once and kept for the life of this form.
        if(auth_pw==null||auth_pw.equalsIgnoreCase(""))
        {
            auth_pw=admin.get_admin_authentication(admin.glbObj.prev_cur);
                if(admin.log.error_code!=0)
                {
                    JOptionPane.showMessageDialog(null,"Error Code: "+admin.log.error_code);
                    return;
                }
        }

		// Once the right password is entered, auto_HR_detect stays true, and later imports in this
		// form skip the prompt.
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
	// Index 0 is "Select"; year i is batchid_lst index i-1.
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
	// These header names must match the ones written by
	// create_basic_report_datewise_listing_summay.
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
		 // A missing day column stops the import before any file is written.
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

		  // Rows are matched by position: cell x of every date column belongs to
		  // xl_usrid_lst.get(x).
		  for (int x=0;x<xl_usrid_lst.size();x++)
		  {

		  String itr_usrid=xl_usrid_lst.get(x).toString();

  		   for (int y=0;y<parse_dt_lst.size();y++)
  		   {
  		    String key_dt=parse_dt_lst.get(y).toString();
  		    String pat="-1";

  		    List dt_stats_lst=xl_date_attstat_map.get(key_dt);
  		    String itr_stat=dt_stats_lst.get(x).toString().toUpperCase();
  		    // Accepted cells are "P", "A", "S", "S*", "H" (skipped, nothing uploaded), a leave
  		    // type other than LWP, or two parts joined by "-". A leading P or A, as in "P-CL",
  		    // keeps its text and sends pattern "1". A leading leave type, as in "CL-A", sends
  		    // pattern "2" and is turned round to "A-CL", so P or A always comes first in the file.
  		    if (itr_stat.contains("-"))
  		    {
  		     String stat_tup[]=itr_stat.split("-");
  		     if(stat_tup.length!=2)
  		     {
  		     // x + 2 is the sheet row: x counts from 0, and the first row holds the headers.
  		     JOptionPane.showMessageDialog(null,"Invalid Pattern "+itr_stat+" Detected @ row:"+(x+2));
  		     return;
  		     }
  		     if(stat_tup[0].equalsIgnoreCase("P")||stat_tup[0].equalsIgnoreCase("A"))
  		     {
  		      pat="1";
				// The cell was upper-cased above, and List.indexOf compares with equals, so leave
				// types must be stored in capitals to be found.
				int lind=admin.glbObj.leav_type_lst_rpt.indexOf(stat_tup[1]);
			  if(lind==-1)
			  {
			  JOptionPane.showMessageDialog(null,"Invalid leave type "+stat_tup[1]+" @ row:"+(x+2));
			  return;
			  }				
  		     }else{
				int lind=admin.glbObj.leav_type_lst_rpt.indexOf(stat_tup[0]);
			  if(lind==-1)
			  {
			  JOptionPane.showMessageDialog(null,"Invalid leave type "+stat_tup[0]+" @ row:"+(x+2));
			  return;
			  }
  		        if (stat_tup[1].equalsIgnoreCase("P")==false&&stat_tup[1].equalsIgnoreCase("A")==false)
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
				int ind1=admin.glbObj.leav_type_lst_rpt.indexOf(itr_stat);
			  if(ind1==-1)
			  {
			  JOptionPane.showMessageDialog(null,"Invalid leave type "+itr_stat+" @ row:"+(x+2));
			  return;
			  }

			// A whole-day LWP is rejected; the sheet must mark such a day "A".
			if(itr_stat.equalsIgnoreCase("LWP"))
			{
			   JOptionPane.showMessageDialog(null,"Make LWP as A @ row:"+(x+2));
			return;
			  }

  		    }

  		    // One line per staff member and day: uid#institution#status#date#batch#pattern, ended
  		    // by CRLF. Cells with a single part send pattern "-1".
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


        // Code 101 is reported as no connection. Codes 0 and 8 both count as success; any other
        // code is shown as a sheet format error.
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
			// Opens the file returned by the upload in Notepad. A failure to start Notepad is
			// ignored.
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

    /**
     * Loads the salary periods of a year. Combo item i+1 matches index i of spid_lst, fromdt_lst,
     * tilldt_lst, ttdays and alias_lst. The lists are assigned before the code-2 check.
     */
    public void get_sal_period(String batchid_cur)
    {

    admin.glbObj.tlvStr2="select spid,fromdt,tilldt,ttdays,alias from trueguide.tsalperiodtbl where instid='"+admin.glbObj.non_academic_instid_cur+"' and batchid='"+batchid_cur+"' order by spid";
	admin.get_generic_ex("");

	spid_lst=admin.glbObj.genMap.get("1");
	fromdt_lst=admin.glbObj.genMap.get("2");
	tilldt_lst=admin.glbObj.genMap.get("3");
	ttdays=admin.glbObj.genMap.get("4");
	alias_lst=admin.glbObj.genMap.get("5");

    if(admin.log.error_code==2)
	{
    period_lst=null;
    jComboBox1.removeAllItems();
    jComboBox1.addItem("Select");
    JOptionPane.showMessageDialog(null,"No Salary Periods Defined");
	return;
	}

	// period_lst runs parallel to the combo items after "Select".
	period_lst = new ArrayList();
    jComboBox1.removeAllItems();
    jComboBox1.addItem("Select");
    
	for (int i=0;i<spid_lst.size();i++)
	{        
	period_lst.add(fromdt_lst.get(i).toString()+" TO "+tilldt_lst.get(i).toString());
    jComboBox1.addItem(fromdt_lst.get(i).toString()+" TO "+tilldt_lst.get(i).toString());
	}

}
    
   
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
        batchid_lst = admin.glbObj.genMap.get("1");
        year_lst = admin.glbObj.genMap.get("2");
        status_lst = admin.glbObj.genMap.get("3");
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
        // Status "2" marks the latest year, and its combo index is the list index + 1. Selecting
        // it runs jComboBox7ActionPerformed, which loads that year's salary periods.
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
            // Period i is at alias_lst index i-1, because index 0 is "Select".
            String alias_cur = alias_lst.get(ind - 1).toString();
            jLabel16.setText(alias_cur);
        }
        jTextField3.setText("");
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Master roll for the selected salary period, written as an Excel sheet that jButton5 can
     * import later.
     */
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
        admin.glbObj.staff_usrname_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.staff_usrid_lst = admin.glbObj.genMap.get("2");
        admin.glbObj.gender_lst = admin.glbObj.genMap.get("3");
        admin.glbObj.uanno_lst = admin.glbObj.genMap.get("4");
        admin.glbObj.esi_lst = admin.glbObj.genMap.get("5");
        admin.glbObj.post_name_lst = admin.glbObj.genMap.get("6");
        admin.glbObj.joining_date_lst = admin.glbObj.genMap.get("7");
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

        // The first click opens Employee_Salary_Report and hides this window. While form_open is
        // true, a click only clears the flag, and only if this window is showing; the next click
        // then opens the report again.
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
         // doClick does nothing on a disabled button, so jButton13 is enabled just for this reload
         // and disabled again afterwards.
         jButton13.setEnabled(true);
         jButton13.doClick();
         jButton13.setEnabled(false);
    }//GEN-LAST:event_jComboBox12ActionPerformed

    /**
     * Absentism report from the date choosers, written as HTML.
     */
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
        // Choosing a tolerance clears and disables "Show All Frequencies". Only the plain
        // biometric report prints that row.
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
        batchid_lst = admin.glbObj.genMap.get("1");
        year_lst = admin.glbObj.genMap.get("2");
        status_lst = admin.glbObj.genMap.get("3");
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
        admin.glbObj.staff_usrname_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.staff_usrid_lst = admin.glbObj.genMap.get("2");
        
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
                // indexOf finds a staff member who has any allotment row in this year. Staff
                // without one get a row with no cells.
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
                    
                    
                   // Each allotted row writes three allotted, seven approved and seven balance
                   // cells (the last four balances are "-"). The header spans use the size of
                   // leavetype_lst, so they line up only when it holds seven types. Balance
                   // example: allotted "12.0" minus approved "3.5" shows 8.5.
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
        
        // The year's salary periods must be in the fields before they are passed on, and
        // leave_summary must be built before the report reads it.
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
        String alias = jTextField3.getText().trim();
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
        // Reloading the years reselects the latest year. Its action reloads the salary periods
        // with the new alias.
        jButton17.doClick();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox6ActionPerformed
    }//GEN-LAST:event_jComboBox6ActionPerformed

    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        jButton13.doClick();
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
    }//GEN-LAST:event_jCheckBox2ActionPerformed
    
   
    /**
     * Fills jComboBox3 with tags, replacing any year list jButton4 put in the same combo.
     */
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
        tag_lst = admin.glbObj.genMap.get("1");
        for( int i=0;tag_lst !=null && i<tag_lst.size();i++)
           jComboBox3.addItem(tag_lst.get(i).toString());
    }
    /**
     * leavetype_lst sets how many columns jButton7 gives the approved and balance groups.
     */
    public void load_leave_type() {

        admin.glbObj.tlvStr2 = "select leavetype,leavetypeid from trueguide.tleavetypetbl";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Leave Types Found");
            return;
        }
        admin.glbObj.leavetype_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.leavetypeid_lst = admin.glbObj.genMap.get("2");

    }

    /**
     * Builds leave_summary for the selected year. For each usrid it holds the allotted count and
     * the approved days spent per leave type. fac_alloted_usrid_lst keeps one entry per allotment
     * row, and jButton7 uses it to tell allotted staff from the rest.
     */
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
    teacher_lev_id=admin.glbObj.genMap.get("1");
    fac_tot_leaves_lst=admin.glbObj.genMap.get("2");
    fac_type_leave_lst=admin.glbObj.genMap.get("3");
    fac_alloted_usrid_lst=admin.glbObj.genMap.get("4");
        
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
    approved_leave_count_lst=admin.glbObj.genMap.get("1");
    approved_leave_type_lst=admin.glbObj.genMap.get("2");
    approved_leave_usrid=admin.glbObj.genMap.get("3");  
    approved_leave_status_lst=admin.glbObj.genMap.get("4");  
   
    leave_summary.clear();
    // Rows come in usrid order. For a repeated usrid and leave type, the first allotment is kept
    // and the spent days are worked out only once.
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
                
                // spent_cnt is the row count of one status group. Example: three approved CL
                // leaves with status 1 and two with status 2 give 3 * 0.5 + 2 * 1 = 3.5 days.
                // Three EL leaves with status 1 give 3 days.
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

    /**
     * silent suppresses only messages sent through here; direct JOptionPane calls still appear.
     */
    private void ShowMessage(Object object1, String Message)
    {
        if(silent==false)
        {
        JOptionPane.showMessageDialog ((java.awt.Component)object1, Message);
        }
    
    }            
  
  void create_basic_report_datewise_listing_summay(String hdr,List uname_lst_main,
                                                   List uid_lst,String staff_uid_cur)
    {
      
     String tableStr = hdr;
        tableStr = tableStr + "<center><table style=\"width:80%\" border=\"1\">\n<tr>"+
          "<th>SR No</th><th> STAFF NAME </th>" ;
       
        String row = "";
        String abrow="";
        int i = 0;
       
      
        Date startdate = null;
        Date enddate = null;
        // HTML runs take the range from the two date choosers. Excel runs take it from the
        // selected salary period's dd-MM-yyyy text. This is the same choice roll_call_report_fun
        // made when it filled simpleAttMap.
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
        // One header column per day, labelled with the day of the month. dayCount sizes the export
        // arrays below.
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
            // The suggested file name joins the institution, the period text shown in jComboBox1
            // and "_rollcall.xls". Cancelling the dialog ends the method before anything is
            // written.
            fileChooser.setSelectedFile(new File(admin.glbObj.login_mother_instname+"-"+
              jComboBox1.getSelectedItem().toString()+"_rollcall"+".xls"));
            if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
              excelfile_tosave=fileChooser.getSelectedFile().getAbsolutePath();
            }
          else
              return;
        }
        
         // One column per day plus the uid and name columns; a 30-day period gives 32.
         String[] xhdr = new String[dayCount+2];
       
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
        // The key "name-uid" keeps staff who share a name on separate rows and sorts the rows by
        // name. The split("-") calls below need names that hold no "-".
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
         if(staff_uid_cur.length() > 0 && !uname.split("-")[1].equalsIgnoreCase(staff_uid_cur))
           continue;
         abrow="";
         // Slot data is found through the staff list index; slotid_lst lines up with
         // staff_uname_lst because both come from one query. A slot id of "-1", or one missing
         // from estid_lst, keeps the 8-hour default and empty graces, which skips the
         // working-hours check.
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
            row=row+"<tr><td>"+(rowNo+1) +"</td><td>"+uname.split("-")[0].toUpperCase()+"</td>";
          if(abscentism_report)
            abrow=abrow+"<tr><td>"+absrno+"</td><td>"+uname.split("-")[0].toUpperCase()+"</td>";
        cols[0].add(uname.split("-")[1]);
        cols[1].add(uname.split("-")[0].toUpperCase());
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
            // status starts from get_holiday_status: "-H-" plus the holiday text on a listed
            // holiday, otherwise "A". The checks below only overwrite it, so a day with no
            // attendance entry keeps the holiday or the absent default.
            status = get_holiday_status(fmt);    
            if(status.contains("-H-"))
            {
              
            }
            staffObj staffAtt = simpleAttMap.get(dt);
            if (staffAtt != null) {
              // Attendance is keyed by name alone, so two staff with the same name read the same
              // entry for a day.
              staffObjDet staffDet = staffAtt.staffUsrMap.get(uname.split("-")[0]);
              // Present on a non-holiday. A leave on a present day counts as a half day ("0.5").
              // Pattern "1" is later shown as "<leave>-P" and pattern "2" as "P-<leave>".
              if (staffDet != null && staffDet.pstatus == 1 && !status.contains("-H-")) {//Present P
                status = "P";
                if(!staffDet.leave_type.equalsIgnoreCase("NA")&& staffDet.leave_type.length() > 0)
                  {
                    if (!full_day_grace.equalsIgnoreCase("-1")&&full_day_grace.length()>0) 
                    {
                     
                      // The slot-based check runs only when the slot has a full-day grace; "-1" or
                      // an empty value means none. Its result is applied only to days whose
                      // flexible value is "-1".
                      String status_cur = get_present_stat_based_on_working_hrs(staffDet.leave_type,
                                                                                                                        full_day_grace,dt,uname.split("-")[0],
                                                                                                                        total_work_hrs+"",half_day_grace);
                      
                      if(staffDet.flexible.equalsIgnoreCase("-1"))
                      {
                        // "P-LWP" splits into status "P" plus leave "LWP". That half is booked as
                        // the post-half pattern "2" with quantity 0.5. A one-part result such as
                        // "A" replaces the status outright. The rewrite is also stored in
                        // staffDet, so any later read of the same day sees the same leave.
                        String[] stat_tuple =  status_cur.split("-");
                        if(stat_tuple.length == 2)
                        {
                          status = stat_tuple[0];//SHORT DAY ACCOUNTING
                          staffDet.pattrn_cur="2";
                           pat_cur="2";
                           staffDet.leave_type=stat_tuple[1];
                           app_leave_type=stat_tuple[1];
                           leave_qty="0.5";
                        }
                        else
                          status = status_cur;
                      }
                    }
                    
                               
                // Pattern and leave type are read back from staffDet after the slot check, so a
                // "P-LWP" rewrite made above carries into the tally.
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
                          status = stat_tuple[0];//SHORT DAY ACCOUNTING
                          staffDet.pattrn_cur="2";
                           pat_cur="2";
                           staffDet.leave_type=stat_tuple[1];
                           app_leave_type=stat_tuple[1];
                           leave_qty="0.5";
                        }
                        else
                          status = status_cur;
                          
                      }
                    }
                    }
              }
              // Absent on a weekday that is not a holiday. leave_status "1" books half a day of
              // the leave with its pattern, "2" books a full day, and no leave leaves a plain
              // absence.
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
              // A holiday without presence stays "-H-" only when the entry's dt_event is "H". Only
              // the fill-in steps set dt_event. An entry made from a real attendance row keeps
              // dt_event "", so that day shows "A" or the booked leave instead.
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
              
              // Presence on a holiday counts as an ordinary present day, with a half-day leave if
              // one is booked.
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
              
              // Sunday is the fixed weekly off in this report, whatever jComboBox6 says. With no
              // presence the day is "S".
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
              // This comes after the leave-on-Sunday case, so a present Sunday is "S*" even when a
              // leave is booked on it.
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
           // A date missing from simpleAttMap is absent on a weekday. A listed holiday keeps its
           // "-H-" text and is counted as "H" below.
           status = "A";
          
        }
        else if((staffAtt == null && day!=Calendar.SUNDAY)&&status.contains("-H-"))
        {
          status = "-H-";
          
        }
        // Tally of the day. A "P" with no leave adds 1 to present. A "P" with a half-day leave
        // adds 0.5 present and 0.5 leave and shows as "CL-P" or "P-CL". When that leave is LWP,
        // the other half goes to absent instead of leave.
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
           // staffAtt and staffDet are never null here, because "P" is only set inside the
           // branches that checked both. Work hours are summed over present days. The average
           // below divides that sum by presentCount, half days included: 160 hours over 20 days
           // gives "8.00".
           staffObjDet staffDet = staffAtt.staffUsrMap.get(uname.split("-")[0]);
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
          // A half-day leave on an absent day splits into 0.5 leave and 0.5 absent, shown as
          // "A-<leave>" for pattern 1 or "<leave>-A" for pattern 2. A full-day leave shows just
          // the leave type and adds 1 to leaves.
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
          
          // The holiday text is replaced by "H" for both the HTML table and the Excel export.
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
            // Any status text holding "A" or "LWP" is shown, for example "A", "A-CL", "CL-A" or
            // "P-LWP"; all other cells stay blank. A leave code spelt with the letter A would be
            // shown here as well.
            if(status.contains("A")||status.contains("LWP"))
              abrow=abrow+"<td>"+status+"</td>";
            else
              abrow=abrow+"<td></td>";
            
          }
        // cols[0] and cols[1] hold the uid and the name, so day n of the range (counting from 1)
        // goes to cols[n+1]. That is why col starts at 1.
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
       // Example row: 20.5 present, 2 absent, 1.5 leave, 2 holidays and 4 week-offs give 30 total
       // days and 20.5 + 1.5 + 2 = 24 salary days. Week-offs are not part of salary days. A row
       // with no presence and no leave gets 0 salary days even with holidays.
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
                // Only staff with some absence reach the absentism report. absrno counts the rows
                // kept, so the numbering has no gaps.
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
    // The headers are "(01_USRID)", "(01_USRNAME)" and one "(yyyy-MM-dd)" per day.
    // jButton5ActionPerformed looks up exactly these names when the sheet is imported back, so
    // both sides must change together.
    Map<String, List> createExcelHeader = fileFormatUtil_2.createExcelHeader2(xhdr, cols);
    try {
      fileFormatUtil_2.exportToExcel(excelfile_tosave, createExcelHeader);
    } catch (IOException ex) {
    } catch (WriteException ex) {
    }
       
        JOptionPane.showMessageDialog(null, "Excel Sheet created successfully!!!");
        }
  }
  
  
  /**
   * Counts the days from startdate to enddate, both included, into workingDays, and the weekend
   * days into offs. ltype 0 ("Sunday Off") counts Sundays; ltype 1 counts Saturdays and Sundays.
   * Both fields are reset first, and the method returns workingDays, the total number of days.
   * Example: a 31-day month starting on a Monday has 4 Sundays and 4 Saturdays, so offs is 4 or 8
   * and workingDays is 31.
   */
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
  /**
   * Form 3(C1): one table per date in simpleAttMap, one row per staff entry of that date.
   */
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
             // Absent rows overwrite dur, ot and the times with "N/A" in the shared entries, so
             // later readers of simpleAttMap see those values.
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

    /**
     * Three rows per staff member: daily status with P, A and leave totals, then in times, then
     * out times. Absent days are replaced by the leave booked for that day, if any.
     */
    void create_basic_report_datewise_listing_summay_details(String hdr, List uname_lst_main) {
        String tableStr = hdr;
        tableStr += "<center><table style=\"width:80%\" border=\"1\">\n"
                + "<tr><th>SLNo</th><th> Date </th>";
        String row = "";
        int i = 0;
        Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();

        if (startdate != null && enddate != null) {

            Calendar start = Calendar.getInstance();
            start.setTime(startdate);
            Calendar end = Calendar.getInstance();
            end.setTime(enddate);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            while (!start.after(end)) {
                int day = start.get(Calendar.DAY_OF_WEEK);
                Date dt = start.getTime();
                tableStr += "<th>" + dt.getDate() + "</th>";
                start.add(Calendar.DATE, 1);
            }

            tableStr += "<th>P</th><th>A</th><th>L</th><th>Avg Hr</th></tr>";
            String un = "";
            TreeMap<String, String> xobj = new TreeMap<String, String>();
            xobj.clear();
            for (i = 0; uname_lst_main != null && i < uname_lst_main.size(); i++) {
                xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());
            }

            int k = 0;
            int ps = 0;
            int as = 0;
            int late_hours = 0;

            for (Map.Entry<String, String> et : xobj.entrySet()) {
                as = 0;
                ps = 0;
                leaves = 0;
                un = et.getKey();
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row += "<tr><td>" + (k + 1) + "</td><td>" + un.toUpperCase() + "</td>";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "<b>A</b>";

                    status = get_holiday_status(fmt);

                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                            status = "P";
                        }
                        if (day == Calendar.SUNDAY && get1 != null && get1.pstatus == 0) {
                            status = "<u>S</u>";

                        }
                    } else if (get == null && day == Calendar.SUNDAY) {
                        status = "<u>S</u>";
                    }

                    if (status.equalsIgnoreCase("P")) {
                        ps++;
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (!get1.dur.isEmpty()) {
                            late_hours += Double.parseDouble(get1.dur);
                        }
                    } else if (status.contains("A")) {
                        as++;

                        // Replaces the absence with "LWP", "<type>-L-" or "A" from the leave rows
                        // loaded by roll_call_report_fun.
                        status = get_leave(un, fmt, att_uname, att_leavetype, attdate_lst);

                    }

                    row += "<td>" + status + "</td>";
                    /* Add a day to the calendar */
                    start.add(Calendar.DATE, 1);
                }
                String avg = "0";
                if (ps != 0) {
                    avg = df1.format(late_hours / ps);
                }

                row += "<td>" + ps + "</td><td>" + as + "</td><td>" + leaves + "</td><td>" + avg + "</td>";
                row += "</tr>";

                late_hours = 0;
                as = 0;
                ps = 0;
                leaves = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row += "<tr><td>" + (k + 1) + "</td><td>" + "Time-In" + "</td>";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "<b>A</b>";

                    status = get_holiday_status(fmt);

                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("H")) {
                            status = get1.intime.trim();
                            if (status.isEmpty()) {
                                status = "-";
                            }
                        }
                        if (day == Calendar.SUNDAY && get1 != null && get1.pstatus == 0) {
                            status = "<u>S</u>";

                        }
                    } else if (get == null && day == Calendar.SUNDAY) {
                        status = "<u>S</u>";
                    }

                    if (status.equalsIgnoreCase("P")) {
                        ps++;
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (!get1.dur.isEmpty()) {
                            late_hours += Double.parseDouble(get1.dur);
                        }
                    } else if (status.contains("A")) {
                        as++;
                        status = get_leave(un, fmt, att_uname, att_leavetype, attdate_lst);

                    }

                    row += "<td>" + status + "</td>";
                    /* Add a day to the calendar */
                    start.add(Calendar.DATE, 1);
                }
                avg = "0";
                row += "<td>-</td><td>-</td><td>-</td><td>-</td>";
                row += "</tr>";

                late_hours = 0;
                as = 0;
                ps = 0;
                leaves = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                row += "<tr><td>" + (k + 1) + "</td><td>" + "Time-Out" + "</td>";
                while (!start.after(end)) {
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "<b>A</b>";

                    status = get_holiday_status(fmt);

                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                            status = "P";
                            status = get1.outime.trim();
                            if (status.isEmpty()) {
                                status = "-";
                            }

                        }
                        if (day == Calendar.SUNDAY && get1 != null && get1.pstatus == 0) {
                            status = "<u>S</u>";

                        }
                    } else if (get == null && day == Calendar.SUNDAY) {
                        status = "<u>S</u>";
                    }

                    if (status.equalsIgnoreCase("P")) {
                        ps++;
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (!get1.dur.isEmpty()) {
                            late_hours += Double.parseDouble(get1.dur);
                        }
                    } else if (status.contains("A")) {
                        as++;
                        status = get_leave(un, fmt, att_uname, att_leavetype, attdate_lst);

                    }

                    row += "<td>" + status + "</td>";
                    /* Add a day to the calendar */
                    start.add(Calendar.DATE, 1);
                }
                avg = "0";
                row += "<td>-</td><td>-</td><td>-</td><td>-</td>";
                row += "</tr>";

                late_hours = 0;
                k++;
            }

            tableStr += "" + row + "</table>";

            String fileName = "daily_att_listing.html";
            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException ex) {
            }
        } else {
            ShowMessage(null, "Please Select Date Range");
        }

    }

    /**
     * Loads the holidays for the range into idlst, dtlst and dsc_lst, and puts their count in
     * jTextField2. When either date is missing it returns without touching them. The lists are
     * replaced only when the query reports code 0, so otherwise get_holiday_status keeps using the
     * previous range.
     */
    void get_holidays_listing(Date startdate, Date enddate) {

        if (enddate == null || startdate == null) {
            return;
        }

        admin.glbObj.tlvStr2 = "select id,dt,dsc from trueguide.tholidays where instid=" + this.nc_instid + "  and dt>='" + startdate.toString() + "' and dt<='" + enddate.toString() + "'";
        String upd_qry = "";
        admin.get_generic_ex(upd_qry);
        jTextField2.setText("0");
        if (admin.log.error_code == 0) {

            idlst = (ArrayList) admin.glbObj.genMap.get("1");
            dtlst = (ArrayList) admin.glbObj.genMap.get("2");
            dsc_lst = (ArrayList) admin.glbObj.genMap.get("3");
            if (dtlst != null) {
                jTextField2.setText(dtlst.size() + "");
            }
        }
    }

    /**
     * Same load without touching jTextField2. Returns the holiday count as text, or "0" when a
     * date is missing or the query does not report code 0. It replaces the shared lists, so later
     * get_holiday_status calls see only this range.
     */
    String get_holidays_listing_monthly(Date startdate, Date enddate) {

        if (enddate == null || startdate == null) {
            return "0";
        }

        admin.glbObj.tlvStr2 = "select id,dt,dsc from trueguide.tholidays where instid=" + this.nc_instid + "  and dt>='" + startdate.toString() + "' and dt<='" + enddate.toString() + "'";
        String upd_qry = "";
        admin.get_generic_ex(upd_qry);
        if (admin.log.error_code == 0) {

            idlst = (ArrayList) admin.glbObj.genMap.get("1");
            dtlst = (ArrayList) admin.glbObj.genMap.get("2");
            dsc_lst = (ArrayList) admin.glbObj.genMap.get("3");
            if (dtlst != null) {
                return dtlst.size() + "";
            }
        }
        return "0";
    }

    /**
     * Form 3(A): for each staff member, present days, absent days and days per leave type over the
     * range, read from simpleAttMap as filled by roll_call_report_fun.
     */
    void create_basic_report_summary(String hdr, List uname_lst_main, List uid_lst, String staff_uid_cur) {
        String tableStr = hdr;

        int workingdays = 0;
        // doClick runs jButton16's handler right away. It leaves the total day count in jLabel9
        // and the weekend count in jTextField1. jTextField2 already holds the holiday count from
        // get_holidays_listing. Business days are days minus weekends minus holidays: 31 - 5 - 2 =
        // 24.
        jButton16.doClick();
        workingdays = Integer.parseInt(jLabel9.getText().replace("workingDays", tableStr).replace(" ", "").trim()) - Integer.parseInt(jTextField1.getText()) - Integer.parseInt(jTextField2.getText());
        int days = Integer.parseInt(jLabel9.getText().replace("workingDays", tableStr).replace(" ", "").trim());
        tableStr += "<center><p ><b>Days : " + days + "</b> "
                + " Weekends :" + jTextField1.getText()
                + " Holidays:" + jTextField2.getText() + "";
        tableStr += " Business Days:" + workingdays + "</p>";
        tableStr += "<table style=\"width:1000px;\" border=\"1\">\n<th>SR No</th><th>Staff Name</th><th>P</th><th>A</th>";
        // LWP has no column; its half days go into A.
        for (int i = 0; i < admin.glbObj.leav_type_lst_rpt.size(); i++) {
            if (!admin.glbObj.leav_type_lst_rpt.get(i).toString().equalsIgnoreCase("LWP")) {
                tableStr += "<th>" + admin.glbObj.leav_type_lst_rpt.get(i).toString() + "</th>";
            }
        }
        tableStr += "<th>TOTAL LEAVES</th>";

        String row = "";
        int i = 0;
        Date startdate = null;
        Date enddate = null;

        if (create_html) {
            startdate = jDateChooser3.getDate();
            enddate = jDateChooser4.getDate();
            if (startdate == null || enddate == null) {
                ShowMessage(null, "Please Select Date Range");
                return;
            }
        }

        if (create_xls) {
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
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");

        String un = "";
        TreeMap<String, String> xobj = new TreeMap<String, String>();
        xobj.clear();
        for (i = 0; staff_uname_lst != null && i < staff_uid_lst.size(); i++) {
            xobj.put(staff_uname_lst.get(i).toString() + "-" + staff_uid_lst.get(i).toString(), staff_uname_lst.get(i).toString());
        }

        int k = 0;
        float as = 0;
        float def = 0;
        int weekoff = 0;
        int holidays = 0;
        int lwp_count = 0;

        float ps = 0;
        float leaves_count = 0;

        int late_hours = 0;

        Map<String, Float> leave_to_count = new TreeMap<String, Float>();

        for (Map.Entry<String, String> et : xobj.entrySet()) {

            leave_to_count.clear();
            // Every standard type starts at 0, so the get() calls below never unbox a null. A
            // leave type on an attendance row that is not in leav_type_lst_rpt has no key, and its
            // unboxing throws.
            for (int j = 0; j < admin.glbObj.leav_type_lst_rpt.size(); j++) {
                leave_to_count.put(admin.glbObj.leav_type_lst_rpt.get(j).toString(), def);
            }

            lwp_count = 0;
            holidays = 0;
            weekoff = 0;
            as = 0;
            leaves = 0;
            ps = 0;
            leaves_count = 0;

            un = et.getKey();
            if (staff_uid_cur.length() > 0) {
                if (!un.split("-")[1].equalsIgnoreCase(staff_uid_cur)) {
                    continue;
                }
            }
            start = Calendar.getInstance();
            start.setTime(startdate);
            end = Calendar.getInstance();
            end.setTime(enddate);
            row += "<tr><td>" + (k + 1) + "</td><td>" + un.split("-")[0].toUpperCase() + "</td>";
            k++;
            int col = 1;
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

                staffObj get = simpleAttMap.get(dt);

                if (get != null) {

                    staffObjDet get1 = get.staffUsrMap.get(un.split("-")[0]);

                    if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                        status = "P";

                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {

                            pat_cur = get1.pattrn_cur;

                            app_leave_type = get1.leave_type;
                            leave_qty = "0.5";

                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }

                    }
                    if (get1 != null && day != Calendar.SUNDAY && get1.pstatus == 0 && !status.contains("-H-")) {
                        status = "A";
                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {

                            app_leave_type = get1.leave_type;
                            if (get1.leave_status.equalsIgnoreCase("1")) {
                                pat_cur = get1.pattrn_cur;
                                leave_qty = "0.5";
                            }
                            if (get1.leave_status.equalsIgnoreCase("2")) {
                                leave_qty = "1";
                            }
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }
                    if (get1 != null && day != Calendar.SUNDAY && status.contains("-H-") && get1.pstatus == 0) {

                        if (get1.dt_event.equalsIgnoreCase("H")) {
                            status = "-H-";
                        } else {
                            status = "A";
                        }

                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                            app_leave_type = get1.leave_type;
                            if (get1.leave_status.equalsIgnoreCase("1")) {
                                pat_cur = get1.pattrn_cur;
                                leave_qty = "0.5";
                            }
                            if (get1.leave_status.equalsIgnoreCase("2")) {
                                leave_qty = "1";
                            }
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }

                    if (get1 != null && day != Calendar.SUNDAY && get1.pstatus == 1 && status.contains("-H-")) {
                        status = "P";
                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                            pat_cur = get1.pattrn_cur;
                            app_leave_type = get1.leave_type;
                            leave_qty = "0.5";
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }
                    if (get1 != null && day == Calendar.SUNDAY && get1.pstatus == 0) {
                        status = "S";
                    }

                    if (get1 != null && day == Calendar.SUNDAY && !get1.leave_type.equalsIgnoreCase("NA") && !status.contains("-H-") && get1.leave_type.length() > 0) {
                        status = "A";
                        if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                            app_leave_type = get1.leave_type;
                            if (get1.leave_status.equalsIgnoreCase("1")) {
                                pat_cur = get1.pattrn_cur;
                                leave_qty = "0.5";

                            }
                            if (get1.leave_status.equalsIgnoreCase("2")) {
                                leave_qty = "1";
                            }
                        } else {
                            app_leave_type = "NA";
                            leave_qty = "0";
                        }
                    }

                    if (get1 != null && day == Calendar.SUNDAY && get1.pstatus == 1) {
                        status = "S*";
                    }
                    if (get1 == null && day == Calendar.SUNDAY) {
                        status = "S";
                    }
                    // Inside an existing date, a staff member with no entry is absent even on a
                    // holiday.
                    if (get1 == null && day != Calendar.SUNDAY) {
                        status = "A";
                    }

                } else if (get == null && day == Calendar.SUNDAY) {
                    status = "S";
                } else if (get == null && day != Calendar.SUNDAY) {
                    if (!status.contains("-H-")) {
                        status = "A";
                    }
                }

                if (status.equalsIgnoreCase("P")) {
                    if (app_leave_type.equalsIgnoreCase("NA")) {
                        ps++;
                    } else {
                        ps += 0.5;
                        if (!app_leave_type.equalsIgnoreCase("LWP")) {

                            float lc = leave_to_count.get(app_leave_type);
                            float nc = lc + (float) 0.5;
                            leave_to_count.put(app_leave_type, nc);
                        }
                        if (app_leave_type.equalsIgnoreCase("LWP")) {
                            as += 0.5;
                        }
                    }

                } else if (status.equalsIgnoreCase("S*")) {
                    // In this report a present Sunday counts toward P, unlike the master roll,
                    // where it is a week-off.
                    ps++;
                } else if (status.equalsIgnoreCase("NA")) {
                    as++;
                } else if (status.equalsIgnoreCase("A")) {
                    if (app_leave_type.equalsIgnoreCase("NA") || app_leave_type.length() == 0) {
                        as++;
                    } else {
                        if (leave_qty.equalsIgnoreCase("0.5")) {
                            as += 0.5;
                            float lc = leave_to_count.get(app_leave_type);
                            float nc = lc + (float) 0.5;
                            leave_to_count.put(app_leave_type, nc);
                        }
                        if (leave_qty.equalsIgnoreCase("1")) {
                            status = app_leave_type;
                            float lc = leave_to_count.get(app_leave_type);
                            float nc = lc + (float) 1;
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
            float total_days = ps + weekoff + holidays + leaves_count + as;
            float sal_days = ps + holidays + leaves_count + weekoff;

            row += "<td>" + ps + "</td><td>" + as + "</td>";

            float tot_lc = 0;
            float lc = 0;
            for (int j = 0; j < admin.glbObj.leav_type_lst_rpt.size(); j++) {
                if (!admin.glbObj.leav_type_lst_rpt.get(j).toString().equalsIgnoreCase("LWP")) {
                    lc = leave_to_count.get(admin.glbObj.leav_type_lst_rpt.get(j).toString());
                    row += "<td>" + lc + "</td>";
                    tot_lc += lc;
                }
            }

            row += "<td>" + tot_lc + "</td>";
            row += "</tr>";
        }

        tableStr += "" + row + "</table>";
        if (create_html) {
            String fileName = "LEAVE_SUMMARY_REPORT.html";
            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException ex) {
            }
        }
    }
    /**
     * Writes one Form page per staff member. Each salary period gets a row with days worked,
     * week-offs, holidays, leave taken and EL/CL balances; totals and an EL estimate follow. It
     * reads entries stored under "name-spid" by roll_call_report_fun_monthly_leaves, and
     * allotments from leave_summary built by get_leaves_stat_count.
     */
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
           
            // Replaces the form code and name chosen above; this report always carries the monthly
            // leave balance title.
            form_code = "FORM ?";
            form_name = "MONTHLY LEAVE BALANCE REPORT FOR THE YEAR - " + admin.glbObj.att_batchname;
            tableStr += "<center><p><span style=\"font-size:20px;\"><b>" + jComboBox10.getSelectedItem() + "</b></span></p></center>";
            tableStr += "<center><p><span style=\"font-size:18px;\"> " + form_code + " :&nbsp;"+form_name + " </span></p></center>";
            String itr_usrid = un.split("-")[1];
            String jdate = "NA";
            // joiningdate_lst lines up with staff_uid_lst only when both come from the same
            // get_all_employees_monthly call.
            int sind = staff_uid_lst.indexOf(itr_usrid);
            if(sind>-1)
               jdate =   joiningdate_lst.get(sind).toString();
            tableStr += "<center><p ><b>Employee Name : "+un.split("-")[0]+"</p><p ><b>Joining Date : "+jdate+"</p>";
            
           tableStr += "</div><br>";
           tableStr+="<table border=\"1\" align=\"center\" style=\"width: 100%; font-family: lato; font-size:14px; border-collapse:collapse;  table-layout: fixed;\"><tbody><tr><th align=\"center\" colspan=\"5\">NO. OF DAYS DURING THE PREVIOUS YEAR </th> <th  ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Total of columns 2 to 5</th><th colspan=\"4\">Leave to credit</th><th  ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Whether leave in accordance with scheme under section 79(8) was refused</th><th ROWSPAN=\"3\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">Leave enjoyed from to</th><th colspan=\"3\"></th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Normal rate of wages</th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Cash equivalent of advantage accruing through concessional sale of Food-grains and other articles</th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Rate of wages for the leave period(Total of column 12 and 13)</th><th ROWSPAN=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Remarks and initials of manager for each entry</th></tr><tr><th align=\"center\" ROWSPAN=\"2\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">Month & Year</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No. days work performed</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No of days Weekoff</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No of days Maternity Leave/Holidays</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">No of days leaves Enjoyed</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Balance of leave(EL)</th><th align=\"center\" colspan=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Leave Earned during previous year</th><th align=\"center\" ROWSPAN=\"2\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Total of column 7,8&9 Leave to credit</th><th align=\"center\" colspan=\"3\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">Balance of leave At credit</th></tr>";
           tableStr += "<tr><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">EL</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">CL</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">(EL+CL)</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">EL</td><td align=\"center\" style=\"width: 5%; word-wrap: break-word; overflow-wrap: break-word;\">CL</td><tr>";
           Date startdate = null;
           Date enddate = null;
           Date jdate_cur = null;
           
            if ((staff_uid_cur.length() > 0 && !un.split("-")[1].equalsIgnoreCase(staff_uid_cur))) {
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
               // "NA" means the period has no alias, so its dates are shown instead.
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
                // A joining date of "NA", or any text not in yyyy-MM-dd form, leaves jdate_cur
                // null. Week-offs and holidays for the period then stay "0".
                try {
                    jdate_cur = new SimpleDateFormat("yyyy-MM-dd").parse(jdate);
                } catch (ParseException ex) {
                }

                String total_weekoffs = "0";
                String total_holidays = "0";
                // Counts run from the later of the period start and the joining date. Joined
                // before the period: the whole period counts. Joined on the start or inside the
                // period: counting begins at the joining date. Joined on the last day or later:
                // both counts stay "0". Example: for a period of 01-06 to 30-06 with a joining
                // date of 10-06, Sundays are counted from the 10th.
                if (jdate_cur != null) {
                    if (jdate_cur.before(startdate)) {
                        // These calls also replace dtlst, which get_holiday_status reads for every
                        // day of the loop below.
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
                        staffObjDet get = staffobj_td.staffUsrMap.get(un.split("-")[0] + "-" + spid_cur);
                        if (get != null && (get.pstatus == 1) && status.contains("-H-") == false) {
                            status = "P";
                            if (get.leave_type.equalsIgnoreCase("NA") == false
                                    && get.leave_type.length() > 0) {
                                pat_cur = get.pattrn_cur;
                                app_leave_type = get.leave_type;
                                leave_qty = "0.5";
                                
                                // EL is never split here. An EL on a present day is booked as a
                                // full-day leave absence and tagged "[EL*]", while a CL half day
                                // stays a half day tagged "[CL/2]". Each tag is prefixed with the
                                // day of the month, building the "leave enjoyed" column, for
                                // example ",3[CL/2],14[EL]".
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
                        if (get != null && day != Calendar.SUNDAY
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
                        if (get != null && day != Calendar.SUNDAY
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
                        if (get != null && day != Calendar.SUNDAY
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
                        if (get != null && day == Calendar.SUNDAY && get.pstatus == 0) {
                            status = "S";
                        }
                        //leave exist but weekoff date
                        if (get != null && day == Calendar.SUNDAY && get.leave_type.equalsIgnoreCase("NA") == false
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
                                // Counts Sundays turned into leave days; they are taken off the
                                // week-off count below.
                                minus_weekoff+=1;
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";
                            }
                        }
                        //going present in a weekoff
                        if (get != null && day == Calendar.SUNDAY && get.pstatus == 1) {
                            status = "S*";
                        }

                        if (get == null && day == Calendar.SUNDAY) {
                            status = "S";
                        }
                        if (get == null && day != Calendar.SUNDAY) {
                            status = "A";
                        }
                    } else if (staffobj_td == null && day == Calendar.SUNDAY) {
                        status = "S";
                    } else if (staffobj_td == null && day != Calendar.SUNDAY && status.contains("-H-") == false) {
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
                        // In this report a present Sunday still counts as a week-off.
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
                // Example: four Sundays in the period, one of them taken as leave, gives "3".
                String weekoffs_cur = (Integer.parseInt(total_weekoffs)-minus_weekoff)+"";
                String holidays_cur = total_holidays;
                String present_days = "0";
                int diff_holiday = Integer.parseInt(holidays_cur);
                // Compares the holidays found in the day loop with the holiday table's count for
                // the period. If they differ and the table has more, the difference comes off
                // present days: table 3, found 1 and ps 20 give 18. If they differ and the table
                // has fewer, the whole table count comes off. If they match, present days equal
                // ps. With ps at 0, present days stay "0".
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
                // Columns 2 to 5 added up, for example 18 + 1.5 + 3 + 4 = 26.5.
                tot_of_present_and_leaves_taken_and_holidays_weekoffs =  (Float.parseFloat(present_days)+tot_lc+Float.parseFloat(holidays_cur)+Float.parseFloat(weekoffs_cur));
                f_total_coulms_2_to_5+=tot_of_present_and_leaves_taken_and_holidays_weekoffs;
                row+="<td align=\"right\">"+tot_of_present_and_leaves_taken_and_holidays_weekoffs+"</td>";
                // balance_el stays 0 in this method, so column 7 shows 0 and adds nothing to the
                // totals below.
                row+="<td align=\"right\">"+balance_el+"</td>";
                New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(itr_usrid);
                if(Obj!=null && Obj.alloted_count.get("EL")!=null)
                el_count_alloted = Obj.alloted_count.get("EL");
                if(Obj!=null && Obj.alloted_count.get("CL")!=null)
                cl_count_alloted = Obj.alloted_count.get("CL");
                row+="<td align=\"right\">"+el_count_alloted+"</td>";
                row+="<td align=\"right\">"+cl_count_alloted+"</td>";
                // Column 10 is the balance plus the EL and CL allotted, for example 0 + 15 + 12 =
                // 27.
                total_of_bal_el_alloted_el_alloted_cl = balance_el+el_count_alloted+cl_count_alloted;
                total_of_bal_el_alloted_el = balance_el+el_count_alloted;
                total_enjoyed_el_cl_period+= tot_el_cl_enjoyed; 
                total_enjoyed_el_period+=  tot_el_enjoyed;
                total_enjoyed_cl_period+= tot_cl_enjoyed;
                row+="<td align=\"right\">"+total_of_bal_el_alloted_el_alloted_cl+"</td>";
                row+="<td></td>";
                row+="<td align=\"left\" style=\"width: 12%; word-wrap: break-word; overflow-wrap: break-word;\">"+el_cl_leave_from_to+"</td>";
                // The balances use running totals of leave enjoyed over the periods so far, so
                // each row shows what remains after that period. Example: 27 allotted, with 2 EL
                // and 3 CL taken so far, gives 22 overall, EL 15 - 2 = 13 and CL 12 - 3 = 9.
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
            // One EL per 20 days worked, rounded: 245 days gives 12.25, shown as 12; 250 days
            // gives 12.5, and Math.round takes that up to 13.
            tableStr += "<p><b>No of EL :"+Math.round(f_total_days_present/20)+"</b></p>";
            // Starts each staff member's page on a new sheet when printed.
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

    /**
     * Form 3(C) biometric grid with one table per staff member. The rows are status, in time,
     * optionally all punches, out time, worked hours, late arrival, early departure and remark.
     * The late and early rows rely on inepoch and outepoch, which only jButton20ActionPerformed
     * fills.
     */
    void create_basic_report_datewise_listing(String hdr, List uname_lst_main, String staff_uname_cur) {
        admin.get_socity_header_details();
        String tableStr = "<html><body>";

        tableStr += "<div style=\"border: 1px solid black\">";
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>"
                    + admin.glbObj.socity_name + "'S</b></span></p></center>";
        }

        tableStr += "<center><p><span style=\"font-size:20px;\"><b>"
                + admin.glbObj.login_mother_instname + "</b></span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FORM 3(C) : BIOMETRIC </span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FROM: " + admin.glbObj.date
                + " &nbsp;&nbsp; TILL: " + admin.glbObj.todate
                + "</span></p></center>";
        tableStr += "</div><br>";

        String tableStr1 = "";

        Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();
        if (startdate != null && enddate != null) {
            Calendar start = Calendar.getInstance();
            start.setTime(startdate);
            Calendar end = Calendar.getInstance();
            end.setTime(enddate);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mydate_format = new SimpleDateFormat("HH:mm");
            tableStr += "</tr>";
            String un = "";
            TreeMap<String, String> xobj = new TreeMap<>();
            xobj.clear();
            // Names come from the attendance rows, so staff with no row in the range get no table.
            // When a staff member is selected, the queries were already limited to that person.
            for (int i = 0;
                    uname_lst_main != null && i < uname_lst_main.size(); i++) {
                xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());

            }

            for (Map.Entry<String, String> et : xobj.entrySet()) {
                un = et.getKey();
                float total_work_hrs = (float) 8.00;
                if (staff_uname_cur.length() > 0 && !staff_uname_cur.equalsIgnoreCase(un)) {
                    return;
                }
                int stf_ind = staff_uname_lst.indexOf(un);
                String slot = "";
                String intime_cur = "";
                String outtime_cur = "";
                String half_day_grace = "";
                String full_day_grace = "";
                if (stf_ind > -1) {
                    String slot_id = slotid_lst.get(stf_ind).toString();
                    if (!slot_id.equalsIgnoreCase("-1")) {
                        int slot_ind = estid_lst.indexOf(slot_id);
                        if (slot_ind > -1) {
                            total_work_hrs = Float.parseFloat(hrs_lst.get(slot_ind).toString());
                            half_day_grace = graceinmntshalfday_lst.get(slot_ind).toString();
                            full_day_grace = graceinmntsfullday_lst.get(slot_ind).toString();
                            slot = " [SLOT:" + intime_lst.get(slot_ind).toString()
                                    + " TO " + outtime.get(slot_ind).toString() + "] "
                                    + "Total Hours:" + total_work_hrs
                                    + " Lunch Period:" + full_day_grace + " Minutes";
                            intime_cur = intime_lst.get(slot_ind).toString();
                            outtime_cur = outtime.get(slot_ind).toString();
                        }
                    }
                }

                String row = "<br><center><table  border=\"1\" style=\"width: 1500px;\">\n"
                        + "<tr>" + un + slot + "</tr>";

                row += "<tr><th> Date </th>";
                float as = 0;
                int weekoff = 0;
                int holidays = 0;
                int lwp_count = 0;
                float ps = 0;
                float leaves_count = 0;
                int late_hours = 0;
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    row += "<th>" + dt.getDate() + "</th>";
                    start.add(Calendar.DATE, 1);
                }
                row += "</tr>";

                row += "<tr><td>Status</td>";
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                while (!start.after(end)) {

                    // day 1 is Sunday
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "A";
                    String pat_cur = "-1";
                    String app_leave_type = "NA";
                    String leave_qty = "0";
                    status = get_holiday_status(fmt);
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {

                            status = "P";
                            if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {

                                if (!full_day_grace.equalsIgnoreCase("-1") && full_day_grace.length() > 0) {
                                    String status_cur = get_present_stat_based_on_working_hrs(get1.leave_type, full_day_grace, dt, un, total_work_hrs + "", half_day_grace);

                                    if (get1.flexible.equalsIgnoreCase("-1")) {
                                        String[] stat_tuple = status_cur.split("-");
                                        if (stat_tuple.length == 2) {
                                            status = stat_tuple[0];
                                            get1.pattrn_cur = "2";
                                            pat_cur = "2";
                                            get1.leave_type = app_leave_type = stat_tuple[1];
                                            leave_qty = "0.5";

                                        } else {
                                            status = status_cur;
                                            leave_qty = "0.5";
                                        }

                                    }

                                }
                                pat_cur = get1.pattrn_cur;
                                app_leave_type = get1.leave_type;
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";

                                if (!full_day_grace.equalsIgnoreCase("-1") && full_day_grace.length() > 0) {
                                    String status_cur = get_present_stat_based_on_working_hrs(get1.leave_type, full_day_grace, dt, un, total_work_hrs + "", half_day_grace);
                                    if (get1.flexible.equalsIgnoreCase("-1")) {
                                        String[] stat_tuple = status_cur.split("-");
                                        if (stat_tuple.length == 2) {
                                            status = stat_tuple[0];
                                            get1.pattrn_cur = "2";
                                            pat_cur = "2";
                                            app_leave_type = stat_tuple[1];
                                            leave_qty = "0.5";

                                        } else {
                                            status = status_cur;
                                        }

                                    }
                                }

                            }

                        }

                        if (get1 != null && day != Calendar.SUNDAY && get1.pstatus == 0 && !status.contains("-H-")) {
                            status = "A";
                            if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                                app_leave_type = get1.leave_type;
                                if (get1.leave_status.equalsIgnoreCase("1")) {
                                    pat_cur = get1.pattrn_cur;
                                    leave_qty = "0.5";
                                }
                                if (get1.leave_status.equalsIgnoreCase("2")) {

                                    leave_qty = "1";
                                }
                            } else {
                                app_leave_type = "NA";
                                leave_qty = "0";

                            }

                        }
                        if (get1 != null && day == Calendar.SUNDAY && get1.pstatus == 0) {
                            status = "S";
                        }
                        if (get1 != null && day == Calendar.SUNDAY && get1.pstatus == 1) {
                            status = "S*";
                        }
                        if (get1 == null && day == Calendar.SUNDAY) {
                            status = "S";
                        }

                        if (get1 == null && day != Calendar.SUNDAY) {
                            status = "A";
                        }

                    } else if (get == null && day == Calendar.SUNDAY) {
                        status = "S";
                    } else if (get == null && day != Calendar.SUNDAY && !status.contains("-H-")) {
                        status = "A";
                    }

                    if (status.equalsIgnoreCase("P")) {

                        if (!app_leave_type.equalsIgnoreCase("NA")) {
                            if (pat_cur.equalsIgnoreCase("1")) {
                                status = app_leave_type + "-P";

                            }
                            if (pat_cur.equalsIgnoreCase("2")) {
                                status = "P-" + app_leave_type;
                            }

                            if (!app_leave_type.equalsIgnoreCase("LWP")) {
                            }
                            if (app_leave_type.equalsIgnoreCase("LWP")) {
                                as = (float) (as + 0.5);
                            }
                        }

                    } else if (status.equalsIgnoreCase("S*") || status.equalsIgnoreCase("NA")) {

                    } else if (status.equalsIgnoreCase("A")) {

                        if (!app_leave_type.equalsIgnoreCase("NA") && app_leave_type.length() != 0) {

                            if (leave_qty.equalsIgnoreCase("0.5")) {
                                if (pat_cur.equalsIgnoreCase("1")) {
                                    status = "A-" + app_leave_type;
                                }
                                if (pat_cur.equalsIgnoreCase("2")) {
                                    status = app_leave_type + "-A";

                                }

                            }
                            if (leave_qty.equalsIgnoreCase("1")) {
                                status = app_leave_type;

                            }

                        }

                    } else if (status.contains("-H-")) {
                        status = "H";
                        holidays++;
                    } else if (status.equalsIgnoreCase("S")) {
                        weekoff++;
                    }

                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Time-In</td>";
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;

                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {

                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            if (!get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {

                                try {
                                    date = mydate_format.parse(get1.intime);
                                } catch (ParseException ex) {

                                }
                                status = mydate_format.format(date);

                            } else {
                                status = "NP";
                            }

                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);
                if (jCheckBox4.isSelected()) {
                    row += "</tr><tr><td>All Frequencies</td>";
                    while (!start.after(end)) {

                        int day = start.get(Calendar.DAY_OF_WEEK);
                        Date dt = start.getTime();

                        String fmt = df.format(dt);
                        try {
                            dt = df.parse(fmt);
                        } catch (ParseException ex) {
                        }
                        String time_and_dir = "";
                        Date date = null;

                        staffObj get = simpleAttMap.get(dt);

                        if (get != null) {
                            staffObjDet get1 = get.staffUsrMap.get(un);
                            time_and_dir = "";
                            if (get1 != null) {
                                if (get1.staffObjDetMap != null) {
                                    // Lists every punch of the day in time order with its
                                    // direction. The first line is "time-IN"; later lines are
                                    // "time DIR" on a new line.
                                    for (Map.Entry<Long, tripObjDet> entry : get1.staffObjDetMap.entrySet()) {
                                        long epoch_freq = entry.getKey();
                                        int direction = entry.getValue().direction;

                                        String dir_str = "";
                                        if (direction == 0) {
                                            dir_str = "IN";
                                        }
                                        if (direction == 1) {
                                            dir_str = "OUT";
                                        }

                                        String time = "";
                                        Date dt_freq = null;

                                        // epoch is in seconds
                                        if (time_and_dir.length() == 0) {
                                            dt_freq = new Date((epoch_freq) * 1000);
                                            time = mydate_format.format(dt_freq);
                                            time_and_dir += time + "-" + dir_str;
                                        } else {
                                            dt_freq = new Date((epoch_freq) * 1000);
                                            time = mydate_format.format(dt_freq);
                                            time_and_dir += "<br>" + time + " " + dir_str;
                                        }

                                    }
                                }
                            }

                        }
                        row += "<td>" + time_and_dir + "</td>";
                        start.add(Calendar.DATE, 1);

                    }
                }
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Time-Out</td>";
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;

                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {
                            if (!get1.outime.equalsIgnoreCase("NP") && !get1.outime.equalsIgnoreCase("") && get1.outime != null) {
                                try {
                                    date = mydate_format.parse(get1.outime);
                                } catch (ParseException ex) {

                                }
                                status = mydate_format.format(date);

                            } else {
                                status = "NP";
                            }
                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Work- Duration</td>";
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NA";
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {
                            if (!get1.dur.isEmpty()) {
                                String stat_new = "";
                                // Hours become hours.minutes. dur 7.75 formats as "7.75", and 0.75
                                // * 60 = 45, so the cell shows "7.45". dur 7.5 shows "7.30". The
                                // text has at most two decimals, so the minutes stay within 0 to
                                // 59. The split needs "." as the decimal separator of the default
                                // locale.
                                status = df2.format(Double.parseDouble(get1.dur));
                                String[] status_tup = status.split("\\.");
                                // fractional hours are shown as minutes after the dot
                                stat_new = status_tup[0] + ".";
                                if (status_tup.length == 2) {
                                    int mints = (int) Math.round(Float.parseFloat("0." + status_tup[1]) * 60);
                                    stat_new = stat_new + String.format("%02d", mints);
                                }

                                status = stat_new;
                            }
                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Late Arriv.</td>";
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;
                    long diff = 0;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            if (!get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {

                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {

                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException ex) {

                                    }

                                    long assigned_intimeepoch = 0;
                                    // The slot's start time is placed on this row's calendar date
                                    // and read in milliseconds. Like the punch times, it uses the
                                    // default time zone.
                                    String innewDateString = tdf.format(dt);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    try {
                                        Date intime_db = sdf.parse(innewDateString + " " + intime_cur);
                                        assigned_intimeepoch = intime_db.getTime();
                                    } catch (ParseException e) {

                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;

                                    }

                                    // Arriving before the slot start shows "-". Arriving after it
                                    // shows the delay as hours.minutes. Example: slot 09:00, punch
                                    // 09:20 gives 1200000 ms, which is 0.333 h; that formats as
                                    // "0.33", and 0.33 * 60 rounds to 20, so the cell shows
                                    // "0.20". An arrival exactly at the slot start matches neither
                                    // test and keeps "NP".
                                    if (assigned_intimeepoch > get1.inepoch) {
                                        diff = (assigned_intimeepoch - get1.inepoch);
                                        long min = TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (assigned_intimeepoch < get1.inepoch) {
                                        diff = (get1.inepoch - assigned_intimeepoch);

                                        String min = (diff / (float) (60 * 60 * 1000)) + "";
                                        String stat_new = "";

                                        status = df2.format(Double.parseDouble(min));

                                        String[] status_tup = status.split("\\.");

                                        stat_new = status_tup[0] + ".";
                                        if (status_tup.length == 2) {
                                            int mints = (int) Math.round(Float.parseFloat("0." + status_tup[1]) * 60);
                                            stat_new = stat_new + String.format("%02d", mints);

                                        }

                                        status = stat_new;
                                    }

                                }

                            } else {
                                status = "NP";
                            }

                        }
                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Early Depart.</td>";
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NP";
                    Date date = null;
                    long diff = 0;
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            if (!get1.outime.equalsIgnoreCase("NP") && !get1.outime.equalsIgnoreCase("") && get1.outime != null) {
                                if (outtime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {

                                    try {
                                        date = mydate_format.parse(get1.outime);
                                    } catch (ParseException ex) {

                                    }

                                    long assigned_outtimeepoch = 0;

                                    String outnewDateString = tdf.format(dt);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    try {

                                        Date outtime_db = sdf.parse(outnewDateString + " " + outtime_cur);
                                        assigned_outtimeepoch = outtime_db.getTime();

                                    } catch (ParseException e) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    // Leaving after the slot end shows "-". Leaving before it
                                    // shows the gap as hours.minutes. Example: slot end 17:00, out
                                    // punch 16:30 gives 0.5 h, which formats as "0.50" and shows
                                    // as "0.30".
                                    if (get1.outepoch > assigned_outtimeepoch) {

                                        diff = (get1.outepoch - assigned_outtimeepoch);
                                        long min = TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < assigned_outtimeepoch) {
                                        diff = (assigned_outtimeepoch - get1.outepoch);

                                        String min = (diff / (float) (60 * 60 * 1000)) + "";
                                        String stat_new = "";

                                        status = df2.format(Double.parseDouble(min));

                                        String[] status_tup = status.split("\\.");

                                        stat_new = status_tup[0] + ".";
                                        if (status_tup.length == 2) {
                                            int mints = (int) Math.round(Float.parseFloat("0." + status_tup[1]) * 60);
                                            stat_new = stat_new + String.format("%02d", mints);

                                        }

                                        status = stat_new;

                                    }

                                }

                            } else {
                                status = "NP";
                            }
                        }

                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate);

                row += "</tr><tr><td>Remark</td>";
                while (!start.after(end)) {

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();

                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException ex) {
                    }
                    String status = "NA";
                    staffObj get = simpleAttMap.get(dt);

                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null && get1.pstatus == 1) {

                            status = "NA";

                        }
                    }
                    row += "<td>" + status + "</td>";
                    start.add(Calendar.DATE, 1);

                }

                tableStr1 += row + "</tr>";

                tableStr1 += "</table>";
            }
            tableStr += tableStr1 + "</body></html>";
            String fileName = "BIOMETRIC.html";

            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException ex) {

            }

        } else {
            ShowMessage(null, "Please Select Date Range");
        }

    }

    /**
     * Decides a present day's status from worked time against the staff member's slot. The result
     * is "P", "A", "P-LWP" or "UNKNOWN". "P-LWP" means present, but short of a full day, so the
     * second half becomes leave without pay. "UNKNOWN" means the date has no entry in
     * simpleAttMap. A day with pstatus 0 or an empty duration gives "A". Callers split the result
     * on "-", so only "P-LWP" yields a two-part pattern.
     */
    public String get_present_stat_based_on_working_hrs(String leave_type, String full_day_grace, Date dt, String un, String tot_slot_hours, String half_day_grace) {
        String stat = "UNKNOWN";
        staffObj get = simpleAttMap.get(dt);
        if (get != null) {
            staffObjDet get1 = get.staffUsrMap.get(un);
            if (get1 != null && get1.pstatus == 1 && !get1.dur.isEmpty()) { //present
                stat = "P";//present
                // populate work duration text
                String stat_new = "";
                // dur holds hours. It is first rounded to two decimals and then turned into whole
                // minutes, so 7.999 hours becomes "8.00" and then 480 minutes.
                String tot_work_duration = df2.format(Double.parseDouble(get1.dur));
                String tot_work_duration_minutes = Math.round(Float.parseFloat(tot_work_duration) * 60) + "";
                // populate total slot hours 
                String tot_slot_hours_minutes = (Float.parseFloat(tot_slot_hours) * 60) + "";
                // Half a slot in minutes. An 8-hour slot gives 480 for the full slot and 240 for
                // the half.
                String tot_slot_half_day_minutes = (Float.parseFloat(tot_slot_hours) * 60 * 0.5) + "";
                // When a leave is already booked on the day, only the half-day test applies:
                // worked minutes plus the half-day grace must reach half the slot. Example: 3.5
                // hours is 210 minutes; with a 30-minute grace that reaches 240 on an 8-hour slot,
                // so the day is "P".
                if (!leave_type.equalsIgnoreCase("NA")) {
                    // if there is leaves approved for the day check for Half Day
                    // if( work duration+ Half Day Grace < half day Slot )
                    if ((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(half_day_grace)) < Float.parseFloat(tot_slot_half_day_minutes)) {
                        stat = "A"; // Show Absent
                    } else {
                        stat = "P"; // Show Present
                    }
                } else {
                    // With no leave the day has three outcomes. Take an 8-hour slot with a
                    // 30-minute half-day grace and a 60-minute full-day grace. 200 minutes worked
                    // gives 230, below 240, so "A". 300 minutes passes the half test, but 360 is
                    // below 480, so "P-LWP". 430 minutes gives 490, which reaches 480, so "P".
                    if ((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(half_day_grace)) < Float.parseFloat(tot_slot_half_day_minutes)) {
                        // work duration + half day grace < half day Slot then Absent
                        stat = "A"; // Show Absent
                    } else if (((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(half_day_grace)) >= Float.parseFloat(tot_slot_half_day_minutes)) && ((Float.parseFloat(tot_work_duration_minutes) + Float.parseFloat(full_day_grace)) < Float.parseFloat(tot_slot_hours_minutes))) {
                        stat = "P-LWP";// LWP Absent                        
                    } else {
                        stat = "P";
                    }
                }
            } else {
                stat = "A"; //ABsent
            }
        }
        return stat;
    }

    /**
     * Biometric report limited to early departures. A staff member gets a table only if on some
     * day the out punch is more than time_factor before the slot end. Each row of that table holds
     * a cell only for those days.
     */
    void create_basic_report_datewise_listing_early_departure(String hdr, java.util.List uname_lst_main, String staff_uname_cur, long time_factor, String minutes) {
        admin.get_socity_header_details();
        String tableStr = "<html><body>";
        tableStr += "<div style=\"border: 1px solid black\">";// div starts
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S</b></span></p></center>";
        }
        tableStr += "<center><p><span style=\"font-size:20px;\"><b>" + admin.glbObj.login_mother_instname + "</b></span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FORM 3(C) : BIOMETRIC -EARY DEPARTURE "
                + "</span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">FROM: " + admin.glbObj.date + " &nbsp;&nbsp; TILL: " + admin.glbObj.todate + "</span></p></center>";

        tableStr += "</div><br>";// end of div
        int i = 0;
        String tableStr1 = "";
        Date startdate = jDateChooser3.getDate();
        Date enddate = jDateChooser4.getDate();
        if (startdate == null || enddate == null) {
            ShowMessage(null, "Please Select Date Range");
        } else {
            Calendar start = Calendar.getInstance();
            start.setTime(startdate);
            Calendar end = Calendar.getInstance();
            end.setTime(enddate);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mydate_format = new SimpleDateFormat("HH:mm");
            tableStr += "</tr>";
            String un = "";
            TreeMap<String, String> xobj = new TreeMap<>();
            xobj.clear();
            int k = 0;
            float as = 0;
            int weekoff = 0;
            int holidays = 0;
            int lwp_count = 0;
            float ps = 0;
            float leaves_count = 0;
            int late_hours = 0;
            for (i = 0; (uname_lst_main != null) && i < uname_lst_main.size(); i++) {
                xobj.put(uname_lst_main.get(i).toString(), uname_lst_main.get(i).toString());
            }
            for (Map.Entry<String, String> et : xobj.entrySet()) {
                un = et.getKey();
                if (staff_uname_cur.length() > 0 && !staff_uname_cur.equalsIgnoreCase(un)) {
                    continue;
                }
                float total_work_hrs = 8;// initialy total slot in hrs 8 if UN not find will take default  value like this
                int stf_ind = staff_uname_lst.indexOf(un);
                String slot = "";
                String intime_cur = "";
                String outtime_cur = "";
                if (stf_ind > -1) {
                    String slot_id = slotid_lst.get(stf_ind).toString();
                    if (!slot_id.equalsIgnoreCase("-1")) {
                        int slot_ind = estid_lst.indexOf(slot_id);
                        if (slot_ind > -1) {
                            total_work_hrs = Float.parseFloat(hrs_lst.get(slot_ind).toString());
                            slot = " [SLOT:" + intime_lst.get(slot_ind).toString() + " TO " + outtime.get(slot_ind).toString() + "] Total Hours:" + total_work_hrs;
                            intime_cur = intime_lst.get(slot_ind).toString();
                            outtime_cur = outtime.get(slot_ind).toString();
                        }
                    }
                }

                String row_tup = "";
                String row = "<br><center><table  border=\"1\" style=\"width: 1500px;\">\n"
                        + "<tr>" + un + slot + "</tr>"
                        + "<tr>"
                        + "<th> Date </th>";
                start = Calendar.getInstance();
                start.setTime(startdate);

                end = Calendar.getInstance();
                end.setTime(enddate);
                while (!(start.after(end))) {//DATE HEADERS

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }

                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    // The date header loop and every row loop below apply the same
                                    // early-departure test. That gives each row exactly one cell
                                    // per header column, so all of these tests must change
                                    // together.
                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    // only dates where the staff left earlier than the slot end minus the allowed factor get a column
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        row_tup += "<th>" + dt.getDate() +"</th>" ;
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }

                // Staff with no early day are skipped and no table is written for them.
                if (row_tup.length() ==0 ){
                    row_tup ="";
                    row = "";
                    continue;
                }else{
                     row += row_tup;
                row += "</tr>"
                        + "<tr>"
                        + "<td>Status</td>";
                }                              
                start = Calendar.getInstance();
                start.setTime(startdate);
                end = Calendar.getInstance();
                end.setTime(enddate); 

                while (!(start.after(end))) {//STATUS VALUES

                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }

                    String status = "A";
                    String pat_cur = "-1";
                    String app_leave_type = "NA";
                    String leave_qty = "0";

                    status = get_holiday_status(fmt);//Fetching holidays

                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);

                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }

                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {

                                        if (get1 != null && get1.pstatus == 1 && !status.contains("-H-")) {
                                            status = "P";
                                            if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                                                pat_cur = get1.pattrn_cur;
                                                app_leave_type = get1.leave_type;
                                            } else {
                                                app_leave_type = "NA";
                                                leave_qty = "0";
                                            }
                                        }
                                        if (get1 != null && day != Calendar.SUNDAY && (get1.pstatus == 0) && !status.contains("-H-")) {
                                            status = "A";
                                            if (!get1.leave_type.equalsIgnoreCase("NA") && get1.leave_type.length() > 0) {
                                                app_leave_type = get1.leave_type;
                                                if (get1.leave_status.equalsIgnoreCase("1")) {
                                                    pat_cur = get1.pattrn_cur;
                                                    leave_qty = "0.5";
                                                }
                                                if (get1.leave_status.equalsIgnoreCase("2")) {
                                                    leave_qty = "1";
                                                }
                                            } else {
                                                app_leave_type = "NA";
                                                leave_qty = "0";
                                            }
                                        }
                                        if (get1 != null && day == Calendar.SUNDAY && (get1.pstatus == 0)) {
                                            // was weekly offs
                                            status = "S";
                                        }
                                        if (get1 != null && day == Calendar.SUNDAY && (get1.pstatus == 1)) {
                                            // was weekly offs
                                            status = "S*";
                                        }
                                        if (get1 == null && (day == Calendar.SUNDAY)) {
                                            status = "S";
                                        }
                                        if (get1 == null && (day != Calendar.SUNDAY)) {
                                            status = "A";
                                        }
                                        row += "<td>" + status + "</td>";
                                    }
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
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Time-In</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1 != null && get1.pstatus == 1) {
                                            if (!get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("") && get1.intime != null) {
                                                try {
                                                    date = mydate_format.parse(get1.intime);
                                                } catch (ParseException e) {
                                                }
                                                status = mydate_format.format(date);
                                            } else {
                                                status = "NP";
                                            }
                                        }
                                         row += "<td>" + status + "</td>";
                                    }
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
                
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Time-Out</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1 != null && get1.pstatus == 1) {
                                            if (!get1.outime.equalsIgnoreCase("NP") && !get1.outime.equalsIgnoreCase("") && get1.outime != null) {
                                                try {
                                                    date = mydate_format.parse(get1.outime);
                                                } catch (ParseException e) {
                                                }
                                                status = mydate_format.format(date);
                                            } else {
                                                status = "NP";
                                            }
                                        }
                                         row += "<td>" + status + "</td>";
                                    }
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
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Work- Duration</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        if (get1 != null && get1.pstatus == 1) {
                                            if (!get1.dur.isEmpty()) {

                                                // hours as h.mm, the fraction turned into minutes
                                                String stat_new = "";
                                                status = df2.format(Double.parseDouble(get1.dur));
                                                String[] status_tup = status.split("\\.");
                                                stat_new = status_tup[0] + ".";
                                                if (status_tup.length == 2) {
                                                    int mints = (int) Math.round(Float.parseFloat("0." + status_tup[1]) * 60);
                                                    stat_new += String.format("%02d", mints);
                                                }
                                                status = stat_new;
                                            }
                                        }
                                        row += "<td>" + status + "</td>";
                                    }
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
                 row += "</tr>"
                        + "<tr>"
                        + "<td>Early By<" + minutes + "M</td>";
                while (!(start.after(end))) {//DATE VALUES
                    int day = start.get(Calendar.DAY_OF_WEEK);
                    Date dt = start.getTime();
                    String fmt = df.format(dt);
                    try {
                        dt = df.parse(fmt);
                    } catch (ParseException e) {
                    }
                    String status = "NP";
                    Date date = null;
                    staffObj get = simpleAttMap.get(dt);
                    if (get != null) {
                        staffObjDet get1 = get.staffUsrMap.get(un);
                        if (get1 != null) {
                            if ((get1.pstatus == 1) && !get1.intime.equalsIgnoreCase("NP") && !get1.intime.equalsIgnoreCase("")
                                    && get1.intime != null) {
                                if (intime_cur.length() == 0) {
                                    status = "Slot Not Alloted";
                                } else {
                                    try {
                                        date = mydate_format.parse(get1.intime);
                                    } catch (ParseException e) {
                                    }

                                    String innewDateString = tdf.format(dt);
                                    long assigned_outtimeepoch = 0;
                                    try {
                                        assigned_outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(innewDateString + " " + outtime_cur).getTime();
                                    } catch (ParseException pe) {
                                        JOptionPane.showMessageDialog(null, "Invalid intime date format");
                                        return;
                                    }

                                    if (get1.outepoch > (assigned_outtimeepoch - time_factor)) {
                                        long diff = get1.outepoch - assigned_outtimeepoch;

                                        int mns = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
                                        status = "-";
                                    }
                                    if (get1.outepoch < (assigned_outtimeepoch - time_factor)) {
                                        // outepoch 0 means no out punch was stored. Zero is below
                                        // any slot end, so such a day always counts as early and
                                        // shows this text instead of a duration.
                                        if (get1.outepoch == 0) {
                                            status = "NOT PUNCHED OUT";
                                        } else {
                                            // time left before the slot end, shown as h.mm
                                            long diff = assigned_outtimeepoch - get1.outepoch;
                                            // Example: slot end 17:00, out punch 16:45 gives
                                            // 900000 ms, which is 0.25 h. That formats as "0.25"
                                            // and shows as "0.15".
                                            String hours = diff / 3600000.0f + "";
                                            String stat_new = "";
                                            status = df2.format(Double.parseDouble(hours));
                                            String[] status_tup = status.split("\\.");
                                            stat_new = status_tup[0] + ".";
                                            if (status_tup.length == 2) {
                                                int mints = (int) Math.round(Float.parseFloat("0." + status_tup[1]) * 60);
                                                stat_new += String.format("%02d", mints);
                                            }
                                            status = stat_new;
                                        }
                                        row += "<td>" + status + "</td>";
                                    }
                                }
                            }
                        }
                    }

                    start.add(Calendar.DATE, 1);
                }

                row += "</tr></table>";
                tableStr1 += row;
            }
            tableStr += tableStr1;
            tableStr += "</body></html>";
            String fileName = "BIOMETRIC.html";
            
            admin.glbObj.filepath = "./HRMS/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);
            
            try{
              new HtmlEditorKitTest(admin.glbObj.htmlPath); 
            }catch(URISyntaxException ur){
                
            }                        
        }
    }

    public static class leaveDeObj {

        int leavs = 0;
    }
    
     /**
      * Biometric report limited to late arrivals. A staff member gets a table only if on some day
      * the first punch is after slot start plus time_factor. Each row holds a cell only for those
      * days.
      */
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
                       
                        // Example with time_factor 960000 (16 minutes) and a 09:00 slot: a 09:10
                        // punch is within 09:16 and shows "-", while a 09:20 punch is late. A
                        // punch exactly at the limit matches neither test and gets no column.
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
            
            // Staff who were never late in the range are skipped and no table is written for them.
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
                        
                        // Same test as the header loop above; it keeps one status cell under each
                        // date column.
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
                                if (get1 != null && (day != Calendar.SUNDAY) && get1.pstatus == 0 && !status.contains("-H-"))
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
                                  if (get1 != null && (day == Calendar.SUNDAY) && get1.pstatus == 0) {
                                
                                  status = "S";
                                }
                                 if (get1 != null && (day == Calendar.SUNDAY) && get1.pstatus == 1) {
                                
                                  status = "S*";
                                }
                                
                                
                                   if (get1 == null && (day == Calendar.SUNDAY)) {
                                
                                  status = "S";
                                }
                                   
                                  if (get1 == null && (day != Calendar.SUNDAY)) {
                                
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
                                    mints = (int) Math.round(Float.parseFloat("0." + status_tup[1])*60);
                                    stat_new += String.format("%02d", mints);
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
                               // Example: a 09:20 punch on a 09:00 slot gives 1200000 / 3600000 =
                               // 0.333 h. That formats as "0.33", and 0.33 * 60 rounds to 20, so
                               // the cell shows "0.20".
                               String hrs =   diff/3600000f + "";    
                                   String stat_new = "";
                                            status =  df2.format(Double.parseDouble(hrs));
                                            String[] status_tup = status.split("\\.");
                                            
                                            stat_new =status_tup[0] + ".";
                                 
                                            if(status_tup.length==2){
                                             mints = (int) Math.round(Float.parseFloat("0." + status_tup[1])*60);
                                             stat_new += String.format("%02d", mints);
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

    // Returns "-H-" plus the holiday description when the date is a holiday, otherwise "A"
    private String get_holiday_status(String fmtdt) {

        String fmt = "";
        String hd = "";
        // dtlst holds the dates as the query returned them, so a match needs the same yyyy-MM-dd
        // text. The first match wins. Callers test the result with contains("-H-").
        for (int i = 0; (dtlst != null && i < dtlst.size()); i++) {
            fmt = dtlst.get(i).toString();

            if (fmt.equalsIgnoreCase(fmtdt)) {
                return "-H-" + dsc_lst.get(i).toString();
            }
        }
        return "A";
    }

    // Returns the leave taken by the user on the date ("LWP" or "<type>-L-"), otherwise "A"
    private String get_leave(String un, String dt, List att_uname, List att_leavetype, List attdate_lst) {

        String r = "A";
        if (!(att_uname != null && att_leavetype != null && attdate_lst != null)) {
            return r;
        }
        // The loop does not stop at a match, so the last matching row decides. The three lists are
        // index-aligned from the leave query of roll_call_report_fun.
        for (int i = 0; i < att_uname.size(); i++) {

            if (un.equalsIgnoreCase(att_uname.get(i).toString()) && dt.equalsIgnoreCase(attdate_lst.get(i).toString())) {

                if (att_leavetype.get(i).toString().equalsIgnoreCase("LWP")) {
                    r = "LWP";
                } else {
                    r = att_leavetype.get(i).toString() + "-L-";
                }
            }

        }

        return r;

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
