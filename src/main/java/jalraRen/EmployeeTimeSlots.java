/*
 * Manages attendance time slots for the current non-academic institution in a Swing frame:
 * creating a slot with a full-day grace, changing that grace, assigning staff to a slot, switching
 * a slot between active and inactive, and deleting it. Every database call goes through the shared
 * admin object. SQL text is placed in glbObj.tlvStr2 for get_generic_ex, or passed to non_select,
 * and admin.log.error_code reports the outcome. The selected columns come back in glbObj.genMap
 * under the keys "1", "2", and so on, in select order. get_tags loads the active slots into
 * index-aligned lists that back both combo boxes and jTable2, while get_tags_all loads every slot
 * into the all_* lists behind jTable3. Combo index k maps to list index k-1 because each combo
 * starts with a "Select" entry, while a table row index maps straight to its list index; after
 * each change the screen reloads through get_tags, plus jButton7.doClick where jTable3 must
 * refresh.
 */
package jalraRen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

public class EmployeeTimeSlots extends javax.swing.JFrame {
    /**
     * Shared admin instance taken from the login dashboard's static field. Its glbObj.tlvStr2,
     * glbObj.genMap and log.error_code are reused by every query, so each method reads its lists
     * from genMap right after its own call and before issuing another query.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    /**
     * The tag_lst, inttime_lst, outtime_lst, grace and hrs lists are index-aligned lists of the
     * active slots, filled by get_tags. Position i holds the estid, in time, out time, grace
     * minutes and hours of the same row, which is also combo index i+1 and jTable2 row i.
     */
    public List tag_lst = null;
    /**
     * Names and user ids of the staff shown in jTable1, in the same order as its rows. Both are
     * set to null when the staff lookup returns code 2, so jButton6 then updates nothing.
     */
    public List tag_usrname_lst = null;
    public List tag_usrid_lst = null;
    public List inttime_lst = null;
    public List outtime_lst = null;
    public List graceinmntsfullday_lst = null;
    public List graceinmntshalfday_lst = null;
    public List hrs_lst = null;
        /**
         * Index-aligned lists for every slot of the institution, active or not, filled by
         * get_tags_all. Row i of jTable3 reads from position i of each list, and jButton4,
         * jButton5 and the jTable3 click handler all depend on that.
         */
        public List all_tag_lst = null;
    public List all_inttime_lst = null;
    public List all_outtime_lst = null;
    public List all_stats_lst = null;
    public List all_graceinmntshalfday_lst = null;
    public List all_graceinmntsfullday_lst = null;
    public List all_hrs_lst = null;

