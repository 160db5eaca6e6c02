/*
 * Swing screen that sets up one institution's payroll: which salary and deduction heads belong to
 * its default pay profile (payprofid '-1') and in what order, and whether it uses a variable
 * salary period with per-tag or institution-wide pay settings. Select statements are placed in
 * admin.glbObj.tlvStr2 and run through get_generic_ex or get_generic_ex_2, while inserts, updates
 * and deletes go through admin.non_select; results come back in admin.glbObj.genMap keyed "1",
 * "2", ... by select-column position, and admin.log.error_code reports the outcome. The
 * constructor seeds and loads the heads, but the tag and pay-setting controls stay inert until
 * Load Setup (jButton5) fills them from the cached values in admin.glbObj and enables both submit
 * buttons. After each write, the screen reloads its lists from the database or reruns Load Setup,
 * so the tables and cached globals follow what was saved.
 */
package jalraRen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

/**
 * Query results are held as groups of parallel lists: within a group, index i in every list
 * describes the same database row, so the lists of a group must always be read with the same index
 * and replaced together.
 */
public class NewPayRollFormulaeNew_reglr extends javax.swing.JFrame {

    /**
     * Shared admin object taken from the login dashboard's static field; it carries the query text
     * buffer, the result map, the error code and the cached institution settings that this form
     * both reads and overwrites.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;

    public List slabid_lst = null;
    public List slabcond_lst = null;
    public List status_lst = null;
    public List particular_lst = null;
    public List stdval_lst = null;
    public List da_lst = null;
    public List basicdaeq_lst = null;
    public List hraperc_lst = null;
    public List pfperc_lst = null;
    public List esiperc_lst = null;
    public List pt_lst = null;

    public boolean edit_comp = false;
    public boolean edit_cond = false;
    public boolean add_std_val = false;

    public List mapped_head_lst = null;
    public List mapped_head_enttype_lst = null;
    public List mapped_head_std_lst = null;
    public List mapped_head_order_lst = null;
    public List mapped_head_spcl_lst = null;

    /**
     * Master heads with enttype '0', filled by jButton12 and read by jButton7; list entry i
     * matches item i+1 of jComboBox2 because item 0 is "Select".
     */
    public List sal_dist_spcl_lst = null;
    public List sal_dist_head_lst = null;
    public List sal_dist_std_lst = null;
    public List sal_dist_enttype_lst = null;

    /**
     * Master heads with enttype '1' or '4', filled by jButton11 and read by jButton9; list entry i
     * matches item i+1 of jComboBox3.
     */
    public List sal_deduct_spcl_lst = null;
    public List sal_deduct_head_lst = null;
    public List sal_deduct_std_lst = null;
    public List sal_deduct_enttype_lst = null;

    public List prof_head_incrflag_lst = null;
    public List prof_head_formula_lst = null;

    /**
     * Heads mapped to the institution's default profile as last loaded by
     * get_profile_salary_heads, sorted by oder; jButton7 and jButton9 search prof_head_lst to
     * refuse a head that is already mapped.
     */
    public List prof_head_lst = null;
    public List prof_head_enttype_lst = null;
    public List prof_head_std_lst = null;
    public List prof_head_order_lst = null;
    public List prof_head_spcl_lst = null;
    public List payprofid_lst = null;
    public List profile_lst = null;
    /**
     * Tag rows for the institution from get_tags, one entry per tag in each list, with jComboBox4
     * item i+1 matching entry i; tag_auto_lst holds the eitid that jButton4 uses as the key when
     * it saves a tag's settings.
     */
    public List tag_lst = null;
    public List tag_variablesalperiod_lst = null;
    public List tag_fixedsaldailywage_lst = null;
    public List tag_hw2p_lst = null;
    public List tag_varwo_lst = null;
    public List tag_auto_lst = null;

    /**
     * Sizes the frame to the full screen and replaces the generated EXIT_ON_CLOSE with
     * DO_NOTHING_ON_CLOSE, so the window's close control does nothing and the back arrow (jLabel1)
     * is the way out.
     */
    public NewPayRollFormulaeNew_reglr() {
        initComponents();
        java.awt.Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        pack();
        setSize(dim.width, dim.height);
        setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // Both submit buttons stay disabled until Load Setup has filled the checkboxes from the
        // cached settings, so nothing can be saved from controls that were never loaded.
        jButton4.setEnabled(false);
        jButton2.setEnabled(false);
        // Binds the working institution to the current one; every query in this form filters on
        // emp_bind_non_academic_instid_cur, so it must be set before get_mapped_heads runs below.
        admin.glbObj.emp_bind_non_academic_instid_cur = admin.glbObj.non_academic_instid_cur;
        jLabel28.setText(admin.glbObj.login_mother_instname);
        // A cid of "-1" stops construction before any head is seeded or loaded, leaving both head
        // tables empty while the rest of the screen still opens.
        if (admin.glbObj.cid.equalsIgnoreCase("-1")) {
            JOptionPane.showMessageDialog(null, "NO central unit attached please contact Example Vendor");
            return;
        }
        get_mapped_heads();
    }

