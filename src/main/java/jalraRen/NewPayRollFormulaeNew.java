/*
 * Lets a user keep a unit's standard HRA, PF, ESI and PT values and build named salary profiles
 * out of salary and deduction heads, each head carrying an order, a formula and an increment mark.
 * Every database read and write goes as SQL text through the shared admin object: a select is
 * staged in admin.glbObj.tlvStr2, run, and its columns taken from admin.glbObj.genMap by position,
 * while admin.log.error_code reports the outcome, with code 2 handled apart from other non-zero
 * codes. The constructor loads the standard values first and then the profile list. Choosing a
 * profile in jComboBox1 loads its heads into the two tables, and every button that changes a
 * profile reloads them through get_profile_salary_heads. Each combo box starts with a "Select"
 * entry at index 0, so entry i stands for position i-1 in the parallel lists behind it.
 */
package jalraRen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

public class NewPayRollFormulaeNew extends javax.swing.JFrame {

    /**
     * Shared instance taken from the login screen. Each query on this form goes through it, so its
     * query string field, its genMap results and its log.error_code are state shared with other
     * screens, and each call overwrites them. Results must therefore be read right after the call
     * that produced them, before another query runs.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    
    /**
     * Slab columns filled by get_gross_salary_slabs. Each list is one column of the same select,
     * so index i across all of them, including the percentage and da lists below, describes one
     * slab row.
     */
    public List slabid_lst = null;    
    public List slabcond_lst = null;
    public List status_lst = null;
    
    /**
     * Names and values of the unit's standard particulars, aligned by index and filled by
     * get_standard_values. get_profile_salary_heads reads them to build the HRA formula, so they
     * must be loaded before any profile is chosen.
     */
    public List particular_lst=null;
    public List stdval_lst=null;
    
    public List da_lst=null;
    public List basicdaeq_lst=null;
    public List hraperc_lst=null;
    public List pfperc_lst=null;
    public List esiperc_lst=null;
    public List pt_lst=null;
    
    
    
    public boolean edit_comp=false;
    public boolean edit_cond=false;
    
    /**
     * Set when the unit had no standard values at load time, and it makes the save button insert
     * the four rows instead of updating them. get_standard_values clears it at the end of a
     * successful load, so it stays set only when the insert of defaults fails.
     */
    public boolean add_std_val=false;
    
    
    public List mapped_head_lst=null;
    public List mapped_head_enttype_lst=null;
    public List mapped_head_std_lst=null;
    public List mapped_head_order_lst=null;
    public List mapped_head_spcl_lst=null;
    

    
    /**
     * Master salary heads (enttype '0') offered in jComboBox2, kept as four aligned columns. Combo
     * entry i is list position i-1 because of the leading Select entry.
     */
    public List sal_dist_spcl_lst=null;
    public List sal_dist_head_lst=null;
    public List sal_dist_std_lst=null;
    public List sal_dist_enttype_lst=null;
    
    /**
     * Master deduction heads (enttype '1' or '4') offered in jComboBox3, laid out the same way as
     * the salary head lists above.
     */
    public List sal_deduct_spcl_lst=null;
    public List sal_deduct_head_lst=null;
    public List sal_deduct_std_lst=null;
    public List sal_deduct_enttype_lst=null;
    
    /**
     * Columns of the selected profile's rows in tsalprofilestructuretbl, sorted by oder and
     * aligned by index. get_profile_salary_heads reloads them after every change, and they back
     * the duplicate checks when mapping and the formula editor.
     */
    public List prof_head_incrflag_lst=null;
    public List prof_head_formula_lst=null;
    public List prof_head_lst=null;
    public List prof_head_enttype_lst=null;
    public List prof_head_std_lst=null;
    public List prof_head_order_lst=null;
    public List prof_head_spcl_lst=null;
    
    
    /**
     * Ids and names of the unit's salary profiles, aligned by index. jComboBox1 entry i maps to
     * position i-1 in both lists.
     */
    public List payprofid_lst=null;
    public List profile_lst=null;
    
    /**
     * Builds the form, sizes it to the screen and loads its data. initComponents sets
     * exit-on-close, but this constructor replaces that with do-nothing-on-close, so the window's
     * close button does nothing and the user leaves through the back arrow.
     */
    public NewPayRollFormulaeNew() {
        initComponents();
        
        Toolkit toolkit =  Toolkit.getDefaultToolkit ();
        Dimension dim = toolkit.getScreenSize();
        
        // pack lays out the components first. After that the size is forced to the full screen and
        // the frame is maximized.
        this.pack();
        
        this.setSize(dim.width,dim.height);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        
        // Copies the unit id into the field that every unit-scoped query on this form reads. It
        // must be set before the loads below run.
        admin.glbObj.emp_bind_non_academic_instid_cur=admin.glbObj.non_academic_instid_cur;
        
        jLabel28.setText(admin.glbObj.login_mother_instname);
        
        // With cid "-1" both loads are skipped, so the fields and the profile list stay empty.
        // get_standard_values repeats the same check, because the save button can call it again
        // later.
        if(admin.glbObj.cid.equalsIgnoreCase("-1"))
        {
            JOptionPane.showMessageDialog(null,"NO central unit attached please contact Bluefin Systems");
            return;
        }
        
        
        
        // Standard values load first because get_profile_salary_heads, reached through the profile
        // combo, reads particular_lst and stdval_lst.
        get_standard_values();
        get_salary_profiles();
        
    }
    
