/*
 * Swing screen that lets an operator put the active staff of one main unit onto a biometric device
 * and check which employees each device holds. The constructor fills the unit combo from
 * admin.glbObj, locks it to the current unit and loads that unit's devices into the device combo.
 * "Load Active Staff" fills the staff table and caches every staff device command for the
 * institution. Picking a device fills the right-hand table with employees and their command
 * status. Adding staff writes insert statements to upload.txt for admin.upload_and_exec2, and
 * deleting a request removes command rows and reloads the staff. Every query shares
 * admin.glbObj.tlvStr2, genMap and admin.log.error_code, so each result's lists are read right
 * after its own query.
 */
package jalraRen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

/**
 * One frame holds all state; the list fields below are parallel, so the same index in each list of
 * a group describes the same row.
 */
public class Biometric_Settings extends javax.swing.JFrame {

    /**
     * Taken from New_Login_TGDashboard.admin when the frame is built, so that static must already
     * be set; if it is null the constructor fails at its first admin.glbObj access.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    /**
     * Filled by the active-staff query: contact, gender, status code, user name and user id, one
     * entry per staff row in jTable2's order.
     */
    public List contact_lst = null, gender_lst = null, stat_lst = null, usrname_lst = null, usrid_lst = null;
    /**
     * Filled by the devices query; index i here is device combo index i + 1, because combo index 0
     * is "Select".
     */
    public List deviceid_lst = new ArrayList(), devicename_lst = new ArrayList(), serial_no_lst = new ArrayList(), deviceshortname_lst = new ArrayList();
    /**
     * dev_title_lst/dev_status_lst hold the ADD USER commands of the selected device;
     * wapp_empname_lst/wapp_empcode_lst hold the employees rows shown in jTable1.
     */
    public List dev_title_lst = null, wapp_empname_lst = null, wapp_empcode_lst = null, dev_status_lst = null;
    /**
     * Set to true once a device's employees query has run, even when it found no rows; reset to
     * false when no device is selected.
     */
    public boolean loaded = false;
    /**
     * Serial, short name, title and status of every SUCCESS or PENDING staff ADD USER command
     * across all devices of the institution.
     */
    public List staff_device_serial_lst = null, staff_device_sname_lst = null, staff_dev_command_title_lst = null, staff_dev_status = null;