    /**
     * Loads the institution's tags and rebuilds jComboBox4 as "Select", one item per tag in query
     * order, then "Add New". Example: tags A and B give [Select, A, B, Add New], so a combo index
     * maps to list index minus one and "Add New" is always the last item.
     */
    public void get_tags() {
        admin.glbObj.tlvStr2 = "select tag,fixedsaldailywage,hw2p,varwo,eitid from trueguide.tempinsttagtbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
        admin.get_generic_ex("");
        // Error code 2 is cleared because the code treats it as an empty result; the combo then
        // holds only "Select" and "Add New" and the tag lists may be null.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // genMap keys follow the select-column order: "1" tag, "2" fixedsaldailywage, "3" hw2p,
        // "4" varwo, "5" eitid.
        tag_lst = admin.glbObj.genMap.get("1");
        tag_fixedsaldailywage_lst = admin.glbObj.genMap.get("2");
        tag_hw2p_lst = admin.glbObj.genMap.get("3");
        tag_varwo_lst = admin.glbObj.genMap.get("4");
        tag_auto_lst = admin.glbObj.genMap.get("5");

        jComboBox4.removeAllItems();
        jComboBox4.addItem("Select");
        // The null check lets an empty result still produce the fixed first and last combo items.
        for (int i = 0; tag_lst != null && i < tag_lst.size(); i++) {
            String tag_fixedsaldailywage_cur = tag_fixedsaldailywage_lst.get(i).toString();
            jComboBox4.addItem(tag_lst.get(i).toString());
        }
        jComboBox4.addItem("Add New");
        // Swing fires jComboBox4ActionPerformed when the selection is set in code, so resetting to
        // "Select" runs it with index 0, which disables and clears the tag checkboxes until a tag
        // is picked.
        jComboBox4.setSelectedIndex(0);
    }