    /**
     * Refills jComboBox1 with the unit's profiles. Clearing the box and then adding Select as its
     * first item makes Swing select that item and fire jComboBox1ActionPerformed. That handler
     * empties both tables and disables the two Map Head buttons. Items added later do not change
     * the selection.
     */
    public void get_salary_profiles()
    {
        jComboBox1.removeAllItems();
        jComboBox1.addItem("Select");
        
        // The query is passed through the shared tlvStr2 field rather than as an argument, so it
        // has to be set right before get_generic_ex runs. Results come back in genMap keyed "1",
        // "2" and so on, in the order of the selected columns.
        admin.glbObj.tlvStr2="select payprofid,profile from trueguide.tpayrollprofiletbl where instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"'";
        admin.get_generic_ex("");
        // The lists are taken before the error check. Code 2 is let through, and if the id list is
        // then null the loop below adds nothing.
        payprofid_lst=admin.glbObj.genMap.get("1");
        profile_lst=admin.glbObj.genMap.get("2");
        if(admin.log.error_code!=0 && admin.log.error_code!=2)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        // Names are added in query order, which keeps combo entry i+1 in line with payprofid_lst
        // position i. For example, with ids [7, 9] the box reads Select, name of 7, name of 9, and
        // choosing index 2 gives id 9.
        for(int i=0; payprofid_lst!=null && i<payprofid_lst.size(); i++)
        {
            jComboBox1.addItem(profile_lst.get(i).toString());
        }
        
        
    }
    

    
    /**
     * Builds the fixed layout, with every component placed by absolute coordinates inside one
     * scroll pane. The top strip holds the four standard value fields and their save button. The
     * profile panel holds the profile combo and name field, the salary head table (jTable4) with
     * its formula editor, and the deduction head table (jTable3) with its order and delete
     * controls.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel39 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel40 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel41 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel43 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jLabel44 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jComboBox4 = new javax.swing.JComboBox<>();
        jButton5 = new javax.swing.JButton();
        jTextField3 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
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
        jLabel45 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();

        // The constructor later replaces this exit-on-close with do-nothing-on-close.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // The scroll pane and the inner panel share a preferred size of 1360 by 720, so the
        // content scrolls when the window is smaller.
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

        // Back arrow. Clicking it opens hrms_feature_form and disposes this form.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 60));

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel39.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel39.setForeground(new java.awt.Color(255, 255, 255));
        jLabel39.setText("PF %:");
        jPanel3.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 70, 30));
        jPanel3.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 180, 30));

        jLabel40.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel40.setForeground(new java.awt.Color(255, 255, 255));
        jLabel40.setText("HRA %:");
        jPanel3.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 70, 30));
        jPanel3.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 180, 30));

        jLabel41.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel41.setForeground(new java.awt.Color(255, 255, 255));
        jLabel41.setText("ESI %:");
        jPanel3.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 70, 30));
        jPanel3.add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 40, 180, 30));

        jLabel42.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel42.setForeground(new java.awt.Color(255, 255, 255));
        jLabel42.setText("PT:");
        jPanel3.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 40, 70, 30));
        jPanel3.add(jTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 40, 180, 30));

        // Saves whatever is typed in the four fields above as the unit's standard values.
        jButton4.setText("ADD STANDARD VALUES");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 40, 180, 30));

        jLabel29.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(255, 255, 255));
        jLabel29.setText("STANDARD VALUES");
        jPanel3.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 260, 30));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 1320, 80));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setText("Create Profile");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 130, 180, 30));

        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 180, 30));

        jLabel43.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel43.setForeground(new java.awt.Color(255, 255, 255));
        jLabel43.setText("CREATE SALARY PROFILES:");
        jPanel2.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 220, 30));
        jPanel2.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 90, 180, 30));

        // Deduction table, with only order and head columns. Its rows are filled by
        // get_profile_salary_heads.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Order", "Deduction Heads"
            }
        ) {
            // Every cell is read-only. Order and removal are changed through the buttons beside
            // the tables.
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click here clears the salary table's selection, so Delete and Set Order act on a
        // deduction head.
        jTable3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable3MouseClicked(evt);
            }
        });
        jScrollPane4.setViewportView(jTable3);

        jPanel2.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 90, 410, 230));

        // Salary table rows show the order, the head, the formula (stored, or built from the
        // standard value for HRA) and Incr. or - from incrflag.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Order", "Salary Heads", "Formula", "Head Type"
            }
        ) {
            // Every cell is read-only. A head's formula and increment mark are edited in
            // jTextField3 and jCheckBox1 after clicking its row.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click loads the row's head into the formula editor and clears the deduction table's
        // selection.
        jTable4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable4MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel2.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 90, 340, 240));

        jLabel44.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel44.setForeground(new java.awt.Color(255, 255, 255));
        jLabel44.setText("Salary Profiles");
        jPanel2.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 150, 30));

        jButton3.setText("Get Mapped Head");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 160, 30));

        jPanel2.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 180, 180, 30));

        jButton5.setText("Add To Profile");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 220, 180, 30));
        // Formula editor for the salary head picked in jTable4. Spaces are removed from its text
        // on save.
        jPanel2.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 380, 300, 30));

        jLabel32.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(255, 255, 255));
        jLabel32.setText("-");
        // Shows the head currently in the formula editor, or "-" when none is loaded.
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 340, 200, 30));

        jLabel33.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(255, 255, 255));
        jLabel33.setText("Enter Formula");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 340, 100, 30));

        jButton6.setText("Update ");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 420, 100, 30));

        jLabel31.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(255, 255, 255));
        jLabel31.setText("Order:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 110, 90, 30));
        // New order value written by Set Order to the selected head in either table.
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 140, 90, 30));

        jButton13.setText("Set Order");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 190, 90, 30));

        jButton8.setText("Delete");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 240, 90, 30));

        jButton12.setText("Get Salary Heads");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 120, 30));

        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 210, 30));

        jButton7.setText("Map Head");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 50, 130, 30));

        jLabel27.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(255, 255, 255));
        jLabel27.setText("-");
        // Shows the selected profile's name above the deduction table, or "-" when Select is
        // chosen.
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 50, 200, 30));

        jButton11.setText("Deduction Heads");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 10, 140, 30));

        jPanel2.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 10, 260, 30));

        jButton9.setText("Map Head");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(1190, 50, 110, 30));

        jLabel30.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(255, 255, 255));
        jLabel30.setText("-");
        // Shows the selected profile's name beside the salary head controls, or "-" when Select is
        // chosen.
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 50, 200, 30));

        jLabel45.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel45.setForeground(new java.awt.Color(255, 255, 255));
        jLabel45.setText("Enter Profile Name:");
        jPanel2.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 150, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        // Ticked state becomes incrflag '1' on Update. Some heads are refused; see
        // jButton6ActionPerformed.
        jCheckBox1.setText("<html>Marks as Increment head</html>");
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 420, 110, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 1320, 560));

        jScrollPane1.setViewportView(jPanel1);

        // A GroupLayout lets the scroll pane fill the whole content pane and stretch with the
        // window.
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
    }

    /**
     * Opens hrms_feature_form and disposes this frame, which is how the user leaves this window.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        hrms_feature_form obj=new hrms_feature_form();
        obj.setVisible(true);
        this.dispose();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox<String> jComboBox4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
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
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    /**
     * Loads the unit's four standard particulars into the text fields. When the select returns
     * code 2, it inserts default rows (HRA 40, PF 12, ESI 0.75, PT 200) and calls itself once to
     * reload them. The inner call fills the fields and clears add_std_val. The outer call then
     * checks the code the inner call left and fills the fields again from the same lists.
     */
    public void get_standard_values()
    {
        if(admin.glbObj.cid.equalsIgnoreCase("-1"))
        {
            JOptionPane.showMessageDialog(null,"NO central unit attached please contact Bluefin Systems");
            return;
        }
        
        // Standard values are keyed by cid, while profiles are keyed by the unit id.
        admin.glbObj.tlvStr2="select particular,stdval from trueguide.tsalarypartculartbl where cid='"+admin.glbObj.cid+"'";
  
        admin.get_generic_ex("");
        particular_lst=admin.glbObj.genMap.get("1");
        stdval_lst=admin.glbObj.genMap.get("2");
        
        // no standard values yet: insert defaults and reload
        if(admin.log.error_code==2)
        {
            add_std_val = true;
            // Each tuple gives particular, type, percstat and stdval. HRA is the only row with
            // type '0', and PT is the only one with percstat '0'.
            String query  = "insert into trueguide.tsalarypartculartbl( particular,type,percstat,stdval,cid) values('HRA','0','1','40','"+admin.glbObj.cid+"'),('PF','1','1','12','"+admin.glbObj.cid+"'),('ESI','1','1','0.75','"+admin.glbObj.cid+"'),('PT','1','0','200','"+admin.glbObj.cid+"')";
            admin.non_select(query);
            if(admin.log.error_code!=0)
            {
                JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                return;
            } 
            this.get_standard_values(); 
        }
        
        // After the recursive reload this reads the code left by the inner call's select.
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        add_std_val=false;
        
        // Each particular is looked up by name rather than by position, so the fields fill
        // correctly whatever row order the query returns. A particular with no row leaves its
        // field unchanged.
        if(particular_lst==null) return;
        int ind=particular_lst.indexOf("HRA");
        if( ind > -1)
        {
            jTextField5.setText(stdval_lst.get(ind).toString());
        }
        
        ind=particular_lst.indexOf("PF");
        if(ind > -1)
        {
            jTextField4.setText(stdval_lst.get(ind).toString());
        }
        
        ind=particular_lst.indexOf("ESI");
        if(ind > -1)
        {
            jTextField6.setText(stdval_lst.get(ind).toString());
        }
        
        ind=particular_lst.indexOf("PT");
        if(ind > -1)
        {
            jTextField7.setText(stdval_lst.get(ind).toString());
        }
        
    }
    /**
     * Saves the four standard values. Each field must be non-empty and must not be None or NA in
     * any letter case; any other text is stored as typed. On success it reloads through
     * get_standard_values.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        String hra_perc=jTextField5.getText().trim();
        if(hra_perc.length()==0 || hra_perc.equalsIgnoreCase("None") || hra_perc.equalsIgnoreCase("NA"))
        {
            JOptionPane.showMessageDialog(null,"Please Add The HRA %");
            return;
        }
        
        String pf_perc=jTextField4.getText().trim();
        if(pf_perc.length()==0 || pf_perc.equalsIgnoreCase("None") || pf_perc.equalsIgnoreCase("NA"))
        {
            JOptionPane.showMessageDialog(null,"Please Add The PF %");
            return;
        }
        
        
        
        String esi_perc=jTextField6.getText().trim();
        if(esi_perc.length()==0 || esi_perc.equalsIgnoreCase("None") || esi_perc.equalsIgnoreCase("NA"))
        {
            JOptionPane.showMessageDialog(null,"Please Add The ESI %");
            return;
        }
        
        
        
        
        String pt_val=jTextField7.getText().trim();
        if(pt_val.length()==0 || pt_val.equalsIgnoreCase("None") || pt_val.equalsIgnoreCase("NA"))
        {
            JOptionPane.showMessageDialog(null,"Please Add The PT amount");
            return;
        }
        
        // escape quotes so entered text stays a literal
        hra_perc=hra_perc.replace("'","''");
        pf_perc=pf_perc.replace("'","''");
        esi_perc=esi_perc.replace("'","''");
        pt_val=pt_val.replace("'","''");
        
        // Inserts the four rows when none existed at load time. Otherwise it runs four updates,
        // each matched on particular and cid.
        if(add_std_val)
        {
            String query="insert into trueguide.tsalarypartculartbl(particular,type,percstat,stdval,cid) values"
                    + "('HRA','0','1','"+hra_perc+"','"+admin.glbObj.cid+"'),"
                    + "('PF','1','1','"+pf_perc+"','"+admin.glbObj.cid+"'),"
                    + "('ESI','1','1','"+esi_perc+"','"+admin.glbObj.cid+"'),"
                    + "('PT','1','0','"+pt_val+"','"+admin.glbObj.cid+"')";
                    
            admin.non_select(query);
            if(admin.log.error_code!=0)
            {
                JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                return;
            }
            JOptionPane.showMessageDialog(null,"Standard values Inserted successfully");
        }
        else
        {
            //update query
             String query="update trueguide.tsalarypartculartbl set stdval='"+hra_perc+"' where particular='HRA' and cid='"+admin.glbObj.cid+"'";
             admin.non_select(query);
             if(admin.log.error_code!=0)
             {
                 JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                 return;
             }
             
             // The updates are checked one at a time, and a failure stops the rest. Particulars
             // already written stay saved, while later ones keep their old values.
             query="update trueguide.tsalarypartculartbl set stdval='"+pf_perc+"' where particular='PF' and cid='"+admin.glbObj.cid+"'";
             admin.non_select(query);
             if(admin.log.error_code!=0)
             {
                 JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                 return;
             }
             
             query="update trueguide.tsalarypartculartbl set stdval='"+esi_perc+"' where particular='ESI' and cid='"+admin.glbObj.cid+"'";
             admin.non_select(query);
             if(admin.log.error_code!=0)
             {
                 JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                 return;
             }
             
             query="update trueguide.tsalarypartculartbl set stdval='"+pt_val+"' where particular='PT' and cid='"+admin.glbObj.cid+"'";
             admin.non_select(query);
             if(admin.log.error_code!=0)
             {
                 JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                 return;
             }
             JOptionPane.showMessageDialog(null,"Standard values updated successfully");
             
             
             
        }
      // The reload shows the stored values and clears add_std_val once they load.
      get_standard_values();
    }
    /**
     * Removes the selected head from the chosen profile by deleting its rows in
     * tsalprofilestructuretbl, matched on head name and payprofid, then reloads both tables.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        
        int prof_ind=jComboBox1.getSelectedIndex();
        if(prof_ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select the profile");
            return;
        }
        // prof_ind-1 skips the Select entry; for example, combo index 1 is payprofid_lst position
        // 0.
        String payprofid_cur=payprofid_lst.get(prof_ind-1).toString();
        
        
        int sal_tbl_row=jTable4.getSelectedRow();
        int ded_tbl_row=jTable3.getSelectedRow();
        
        
        if(sal_tbl_row==-1 && ded_tbl_row==-1)
        {
            JOptionPane.showMessageDialog(null,"Please select head from the table");
            return;
        }
        
        
        
        
        // If both tables report a selection, the deduction head is used because it is assigned
        // last. Each table's click handler clears the other table's selection, so a mouse pick
        // leaves just one.
        String selected_head="";
        if(sal_tbl_row>-1)
        {
            // Column 1 holds the head name in both tables. Deletion goes by that name, so every
            // row with the name in this profile is removed.
            selected_head=jTable4.getModel().getValueAt(sal_tbl_row,1).toString();
        }
       
        if(ded_tbl_row>-1)
        {
            selected_head=jTable3.getModel().getValueAt(ded_tbl_row,1).toString();
        }
        
        String query = "delete  from trueguide.tsalprofilestructuretbl  where head='"+selected_head.replace("'","''")+"' and payprofid='"+payprofid_cur.replace("'","''")+"'";
        admin.non_select(query);
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return ;
        }
        
        this.get_profile_salary_heads(payprofid_cur);
    }
    /**
     * Writes the Order field's trimmed text to oder for the selected head, then clears the field
     * and reloads, which re-sorts both tables by oder. The text is not checked, so an empty field
     * writes an empty value.
     */
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {
        
        int prof_ind=jComboBox1.getSelectedIndex();
        if(prof_ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select the profile");
            return;
        }
        String payprofid_cur=payprofid_lst.get(prof_ind-1).toString();
        
        
        int sal_tbl_row=jTable4.getSelectedRow();
        int ded_tbl_row=jTable3.getSelectedRow();
        
        
        if(sal_tbl_row==-1 && ded_tbl_row==-1)
        {
            JOptionPane.showMessageDialog(null,"Please select head from the table");
            return;
        }
        
        String order_cur= jTextField1.getText().trim();
        
        
        
        String selected_head="";
        if(sal_tbl_row>-1)
        {
            selected_head=jTable4.getModel().getValueAt(sal_tbl_row,1).toString();
        }
       
        if(ded_tbl_row>-1)
        {
            selected_head=jTable3.getModel().getValueAt(ded_tbl_row,1).toString();
        }
        
        // Matched on head name and profile, like Delete.
        String query = "update trueguide.tsalprofilestructuretbl set oder='"+order_cur.replace("'","''")+"' where head='"+selected_head.replace("'","''")+"' and payprofid='"+payprofid_cur.replace("'","''")+"'";
        admin.non_select(query);
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return ;
        }
        
