/*
 * Swing screen that records one staff member's non-standard salary additions and deductions, shows
 * them, and tracks each head against a repayment slab, all through the shared TGAdminLib session
 * object. The upper part sums each head's credits and debits into a summary table and lists the
 * selected head's transactions. It also posts a new entry for the current salary period as a
 * linked fees-transaction row plus liability row, with an extra fees row when the head is TDS. The
 * lower part keeps per-head slabs (total, date range, installment) in tsaladddedamounttbl and
 * shows how much was posted inside each slab's range and what remains. Every query is a string
 * placed in admin.glbObj.tlvStr2; its result columns come back in genMap under keys "1", "2" and
 * so on, and admin.log.error_code is checked after each call.
 */
package jalraRen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

public class NewAdditionsDeductions extends javax.swing.JFrame {
    /**
     * Session object shared with the login screen and read when the frame is built. The
     * constructor immediately uses admin.glbObj, so New_Login_TGDashboard.admin must be set up
     * before this frame is created. Every query here goes through it: SQL goes in glbObj.tlvStr2,
     * result columns come back in glbObj.genMap and the status in log.error_code.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
     //variable required for fixed addition and deduction
    public List heads = new ArrayList();
    /**
     * Parallel to heads: index i of both lists holds one non-standard head name and its entry
     * type, copied from the session lists in the constructor. Both combo boxes list these heads
     * after a leading "Select" item, so combo index k corresponds to list index k-1.
     */
    public List head_type = new ArrayList();
    
    /**
     * Row-aligned columns of the transactions shown in jTable2 for the head chosen in jComboBox1,
     * refilled by jComboBox1ActionPerformed, so table row r is index r of each list. spid_lst
     * drives the one-entry-per-period check in jButton1ActionPerformed and the delete check in
     * jButton2ActionPerformed. iltid_lst stays null for TDS, whose transactions come from the fees
     * table.
     */
    public List amount_lst = null;
    public List transdt_lst = null;
    public List enttype_lst = null;
    public List spid_lst = null;
    public List transid_lst = null;
    public List iltid_lst = null;
    
     /**
      * Per-head sums of credit (enttype 1) and debit (enttype 0) liability rows, with head names
      * at matching indices, as loaded by get_additions_and_deductions for the summary table.
      */
     List temp_sum_credit_lst = null;
     List temp_credit_head_lst = null;
     List temp_sum_debit_lst = null;
     List temp_debit_head_lst = null;
     