    /**
     * Builds the UI, locks the unit selection to admin.glbObj.monther_unit_ind, and loads the
     * devices unless no central unit id is set.
     */
    public Biometric_Settings() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        final Dimension dim = toolkit.getScreenSize();
        this.pack();
        // Sized to the full screen first and then maximized, so the frame is screen-sized even
        // where maximizing has no effect.
        this.setSize(dim.width, dim.height);
        this.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);

        // Runs after initComponents, so it replaces the EXIT_ON_CLOSE set there; the window's
        // close button does nothing, and the back arrow is the way out.
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);

        // Unit names come from non_academic_inst_name_lst, while ids and cids are looked up by the
        // same index in the parallel instid and cid lists.
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox2.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }

        jTable1.clearSelection();
        jTable2.clearSelection();

        // Adds 1 because "Select" occupies index 0; a stored index of 2 selects combo item 3, the
        // third unit name.
        jComboBox2.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
        // Disabled so every later handler reads the same unit index.
        jComboBox2.setEnabled(false);

        // A cid of "NA" or "-1" stops loading, so the device combo stays empty and every
        // device-dependent button later asks for a device.
        if (admin.glbObj.cid.equalsIgnoreCase("NA") || admin.glbObj.cid.equalsIgnoreCase("-1")) {
            JOptionPane.showMessageDialog(null, "Sorry this instituion is not having a central unit attached");
            return;
        }
        // Runs only when a central unit id is present.
        get_linked_and_unlinked_device();
    }

    /**
     * Loads the devices registered under the selected unit's cid and lists their full names in the
     * device combo, in deviceid order.
     */
    public void get_linked_and_unlinked_device() {
        // Cleared first so that an early return leaves no device from an earlier load in these
        // lists.
        deviceid_lst.clear();
        devicename_lst.clear();
        serial_no_lst.clear();
        // Index 0 is "Select" and -1 means nothing selected; unit index k maps to list index k -
        // 1.
        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }
        String filter = "";

        String staff_status = "1";

        // Read but not used by the query below, which filters on the unit's cid.
        String instid = admin.glbObj.non_academic_instid_lst.get(munit_ind - 1).toString();
        String cid = admin.glbObj.non_academic_inst_cid_lst.get(munit_ind - 1).toString();

        // sqlLiteral doubles single quotes so a value containing a quote stays inside its SQL
        // string literal.
        admin.glbObj.tlvStr2 = "select deviceid,devicefname,serialnumber,devicesname  from devices where cid='" + sqlLiteral(cid) + "' order by deviceid";
        admin.get_generic_ex("");
        // The code reads each selected column back from genMap under its position in the select
        // list, "1" for deviceid through "4" for devicesname.
        deviceid_lst = admin.glbObj.genMap.get("1");
        devicename_lst = admin.glbObj.genMap.get("2");
        serial_no_lst = admin.glbObj.genMap.get("3");
        deviceshortname_lst = admin.glbObj.genMap.get("4");

        // The messages show that error code 2 is handled as "no rows"; the device combo is then
        // left as it was.
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO devices Found Please open the web app and add devices");
            return;
        }
        // The combo is rebuilt with "Select" first so combo index i + 1 lines up with list index
        // i.
        jComboBox1.removeAllItems();
        jComboBox1.addItem("Select");

        // Only the name is added; the id and serial read here are looked up again by index when a
        // device is used.
        for (int i = 0; deviceid_lst != null && i < deviceid_lst.size(); i++) {
            String device_name_itr = devicename_lst.get(i).toString();
            String cur_linked_deviceid = deviceid_lst.get(i).toString();
            String cur_linked_device_srno = serial_no_lst.get(i).toString();
            jComboBox1.addItem(device_name_itr);
        }

    }

    /**
     * Generated layout: a 1360x720 panel with absolute positions inside a scroll pane, three
     * read-only tables and the buttons wired to the handlers below.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel13 = new javax.swing.JLabel();
        jPanel11 = new javax.swing.JPanel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton10 = new javax.swing.JButton();
        jLabel55 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel54 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel53 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();

        // Overridden by the constructor's DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(1360, 720));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 720));
        // Absolute coordinates fix every component's place; moving one means editing its
        // AbsoluteConstraints.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 49));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 1360, 10));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("Staff Biometric Settings");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 9, 295, 30));

        jPanel11.setBackground(new java.awt.Color(102, 102, 102));
        jPanel11.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 0), new java.awt.Color(0, 0, 0), new java.awt.Color(204, 204, 204), new java.awt.Color(153, 153, 153)));
        jPanel11.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel11.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 460, 30));

        jButton10.setFont(new java.awt.Font("Lato", 0, 14)); // NOI18N
        jButton10.setText("Load Active Staff");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel11.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 10, 150, 30));

        jLabel55.setFont(new java.awt.Font("Lato", 0, 16)); // NOI18N
        jLabel55.setForeground(new java.awt.Color(255, 255, 255));
        jLabel55.setText("Main Unit:");
        jPanel11.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 90, 30));

        jPanel1.add(jPanel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 730, 50));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox1.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 410, 30));

        jLabel54.setFont(new java.awt.Font("Lato", 0, 16)); // NOI18N
        jLabel54.setForeground(new java.awt.Color(255, 255, 255));
        jLabel54.setText("All Devices:");
        jPanel2.add(jLabel54, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 90, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 60, 520, 50));

        jTable1.setBackground(new java.awt.Color(204, 204, 255));
        jTable1.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Faculty Name", "Device Link Status"
            }
        ) {
            // All flags are false, so no cell of this table can be edited in place.
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setRowHeight(20);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 160, 520, 510));

        jTable2.setBackground(new java.awt.Color(204, 204, 255));
        jTable2.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Faculty Name", "Contact", "Gender", "Status", "Devices Linked To"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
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

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 640, 560));

        jButton2.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        // HTML text lets the long label wrap over two lines inside the button.
        jButton2.setText("<html>Delete Staff Add to Device Request</html>");
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 590, 160, 60));

        jButton3.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        jButton3.setText("<html>Add Staff  Into Device</html>");
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 250, 130, 50));

        jLabel53.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel53.setForeground(new java.awt.Color(255, 255, 255));
        jLabel53.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel53.setText("All Devices:");
        jPanel1.add(jLabel53, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 160, 130, 80));

        jButton1.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        jButton1.setText("Get Report(Code-EmployeeName)");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 120, 240, 30));

        jTable3.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Devices"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable3);

        jPanel1.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 310, 160, 270));

        // The fixed-size panel sits in a scroll pane, so smaller screens can scroll to the parts
        // that do not fit.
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
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Back arrow: the label is disabled on the first click so repeated clicks do not open more
     * forms; this frame is hidden, not disposed.
     */
    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseClicked
        if (!jLabel2.isEnabled()) {
            return;
        }
        jLabel2.setEnabled(false);
        hrms_feature_form obj = new hrms_feature_form();
        obj.setVisible(true);
        // Hidden before admin.glbObj.from_feature is cleared; the new form is already visible at
        // this point.
        this.setVisible(false);
        admin.glbObj.from_feature = "";
    }//GEN-LAST:event_jLabel2MouseClicked

    /**
     * Empty; the unit combo is disabled after construction, so its selection does not change
     * through the UI.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
    }//GEN-LAST:event_jComboBox2ActionPerformed

    /**
     * Loads active staff (status "1") of the selected unit, then all their SUCCESS or PENDING ADD
     * USER commands, and fills jTable2.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        //Load the active teachers

        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        // Clears the request table first so it never shows requests of a staff row from an earlier
        // load.
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }
        String filter = "";

        String staff_status = "1";

        // filter is appended after the join condition, so any clause placed in it must begin with
        // " and ".
        String instid = admin.glbObj.non_academic_instid_lst.get(munit_ind - 1).toString();

        // Rows are ordered by usrname, and jTable2 is filled in the same order, so table row r
        // matches list index r.
        admin.glbObj.tlvStr2 = "select contactno,gender,tteachertbl.status,usrname,tteachertbl.usrid from trueguide.tusertbl,trueguide.tteachertbl where instid='" + sqlLiteral(instid) + "'  and tteachertbl.status='" + staff_status + "' and tteachertbl.usrid=tusertbl.usrid " + filter + " order by usrname";
        admin.get_generic_ex("");

        contact_lst = admin.glbObj.genMap.get("1");
        gender_lst = admin.glbObj.genMap.get("2");
        stat_lst = admin.glbObj.genMap.get("3");
        usrname_lst = admin.glbObj.genMap.get("4");
        usrid_lst = admin.glbObj.genMap.get("5");

        // No staff: the staff table is emptied and the method stops, leaving the command caches as
        // they were.
        if (admin.log.error_code == 2) {
            DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
            while (model1.getRowCount() > 0) {
                model1.removeRow(0);
            }
            JOptionPane.showMessageDialog(null, "No faculty found in this institution...");
            return;
        }
        // Any other nonzero code is shown to the user and nothing is refreshed.
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE: " + admin.log.error_code);
            return;
        }

        // The group by collapses repeated rows with the same serial, short name, title and status
        // into one entry.
        admin.glbObj.tlvStr2 = "select devices.serialnumber,devicesname,title,status from devicecommands,devices where devicecommands.instid='" + sqlLiteral(instid) + "' and type='ADD USER' and status in('SUCCESS','PENDING') and devices.serialnumber=devicecommands.serialnumber and usertype='STAFF' group by devices.serialnumber,devicesname,title,status";
        admin.get_generic_ex("");
        // No commands is not a failure here; the code is reset so later checks do not see it.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        staff_device_serial_lst = admin.glbObj.genMap.get("1");
        staff_device_sname_lst = admin.glbObj.genMap.get("2");
        staff_dev_command_title_lst = admin.glbObj.genMap.get("3");
        staff_dev_status = admin.glbObj.genMap.get("4");

        // Runs only after both queries, because it reads the staff lists and the command lists
        // together.
        add_into_table();
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Rebuilds jTable2 from the staff lists, adding the short names of devices where the staff
     * member's ADD USER command succeeded; it expects the lists filled by
     * jButton10ActionPerformed.
     */
    public void add_into_table() {
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        String status = "";
        String ftype = "";
        String clstcr = "";
        // Status code "1" is shown as Active and "0" as InActive.
        for (int i = 0; i < usrid_lst.size(); i++) {
            if (stat_lst.get(i).toString().equals("1")) {
                status = "Active";
            }
            if (stat_lst.get(i).toString().equals("0")) {
                status = "InActive";
            }
            if (stat_lst.equals("-1")) {
                status = "Blocked";
            }
            String usrid = usrid_lst.get(i).toString();
            String dev_srial_no = "", dev_command_title = "", dev_sname = "";
            // Short names are appended with no separator: SUCCESS commands for user 57 on devices
            // D1 and D2 give "D1D2".
            for (int z = 0; staff_device_serial_lst != null && z < staff_device_serial_lst.size(); z++) {
                dev_srial_no = staff_device_serial_lst.get(z).toString();
                dev_command_title = staff_dev_command_title_lst.get(z).toString();
                String dev_sname_itr = staff_device_sname_lst.get(z).toString();
                String device_in_status = staff_dev_status.get(z).toString();
                // A command belongs to a user when its title is exactly "ADD USER " followed by
                // the user id, for example "ADD USER 57"; PENDING commands are not counted.
                if (dev_command_title.equals("ADD USER " + usrid) && device_in_status.equalsIgnoreCase("SUCCESS")) {
                    dev_sname += dev_sname_itr;
                }
            }
            // With no command list at all the column shows "NA"; with a list but no match it stays
            // blank.
            if (staff_device_serial_lst == null) {
                dev_sname = "NA";
            }
            model.addRow(new Object[]{usrname_lst.get(i).toString(), contact_lst.get(i).toString(),
                gender_lst.get(i).toString(), status, dev_sname});
        }
    }

    /**
     * Selection colour turns black on mouse clicks and light grey on key presses.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        jTable1.setSelectionBackground(Color.BLACK);
    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        jTable1.setSelectionBackground(Color.lightGray);
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Lists the cached requests of the clicked staff member in jTable3 as
     * "shortname*title*serial", the format jButton2ActionPerformed splits on '*'.
     */
    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable2MouseClicked
        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        int r = jTable2.getSelectedRow();
        // Without a loaded staff list there is no user id to match, so the request table stays
        // empty.
        if (r == -1 || usrid_lst == null) {
            return;
        }
        // Uses the row index directly, which holds because jTable2 rows are added in usrid_lst
        // order.
        String usrid = usrid_lst.get(r).toString();
        String comp_str = "ADD USER " + usrid;

        String dev_srial_no = "", dev_command_title = "", dev_sname = "";
        for (int z = 0; staff_device_serial_lst != null && z < staff_device_serial_lst.size(); z++) {
            dev_srial_no = staff_device_serial_lst.get(z).toString();
            dev_command_title = staff_dev_command_title_lst.get(z).toString();
            String dev_sname_itr = staff_device_sname_lst.get(z).toString();
            // Compared ignoring case and across every device, so both SUCCESS and PENDING requests
            // for user 57 appear.
            if (comp_str.equalsIgnoreCase(dev_command_title)) {
                model.addRow(new Object[]{dev_sname_itr + "*" + dev_command_title + "*" + dev_srial_no});
            }
        }
    }//GEN-LAST:event_jTable2MouseClicked

    private void jTable2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable2KeyPressed
    }//GEN-LAST:event_jTable2KeyPressed

    /**
     * Writes, for each selected staff row, an employees insert and a PENDING device command for
     * the chosen device into upload.txt, uploads it, then refreshes the device view.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        //Add staff into device

        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }
        String filter = "";

        String staff_status = "1";

        String instid = admin.glbObj.non_academic_instid_lst.get(munit_ind - 1).toString();

        int ind = jComboBox1.getSelectedIndex();
        // Device index 0 is "Select"; device combo index i maps to list index i - 1.
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the liked device");
            return;
        }
        // The serial number ties the new device command to this device.
        String linked_deviceid = deviceid_lst.get(ind - 1).toString();
        String linked_device_srno_cur = serial_no_lst.get(ind - 1).toString();

        int rows[] = jTable2.getSelectedRows();
        if (rows.length == 0) {
            JOptionPane.showMessageDialog(null, "Please Select Staff to add into device");
            return;
        }

        // Blocks only when no device's employee list has been loaded since the last reset; after a
        // load with no rows, loaded is true and adding goes ahead.
        if (wapp_empcode_lst == null && loaded == false) {
            JOptionPane.showMessageDialog(null, "Please Load the Employees Loaded into device by selecting a device");
            return;
        }

        // A relative name, so the file is created in the process's working directory and replaced
        // on each run.
        String fileUpload = "upload.txt";

        //creating a fresh file called fileUpload with the insert queries
        OutputStream os = null;
        try {
            File f = new File(fileUpload);
            // Any earlier upload file is removed so the new one holds only this batch.
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);
            String query = "";
            // Two statements per selected row, each ending in CRLF; three selected rows give six
            // lines.
            for (int i = 0; i < rows.length; i++) {
                String usrid_cur = usrid_lst.get(rows[i]).toString();
                String contact_cur = contact_lst.get(rows[i]).toString();
                String gender_cur = gender_lst.get(rows[i]).toString();
                String usrname_cur = usrname_lst.get(rows[i]).toString();
                //quotes in the name are doubled so the generated queries stay valid
                String usrname_sql = usrname_cur.replace("'", "''");

                String title = "ADD USER " + usrid_cur;
                for (int z = 0; staff_device_serial_lst != null && z < staff_device_serial_lst.size(); z++) {
                    String dev_srial_no = staff_device_serial_lst.get(z).toString();
                    String dev_command_title = staff_dev_command_title_lst.get(z).toString();
                    if (dev_command_title.equals(title) && dev_srial_no.equals(linked_device_srno_cur)) {
                    }
                }

                Date date = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String creationdate = formatter.format(date);
                // Fields are tab-separated; user id 57 gives "PIN=57". The whole string is passed
                // through sqlLiteral when it goes into the insert.
                String devicecommand = "C:UniqueId:DATA UPDATE USERINFO PIN=" + usrid_cur + "\tName=" + usrname_cur + "\tPri=0\tPasswd=\tCard=\tGrp=1";
                String usrid_sql = sqlLiteral(usrid_cur);
                String instid_sql = sqlLiteral(instid);

                // The user id fills four columns: employeecode, employeecodeindevice, stringcode
                // and numericcode; the row is inserted with recordstatus '1' and usertype 'STAFF'.
                query = "insert into employees(employeename,employeecode,gender,employeecodeindevice,recordstatus,stringcode,numericcode,companyid,departmentid,categoryid,employementtype,status,instid,usertype) values ('" + usrname_sql + "','" + usrid_sql + "','" + sqlLiteral(gender_cur) + "','" + usrid_sql + "','1','" + usrid_sql + "','" + usrid_sql + "','1','1','1','Permanent','Working','" + instid_sql + "','STAFF') \r\n";
                os.write(query.getBytes(), 0, query.getBytes().length);
                // The title "ADD USER <usrid>" is the key the tables and the report later match
                // against; the timestamp is local time in yyyy-MM-dd HH:mm:ss.
                query = "insert into devicecommands (title,devicecommand,serialnumber,status,type,creationdate,instid,usertype) values ('" + sqlLiteral(title) + "','" + sqlLiteral(devicecommand) + "','" + sqlLiteral(linked_device_srno_cur) + "','PENDING','ADD USER','" + creationdate + "','" + instid_sql + "','STAFF') \r\n";
                os.write(query.getBytes(), 0, query.getBytes().length);
            }

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Unable to write " + fileUpload + ": " + e.getMessage());
            return;
        } finally {
            try {
                if(os!=null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs only after the stream is closed in finally, so the whole file is written before it
        // is uploaded.
        File upload_and_exec = admin.upload_and_exec2(fileUpload);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
            return;
        } else if (admin.log.error_code != 0 && admin.log.error_code != 8) {
            int line = 0;
            String msg = "Excel Sheet format Error ";
            JOptionPane.showMessageDialog(null, msg);
            return;
        }
        try {
            // Opens the file returned by upload_and_exec2 in Notepad, which needs notepad.exe on
            // the path; a failure to start it is only logged.
            Runtime.getRuntime().exec("notepad.exe " + upload_and_exec.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(Biometric_Settings.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reloads jTable1 so the new PENDING commands show up against the selected device.
        viewlinkedemploees_to_device();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Every selection change in the device combo reloads the employee and command view.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        //viewing the faculty who are linked to the selected device

        viewlinkedemploees_to_device();

    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Builds an HTML report of employees whose ADD USER command on the selected device has status
     * SUCCESS, saves it and opens it in a viewer.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        //Get Report

        int ind = jComboBox1.getSelectedIndex();
        // No device selected: the report button does nothing and shows no message.
        if (ind <= 0) {
            return;
        }

        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }
        String instid = admin.glbObj.non_academic_instid_lst.get(munit_ind - 1).toString();
        String instname = admin.glbObj.non_academic_inst_name_lst.get(munit_ind - 1).toString();

        // Device details come from the lists by combo index minus one, like the other handlers.
        String linked_deviceid = deviceid_lst.get(ind - 1).toString();
        String linked_device_srno_cur = serial_no_lst.get(ind - 1).toString();
        String device_name = devicename_lst.get(ind - 1).toString();
        String devsname = deviceshortname_lst.get(ind - 1).toString();

        String tableStr_new = "";
        tableStr_new = tableStr_new + "<html><body>";
        tableStr_new = tableStr_new + "<center><p><span style=\"font-size:20px;\">" + instname + "<br> Employee Biometric Code Report<br>Device Full Name:" + device_name + "/ Device Short Name:" + devsname + "/ Device Serial No:" + linked_device_srno_cur + "</span></p></center>";
        tableStr_new = tableStr_new + "<table border=\"1\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tr><td><b>Sr</b></td><td><b>EMP.CODE</b></td><td><b>EMPLOYEE NAME</b></td></tr>";

        String status = "";
        String ftype = "";
        String clstcr = "";

        // Depends on viewlinkedemploees_to_device having filled the employee and command lists for
        // this same device.
        for (int i = 0; wapp_empcode_lst != null && i < wapp_empcode_lst.size(); i++) {
            String wapp_empcode_cur = wapp_empcode_lst.get(i).toString();
            String wapp_empname_cur = wapp_empname_lst.get(i).toString();
            String comp_str = "ADD USER " + wapp_empcode_cur;
            int dev_ind = -1;
            if (dev_title_lst != null) {
                // indexOf returns the first matching title, so when a title appears more than once
                // only its first status decides.
                dev_ind = dev_title_lst.indexOf(comp_str);
            }
            if (dev_ind != -1) {
                String stat = dev_status_lst.get(dev_ind).toString();
                if (stat.equalsIgnoreCase("SUCCESS")) {
                    // The Sr column uses the position in the full employee list, so skipped
                    // employees leave gaps: if the second employee's command is not SUCCESS, rows
                    // read 1, 3.
                    tableStr_new = tableStr_new + "<tr><td>" + (i + 1) + "</td><td>" + wapp_empcode_cur + "</td><td>" + wapp_empname_cur + "</td></tr>";
                }
            }
        }
        tableStr_new = tableStr_new + "</tbody>";
        tableStr_new = tableStr_new + "</table>";

        tableStr_new = tableStr_new + "</body>";
        tableStr_new = tableStr_new + "</html>";

        String fileName = "BiometricEmpnameEmpCodeCode.html";
        // create_report_new writes the HTML to admin.glbObj.htmlPath, which is built here from
        // filepath and the file name.
        admin.glbObj.filepath = "./Faculty_reports./";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr_new);
        try {
            // The viewer is built from the saved file's path; only URISyntaxException is caught
            // and logged.
            HtmlEditorKitTest ui = new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(Biometric_Settings.class.getName()).log(Level.SEVERE, null, exm);
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Deletes the request selected in jTable3 from devicecommands, then reloads the staff list.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int main_r = jTable2.getSelectedRow();
        if (main_r == -1) {
            JOptionPane.showMessageDialog(null, "Please select the staff from the table");
            return;
        }
        int r = jTable3.getSelectedRow();
        if (r == -1) {
            JOptionPane.showMessageDialog(null, "Please select the request from table");
            return;
        }
        // When only one request row is shown, deletion is refused, so the last listed request for
        // a staff member cannot be removed here.
        int tot_rows = jTable3.getRowCount();
        if (tot_rows == 1) {
            JOptionPane.showMessageDialog(null, "NOT ALLOWED");
            return;
        }

        String data = jTable3.getValueAt(r, 0).toString() + "";
        // The row text "shortname*title*serial" splits into three parts, with index 1 as the title
        // and index 2 as the serial.
        String tuples[] = data.split("\\*");
        // Removes every devicecommands row with that serial and title, whatever its status or
        // instid.
        String query = "delete from devicecommands where serialnumber='" + sqlLiteral(tuples[2]) + "' and title='" + sqlLiteral(tuples[1]) + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        // Clicking "Load Active Staff" reloads the staff table and the command caches, so jTable2
        // shows the change.
        jButton10.doClick();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Loads the unit's employees and the selected device's ADD USER commands, then redraws
     * jTable1; with no device selected it resets the view instead.
     */
    public void viewlinkedemploees_to_device()//Called on device selection and after adding staff
    {
        int ind = jComboBox1.getSelectedIndex();
        // Reset state: report disabled, loaded false and employee lists null, which blocks adding
        // staff until a device is chosen again.
        if (ind <= 0) {
            jButton1.setEnabled(false);
            jLabel53.setText("<html>Selected Device:-</html>");
            loaded = false;
            wapp_empname_lst = null;
            wapp_empcode_lst = null;
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
            return;
        }
        int munit_ind = jComboBox2.getSelectedIndex();
        if (munit_ind == -1 || munit_ind == 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Main unit");
            return;
        }

        String instid = admin.glbObj.non_academic_instid_lst.get(munit_ind - 1).toString();

        String linked_deviceid = deviceid_lst.get(ind - 1).toString();
        String linked_device_srno_cur = serial_no_lst.get(ind - 1).toString();
        String device_name = devicename_lst.get(ind - 1).toString();
        jLabel53.setText("<html>Selected Device:" + device_name + "</html>");
        wapp_empname_lst = null;
        wapp_empcode_lst = null;

        // The employees query is filtered by institution, not by device, so every device lists the
        // same employees; only their command status differs.
        admin.glbObj.tlvStr2 = "select employeename,employeecode from employees where instid='" + sqlLiteral(instid) + "' and recordstatus='1' and usertype='STAFF' order by employeename";
        admin.get_generic_ex("");
        // Set before the row check, so "loaded" means the query ran, not that it found rows.
        loaded = true;
        // No employees: the table is emptied and the lists stay null, while dev_title_lst keeps
        // its old value.
        if (admin.log.error_code == 2) {

            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
            JOptionPane.showMessageDialog(null, "No data");
            return;
        }
        wapp_empname_lst = admin.glbObj.genMap.get("1");
        wapp_empcode_lst = admin.glbObj.genMap.get("2");
        //now we have the wapp employees from employees table
        // next load all the command title and status from devicecommands

        admin.log.error_code = 0;
        // The error code is reset before this query so the checks below reflect only this query.
        admin.glbObj.tlvStr2 = "select title,status from devicecommands where serialnumber='" + sqlLiteral(linked_device_srno_cur) + "'  and instid='" + sqlLiteral(instid) + "' and type='ADD USER' and usertype='STAFF'";
        admin.get_generic_ex("");
        // The report stays enabled only when this device has ADD USER commands.
        if (admin.log.error_code == 0) {
            jButton1.setEnabled(true);
        }
        if (admin.log.error_code == 2) {
            jButton1.setEnabled(false);
            admin.log.error_code = 0;
        }
        // Read even after a "no rows" result; add_into_dev_usr_table treats a null title list as
        // nothing linked.
        dev_title_lst = admin.glbObj.genMap.get("1");
        dev_status_lst = admin.glbObj.genMap.get("2");
        add_into_dev_usr_table();
    }

    /**
     * Doubles each single quote, so O'Neil becomes O''Neil; a null value throws
     * NullPointerException.
     */
    private static String sqlLiteral(String value) {
        return value.replace("'", "''");
    }

    /**
     * Rebuilds jTable1 with one row per employee, showing the status of their ADD USER command on
     * the selected device.
     */
    public void add_into_dev_usr_table() {

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        String status = "";
        String ftype = "";
        String clstcr = "";
        // Employee names and codes are read by the same index i, as the employees query returned
        // them.
        for (int i = 0; wapp_empcode_lst != null && i < wapp_empcode_lst.size(); i++) {
            String wapp_empcode_cur = wapp_empcode_lst.get(i).toString();
            String wapp_empname_cur = wapp_empname_lst.get(i).toString();
            String comp_str = "ADD USER " + wapp_empcode_cur;
            int dev_ind = -1;
            if (dev_title_lst != null) {
                // Matches the first command titled "ADD USER <code>"; with titles ["ADD USER 12",
                // "ADD USER 57"] and statuses ["SUCCESS", "PENDING"], code 57 gets index 1 and
                // shows PENDING.
                dev_ind = dev_title_lst.indexOf(comp_str);
            }
            // Employees with no command for this device show "ERR: NOT LINKED", and a line is
            // printed to standard output.
            if (dev_ind == -1) {
                System.out.println("comp_str--" + comp_str + "--" + wapp_empname_cur);
                model.addRow(new Object[]{wapp_empname_cur, "ERR: NOT LINKED"});
            } else {
                model.addRow(new Object[]{wapp_empname_cur, dev_status_lst.get(dev_ind).toString()});

            }

        }

    }

    /**
     * Stand-alone launcher: tries the Nimbus look and feel, then opens the frame on the event
     * dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // If Nimbus is not installed the loop ends without a change and the default look
                // and feel stays; errors while setting it are only logged.
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Biometric_Settings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Biometric_Settings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Biometric_Settings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Biometric_Settings.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is built on the event dispatch thread, as Swing requires; it still needs
        // New_Login_TGDashboard.admin to be set.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Biometric_Settings().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    // End of variables declaration//GEN-END:variables
}