        jTextField1.setText("");
        this.get_profile_salary_heads(payprofid_cur);
    }
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    
    /**
     * Creates a profile for the unit and seeds it with every master head whose std is '1'.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String profile_name = jTextField2.getText().trim();
        if(profile_name.length()==0)
        {
            JOptionPane.showMessageDialog(null,"Please Enter the Profile");
            return;
        }
        
        // indexOf uses equals, so the duplicate check is exact and case-sensitive against the
        // names from the last get_salary_profiles. For example, 'Staff' and 'staff' can both be
        // created.
        if(profile_lst!=null)
        {
            int prof_ind=profile_lst.indexOf(profile_name);
            
            if(prof_ind > -1)
            {
                JOptionPane.showMessageDialog(null,"Sorry Duplicate Profile names not allowed");
                return;
            }
        }
        
        // The returning clause asks for the new payprofid. The value non_select returns is used as
        // that id in every row copied below.
        String query  = "insert into trueguide.tpayrollprofiletbl(instid,profile,status,cid) values ('"+admin.glbObj.emp_bind_non_academic_instid_cur+"','"+profile_name.replace("'","''")+"','1','"+admin.glbObj.cid+"') returning payprofid";
        String auto=admin.non_select(query);
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        
        // copy the standard heads into the new profile
        admin.glbObj.tlvStr2="select head,enttype,std,spcl from trueguide.psalaryheadstbl where std='1'";
        // Standard heads of every entry type are taken here, salary and deduction alike.
        admin.get_generic_ex_2("");
        if(admin.log.error_code!=0 && admin.log.error_code!=2)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        // These locals shadow the like-named fields, so the fields keep their earlier contents.
        List mapped_head_lst=admin.glbObj.genMap.get("1");
        List mapped_head_enttype_lst=admin.glbObj.genMap.get("2");
        List mapped_head_std_lst=admin.glbObj.genMap.get("3");
        List mapped_head_spcl_lst=admin.glbObj.genMap.get("4");
        
        // Each standard head becomes one structure row that carries its enttype, std and spcl. A
        // failed insert stops the loop, so the new profile keeps only the heads copied before the
        // failure.
        for(int rr=0; mapped_head_lst!=null && rr<mapped_head_lst.size(); rr++)
        {
            String head = mapped_head_lst.get(rr).toString();
            String std = mapped_head_std_lst.get(rr).toString();
            String enttype = mapped_head_enttype_lst.get(rr).toString();
            String spcl = mapped_head_spcl_lst.get(rr).toString();
            query   = "insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values('"+String.valueOf(auto).replace("'","''")+"','"+enttype.replace("'","''")+"','"+std.replace("'","''")+"','"+admin.glbObj.emp_bind_non_academic_instid_cur+"','"+head.replace("'","''")+"','"+spcl.replace("'","''")+"')";
            admin.non_select(query);
            if(admin.log.error_code!=0)
            {
                JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
                return;
            }
       
        }
        
        jTextField2.setText("");
        // Clears the code, which can still be 2 from the head query when no standard heads exist.
        // The reload then rebuilds jComboBox1 with the new profile and puts the selection back on
        // Select.
        admin.log.error_code=0;
        get_salary_profiles();
    }
    /**
     * Runs on every selection change in jComboBox1, including those fired while
     * get_salary_profiles rebuilds the box. Both tables are emptied first. A real profile then
     * sets the two profile labels, enables both Map Head buttons and loads its heads. Select, or
     * an empty box with index -1, resets the labels and disables the buttons.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
       DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
       while (model.getRowCount() > 0) 
       {
           model.removeRow(0);
       }
       
       model = (DefaultTableModel)jTable3.getModel();
       while (model.getRowCount() > 0) 
       {
           model.removeRow(0);
       }
       
       
       int ind=jComboBox1.getSelectedIndex();
       if(ind>0)
       {
           // Entry ind maps to list position ind-1 because of the Select entry.
           String profid=payprofid_lst.get(ind-1).toString();
           String profile = profile_lst.get(ind-1).toString();
           jLabel30.setText(profile);
           jLabel27.setText(profile);
           jButton7.setEnabled(true);
           jButton9.setEnabled(true);
           this.get_profile_salary_heads(profid);
       }
       if(ind<=0)
       {
           jLabel30.setText("-");
           jLabel27.setText("-");
           jButton7.setEnabled(false);
            jButton9.setEnabled(false);
       }
       
       
    }
    
    
    /**
     * Loads the master heads with enttype '0' into jComboBox2, keeping their std, enttype and spcl
     * in aligned lists for jButton7. The box is cleared before the query, so after a failure it
     * holds only Select.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");
        admin.glbObj.tlvStr2="select head,std,enttype,spcl from trueguide.psalaryheadstbl where enttype='0'";
        admin.get_generic_ex_2("");
        sal_dist_head_lst=admin.glbObj.genMap.get("1");
        sal_dist_std_lst=admin.glbObj.genMap.get("2");
        sal_dist_enttype_lst=admin.glbObj.genMap.get("3");
        sal_dist_spcl_lst=admin.glbObj.genMap.get("4");
        
        if(admin.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null,"No standard salary heads found, please contact Bluefin Systems");
            return;
        }
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        for(int i=0; sal_dist_head_lst!=null && i<sal_dist_head_lst.size(); i++)
        {
            jComboBox2.addItem(sal_dist_head_lst.get(i).toString());
        }
    }
    /**
     * Adds the head picked in jComboBox2 to the selected profile, copying its enttype, std and
     * spcl from the master list. It refuses a head whose name is already loaded for that profile.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        int prof_ind=jComboBox1.getSelectedIndex();
        if(prof_ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select the profile");
            return;
        }
        String payprofid_cur=payprofid_lst.get(prof_ind-1).toString();
        
        
        int ind=jComboBox2.getSelectedIndex();
        if(ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select head to map");
            return;
        }
        // Entry ind is list position ind-1. Get Salary Heads must have been pressed earlier to
        // fill these lists.
        String head=sal_dist_head_lst.get(ind-1).toString();
        String std=sal_dist_std_lst.get(ind-1).toString();
        String enttype=sal_dist_enttype_lst.get(ind-1).toString();
        String spcl=sal_dist_spcl_lst.get(ind-1).toString();
        
        // prof_head_lst holds the heads from the last get_profile_salary_heads call, which runs on
        // every profile switch, so the name check applies to the selected profile. A null list
        // skips the check.
        if(prof_head_lst!=null)
        {
            int hind=prof_head_lst.indexOf(head);
            if(hind>-1)
            {
                JOptionPane.showMessageDialog(null,"Head already mapped");
                return;
            }
        }
        
        admin.log.error_code = 0;
        
        String query = "insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values('"+payprofid_cur.replace("'","''")+"','"+enttype.replace("'","''")+"','"+std.replace("'","''")+"','"+admin.glbObj.emp_bind_non_academic_instid_cur+"','"+head.replace("'","''")+"','"+spcl.replace("'","''")+"')";
        admin.non_select(query);
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        this.get_profile_salary_heads(payprofid_cur);
    }
    /**
     * Same loader as Get Salary Heads, but for master heads with enttype '1' or '4', filling
     * jComboBox3 and the sal_deduct lists.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        admin.glbObj.tlvStr2="select head,std,enttype,spcl from trueguide.psalaryheadstbl where (enttype='1' or enttype='4')";
        admin.get_generic_ex_2("");
        sal_deduct_head_lst=admin.glbObj.genMap.get("1");
        sal_deduct_std_lst=admin.glbObj.genMap.get("2");
        sal_deduct_enttype_lst=admin.glbObj.genMap.get("3");
        sal_deduct_spcl_lst=admin.glbObj.genMap.get("4");
        
        if(admin.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null,"No standard salary deduction heads found, please contact Bluefin Systems");
            return;
        }
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        for(int i=0; sal_deduct_head_lst!=null && i<sal_deduct_head_lst.size(); i++)
        {
            jComboBox3.addItem(sal_deduct_head_lst.get(i).toString());
        }
    }
    /**
     * Same flow as jButton7 for a deduction head picked in jComboBox3. The duplicate check covers
     * salary and deduction heads together, because prof_head_lst holds both.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        int prof_ind=jComboBox1.getSelectedIndex();
        if(prof_ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select the profile");
            return;
        }
        String payprofid_cur=payprofid_lst.get(prof_ind-1).toString();
        
        int ind=jComboBox3.getSelectedIndex();
        if(ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select head to map");
            return;
        }
        String head=sal_deduct_head_lst.get(ind-1).toString();
        String std=sal_deduct_std_lst.get(ind-1).toString();
        String enttype=sal_deduct_enttype_lst.get(ind-1).toString();
        String spcl=sal_deduct_spcl_lst.get(ind-1).toString();
        
       if(prof_head_lst!=null)
        {
            int hind=prof_head_lst.indexOf(head);
            if(hind>-1)
            {
                JOptionPane.showMessageDialog(null,"Head already mapped");
                return;
            }
        }
        
        admin.log.error_code = 0;
        
        String query = "insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values('"+payprofid_cur.replace("'","''")+"','"+enttype.replace("'","''")+"','"+std.replace("'","''")+"','"+admin.glbObj.emp_bind_non_academic_instid_cur+"','"+head.replace("'","''")+"','"+spcl.replace("'","''")+"')";
        admin.non_select(query);
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        this.get_profile_salary_heads(payprofid_cur);
        
    }
    /**
     * Loads the clicked salary head into the formula editor. For HRA the editor is cleared and
     * Update is disabled, because the table shows HRA's formula built from its standard value.
     */
    private void jTable4MouseClicked(java.awt.event.MouseEvent evt) {
        jTable3.clearSelection();
        jButton6.setEnabled(true);
        int r=jTable4.getSelectedRow();
        
        String selected_head =jTable4.getModel().getValueAt(r,1).toString();
        
        if(selected_head.equalsIgnoreCase("HRA"))
        {
            jLabel32.setText("-");
            jCheckBox1.setSelected(false);
            jTextField3.setText("");
            jButton6.setEnabled(false);
            return;
        }
        
        jLabel32.setText(selected_head);
        // The head is found by name in prof_head_lst rather than by row number. The salary table
        // holds only enttype '0' rows, so its row numbers need not match list positions. For
        // example, with list BASIC, PF, DA, DA is table row 1 but list position 2.
        int head_ind = prof_head_lst.indexOf(selected_head);
        String prof_head_incrflag_cur=prof_head_incrflag_lst.get(head_ind).toString();
        String prof_head_formula_cur=prof_head_formula_lst.get(head_ind).toString();
        // incrflag '1' ticks the box and '-1' or '0' clears it. Any other value leaves the box as
        // it was.
        if(prof_head_incrflag_cur.equalsIgnoreCase("1"))
        {
            jCheckBox1.setSelected(true);
        }
        if(prof_head_incrflag_cur.equalsIgnoreCase("-1") || prof_head_incrflag_cur.equalsIgnoreCase("0"))
        {
            jCheckBox1.setSelected(false);
        }
        
        // The stored formula is shown as is, including NA when it was saved empty.
        jTextField3.setText(prof_head_formula_cur);
    }
    /**
     * Clears the salary table's selection so Delete and Set Order act on the clicked deduction
     * head.
     */
    private void jTable3MouseClicked(java.awt.event.MouseEvent evt) {
            jTable4.clearSelection();
    }
    /**
     * Saves the editor's formula and increment mark for the salary head selected in jTable4, along
     * with a spcl value derived from the head, then clears the editor and reloads.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        int prof_ind=jComboBox1.getSelectedIndex();
        if(prof_ind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please select the profile");
            return;
        }
        String payprofid_cur=payprofid_lst.get(prof_ind-1).toString();
        
        
        // All spaces are removed, and an empty result is stored as NA; for example, ' BASIC * 10 %
        // ' becomes 'BASIC*10%'.
        String formula = jTextField3.getText().trim().replace(" ","");
        if(formula.length()==0)
        {
            formula="NA";
        }
        boolean incr_flag=jCheckBox1.isSelected();
        int r=jTable4.getSelectedRow();
        if(r==-1)
        {
            JOptionPane.showMessageDialog(null,"Please select head from the table");
            return;
        }
        String selected_head =jTable4.getModel().getValueAt(r,1).toString();
        if(selected_head.equalsIgnoreCase("HRA"))
        {
            JOptionPane.showMessageDialog(null,"Not Allowed");
            return;
        }
        
        String incrflag_str = "";
        String spcl_flag = "";
        
        // Ticked: DA, HRA and OTHERS are refused and the box is unticked again. Any other head
        // gets incrflag '1' and spcl '1'.
        if(incr_flag)
        {
               if(selected_head.equalsIgnoreCase("DA") 
                  || selected_head.equalsIgnoreCase("HRA") 
                  || selected_head.equalsIgnoreCase("OTHERS"))
                {
                    jCheckBox1.setSelected(false);
                    
                    JOptionPane.showMessageDialog(null,"Sorry "+selected_head+" cannot be increment head");
                    return;
                }
            incrflag_str = "1"; 
            spcl_flag = "1";           
        }
        else
        {
             // Unticked: incrflag is '0', and spcl is '1' only for BASIC or DA. For example, DA
             // unticked gives '0' and '1', while TA unticked gives '0' and '0'.
             incrflag_str = "0";
             spcl_flag = "0";
             if(selected_head.equalsIgnoreCase("BASIC") || selected_head.equalsIgnoreCase("DA"))
             {
                 spcl_flag = "1";
             }
             else
             {
                 spcl_flag = "0";
             }
             
        }
        
        // The update is limited to the unit and the profile as well as the head name.
        String query = "update trueguide.tsalprofilestructuretbl set formula='"+formula.replace("'","''")+"',incrflag='"+incrflag_str+"',spcl='"+spcl_flag+"' where head='"+selected_head.replace("'","''")+"' and instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"' and payprofid='"+payprofid_cur.replace("'","''")+"'";
        admin.non_select(query);
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        // The editor is reset so that no head stays loaded after the save.
        jLabel32.setText("-");
        jCheckBox1.setSelected(false);
        jTextField3.setText("");
        get_profile_salary_heads(payprofid_cur);
    }
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    
    /**
     * Loads one profile's structure rows, sorted by oder, into the prof_head lists and rebuilds
     * both tables. Rows with enttype '0' go to the salary table and rows with '1' or '4' go to the
     * deduction table. Rows with any other enttype appear in neither table but still count in
     * prof_head_lst.
     */
    public void get_profile_salary_heads(String profid)
    {
         
         admin.glbObj.tlvStr2 = "select head,enttype,std,oder,spcl,incrflag,formula from trueguide.tsalprofilestructuretbl where instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"' and payprofid='"+profid.replace("'","''")+"' order by oder";
         admin.get_generic_ex_2("");
         prof_head_lst=admin.glbObj.genMap.get("1");
         prof_head_enttype_lst=admin.glbObj.genMap.get("2");
         prof_head_std_lst=admin.glbObj.genMap.get("3");
         prof_head_order_lst=admin.glbObj.genMap.get("4");
         prof_head_spcl_lst=admin.glbObj.genMap.get("5");
         prof_head_incrflag_lst=admin.glbObj.genMap.get("6");
         prof_head_formula_lst=admin.glbObj.genMap.get("7");
         // On an error other than 2 it returns before clearing, so the tables keep their previous
         // rows while the lists already hold the new results.
         if(admin.log.error_code!=0 && admin.log.error_code!=2)
         {
             JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
             return;
         }
         
         DefaultTableModel model1 = (DefaultTableModel)jTable4.getModel();
         while (model1.getRowCount() > 0) 
         {
             model1.removeRow(0);
         }
       
         DefaultTableModel model2 = (DefaultTableModel)jTable3.getModel();
         while (model2.getRowCount() > 0) 
         {
             model2.removeRow(0);
         }
         
         
         // Rows are added in list order, so each table stays sorted by oder.
         for(int z=0; prof_head_lst!=null && z<prof_head_lst.size(); z++)
         {
              String mapped_head_enttype_cur = prof_head_enttype_lst.get(z).toString();
              String prof_head_incrflag_cur =  prof_head_incrflag_lst.get(z).toString(); 
              String prof_head_formula_cur = prof_head_formula_lst.get(z).toString();
              String prof_head_cur = prof_head_lst.get(z).toString();
              // enttype 0: salary heads
              if(mapped_head_enttype_cur.equalsIgnoreCase("0"))
              {
                  // HRA's formula is built from the HRA standard value rather than read from the
                  // stored formula; for example, stdval 40 shows as BASIC*40%. This needs
                  // particular_lst from get_standard_values.
                  if(prof_head_cur.equalsIgnoreCase("HRA"))
                  {
                      int  ind=particular_lst.indexOf("HRA");
                      String std_val = stdval_lst.get(ind).toString();
                      prof_head_formula_cur = "BASIC*"+std_val+"%";
                  }
                  
                  // incrflag '1' shows as Incr.; anything else shows as -.
                  if(prof_head_incrflag_cur.equalsIgnoreCase("1")) prof_head_incrflag_cur = "Incr.";
                  else prof_head_incrflag_cur="-";
                                 
                  model1.addRow(new Object[]
                  {
                      prof_head_order_lst.get(z).toString(),
                      prof_head_lst.get(z).toString(),
                      prof_head_formula_cur,
                      prof_head_incrflag_cur
                  });
              }
              // enttype 1 or 4: deduction heads
              if(mapped_head_enttype_cur.equalsIgnoreCase("1") || mapped_head_enttype_cur.equalsIgnoreCase("4"))
              {
                  if(prof_head_cur.equalsIgnoreCase("PF"))
                  {
                      int  ind=particular_lst.indexOf("PF");
                      String std_val = stdval_lst.get(ind).toString();
                      prof_head_formula_cur = std_val;
                  } 
                  if(prof_head_cur.equalsIgnoreCase("ESI"))
                  {
                      int  ind=particular_lst.indexOf("ESI");
                      String std_val = stdval_lst.get(ind).toString();
                      prof_head_formula_cur = std_val;
                  }
                  
                   if(prof_head_cur.equalsIgnoreCase("PT"))
                  {
                      int  ind=particular_lst.indexOf("PT");
                      String std_val = stdval_lst.get(ind).toString();
                      prof_head_formula_cur = std_val;
                  }
                  
                  
                  // Deduction rows show only order and head.
                  model2.addRow(new Object[]
                  {
                      prof_head_order_lst.get(z).toString(),
                      prof_head_lst.get(z).toString()
                  });
              }
           
              
          }
    }
    
    
    
    /**
     * Fills jComboBox1 with the unit's gross salary slabs in place of profiles. Each entry is its
     * slabcond plus (Inactive) when status is '0', or (Active) otherwise; for example, condition X
     * with status 0 reads X(Inactive). The other slab columns are kept in aligned lists.
     */
    public void get_gross_salary_slabs()
    {
        jComboBox1.removeAllItems();
        jComboBox1.addItem("Select");
        
        admin.glbObj.tlvStr2="select slabid,slabcond,status,basicdaeq,hraperc,pfperc,esiperc,pt,da from trueguide.tgrosssalslabtbl where instid='"+admin.glbObj.emp_bind_non_academic_instid_cur+"'";
        admin.get_generic_ex("");
        slabid_lst=admin.glbObj.genMap.get("1");
        slabcond_lst=admin.glbObj.genMap.get("2");
        status_lst=admin.glbObj.genMap.get("3");
        
        basicdaeq_lst=admin.glbObj.genMap.get("4");
        hraperc_lst=admin.glbObj.genMap.get("5");
        pfperc_lst=admin.glbObj.genMap.get("6");
        esiperc_lst=admin.glbObj.genMap.get("7");
        pt_lst=admin.glbObj.genMap.get("8");
        da_lst=admin.glbObj.genMap.get("9");
        
        // Code 2 is turned into success, so an empty result leaves only Select in the box.
        if(admin.log.error_code==2)
        {
            admin.log.error_code=0;
        }
        if(admin.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
            return;
        }
        
        if(slabid_lst!=null)
        {
            slabid_lst.indexOf("MANUAL");
        }
        for(int i=0; slabid_lst!=null && i<slabid_lst.size();i++)
        {
            String stat=status_lst.get(i).toString();
            if(stat.equalsIgnoreCase("0")) stat="(Inactive)";
            else stat="(Active)";
            
            jComboBox1.addItem(slabcond_lst.get(i).toString()+stat);
        }
        
        
        
        
    }
    
    
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus when it is installed; otherwise the default look and feel stays. A
            // failure to set it is logged and then ignored.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(NewPayRollFormulaeNew.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The form is created and shown on the event dispatch thread.
            public void run() {
                new NewPayRollFormulaeNew().setVisible(true);
            }
        });
    }
    
    
}