     /**
      * Row-aligned columns of the active slabs (status 1) loaded by jButton6ActionPerformed, where
      * index i of each list is one tsaladddedamounttbl row. sadaid_lst supplies the key for
      * update, deactivate and delete. tot_head_lst is searched by jButton3ActionPerformed to
      * choose between update and insert.
      */
     List sadaid_lst = null;
     List tot_head_lst = null;
     List tot_amount_lst = null;
     List dt_lst = null;
     List tilldt_lst = null;
     List install_amount_lst = null;
     List row_ind_lst = new ArrayList(); // the list index of each row of the slab table (heads not listed get no row)
     
    
    /**
     * TDS credit and debit totals from the fees table, kept as text. get_additions_and_deductions
     * resets both to "0" on each call and shows them in the TDS row of the summary table instead
     * of liability sums.
     */
    public String tds_sum_cr = "";
    public String tds_sum_dr = "";
    /**
     * Builds the widgets and sizes the frame to the whole screen, then fills the header labels
     * from the session. It copies the non-standard heads into both combo boxes, loads the summary
     * table, and loads the slab table through the simulated click on jButton6.
     */
    public NewAdditionsDeductions() {
        
        
    
        initComponents();
        
        // pack() lays out the components first; the explicit screen size and MAXIMIZED_BOTH then
        // make the frame cover the whole screen.
        Toolkit toolkit =  Toolkit.getDefaultToolkit ();
         Dimension dim = toolkit.getScreenSize();
         pack();
        setSize(dim.width,dim.height);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Runs after initComponents and so replaces the EXIT_ON_CLOSE set there: the window's
        // close button does nothing, and leaving goes through the back-arrow label, which disposes
        // only this frame.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);  
        this.setLocationRelativeTo(null);
         
        //display values
        jLabel27.setText(admin.glbObj.login_mother_instname);
        jLabel22.setText(admin.glbObj.staff_name);
        jLabel20.setText(admin.glbObj.from_dt_cur+" TO "+admin.glbObj.till_dt_cur);
        
       
        
        
        //fixed additions and deductions
         for (int tt = 0; tt < admin.glbObj.non_std_additions_and_deductions.size(); tt++) {
            // Both session lists are read at the same index, so the enttype list must be at least
            // as long as the head list or get throws.
            String non_std_head = admin.glbObj.non_std_additions_and_deductions.get(tt).toString();
            String non_std_head_type = admin.glbObj.non_std_additions_and_deductions_enttype.get(tt).toString();
            
            heads.add(non_std_head);
            head_type.add(non_std_head_type);
        }
          // jComboBox1 is emptied before its "Select" item is added; jComboBox2 gets "Select"
          // directly, since initComponents creates it with no items. Both then receive the heads
          // in the same order, which lets the handlers subtract one from a combo index to reach
          // heads and head_type.
          jComboBox1.removeAllItems();
       jComboBox1.addItem("Select");
       jComboBox2.addItem("Select");
           for (int tt = 0; tt < heads.size(); tt++) {
            String non_std_head = heads.get(tt).toString();
            jComboBox1.addItem(non_std_head);
             jComboBox2.addItem(non_std_head);
        }
        
           
        // Order matters: the summary table is filled first. doClick then runs
        // jButton6ActionPerformed synchronously, filling the slab lists and table that the slab
        // buttons and jTable4 clicks read.
        get_additions_and_deductions();
        jButton6.doClick();
    }
     /**
      * Refills jTable1 with one row per entry in heads, showing the staff member's credit and
      * debit liability totals for this non-academic institution. The totals are grouped by head
      * and narrowed by the session's ded_head_cond fragment; the TDS head uses fees-table totals
      * instead. Four queries run in sequence. Any error code other than 0 or 2 shows a dialog and
      * returns before the table is touched, leaving the previous rows in place.
      */
     public void get_additions_and_deductions() {
        
        
        
        temp_sum_credit_lst = null;
        temp_credit_head_lst = null;

        // Credit side: enttype 1 rows summed per head. Result column 1 is the sum and column 2 the
        // head, so genMap "1" and "2" come back index-aligned.
        admin.glbObj.tlvStr2 = "select sum(amount),head from trueguide.tinstincmliabilitytbl where payerid='"
                 + admin.glbObj.staff_usrid + "' and enttype='1' and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'  and payertype='STAFF' " + admin.glbObj.ded_head_cond + "  group by head";
        admin.get_generic_ex_2("");
        // Code 2 is handled as an empty result rather than a failure: the lists are cleared and
        // the code is reset to 0, so the next check passes and the later queries still run.
        if (admin.log.error_code == 2) {
            temp_sum_credit_lst = null;
            temp_credit_head_lst = null;
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // The row loop below checks these lists for null before searching them, so an absent list
        // simply leaves every head at "0".
        temp_sum_credit_lst = admin.glbObj.genMap.get("1");
        temp_credit_head_lst = admin.glbObj.genMap.get("2");

        temp_sum_debit_lst = null;
        temp_debit_head_lst = null;
        admin.glbObj.tlvStr2 = "select sum(amount),head from trueguide.tinstincmliabilitytbl where payerid='"
                + admin.glbObj.staff_usrid + "' and enttype='0' and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'  and payertype='STAFF' " + admin.glbObj.ded_head_cond + "  group by head";
        admin.get_generic_ex_2("");
        if (admin.log.error_code == 2) {
            temp_sum_debit_lst = null;
            temp_debit_head_lst = null;
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        temp_sum_debit_lst = admin.glbObj.genMap.get("1");
        temp_debit_head_lst = admin.glbObj.genMap.get("2");

        tds_sum_cr = "0";
        tds_sum_dr = "0";

        // TDS credit total from the fees table. It counts enttype 1 and 4, where 4 is what
        // jButton1ActionPerformed writes for TDS, and adds the processing charge to the amount
        // paid.
        admin.glbObj.tlvStr2 = "select sum(feespaid+prcchrg) from trueguide.tstudfeestranstbl where payerid='" + admin.glbObj.staff_usrid + "' and (enttype='1' or enttype='4')  and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'  and payertype='STAFF' and head='TDS' group by head";
        admin.get_generic_ex_2("");
        // The three checks run in this order: success reads the single summed value, a code-2
        // result falls back to "0", and anything else shows the code and stops.
        if (admin.log.error_code == 0) {
            tds_sum_cr = admin.glbObj.genMap.get("1").get(0).toString();
        }
        if (admin.log.error_code == 2) {
            tds_sum_cr = "0";
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // Debit side of TDS: only enttype 0 rows are summed.
        admin.glbObj.tlvStr2 = "select sum(feespaid+prcchrg) from trueguide.tstudfeestranstbl where payerid='" + admin.glbObj.staff_usrid + "' and enttype='0'  and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'  and payertype='STAFF' and head='TDS' group by head";
        admin.get_generic_ex_2("");
        if (admin.log.error_code == 0) {
            tds_sum_dr = admin.glbObj.genMap.get("1").get(0).toString();
        }
        if (admin.log.error_code == 2) {
            tds_sum_dr = "0";
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        // Removing row 0 until none remain clears the table without replacing its model, so the
        // read-only column rules set in initComponents stay in force.
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }//while ends
        
        // Row order follows heads, not the query results. Example: credit heads [HRA, BONUS] with
        // sums [500, 200] and no debit rows give BONUS the row (BONUS, 200, 0), and a head missing
        // from both results shows 0 and 0.
        for (int i = 0; i < heads.size(); i++) {
            String head = heads.get(i).toString();
            String cr_amount = "0";
            String dr_amount = "0";
            if (temp_credit_head_lst != null) {
                int ind = temp_credit_head_lst.indexOf(head);
                if (ind > -1) {
                    cr_amount = temp_sum_credit_lst.get(ind).toString();
                }
            }//if ends
            if (temp_debit_head_lst != null) {
                int ind = temp_debit_head_lst.indexOf(head);
                if (ind > -1) {
                    dr_amount = temp_sum_debit_lst.get(ind).toString();
                }
            }//if ends
            
            // The TDS row ignores any liability sums found above and shows the fees-table totals
            // instead; the head match ignores case.
            if(head.equalsIgnoreCase("TDS"))
            {
                  model.addRow(new Object[]{head, tds_sum_cr,tds_sum_dr});
            }
            else
            {
                 model.addRow(new Object[]{head, cr_amount,dr_amount});
            }
            
            
        }
         
    }
    
    

    
                                                 
    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal; for example, 12'5
     * becomes 12''5. It is applied to the typed amount, remark and installment before they are
     * concatenated into statements.
     */
    private static String sqlText(String value) {
        return value.replace("'", "''");
    }

    /**
     * Places every widget at an absolute position inside jPanel1, which scrolls within
     * jScrollPane1; the slab section lives in the bordered jPanel2. Each button, combo box, the
     * back-arrow label and the slab table are wired to the handlers below.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jLabel20 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel23 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel27 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jDateChooser2 = new com.toedter.calendar.JDateChooser();
        jLabel28 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jDateChooser3 = new com.toedter.calendar.JDateChooser();
        jButton4 = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jScrollPane1.setPreferredSize(new java.awt.Dimension(1360, 720));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // All three tables use models whose canEdit flags are all false, so cells are display-only
        // and every change goes through the form fields and buttons. Rows are added later through
        // DefaultTableModel, which is why the handlers cast getModel() to that type.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "HEAD", "CR.", "DR."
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

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 90, -1, 240));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 190, 150, 30));

        jButton1.setText("SUBMIT");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 280, 150, 30));
        jPanel1.add(jDateChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 140, 150, 30));

        jLabel17.setBackground(new java.awt.Color(0, 0, 0));
        jLabel17.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(255, 255, 255));
        jLabel17.setText("Remark:");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 240, 50, 30));

        jLabel18.setBackground(new java.awt.Color(0, 0, 0));
        jLabel18.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(255, 255, 255));
        jLabel18.setText("Details");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 50, 320, 30));

        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "DATE", "CR.", "DR."
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane3.setViewportView(jTable2);

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 90, 320, 230));

        jLabel20.setBackground(new java.awt.Color(0, 0, 0));
        jLabel20.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(255, 255, 255));
        jLabel20.setText("Salary Period");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 450, 20));

        jLabel22.setBackground(new java.awt.Color(0, 0, 0));
        jLabel22.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(255, 255, 255));
        jLabel22.setText("Staff Name:");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 30, 450, 20));

        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 90, 150, 30));

        jLabel23.setBackground(new java.awt.Color(0, 0, 0));
        jLabel23.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(255, 255, 255));
        jLabel23.setText("Date:");
        jPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 140, 100, 30));

        // The back-arrow icon is loaded from the classpath resource /img/Back Arrow.png; clicking
        // it runs jLabel1MouseClicked.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 50));

        jLabel21.setBackground(new java.awt.Color(0, 0, 0));
        jLabel21.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(255, 255, 255));
        jLabel21.setText("Amount:");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 190, 100, 30));
        jPanel1.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 240, 250, 30));

        jLabel27.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(255, 255, 255));
        jLabel27.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel27.setText("Unit/Company Name");
        jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 0, 730, 30));

        jButton2.setText("Delete");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 330, 130, 30));

        jLabel24.setBackground(new java.awt.Color(0, 0, 0));
        jLabel24.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(255, 255, 255));
        jLabel24.setText("Head:");
        jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 90, 100, 30));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 30, 180, 30));

        jLabel25.setBackground(new java.awt.Color(0, 0, 0));
        jLabel25.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(255, 255, 255));
        jLabel25.setText("Head:");
        jPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 240, 360, 30));

        jLabel26.setBackground(new java.awt.Color(0, 0, 0));
        jLabel26.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(255, 255, 255));
        jLabel26.setText("Amount:");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 80, 30));
        jPanel2.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 180, 30));
        jPanel2.add(jDateChooser2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 110, 180, 30));

        jLabel28.setBackground(new java.awt.Color(0, 0, 0));
        jLabel28.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(255, 255, 255));
        jLabel28.setText("From Date:");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 80, 30));
        jPanel2.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 190, 180, 30));

        jButton3.setText("Submit");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 230, 180, 30));

        jButton6.setText("Load Values");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, 180, 30));

        // Slab table columns. Handlers read column 5 (Amount Added) and column 6 (Remaining) back
        // as text and parse them as floats, so this order must match the rows built in
        // jButton6ActionPerformed.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Head", "From Date", "Till Date", "Installment", "Total Amount", "Amount Added", "Remaining", "Status"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A mouse click, not a selection listener, copies the clicked slab into the form, so
        // moving the selection with the keyboard does not fill it.
        jTable4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable4MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel2.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 60, 780, 170));

        jLabel30.setBackground(new java.awt.Color(0, 0, 0));
        jLabel30.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(255, 255, 255));
        jLabel30.setText("Installment:");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 80, 30));

        jLabel31.setBackground(new java.awt.Color(0, 0, 0));
        jLabel31.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(255, 255, 255));
        jLabel31.setText("Till Date:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 80, 30));
        jPanel2.add(jDateChooser3, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 150, 180, 30));

        jButton4.setText("Deactivate");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 240, 140, 30));

        jLabel29.setBackground(new java.awt.Color(0, 0, 0));
        jLabel29.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(255, 255, 255));
        jLabel29.setText("Head:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 80, 30));

        jButton5.setText("Delete");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 240, 170, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 390, 1110, 280));

        jScrollPane1.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
        );

        pack();
    }                        

    /**
     * Closes only this frame; other windows of the program are left as they are.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {                                    
        dispose();
    }                                   

    /**
     * Posts one entry for the head chosen in jComboBox1 in the current salary period (spid_cur).
     * It refuses when the head's loaded transactions already include spid_cur, or when a count
     * query finds a matching liability or fees row. Otherwise it writes rows according to the
     * head's type, plus a TDS row when the head is TDS, and refreshes both upper tables.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int ind = jComboBox1.getSelectedIndex();
        if(ind<=0)
        {
            JOptionPane.showMessageDialog(null, "Please Select head");
            return;
        }
        // Index minus one skips the leading "Select" item; ind is at least 1 here.
        String head = heads.get(ind-1).toString();
        String head_type_cur = head_type.get(ind-1).toString();
        
        //first check for added or not
        if(spid_lst!=null)
        {
           // spid_lst belongs to the head jComboBox1ActionPerformed last loaded, which is the
           // selected head because each selection change reloads it. Any earlier transaction of
           // this head in the current period stops the entry.
           int spid_ind = spid_lst.indexOf(admin.glbObj.spid_cur);
           if(spid_ind>-1)
           {
            JOptionPane.showMessageDialog(null, "Sorry for current period amount already added for "+head);
            return;
           }
        }
        // The chosen calendar day is stored as yyyy-MM-dd text with zero-padded month and day, the
        // same form the slab range filters compare against.
        Date dt=jDateChooser1.getDate();
         if(dt==null)
         {
             JOptionPane.showMessageDialog(null, "Please Select date");
             return;
         }
        DateFormat tdf=new SimpleDateFormat("yyyy-MM-dd");
         String transdate =tdf.format(dt);  
   
         // Only emptiness is checked here; after quote doubling the text goes into the statement
         // as typed.
         String amnt = jTextField1.getText().trim();
         if(amnt.length()==0)
         {
             JOptionPane.showMessageDialog(null, "Please Enter amount");
             return;
         }
         // An empty remark is stored as "NA".
         String remark = jTextField2.getText().trim();
         if(remark.length()==0)
         {
             remark = "NA";
         }
         amnt = sqlText(amnt);
         remark = sqlText(remark);
    // Fixed values for the fees-table columns this screen does not collect: cheque, demand draft,
    // bank, challan, account and IFSC. The same values are written for either head type.
    String check_no="-"; 
    String check_date="20901231";
    String dd_no="-"; 
    String dd_date="20901231";
    String bank_name="-"; 
    String scholarship="No"; 
    String scholaship_type="-"; 
    String scholarship_id="-1"; 
    String challanno="-"; 
    String bank_account_no="-"; 
    String ifsc_code="-";
    String enttype="";
    String query="";
    // Type "1" heads post a credit: enttype is 1, the fees row's head column is "NA", and the
    // liability row carries the real head.
    if(head_type_cur.equalsIgnoreCase("1"))
    {
                         admin.log.error_code=0;

                 // Database-side guard: any liability row of this head for the same period,
                 // institution and staff member blocks the insert. The count is read without a
                 // code-2 branch because count(*) with no grouping always yields one row.
                 admin.glbObj.tlvStr2="select count(*) from trueguide.tinstincmliabilitytbl where spid='"+admin.glbObj.spid_cur+"' and instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"' and payerid='"+admin.glbObj.staff_usrid+"' and head='"+head+"'";
                 admin.get_generic_ex("");
                 if (admin.log.error_code != 0) {
                 JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                 return;
                 }
                 String cnt = admin.glbObj.genMap.get("1").get(0).toString();
                 if(!cnt.equalsIgnoreCase("0"))
                 {
                     JOptionPane.showMessageDialog(null, "Sorry value for "+head+" is already added for this month" );
                     return;
                 }
               
                       enttype = "1";
                     // The fees row goes in first with "returning sftransid", so non_select hands
                     // back its new key. That key becomes the liability row's transid, which links
                     // the two rows and lets jButton2ActionPerformed delete them together.
                     query = "insert into trueguide.tstudfeestranstbl(instid,payerid,transdate,feespaid,mode,checkno,checkdate,bankname,ddno,dddate,chalanno,accountno,ifsccode,remark,deduct,batchid,enttype,revsftransid,head,prchg,prcchrg,othpayer,nonacademicinstid,cid,oentry,prev,clerkid,payertype,payprofid,spid,shtype,payroll,ctcid) values ('" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.staff_usrid + "','" + transdate + "','" + amnt + "','NA','" + check_no + "','" + check_date + "','" + bank_name + "','" + dd_no + "','" + dd_date + "','" + challanno + "','" + bank_account_no + "','" + ifsc_code + "','" + remark + "','1','" + admin.glbObj.att_batchid + "','" + enttype + "','-1','NA','0','0','NA','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.cid + "','1','FINANCE','" + admin.glbObj.login_clerkid + "','STAFF','" + admin.glbObj.sabid + "','" + admin.glbObj.spid_cur + "','1','1','" + admin.glbObj.ctcid + "') returning sftransid";
                     String transid_cur = admin.non_select(query);
                     if (admin.log.error_code != 0) {
                         JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                         return;
                     }
                       // In the liability row, jtransid, headid and cehid are written as -1, and
                       // dt takes the transaction date; dt is the column the slab sums in
                       // jButton6ActionPerformed filter on.
                       query = "insert into trueguide.tinstincmliabilitytbl(jtransid,transid,enttype,head,headid,amount,instid,payerid,batchid,dt,cehid,chead,mode,bankname,accountno,othpayer,nonacademicinstid,cid,oentry,prev,clerkid,payertype,payprofid,spid,shtype,payroll,ctcid)values('-1','" + transid_cur + "','" + enttype + "','" + head + "','-1','" + amnt + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.att_batchid + "','" + transdate + "','-1','NA','NA','" + bank_name + "','" + bank_account_no + "','NA','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.cid + "','1','FINANCE','" + admin.glbObj.login_clerkid + "','STAFF','" + admin.glbObj.sabid + "','" + admin.glbObj.spid_cur + "','1','1','" + admin.glbObj.ctcid + "')";
                     admin.non_select(query);
                     if (admin.log.error_code != 0) {
                         JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                         return;
                     }
    }
      // Type "0" heads post a debit: enttype is 0, and unlike the credit branch the fees row also
      // carries the head name.
      if(head_type_cur.equalsIgnoreCase("0"))
    {
                      admin.log.error_code=0;

                 admin.glbObj.tlvStr2="select count(*) from trueguide.tinstincmliabilitytbl where spid='"+admin.glbObj.spid_cur+"' and instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"' and payerid='"+admin.glbObj.staff_usrid+"' and head='"+head+"'";
                 admin.get_generic_ex("");
                 if (admin.log.error_code != 0) {
                 JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                 return;
                 }
                 String cnt = admin.glbObj.genMap.get("1").get(0).toString();
                 if(!cnt.equalsIgnoreCase("0"))
                 {
                     JOptionPane.showMessageDialog(null, "Sorry value for "+head+" is already added for this month" );
                     return;
                 }
                      enttype = "0";
                    query = "insert into trueguide.tstudfeestranstbl(instid,payerid,transdate,feespaid,mode,checkno,checkdate,bankname,ddno,dddate,chalanno,accountno,ifsccode,remark,deduct,batchid,enttype,revsftransid,head,prchg,prcchrg,othpayer,nonacademicinstid,cid,oentry,prev,clerkid,payertype,payprofid,spid,shtype,payroll,ctcid) values ('" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.staff_usrid + "','" + transdate + "','" + amnt + "','NA','" + check_no + "','" + check_date + "','" + bank_name + "','" + dd_no + "','" + dd_date + "','" + challanno + "','" + bank_account_no + "','" + ifsc_code + "','" + remark + "','1','" + admin.glbObj.att_batchid + "','" + enttype + "','-1','" + head + "','0','0','NA','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.cid + "','1','FINANCE','" + admin.glbObj.login_clerkid + "','STAFF','" + admin.glbObj.sabid + "','" + admin.glbObj.spid_cur + "','1','1','" + admin.glbObj.ctcid + "') returning sftransid";
                    String transid_cur = admin.non_select(query);
                    if (admin.log.error_code != 0) {
                        JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                        return;
                    }
                   query = "insert into trueguide.tinstincmliabilitytbl(jtransid,transid,enttype,head,headid,amount,instid,payerid,batchid,dt,cehid,chead,mode,bankname,accountno,othpayer,nonacademicinstid,cid,oentry,prev,clerkid,payertype,payprofid,spid,shtype,payroll,ctcid)values('-1','" + transid_cur + "','" + enttype + "','" + head + "','-1','" + amnt + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.att_batchid + "','" + transdate + "','-1','NA','NA','" + bank_name + "','" + bank_account_no + "','NA','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.cid + "','1','FINANCE','" + admin.glbObj.login_clerkid + "','STAFF','" + admin.glbObj.sabid + "','" + admin.glbObj.spid_cur + "','1','1','" + admin.glbObj.ctcid + "')";
                    admin.non_select(query);
                    if (admin.log.error_code != 0) {
                        JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                        return;
                    }
    }
      // A separate if, not an else: a head named exactly "TDS" (compared with case here) also gets
      // a fees-table row with enttype 4, after whichever type branch above matched. Its duplicate
      // count looks only at fees rows with head TDS in this period.
      if(head.equals("TDS"))
      { 
            admin.log.error_code = 0;

         admin.glbObj.tlvStr2 = "select count(*) from trueguide.tstudfeestranstbl where spid='" + admin.glbObj.spid_cur + "' and instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and payerid='" + admin.glbObj.staff_usrid + "' and head='" + head + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        
        
         String cnt = admin.glbObj.genMap.get("1").get(0).toString();
          if(!cnt.equalsIgnoreCase("0"))
         {
          JOptionPane.showMessageDialog(null, "Sorry value for "+head+" is already added for this month" );
          return;
         }
          enttype = "4";
         // This insert also records prev_cur. Its enttype 4 is counted as credit by the TDS sums
         // in both get_additions_and_deductions and jButton6ActionPerformed.
         query = "insert into trueguide.tstudfeestranstbl (instid,transdate,feespaid,mode,enttype,head,nonacademicinstid,payerid, payprofid,spid,shtype,payroll,batchid,prev,ctcid,payertype,oentry) values ('" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + transdate + "','" + amnt + "','NA','4','" + head + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + admin.glbObj.staff_usrid + "','" + admin.glbObj.sabid + "','" + admin.glbObj.spid_cur + "','1','1','" + admin.glbObj.att_batchid + "','" + admin.glbObj.prev_cur + "','" + admin.glbObj.ctcid + "','STAFF','1')";
         admin.non_select(query);
         if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
         
      }  
     
    // Refreshes the summary, then reselects the head. setSelectedItem fires the combo's action
    // listener even when the item is unchanged, which reloads jTable2 and spid_lst, so a second
    // submit for this period is stopped by the spid check.
    get_additions_and_deductions();
    jComboBox1.setSelectedItem(head);
         
         
         
    }                                        

    /**
     * Loads every transaction of the selected head for this staff member into jTable2 in date
     * order and keeps its columns in the row-aligned lists. TDS reads the fees table; any other
     * head reads the liability table, which also supplies iltid. Choosing "Select" (index 0) or
     * having no selection (-1) only clears the entry fields and date, without touching the lists
     * or the table.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
       int head_ind = jComboBox1.getSelectedIndex();
       if(head_ind==0 || head_ind==-1)
       {
        jDateChooser1.setDate(null);
        jTextField1.setText("");
        jTextField2.setText("");
        return;
       }
       jTextField1.setText("");
       jTextField2.setText("");
       String head = jComboBox1.getSelectedItem().toString().trim();
       // The lists are cleared first, so a failed query leaves them null. jButton1ActionPerformed
       // then skips its spid check, and jButton2ActionPerformed answers with "Invalid operation".
       amount_lst = null;
        transdt_lst = null;
        enttype_lst = null;
        spid_lst = null;
        transid_lst = null;
        iltid_lst = null;
        if(head.equalsIgnoreCase("TDS"))
        {
          // Only oentry 1 rows are listed. The column order gives genMap keys 1 to 5 as amount,
          // date, entry type, period id and the fees key sftransid.
          admin.glbObj.tlvStr2 = "select feespaid,transdate,enttype,spid,sftransid from trueguide.tstudfeestranstbl where payerid='" + admin.glbObj.staff_usrid + "'   and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and oentry='1' and payertype='STAFF' and head='" + head + "' order by transdate";
          admin.get_generic_ex_2("");
            if (admin.log.error_code == 2) {
                amount_lst = null;
                transdt_lst = null;
                enttype_lst = null;
                spid_lst = null;
                transid_lst = null;
                admin.log.error_code = 0;
            }
             if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
             
           amount_lst = admin.glbObj.genMap.get("1");
           transdt_lst = admin.glbObj.genMap.get("2");
           enttype_lst = admin.glbObj.genMap.get("3");
           spid_lst = admin.glbObj.genMap.get("4");
           transid_lst = admin.glbObj.genMap.get("5");
           DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }//while ends
         // transid_lst null means no rows; the table has already been cleared.
         if (transid_lst == null) {
            return;
         }
         for (int i = 0; i < transid_lst.size(); i++) {
            String amount_cur = amount_lst.get(i).toString();
            String transdate_cur = transdt_lst.get(i).toString();
            String enttype_cur = enttype_lst.get(i).toString();
             // enttype "0" is shown as a debit and any other value (1 or 4) as a credit, with "-"
             // in the other column. Example: amount 2000 with enttype 0 becomes (date, -, 2000).
             if(enttype_cur.equalsIgnoreCase("0"))
            {
               model.addRow(new Object[]{transdate_cur, "-", amount_cur});
            }
             else
            {
                 model.addRow(new Object[]{transdate_cur,amount_cur,"-" }); 
            }
             
       }//for ends
            
            return;
        }
           
       // Non-TDS heads use six columns: the fifth is transid, the linked fees sftransid, and the
       // sixth is iltid, the liability row's own key.
       admin.glbObj.tlvStr2 = "select amount,dt,enttype,spid,transid,iltid from trueguide.tinstincmliabilitytbl where payerid='" + admin.glbObj.staff_usrid + "'   and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and oentry='1' and payertype='STAFF' and head='" + head + "' order by dt";
          admin.get_generic_ex_2("");
            if (admin.log.error_code == 2) {
                amount_lst = null;
                transdt_lst = null;
                enttype_lst = null;
                spid_lst = null;
                transid_lst = null;
                iltid_lst = null;
                admin.log.error_code = 0;
            }
             if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
           amount_lst = admin.glbObj.genMap.get("1");
           transdt_lst = admin.glbObj.genMap.get("2");
           enttype_lst = admin.glbObj.genMap.get("3");
           spid_lst = admin.glbObj.genMap.get("4");
           transid_lst = admin.glbObj.genMap.get("5");
           iltid_lst = admin.glbObj.genMap.get("6");
           DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }//while ends
         if (transid_lst == null) {
            return;
         }
         for (int i = 0; i < transid_lst.size(); i++) {
            String amount_cur = amount_lst.get(i).toString();
            String transdate_cur = transdt_lst.get(i).toString();
            String enttype_cur = enttype_lst.get(i).toString();
            if(enttype_cur.equalsIgnoreCase("0"))
            {
               model.addRow(new Object[]{transdate_cur, "-", amount_cur});
            }
             else
            {
                 model.addRow(new Object[]{transdate_cur,amount_cur,"-" }); 
            }
       }//for ends
            
     }                                          

    /**
     * Deletes the transaction selected in jTable2 for the head in jComboBox1. It works only when
     * the salary period is not locked and the transaction belongs to the current period spid_cur.
     * For non-TDS heads the liability row goes first by iltid, then the fees row by the linked
     * key, and both upper tables are refreshed.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
         int ind = jComboBox1.getSelectedIndex();
         if(ind==-1)
         {
            JOptionPane.showMessageDialog(null, "Please Select head");
            return;     
         }
         
         
         String head = jComboBox1.getSelectedItem().toString().trim();
         //check for salary lock or not
          admin.glbObj.tlvStr2 = "select lock from trueguide.tsalperiodtbl where spid='" + admin.glbObj.spid_cur + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String lock = admin.glbObj.genMap.get("1").get(0).toString();
        if (lock.equalsIgnoreCase("1")) {
            JOptionPane.showMessageDialog(null, "Invalid Operation ! Salary period is lock please contact ur HR");
            return;
        }
         
          // Table row r equals list index r, because jComboBox1ActionPerformed adds exactly one
          // row per list entry in list order.
          int row = jTable2.getSelectedRow();
       if(row==-1)
       {
         JOptionPane.showMessageDialog(null, "Please Select the transaction");
         return;
       }
       // Transactions from other periods cannot be removed here. spid_lst is null when the head
       // had no rows or was never loaded, which also leads to the "Invalid operation" message.
       if(spid_lst!=null && spid_lst.get(row).toString().equalsIgnoreCase(admin.glbObj.spid_cur))
       {
           
           String iltid_cur="";
           String query="";
        if(!head.equalsIgnoreCase("TDS"))
        {
            
            iltid_cur = iltid_lst.get(row).toString();
        }
        
        // For TDS, transid_lst holds the fees row's sftransid directly; for other heads it holds
        // the liability row's transid, which is the same fees key written at insert.
        String transid_cur = transid_lst.get(row).toString();
        if(!head.equalsIgnoreCase("TDS"))
        {
        query = "delete from trueguide.tinstincmliabilitytbl where iltid='"+iltid_cur+"'";
        admin.non_select(query);
         if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }
        query = "delete from trueguide.tstudfeestranstbl where sftransid='"+transid_cur+"'";
        admin.non_select(query);
         if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
       
       
        // Reselecting the head reloads jTable2 through the combo listener, so the deleted row also
        // drops out of the transaction lists.
        get_additions_and_deductions();
        jComboBox1.setSelectedItem(head);
        
       }
       else
        {
            JOptionPane.showMessageDialog(null, "Invalid operation");
        }   
    }                                        

    /**
     * Saves a slab for the head chosen in jComboBox2: its total, from date, till date and
     * installment. If an active slab for that head is already loaded, that row is updated by its
     * sadaid; otherwise a new active row (status 1) is inserted. The form is then cleared and the
     * slab table reloaded.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       //to store the heads
       
       int ind = jComboBox2.getSelectedIndex();
       // Index 0 is "Select" and -1 means nothing is chosen; both stop here.
       if(ind<=0)
       {
           JOptionPane.showMessageDialog(null, "Please Select the head");
           return;
       }
       String head = jComboBox2.getSelectedItem().toString();
       String amount = jTextField3.getText().trim();
       if(amount.length()==0)
       {
           JOptionPane.showMessageDialog(null, "Please Enter the amount");
           return;
       }
       
       Date dt=jDateChooser2.getDate();
         if(dt==null)
         {
             JOptionPane.showMessageDialog(null, "Please Enter the date");
             return;
         }
        DateFormat tdf=new SimpleDateFormat("yyyy-MM-dd");
         String transdate =tdf.format(dt);        
         
         
          Date tldt=jDateChooser3.getDate();
         if(tldt==null)
         {
             JOptionPane.showMessageDialog(null, "Please Enter the till date");
             return;
         }
        
         // Both dates use yyyy-MM-dd text, which the range filters in jButton6ActionPerformed
         // compare against.
         String tilldate =tdf.format(tldt);   
         
         
         String installment = jTextField4.getText().trim();
         if(installment.length()==0)
         {
               JOptionPane.showMessageDialog(null, "Please Enter the installment amount");
             return;    
         }
         
      String query="";
     
      
    // tot_head_lst holds only the active slabs last loaded by jButton6ActionPerformed. indexOf
    // uses equals, so the match is case-sensitive and finds the first slab with that head. The
    // same index picks that slab's key from sadaid_lst.
    int head_exist=-1;
      if(tot_head_lst!=null)
      {
       head_exist = tot_head_lst.indexOf(head);
      }
      if(head_exist==-1)
      {
      query = "insert into trueguide.tsaladddedamounttbl(head,amount,dt,usrid,instid,batchid,tilldt,instlmnt,status) values('"+head+"','"+sqlText(amount)+"','"+transdate+"','"+admin.glbObj.staff_usrid+"','"+admin.glbObj.emp_bind_non_academic_instid_cur+"','"+admin.glbObj.att_batchid+"','"+tilldate+"','"+sqlText(installment)+"','1')";
      admin.non_select(query);
      if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
      
      }
       
      if(head_exist>-1)
      {
        String sdsadaid_cur= sadaid_lst.get(head_exist).toString(); 
        // Besides the slab key, the update is limited to this staff member and institution.
        query = "update trueguide.tsaladddedamounttbl set amount='"+sqlText(amount)+"',dt='"+transdate+"',tilldt='"+tilldate+"',instlmnt='"+sqlText(installment)+"' where usrid='"+admin.glbObj.staff_usrid+"' and instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"' and sadaid='"+sdsadaid_cur+"'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        
      }
        
        // The reset happens only after a successful write, so on error the form keeps its values.
        // setSelectedIndex(0) fires jComboBox2ActionPerformed, which clears the same fields again.
        jLabel25.setText("-");
        jTable4.clearSelection();
        jComboBox2.setSelectedIndex(0);
         jTextField3.setText("");
         jDateChooser2.setDate(null);
         jDateChooser3.setDate(null);
         jTextField4.setText("");
         
         jButton6.doClick();
          
    }                                        

    /**
     * When the placeholder is chosen or nothing is selected, clears the slab form, the head label
     * and the jTable4 selection. Picking a real head leaves the form untouched, so values copied
     * from a clicked slab stay.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
       int ind = jComboBox2.getSelectedIndex();
        if(ind<=0)
        {
         jTable4.clearSelection();
         
         jTextField3.setText("");
         jDateChooser2.setDate(null);
         jDateChooser3.setDate(null);
         jTextField4.setText("");
         jLabel25.setText("-");
        }
    }                                          

    /**
     * Reloads the active slabs (status 1) of this staff member and institution into the slab
     * lists, then rebuilds jTable4. For each slab whose head appears in the session's non-standard
     * head list, it sums the amounts posted between the slab's from and till dates, both ends
     * included. Each row shows total, amount added and remaining. row_ind_lst records, for each
     * table row, the slab's list index.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
      admin.log.error_code=0;
      admin.glbObj.tlvStr2= "select head,amount,dt,tilldt,instlmnt,sadaid from trueguide.tsaladddedamounttbl where instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"' and usrid='"+admin.glbObj.staff_usrid+"' and status='1'";
      admin.get_generic_ex_2("");
      // With no active slabs, code 2 is reset so the table is still cleared. The loop condition
      // then guards against tot_head_lst being null.
      if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
      if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
      tot_head_lst = admin.glbObj.genMap.get("1");
      tot_amount_lst = admin.glbObj.genMap.get("2");
      dt_lst = admin.glbObj.genMap.get("3");
      tilldt_lst = admin.glbObj.genMap.get("4");
      install_amount_lst = admin.glbObj.genMap.get("5");
      sadaid_lst= admin.glbObj.genMap.get("6");
      
        DefaultTableModel model = (DefaultTableModel) jTable4.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }//while ends
        // Cleared together with the table so that row k of jTable4 and entry k of row_ind_lst stay
        // aligned. Both are appended in the same step below, so an early return leaves them
        // equally long.
        row_ind_lst.clear();
        System.out.println("tot_head_lst=="+tot_head_lst);
        // Each slab is compared with every session head. A slab whose head is not listed gets no
        // row, which is why table rows and list indices can differ. Example: slabs [LOAN, BONUS,
        // TDS] with BONUS unlisted give two rows, and row_ind_lst becomes [0, 2].
        for (int i = 0; tot_head_lst!=null && i < tot_head_lst.size(); i++) {
            String head = tot_head_lst.get(i).toString();
            String amnt = tot_amount_lst.get(i).toString();
            String frm_dt = dt_lst.get(i).toString();
            String till_dt = tilldt_lst.get(i).toString();
            String instl_amnt = install_amount_lst.get(i).toString();
            System.out.println("admin.glbObj.non_std_additions_and_deductions=="+admin.glbObj.non_std_additions_and_deductions);
            for (int tt = 0; tt < admin.glbObj.non_std_additions_and_deductions.size(); tt++) {
            String itr_head = admin.glbObj.non_std_additions_and_deductions.get(tt).toString();
           System.out.println("i++++---"+i+"=="+itr_head);
               // Non-TDS heads are measured with liability sums; the head comparison ignores case.
               if(head.equalsIgnoreCase(itr_head) && !head.equalsIgnoreCase("TDS"))
               {
             String temp_sum_credit_cur="0";
         // Credit total of this head inside the slab range; both bounds of the dt filter are
         // inclusive.
         admin.glbObj.tlvStr2 = "select sum(amount) from trueguide.tinstincmliabilitytbl where payerid='"
                 + admin.glbObj.staff_usrid + "' and enttype='1' and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'  and payertype='STAFF' and head='"+head+"' and (dt>='"+frm_dt+"' and dt<='"+till_dt+"')";
          admin.get_generic_ex_2("");
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        temp_sum_credit_cur = admin.glbObj.genMap.get("1").get(0).toString();
        // The text "None" is mapped to "0" so that Float.parseFloat below gets a number.
        if(temp_sum_credit_cur.equalsIgnoreCase("None"))
                {
                 temp_sum_credit_cur="0";  
                }
        
      String temp_sum_debit_cur="0";      
      admin.glbObj.tlvStr2 = "select sum(amount) from trueguide.tinstincmliabilitytbl where payerid='"
                + admin.glbObj.staff_usrid + "' and enttype='0' and nonacademicinstid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'  and payertype='STAFF' and head='"+head+"' and (dt>='"+frm_dt+"' and dt<='"+till_dt+"')";
        admin.get_generic_ex_2("");
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        
        temp_sum_debit_cur = admin.glbObj.genMap.get("1").get(0).toString();
        if(temp_sum_debit_cur.equalsIgnoreCase("None"))
                {
                 temp_sum_debit_cur="0";  
                }
         String amnt_cur="0";
         // The direction of "added" depends on the head: for ADDITIONS it is debit minus credit,
         // for any other head credit minus debit. Example: a LOAN slab of 1200 with credits 300
         // and debits 0 gives 300.0 added and 900.0 remaining.
         if(head.equalsIgnoreCase("ADDITIONS"))
         {
          amnt_cur = Float.parseFloat(temp_sum_debit_cur)-Float.parseFloat(temp_sum_credit_cur)+"";   
      
         }
         else
         {
             amnt_cur = Float.parseFloat(temp_sum_credit_cur)-Float.parseFloat(temp_sum_debit_cur)+"";      
         }
         // Remaining is the slab total minus added. jButton4 and jButton5 read this text back from
         // the table, so it must stay parseable by Float.parseFloat.
         String rem = Float.parseFloat(amnt)-Float.parseFloat(amnt_cur)+"";
               
               model.addRow(new Object[]{head,frm_dt,till_dt,instl_amnt,amnt,amnt_cur,rem,"Active"});
               // Stores the slab's list index i, not the session-head index tt, so clicks and
               // buttons map back to the slab lists.
               row_ind_lst.add(i);
                  
               }
               // TDS slabs are measured on the fees table instead: credits are enttype 1 or 4 and
               // debits enttype 0, each summing amount paid plus processing charge within the slab
               // range. These locals shadow the tds_sum_cr and tds_sum_dr fields, which keep the
               // values from get_additions_and_deductions.
               if(head.equalsIgnoreCase(itr_head) && head.equalsIgnoreCase("TDS"))
               {
                   System.out.println("in tds");
                         String tds_sum_cr="0";
                        String tds_sum_dr="0";

                        admin.glbObj.tlvStr2="select sum(feespaid+prcchrg) from trueguide.tstudfeestranstbl where payerid='"+admin.glbObj.staff_usrid+"' and (enttype='1' or enttype='4')  and nonacademicinstid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"'  and payertype='STAFF' and head='TDS' and (transdate>='"+frm_dt+"' and transdate<='"+till_dt+"')";
                        admin.get_generic_ex_2("");
                        if (admin.log.error_code == 0) {
                                tds_sum_cr = admin.glbObj.genMap.get("1").get(0).toString();
                        }
                        if (admin.log.error_code == 2) {
                            tds_sum_cr = "0";
                            admin.log.error_code = 0;
                        }
                        if(admin.log.error_code!=0)
                        {
                          JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);    
                          return;
                        }
                        if(tds_sum_cr.equalsIgnoreCase("None"))
                                {
                                 tds_sum_cr="0";  
                                }

                       admin.glbObj.tlvStr2="select sum(feespaid+prcchrg) from trueguide.tstudfeestranstbl where payerid='"+admin.glbObj.staff_usrid+"' and enttype='0'  and nonacademicinstid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"'  and payertype='STAFF' and head='TDS' and (transdate>='"+frm_dt+"' and transdate<='"+till_dt+"')";
                    admin.get_generic_ex_2("");
                    if (admin.log.error_code == 0) {
                            tds_sum_dr = admin.glbObj.genMap.get("1").get(0).toString();
                     }
                     if (admin.log.error_code == 2) {
                        tds_sum_dr = "0";
                        admin.log.error_code = 0;
                      }
                      if(admin.log.error_code!=0)
                      {
                      JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);    
                      return;
                       }
                      if(tds_sum_dr.equalsIgnoreCase("None"))
                                {
                                 tds_sum_dr="0";  
                                }
                      
                    // For TDS, added is always credit minus debit. Example: a TDS slab of 5000
                    // with 1500 credited and nothing debited shows 1500.0 added and 3500.0
                    // remaining.
                    String amnt_cur = Float.parseFloat(tds_sum_cr)-Float.parseFloat(tds_sum_dr)+"";
                    String rem = Float.parseFloat(amnt)-Float.parseFloat(amnt_cur)+"";     
                    model.addRow(new Object[]{head,frm_dt,till_dt,instl_amnt,amnt,amnt_cur,rem,"Active"});
                    row_ind_lst.add(i);
                  }
       }//for ends
    }
       
    }                                        

    /**
     * Copies the clicked slab into the entry form. The table row becomes the slab's list index
     * through row_ind_lst, whose boxed Integer is unboxed by the cast. Dates are parsed as
     * yyyy-MM-dd; a value that fails to parse is logged, reported, and stops the copy, leaving the
     * fields already filled in place.
     */
    private void jTable4MouseClicked(java.awt.event.MouseEvent evt) {                                     
        int r = jTable4.getSelectedRow();
        if(r==-1) return;
        r = (Integer) row_ind_lst.get(r);
        String head_cur = tot_head_lst.get(r).toString();
        String amount_cur = tot_amount_lst.get(r).toString();
        String frm_dt = dt_lst.get(r).toString();
        String till_dt = tilldt_lst.get(r).toString();
        String install_amnt = install_amount_lst.get(r).toString();
        
        
        // Selecting the head in jComboBox2 fires its listener, but since the index is above zero
        // the form is not cleared.
        jLabel25.setText(head_cur);
        jComboBox2.setSelectedItem(head_cur);
        jTextField3.setText(amount_cur);
        
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
          Date startDate;
                try {
                    startDate = df.parse(frm_dt);
                } catch (ParseException ex) {
                    Logger.getLogger(NewAdditionsDeductions.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, "Invalid Date Format--"+frm_dt); 
                    return;
                }
            jDateChooser2.setDate(startDate);
            
             try {
                    startDate = df.parse(till_dt);
                } catch (ParseException ex) {
                    Logger.getLogger(NewAdditionsDeductions.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, "Invalid Date Format--"+till_dt); 
                    return;
                }
            jDateChooser3.setDate(startDate);
        jTextField4.setText(install_amnt);
         
         
    }                                    

    /**
     * Deactivates the selected slab by setting its status to 0; the next load skips it because
     * jButton6ActionPerformed reads only status 1. It is allowed only when the Remaining column
     * (6) parses to zero or less.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       int r = jTable4.getSelectedRow();
       if(r==-1)
       {
           JOptionPane.showMessageDialog(null, "Please Select head from above table");
           return;
       }
       // Reads the displayed text: "900.0" blocks the deactivation, while "0.0" or "-50.0" lets it
       // through.
       String val = jTable4.getValueAt(r, 6).toString(); 
     
        if(Float.parseFloat(val)>0)
        {
          JOptionPane.showMessageDialog(null, "Sorry cannot deactivate unless remaining is zero");  
          return;
        }
       // row_ind_lst converts the table row to the slab index whose sadaid is the key being
       // updated.
       String auto = sadaid_lst.get((Integer) row_ind_lst.get(r)).toString();
       String query="update trueguide.tsaladddedamounttbl set status='0' where  sadaid='"+auto+"'";
       admin.non_select(query);
       if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        } 
       
       
       jButton6.doClick(); 
    }                                        

    /**
     * Removes the selected slab row from tsaladddedamounttbl, only if nothing has been added
     * against it (column 5 at zero or less). A yes/no confirmation and a password prompt come
     * first, then the slab table is reloaded.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int r = jTable4.getSelectedRow();
        if(r==-1)
        {
         JOptionPane.showMessageDialog(null, "Please Select head from above table");
         return;   
        } 
        
        String auto = sadaid_lst.get((Integer) row_ind_lst.get(r)).toString();
        String amount_added =  jTable4.getValueAt(r, 5).toString();
        
               if(Float.parseFloat(amount_added)>0)
               {
                 JOptionPane.showMessageDialog(null, "Sorry cannot delete if amount is added");  
                 return; 
               }
           int dialogButton = JOptionPane.YES_NO_OPTION;
       // Any answer other than Yes, including closing the dialog, ends the handler without a
       // change.
       int dialogResult = JOptionPane.showConfirmDialog (this, "Do you really want to this","Auto addition and deduction salab delete",dialogButton);
     if(dialogResult == JOptionPane.YES_OPTION)
       {
    //dialog2 starts
          int type=JOptionPane.OK_CANCEL_OPTION;

        // The password is typed into a JPasswordField shown inside an OK/Cancel dialog; Cancel or
        // closing the dialog returns at once.
        JPasswordField pf = new JPasswordField();
         int dialogResult2 = JOptionPane.showConfirmDialog(null, pf, "Enter Passowrd", type);
        System.out.println("Dialog======"+dialogResult2);
        boolean ID_correct = false;
        if(dialogResult2!=JOptionPane.OK_OPTION)
        {
            return;
        }

        // The typed text must equal the fixed string exactly, case included; anything else shows a
        // message and stops.
        String password = new String(pf.getPassword());
        if ("CHANGE_ME_PASSWORD".equals(password))

        {
            ID_correct = true;
        }

        else
        {
            JOptionPane.showMessageDialog(null, "Please Enter Correct Password!!!");
            return;

        }

        if(!ID_correct)
        {
            return;
        }
           
       // Deletes by slab key only; posted transactions for the head are left in place.
       String query="delete from trueguide.tsaladddedamounttbl where  sadaid='"+auto+"'";
       admin.non_select(query);
       if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        } 
       
       
       jButton6.doClick();
       
       }
 
    }                                        

    
    /**
     * Launcher: applies the Nimbus look and feel when it is installed, logging any failure and
     * keeping the default, then builds the frame on the event dispatch thread. The frame still
     * reads the shared session object, so New_Login_TGDashboard.admin must be prepared.
     */
    public  static void main(String args[]) {
        
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(NewAdditionsDeductions.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(NewAdditionsDeductions.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(NewAdditionsDeductions.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(NewAdditionsDeductions.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
       
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new NewAdditionsDeductions().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    /**
     * jButton1 submits a single entry and jButton2 deletes one; jButton3 to jButton6 serve the
     * slab section as save, deactivate, delete and load.
     */
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    /**
     * Head chooser of the upper section: its index minus one addresses heads and head_type, and
     * changing it reloads jTable2.
     */
    private javax.swing.JComboBox jComboBox1;
    /**
     * Head chooser of the slab form; saved slabs are matched by its text.
     */
    private javax.swing.JComboBox jComboBox2;
    /**
     * Transaction date of a single entry.
     */
    private com.toedter.calendar.JDateChooser jDateChooser1;
    /**
     * From date of a slab; jDateChooser3 holds the till date.
     */
    private com.toedter.calendar.JDateChooser jDateChooser2;
    private com.toedter.calendar.JDateChooser jDateChooser3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    /**
     * Shows the head of the slab last clicked, or "-" after a save or reset.
     */
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane5;
    /**
     * Summary table with one row per head and its credit and debit totals.
     */
    private javax.swing.JTable jTable1;
    /**
     * Details table of the selected head's transactions, row-aligned with amount_lst and the other
     * transaction lists.
     */
    private javax.swing.JTable jTable2;
    /**
     * Slab table; its rows map to slab list indices through row_ind_lst.
     */
    private javax.swing.JTable jTable4;
    /**
     * jTextField1 and jTextField2 hold the amount and remark of a single entry; jTextField3 and
     * jTextField4 hold the slab total and installment.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    // End of variables declaration   
                 
}