    /**
     * Makes sure the default profile has heads, then shows them. It counts the profile's rows
     * first, and only when that count is "0" are the master heads with std '1' copied into the
     * profile. If the master table has no std '1' heads (error code 2), nine standard heads are
     * inserted there and the method calls itself to redo the whole check with the new rows; the
     * outer call then finds its local lists still null, skips the copy and just reloads the
     * tables.
     */
    public void get_mapped_heads() {
        admin.log.error_code = 0;
        // payprofid '-1' is the default profile that every part of this form reads and writes.
        admin.glbObj.tlvStr2 = "select count(*) from trueguide.tsalprofilestructuretbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and payprofid='-1'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // cnt is read before any seeding, so in the outer call it still reflects the profile as it
        // was when the method started.
        String cnt = admin.glbObj.genMap.get("1").get(0).toString();
        // These locals shadow the same-named fields, so the master rows read here never reach the
        // fields of the class.
        List mapped_head_lst = null;
        List mapped_head_enttype_lst = null;
        List mapped_head_std_lst = null;
        List mapped_head_spcl_lst = null;
        // Cleared before the master-head query so the checks below see only that query's outcome
        // and not a code left over from the count.
        admin.log.error_code = 0;
        admin.glbObj.tlvStr2 = "select head,enttype,std,spcl from trueguide.psalaryheadstbl where std='1'";
        admin.get_generic_ex_2("");
        if (admin.log.error_code == 0) {
            mapped_head_lst = admin.glbObj.genMap.get("1");
            mapped_head_enttype_lst = admin.glbObj.genMap.get("2");
            mapped_head_std_lst = admin.glbObj.genMap.get("3");
            mapped_head_spcl_lst = admin.glbObj.genMap.get("4");
        }
        // Error code 2 means no master heads with std '1' exist yet. Of the seeded rows, eight get
        // std '1' (HRA, PF, ESI, OTHERS, P_BAND, AGP, BASIC, DA) and TDS gets std '0', so TDS is
        // never copied into a new profile automatically; it still shows up in the deduction list
        // because its enttype is '4'.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
            // By enttype the seed gives six salary heads ('0': HRA, OTHERS, P_BAND, AGP, BASIC,
            // DA) and three deduction heads (PF and ESI with '1', TDS with '4').
            String query = "insert into trueguide.psalaryheadstbl(head,enttype,std,spcl,formulabased) values('HRA','0','1','-1','-1'),('PF','1','1','-1','-1'),('ESI','1','1','-1','-1'),('OTHERS','0','1','-1','-1'),('P_BAND','0','1','-1','-1'),('AGP','0','1','1','-1'),('BASIC','0','1','1','1'),('DA','0','1','1','1'),('TDS','4','0','-1','-1')";
            // If the seed insert fails, the method returns before any profile copy or table
            // reload.
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            // The recursive call ends by setting error_code to 0, which is what lets the outer
            // call pass the check that follows.
            get_mapped_heads();
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // Runs only for an empty profile; each master row becomes one profile row with payprofid
        // '-1', keeping its enttype, std and spcl. A failed insert stops the copy part-way, and
        // since the count is then no longer "0", later openings will not copy the remaining heads
        // automatically.
        for (int rr = 0; cnt.equalsIgnoreCase("0") && mapped_head_lst != null && rr < mapped_head_lst.size(); rr++) {
            String head = mapped_head_lst.get(rr).toString();
            String std = mapped_head_std_lst.get(rr).toString();
            String enttype = mapped_head_enttype_lst.get(rr).toString();
            String spcl = mapped_head_spcl_lst.get(rr).toString();
            // Each value taken from the master row has its single quotes doubled before it is
            // placed in the insert.
            String query = "insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values(" + "'-1'" + ",'" + enttype.replace("'", "''") + "','" + std.replace("'", "''") + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + head.replace("'", "''") + "','" + spcl.replace("'", "''") + "')";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }
        // Reloads the tables for the default profile whether or not rows were just copied.
        get_profile_salary_heads("-1");

        // Leaves the shared error code at 0 for whatever runs next.
        admin.log.error_code = 0;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jLabel32 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton13 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton7 = new javax.swing.JButton();
        jLabel27 = new javax.swing.JLabel();
        jButton11 = new javax.swing.JButton();
        jComboBox3 = new javax.swing.JComboBox<>();
        jButton9 = new javax.swing.JButton();
        jLabel30 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel42 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jComboBox4 = new javax.swing.JComboBox<>();
        jTextField2 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jCheckBox6 = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jCheckBox7 = new javax.swing.JCheckBox();

        // The constructor replaces this with DO_NOTHING_ON_CLOSE after initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jScrollPane1.setPreferredSize(new java.awt.Dimension(1360, 720));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(27, 27));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 720));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(255, 255, 255));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("Unit/Company Name");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 1060, 30));

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 60));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Deduction table with every cell read-only, so order changes go through the Order field
        // and Set Order rather than edits in the table.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Order", "Deduction Heads"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable3MouseClicked(evt);
            }
        });
        jScrollPane4.setViewportView(jTable3);

        jPanel2.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 160, 410, 240));

        // Salary table with three columns; get_profile_salary_heads supplies only Order and Salary
        // Heads, so Head Type stays empty.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Order", "Salary Heads", "Head Type"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable4MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel2.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 160, 340, 240));

        jLabel32.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(255, 255, 255));
        jLabel32.setText("-");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 410, 200, 30));

        jLabel31.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(255, 255, 255));
        jLabel31.setText("Order:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 190, 90, 30));
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 220, 90, 30));

        jButton13.setText("Set Order");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 270, 90, 30));

        jButton8.setText("Delete");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 320, 90, 30));

        jButton12.setText("Get Salary Heads");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 120, 30));
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 210, 30));

        jButton7.setText("Map Head");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 120, 130, 30));

        jLabel27.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(255, 255, 255));
        jLabel27.setText("-");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 120, 200, 30));

        jButton11.setText("Deduction Heads");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 80, 140, 30));
        jPanel2.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 80, 260, 30));

        jButton9.setText("Map Head");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 120, 110, 30));

        jLabel30.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(255, 255, 255));
        jLabel30.setText("-");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 120, 200, 30));

        jPanel3.setBackground(new java.awt.Color(153, 153, 255));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel42.setBackground(new java.awt.Color(255, 255, 255));
        jLabel42.setForeground(new java.awt.Color(255, 255, 255));
        jLabel42.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/personal_settings_32px.png"))); // NOI18N
        jLabel42.setText("PAYROLL SETUP");
        jLabel42.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel42MouseClicked(evt);
            }
        });
        jPanel3.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, 32));

        jCheckBox1.setText("DAILY WAGES (NET PAY)");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel3.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 310, 30));

        jCheckBox2.setText("VARIABLE SALARY PERIOD");
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jPanel3.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 200, 30));

        jCheckBox3.setText("FIXED SALARY (GROSS PAY)");
        jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jPanel3.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 310, 30));

        // Runs on user selection and also on the selection changes get_tags makes while rebuilding
        // the combo.
        jComboBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox4ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 120, 180, 30));
        jPanel3.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 180, 30));

        jButton1.setText("ADD TAG");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 80, 30));

        jButton2.setText("SUBMIT DETAILS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 50, -1, 30));

        jButton3.setText("GET TAGS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 120, 30));

        jButton4.setText("SUBMIT DETAILS");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 360, 160, 30));

        jCheckBox6.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox6.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox6.setText("VARIABLE WEEK OFF");
        jCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jPanel3.add(jCheckBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 310, 30));

        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("PLEASE SELECT THE TAG:");
        jPanel3.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 160, 20));

        jButton5.setText("Load Setup");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 130, 30));

        jCheckBox7.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox7.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox7.setText("HOLIDAY WORK AS 2P");
        jCheckBox7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        jPanel3.add(jCheckBox7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 310, 30));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 40, 340, 400));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 1320, 560));

        jScrollPane1.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 731, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * With the close control disabled, this click is the way off the screen: it opens
     * hrms_feature_form and disposes this frame.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        hrms_feature_form obj = new hrms_feature_form();
        obj.setVisible(true);
        this.dispose();
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Removes the selected head from the default profile. The two tables' click handlers clear
     * each other's selection, so normally one row is selected; if both were, the deduction row
     * wins because it is read second.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        int sal_tbl_row = jTable4.getSelectedRow();
        int ded_tbl_row = jTable3.getSelectedRow();
        // A selected row of -1 means nothing is selected in that table; with both at -1 nothing is
        // deleted.
        if (sal_tbl_row == -1 && ded_tbl_row == -1) {
            JOptionPane.showMessageDialog(null, "Please select head from the table");
            return;
        }
        String order_cur = jTextField1.getText().trim();
        String selected_head = "";
        if (sal_tbl_row > -1) {
            selected_head = jTable4.getModel().getValueAt(sal_tbl_row, 1).toString();
        }
        if (ded_tbl_row > -1) {
            selected_head = jTable3.getModel().getValueAt(ded_tbl_row, 1).toString();
        }
        // HRA, PF, ESI, OTHERS and BASIC cannot be removed, compared without regard to case; other
        // heads, including the seeded P_BAND, AGP, DA and TDS, can be.
        if (selected_head.equalsIgnoreCase("HRA") || selected_head.equalsIgnoreCase("PF") || selected_head.equalsIgnoreCase("ESI") || selected_head.equalsIgnoreCase("OTHERS") || selected_head.equalsIgnoreCase("BASIC")) {
            JOptionPane.showMessageDialog(null, "Not Allowed");
            return;
        }
        // Deletes every row with that head name in this institution's default profile, then
        // reloads both tables.
        String query = "delete  from trueguide.tsalprofilestructuretbl  where head=" + "'" + selected_head.replace("'", "''") + "' and payprofid='-1' and instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        get_profile_salary_heads("-1");

    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Writes the Order field's text into oder for the selected head, in this institution's default
     * profile. The text is not checked, so an empty field stores an empty string; the reload then
     * shows both tables sorted by the new oder values.
     */
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        int sal_tbl_row = jTable4.getSelectedRow();
        int ded_tbl_row = jTable3.getSelectedRow();
        if (sal_tbl_row == -1 && ded_tbl_row == -1) {
            JOptionPane.showMessageDialog(null, "Please select head from the table");
            return;
        }
        String order_cur = jTextField1.getText().trim();
        String selected_head = "";
        if (sal_tbl_row > -1) {
            selected_head = jTable4.getModel().getValueAt(sal_tbl_row, 1).toString();
        }
        if (ded_tbl_row > -1) {
            selected_head = jTable3.getModel().getValueAt(ded_tbl_row, 1).toString();
        }
        // quotes in the typed order and the head are doubled so they stay inside the SQL literals
        String query = "update trueguide.tsalprofilestructuretbl set oder=" + "'" + order_cur.replace("'", "''") + "' where head=" + "'" + selected_head.replace("'", "''") + "' and instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and payprofid='-1'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // Cleared only after a successful update, so a failed write leaves the typed value in
        // place for another try.
        jTextField1.setText("");

        get_profile_salary_heads("-1");
        return;
    }//GEN-LAST:event_jButton13ActionPerformed

    /**
     * Loads every master head with enttype '0' into jComboBox2 behind a leading "Select" item and
     * keeps the rows in the sal_dist lists in the same order, which jButton7's index arithmetic
     * depends on. Error code 2 is reported as no heads found, leaving only "Select".
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");
        admin.glbObj.tlvStr2 = "select head,std,enttype,spcl from trueguide.psalaryheadstbl where enttype='0'";
        admin.get_generic_ex_2("");
        sal_dist_head_lst = admin.glbObj.genMap.get("1");
        sal_dist_std_lst = admin.glbObj.genMap.get("2");
        sal_dist_enttype_lst = admin.glbObj.genMap.get("3");
        sal_dist_spcl_lst = admin.glbObj.genMap.get("4");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No standard salary heads found, please contact Example Vendor");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        for (int i = 0; sal_dist_head_lst != null && i < sal_dist_head_lst.size(); i++) {
            jComboBox2.addItem(sal_dist_head_lst.get(i).toString());
        }
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * Adds the chosen salary head to the default profile. Index 0 ("Select") and -1 (empty combo,
     * before Get Salary Heads has run) are rejected; otherwise combo item ind maps to list entry
     * ind - 1, e.g. the third item (ind 2) reads row 1 of the sal_dist lists.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        int ind = jComboBox2.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select head to map");
            return;
        }
        String head = sal_dist_head_lst.get(ind - 1).toString();
        String std = sal_dist_std_lst.get(ind - 1).toString();
        String enttype = sal_dist_enttype_lst.get(ind - 1).toString();
        String spcl = sal_dist_spcl_lst.get(ind - 1).toString();
        // The duplicate check is a List.indexOf equals match against the profile heads from the
        // last reload; when prof_head_lst is null because nothing was loaded, the check is
        // skipped.
        if (prof_head_lst != null) {
            int hind = prof_head_lst.indexOf(head);
            if (hind > -1) {
                JOptionPane.showMessageDialog(null, "Head already mapped");
                return;
            }
        }
        admin.log.error_code = 0;
        // New rows always go to payprofid '-1' for the bound institution and carry over the master
        // row's enttype, std and spcl; the reload then places the head in the table its enttype
        // selects.
        String query = "insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values(" + "'-1'" + ",'" + enttype.replace("'", "''") + "','" + std.replace("'", "''") + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + head.replace("'", "''") + "','" + spcl.replace("'", "''") + "')";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        get_profile_salary_heads("-1");

    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Same as jButton12 but for deduction heads: enttype '1' or '4', loaded into jComboBox3 and
     * the sal_deduct lists.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        admin.glbObj.tlvStr2 = "select head,std,enttype,spcl from trueguide.psalaryheadstbl where (enttype='1' or enttype='4')";
        admin.get_generic_ex_2("");
        sal_deduct_head_lst = admin.glbObj.genMap.get("1");
        sal_deduct_std_lst = admin.glbObj.genMap.get("2");
        sal_deduct_enttype_lst = admin.glbObj.genMap.get("3");
        sal_deduct_spcl_lst = admin.glbObj.genMap.get("4");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No standard salary deduction heads found, please contact Example Vendor");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        for (int i = 0; sal_deduct_head_lst != null && i < sal_deduct_head_lst.size(); i++) {
            jComboBox3.addItem(sal_deduct_head_lst.get(i).toString());
        }
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * Mirror of jButton7 for deduction heads, drawing from jComboBox3 and the sal_deduct lists;
     * because it checks the same prof_head_lst, a head name already mapped on either side is
     * refused.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select head to map");
            return;
        }
        String head = sal_deduct_head_lst.get(ind - 1).toString();
        String std = sal_deduct_std_lst.get(ind - 1).toString();
        String enttype = sal_deduct_enttype_lst.get(ind - 1).toString();
        String spcl = sal_deduct_spcl_lst.get(ind - 1).toString();
        if (prof_head_lst != null) {
            int hind = prof_head_lst.indexOf(head);
            if (hind > -1) {
                JOptionPane.showMessageDialog(null, "Head already mapped");
                return;
            }
        }
        admin.log.error_code = 0;
        String query = "insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values(" + "'-1'" + ",'" + enttype.replace("'", "''") + "','" + std.replace("'", "''") + "','" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + head.replace("'", "''") + "','" + spcl.replace("'", "''") + "')";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        get_profile_salary_heads("-1");
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Clicking one table clears the other's selection, so Delete and Set Order act on the row just
     * clicked.
     */
    private void jTable4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable4MouseClicked
        jTable3.clearSelection();
    }//GEN-LAST:event_jTable4MouseClicked

    private void jTable3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable3MouseClicked
        jTable4.clearSelection();
    }//GEN-LAST:event_jTable3MouseClicked

    private void jLabel42MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel42MouseClicked

    }//GEN-LAST:event_jLabel42MouseClicked

    /**
     * Shows the selected tag's saved settings in the pay-setting checkboxes. Index 0 ("Select") or
     * -1 disables and clears all four checkboxes and the new-tag controls. "Add New" enables only
     * the text field and ADD TAG and returns before any list lookup, since it has no list entry;
     * any other item reads list entry ind - 1.
     */
    private void jComboBox4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox4ActionPerformed
        int ind = jComboBox4.getSelectedIndex();
        if (ind <= 0) {
            jTextField2.setEnabled(false);
            jButton1.setEnabled(false);
            jCheckBox3.setSelected(false);
            jCheckBox3.setEnabled(false);
            jCheckBox1.setSelected(false);
            jCheckBox1.setEnabled(false);
            jCheckBox6.setSelected(false);
            jCheckBox6.setEnabled(false);
            jCheckBox7.setSelected(false);
            jCheckBox7.setEnabled(false);
        } else {
            // The "Add New" test compares text without regard to case, so a stored tag spelled
            // that way would also be treated as the add entry.
            String tag = jComboBox4.getSelectedItem().toString();
            if (tag.equalsIgnoreCase("Add New")) {
                jButton1.setEnabled(true);
                jTextField2.setEnabled(true);
                return;
            }
            jCheckBox3.setEnabled(true);
            jCheckBox1.setEnabled(true);
            jCheckBox6.setEnabled(true);
            jCheckBox7.setEnabled(true);
            jTextField2.setEnabled(false);
            jButton1.setEnabled(false);
            // Safe to index here only because get_tags fills these lists in the same call that
            // builds the combo items.
            String fixedsaldailywage_cur = tag_fixedsaldailywage_lst.get(ind - 1).toString();
            System.out.println("fixedsaldailywage_cur====" + fixedsaldailywage_cur);
            // Recognised values are "FIXED SALARY", "DAILY WAGES" and "NA"; any other stored value
            // leaves both boxes as they already were.
            if (fixedsaldailywage_cur.equalsIgnoreCase("FIXED SALARY")) {
                jCheckBox3.setSelected(true);
                jCheckBox1.setSelected(false);
            }
            if (fixedsaldailywage_cur.equalsIgnoreCase("DAILY WAGES")) {
                jCheckBox1.setSelected(true);
                jCheckBox3.setSelected(false);
            }
            if (fixedsaldailywage_cur.equalsIgnoreCase("NA")) {
                jCheckBox1.setSelected(false);
                jCheckBox3.setSelected(false);
            }
            // hw2p and varwo are read as "1" for ticked and "-1" for unticked; any other value
            // keeps the box's previous state.
            String tag_hw2pvw = tag_hw2p_lst.get(ind - 1).toString();
            if (tag_hw2pvw.equalsIgnoreCase("1")) {
                jCheckBox7.setEnabled(true);
                jCheckBox7.setSelected(true);
            }
            if (tag_hw2pvw.equalsIgnoreCase("-1")) {
                jCheckBox7.setEnabled(true);
                jCheckBox7.setSelected(false);
            }

            String varwo = tag_varwo_lst.get(ind - 1).toString();
            if (varwo.equalsIgnoreCase("1")) {
                jCheckBox6.setEnabled(true);
                jCheckBox6.setSelected(true);
            }
            if (varwo.equalsIgnoreCase("-1")) {
                jCheckBox6.setEnabled(true);
                jCheckBox6.setSelected(false);
            }

        }
    }//GEN-LAST:event_jComboBox4ActionPerformed

    /**
     * Adds a new tag for the institution after rejecting blank text and a duplicate of a loaded
     * tag; only instid and tag are inserted, so the tag's other columns are left to the table's
     * defaults.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String tag = jTextField2.getText().trim();
        if (tag.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter the tag");
            return;
        }
        // The duplicate test is a case-sensitive equals match against the tags from the last
        // get_tags; if none were loaded, tag_lst is null and the test is skipped.
        if (tag_lst != null && tag_lst.indexOf(tag) > -1) {
            JOptionPane.showMessageDialog(null, "Duplicate Tag  not Allowed");
            return;
        }
        // quotes in the typed tag are doubled so they stay inside the SQL literal
        String query = "insert into trueguide.tempinsttagtbl(instid,tag) values(" + "'" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + tag.replace("'", "''") + "')";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        jTextField2.setText("");

        // Reloads the combo so the new tag appears; get_tags already selects index 0, and
        // selecting it again here keeps the checkboxes cleared.
        get_tags();
        jComboBox4.setSelectedIndex(0);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        get_tags();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Saves the variable salary period flag from jCheckBox2 ("1" ticked, "-1" not) to the
     * institution row and mirrors it into the cached globals, then resets fixedsaldailywage to
     * 'NA' and hw2p and varwo to '-1' on the institution row and on all its tags, whichever way
     * the flag went. A failed write shows the code and stops, so later steps do not run.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        String val = "";
        boolean var_sal_period = jCheckBox2.isSelected();
        if (var_sal_period) {
            val = "1";
        } else {
            val = "-1";
        }
        String query = "update trueguide.pinsttbl set variablesalperiod='" + val + "' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Errorcode:" + admin.log.error_code);
            return;
        }
        admin.glbObj.non_academic_variablesalperiod_cur = val;
        // The cached per-institution lists run parallel to non_academic_instid_lst; remove then
        // add at the same index replaces one value without shifting the others. If the institution
        // is not in that list, only the _cur value changes.
        int inst_ind = admin.glbObj.non_academic_instid_lst.indexOf(admin.glbObj.emp_bind_non_academic_instid_cur);
        if (inst_ind >= 0) {
            admin.glbObj.non_academic_variablesalperiod_lst.remove(inst_ind);
            admin.glbObj.non_academic_variablesalperiod_lst.add(inst_ind, val);
        }

        // Both branches apply the same resets, in a different order, so switching the flag either
        // way clears the saved pay settings of the institution and of every tag.
        if (var_sal_period == false) {
            query = "update trueguide.tempinsttagtbl set fixedsaldailywage='NA',hw2p='-1',varwo='-1' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Errorcode:" + admin.log.error_code);
                return;
            }
            query = "update trueguide.pinsttbl set fixedsaldailywage='NA',hw2p='-1',varwo='-1' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Errorcode:" + admin.log.error_code);
                return;
            }
            admin.glbObj.non_academic_login_hw2p_cur = "-1";
            admin.glbObj.non_academic_fixedsaldailywage_cur = "NA";
            admin.glbObj.non_academic_login_wo_cur = "-1";
            inst_ind = admin.glbObj.non_academic_instid_lst.indexOf(admin.glbObj.emp_bind_non_academic_instid_cur);
            if (inst_ind >= 0) {
                admin.glbObj.non_academic_fixedsaldailywage_lst.remove(inst_ind);
                admin.glbObj.non_academic_fixedsaldailywage_lst.add(inst_ind, "NA");
                admin.glbObj.non_academic_hw2p_lst.remove(inst_ind);
                admin.glbObj.non_academic_hw2p_lst.add(inst_ind, "-1");
                admin.glbObj.non_academic_wo_lst.remove(inst_ind);
                admin.glbObj.non_academic_wo_lst.add(inst_ind, "-1");
            }
            // Reloads tags through the Get Tags button so the combo reflects the reset rows.
            jButton3.doClick();
        }
        if (var_sal_period == true) {
            query = "update trueguide.pinsttbl set fixedsaldailywage='NA',hw2p='-1',varwo='-1' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Errorcode:" + admin.log.error_code);
                return;
            }
            admin.glbObj.non_academic_login_hw2p_cur = "-1";
            admin.glbObj.non_academic_fixedsaldailywage_cur = "NA";
            admin.glbObj.non_academic_login_wo_cur = "-1";
            inst_ind = admin.glbObj.non_academic_instid_lst.indexOf(admin.glbObj.emp_bind_non_academic_instid_cur);
            if (inst_ind >= 0) {
                admin.glbObj.non_academic_fixedsaldailywage_lst.remove(inst_ind);
                admin.glbObj.non_academic_fixedsaldailywage_lst.add(inst_ind, "NA");
                admin.glbObj.non_academic_hw2p_lst.remove(inst_ind);
                admin.glbObj.non_academic_hw2p_lst.add(inst_ind, "-1");
                admin.glbObj.non_academic_wo_lst.remove(inst_ind);
                admin.glbObj.non_academic_wo_lst.add(inst_ind, "-1");
            }

            query = "update trueguide.tempinsttagtbl set fixedsaldailywage='NA',hw2p='-1',varwo='-1' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Errorcode:" + admin.log.error_code);
                return;
            }
        }
        // Ticked: enables the tag controls and reloads tags. Unticked: ends with the tag controls
        // disabled and the four checkboxes enabled, each set from the cached values just reset, so
        // all four come out unticked ('NA' clears both salary-type boxes and '-1' clears the other
        // two).
        if (var_sal_period == true) {
            jCheckBox2.setSelected(true);
            jButton3.setEnabled(true);
            jComboBox4.setEnabled(true);
            jTextField2.setEnabled(true);
            jButton1.setEnabled(true);
            jButton3.doClick();
        } else {
            jCheckBox2.setSelected(true);
            jButton3.setEnabled(true);
            jComboBox4.setEnabled(true);
            jTextField2.setEnabled(true);
            jButton1.setEnabled(true);
            jCheckBox2.setSelected(false);
            jButton3.setEnabled(false);
            jComboBox4.setEnabled(false);
            jTextField2.setEnabled(false);
            jButton1.setEnabled(false);
            jCheckBox3.setEnabled(true);
            jCheckBox1.setEnabled(true);
            jCheckBox6.setEnabled(true);
            jCheckBox7.setEnabled(true);
            if (admin.glbObj.non_academic_fixedsaldailywage_cur.equalsIgnoreCase("FIXED SALARY")) {
                jCheckBox3.setEnabled(true);
                jCheckBox3.setSelected(true);
                jCheckBox1.setSelected(false);
            }
            if (admin.glbObj.non_academic_fixedsaldailywage_cur.equalsIgnoreCase("DAILY WAGES")) {
                jCheckBox1.setEnabled(true);
                jCheckBox1.setSelected(true);
                jCheckBox3.setSelected(false);
            }
            if (admin.glbObj.non_academic_fixedsaldailywage_cur.equalsIgnoreCase("NA")) {
                jCheckBox3.setEnabled(true);
                jCheckBox1.setEnabled(true);
                jCheckBox3.setSelected(false);
                jCheckBox1.setSelected(false);
            }
            if (admin.glbObj.non_academic_login_hw2p_cur.equalsIgnoreCase("1")) {
                jCheckBox7.setEnabled(true);
                jCheckBox7.setSelected(true);
            }
            if (admin.glbObj.non_academic_login_hw2p_cur.equalsIgnoreCase("-1")) {
                jCheckBox7.setEnabled(true);
                jCheckBox7.setSelected(false);
            }
            if (admin.glbObj.non_academic_login_wo_cur.equalsIgnoreCase("1")) {
                jCheckBox6.setEnabled(true);
                jCheckBox6.setSelected(true);
            }
            if (admin.glbObj.non_academic_login_wo_cur.equalsIgnoreCase("-1")) {
                jCheckBox6.setEnabled(true);
                jCheckBox6.setSelected(false);
            }

        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Keeps FIXED SALARY and DAILY WAGES exclusive when one is ticked; unticking leaves both
     * clear, which jButton4 later rejects.
     */
    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        if (jCheckBox3.isSelected()) {
            jCheckBox1.setSelected(false);
        }
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    /**
     * Counterpart of the FIXED SALARY handler, clearing that box when DAILY WAGES is ticked.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        if (jCheckBox1.isSelected()) {
            jCheckBox3.setSelected(false);
        }
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    /**
     * Saves the pay-setting checkboxes. With variable salary period ticked they go to the selected
     * tag's row, keyed by its eitid; otherwise they go to the institution row, and the cached
     * globals and per-institution lists are updated as well. Either branch ends by clicking Load
     * Setup to redraw the controls.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        String fixedsaldailywage = "";
        String hw2p = "";
        String varwo = "";
        if (jCheckBox2.isSelected()) {
            int tag_ind = jComboBox4.getSelectedIndex();
            // Rejects "Select" (index 0) and the final "Add New" item; e.g. with tags A and B the
            // combo has four items and index 3 is "Add New".
            if (tag_ind <= 0 || tag_ind == jComboBox4.getItemCount() - 1) {
                JOptionPane.showMessageDialog(null, "Please select the tag");
                return;
            }
            String tag_auto_cur = tag_auto_lst.get(tag_ind - 1).toString();
            fixedsaldailywage = "";
            hw2p = "";
            varwo = "";
            // At least one salary-type box is required; if both were ticked, DAILY WAGES would be
            // saved because it is assigned last.
            if (jCheckBox3.isSelected() == false && jCheckBox1.isSelected() == false) {
                JOptionPane.showMessageDialog(null, "Please select an option FIXED SALARY / DAILY WAGES");
                return;
            }
            if (jCheckBox3.isSelected()) {
                fixedsaldailywage = "FIXED SALARY";
            }
            if (jCheckBox1.isSelected()) {
                fixedsaldailywage = "DAILY WAGES";
            }
            // Ticked boxes map to "1", unticked to "-1".
            if (jCheckBox7.isSelected()) {
                hw2p = "1";
            } else {
                hw2p = "-1";
            }
            if (jCheckBox6.isSelected()) {
                varwo = "1";
            } else {
                varwo = "-1";
            }
            // Keyed by the tag's eitid, so only the selected tag's row changes.
            String query = "update trueguide.tempinsttagtbl set fixedsaldailywage='" + fixedsaldailywage + "',hw2p='" + hw2p + "',varwo='" + varwo + "' where eitid='" + tag_auto_cur.replace("'", "''") + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            // A tag save leaves the cached institution values alone; Load Setup redraws from those
            // and reloads tags when the cached period flag is "1".
            jButton5.doClick();

        } else {
            fixedsaldailywage = "";
            hw2p = "";
            varwo = "";
            if (jCheckBox3.isSelected() == false && jCheckBox1.isSelected() == false) {
                JOptionPane.showMessageDialog(null, "Please select an option FIXED SALARY / DAILY WAGES");
                return;
            }
            if (jCheckBox3.isSelected()) {
                fixedsaldailywage = "FIXED SALARY";
            }
            if (jCheckBox1.isSelected()) {
                fixedsaldailywage = "DAILY WAGES";
            }
            if (jCheckBox7.isSelected()) {
                hw2p = "1";
            } else {
                hw2p = "-1";
            }
            if (jCheckBox6.isSelected()) {
                varwo = "1";
            } else {
                varwo = "-1";
            }
            // The institution row holds its own copy of these settings, separate from any tag row.
            String query = "update trueguide.pinsttbl set fixedsaldailywage='" + fixedsaldailywage + "',hw2p='" + hw2p + "',varwo='" + varwo + "' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            admin.glbObj.non_academic_fixedsaldailywage_cur = fixedsaldailywage;
            admin.glbObj.non_academic_login_hw2p_cur = hw2p;
            admin.glbObj.non_academic_login_wo_cur = varwo;
            int inst_ind = admin.glbObj.non_academic_instid_lst.indexOf(admin.glbObj.emp_bind_non_academic_instid_cur);
            if (inst_ind >= 0) {
                admin.glbObj.non_academic_fixedsaldailywage_lst.remove(inst_ind);
                admin.glbObj.non_academic_fixedsaldailywage_lst.add(inst_ind, fixedsaldailywage);

                admin.glbObj.non_academic_hw2p_lst.remove(inst_ind);
                admin.glbObj.non_academic_hw2p_lst.add(inst_ind, hw2p);
                admin.glbObj.non_academic_wo_lst.remove(inst_ind);
                admin.glbObj.non_academic_wo_lst.add(inst_ind, varwo);
            }
            jButton5.doClick();
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Toggling the period box saves at once through jButton2. Because jButton2 stays disabled
     * until Load Setup runs, and doClick on a disabled button fires nothing, ticking the box
     * before that changes only the box.
     */
    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        jButton2.doClick();
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    /**
     * No action on toggle; this box's state is read only when a submit button saves.
     */
    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    /**
     * Likewise read only at save time.
     */
    private void jCheckBox7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox7ActionPerformed
    }//GEN-LAST:event_jCheckBox7ActionPerformed

    /**
     * Redraws the setup controls from the cached globals rather than the database. For flag "-1"
     * the tag controls are disabled and the boxes show the institution's cached values; for "1"
     * the tag controls are enabled and tags reload, leaving the boxes to follow the chosen tag.
     * Any other flag value changes no controls. Enabling both submit buttons at the end is what
     * unlocks saving after the constructor.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if (admin.glbObj.non_academic_variablesalperiod_cur.equalsIgnoreCase("-1")) {
            jCheckBox2.setSelected(false);
            jButton3.setEnabled(false);
            jComboBox4.setEnabled(false);
            jTextField2.setEnabled(false);
            jButton1.setEnabled(false);
            // Values other than FIXED SALARY or DAILY WAGES, such as 'NA', leave both salary-type
            // boxes as they were.
            if (admin.glbObj.non_academic_fixedsaldailywage_cur.equalsIgnoreCase("FIXED SALARY")) {
                jCheckBox3.setSelected(true);
                jCheckBox1.setSelected(false);
            }
            if (admin.glbObj.non_academic_fixedsaldailywage_cur.equalsIgnoreCase("DAILY WAGES")) {
                jCheckBox1.setSelected(true);
                jCheckBox3.setSelected(false);
            }
            // Anything but "1" unticks the box here, unlike the tag handler, which acts only on
            // "1" and "-1".
            if (admin.glbObj.non_academic_login_hw2p_cur.equalsIgnoreCase("1")) {
                jCheckBox7.setSelected(true);
            } else {
                jCheckBox7.setSelected(false);
            }
            if (admin.glbObj.non_academic_login_wo_cur.equalsIgnoreCase("1")) {
                jCheckBox6.setSelected(true);
            } else {
                jCheckBox6.setSelected(false);
            }
        }

        if (admin.glbObj.non_academic_variablesalperiod_cur.equalsIgnoreCase("1")) {
            jCheckBox2.setSelected(true);
            jButton3.setEnabled(true);
            jComboBox4.setEnabled(true);
            jTextField2.setEnabled(true);
            jButton1.setEnabled(true);
            jButton3.doClick();
        }
        jButton4.setEnabled(true);
        jButton2.setEnabled(true);
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Reloads the profile's heads, sorted by oder, into the prof_head lists and redraws both
     * tables from them. Every caller in this form passes "-1", the default profile.
     */
    public void get_profile_salary_heads(String profid) {
        admin.glbObj.tlvStr2 = "select head,enttype,std,oder,spcl from trueguide.tsalprofilestructuretbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and payprofid='" + profid + "' order by oder";
        admin.get_generic_ex_2("");
        prof_head_lst = admin.glbObj.genMap.get("1");
        prof_head_enttype_lst = admin.glbObj.genMap.get("2");
        prof_head_std_lst = admin.glbObj.genMap.get("3");
        prof_head_order_lst = admin.glbObj.genMap.get("4");
        prof_head_spcl_lst = admin.glbObj.genMap.get("5");
        // On failure the tables keep their previous rows, though the prof_head lists already hold
        // whatever the failed query left in genMap.
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        javax.swing.table.DefaultTableModel model1 = (javax.swing.table.DefaultTableModel) jTable4.getModel();
        // Rows are removed from the front until none remain, so each reload starts from empty
        // tables.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        javax.swing.table.DefaultTableModel model2 = (javax.swing.table.DefaultTableModel) jTable3.getModel();
        while (model2.getRowCount() > 0) {
            model2.removeRow(0);
        }
        // enttype '0' rows go to the salary table and '1' or '4' to the deduction table; any other
        // enttype stays in the lists but is shown in neither. Example: rows HRA '0', PF '1' and
        // TDS '4' give one salary row and two deduction rows.
        for (int z = 0; prof_head_lst != null && z < prof_head_lst.size(); z++) {
            String mapped_head_enttype_cur = prof_head_enttype_lst.get(z).toString();
            String mapped_head_cur = prof_head_lst.get(z).toString();
            if (mapped_head_enttype_cur.equalsIgnoreCase("0")) {
                model1.addRow(new Object[]{prof_head_order_lst.get(z).toString(), prof_head_lst.get(z).toString()});
            }
            if (mapped_head_enttype_cur.equalsIgnoreCase("1") || mapped_head_enttype_cur.equalsIgnoreCase("4")) {
                model2.addRow(new Object[]{prof_head_order_lst.get(z).toString(), prof_head_lst.get(z).toString()});
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Picks Nimbus when it is installed; otherwise the default look and feel stays, and
            // any failure while setting it is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew_reglr.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew_reglr.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew_reglr.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew_reglr.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built and shown on the event dispatch thread.
            public void run() {
                new NewPayRollFormulaeNew_reglr().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    /**
     * Items are "Select", then one per loaded tag, then "Add New".
     */
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTable jTable3;
    private javax.swing.JTable jTable4;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    // End of variables declaration//GEN-END:variables
}