    /**
     * Builds the widgets, sizes the frame to the whole screen and maximises it, then loads the
     * active slots and shows the institution name in the header label.
     */
    public EmployeeTimeSlots() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        pack();
        setSize(dim.width, dim.height);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Runs after initComponents, so it replaces the EXIT_ON_CLOSE set there. The window close
        // button then does nothing, and the frame is left through the back-arrow label.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // Must follow initComponents, because get_tags fills the combo boxes and jTable2 that are
        // created there.
        get_tags();
        this.jLabel3.setText(admin.glbObj.emp_bind_non_academic_instname_cur);
    }

    /**
     * Reads the active slots (status '1') of the current institution, ordered by estid, into the
     * parallel lists. It then rebuilds both combo boxes and jTable2 from those lists, so the three
     * views always share one order.
     */
    public void get_tags() {
        admin.glbObj.tlvStr2 = "select estid,intime,outtime,graceinmntshalfday,graceinmntsfullday,hrs from trueguide.tempslottimetbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and status='1' order by estid";
        admin.get_generic_ex("");
        // Code 2 is cleared and the method goes on with whatever genMap holds; the loops below are
        // guarded by tag_lst != null, so a null list gives combos holding only their fixed entries
        // and an empty table.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // Keys are the one-based select column positions: "1" estid, "2" intime, "3" outtime, "4"
        // half-day grace, "5" full-day grace and "6" hrs.
        tag_lst = admin.glbObj.genMap.get("1");
        inttime_lst = admin.glbObj.genMap.get("2");
        outtime_lst = admin.glbObj.genMap.get("3");
        graceinmntshalfday_lst = admin.glbObj.genMap.get("4");
        graceinmntsfullday_lst = admin.glbObj.genMap.get("5");
        hrs_lst = admin.glbObj.genMap.get("6");

        // Both boxes are emptied and 'Select' is added first, so index 0 is always the placeholder
        // and combo index k maps to list index k-1.
        jComboBox2.removeAllItems();
        jComboBox1.removeAllItems();

        jComboBox1.addItem("Select");
        jComboBox2.addItem("Select");

        for (int i = 0; tag_lst != null && i < tag_lst.size(); i++) {
            // Each entry reads 'intime TO outtime'. A slot stored with intime 9:00 and outtime
            // 17:30 appears as '9:00 TO 17:30' in both combos and in jTable2.
            jComboBox2.addItem(inttime_lst.get(i).toString() + " TO " + outtime_lst.get(i).toString());
            jComboBox1.addItem(inttime_lst.get(i).toString() + " TO " + outtime_lst.get(i).toString());
        }
        // 'Add New' exists only in jComboBox2, as its last entry at index tag_lst.size()+1. Its
        // handler must therefore test for it before using ind-1, which would be past the end of
        // the lists.
        jComboBox2.addItem("Add New");
        // Selecting index 0 notifies jComboBox2's action listener, which loads the staff with no
        // slot (tag '-1') and disables every edit field.
        jComboBox2.setSelectedIndex(0);
        //slot,hrs,full day grace,half day grace
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while(model.getRowCount()>0) model.removeRow(0);
    
         // A stored grace of -1 means no grace and is shown as '-' in jTable2. For example, a slot
         // created with an empty grace field shows '-' in both grace columns.
         String full_day_grace = "";
         String half_day_grace = "";
        for (int i = 0; tag_lst != null && i < tag_lst.size(); i++) {
            full_day_grace = graceinmntsfullday_lst.get(i).toString();
            half_day_grace = graceinmntshalfday_lst.get(i).toString();
            if(full_day_grace.equalsIgnoreCase("-1")) full_day_grace="-";
            if(half_day_grace.equalsIgnoreCase("-1")) half_day_grace="-";
            // Row layout is slot text, hours, full-day grace and half-day grace, matching the
            // column headers set in initComponents.
            model.addRow(new Object[]{inttime_lst.get(i).toString() + " TO " + outtime_lst.get(i).toString(),hrs_lst.get(i).toString(),full_day_grace,half_day_grace});
        }
    }

    /**
     * NetBeans-style builder that creates every widget and places it with absolute coordinates
     * inside jPanel2. jPanel2 sits in a scroll pane so the form can scroll when the window is
     * smaller than 1350 by 780.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jTextField2 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jLabel21 = new javax.swing.JLabel();

        // The constructor later changes this to DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1020, 730));

        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 760));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setMinimumSize(new java.awt.Dimension(1350, 780));
        jPanel2.setPreferredSize(new java.awt.Dimension(1350, 780));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Back-arrow label at the top left; its click handler hides this frame.
        jLabel18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel18.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel18MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 49));

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // jTable1 lists the staff of the slot chosen in jComboBox2. Its row order matches
        // tag_usrid_lst, which jButton6 relies on to turn selected rows into user ids.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sr No", "Staff Name", "Slot"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane3.setViewportView(jTable1);

        jPanel3.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 640, 550));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 660, 600));

        jLabel3.setFont(new java.awt.Font("Segoe UI", 1, 16)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("--");
        // jLabel3 shows the institution name; the constructor sets it after get_tags.
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 1050, 30));

        // jButton6 writes the slot chosen in jComboBox1 to the staff rows selected in jTable1.
        jButton6.setText("ASSIGN SLOT");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 300, 180, 30));

        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setText("-");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 230, 90, 30));

        // jComboBox1 picks the slot to assign; its handler only updates the two grace labels
        // beside it.
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 190, 180, 30));
        jPanel2.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 40, 30));

        // jButton1 creates a slot from the in-time fields jTextField4:jTextField2, the out-time
        // fields jTextField5:jTextField6 and the grace field jTextField1.
        jButton1.setText("CREATE SLOT");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 160, 30));

        // jComboBox2 selects which staff jTable1 shows, and switches the form between create mode
        // and grace-edit mode.
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 180, 30));

        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Minutes");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 110, 50, 30));

        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setText("Hrs.");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 50, 40, 30));
        jPanel2.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 40, 30));

        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("In Time");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 90, 40, 20));

        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("Out Time");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 90, 50, 20));
        jPanel2.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 110, 40, 30));

        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setText("  :");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 20, 30));

        jTextField6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        jPanel2.add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 110, 40, 30));

        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("ACTIVE TIME SLOTS:");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 410, 110, 30));

        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Enter  a Slot:");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, 70, 30));
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 110, 80, 30));

        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setText("Grace:");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, 40, 30));

        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        jLabel12.setText("Grace:");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 50, 40, 30));
        jPanel2.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 50, 60, 30));

        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setText("Minutes");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 50, 50, 30));

        // jButton3 saves the grace typed in jTextField3 for the slot selected in jComboBox2.
        jButton3.setText("Update Grace");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 50, 100, 30));

        jLabel14.setForeground(new java.awt.Color(255, 255, 255));
        jLabel14.setText("ACTIVE ASSIGNMENT SLOT:");
        jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 150, 170, 30));

        jLabel15.setForeground(new java.awt.Color(255, 255, 255));
        jLabel15.setText("Grace Full Day:");
        jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 230, 90, 30));

        jLabel16.setForeground(new java.awt.Color(255, 255, 255));
        jLabel16.setText("-");
        jPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 260, 90, 30));

        jLabel17.setForeground(new java.awt.Color(255, 255, 255));
        jLabel17.setText("Grace Half Day:");
        jPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 260, 90, 30));

        jLabel19.setForeground(new java.awt.Color(255, 255, 255));
        jLabel19.setText("  :");
        jPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 20, 30));

        jLabel20.setForeground(new java.awt.Color(255, 255, 255));
        jLabel20.setText("-");
        jPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, 80, 30));

        // jTable2 lists the active slots in get_tags order, showing -1 grace as '-'.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Slot", "Hrs", "Full Day Grace", "Half Day Grace"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, true, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jPanel2.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 440, 560, 310));

        // jTable3 lists every slot in get_tags_all order, with a Status column of ACTIVE or
        // INACTIVE. Its row index matches the all_* lists.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Slot", "Hrs", "FD Grace", "HD Grace","Status"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click on a row relabels jButton5 with the action that a status toggle would take.
        jTable3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable3MouseClicked(evt);
            }
        });
        jScrollPane4.setViewportView(jTable3);

        jPanel2.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 100, 360, 290));

        // jButton4 deletes the slot selected in jTable3.
        jButton4.setText("Delete Slot");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 400, 130, 30));

        // Shows '-' until a jTable3 row is clicked; after that it reads ACTIVATE or DEACTIVATE.
        jButton5.setText("-");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 400, 140, 30));

        // jButton7 loads jTable3. Other handlers call doClick on it to refresh that table after a
        // change.
        jButton7.setText("Get All Slots");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 60, 160, 30));

        jLabel21.setForeground(new java.awt.Color(255, 255, 255));
        jLabel21.setText("ACTIVE TIME SLOTS:");
        jPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, 110, 30));

        jScrollPane1.setViewportView(jPanel2);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1334, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 1334, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
        );

        pack();
    }                

    /**
     * The label is disabled before the frame is hidden, so a second click returns at once. The
     * frame is only hidden, not disposed.
     */
    private void jLabel18MouseClicked(java.awt.event.MouseEvent evt) {                                      
        if (!jLabel18.isEnabled()) {
            return;
        }
        jLabel18.setEnabled(false);
        this.setVisible(false);
    }                                     

    /**
     * Writes the slot chosen in jComboBox1 into tteachertbl.slot for each staff row selected in
     * jTable1. Leaving jComboBox1 on 'Select' writes '-1', which takes the selected staff out of
     * any slot.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Saved so the same view can be selected again at the end, which reloads jTable1 with the
        // new assignments.
        int main_ind = this.jComboBox2.getSelectedIndex();

        int[] rows = jTable1.getSelectedRows();
        if (rows.length == 0) {
            JOptionPane.showMessageDialog(null, "Please Select Staff From Table");
            return;
        }
        String tag = "-1";
        int ind = jComboBox1.getSelectedIndex();
        if (ind > 0) {
            // The 'Select' entry shifts indexes by one. Choosing the second slot in jComboBox1
            // (index 2) uses tag_lst position 1.
            tag = tag_lst.get(ind - 1).toString();
        }

        // rows[i] indexes tag_usrid_lst directly, because load_tagged_employees adds table rows in
        // list order. A null list, left after a 'Staff not found' lookup, skips the loop.
        for (int i = 0; tag_usrid_lst != null && i < rows.length; i++) {
            String usrid_cur = tag_usrid_lst.get(rows[i]).toString();
            String query = "update trueguide.tteachertbl set slot='" + tag + "' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and usrid='" + usrid_cur + "'";
            // One update runs per staff row. A failing update stops the loop, and rows already
            // updated keep their new slot.
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }
        // setSelectedIndex notifies the combo's action listeners even when the index is unchanged.
        // jTable1 therefore reloads, and staff moved to another slot drop out of the current list.
        jComboBox2.setSelectedIndex(main_ind);
    }                                        

    /**
     * Switches the form between three modes. Index 0 (or no selection) lists staff without a slot
     * and locks all edit fields. 'Add New' clears jTable1 and opens the create-slot fields. Any
     * other entry opens the grace editor for that slot and lists its staff.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        int ind = jComboBox2.getSelectedIndex();
        // getSelectedIndex is -1 when nothing is selected and 0 for 'Select'; both load staff
        // tagged '-1'.
        if (ind <= 0) {
            load_tagged_employees("-1");
            jTextField2.setEnabled(false);
            jTextField4.setEnabled(false);
            jButton1.setEnabled(false);
            jTextField5.setEnabled(false);
            jTextField6.setEnabled(false);
            jTextField3.setEnabled(false);
            jButton3.setEnabled(false);
            jTextField1.setEnabled(false);
            this.jLabel20.setText("-");
        } else {
            String tag = jComboBox2.getSelectedItem().toString();
            // This test comes before any ind-1 lookup, because 'Add New' is one position past the
            // last slot in tag_lst.
            if (tag.equalsIgnoreCase("Add New")) {
                this.jLabel20.setText("-");
                this.jTextField1.setEnabled(true);
                this.jTextField1.setEnabled(true);
                this.jTextField3.setEnabled(false);
                this.jButton3.setEnabled(false);
                // jTable1 is emptied in create mode, since no slot exists yet to list staff for.
                DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                while (model.getRowCount() > 0) {
                    model.removeRow(0);
                }
                jTextField6.setEnabled(false);
                jButton1.setEnabled(true);
                jTextField2.setEnabled(true);
                jTextField4.setEnabled(true);
                jButton1.setEnabled(true);
                jTextField5.setEnabled(true);
                jTextField6.setEnabled(true);
                return;
            }
            // In grace-edit mode the create fields are locked and only jTextField3 and jButton3
            // stay enabled.
            jTextField6.setEnabled(false);
            this.jTextField1.setEnabled(false);
            jTextField2.setEnabled(false);
            jTextField4.setEnabled(false);
            jButton1.setEnabled(false);
            jTextField5.setEnabled(false);
            jButton1.setEnabled(false);
            this.jTextField3.setEnabled(true);
            this.jButton3.setEnabled(true);
            // Choosing the second slot (ind 2) reads position 1 of tag_lst, hrs_lst and
            // graceinmntsfullday_lst.
            tag = tag_lst.get(ind - 1).toString();
            String hrs = hrs_lst.get(ind - 1).toString();
            String graceinmntsfullday_cur = graceinmntsfullday_lst.get(ind - 1).toString();
            // A stored -1 shows as an empty grace field. An empty field saved through jButton3 is
            // stored back as -1, so the value survives a round trip.
            if (graceinmntsfullday_cur.equalsIgnoreCase("-1")) {
                graceinmntsfullday_cur = "";
            }

            this.jTextField3.setText(graceinmntsfullday_cur);
            // jLabel20, next to the 'Hrs.' label, shows the stored hours of the slot, such as 8.5.
            this.jLabel20.setText(hrs);
            load_tagged_employees(tag);
        }
    }                                          

    /**
     * Fills jTable1 with the active staff of the current institution whose tteachertbl.slot equals
     * tag, sorted by user name. Tag '-1' lists staff with no slot. Each row's Slot column shows
     * that slot's time range, or 'NA' for '-1'.
     */
    public void load_tagged_employees(String tag) {
        admin.glbObj.tlvStr2 = "select usrname,tteachertbl.usrid from trueguide.tusertbl,trueguide.tteachertbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and tteachertbl.usrid=tusertbl.usrid and tteachertbl.status='1' and slot='" + tag + "' order by usrname ASC";
        admin.get_generic_ex("");
        // Code 2 is handled as 'no staff'. Both lists are set to null, the table is emptied and a
        // message is shown, so later handlers see an empty selection.
        if (admin.log.error_code == 2) {
            tag_usrname_lst = null;
            tag_usrid_lst = null;
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
            JOptionPane.showMessageDialog(null, "Staff not found");
            return;
        }
        tag_usrname_lst = admin.glbObj.genMap.get("1");
        tag_usrid_lst = admin.glbObj.genMap.get("2");
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        // Any other non-zero code leaves jTable1 empty after the rows are cleared above.
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String tag_str = "NA";
        int tind = -1;
        // Only a real tag is looked up in tag_lst, to find its time range. If the tag is not
        // there, the method shows 'Fatal' and stops with jTable1 empty.
        if (tag_lst != null && !tag.equalsIgnoreCase("-1")) {
            tind = tag_lst.indexOf(tag);
            if (tind == -1) {
                JOptionPane.showMessageDialog(null, "Fatal");
                return;
            }
            String intime = inttime_lst.get(tind).toString();
            String outtime = outtime_lst.get(tind).toString();
            // One shared label for all rows, since every listed staff member holds the same slot.
            tag_str = intime + " TO " + outtime;
        }
        for (int i = 0; tag_usrid_lst != null && i < tag_usrid_lst.size(); i++) {
            // Sr No starts at 1. Row i shows tag_usrname_lst[i], which pairs with
            // tag_usrid_lst[i].
            model.addRow(new Object[]{i + 1, tag_usrname_lst.get(i).toString(), tag_str});
        }
    }

    /**
     * Validates the four time fields, then turns the in and out times into epoch milliseconds on
     * today's date to check their order and compute the hours. It derives the half-day grace,
     * rejects an exact duplicate, inserts the slot as active and reloads the form.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // jTextField4 holds the in-time hour and jTextField2 its minutes. jTextField5 and
        // jTextField6 hold the out-time hour and minutes.
        String inttime_1 = jTextField4.getText().trim();
        if (inttime_1.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Invalid In Time");
            return;
        }
        try {
            Integer.parseInt(inttime_1);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Only Integers Allowed");
            return;
        }
        // Each hour field must parse as an integer no greater than 24, and each minute field no
        // greater than 59.
        if (Integer.parseInt(inttime_1) > 24) {
            JOptionPane.showMessageDialog(null, "Invalid In Time");
            return;
        }

        String inttime_2 = jTextField2.getText().trim();
        if (inttime_2.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Invalid In Time");
            return;
        }
        try {
            Integer.parseInt(inttime_2);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Only Integers Allowed");
            return;
        }

        if (Integer.parseInt(inttime_2) > 59) {
            JOptionPane.showMessageDialog(null, "Invalid In Time");
            return;
        }

        String outtime_1 = jTextField5.getText().trim();
        if (outtime_1.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Invalid Out Time");
            return;
        }
        try {
            Integer.parseInt(outtime_1);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Only Integers Allowed");
            return;
        }
        if (Integer.parseInt(outtime_1) > 24) {
            JOptionPane.showMessageDialog(null, "Invalid Out Time");
            return;
        }

        String outtime_2 = jTextField6.getText().trim();
        if (outtime_2.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Invalid Out Time");
            return;
        }
        try {
            Integer.parseInt(outtime_2);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Only Integers Allowed");
            return;
        }
        if (Integer.parseInt(outtime_2) > 59) {
            JOptionPane.showMessageDialog(null, "Invalid Out Time");
            return;
        }

        // Times are joined as typed. Hour '9' and minutes '05' give '9:05', and this same text is
        // both stored and compared for duplicates below.
        String intime = inttime_1 + ":" + inttime_2;
        String outtime = outtime_1 + ":" + outtime_2;
        Date tdate = new Date();
        // Both times are parsed on today's date only to compare them and get their difference.
        // Only the time text and the hours are stored.
        DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
        String tnewDateString = tdf.format(tdate);
        long intimeepoch = 0;
        try {
            intimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(tnewDateString + " " + intime).getTime();
        } catch (ParseException ex) {
            Logger.getLogger(EmployeeTimeSlots.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Invalid intime date format");
            return;
        }

        //outtime
        long outtimeepoch = 0;
        try {
            outtimeepoch = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(tnewDateString + " " + outtime).getTime();
        } catch (ParseException ex) {
            Logger.getLogger(EmployeeTimeSlots.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Invalid outtime date format");
            return;
        }

        // Equal in and out times pass this check and produce a slot of 0 hours.
        if (intimeepoch > outtimeepoch) {
            JOptionPane.showMessageDialog(null, "Invalid slot");
            return;
        }
        // An empty grace field becomes -1, meaning no grace. Any other text must parse as an
        // integer.
        String full_day_grace = jTextField1.getText();
        String half_day_grace = "";
        if (full_day_grace.length() == 0) {
            full_day_grace = "-1";
        }

        try {
            Integer.parseInt(full_day_grace);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Grace must be an integer value");
            return;
        }

        // Half-day grace is half the full-day grace. An even value uses integer division, so 20
        // gives '10'. An odd value is multiplied by 0.5 as a double, so 15 gives '7.5'. A value of
        // -1 stays '-1'.
        if (full_day_grace.equalsIgnoreCase("-1")) {
            half_day_grace = "-1";
        } else {
            half_day_grace = Integer.parseInt(full_day_grace) % 2 == 0 ? Integer.parseInt(full_day_grace) / 2 + "" : Integer.parseInt(full_day_grace) * 0.5 + "";
        }
        //check duplication
        String slot = inttime_1 + ":" + inttime_2 + " TO " + outtime_1 + ":" + outtime_2;
        // A duplicate needs the same slot text and the same full-day grace. '9:00 TO 17:00' with
        // grace 10 and the same times with grace 15 are both allowed.
        for (int i = 0; tag_lst != null && i < tag_lst.size(); i++) {
            String itr_slot = inttime_lst.get(i).toString() + " TO " + outtime_lst.get(i).toString();
            String grace_mnt = graceinmntsfullday_lst.get(i).toString();
            if (slot.equalsIgnoreCase(itr_slot) && grace_mnt.equalsIgnoreCase(full_day_grace)) {
                JOptionPane.showMessageDialog(null, "Duplicate Slot not Allowed");
                return;
            }
        }
        // Difference in milliseconds between the out and in times of today.
        long diff = outtimeepoch - intimeepoch;

        // Milliseconds are converted to hours as a float. 9:00 to 17:30 is 30,600,000 ms, which
        // gives 8.5, and it is stored in that text form.
        float hours = diff / (60 * 60 * 1000f);
        System.out.println("hours===" + hours);
        // The new slot is inserted as active (status '1'), so the get_tags call below includes it.
        String query = "insert into trueguide.tempslottimetbl(instid,intime,outtime,hrs,graceinmntshalfday,graceinmntsfullday,status) values('" + admin.glbObj.emp_bind_non_academic_instid_cur + "','" + intime + "','" + outtime + "','" + hours + "','" + half_day_grace + "','" + full_day_grace + "','1')";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // Fields are cleared only after a successful insert; a failure leaves the typed values for
        // correction.
        jTextField2.setText("");
        jTextField4.setText("");
        jTextField1.setText("");
        jTextField5.setText("");
        jTextField6.setText("");

        // Reloads the lists and both combos with the new slot. Index 0 is then selected, which
        // returns to the view of staff without a slot.
        get_tags();
        jComboBox2.setSelectedIndex(0);
    }                                        

    /**
     * Shows the grace minutes of the slot picked for assignment: full day in jLabel4 and half day
     * in jLabel16. 'Select' or a stored -1 shows '-', and a slot with grace 15 shows '15 Minutes'
     * and '7.5 Minutes'.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            jLabel4.setText("-");
            jLabel16.setText("-");
        } else {
            String graceinmntsfullday_cur = graceinmntsfullday_lst.get(ind - 1).toString();
            String graceinmntshalfday_cur = graceinmntshalfday_lst.get(ind - 1).toString();
            if (graceinmntsfullday_cur.equalsIgnoreCase("-1")) {
                jLabel4.setText("-");
            } else {
                jLabel4.setText(graceinmntsfullday_cur + " Minutes");
            }
            if (graceinmntshalfday_cur.equalsIgnoreCase("-1")) {
                jLabel16.setText("-");
            } else {
                jLabel16.setText(graceinmntshalfday_cur + " Minutes");
            }
        }
    }                                          

    /**
     * Saves a new full-day grace, with its derived half-day grace, for the slot selected in
     * jComboBox2. The change is made only when no row in tstudfeestranstbl refers to that slot id.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int ind = this.jComboBox2.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the slot");
            return;
        }
        String itm = this.jComboBox2.getSelectedItem().toString();
        // 'Add New' has no entry in tag_lst, so it is rejected before the index lookup below.
        if (itm.equalsIgnoreCase("Add New")) {
            JOptionPane.showMessageDialog(null, "NOt Allowed");
            return;
        }
        String full_day_grace = jTextField3.getText();
        String half_day_grace = "";
        if (full_day_grace.length() == 0) {
            full_day_grace = "-1";
        }
        try {
            Integer.parseInt(full_day_grace);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Grace must be an integer value");
            return;
        }

        if (full_day_grace.equalsIgnoreCase("-1")) {
            half_day_grace = "-1";
        } else {
            // Same halving rule as slot creation: 30 gives '15', 25 gives '12.5', and -1 stays
            // '-1'.
            half_day_grace = Integer.parseInt(full_day_grace) % 2 == 0 ? Integer.parseInt(full_day_grace) / 2 + "" : Integer.parseInt(full_day_grace) * 0.5 + "";
        }
        //check if there is some transaction on this slot
        String id = tag_lst.get(ind - 1).toString();
        String count = "0";
        admin.glbObj.tlvStr2 = "select count(*) from trueguide.tstudfeestranstbl where slotid='" + id + "'";
        admin.get_generic_ex("");
        // Code 0 reads the count from the first column. Code 2 is taken as a count of 0. Any other
        // code stops the handler.
        if (admin.log.error_code == 0) {
            count = admin.glbObj.genMap.get("1").get(0).toString();
        }
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
            count = "0";
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // Any count other than '0' blocks the change, with a message that salary is calculated
        // through this slot.
        if (!count.equalsIgnoreCase("0")) {
            JOptionPane.showMessageDialog(null, "Sorry Grace hours cannot be changed as salary is being calculated through this slot");
            return;
        }

        // Both grace columns are written together, so the half-day value always follows the
        // full-day value.
        String query = "update trueguide.tempslottimetbl set graceinmntshalfday='" + half_day_grace + "',graceinmntsfullday='" + full_day_grace + "' where estid='" + id + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // get_tags rebuilds the combos, so jComboBox2 returns to 'Select' and jTable2 shows the
        // new grace.
        get_tags();
    }                                        

    private void jTextField6ActionPerformed(java.awt.event.ActionEvent evt) {                                            
    }                                           

    /**
     * Deletes the slot selected in jTable3, active or not, after a yes/no prompt. It refuses if
     * tstudfeestranstbl refers to the slot. Otherwise it sets slot '-1' for every staff row
     * holding the slot and refreshes both slot views.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {  
        int dialogButton = JOptionPane.YES_NO_OPTION;
        int dialogResult = JOptionPane.showConfirmDialog(this, "Do you really want to delete slot, All staff will be deallocated from this slot", "ATTENDECE DELETE", dialogButton);
        if (dialogResult == JOptionPane.YES_OPTION) {
        } else {
            return;
        }      
        int ind = jTable3.getSelectedRow();
        if(ind==-1){
            JOptionPane.showMessageDialog(null, "Please select the slot from above table");
            return;
        }
        // The jTable3 row index maps straight to all_tag_lst, which get_tags_all filled in the
        // same order.
        String tagid = all_tag_lst.get(ind).toString();
        admin.log.error_code=0;
        String count="0";
        
        // Uses the same usage check as the grace update, with the same handling of codes 0 and 2.
        admin.glbObj.tlvStr2 = "select count(*) from trueguide.tstudfeestranstbl where slotid='" + tagid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 0) {
            count = admin.glbObj.genMap.get("1").get(0).toString();
        }
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
            count = "0";
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
         if (!count.equalsIgnoreCase("0")) {
            JOptionPane.showMessageDialog(null, "Sorry this slot cannot be deleted as the salary is being calculated on this slot");
            return;
        }
        
        // The slot row is deleted first and the staff are unassigned by a separate statement
        // afterwards. Both are limited to the current institution.
        String query = "delete from trueguide.tempslottimetbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and estid='" + tagid + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        query = "update trueguide.tteachertbl set slot='-1' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and slot='" + tagid + "'";
        admin.non_select(query);
        // Code 9 from this update is cleared and treated as success.
        if (admin.log.error_code == 9) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // get_tags refreshes the combos and jTable2, and doClick runs jButton7's handler so
        // jTable3 reloads through get_tags_all.
        get_tags();
        jButton7.doClick();
        
    }                                         

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        get_tags_all();
    }                                        

    /**
     * The button label follows the status of the clicked row: '1' gives DEACTIVATE and '0' gives
     * ACTIVATE.
     */
    private void jTable3MouseClicked(java.awt.event.MouseEvent evt) {                                     
        int ind = jTable3.getSelectedRow();
        String stat = all_stats_lst.get(ind).toString();
        if(stat.equalsIgnoreCase("1")) this.jButton5.setText("DEACTIVATE");
        if(stat.equalsIgnoreCase("0")) this.jButton5.setText("ACTIVATE");
    }                                    

    /**
     * Flips status between '1' and '0' for the slot in the selected jTable3 row. It then unassigns
     * all staff from that slot in either direction and reloads both views. get_tags leaves
     * inactive slots out of the combos and jTable2.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int r = this.jTable3.getSelectedRow();
        if(r==-1) {
            JOptionPane.showMessageDialog(null, "Please select the slot from above table");
            return;
        }
        String unique_id = all_tag_lst.get(r).toString();
        String stat = all_stats_lst.get(r).toString();
        String stat_to_update = "";
        // A status other than '1' or '0' leaves stat_to_update empty, and that empty value is
        // written as the new status.
        if(stat.equalsIgnoreCase("1")) stat_to_update="0";
        if(stat.equalsIgnoreCase("0")) stat_to_update="1";
        String query = "update trueguide.tempslottimetbl set status='" + stat_to_update + "' where estid='"+unique_id+"'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
          // Staff are moved to slot '-1' whether the slot was just activated or deactivated; code
          // 9 is accepted as success, as in jButton4.
          query = "update trueguide.tteachertbl set slot='-1' where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' and slot='" + unique_id + "'";
        admin.non_select(query);
        if (admin.log.error_code == 9) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        get_tags();
        jButton7.doClick();
    }                                        

    /**
     * Loads every slot of the institution, ordered by estid and then status, into the all_* lists
     * and rebuilds jTable3 from them. Unlike jTable2, grace values are shown as stored, so -1
     * appears as -1.
     */
    public void get_tags_all() {
        // Column keys: "1" estid, "2" intime, "3" outtime, "4" status, "5" half-day grace, "6"
        // full-day grace and "7" hrs.
        admin.glbObj.tlvStr2 = "select estid,intime,outtime,status,graceinmntshalfday,graceinmntsfullday,hrs from trueguide.tempslottimetbl where instid='" + admin.glbObj.emp_bind_non_academic_instid_cur + "' order by estid,status";
        admin.get_generic_ex("");
        // Code 2 is cleared as in get_tags. A null all_tag_lst then leaves jTable3 empty.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        all_tag_lst = admin.glbObj.genMap.get("1");
        all_inttime_lst = admin.glbObj.genMap.get("2");
        all_outtime_lst = admin.glbObj.genMap.get("3");
        all_stats_lst = admin.glbObj.genMap.get("4");
        all_graceinmntshalfday_lst = admin.glbObj.genMap.get("5");
        all_graceinmntsfullday_lst = admin.glbObj.genMap.get("6");
        all_hrs_lst = admin.glbObj.genMap.get("7");

        
        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        while(model.getRowCount()>0) model.removeRow(0);


        String full_day_grace = "";
        String half_day_grace = "";
        for (int i = 0; all_tag_lst != null && i < all_tag_lst.size(); i++) {
            String stat = all_stats_lst.get(i).toString();
             // Status '1' shows as ACTIVE and '0' as INACTIVE. Any other value is shown as stored.
             if(stat.equalsIgnoreCase("1")) stat="ACTIVE";
            if(stat.equalsIgnoreCase("0")) stat="INACTIVE";
            model.addRow(new Object[]{all_inttime_lst.get(i).toString() + " TO " + all_outtime_lst.get(i).toString(), all_hrs_lst.get(i).toString(), all_graceinmntsfullday_lst.get(i).toString(), all_graceinmntshalfday_lst.get(i).toString(),stat});
        }

    }

 
    /**
     * Standalone entry point. It tries the Nimbus look and feel, logs any failure and keeps the
     * default, then builds and shows the frame on the event dispatch thread.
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
            java.util.logging.Logger.getLogger(EmployeeTimeSlots.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(EmployeeTimeSlots.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(EmployeeTimeSlots.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(EmployeeTimeSlots.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
       
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new EmployeeTimeSlots().setVisible(true);
            }
        });
    }

  
    /**
     * Widget fields created in initComponents. The handlers above rely on jComboBox2 as the view
     * selector, jComboBox1 as the slot to assign, jTable1 for staff, jTable2 for active slots and
     * jTable3 for all slots.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;

}
