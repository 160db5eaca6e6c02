/*
 * Loads the active staff of one main unit for a chosen year, computes each person's remaining EL
 * and a basic pay from salary slabs, and lets the user apply for, delete or mark processed EL
 * encashments, print a report and upload next-year EL and CL allotments. Load Staff fills parallel
 * lists in staff-name order and then runs the balance, encashment, basic and table steps in that
 * order. Every other action indexes those lists by jTable2 row. Queries go through
 * admin.glbObj.tlvStr2, return their columns in genMap by position, and report through
 * admin.log.error_code, where 2 is treated as an empty result.
 */
package jalraRen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import net.objecthunter.exp4j.Expression;

import tgadminlibv2.TGAdminLib;

//ENCASHMENT FORMULA:-  Balance=Alloted-Spent Carry Forward Balance = Balance(EL)-EL to Encash
//ALLOTED:- fac_tot_leaves_lst.get( alloted_ind).toString()
//SPENT:-Obj.Spent_count.get("EL").floatValue()

public class Leave_EncashmentNew extends javax.swing.JFrame {

    /**
     * Read from the login screen when the frame is built. It carries the shared selection state
     * (cid, unit ids, att_batchid, att_batchname) and runs every query and update on this screen,
     * so a value set here by one action is seen by the next.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;

    /**
     * These eight lists are filled by Load Staff from one query, so index i in each refers to the
     * same person as usrid_lst.get(i) and jTable2 row i. contact_lst holds the joining date, the
     * first column selected, which the table shows under DOJ.
     */
    public java.util.List newbasicda_lst = null;
    public java.util.List nostdbasicda_lst = null;
    public java.util.List empcat_lst = null;
    public java.util.List contact_lst = null;
    public java.util.List gender_lst = null;
    public java.util.List stat_lst = null;
    public java.util.List usrname_lst = null;
    public java.util.List usrid_lst = null;

    public java.util.List deviceid_lst = new java.util.ArrayList<>();
    public java.util.List devicename_lst = new java.util.ArrayList<>();
    public java.util.List serial_no_lst = new java.util.ArrayList<>();
    public java.util.List deviceshortname_lst = new java.util.ArrayList<>();
    public java.util.List dev_title_lst = null;
    public java.util.List wapp_empname_lst = null;
    public java.util.List wapp_empcode_lst = null;
    public java.util.List dev_status_lst = null;
    public boolean loaded = false;

    public java.util.List staff_device_serial_lst = null;
    public java.util.List staff_device_sname_lst = null;
    public java.util.List staff_dev_command_title_lst = null;
    public java.util.List staff_dev_status = null;

    /**
     * Batches of the unit loaded by the Years button. Combo index k maps to list index k-1 because
     * "Select" sits at index 0, and status "2" marks the latest year.
     */
    public java.util.List batchid_lst = null;
    public java.util.List year_lst = null;
    public java.util.List status_lst = null;

    /**
     * Filled from a grouped count over approved EL rows, one entry per user and status, with the
     * four lists sharing indexes.
     */
    public java.util.List approved_leave_count_lst = null;
    public java.util.List approved_leave_usrid = null;
    public java.util.List approved_leave_type_lst = null;
    public java.util.List approved_leave_status_lst = null;

    /**
     * Rebuilt by add_into_table in usrid_lst order. The EL balance feeds Apply For Encashment, and
     * the rounded-up carry-forward feeds the next-year allotment.
     */
    public java.util.List carry_forward_balance_lst = null;
    public java.util.List fac_balance_el_count = null;

    public java.util.List remaining_leave_type_lst = null;

    /**
     * From the EL allotment rows of the chosen year: fac_tot_leaves_lst.get(i) is the allotted
     * count for fac_alloted_usrid_lst.get(i). Lookups go through indexOf, so only the first row
     * for a user is used.
     */
    public java.util.List fac_type_leave_lst = null;
    public java.util.List leavetype_lst = null;
    public java.util.List lwp_lst = null;
    public java.util.List teacher_lev_id = null;
    public java.util.List fac_leavetype_id_lst = null;
    public java.util.List fac_tot_leaves_lst = null;

    public java.util.List unalloted_usrid_lt = new java.util.ArrayList<>();
    /**
     * Starts empty, and a missing allotment column is replaced by an empty list, so the indexOf
     * lookups on it do not meet null.
     */
    public java.util.List fac_alloted_usrid_lst = new java.util.ArrayList<>();
    public java.util.List binded_usrid_lst = new java.util.ArrayList<>();
    
    /**
     * Per-user summary keyed by usrid, cleared and rebuilt on each balance load. Only its
     * alloted_count and Spent_count maps, both keyed by leave type, are used here.
     */
    java.util.Map<String, New_Faculty_Leaves_prev.summaryObj> leave_summary = new java.util.TreeMap<>();
   
    /**
     * Encashment records of the unit for the chosen year, sharing indexes. A user's record is
     * found with en_usrid.indexOf, and because the lists may be null when there are none, each
     * reader checks en_usrid first.
     */
    public java.util.List en_leid=null;
    public java.util.List en_usrid=null;
    public java.util.List en_encashmentleavecount=null;
    public java.util.List en_enstatus=null;
    public java.util.List en_encashmentamount=null; 

    /**
     * Per-category EL and CL counts loaded once in the constructor and shown in jTable1. The
     * allotment button looks up a staff member's empcat here, and el_to_allot and cl_to_allot
     * share its indexes.
     */
    java.util.List category_lst = null;
    java.util.List el_to_allot = new java.util.ArrayList<>();
    java.util.List cl_to_allot =new java.util.ArrayList<>();
    /**
     * Batch id of the year after the selected one, set by Get Next Year. An empty value means no
     * next year is known, which blocks both the allotment and Latest Year.
     */
    String next_year_id = "";


    public java.util.List lock_lst = null;
    public java.util.List pfperc_lst = null;
    public java.util.List ctc_ctcid_lst = null;
    public java.util.List esiperc_lst = null;
    public java.util.List pt_lst = null;
    /**
     * Active salary slabs: slabcond_lst holds the condition text and basicdaeq_lst the formula
     * that turns GROSS into basic, one pair per slabid.
     */
    public java.util.List slabid_lst = null;
    public java.util.List slabcond_lst = null;
    public java.util.List basicdaeq_lst = null;
    public java.util.List hraperc_lst = null;
    public java.util.List spid_lst = null;
    public java.util.List fromdt_lst = null;
    public java.util.List tilldt_lst = null;
    public java.util.List period_lst = null;
    public java.util.List ttdays = null;
    public java.util.List prof_usrid_lst = null;
    public java.util.List prof_payprofid_lst = null;
    public java.util.List prof_profile_lst = null;

    /**
     * Salary rows in the gross date range: ctc_ctc_lst.get(i) is the CTC for ctc_usrid_lst.get(i),
     * with ctc_ctcid_lst holding the row id at the same index.
     */
    public java.util.List ctc_usrid_lst = null;
    public java.util.List ctc_ctc_lst = null;

    public java.util.List payroll_is_handi = null;

    public java.util.List payroll_noesi = null;
    public java.util.List payroll_age = null;
    public java.util.List payroll_active_ctcid = null;
    public java.util.List payroll_total_fixed_allowence = null;
    public java.util.List payroll_salb_id = null;
    public java.util.List payroll_usrid_lst = null;
    public java.util.List payroll_working_days = null;
    public java.util.List payroll_abscent_days = null;
    /**
     * One basic value per usrid_lst entry, either a whole-number string or "NA". Load Staff treats
     * a size different from usrid_lst as a slab evaluation that stopped early.
     */
    public java.util.List payroll_fixed_basic_da = null;
    public java.util.List payroll_fixed_hra = null;
    public java.util.List payroll_fixed_other = null;
    public java.util.List payroll_total_fixed_earnings = null;

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private com.toedter.calendar.JDateChooser jDateChooser3;
    private com.toedter.calendar.JDateChooser jDateChooser4;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTextField jTextField1;

