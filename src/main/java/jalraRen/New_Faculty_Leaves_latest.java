/*
 * Allots yearly leave counts to the staff of the current institution and attendance batch, and
 * shows each person's allotted and approved leave. get_leaves_stat_count reads the allotted rows
 * and the approved leave records and folds them into leave_summary, one entry per usrid. It then
 * calls add_into_table, which splits staff into an unallotted table (jTable2) and an allotted
 * table (jTable1); their row order matches unalloted_usrid_lt and binded_usrid_lst.
 * load_leave_type fills jTable3 in the order of admin.glbObj.leavetype_lst and must run before any
 * stats refresh that walks that list. The allot, update and Excel-import buttons write SQL lines
 * to upload.txt, send them through admin.upload_and_exec2 and refresh the tables; the new-type
 * button runs single statements directly.
 */
package jalraRen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import jxl.write.WriteException;

import tgadminlibv2.TGAdminLib;

/**
 * Full-screen frame whose handlers share state through public lists and through admin.glbObj.
 * Selected row numbers in the three tables are used directly as indexes into those lists, so the
 * lists and the table models must be rebuilt together.
 */
public class New_Faculty_Leaves_latest extends javax.swing.JFrame {

    /**
     * Taken from the login screen's static field when the instance is created. Every query, every
     * shared global list and every error check (admin.log.error_code, read right after each call)
     * goes through this object.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;

    /**
     * Columns from get_leaves_stat_count's allotment query, kept parallel with
     * fac_alloted_usrid_lst: index i in teacher_lev_id, fac_tot_leaves_lst and fac_type_leave_lst
     * describes the same table row. Each refresh replaces these lists rather than appending to
     * them.
     */
    public List remaining_leave_type_lst = null, fac_type_leave_lst = null, leavetype_lst = null, lwp_lst = null, teacher_lev_id = null, fac_leavetype_id_lst = null, fac_tot_leaves_lst = null;
    /**
     * Parallel columns of the approved-leave query, one entry per (leavetype, usrid, status)
     * group, with the group's row count in approved_leave_count_lst.
     */
    public List approved_leave_count_lst = null, approved_leave_usrid = null, approved_leave_type_lst = null, approved_leave_status_lst = null;
    /**
     * Usrids of staff that have no allotted row, in the same order as jTable2's rows. jButton3
     * indexes into it by selected row, and jButton2 exports it as the template.
     */
    public List unalloted_usrid_lt = new ArrayList();
    /**
     * Starts empty but is replaced by the usrid column of the allotment query. A usrid can appear
     * once per leave type, so callers use indexOf only to test whether any allotment exists.
     */
    public List fac_alloted_usrid_lst = new ArrayList();
    /**
     * Usrids of the rows in jTable1, in row order; jButton1, jButton5 and jButton6 map selected
     * jTable1 rows through it.
     */
    public List binded_usrid_lst = new ArrayList();
    String applied_leave = "";
    public boolean leaves_loaded = false;

    /**
     * Per-usrid allotted and approved counts, cleared and rebuilt by get_leaves_stat_count before
     * add_into_table reads them.
     */
    Map<String, summaryObj> leave_summary = new TreeMap<String, summaryObj>();

    /**
     * Creates new form New_Faculty_Leaves_latest
     */
    public New_Faculty_Leaves_latest() {
        // Must run before the following lines, which all use components created there.
        initComponents();

        // A selected-row marker in the shared globals is reset for this screen.
        admin.glbObj.leave_table_index = -1;
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();

        pack();
        setSize(dim.width, dim.height);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Overrides the EXIT_ON_CLOSE set in initComponents, so the close box does nothing; the
        // back arrow, which hides the frame, is the way out.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        admin.glbObj.visible = true;
        admin.glbObj.stud_control_panel = true;
        admin.glbObj.lwp_type_alloc = false;

        // The unallotted-staff flow starts active; clicking either staff table later switches
        // between jButton3 and jButton1.
        jButton3.setEnabled(true);
        jButton1.setEnabled(false);
        jButton1.setEnabled(false);
        jLabel15.setText("ATTENDANCE YEAR >>" + admin.glbObj.att_batchname);

        // With LWP and CML disabled, the user can tick only OD and COMPOFF for jButton5.
        jCheckBox3.setEnabled(false);
        jCheckBox2.setEnabled(false);

        // Leave types are loaded first because get_leaves_stat_count ends in add_into_table, which
        // walks admin.glbObj.leavetype_lst.
        load_leave_type();

        get_leaves_stat_count();
    }

    /**
     * Rebuilds both staff tables from admin.glbObj's staff lists and leave_summary. It assumes
     * staff_usrname_lst, staff_jdate_lst and staff_emp_cat_lst are parallel to staff_usrid_lst.
     * Staff without any allotment go to jTable2, and staff with one go to jTable1 with their
     * counts.
     */
    public void add_into_table() {

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        // Rows are removed from the front until none remain, so both tables start empty and their
        // row indexes can line up with the id lists built below.
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }

        // Both id lists are cleared here and refilled in the loop, so their order follows the
        // staff list exactly as the table rows do.
        remaining_leave_type_lst = new ArrayList();
        unalloted_usrid_lt.clear();
        binded_usrid_lst.clear();
        int srno = 0, srno1 = 0;
        for (int m = 0; m < admin.glbObj.staff_usrid_lst.size(); m++) {

            String usrid = admin.glbObj.staff_usrid_lst.get(m).toString();
            // A null allotment list means no allotted rows were loaded, and the else branch lists
            // every staff member as unallotted.
            if (fac_alloted_usrid_lst != null) {

                // Each count defaults to "0" and keeps it when the summary has no entry for that
                // leave type.
                String a_CL = "0", a_EL = "0", a_ML = "0";

                String aprove_CL = "0", aprove_EL = "0", aprove_ML = "0";

                String aprove_LWP = "0", aprove_CML = "0", aprove_OD = "0", aprove_COMPOFF = "0";

                int ind = fac_alloted_usrid_lst.indexOf(usrid);
                // Not found among allotted usrids. The row number counts only jTable2 rows, so it
                // runs 1, 2, 3… regardless of position in the staff list.
                if (ind == -1) {
                    srno = srno + 1;
                    unalloted_usrid_lt.add(usrid);
                    model1.addRow(new Object[]{srno,
                        admin.glbObj.staff_usrname_lst.get(m).toString(),
                        admin.glbObj.staff_jdate_lst.get(m).toString(),
                        admin.glbObj.staff_emp_cat_lst.get(m).toString()});

                } else {

                    // When this runs from get_leaves_stat_count, every usrid in
                    // fac_alloted_usrid_lst has a summary, so this branch always has an object
                    // there.
                    summaryObj Obj = leave_summary.get(usrid);

                    if (Obj != null) {

                        //=============================================================
                        //ALLOT
                        //=============================================================
                        for (int j = 0; j < admin.glbObj.leavetype_lst.size(); j++) {

                            // The branch is picked case-insensitively, but the map lookup below
                            // uses this exact string. A case difference between tleavetypetbl and
                            // tteacherleavetbl means the lookup misses and "0" stays.
                            String leave = admin.glbObj.leavetype_lst.get(j).toString();

                            if (leave.equalsIgnoreCase("CL")) {
                                if (Obj.alloted_count.get(leave) != null) {
                                    // Counts are Floats, so an allotment of 12 is shown as "12.0"
                                    // and an approved total of 1.5 as "1.5".
                                    a_CL = "" + Obj.alloted_count.get(leave).toString();
                                    System.out.println("a_CL==" + a_CL);
                                }
                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_CL = "" + Obj.Spent_count.get(leave).toString();
                                }

                            }
                            if (leave.equalsIgnoreCase("EL")) {

                                if (Obj.alloted_count.get(leave) != null) {
                                    a_EL = "" + Obj.alloted_count.get(leave).toString();
                                }
                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_EL = "" + Obj.Spent_count.get(leave).toString();
                                }
                            }
                            if (leave.equalsIgnoreCase("ML")) {

                                if (Obj.alloted_count.get(leave) != null) {
                                    a_ML = "" + Obj.alloted_count.get(leave).toString();
                                }
                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_ML = "" + Obj.Spent_count.get(leave).toString();
                                }
                            }
                            // LWP, CML, OD and COMPOFF show only an approved count; jTable1 has no
                            // allotted column for them.
                            if (leave.equalsIgnoreCase("LWP")) {
                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------              
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_LWP = "" + Obj.Spent_count.get(leave).toString();
                                }
                            }
                            if (leave.equalsIgnoreCase("CML")) {
                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_CML = "" + Obj.Spent_count.get(leave).toString();
                                }
                            }
                            if (leave.equalsIgnoreCase("OD")) {
                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_OD = "" + Obj.Spent_count.get(leave).toString();
                                }
                            }
                            if (leave.equalsIgnoreCase("COMPOFF")) {

                                //-------------------------------------------
                                //APPROVE COUNTS
                                //-------------------------------------------
                                if (Obj.Spent_count.get(leave) != null) {
                                    aprove_COMPOFF = "" + Obj.Spent_count.get(leave).toString();
                                }
                            }

                        }

                        // Added together with the row below, so binded_usrid_lst index i names the
                        // staff member in jTable1 row i.
                        binded_usrid_lst.add(usrid);
                        srno1 = srno1 + 1;

                    }

                    // Values follow jTable1's 14 header columns: four identity columns, three
                    // allotted counts, then seven approved counts.
                    model.addRow(new Object[]{srno1,
                        admin.glbObj.staff_usrname_lst.get(m).toString(),
                        admin.glbObj.staff_jdate_lst.get(m).toString(),
                        admin.glbObj.staff_emp_cat_lst.get(m).toString(),
                        a_CL, a_EL, a_ML,
                        aprove_CL, aprove_EL, aprove_ML,
                        aprove_LWP, aprove_CML, aprove_OD, aprove_COMPOFF});

                }

            } else {
                unalloted_usrid_lt.add(usrid);
                // Here every staff member is unallotted, so the position in the staff list plus
                // one serves as the serial number.
                model1.addRow(new Object[]{m + 1,
                    admin.glbObj.staff_usrname_lst.get(m).toString(),
                    admin.glbObj.staff_jdate_lst.get(m).toString(),
                    admin.glbObj.staff_emp_cat_lst.get(m).toString()});
            }

        }
        System.out.println("unalloted_usrid_lt======" + unalloted_usrid_lt);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel15 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jLabel7 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();

        // Replaced right after this method returns by the constructor's DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jScrollPane1.setPreferredSize(new java.awt.Dimension(1360, 720));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(27, 27));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 760));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Faculty Leave Allocation");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 10, 230, 33));

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel2.setToolTipText("Back");
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 1360, 10));

        jTable1.setFont(new java.awt.Font("Segoe UI", 0, 12)); // NOI18N
        // Column order must match the arrays add_into_table adds; "EL" and "ML" appear twice, once
        // under allotted and once under approved.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SrNo", "Staff Name", "DOJ", "Cat.", "CL", "EL", "ML", "APPROVE CL", "EL", "ML", "LWP", "CML", "OD", "COMPOFF"
            }
        ) {
            // Every cell is read-only; rows are used only for selection.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setRowHeight(20);
        jTable1.setRowMargin(2);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 370, 1300, 320));

        jLabel15.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(255, 255, 255));
        jLabel15.setText("YEAR:");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 70, 160, 30));

        jTable2.setFont(new java.awt.Font("Segoe UI", 0, 12)); // NOI18N
        // Rows correspond one-to-one with unalloted_usrid_lt, which jButton3 and jButton2 rely on.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sr No", "Unalloted Staff Name", "Joining Date", "Emp.Catg."
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.setRowHeight(20);
        jTable2.setRowMargin(2);
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(jTable2);
        // Serial, date and category columns get narrow width bounds so the name column takes the
        // remaining space.
        if (jTable2.getColumnModel().getColumnCount() > 0) {
            jTable2.getColumnModel().getColumn(0).setMinWidth(60);
            jTable2.getColumnModel().getColumn(0).setMaxWidth(80);
            jTable2.getColumnModel().getColumn(2).setMinWidth(60);
            jTable2.getColumnModel().getColumn(2).setMaxWidth(80);
            jTable2.getColumnModel().getColumn(3).setMinWidth(60);
            jTable2.getColumnModel().getColumn(3).setMaxWidth(80);
        }

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 70, 460, 270));

        jTable3.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        // One row per entry of admin.glbObj.leavetype_lst, in the same order; the second column
        // holds the day count to allot.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Leave Type", "Allocated Days"
            }
        ) {
            // Only "Allocated Days" is editable, and the allot and update handlers read it as
            // column 1.
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable3.setRowHeight(20);
        jTable3.setRowMargin(2);
        jScrollPane4.setViewportView(jTable3);

        jPanel1.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 70, 370, 230));

        jLabel7.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("<html>NOTE: You have to select multiple staff from left side table and leaves from right side table and click on Allot Leaves</html>");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 190, 120));

        jButton3.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jButton3.setText("ALLOT LEAVE");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 250, 160, 32));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("ALLOTED LEAVES COUNT");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 340, 350, 30));

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("APPROVED LEAVES");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 340, 320, 30));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("<html>NOTE: 1. Leave types like LWP, OD, COMPOFF are undefined so it is not shown above in alloted area.</html>");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 690, 710, 40));

        jButton1.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jButton1.setText("UPDATE ALLOTED");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 300, 160, 32));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel4.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setText("Bulk Leave Adding -");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 210, 30));

        jButton2.setText("Create Excel Sheet");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 190, 30));

        jButton4.setText("Import Excel Sheet");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 190, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 70, 220, 190));

        // The four checkboxes choose the leave types jButton5 inserts with a count of -1.
        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox1.setText("COMPOFF");
        jPanel1.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1160, 310, -1, -1));

        jCheckBox2.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox2.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox2.setText("LWP");
        jPanel1.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 280, -1, -1));

        jCheckBox3.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox3.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox3.setText("CML");
        jPanel1.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1160, 280, -1, -1));

        jCheckBox4.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox4.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox4.setText("OD");
        jPanel1.add(jCheckBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 310, -1, -1));

        jButton5.setText("Allot Leaves");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 280, 90, 50));

        jButton6.setText("Allot New Leave Type");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 310, 170, 30));

        jScrollPane1.setViewportView(jPanel1);

        // The whole absolute-layout panel sits inside one scroll pane stretched over the content
        // pane.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    /**
     * Hides the frame instead of disposing it. The label disables itself first, so clicks after
     * the first are ignored.
     */
    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {                                     
        if (!jLabel2.isEnabled()) {
            return;
        }
        jLabel2.setEnabled(false);

        this.setVisible(false);
    }                                    

    /**
     * Inserts allotment rows for the staff selected in jTable2, one multi-row INSERT per leave
     * type selected in jTable3. The statements are uploaded as a file and the tables are then
     * refreshed.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String allot_leaves = "0";
        // Selected row numbers index unalloted_usrid_lt directly; this depends on add_into_table
        // having built jTable2 and that list together.
        int rows[] = jTable2.getSelectedRows();
        if (rows.length <= 0) {
            JOptionPane.showMessageDialog(null, "Not Allowed");
            return;
        }

        // jTable3 row numbers index admin.glbObj.leavetype_lst and leavetypeid_lst, since
        // load_leave_type added rows in that list's order.
        int ltype_rows[] = jTable3.getSelectedRows();
        if (ltype_rows.length <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the leave type to be allocated");
            return;
        }

        final JDialog dlg = new JDialog();
        final JPanel sliderPanel = new JPanel();
        final Label lb = new Label("Uploading Data to Server...");
        lb.setBackground(Color.WHITE);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setModal(true);
        dlg.add(sliderPanel, BorderLayout.CENTER);
        dlg.add(lb, BorderLayout.CENTER);
        dlg.pack();
        dlg.setLocation(100, 100);
        dlg.setResizable(false);
        dlg.setTitle("Please Wait");
        dlg.setLocationRelativeTo(this);
        // the event thread gets to windowOpened only once this handler's work is done, so a wait dialog that the helper thread shows late is closed too
        dlg.addWindowListener(new java.awt.event.WindowAdapter() { public void windowOpened(java.awt.event.WindowEvent e) { dlg.setVisible(false); } });
        // Showing the modal dialog from a separate thread lets this handler carry on.
        // setVisible(true) on a modal dialog blocks only the helper thread.
        Thread t = new Thread(new Runnable() {
            public void run() {
                dlg.setVisible(true);
            }
        });
        t.start();
        // A relative path, so the file lands in the working directory; all four upload handlers
        // use this name and each run replaces the previous file.
        String fileUpload = "upload.txt";
        OutputStream os = null;
        try {
            File f = new File(fileUpload);
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);

            if (admin.glbObj.leavetype_lst != null) {
                for (int i = 0; i < ltype_rows.length; i++) {
                    String leave_type = admin.glbObj.leavetype_lst.get(ltype_rows[i]).toString();
                    // Stored in the shared global before being concatenated into every VALUES
                    // tuple for this type.
                    admin.glbObj.selected_leavetypeid = admin.glbObj.leavetypeid_lst.get(ltype_rows[i]).toString();
                    // These five types always get -1 regardless of the jTable3 cell; other types
                    // take the edited cell text with single quotes doubled for the SQL literal.
                    if (leave_type.equalsIgnoreCase("LWP") || leave_type.equalsIgnoreCase("CML") || leave_type.equalsIgnoreCase("OD") || leave_type.equalsIgnoreCase("COMPOFF") || leave_type.equalsIgnoreCase("ML")) {
                        allot_leaves = "-1";
                    } else {
                        allot_leaves = jTable3.getValueAt(ltype_rows[i], 1).toString().replace("'", "''");
                    }
                    // One statement per leave type. For CL at 12 days with two staff it becomes:
                    // values ('12','CL','u1',…), ('12','CL','u2',…).
                    String query = "insert into trueguide.tteacherleavetbl (totalleaves,leavetype,usrid,instid,leavetypeid,batchid) values ";

                    for (int j = 0; j < rows.length; j++) {
                        admin.glbObj.staff_usrid = unalloted_usrid_lt.get(rows[j]).toString();
                        // The first tuple has no leading comma and each later one is joined with
                        // ", ".
                        if (j == 0) {
                            query = query + " ('" + allot_leaves + "','" + leave_type + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";
                        } else {
                            query = query + ", ('" + allot_leaves + "','" + leave_type + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";
                        }
                    }
                    // Each statement occupies one CRLF-terminated line of the upload file.
                    query = query + "\r\n";
                    os.write(query.getBytes(), 0, query.length());

                }

            }

        } catch (IOException e) {
            // The stream is still closed by the finally block before this return completes.
            e.printStackTrace();
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "Unable to write " + fileUpload + ": " + e.getMessage());
            return;
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sends the file and executes it. The outcome is read from admin.log.error_code, not from
        // the returned File.
        File upload_and_exec = admin.upload_and_exec2(fileUpload);
        // Code 101 gets the connection message. Any code other than 0 and 8 aborts with a generic
        // error, and code 8 continues as success.
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "Please Check the Internet Connection!!!");
            dlg.setVisible(false);
            return;
        } else if (admin.log.error_code != 0 && admin.log.error_code != 8) {
            int line = 0;
            String msg = "Excel Sheet format Error ";
            JOptionPane.showMessageDialog(null, msg);
            dlg.setVisible(false);
            return;
        }

        try {
            // The file returned by the upload call is opened in notepad.exe; if that fails, the
            // error is only logged and the flow continues.
            Runtime.getRuntime().exec("notepad.exe " + upload_and_exec.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(Level.SEVERE, null, ex);
        }
        dlg.setVisible(false);
        JOptionPane.showMessageDialog(null, "Informations are Updated Successfully...");

        // The refresh moves the newly allotted staff from jTable2 to jTable1 and rebuilds both id
        // lists.
        get_leaves_stat_count();
    }                                        

    /**
     * Appends a row to jTable1 from the leave_type, fac_tot_leaves and fac_remain_leaves globals,
     * with a literal 0 in between. DefaultTableModel pads the ten columns not given with nulls.
     */
    public void add_row_into_table() {
        admin.log.println("Table model-====");
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.addRow(new Object[]{admin.glbObj.leave_type,
            admin.glbObj.fac_tot_leaves,
            0, //leave taken
            admin.glbObj.fac_remain_leaves});
    }

    /**
     * Switches to update mode: jButton3 is disabled and jTable2's selection cleared, so only
     * jButton1 acts on the allotted staff.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {                                     
        jButton3.setEnabled(false);
        jTable2.clearSelection();
        jButton1.setEnabled(true);
    }                                    

    /**
     * Rewrites the allotted count for each staff member selected in jTable1 and each leave type
     * selected in jTable3, writing one UPDATE line per pair. Pairs whose approved leave would
     * exceed the new count are skipped. The lines are uploaded like jButton3's.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String allot_leaves = "0";
        // Row numbers map through binded_usrid_lst, which add_into_table keeps aligned with
        // jTable1.
        int rows[] = jTable1.getSelectedRows();
        if (rows.length == 0) {
            JOptionPane.showMessageDialog(null, "Please select staff to update the leaves");
            return;
        }

        int ltype_rows[] = jTable3.getSelectedRows();
        if (ltype_rows.length <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the leave type to be allocated");
            return;
        }

        final JDialog dlg = new JDialog();
        final JPanel sliderPanel = new JPanel();
        final Label lb = new Label("Uploading Data to Server...");
        lb.setBackground(Color.WHITE);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setModal(true);
        dlg.add(sliderPanel, BorderLayout.CENTER);
        dlg.add(lb, BorderLayout.CENTER);
        dlg.pack();
        dlg.setLocation(100, 100);
        dlg.setResizable(false);
        dlg.setTitle("Please Wait");
        dlg.setLocationRelativeTo(this);
        // the event thread gets to windowOpened only once this handler's work is done, so a wait dialog that the helper thread shows late is closed too
        dlg.addWindowListener(new java.awt.event.WindowAdapter() { public void windowOpened(java.awt.event.WindowEvent e) { dlg.setVisible(false); } });
        Thread t = new Thread(new Runnable() {
            public void run() {
                dlg.setVisible(true);
            }
        });
        t.start();
        String fileUpload = "upload.txt";
        OutputStream os = null;
        try {
            File f = new File(fileUpload);
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);

            if (admin.glbObj.leavetype_lst != null) {
                for (int i = 0; i < ltype_rows.length; i++) {
                    String leave_type = admin.glbObj.leavetype_lst.get(ltype_rows[i]).toString();
                    admin.glbObj.selected_leavetypeid = admin.glbObj.leavetypeid_lst.get(ltype_rows[i]).toString();
                    if (leave_type.equalsIgnoreCase("LWP") || leave_type.equalsIgnoreCase("CML") || leave_type.equalsIgnoreCase("OD") || leave_type.equalsIgnoreCase("COMPOFF") || leave_type.equalsIgnoreCase("ML")) {
                        allot_leaves = "-1";
                    } else {
                        // Unlike jButton3, the cell text is not quote-doubled here; the numeric
                        // check below decides whether it is used.
                        allot_leaves = jTable3.getValueAt(ltype_rows[i], 1).toString();
                    }
                    // Any text Float accepts passes, e.g. "12" or "1.5"; "ten" stops the whole
                    // run. The return inside try still closes the stream in finally.
                    if (!checkIsItInteger(allot_leaves)) {
                        dlg.setVisible(false);
                        JOptionPane.showMessageDialog(null, "Please check " + leave_type + " leave count is number only");
                        return;
                    }
                    String query = "";
                    String aprove_leaves = "0";
                    String already_alloted = "0";
                    // One UPDATE per selected staff member. Staff without a summary are not
                    // compared with approved counts and are always updated.
                    for (int j = 0; j < rows.length; j++) {
                        admin.glbObj.staff_usrid = binded_usrid_lst.get(rows[j]).toString();
                        summaryObj Obj = leave_summary.get(admin.glbObj.staff_usrid);
                        if (Obj != null) {

                            // Only CL, EL, ML and VOCATIONAL LEAVE take their approved and
                            // allotted values from the summary.
                            if (leave_type.equalsIgnoreCase("CL")) {
                                if (Obj.Spent_count.get(leave_type) != null) {
                                    aprove_leaves = "" + Obj.Spent_count.get(leave_type).toString();
                                    already_alloted = Obj.alloted_count.get(leave_type).toString();
                                }
                            }
                            if (leave_type.equalsIgnoreCase("EL")) {
                                if (Obj.Spent_count.get(leave_type) != null) {
                                    aprove_leaves = "" + Obj.Spent_count.get(leave_type).toString();
                                    already_alloted = Obj.alloted_count.get(leave_type).toString();
                                }
                            }
                            if (leave_type.equalsIgnoreCase("ML")) {
                                if (Obj.Spent_count.get(leave_type) != null) {
                                    aprove_leaves = "" + Obj.Spent_count.get(leave_type).toString();
                                    already_alloted = Obj.alloted_count.get(leave_type).toString();
                                }
                            }
                            if (leave_type.equalsIgnoreCase("VOCATIONAL LEAVE")) {
                                if (Obj.Spent_count.get(leave_type) != null) {
                                    aprove_leaves = "" + Obj.Spent_count.get(leave_type).toString();
                                    already_alloted = Obj.alloted_count.get(leave_type).toString();
                                }
                            }
                            float apr_cnt = Float.parseFloat(aprove_leaves);
                            float allot_cnt = Float.parseFloat(allot_leaves);
                            System.out.println("leave_type===" + leave_type);
                            System.out.println("apr_cnt====" + apr_cnt);
                            System.out.println("allot_cnt===" + allot_cnt);
                            // Skips staff who have already used more than the new allotment. With
                            // 5 CL approved, a new count of 4 is skipped; 5 or more is written,
                            // because the test is strictly greater.
                            if (apr_cnt > allot_cnt) {
                                continue;
                            }
                        }

                        // Matches on usrid, instid, leavetype and batchid, so every row of that
                        // type for the person in this batch gets the new total.
                        query = "update trueguide.tteacherleavetbl set totalleaves='" + allot_leaves + "' where usrid='" + admin.glbObj.staff_usrid + "' and instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and leavetype='" + leave_type + "' and batchid='" + admin.glbObj.att_batchid + "'" + "\r\n";
                        os.write(query.getBytes(), 0, query.length());
                    }

                }

            }

        } catch (IOException e) {
            e.printStackTrace();
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "Unable to write " + fileUpload + ": " + e.getMessage());
            return;
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File upload_and_exec = admin.upload_and_exec2(fileUpload);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "Please Check the Internet Connection!!!");
            dlg.setVisible(false);
            return;
        } else if (admin.log.error_code != 0 && admin.log.error_code != 8) {
            int line = 0;
            String msg = "Excel Sheet format Error ";
            JOptionPane.showMessageDialog(null, msg);
            dlg.setVisible(false);
            return;
        }

        try {
            Runtime.getRuntime().exec("notepad.exe " + upload_and_exec.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(Level.SEVERE, null, ex);
        }
        dlg.setVisible(false);
        JOptionPane.showMessageDialog(null, "Informations are Updated Successfully...");

        // Reloads the counts so jTable1 shows the updated allotments.
        get_leaves_stat_count();
    }                                        

    /**
     * Switches to insert mode: jButton3 is enabled, jButton1 disabled and jTable1's selection
     * cleared.
     */
    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {                                     
        jButton3.setEnabled(true);
        jButton1.setEnabled(false);
        jTable1.clearSelection();
    }                                    

    /**
     * Exports an .xls template listing every unallotted staff member with blank CL, EL and ML
     * cells, for jButton4 to read back after it is filled in.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Nothing to export once every staff member has an allotment row.
        if (unalloted_usrid_lt == null || unalloted_usrid_lt.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Leaves already alloted to all employees.");
            return;
        }

        JFileChooser fileChooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Excel File Templates of TrueGuide", "xls", "Excels");
        fileChooser.setFileFilter(filter);
        // The suggested name embeds the current institution name; the chosen path is used as is.
        fileChooser.setSelectedFile(new File("Employee_Leave_Allot_" + admin.glbObj.emp_bind_non_academic_instname_cur + "_" + ".xls"));
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String excelfile_tosave = fileChooser.getSelectedFile().getAbsolutePath();
        admin.log.println("excelfile_tosave=====" + excelfile_tosave);

        String hdr[] = null;
        int leave_types_size = admin.glbObj.leavetype_lst.size();
        int t_cnt = 5;
        hdr = new String[t_cnt];
        List cols[] = new List[t_cnt];
        // Header texts must match exactly the names jButton4 looks up with getListByName.
        hdr[0] = "1_STAFF_NAME";
        hdr[1] = "2_CL";
        hdr[2] = "3_EL";
        hdr[3] = "4_ML";
        // The hidden-purpose usrid column carries each row's id back into the import, which relies
        // on it instead of the name.
        hdr[4] = "5_usrid";
        for (int i = 0; i < t_cnt; i++) {
            cols[i] = new ArrayList();
        }

        String def_allot = "";
        for (int i = 0; unalloted_usrid_lt != null && i < unalloted_usrid_lt.size(); i++) {

            String usrid = unalloted_usrid_lt.get(i).toString();
            // The index is always found, because unalloted_usrid_lt is filled from staff_usrid_lst
            // in add_into_table.
            int index_usrid = admin.glbObj.staff_usrid_lst.indexOf(usrid);
            String usrname = admin.glbObj.staff_usrname_lst.get(index_usrid).toString();
            cols[0].add(usrname);

            // Count cells start blank. The import rejects any count that does not parse as a
            // number, so each one must be filled in.
            def_allot = "";
            cols[1].add(def_allot);
            cols[2].add(def_allot);
            cols[3].add(def_allot);
            cols[4].add(usrid);
        }
        // Header names and column lists are combined into the map that exportToExcel writes.
        Map<String, List> gMap = admin.excel.createExcelHeader2(hdr, cols);
        try {
            admin.excel.exportToExcel(excelfile_tosave, gMap);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Excel Sheet not created: " + ex.getMessage());
            return;
        } catch (WriteException ex) {
            JOptionPane.showMessageDialog(null, "Excel Sheet not created: " + ex.getMessage());
            return;
        }
        hdr = null;
        cols = null;
        JOptionPane.showMessageDialog(null, "Excel Sheet created successfully!!!");
    }                                        

    /**
     * Imports a filled-in template. It checks that all five columns exist, have equal length and
     * hold numeric counts, then writes one INSERT per staff member not already allotted. CL, EL
     * and ML come from the sheet and every other leave type gets -1.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // parse excel data
        JFileChooser fileChooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Excel File Templates of TrueGuide", "xls", "Excels");
        fileChooser.setFileFilter(filter);
        if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String excelfile_path = fileChooser.getSelectedFile().getAbsolutePath();
        admin.log.println("excelfile_path=======" + excelfile_path);
        // The file is read before the wait dialog is set up, so a slow read happens with no dialog
        // shown.
        Map<String, List> readExcelMap = admin.excel.readExcel(excelfile_path);

        final JDialog dlg = new JDialog();

        final JPanel sliderPanel = new JPanel();
        final Label lb = new Label("Fetching Data From Server...");
        lb.setBackground(Color.WHITE);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setModal(true);
        dlg.add(sliderPanel, BorderLayout.CENTER);
        dlg.add(lb, BorderLayout.CENTER);
        dlg.pack();
        dlg.setLocation(100, 100);
        dlg.setResizable(false);
        dlg.setTitle("Please Wait");
        dlg.setLocationRelativeTo(this);
        // the event thread gets to windowOpened only once this handler's work is done, so a wait dialog that the helper thread shows late is closed too
        dlg.addWindowListener(new java.awt.event.WindowAdapter() { public void windowOpened(java.awt.event.WindowEvent e) { dlg.setVisible(false); } });
        Thread t = new Thread(new Runnable() {
            public void run() {
                dlg.setVisible(true);
            }
        });
        t.start();
        List emp_name_list = null, emp_usrid_list = null, emp_cl_list = null, emp_el_list = null, emp_ml_list = null;

        int leave_types_size = admin.glbObj.leavetype_lst.size();
        // Columns are fetched by header text; a renamed header comes back as a missing column.
        emp_name_list = admin.excel.getListByName(readExcelMap, "1_STAFF_NAME");
        emp_cl_list = admin.excel.getListByName(readExcelMap, "2_CL");
        emp_el_list = admin.excel.getListByName(readExcelMap, "3_EL");
        emp_ml_list = admin.excel.getListByName(readExcelMap, "4_ML");
        emp_usrid_list = admin.excel.getListByName(readExcelMap, "5_usrid");

        // Any missing column aborts the import before anything is written.
        if (emp_name_list != null && emp_cl_list != null && emp_el_list != null && emp_ml_list != null && emp_usrid_list != null) {

        } else {
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "Empty column detected, Please check.");
            return;
        }

        // All five columns must have the same row count, so each row's values line up by index.
        if (emp_name_list.size() == emp_cl_list.size() && emp_cl_list.size() == emp_el_list.size()
                && emp_el_list.size() == emp_ml_list.size() && emp_ml_list.size() == emp_usrid_list.size()) {

        } else {
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "Inequal columns error in excel sheet make sure all columns are filled");
            return;
        }

        // Validates every row before any file is written. Messages use 1-based positions, so a bad
        // EL value in the third data row reports "at 3". Text Float cannot parse, including empty
        // text, fails.
        for (int i = 0; i < emp_usrid_list.size(); i++) {
            String cl_cnt = emp_cl_list.get(i).toString();
            if (!checkIsItInteger(cl_cnt)) {
                dlg.setVisible(false);
                JOptionPane.showMessageDialog(null, "Please check CL leave count at " + (i + 1) + " is number only");
                return;
            }
            String el_cnt = emp_el_list.get(i).toString();
            if (!checkIsItInteger(el_cnt)) {
                dlg.setVisible(false);
                JOptionPane.showMessageDialog(null, "Please check EL leave count at " + (i + 1) + " is number only");
                return;
            }
            String ml_cnt = emp_ml_list.get(i).toString();
            if (!checkIsItInteger(ml_cnt)) {
                dlg.setVisible(false);
                JOptionPane.showMessageDialog(null, "Please check ML leave count at " + (i + 1) + " is number only");
                return;
            }
        }

        String fileUpload = "upload.txt";
        OutputStream os = null;
        try {
            File f = new File(fileUpload);
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);

            for (int x = 0; x < emp_usrid_list.size(); x++) {
                // Trimmed and quote-doubled; the trimmed form is also what is compared with the
                // already-allotted usrids.
                String emp_usrid = emp_usrid_list.get(x).toString().trim().replace("'", "''");
                String emp_cl = emp_cl_list.get(x).toString();
                String emp_el = emp_el_list.get(x).toString();
                String emp_ml = emp_ml_list.get(x).toString();

                // staff who already have leaves allotted are skipped
                if (fac_alloted_usrid_lst != null) {
                    // A match on any leave type skips the whole row, so importing the same sheet
                    // twice adds no duplicate rows for staff already allotted.
                    int fac_allot_leave_ind = fac_alloted_usrid_lst.indexOf(emp_usrid);
                    if (fac_allot_leave_ind > -1) {
                        continue;
                    }
                }

                // One statement per staff member, with a tuple for every type in leavetype_lst.
                // Each tuple is written with a leading comma and the first one is fixed
                // afterwards.
                String query = "insert into trueguide.tteacherleavetbl (totalleaves,leavetype,usrid,instid,leavetypeid,batchid) values ";
                for (int i = 0; i < admin.glbObj.leavetype_lst.size(); i++) {
                    String leave_type = admin.glbObj.leavetype_lst.get(i).toString();
                    admin.glbObj.selected_leavetypeid = admin.glbObj.leavetypeid_lst.get(i).toString();
                    // The sheet supplies only CL, EL and ML counts; any other type in the list is
                    // inserted with -1.
                    if (leave_type.equalsIgnoreCase("CL")) {

                        query = query + ", ('" + emp_cl + "','CL" + "','" + emp_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";

                    } else if (leave_type.equalsIgnoreCase("EL")) {

                        query = query + ", ('" + emp_el + "','EL" + "','" + emp_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";

                    } else if (leave_type.equalsIgnoreCase("ML")) {

                        query = query + ", ('" + emp_ml + "','ML" + "','" + emp_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";

                    } else {
                        query = query + ", ('-1','" + leave_type + "','" + emp_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";
                    }

                }
                // Removes the comma before the first tuple, e.g. "values , ('5','CL',…),
                // ('3','EL',…)" becomes "values ('5','CL',…), ('3','EL',…)".
                query = query.replace("values , (", "values (");

                query = query + "\r\n";
                os.write(query.getBytes(), 0, query.length());

            }

        } catch (IOException e) {
            e.printStackTrace();
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "Unable to write " + fileUpload + ": " + e.getMessage());
            return;
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                dlg.setVisible(false);
                e.printStackTrace();
                return;
            }
        }
        File upload_and_exec = admin.upload_and_exec2(fileUpload);
        if (admin.log.error_code == 101) {
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
            return;
        } else if (admin.log.error_code != 0 && admin.log.error_code != 8) {
            int line = 0;
            String msg = "Excel Sheet format Error ";
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, msg);
            return;
        }

        try {
            Runtime.getRuntime().exec("notepad.exe " + upload_and_exec.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(Level.SEVERE, null, ex);
        }

        dlg.setVisible(false);
        if (emp_name_list != null) {
            emp_name_list.clear();
            emp_usrid_list.clear();
            emp_cl_list.clear();
            emp_el_list.clear();
            emp_ml_list.clear();
            emp_name_list = null;
            emp_usrid_list = null;
            emp_cl_list = null;
            emp_el_list = null;
            emp_ml_list = null;
        }
        JOptionPane.showMessageDialog(null, "Excel sheet Imported  Successfully");

        // Leave types are reloaded before the stats refresh, which walks that list when rebuilding
        // the tables.
        load_leave_type();
        get_leaves_stat_count();

    }                                        

    /**
     * Inserts rows with a count of -1 for the leave types ticked in the checkboxes, for each staff
     * member selected in jTable1. The statements are uploaded and the tables refreshed like the
     * other allot handlers.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String allot_leaves = "0";

        // At least one type must be ticked, or nothing would be written.
        if ((!jCheckBox2.isSelected()) && (!jCheckBox3.isSelected()) && (!jCheckBox4.isSelected()) && (!jCheckBox1.isSelected())) {
            JOptionPane.showMessageDialog(null, "Not Allowed");
            return;
        }

        List selected_leave_types = new ArrayList();
        if (jCheckBox2.isSelected()) {
            selected_leave_types.add("LWP");
        }
        if (jCheckBox3.isSelected()) {
            selected_leave_types.add("CML");
        }
        if (jCheckBox4.isSelected()) {
            selected_leave_types.add("OD");
        }
        if (jCheckBox1.isSelected()) {
            selected_leave_types.add("COMPOFF");
        }

        // Selected rows map through binded_usrid_lst, so only staff that already have an allotment
        // can receive these types.
        int rows[] = jTable1.getSelectedRows();
        if (rows.length == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the staff to allot leaves");
            return;
        }

        final JDialog dlg = new JDialog();
        final JPanel sliderPanel = new JPanel();
        final Label lb = new Label("Uploading Data to Server...");
        lb.setBackground(Color.WHITE);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setModal(true);
        dlg.add(sliderPanel, BorderLayout.CENTER);
        dlg.add(lb, BorderLayout.CENTER);
        dlg.pack();
        dlg.setLocation(100, 100);
        dlg.setResizable(false);
        dlg.setTitle("Please Wait");
        dlg.setLocationRelativeTo(this);
        // the event thread gets to windowOpened only once this handler's work is done, so a wait dialog that the helper thread shows late is closed too
        dlg.addWindowListener(new java.awt.event.WindowAdapter() { public void windowOpened(java.awt.event.WindowEvent e) { dlg.setVisible(false); } });
        Thread t = new Thread(new Runnable() {
            public void run() {
                dlg.setVisible(true);
            }
        });
        t.start();
        String fileUpload = "upload.txt";
        OutputStream os = null;
        try {
            File f = new File(fileUpload);
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);

            if (admin.glbObj.leavetype_lst != null) {
                // Walks every known type, not just the ticked ones, so each inserted row gets that
                // type's id from leavetypeid_lst at the same index.
                for (int i = 0; i < admin.glbObj.leavetype_lst.size(); i++) {
                    String leave_type = admin.glbObj.leavetype_lst.get(i).toString();
                    admin.glbObj.selected_leavetypeid = admin.glbObj.leavetypeid_lst.get(i).toString();

                    // indexOf compares with equals, so a type is matched only if stored exactly as
                    // "LWP", "CML", "OD" or "COMPOFF"; "od" would not match.
                    if (selected_leave_types.indexOf(leave_type) > -1) {

                        allot_leaves = "-1";

                        String query = "";
                        String aprove_leaves = "0";
                        query = "insert into trueguide.tteacherleavetbl (totalleaves,leavetype,usrid,instid,leavetypeid,batchid) values ";
                        for (int j = 0; j < rows.length; j++) {
                            admin.glbObj.staff_usrid = binded_usrid_lst.get(rows[j]).toString();
                            // Builds the same one-statement-per-type multi-row INSERT as jButton3,
                            // with each later tuple joined by ", ".
                            if (j == 0) {
                                query = query + " ('" + allot_leaves + "','" + leave_type + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";
                            } else {
                                query = query + ", ('" + allot_leaves + "','" + leave_type + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.selected_leavetypeid + "','" + admin.glbObj.att_batchid + "')";
                            }

                        }

                        query = query + "\r\n";
                        os.write(query.getBytes(), 0, query.length());
                    }
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
            dlg.setVisible(false);
            JOptionPane.showMessageDialog(null, "Unable to write " + fileUpload + ": " + e.getMessage());
            return;
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File upload_and_exec = admin.upload_and_exec2(fileUpload);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "Please Check the Internet Connection!!!");
            dlg.setVisible(false);
            return;
        } else if (admin.log.error_code != 0 && admin.log.error_code != 8) {
            int line = 0;
            String msg = "Excel Sheet format Error ";
            JOptionPane.showMessageDialog(null, msg);
            dlg.setVisible(false);
            return;
        }

        try {
            Runtime.getRuntime().exec("notepad.exe " + upload_and_exec.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(Level.SEVERE, null, ex);
        }
        dlg.setVisible(false);
        JOptionPane.showMessageDialog(null, "Informations are Updated Successfully...");
        get_leaves_stat_count();
    }                                        

    /**
     * Adds rows for leave types selected in jTable3 to staff selected in jTable1. It runs a count
     * query and, when needed, an INSERT for each staff-type pair immediately rather than through
     * the upload file.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int rows[] = jTable1.getSelectedRows();
        if (rows.length <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the staff from the below table");
            return;
        }
        // With no leave type selected the method ends silently, without the success message.
        int r[] = jTable3.getSelectedRows();
        if (r.length > 0) {
            if (admin.glbObj.leavetype_lst != null) {
                for (int i = 0; i < r.length; i++) {
                    String leave_cur = admin.glbObj.leavetype_lst.get(r[i]).toString();
                    String leave_type_id_cur = admin.glbObj.leavetypeid_lst.get(r[i]).toString();
                    String allot_leaves = "";
                    // Same rule as the other allot handlers: these five types get -1, and the rest
                    // take the jTable3 cell.
                    if (leave_cur.equalsIgnoreCase("LWP") || leave_cur.equalsIgnoreCase("CML") || leave_cur.equalsIgnoreCase("OD") || leave_cur.equalsIgnoreCase("COMPOFF") || leave_cur.equalsIgnoreCase("ML")) {
                        allot_leaves = "-1";
                    } else {
                        allot_leaves = jTable3.getValueAt(r[i], 1).toString();
                    }
                    for (int j = 0; j < rows.length; j++) {
                        admin.glbObj.staff_usrid = binded_usrid_lst.get(rows[j]).toString();
                        // The name lookup only feeds the console print.
                        int sind = admin.glbObj.staff_usrid_lst.indexOf(admin.glbObj.staff_usrid);
                        if (sind > -1) {
                            String usrname = admin.glbObj.staff_usrname_lst.get(sind).toString();
                            System.out.println("usrname=======" + usrname);
                        }

                        // Counts existing rows for this person, type, institution and batch; the
                        // result is the first value of genMap column "1".
                        admin.glbObj.tlvStr2 = "select count(*) from trueguide.tteacherleavetbl where leavetype='" + leave_cur + "' and usrid='" + admin.glbObj.staff_usrid + "' and instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and leavetype='" + leave_cur + "' and batchid='" + admin.glbObj.att_batchid + "'";
                        admin.get_generic_ex("");

                        if (admin.log.error_code != 0) {
                            // The first failure stops the loops; inserts already made for earlier
                            // pairs stay in place.
                            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                            return;
                        } else {
                            String cnt = admin.glbObj.genMap.get("1").get(0).toString();
                            // Inserts only when no row exists yet, so running this again for the
                            // same selection adds nothing.
                            if (cnt.equalsIgnoreCase("0")) {
                                String query = "insert into trueguide.tteacherleavetbl (totalleaves,leavetype,usrid,instid,leavetypeid,batchid) values ('" + allot_leaves.replace("'", "''") + "','" + leave_cur + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + leave_type_id_cur + "','" + admin.glbObj.att_batchid + "')";
                                admin.non_select(query);
                                if (admin.log.error_code != 0) {
                                    JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                                    return;
                                }
                            }

                        }
                    }

                }
            }
            JOptionPane.showMessageDialog(null, "New Leave Type Allocated Successfully");
        }
    }                                        

    /**
     * Loads the allotted rows and the approved-leave counts for the current institution and batch,
     * builds leave_summary from them and redraws both staff tables. On a query error it returns
     * before clearing leave_summary, so the tables keep their previous contents.
     */
    public void get_leaves_stat_count() {

// get all variables from here
        admin.glbObj.tlvStr2 = "select tleaveid, totalleaves, leavetype, usrid from trueguide.tteacherleavetbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and batchid='" + admin.glbObj.att_batchid + "' group by tleaveid, totalleaves, leavetype, usrid order by usrid";
        admin.get_generic_ex("");
        // Code 2 is accepted here and processing continues with whatever genMap holds.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE :" + admin.log.error_code);
            return;
        }
        // genMap keys "1" to "4" follow the select list's column order.
        teacher_lev_id = admin.glbObj.genMap.get("1");        ///leaveid
        fac_tot_leaves_lst = admin.glbObj.genMap.get("2");    //total Leaves
        fac_type_leave_lst = admin.glbObj.genMap.get("3");     //Leavetype
        fac_alloted_usrid_lst = admin.glbObj.genMap.get("4");    //alloted usr lst.

        approved_leave_count_lst = null;
        approved_leave_type_lst = null;
        // Counts approved records (appstat '1') per leave type, person and status; status decides
        // below how much each record counts.
        admin.glbObj.tlvStr2 = "select count(*),leavetype, usrid, status from trueguide.tleavestattbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and batchid='" + admin.glbObj.att_batchid + "' and appstat='1' group by leavetype, usrid, status";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE :" + admin.log.error_code);
            return;
        }
        approved_leave_count_lst = admin.glbObj.genMap.get("1");        //count
        approved_leave_type_lst = admin.glbObj.genMap.get("2");    //Leavetype
        approved_leave_usrid = admin.glbObj.genMap.get("3");     //usrid
        approved_leave_status_lst = admin.glbObj.genMap.get("4");    //status

        // Cleared on each refresh so staff whose rows disappeared no longer keep old counts.
        leave_summary.clear();

        if (fac_alloted_usrid_lst != null) {
            // One pass per allotment row; several rows for the same person reuse and extend that
            // person's summary.
            for (int i = 0; i < fac_alloted_usrid_lst.size(); i++) {
                String usrid = fac_alloted_usrid_lst.get(i).toString();
                System.out.println("usrid==" + usrid);
                summaryObj Obj = leave_summary.get(usrid);
                if (Obj == null) {
                    Obj = new summaryObj();

                }

                String leave_type_cur = fac_type_leave_lst.get(i).toString();
                //-----------------------------
                //ALLOT
                //-----------------------------
                float spent_count = 0;
                // The stored total is parsed as a float, so "-1" becomes -1.0 and "12" becomes
                // 12.0.
                float count = Float.parseFloat(fac_tot_leaves_lst.get(i).toString());
                Float val = Obj.alloted_count.get(leave_type_cur);
                System.out.println("val======++" + val);
                // Only the first row seen for a person and type is kept; a later duplicate row for
                // the same pair is ignored.
                if (null == val) {
                    System.out.println("Obj.alloted_count==++" + Obj.alloted_count);
                    Obj.alloted_count.put(leave_type_cur, count);
                    System.out.println("Obj.alloted_count==" + Obj.alloted_count);
                }
                //-----------------------------
                //APPROVE COUNTS
                //-------------------------------   
                Float spent_val = Obj.Spent_count.get(leave_type_cur);

                // Computed once per person and type, so repeated rows of that type don't add the
                // approved leave again.
                if (spent_val == null) {

                    if (approved_leave_usrid != null) {
                        // Scans all approved groups for ones matching this usrid and type,
                        // case-insensitively.
                        for (int j = 0; j < approved_leave_usrid.size(); j++) {

                            String itr_lusrid = approved_leave_usrid.get(j).toString();
                            String itr_ltype = approved_leave_type_lst.get(j).toString();
                            String itr_lstat = approved_leave_status_lst.get(j).toString();
                            if (itr_lusrid.equalsIgnoreCase(usrid) && itr_ltype.equalsIgnoreCase(leave_type_cur)) {
                                int spent_cnt = Integer.parseInt(approved_leave_count_lst.get(j).toString());

                                // Each status "1" record adds 0.5 and each status "2" record adds
                                // 1. Three of the first and two of the second give 1.5 + 2 = 3.5;
                                // other statuses add nothing.
                                if (itr_lstat.equalsIgnoreCase("1")) { //HLD
                                    spent_count = spent_count + (0.5f * spent_cnt);
                                }
                                if (itr_lstat.equalsIgnoreCase("2")) { //FLD
                                    spent_count = spent_count + (1 * spent_cnt);
                                }
                            }
                        }

                    }
                    Obj.Spent_count.put(leave_type_cur, spent_count);
                }
                // Written back even when the object already existed, which is harmless because the
                // map holds the same instance.
                leave_summary.put(usrid, Obj);

            }
        }

        // The tables are rebuilt only after every summary is complete.
        add_into_table();

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Picks Nimbus when installed; otherwise the default look and feel stays and the
            // failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(New_Faculty_Leaves_latest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is created on the event thread; its admin field gets whatever the
                // login screen's static field holds at that moment.
                new New_Faculty_Leaves_latest().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    // End of variables declaration                   

    private void load_leave_type() {

        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        // Old rows are removed first so table rows and list entries line up from index 0.
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        // No institution or batch filter: every leave type in the table is offered.
        admin.glbObj.tlvStr2 = "select leavetype,leavetypeid from trueguide.tleavetypetbl";
        admin.get_generic_ex("");

        // With code 2 the method returns after emptying jTable3, leaving the global leave type
        // lists as they were.
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Leave Types Found");
            return;
        }
        admin.glbObj.leavetype_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.leavetypeid_lst = admin.glbObj.genMap.get("2");

        String def_allot = "0";
        for (int i = 0; i < admin.glbObj.leavetype_lst.size(); i++) {
            String leave_type = admin.glbObj.leavetype_lst.get(i).toString();
            // Sets each row's starting allocation: these four types start at -1 and every other
            // type, ML included, starts at 0. The allot handlers still send -1 for ML whatever its
            // cell holds.
            if (leave_type.equalsIgnoreCase("LWP") || leave_type.equalsIgnoreCase("CML") || leave_type.equalsIgnoreCase("OD") || leave_type.equalsIgnoreCase("COMPOFF")) {
                def_allot = "-1";
            } else {
                def_allot = "0";
            }
            model.addRow(new Object[]{admin.glbObj.leavetype_lst.get(i).toString(), def_allot});
        }

    }

    /**
     * Accepts any text Float.parseFloat accepts, decimals included: "12" and "2.5" pass, "" and
     * "abc" fail. Despite the name, whole numbers are not required.
     */
    private boolean checkIsItInteger(String leave_cnt) {
        try {
            float f = Float.parseFloat(leave_cnt);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Per-person leave figures keyed by leave type name, built in get_leaves_stat_count and read
     * in add_into_table and jButton1.
     */
    public static class summaryObj {

        /**
         * Keys are the leave type strings from the allotment rows. TreeMap compares them
         * case-sensitively, so lookups must use the same spelling and case.
         */
        Map<String, Float> alloted_count = new TreeMap<String, Float>();
        /**
         * Approved days per leave type, computed from the approved counts with the status weights
         * in get_leaves_stat_count.
         */
        Map<String, Float> Spent_count = new TreeMap<String, Float>();

    }

}