    /**
     * Sizes the frame to the screen, fills the main unit combo and fixes it on the user's unit,
     * then loads the per-category allotment counts into jTable1 when the unit has a central unit.
     */
    public Leave_EncashmentNew() {
        initComponents();
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        java.awt.Dimension dim = toolkit.getScreenSize();
        this.pack();
        this.setSize(dim.width, dim.height);
        super.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // initComponents set EXIT_ON_CLOSE, and this later call replaces it. The window's close
        // button therefore does nothing, and the back arrow is the way to leave.
        super.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);

        // The allotment stays disabled until Get Next Year finds a next batch.
        jButton3.setEnabled(false);

        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");

        // Combo item x+1 stands for non_academic_instid_lst.get(x); Load Staff reverses this with
        // munit_ind - 1.
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox2.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }

        jTable2.clearSelection();
        // The +1 skips "Select", so monther_unit_ind 0 selects the first real unit at index 1.
        // Disabling the combo keeps the screen on that unit.
        jComboBox2.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
        jComboBox2.setEnabled(false);

        // With no central unit the categories cannot be looked up. The category table stays empty,
        // so the allotment later finds no category for anyone and writes no lines.
        if (admin.glbObj.cid.equalsIgnoreCase("NA") || admin.glbObj.cid.equalsIgnoreCase("-1")) {

            JOptionPane.showMessageDialog(null, "Sorry this instituion is not having a central unit attached");
            return;
        }

        // The counts to allot are stored per category under the central unit id, not under the
        // main unit.
        admin.glbObj.tlvStr2 = "select category,elcount,clcount from trueguide.tempcategorytoelclallotcount where cid='" + admin.glbObj.cid + "'";

        admin.get_generic_ex_2("");
        category_lst = admin.glbObj.genMap.get("1");
        el_to_allot = admin.glbObj.genMap.get("2");
        cl_to_allot = admin.glbObj.genMap.get("3");

        // Code 2 means no rows and is not an error here. category_lst may then be null, which the
        // loop's null check handles.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;

        }

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        // The three lists come from one query and share indexes, so row i pairs a category with
        // its EL and CL counts.
        for (int i = 0; category_lst != null && i < category_lst.size(); i++) {
            String cat_cur = category_lst.get(i).toString();
            String el_allot = el_to_allot.get(i).toString();
            String cl_allot = cl_to_allot.get(i).toString();

            model.addRow(new Object[]{cat_cur, el_allot, cl_allot});
        }
    }

    /**
     * Builds the screen on an absolute layout and connects each button, combo and table event to
     * its handler method.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel13 = new javax.swing.JLabel();
        jPanel11 = new javax.swing.JPanel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel58 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jButton4 = new javax.swing.JButton();
        jComboBox3 = new javax.swing.JComboBox<>();
        jButton10 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel55 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jLabel56 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jDateChooser3 = new com.toedter.calendar.JDateChooser();
        jDateChooser4 = new com.toedter.calendar.JDateChooser();
        jLabel57 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();

        // Replaced by DO_NOTHING_ON_CLOSE in the constructor, which runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(1360, 720));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 720));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 40));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 1360, 10));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("Leave Encashment & Allotment");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 9, 340, 30));

        jPanel11.setBackground(new java.awt.Color(102, 102, 102));
        jPanel11.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 0), new java.awt.Color(0, 0, 0), new java.awt.Color(204, 204, 204), new java.awt.Color(153, 153, 153)));
        jPanel11.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel11.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 460, 30));

        jLabel58.setFont(new java.awt.Font("Lato", 0, 16)); // NOI18N
        jLabel58.setForeground(new java.awt.Color(255, 255, 255));
        jLabel58.setText("Main Unit:");
        jPanel11.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 90, 30));

        jPanel1.add(jPanel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 580, 50));

        jTable2.setBackground(new java.awt.Color(204, 204, 255));
        jTable2.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        // These eleven column names fix the order of the Object arrays added by add_into_table and
        // create_leave_encashment_report. Every cell is read-only, and no row sorter is set, so a
        // selected view row is also the index into usrid_lst and the other row lists.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Faculty Name", "DOJ","Gender","Category","BASIC", "Balance EL", "Applied for Encashment", "EL to Encash", "Encashment Status", "Amount","Carry Forward Balance"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false,false,false,false,false,false,false,false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.setRowHeight(20);
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
        });
        jTable2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable2KeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(jTable2);

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 1180, 510));

        // Years fills jComboBox3. Load Staff, Apply, Delete, Mark Processed and the next-year
        // actions all need a year picked there.
        jButton4.setText("Years");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 70, 30));

        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 130, 130, 30));

        jButton10.setFont(new java.awt.Font("Lato", 1, 12)); // NOI18N
        jButton10.setText("<html>Load Staff</html>");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 120, 80, 40));

        jButton1.setText("Delete Application");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 250, 140, 30));

        jButton2.setText("Apply For Encashment");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 210, 140, 30));

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Category", "EL to Allot", "CL to Allot"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);

        // jTable1 shows the per-category EL and CL counts loaded by the constructor.
        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 50, 240, 110));

        jLabel55.setFont(new java.awt.Font("Lato", 0, 16)); // NOI18N
        jLabel55.setForeground(new java.awt.Color(255, 255, 255));
        jLabel55.setText("-");
        // jLabel55 shows the next year's name after Get Next Year finds one, and "-" otherwise.
        jPanel1.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 50, 190, 30));

        jButton3.setText("Allot Leaves for next year");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 130, 180, 30));

        jButton5.setText("Get Next Year");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 50, 150, 30));

        jLabel56.setFont(new java.awt.Font("Lato", 0, 16)); // NOI18N
        jLabel56.setForeground(new java.awt.Color(255, 255, 255));
        jLabel56.setText("Enter Next Year");
        jPanel1.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 90, 150, 30));
        // jTextField1 takes the name of a new year for Create Year and is enabled only when the
        // selected year has no next year.
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 90, 190, 30));

        jButton6.setText("Create Year");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(1210, 90, 120, 30));

        jButton7.setText("Latest Year");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1210, 50, 120, 30));

        jButton8.setText("<html>Leave Encashment Report</html>");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 370, 140, 50));

        jButton9.setText("Mark Processed");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 330, 140, 30));

        // jDateChooser3 sits under "Gross Till" and jDateChooser4 under "Gross From". Load Staff
        // uses them as the date range for the salary rows that set each basic.
        jDateChooser3.setDateFormatString("dd-MM-yyyy");
        jDateChooser3.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jPanel1.add(jDateChooser3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 120, 30));

        jDateChooser4.setDateFormatString("dd-MM-yyyy");
        jDateChooser4.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jPanel1.add(jDateChooser4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, 120, 30));

        jLabel57.setFont(new java.awt.Font("Lato", 1, 10)); // NOI18N
        jLabel57.setForeground(new java.awt.Color(255, 255, 255));
        jLabel57.setText("Gross Till");
        jPanel1.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 110, 80, 20));

        jLabel59.setFont(new java.awt.Font("Lato", 1, 10)); // NOI18N
        jLabel59.setForeground(new java.awt.Color(255, 255, 255));
        jLabel59.setText("Gross From");
        jPanel1.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 110, 80, 20));

        jScrollPane1.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    /**
     * Hides the frame rather than closing it. Disabling the label first makes any further click on
     * it return at once.
     */
    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {                                     
        if (!jLabel2.isEnabled()) {
            return;
        }

        jLabel2.setEnabled(false);
        super.setVisible(false);

    }                                    

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           

    }                                          

    /**
     * Checks the unit, the year and both gross dates, then loads the unit's active staff and fills
     * the EL balance, encashment records and basic pay before drawing the table.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {                                          

        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        int bind = jComboBox3.getSelectedIndex();
        if (bind != 0 && bind != -1) {
            // att_batchid and att_batchname are shared globals that the balance and encashment
            // queries read, so they must be set before those run.
            admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString(); /*it is from the 2nd index of the combo box*/
            admin.glbObj.att_batchname = year_lst.get(bind - 1).toString();

        } else {
            JOptionPane.showMessageDialog(null, "Please select the year");
            return;
        }
        
        String fdate = "";
        String tdate = "";
        java.util.Date date1 = jDateChooser4.getDate();
        // Both dates are written as yyyy-MM-dd for the dt range in the salary query.
        java.text.SimpleDateFormat myformat1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
        if (date1 == null) {
            JOptionPane.showMessageDialog(null, "Please Select the From date");
            return;
        }
        fdate= myformat1.format(date1);

        date1 = jDateChooser3.getDate();
        if (date1 == null) {
            JOptionPane.showMessageDialog(null, "Please Select the Till date");
            return;
        }
        tdate = myformat1.format(date1);

        String filter = "";

        // Only teacher rows with status 1 and an empcat other than 'NA' are listed. The order by
        // usrname sets the row order that every list and the table follow.
        String staff_status = "1";

        String instid = admin.glbObj.non_academic_instid_lst.get(munit_ind - 1).toString();

        admin.glbObj.tlvStr2 = "select joiningdate,gender,tteachertbl.status,usrname,tteachertbl.usrid,empcat,newbasicda,nostdbasicda from trueguide.tusertbl,trueguide.tteachertbl where instid='" + instid + "'  and tteachertbl.status='" + staff_status + "' and empcat!='NA' and tteachertbl.usrid=tusertbl.usrid " + filter + " order by usrname";

        admin.get_generic_ex("");
        contact_lst = admin.glbObj.genMap.get("1");
        gender_lst = admin.glbObj.genMap.get("2");
        stat_lst = admin.glbObj.genMap.get("3");
        usrname_lst = admin.glbObj.genMap.get("4");
        usrid_lst = admin.glbObj.genMap.get("5");
        empcat_lst = admin.glbObj.genMap.get("6");
        newbasicda_lst = admin.glbObj.genMap.get("7");
        nostdbasicda_lst = admin.glbObj.genMap.get("8");

        // Code 2 means no staff. The old rows are cleared so none of them stays selectable against
        // the new lists.
        if (admin.log.error_code == 2) {
            DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }

            JOptionPane.showMessageDialog(null, "No faculty found in this institution...");
            return;
        }

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE: " + admin.log.error_code);
            return;
        }

               
        // Order matters: add_into_table reads leave_summary and the allotment lists from the first
        // call, the en_ lists from the second and payroll_fixed_basic_da from the third.
        get_balance_el_for_the_year();
        get_leave_encashment_status_for_the_year();
        get_basic_for_the_year(fdate,tdate);
        // get_basic_for_the_year shows a message and returns early on a slab condition it cannot
        // read, leaving fewer basic values than staff. The table is then cleared and usrid_lst set
        // to null, so the report and the allotment ask for a reload.
        if (payroll_fixed_basic_da.size() != usrid_lst.size()) {
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
            usrid_lst = null; /*an invalid salary slab stopped the basic; its message is shown*/
            return;
        }
        add_into_table();

    }                                         

    /**
     * Finds each staff member's CTC in the date range, picks the salary slab whose condition that
     * CTC meets, and evaluates the slab formula with GROSS replaced by the CTC. One rounded basic
     * or "NA" is appended per usrid_lst entry.
     */
    public void get_basic_for_the_year(String fdate,String tdate) {

        // Salary rows of the bound unit whose dt falls between the two dates. A user with several
        // rows gets the first one returned, because the lookup below uses indexOf.
        admin.glbObj.tlvStr2 = "select usrid,ctc,ctcid from trueguide.tteacherctctbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and (dt>='"+fdate+"' and dt<='"+tdate+"')";
        admin.get_generic_ex("");
        ctc_usrid_lst = admin.glbObj.genMap.get("1");
        ctc_ctc_lst = admin.glbObj.genMap.get("2");
        ctc_ctcid_lst = admin.glbObj.genMap.get("3");
        
        // All active slabs of the unit. Each one's condition is tested against every CTC below.
        admin.glbObj.tlvStr2 = "select tgrosssalslabtbl.slabid,slabcond,basicdaeq from trueguide.tgrosssalslabtbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and status='1'";
        admin.get_generic_ex("");

        slabid_lst = admin.glbObj.genMap.get("1");
        slabcond_lst = admin.glbObj.genMap.get("2");
        basicdaeq_lst = admin.glbObj.genMap.get("3");
        
         // The existing list is cleared rather than replaced, so its size after the loop counts
         // only this run.
         if (payroll_fixed_basic_da != null) {
            payroll_fixed_basic_da.clear();
        } else {
            payroll_fixed_basic_da = new java.util.ArrayList<>();
        }
        

        if (usrid_lst != null) {
            for (int i = 0; i < usrid_lst.size(); i++) {
                String staff_usrid_cur = usrid_lst.get(i).toString();
                  /* used 4 calculation-----------------------------------------------------------------------------------------------*/
                        String nostdbasicda = nostdbasicda_lst.get(i).toString().toUpperCase();
                        String newbasicda = newbasicda_lst.get(i).toString().toUpperCase();
                        String nostdbasicda_cur = "";
                  
                // "NA" stays when the user has no salary row in range, which makes the basic "NA"
                // below.
                String active_ctc = "NA";
                String active_ctcid = "NA";
                if (ctc_usrid_lst != null) {
                    int ctc_ind = ctc_usrid_lst.indexOf(staff_usrid_cur);
                    if (ctc_ind > -1) {
                        active_ctc = ctc_ctc_lst.get(ctc_ind).toString();
                        active_ctcid = ctc_ctcid_lst.get(ctc_ind).toString();
                    }
                }
                
                String slab_basic_da_formula = "NA";
                String slabid_cur = "";
                // Every slab is tested, and a later match overwrites an earlier one, so when slabs
                // overlap the last matching slab in query order supplies the formula.
                if (!active_ctc.equalsIgnoreCase("NA")) {
                    for (int m = 0; slabid_lst != null && m < slabid_lst.size(); m++) {
                        slabid_cur = slabid_lst.get(m).toString();
                        String slabcond_cur = slabcond_lst.get(m).toString();
                        // A condition is one or two tuples joined by ^AND^, each written
                        // field^operator^limit. "4^>^10000^AND^4^<=^50000" splits into "4^>^10000"
                        // and "4^<=^50000", and each of those splits into ["4", ">", "10000"], so
                        // index 1 is the operator and index 2 the limit.
                        String[] tuples = slabcond_cur.split("\\^AND\\^");
                        // A single tuple compares the CTC to its limit with its one operator. For
                        // example, "4^>=^20000" with CTC 25000 matches.
                        if (tuples.length == 1) {
                            String[] subtuples = tuples[0].split("\\^");
                            if (subtuples[1].equalsIgnoreCase(">")) {
                                if (Float.parseFloat(active_ctc) > Float.parseFloat(subtuples[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else if (subtuples[1].equalsIgnoreCase(">=")) {
                                if (Float.parseFloat(active_ctc) >= Float.parseFloat(subtuples[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else if (subtuples[1].equalsIgnoreCase("<")) {
                                if (Float.parseFloat(active_ctc) < Float.parseFloat(subtuples[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else if (subtuples[1].equalsIgnoreCase("<=")) {
                                if (Float.parseFloat(active_ctc) <= Float.parseFloat(subtuples[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else {
                                // An unknown operator ends the whole method, not just this slab.
                                // The caller notices this from the short basic list.
                                JOptionPane.showMessageDialog(null, "Invalid operator");
                                return;
                            }
                        } else if (tuples.length == 2) {

                            boolean lt1 = false;
                            boolean lte1 = false;
                            boolean gt1 = false;
                            boolean gte1 = false;
                            boolean lt2 = false;
                            boolean lte2 = false;
                            boolean gt2 = false;
                            boolean gte2 = false;

                            String[] subtuples = tuples[0].split("\\^");
                            String[] subtuple1 = tuples[1].split("\\^");

                            // These tests use exact equals, unlike the single-tuple branch, so the
                            // operator text must match exactly.
                            if (subtuples[1].equals(">")) {
                                gt1 = true;
                            }
                            if (subtuples[1].equals(">=")) {
                                gte1 = true;
                            }
                            if (subtuples[1].equals("<")) {
                                lt1 = true;
                            }
                            if (subtuples[1].equals("<=")) {
                                lte1 = true;
                            }
                            if (subtuple1[1].equals(">")) {
                                gt2 = true;
                            }
                            if (subtuple1[1].equals(">=")) {
                                gte2 = true;
                            }
                            if (subtuple1[1].equals("<")) {
                                lt2 = true;
                            }
                            if (subtuple1[1].equals("<=")) {
                                lte2 = true;
                            }

                            // Only three pairings are accepted: > with <=, >= with <=, and >= with
                            // <. With CTC 50000 and "4^>^10000^AND^4^<=^50000", 50000 > 10000 and
                            // 50000 <= 50000, so that slab matches.
                            if (gt1 && lte2) {   //(4^>^10000)AND(4^<=^50000)

                                if (Float.parseFloat(active_ctc) > Float.parseFloat(subtuples[2]) && Float.parseFloat(active_ctc) <= Float.parseFloat(subtuple1[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else if (gte1 && lte2) {  //(4^>=^10000)AND(4^<=^50000)

                                if (Float.parseFloat(active_ctc) >= Float.parseFloat(subtuples[2]) && Float.parseFloat(active_ctc) <= Float.parseFloat(subtuple1[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else if (gte1 && lt2) { //(4^>=^10000)AND(4^<^50000)

                                if (Float.parseFloat(active_ctc) >= Float.parseFloat(subtuples[2]) && Float.parseFloat(active_ctc) < Float.parseFloat(subtuple1[2])) {
                                    slab_basic_da_formula = basicdaeq_lst.get(m).toString();
                                }
                            } else {
                                // Any other pairing, such as > with <, shows this message and ends
                                // the method like an unknown operator.
                                JOptionPane.showMessageDialog(null, "Invalid Condition for BASIC+DA");
                                return;
                            }
                        } else {
                            // Three or more tuples are not read, and they also end the method.
                            JOptionPane.showMessageDialog(null, "Invalid condition");
                            return;
                        }
                    }
                }

                String fixed_basic_da = "NA";
                // A basic is computed only when both a CTC and a slab formula were found.
                if (!active_ctc.equalsIgnoreCase("NA") && !slab_basic_da_formula.equalsIgnoreCase("NA")) {
                    double value = 0;
                     // For flag "0" the slab formula is evaluated. For example, "GROSS*0.5" with
                     // CTC 30000 becomes "30000*0.5" and evaluates to 15000.0.
                     if (nostdbasicda.equalsIgnoreCase("0")) {
                        Expression expression = new net.objecthunter.exp4j.ExpressionBuilder((slab_basic_da_formula.replace("GROSS", active_ctc))).build();
                        value = expression.evaluate();
                    }
                    // For flag "1" the stored newbasicda is taken as the basic, though only after
                    // a CTC and a slab were found. Any other flag value leaves the value at 0.
                    if (nostdbasicda.equalsIgnoreCase("1")) {
                        value = Double.parseDouble(newbasicda);
                    }

                    // Math.round followed by the "0" pattern gives a whole-number string, so
                    // 15249.6 becomes "15250".
                    java.text.DecimalFormat df = new java.text.DecimalFormat("0");
                    fixed_basic_da = df.format(Math.round(value));
                    payroll_fixed_basic_da.add(fixed_basic_da);
                } else {
                    // "NA" keeps this list aligned with usrid_lst. The table shows it as is, and
                    // Apply skips such rows.
                    payroll_fixed_basic_da.add("NA");
                }
            }
        }
    }
    /**
     * Reads the EL leave type into the shared global leave type lists and shows a message when
     * none exists.
     */
    public void load_leave_type() {

        admin.glbObj.tlvStr2 = "select leavetype,leavetypeid from trueguide.tleavetypetbl where leavetype='EL'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Leave Types Found");
            return;
        }
        admin.glbObj.leavetype_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.leavetypeid_lst = admin.glbObj.genMap.get("2");

    }

    /**
     * Loads the EL allotment rows and the approved EL counts for the unit and the year in
     * att_batchid, then builds leave_summary with the allotted and spent counts per user.
     */
    public void get_leaves_stat_count() {

        admin.glbObj.tlvStr2 = "select tleaveid, totalleaves, leavetype, usrid from trueguide.tteacherleavetbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and batchid='" + admin.glbObj.att_batchid + "' and leavetype='EL' group by tleaveid, totalleaves, leavetype, usrid order by usrid";

        admin.get_generic_ex("");
        // An empty result is normal when nobody has an allotment yet. The lists may then be null,
        // and the code below guards for that.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE :" + admin.log.error_code);
            return;
        }

        teacher_lev_id = admin.glbObj.genMap.get("1");
        fac_tot_leaves_lst = admin.glbObj.genMap.get("2");
        fac_type_leave_lst = admin.glbObj.genMap.get("3");
        fac_alloted_usrid_lst = admin.glbObj.genMap.get("4") == null ? new java.util.ArrayList<>() : admin.glbObj.genMap.get("4");

        // These are cleared before the second query, so an early return leaves them null rather
        // than holding another year's counts.
        approved_leave_count_lst = null;
        approved_leave_type_lst = null;

        // Only approved rows (appstat 1) are counted, grouped by user and status, so each result
        // row is a count for one user and one status.
        admin.glbObj.tlvStr2 = "select count(*),leavetype, usrid, status from trueguide.tleavestattbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and batchid='" + admin.glbObj.att_batchid + "' and appstat='1' and leavetype='EL' group by leavetype, usrid, status";
        admin.get_generic_ex("");

        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE :" + admin.log.error_code);
            return;
        }

        approved_leave_count_lst = admin.glbObj.genMap.get("1");
        approved_leave_type_lst = admin.glbObj.genMap.get("2");
        approved_leave_usrid = admin.glbObj.genMap.get("3");
        approved_leave_status_lst = admin.glbObj.genMap.get("4");
        leave_summary.clear();

        if (fac_alloted_usrid_lst != null) {
            for (int i = 0; i < fac_alloted_usrid_lst.size(); i++) {
                String usrid = fac_alloted_usrid_lst.get(i).toString();
                // A user can have several allotment rows. The first one fills alloted_count and
                // Spent_count, and later rows leave both unchanged.
                New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(usrid);
                if (Obj == null) {
                    Obj = new New_Faculty_Leaves_prev.summaryObj();
                }

                String leave_type_cur = fac_type_leave_lst.get(i).toString();
                float spent_count = 0;
                float count = Float.parseFloat(fac_tot_leaves_lst.get(i).toString());

                Float val = Obj.alloted_count.get(leave_type_cur);
                if (null == val) {
                    Obj.alloted_count.put(leave_type_cur, count);
                }

                Float spent_val = Obj.Spent_count.get(leave_type_cur);
                if (spent_val == null) {
                    // Spent adds up the counts of this user's rows. For example, rows (3, EL, u1,
                    // 1) and (2, EL, u1, 2) give 3 + 2 = 5, and rows with any other status add
                    // nothing.
                    if (approved_leave_usrid != null) {
                        for (int j = 0; j < approved_leave_usrid.size(); j++) {
                            String itr_lusrid = approved_leave_usrid.get(j).toString();
                            String itr_ltype = approved_leave_type_lst.get(j).toString();
                            String itr_lstat = approved_leave_status_lst.get(j).toString();
                            if (itr_lusrid.equalsIgnoreCase(usrid) && itr_ltype.equalsIgnoreCase(leave_type_cur)) {
                                int spent_cnt = Integer.parseInt(approved_leave_count_lst.get(j).toString());
                                if (itr_lstat.equalsIgnoreCase("1")) {
                                    // The query asks only for EL, so each status 1 row adds its
                                    // full count.
                                    if (itr_ltype.equalsIgnoreCase("EL")) {
                                        spent_count += 1 * spent_cnt;
                                    } else {
                                        spent_count += 0.5 * spent_cnt;
                                    }
                                }
                                if (itr_lstat.equalsIgnoreCase("2")) {
                                    spent_count += 1 * spent_cnt;
                                }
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
     * Loads the leave type, then the allotment and spent counts that add_into_table turns into
     * balances.
     */
    public void get_balance_el_for_the_year() {

        load_leave_type();
        get_leaves_stat_count();

    }
    
    /**
     * Loads the unit's encashment records for the year in att_batchid into the en_ lists. Code 2,
     * meaning there are none, is reset so the screen carries on with possibly null lists.
     */
    public void get_leave_encashment_status_for_the_year(){
       admin.glbObj.tlvStr2="select leid,usrid,encashmentleavecount,enstatus,encashmentamount from trueguide.tleaveencashmenttbl where instid='"+admin.glbObj.non_academic_instid_cur+"' and batchid='"+admin.glbObj.att_batchid+"'";
       admin.get_generic_ex_2("");
       en_leid=admin.glbObj.genMap.get("1");
       en_usrid=admin.glbObj.genMap.get("2");
       en_encashmentleavecount=admin.glbObj.genMap.get("3");
       en_enstatus=admin.glbObj.genMap.get("4");
       en_encashmentamount=admin.glbObj.genMap.get("5");
       
       if(admin.log.error_code==2){
           admin.log.error_code=0;
       }
       
       if(admin.log.error_code!=0){
           JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
           return;
       }  
    }

    /**
     * Refills jTable2 with one row per usrid_lst entry and rebuilds fac_balance_el_count and
     * carry_forward_balance_lst in the same order. It needs payroll_fixed_basic_da to be as long
     * as usrid_lst.
     */
    public void add_into_table() {
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        String status = "";
        String ftype = "";
        String clstcr = "";

        fac_balance_el_count = new java.util.ArrayList<>();
        carry_forward_balance_lst = new java.util.ArrayList<>();

        for (int i = 0; i < usrid_lst.size(); i++) {
            String usrid = usrid_lst.get(i).toString();
            String basic = payroll_fixed_basic_da.get(i).toString();

            // The allotted count comes from the first allotment row for the user, and 0 when there
            // is none, so the balance can be negative when approved leave exceeds it.
            int alloted_ind = fac_alloted_usrid_lst.indexOf(usrid);
            float alloted = 0;
            float spent = 0;

            if (alloted_ind > -1) {
                alloted = Float.parseFloat(fac_tot_leaves_lst.get(alloted_ind).toString());
            }

            if (leave_summary.get(usrid) != null) {
                New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(usrid);
                if (Obj.Spent_count != null && Obj.Spent_count.get("EL") != null) {
                    spent = Obj.Spent_count.get("EL");
                }
            }

            // Balance is allotted minus spent: 15 allotted and 4 spent give 11.
            float balance = alloted - spent;
            String applied_for_encashment = "NO";
            String el_to_encash = "0";
            String encashment_status = "-";
            String encashment_amount = "-";
            String carry_forward_balance = "-";
            
            if(en_usrid!=null){
                int en_ind=en_usrid.indexOf(usrid);
                if(en_ind>-1){
                    applied_for_encashment = "YES";
                    // The stored count is rounded up and kept as a double string, so "5.5" becomes
                    // "6.0". A balance of 11 then gives a carry-forward of 5.0.
                    el_to_encash =  java.lang.Math.ceil(Double.parseDouble(en_encashmentleavecount.get(en_ind).toString()))+"";
                    encashment_status =en_enstatus.get(en_ind).toString();
                    // Status 0 shows as Pending and 1 as Processed; any other value is shown as
                    // stored.
                    if(encashment_status.equalsIgnoreCase("0")){
                        encashment_status ="Pending";
                    }
                    if(encashment_status.equalsIgnoreCase("1")){
                        encashment_status ="Processed";
                    }
                    encashment_amount =en_encashmentamount.get(en_ind).toString();
                }
            }
            
            // With no record, el_to_encash stays "0" and the carry-forward is the whole balance,
            // rounded up below: a balance of 10.5 gives 11.0.
            carry_forward_balance = ((balance) - Float.parseFloat(el_to_encash)) +"";

            fac_balance_el_count.add(balance);
            // The rounded-up value stored here is what the allotment adds to the next year's EL.
            carry_forward_balance_lst.add((java.lang.Math.ceil(Double.parseDouble(carry_forward_balance))));

            model.addRow(new Object[]{usrname_lst.get(i).toString(), contact_lst.get(i).toString(), 
                gender_lst.get(i).toString(), empcat_lst.get(i).toString(),basic, balance,applied_for_encashment,el_to_encash,encashment_status,encashment_amount,
                    (java.lang.Math.ceil(Double.parseDouble(carry_forward_balance)))});

        }

    }

    /**
     * Fills jTable2 like add_into_table, except that the stored encashment count is used
     * unrounded. With a balance of 11 and a stored 5.5, the carry-forward here is ceil(5.5) = 6.0,
     * where add_into_table shows 5.0.
     */
    public void create_leave_encashment_report() {
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        String status = "";
        String ftype = "";
        String clstcr = "";

        fac_balance_el_count = new java.util.ArrayList<>();
        carry_forward_balance_lst = new java.util.ArrayList<>();

        for (int i = 0; i < usrid_lst.size(); i++) {
            String usrid = usrid_lst.get(i).toString();
            String basic = payroll_fixed_basic_da.get(i).toString();

            int alloted_ind = fac_alloted_usrid_lst.indexOf(usrid);
            float alloted = 0;
            float spent = 0;

            if (alloted_ind > -1) {
                alloted = Float.parseFloat(fac_tot_leaves_lst.get(alloted_ind).toString());
            }

            if (leave_summary.get(usrid) != null) {
                New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(usrid);
                if (Obj.Spent_count != null && Obj.Spent_count.get("EL") != null) {
                    spent = Obj.Spent_count.get("EL");
                }
            }

            float balance = alloted - spent;
            
            String applied_for_encashment = "NO";
            String el_to_encash = "0";
            String encashment_status = "-";
            String encashment_amount = "-";
            String carry_forward_balance = "-";
            
            if(en_usrid!=null){
                int en_ind=en_usrid.indexOf(usrid);
                if(en_ind>-1){
                    applied_for_encashment = "YES";
                    el_to_encash =  en_encashmentleavecount.get(en_ind).toString();
                    encashment_status =en_enstatus.get(en_ind).toString();
                    if(encashment_status.equalsIgnoreCase("0")){
                        encashment_status ="Pending";
                    }
                    if(encashment_status.equalsIgnoreCase("1")){
                        encashment_status ="Processed";
                    }
                    encashment_amount =en_encashmentamount.get(en_ind).toString();
                }
            }
            
            carry_forward_balance = ((balance) - Float.parseFloat(el_to_encash)) +"";

            fac_balance_el_count.add(balance);
            carry_forward_balance_lst.add((java.lang.Math.ceil(Double.parseDouble(carry_forward_balance))));

            model.addRow(new Object[]{usrname_lst.get(i).toString(), contact_lst.get(i).toString(), 
                gender_lst.get(i).toString(), empcat_lst.get(i).toString(),basic, balance,applied_for_encashment,el_to_encash,encashment_status,encashment_amount,
                    (java.lang.Math.ceil(Double.parseDouble(carry_forward_balance)))});

        }

    }

    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {                                     

    }                                    

    private void jTable2KeyPressed(java.awt.event.KeyEvent evt) {                                   

    }                                  

    /**
     * Loads the unit's batches into jComboBox3 and selects the latest one. Each selection change
     * here fires jComboBox3ActionPerformed, which drops the loaded staff and the next-year state.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        // The shared current unit id is used here, not the combo position.
        String instid = admin.glbObj.non_academic_instid_cur;

        batchid_lst = null;
        year_lst = null;
        status_lst = null;

        admin.glbObj.tlvStr2 = "select  batchid,year,status from trueguide.tbatchtbl where instid='" + instid + "'";
        admin.get_generic_ex("");

        // Any non-zero code, including 2 for no batches, stops here and leaves the three lists
        // null.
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
                jComboBox3.addItem(year_lst.get(m).toString() + "-" + "LATEST");
            } else {
                jComboBox3.addItem(year_lst.get(m).toString());
            }
        }

        // The combo index is the list index + 1, so a latest year at list position 2 becomes combo
        // index 3. With no status 2 year the combo stays on "Select".
        int indl = status_lst.indexOf("2");
        if (indl == -1) {
            JOptionPane.showMessageDialog(null, "FATAL: there should be atleast one latest year");
            return;
        }

        jComboBox3.setSelectedIndex(indl + 1);
                                       

    }                                        

    /**
     * Any change of year clears the table, the loaded staff and the known next year, so later
     * actions cannot mix data from two years. Create Year and the allotment go back to disabled.
     */
    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        jTextField1.setEnabled(true);
        jTextField1.setText("");
        jTextField1.setEnabled(false);

        jButton6.setEnabled(false);

        next_year_id = "";
        jLabel55.setText("-");
        usrid_lst = null; /*the staff loaded for the previous year go with the table*/

        jButton3.setEnabled(false);

    }                                          

    /**
     * For each selected row with a positive balance and a usable basic, stores half the balance
     * rounded up as the EL to encash, together with its amount, then reloads the staff.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        
        int bind = jComboBox3.getSelectedIndex();
        if (bind != 0 && bind != -1) {
            admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString(); /*it is from the 2nd index of the combo box*/
            admin.glbObj.att_batchname = year_lst.get(bind - 1).toString();

        } else {
            JOptionPane.showMessageDialog(null, "Please select the year");
            return;
        }
        
        int rows[] = jTable2.getSelectedRows();
        if(rows.length==0){
            JOptionPane.showMessageDialog(null, "Please Select Employees");
            return;
        }
        
        for(int i=0;i<rows.length;i++){
            // Selected rows index usrid_lst, payroll_fixed_basic_da and fac_balance_el_count
            // directly, which relies on these lists matching the table.
            String itr_usrid=usrid_lst.get(rows[i]).toString();
            String basic= payroll_fixed_basic_da.get(rows[i]).toString();
            String itr_fac_balance_el_count=fac_balance_el_count.get(rows[i]).toString();
            
            // A zero or negative balance is skipped without a message.
            if(Float.parseFloat(itr_fac_balance_el_count)<=0){
                continue;
            }
                // Half the balance is rounded up: 11 gives 5.5 and then "6.0", and 7 gives 3.5 and
                // then "4.0".
                String el_to_encash=java.lang.Math.ceil(Float.parseFloat(itr_fac_balance_el_count)/2)+"";
                String carryforward=(Float.parseFloat(itr_fac_balance_el_count)-Float.parseFloat(el_to_encash))+"";
                String encash_amount="-1";
                
                
                // Rows whose basic is "NA" or "-1" are skipped, and no record is written for them.
                if(!basic.equalsIgnoreCase("NA") && !basic.equalsIgnoreCase("-1")){
                    if(en_usrid!=null){
                        int enind=en_usrid.indexOf(itr_usrid);
                        // Processed status is read from the en_ lists of the last load, not
                        // queried again.
                        if(enind>-1 && en_enstatus.get(enind).toString().equalsIgnoreCase("1")){
                            continue; /*If the employee already processed the leaves doing nothing*/
                        }
                    }
                    // The amount is a day's basic (basic / 26) times the days: a basic of 26000
                    // and 6 days give 1000 × 6 = 6000.0.
                    encash_amount=java.lang.Math.ceil((Float.parseFloat(basic)/26)*Float.parseFloat(el_to_encash))+"";
                    // An existing record for the same unit, user and year is updated in place. Its
                    // enstatus is not in the update list, so it keeps its current value.
                    String query="insert into trueguide.tleaveencashmenttbl(instid,usrid,batchid,encashmentleavecount,enstatus,encashmentamount) values ('"+admin.glbObj.non_academic_instid_cur+"','"+itr_usrid+"','"+admin.glbObj.att_batchid+"','"+el_to_encash+"','0','"+encash_amount+"') on conflict (instid, usrid, batchid) do update set encashmentleavecount='"+el_to_encash+"',encashmentamount='"+encash_amount+"'";
                    admin.non_select(query);
                    
                    // The first failing write stops the loop, and rows written before it stay
                    // stored.
                    if(admin.log.error_code!=0){
                        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
                        return;
                    }
                }
        } 
        JOptionPane.showMessageDialog(null, "Leave Encashment Applied Successfully");
        // doClick reruns Load Staff, which reads the dates and year again, so the table shows the
        // new records.
        jButton10.doClick();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Deletes the encashment record of each selected person unless it is processed, then reloads
     * the staff.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
                                           
        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        
        int bind = jComboBox3.getSelectedIndex();
        if (bind != 0 && bind != -1) {
            admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString(); /*it is from the 2nd index of the combo box*/
            admin.glbObj.att_batchname = year_lst.get(bind - 1).toString();

        } else {
            JOptionPane.showMessageDialog(null, "Please select the year");
            return;
        }
        
        int rows[] = jTable2.getSelectedRows();
        if(rows.length==0){
            JOptionPane.showMessageDialog(null, "Please Select Employees");
            return;
        }
        
        for(int i=0;i<rows.length;i++){
            String itr_usrid=usrid_lst.get(rows[i]).toString();

            // Deletes run only when some encashment record was loaded. A selected user without a
            // record still gets a delete for their unit, user and year.
            if(en_usrid!=null){
                int enind=en_usrid.indexOf(itr_usrid);
                if(enind>-1 && en_enstatus.get(enind).toString().equalsIgnoreCase("1")){
                    continue; /*If the employee already processed the leaves doing nothing*/
                }
            
                String query="delete from trueguide.tleaveencashmenttbl where instid='"+admin.glbObj.non_academic_instid_cur+"' and usrid='"+itr_usrid+"' and batchid='"+admin.glbObj.att_batchid+"'";
                admin.non_select(query);
                // Code 9 from the delete is accepted as well as 0.
                if(admin.log.error_code==9){
                    admin.log.error_code=0;
                }
                    
                if(admin.log.error_code!=0){
                    JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
                    return;
                }
            }
        } 
        
        jButton10.doClick();
                    
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Writes one allotment line per loaded staff member whose category has counts, passes the file
     * to admin.upload_and_exec2 and opens the returned file in Notepad.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
                                           

        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        String instid = admin.glbObj.non_academic_instid_cur;
        // A next year must be known first; Get Next Year or Create Year sets it.
        if (next_year_id.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Add the next year and proceed");
            return;
        }
        if (usrid_lst == null) {
            JOptionPane.showMessageDialog(null, "Please Load the staff");
            return;
        }

        // The file is written in the working directory and replaced on each run.
        String fileUpload = "__staff__leave_allot.txt";
        File f = null;
        OutputStream os = null;
        try {
            f = new File(fileUpload);
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);
            for (int i = 0; i < usrid_lst.size(); i++) {
                String usrid = usrid_lst.get(i).toString();
                String category = empcat_lst.get(i).toString();
                // carry_forward_balance_lst comes from the last add_into_table and shares its row
                // order with usrid_lst.
                String carry_forward_balance_cur=carry_forward_balance_lst.get(i).toString();

                // A staff member whose empcat is not in the category table gets no line.
                int cat_ind = category_lst == null ? -1 : category_lst.indexOf(category);
                if (cat_ind != -1) {
                    String el_to_allot_cur = el_to_allot.get(cat_ind).toString();
                    String cl_to_allot_cur = cl_to_allot.get(cat_ind).toString();
                    String tot_el_to_allot="0";
                    
                    
                    // A negative carry-forward is treated as 0, so overspent EL is not deducted
                    // from the next year.
                    if(Float.parseFloat(carry_forward_balance_cur)<0){
                        carry_forward_balance_cur="0";
                    } 
                    // Probationary staff get only the category EL. Others get the category EL plus
                    // the carry-forward, so 15 plus 5.0 gives "20.0" and the line
                    // instid#nextid#usrid#EL~20.0#CL~12.
                    if(category.equalsIgnoreCase("Probationary")){
                        tot_el_to_allot=el_to_allot_cur;
                    }
                    else{
                        tot_el_to_allot=(Float.parseFloat(el_to_allot_cur) + Float.parseFloat(carry_forward_balance_cur))+"";
                    }

                    String q = instid + "#" + next_year_id + "#" + usrid + "#EL~" + tot_el_to_allot + "#CL~" + cl_to_allot_cur + "\r\n";
                    os.write(q.getBytes(), 0, q.length());
                }

            }

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Unable to write " + fileUpload + ": " + e.getMessage());
            return;
        } finally {
            try {
                if(os!=null) os.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // If no line was written, nothing is uploaded.
        if (f.length() == 0) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }

        File upload_and_exec = admin.upload_and_exec2(fileUpload);
        // Code 101 is reported as no internet connection. Codes 0, 8 and 100 carry on, and any
        // other code shows a format error.
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
            return;
        }

        if (admin.log.error_code != 0 && admin.log.error_code != 8 && admin.log.error_code != 100) {
            int line = 0;
            String msg = "Excel Sheet format Error ";
            JOptionPane.showMessageDialog(null, msg);
            return;
        } else {

            System.out.println("");
        }

        try {
            // Opens the file returned by the upload, by its absolute path.
            Runtime.getRuntime().exec("notepad.exe " + upload_and_exec.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(Leave_EncashmentNew.class.getName()).log(Level.SEVERE, null, ex);
        }

        JOptionPane.showMessageDialog(null, "Leave Alloted Successfully");

    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Reads the next column of the selected batch. "0" means there is none, so the text field and
     * Create Year are enabled; otherwise the next batch's year goes into jLabel55 and the
     * allotment is enabled.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
                                           
        next_year_id = "";
        int bind = jComboBox3.getSelectedIndex();
        if (bind == 0 || bind == -1) {
            JOptionPane.showMessageDialog(null, "Please Select the year");
            return;
        }

        admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString(); /*it is from the 2nd index of the combo box*/

        admin.glbObj.tlvStr2 = "select next from trueguide.tbatchtbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and batchid='" + admin.glbObj.att_batchid + "'";
        admin.get_generic_ex("");

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // The error check above also stops on code 2, so a row is there to read.
        String next = admin.glbObj.genMap.get("1").get(0).toString();
        if (next.equalsIgnoreCase("0")) {
            next_year_id = "";
            jTextField1.setEnabled(true);
            jTextField1.setText("");
            jButton6.setEnabled(true);
            jLabel55.setText("-");
            jButton3.setEnabled(false);
        } else {
            next_year_id = next;
            jTextField1.setEnabled(true);
            jTextField1.setText("");
            jTextField1.setEnabled(false);
            jButton6.setEnabled(false);

            admin.glbObj.tlvStr2 = "select year,status from trueguide.tbatchtbl where batchid='" + next_year_id + "' and instid='" + admin.glbObj.non_academic_instid_cur + "'";
            admin.get_generic_ex_2("");
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            String year = admin.glbObj.genMap.get("1").get(0).toString();
            String status = admin.glbObj.genMap.get("2").get(0).toString();

            jLabel55.setText(year);
            // Latest Year is offered only when the next year is not already status 2.
            if (status.equalsIgnoreCase("2")) {
                jButton7.setEnabled(false);
            } else {
                jButton7.setEnabled(true);
            }
            jButton3.setEnabled(true);
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Inserts the typed year as a new batch whose prev is the selected batch and whose next is
     * '0', then points the selected batch's next at the id returned by the insert. Get Next Year
     * then refreshes the screen.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
                                           

        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        int bind = jComboBox3.getSelectedIndex();
        if (bind == 0 || bind == -1) {
            JOptionPane.showMessageDialog(null, "Please Select the year");
            return;
        }

        admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString(); /*it is from the 2nd index of the combo box*/

        String new_year = jTextField1.getText().trim();
        if (new_year.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter the next year");
            return;
        }

        // Single quotes in the typed year are doubled, so it stays one SQL literal.
        String query = "insert into trueguide.tbatchtbl(instid,status,year,prev,next) values('" + admin.glbObj.non_academic_instid_cur + "','1','" + new_year.replace("'", "''") + "','" + admin.glbObj.att_batchid + "','0') returning batchid";
        String auto_incr = admin.non_select(query);

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // This update needs the id from the insert, so the two statements run in this order.
        query = "update trueguide.tbatchtbl set next='" + auto_incr + "'where batchid='" + admin.glbObj.att_batchid + "' and instid='" + admin.glbObj.non_academic_instid_cur + "'";

        admin.non_select(query);

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        JOptionPane.showMessageDialog(null, "Next year created successfully");
        jButton5.doClick();

    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Makes the next year the unit's latest: its status becomes 2, then every other batch of the
     * unit gets 1. The Years button needs a status 2 year.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
                                           
        if (next_year_id.length() == 0) {
            JOptionPane.showMessageDialog(null, "Not Allowed");
            return;
        }

        String query = "update trueguide.tbatchtbl set status='2' where batchid='" + next_year_id + "' and instid='" + admin.glbObj.non_academic_instid_cur + "'";

        admin.non_select(query);

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErroCode:" + admin.log.error_code);
            return;
        }

        query = "update trueguide.tbatchtbl set status='1' where batchid!='" + next_year_id + "' and instid='" + admin.glbObj.non_academic_instid_cur + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErroCode:" + admin.log.error_code);
            return;
        }

        JOptionPane.showMessageDialog(null, "Year updated as latest year");
        // The refresh reads the new status and disables Latest Year.
        jButton5.doClick();
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Builds an HTML report of the staff who have an encashment record, with totals for basic and
     * amount, writes it to ./HRMS/leave_encashment_report.html and opens it.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
                                           
        if (usrid_lst == null) {
            JOptionPane.showMessageDialog(null, "Please Load the staff");
            return;
        }

        String form_code = "FORM ?";
        String form_name = "LEAVE ENCASHMENT FOR THE YEAR - " +  admin.glbObj.att_batchname;

        String tableStr = "";

        // Sets the shared instid before the header lookup. The value stays set after the report.
        admin.glbObj.instid = admin.glbObj.non_academic_instid_cur;
        admin.get_socity_header_details();
        String hdr = "<html><body>";
        hdr += "<div style=\"border: 1px solid black\">";
        // The society line is printed only when cid is not "-1".
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            hdr += "<center><p><span style=\"font-size:16px;\"><b>" + admin.glbObj.socity_name + "'S" + "</b></span></p></center>";
        }
        hdr += "<center><p><span style=\"font-size:20px;\"><b>" + admin.glbObj.emp_bind_non_academic_instname_cur + "</b></span></p></center>";
        hdr += "<center><p><span style=\"font-size:18px;\"> " + form_code + " :&nbsp;" + form_name + " </span></p></center>";
        hdr += "</div><br>";

        tableStr += hdr + ("<center><table border=\"1\" align=\"center\" style=\"width: 100%; font-family: " + "lato" + "; font-size:" + "14px" + "; border-collapse:collapse;  table-layout: fixed;\">\n");

        tableStr += ("<tr>");
        tableStr += ("<th style=\"width: 2%; word-wrap: break-word; overflow-wrap: break-word;\">Sr.</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Staff name </th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">DOJ</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Gender</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Category</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Basic</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Balance(EL)</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">EL to encash</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Ecashment status</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Amount</th>");
        tableStr += ("<th style=\"word-wrap: break-word; overflow-wrap: break-word;\">Carry Forward Balance(EL)</th></tr>");

        // z numbers only the printed rows, so staff without a record leave no gap.
        int z = 1;
        float basic_tot = 0;
        float Amount_tot = 0;
        for (int i = 0; i < usrid_lst.size(); i++) {
            String usrid = usrid_lst.get(i).toString();
            String basic = payroll_fixed_basic_da.get(i).toString();

            int alloted_ind = fac_alloted_usrid_lst.indexOf(usrid);
            float alloted = 0;
            float spent = 0;

            if (alloted_ind > -1) {
                alloted = Float.parseFloat(fac_tot_leaves_lst.get(alloted_ind).toString());
            }

            if (leave_summary.get(usrid) != null) {
                New_Faculty_Leaves_prev.summaryObj Obj = leave_summary.get(usrid);
                if (Obj.Spent_count != null && Obj.Spent_count.get("EL") != null) {
                    spent = Obj.Spent_count.get("EL");
                }
            }

            float balance = alloted - spent;
            String applied_for_encashment = "NO";
            String el_to_encash = "0";
            String encashment_status = "-";
            String encashment_amount = "-";
            String carry_forward_balance = "-";
            
            if(en_usrid!=null){
                int en_ind=en_usrid.indexOf(usrid);
                if(en_ind>-1){
                    applied_for_encashment = "YES";
                    el_to_encash =  java.lang.Math.ceil(Double.parseDouble(en_encashmentleavecount.get(en_ind).toString()))+"";
                    encashment_status =en_enstatus.get(en_ind).toString();
                    if(encashment_status.equalsIgnoreCase("0")){
                        encashment_status ="Pending";
                    }
                    if(encashment_status.equalsIgnoreCase("1")){
                        encashment_status ="Processed";
                    }
                    encashment_amount =en_encashmentamount.get(en_ind).toString();
                    // The carry-forward is the balance minus the rounded-up count, rounded up. It
                    // matches the on-screen value: 11 - 6.0 gives 5.0.
                    carry_forward_balance = java.lang.Math.ceil((balance) - Float.parseFloat(el_to_encash)) +"";

                    // The totals add up only the rows printed, that is, those with an encashment
                    // record.
                    basic_tot+=Float.parseFloat(basic);
                    Amount_tot+=Float.parseFloat(encashment_amount);
                    
                    tableStr += ("<tr>");
                    tableStr += ("<td>" + z + "</td>");
                    tableStr += ("<td align=\"left\" style=\"word-wrap: break-word; overflow-wrap: break-word;\">" + usrname_lst.get(i).toString() + "</td>");
                    tableStr += ("<td align=\"left\" style=\"word-wrap: break-word; overflow-wrap: break-word;\">" + contact_lst.get(i).toString() + "</td>");
                    tableStr += ("<td align=\"center\">" + gender_lst.get(i).toString() + "</td>");
                    tableStr += ("<td align=\"center\">" + empcat_lst.get(i).toString() + "</td>");
                    tableStr += ("<td align=\"right\">" + basic + "</td>");
                    tableStr += ("<td align=\"right\">" + balance + "</td>");
                    tableStr += ("<td align=\"right\">" + el_to_encash + "</td>");
                    tableStr += ("<td align=\"center\">" + encashment_status + "</td>");
                    tableStr += ("<td align=\"right\">" + encashment_amount + "</td>");
                    tableStr += ("<td align=\"right\">" + java.lang.Math.ceil(Double.parseDouble(carry_forward_balance)) + "</td></tr>");
                    z++;
                }
            }
          
        }
        
        // The closing row puts the two totals under the Basic and Amount columns and leaves the
        // other cells empty.
        tableStr += ("<tr>");
        tableStr += ("<td>" + "TOTAL" + "</td>");
        tableStr += ("<td align=\"left\" style=\"word-wrap: break-word; overflow-wrap: break-word;\">" + "" + "</td>");
        tableStr += ("<td align=\"left\" style=\"word-wrap: break-word; overflow-wrap: break-word;\">" + "" + "</td>");
        tableStr += ("<td align=\"center\">" + "" + "</td>");
        tableStr += ("<td align=\"center\">" + "" + "</td>");
        tableStr += ("<td align=\"right\">" + basic_tot + "</td>");
        tableStr += ("<td align=\"right\">" + "" + "</td>");
        tableStr += ("<td align=\"right\">" + "" + "</td>");
        tableStr += ("<td align=\"center\">" + "" + "</td>");
        tableStr += ("<td align=\"right\">" + Amount_tot + "</td>");
        tableStr += ("<td align=\"right\">" + "" + "</td></tr>");

  
        // The folder and file path are set in the shared state before create_report_new writes the
        // HTML.
        String fileName = "leave_encashment_report.html";
        admin.glbObj.filepath = "./HRMS/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException ex) {

        }
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Sets enstatus to 1 on the records of the selected rows, after which Apply and Delete skip
     * them, then reloads the staff.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed

        int bind = jComboBox3.getSelectedIndex();
        if (bind != 0 && bind != -1) {
            admin.glbObj.att_batchid = batchid_lst.get(bind - 1).toString(); /*it is from the 2nd index of the combo box*/
            admin.glbObj.att_batchname = year_lst.get(bind - 1).toString();

        } else {
            JOptionPane.showMessageDialog(null, "Please select the year");
            return;
        }

        int rows[] = jTable2.getSelectedRows();
        if(rows.length==0){
            JOptionPane.showMessageDialog(null, "Please Select Employees");
            return;
        }

        for(int i=0;i<rows.length;i++){
            String itr_usrid=usrid_lst.get(rows[i]).toString();

            String query="update trueguide.tleaveencashmenttbl set enstatus='1' where instid='"+admin.glbObj.non_academic_instid_cur+"' and usrid='"+itr_usrid+"' and batchid='"+admin.glbObj.att_batchid+"'";
            admin.non_select(query);
            // Code 9 from the update is accepted as well as 0.
            if(admin.log.error_code==9){
                admin.log.error_code=0;
            }

            if(admin.log.error_code!=0){
                JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
                return;
            }
        }

        jButton10.doClick();
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Uses the Nimbus look and feel when it is installed and opens the frame on the event thread.
     * The frame reads admin from New_Login_TGDashboard while it is being built.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Leave_EncashmentNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Leave_EncashmentNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Leave_EncashmentNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Leave_EncashmentNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Leave_EncashmentNew().setVisible(true);
            }
        });
    }

}
