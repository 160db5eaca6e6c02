/*
 * Lets a logged-in clerk choose one of the non-academic main units and open the HRMS feature forms
 * for it. Choosing a unit in the combo box copies that unit's entries from the parallel lists in
 * admin.glbObj into the glbObj fields that the feature forms read, so every button first checks
 * that a unit is chosen. Leave allotment and additions and deductions also run queries through
 * admin.get_generic_ex, read each result from genMap and error_code, and store the answers in
 * glbObj before their form opens. Some buttons dispose this dashboard after opening a form; others
 * leave it open.
 */
package jalraRen;

import javax.swing.JOptionPane;
import java.util.ArrayList;
import java.util.List;
import tgadminlibv2.TGAdminLib;

/**
 * The HRMS dashboard that login opens: the clerk picks a main unit, which sets the context
 * that the feature forms read, and opens the feature forms from here.
 */
public class hrms_feature_form extends javax.swing.JFrame {

    /**
     * The session library shared with login, so glbObj carries what login loaded and what this
     * form passes on to the forms it opens.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;

    public hrms_feature_form() {
        // Must run first: the label and the combo box used below are created there.
        initComponents();
        jLabel3.setText(admin.glbObj.login_usrname);
        // Item 0 is a placeholder, so combo index i stands for entry i-1 of the non_academic_*
        // lists; every handler subtracts 1.
        jComboBox1.addItem("Select Main Unit");
        for (int i = 0; i < admin.glbObj.non_academic_inst_name_lst.size(); i++) {
            jComboBox1.addItem(admin.glbObj.non_academic_inst_name_lst.get(i).toString());
        }
        // A unit chosen earlier in the session (monther_unit_ind, set by the combo handler) is
        // selected again; the +1 skips the placeholder, so unit 0 becomes item 1, and a negative
        // value leaves the placeholder selected.
        if (admin.glbObj.monther_unit_ind >= 0) {
            jComboBox1.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
        }
    }

    /**
     * Builds the fixed-size window with absolute positions: a grey header with the logo, the title
     * and the login name, then the unit chooser, then a panel of eight buttons in two columns of
     * four.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();

        // Closing this window ends the whole application, not only the dashboard.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("TRUEGUIDE HRMS DASHBOARD");
        setMinimumSize(new java.awt.Dimension(900, 720));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel4.setFont(new java.awt.Font("Lato", 1, 24)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("TRUEGUIDE HRMS DASHBOARD");
        jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, 500, 40));

        // The logo is read from /img/logo.png on the classpath, so the window can't be built
        // without that resource.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/logo.png"))); // NOI18N
        jPanel3.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 100));

        jLabel3.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Its text, the login user name, is set by the constructor after this method returns.
        jPanel3.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 240, 25));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 100));

        jLabel2.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jLabel2.setText("MAIN UNIT");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 120, 35));

        jComboBox1.setFont(new java.awt.Font("Lato", 0, 14)); // NOI18N
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 130, 500, 35));

        jPanel2.setBackground(new java.awt.Color(204, 204, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton1.setText("BIOMETRIC SETTINGS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 40, 320, 60));

        jButton2.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton2.setText("STAFF TIME SLOTS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 40, 320, 60));

        jButton3.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton3.setText("ATTENDANCE REPORTS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 140, 320, 60));

        jButton4.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton4.setText("LEAVE ALLOTMENT");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 140, 320, 60));

        jButton5.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton5.setText("LEAVE ENCASHMENT");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 240, 320, 60));

        jButton6.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton6.setText("ADDITIONS AND DEDUCTIONS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 240, 320, 60));

        jButton7.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton7.setText("PAYROLL PROFILES");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 340, 320, 60));

        jButton8.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jButton8.setText("REGULAR SALARY STRUCTURE");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 340, 320, 60));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 190, 800, 480));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 720));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>

    /**
     * Copies the chosen unit's entries into the glbObj fields the feature forms read; the id and
     * the name are each written to several fields because different forms read different ones.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The placeholder gives -1 and leaves the context as it was; choosing the third item
        // (index 3) gives 2 and reads entry 2 of every list.
        int ind = jComboBox1.getSelectedIndex() - 1;
        if (ind < 0) {
            return;
        }
        // The lists are parallel: each must hold at least ind+1 entries, in the same unit order as
        // non_academic_inst_name_lst, which filled the combo box.
        String instid = admin.glbObj.non_academic_instid_lst.get(ind).toString();
        String instname = admin.glbObj.non_academic_inst_name_lst.get(ind).toString();
        // Remembered so that a dashboard opened again later selects this unit.
        admin.glbObj.monther_unit_ind = ind;
        admin.glbObj.non_academic_instid_cur = instid;
        admin.glbObj.cid = admin.glbObj.non_academic_inst_cid_lst.get(ind).toString();
        admin.glbObj.login_mother_instname = instname;
        admin.glbObj.login_clerkid = admin.glbObj.non_academic_clerkid_lst.get(ind).toString();
        admin.glbObj.emp_bind_non_academic_instid_cur = instid;
        admin.glbObj.instid = instid;
        admin.glbObj.emp_bind_non_academic_instname_cur = instname;
        admin.glbObj.inst_name = instname;
        admin.glbObj.non_academic_variablesalperiod_cur = admin.glbObj.non_academic_variablesalperiod_lst.get(ind).toString();
        admin.glbObj.non_academic_fixedsaldailywage_cur = admin.glbObj.non_academic_fixedsaldailywage_lst.get(ind).toString();
        admin.glbObj.non_academic_login_hw2p_cur = admin.glbObj.non_academic_hw2p_lst.get(ind).toString();
        admin.glbObj.non_academic_login_wo_cur = admin.glbObj.non_academic_wo_lst.get(ind).toString();
        // prev_cur becomes the first privilege listed for the unit in main_unit_prev_map, or ""
        // when the unit has no entry or an empty list.
        List prevs = admin.glbObj.main_unit_prev_map.get(instid);
        admin.glbObj.prev_cur = prevs == null || prevs.isEmpty() ? "" : prevs.get(0).toString();
    }

    /**
     * Each button handler calls this first; it shows a message and returns false while the
     * placeholder is selected.
     */
    private boolean unit_selected() {
        if (jComboBox1.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Main Unit");
            return false;
        }
        return true;
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new Biometric_Settings().setVisible(true);
        // The biometric settings form replaces the dashboard, which is disposed.
        this.dispose();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        // The time slot form opens over the dashboard, which stays open.
        new EmployeeTimeSlots().setVisible(true);
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new Faculty_Attendance_rept();
        this.dispose();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // The leave form opens only after get_leave_year_and_staff has stored the unit's year,
        // dates and staff; the || stops at the first check that fails.
        if (!unit_selected() || !get_leave_year_and_staff()) {
            return;
        }
        new Laest_New_Faculty_Leaves().setVisible(true);
    }

    // the unit's latest year, that year's first and last day ("None" when it has no salary periods) and its active staff
    private boolean get_leave_year_and_staff() {
        String instid = admin.glbObj.non_academic_instid_cur;
        // Status '2' marks the latest year; error_code 2 means the unit has none, and the leave
        // form is not opened.
        admin.glbObj.tlvStr2 = "select batchid,year from trueguide.tbatchtbl where instid='" + instid + "' and status='2'";
        // get_generic_ex runs the query in tlvStr2 and sets genMap and error_code; each result is
        // checked before genMap is read, because an empty result leaves genMap without columns.
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "FATAL: there should be atleast one latest year");
            return false;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return false;
        }
        // Column "1" is the batchid and "2" the year; if several latest years come back, only the
        // first row is used.
        admin.glbObj.att_batchid = admin.glbObj.genMap.get("1").get(0).toString();
        admin.glbObj.att_batchname = admin.glbObj.genMap.get("2").get(0).toString();

        // min and max always return one row, so this query never gives error_code 2; the stored
        // dd-MM-yyyy dates come back as yyyy-MM-dd, or as "None" when the year has no salary
        // periods.
        admin.glbObj.tlvStr2 = "select to_char(min(to_date(fromdt,'dd-MM-yyyy')),'yyyy-MM-dd'),to_char(max(to_date(tilldt,'dd-MM-yyyy')),'yyyy-MM-dd') from trueguide.tsalperiodtbl where instid='" + instid + "' and batchid='" + admin.glbObj.att_batchid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return false;
        }
        admin.glbObj.lfromdt = admin.glbObj.genMap.get("1").get(0).toString();
        admin.glbObj.ltilldt = admin.glbObj.genMap.get("2").get(0).toString();

        // Active staff of the unit (status 1), sorted by name; the four columns fill four parallel
        // lists.
        admin.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,joiningdate,empcat from trueguide.tusertbl,trueguide.tteachertbl where instid='" + instid + "' and tteachertbl.status='1' and tteachertbl.usrid=tusertbl.usrid order by usrname";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0 && admin.log.error_code != 2) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return false;
        }
        // Having no staff is not an error here: the four lists become new empty lists and the
        // leave form still opens.
        boolean none = admin.log.error_code == 2;
        admin.glbObj.staff_usrid_lst = none ? new ArrayList() : admin.glbObj.genMap.get("1");
        admin.glbObj.staff_usrname_lst = none ? new ArrayList() : admin.glbObj.genMap.get("2");
        admin.glbObj.staff_jdate_lst = none ? new ArrayList() : admin.glbObj.genMap.get("3");
        admin.glbObj.staff_emp_cat_lst = none ? new ArrayList() : admin.glbObj.genMap.get("4");
        return true;
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new Leave_EncashmentNew().setVisible(true);
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        // Each step asks for or loads one thing and stores it in glbObj; a cancelled dialog or a
        // failed query returns false, and the later steps don't run.
        if (!choose_staff() || !choose_salary_period() || !get_non_std_heads()) {
            return;
        }
        // Reset on every opening, so the additions and deductions form starts with sabid -1 and no
        // head condition.
        admin.glbObj.sabid = "-1";
        admin.glbObj.ded_head_cond = "";
        new NewAdditionsDeductions().setVisible(true);
    }

    /**
     * Lets the clerk pick one active staff member who has an active CTC record in this unit,
     * storing staff_name, staff_usrid and ctcid.
     */
    private boolean choose_staff() {
        admin.glbObj.tlvStr2 = "select usrname,tteachertbl.usrid,ctcid from trueguide.tusertbl,trueguide.tteachertbl,trueguide.tteacherctctbl where tteachertbl.instid='" + admin.glbObj.non_academic_instid_cur + "'"
                + " and tteachertbl.usrid=tusertbl.usrid and tteacherctctbl.usrid=tteachertbl.usrid and tteacherctctbl.instid=tteachertbl.instid and tteachertbl.status='1' and tteacherctctbl.status='1' order by usrname";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            // No rows (error_code 2) gets its own message; any other nonzero code is shown as a
            // number.
            JOptionPane.showMessageDialog(null, admin.log.error_code == 2 ? "No Active Staff Found" : "ErrorCode:" + admin.log.error_code);
            return false;
        }
        List name_lst = admin.glbObj.genMap.get("1");
        List usrid_lst = admin.glbObj.genMap.get("2");
        List ctcid_lst = admin.glbObj.genMap.get("3");
        // The dialog gets a copy of the names, so name_lst keeps the plain names that are stored
        // later.
        Object[] names = name_lst.toArray();
        for (int i = 0; i < names.length; i++) {
            // A name found at two positions is shared: two rows named RAVI with user ids 11 and 17
            // are offered as RAVI (11) and RAVI (17).
            if (name_lst.indexOf(names[i]) != name_lst.lastIndexOf(names[i])) {
                names[i] = names[i] + " (" + usrid_lst.get(i) + ")"; // staff who share a name are told apart by their user id
            }
        }
        // The list can't be empty here, because no rows already returned false, so names[0] exists
        // as the default choice.
        Object name = JOptionPane.showInputDialog(this, "Select Employee", "ADDITIONS AND DEDUCTIONS", JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
        if (name == null) {
            return false;
        }
        // The dialog returns the chosen element; its position in names is its row, the same
        // position in all three lists.
        int ind = java.util.Arrays.asList(names).indexOf(name);
        admin.glbObj.staff_name = name_lst.get(ind).toString();
        admin.glbObj.staff_usrid = usrid_lst.get(ind).toString();
        admin.glbObj.ctcid = ctcid_lst.get(ind).toString();
        return true;
    }

    /**
     * Lets the clerk pick a salary period of the unit's latest year (status 2), ordered by spid,
     * and stores its id, its dates and its year.
     */
    private boolean choose_salary_period() {
        admin.glbObj.tlvStr2 = "select spid,fromdt,tilldt,tbatchtbl.batchid from trueguide.tsalperiodtbl,trueguide.tbatchtbl where tbatchtbl.instid='" + admin.glbObj.non_academic_instid_cur + "'"
                + " and tbatchtbl.status='2' and tsalperiodtbl.batchid=tbatchtbl.batchid and tsalperiodtbl.instid=tbatchtbl.instid order by spid";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, admin.log.error_code == 2 ? "No Salary Period Found For The Latest Year" : "ErrorCode:" + admin.log.error_code);
            return false;
        }
        List spid_lst = admin.glbObj.genMap.get("1");
        List fromdt_lst = admin.glbObj.genMap.get("2");
        List tilldt_lst = admin.glbObj.genMap.get("3");
        List batchid_lst = admin.glbObj.genMap.get("4");
        List period_lst = new ArrayList();
        for (int i = 0; i < spid_lst.size(); i++) {
            // Each choice reads as fromdt TO tilldt, with the dates as stored.
            period_lst.add(fromdt_lst.get(i) + " TO " + tilldt_lst.get(i));
        }
        // An empty result already returned false, so period_lst has a first entry to use as the
        // default.
        Object period = JOptionPane.showInputDialog(this, "Select Salary Period", "ADDITIONS AND DEDUCTIONS", JOptionPane.QUESTION_MESSAGE, null, period_lst.toArray(), period_lst.get(0));
        if (period == null) {
            return false;
        }
        // indexOf finds the first equal label, so two periods with the same dates resolve to the
        // one with the lower spid.
        int ind = period_lst.indexOf(period);
        admin.glbObj.spid_cur = spid_lst.get(ind).toString();
        admin.glbObj.from_dt_cur = fromdt_lst.get(ind).toString();
        admin.glbObj.till_dt_cur = tilldt_lst.get(ind).toString();
        // Overwrites att_batchid with the year the chosen period belongs to.
        admin.glbObj.att_batchid = batchid_lst.get(ind).toString();
        return true;
    }

    /**
     * Loads each salary head with std '0' and its entry type as two parallel lists; having none
     * gives two empty lists and still returns true.
     */
    private boolean get_non_std_heads() {
        admin.glbObj.tlvStr2 = "select head,enttype from trueguide.psalaryheadstbl where std='0'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            admin.glbObj.non_std_additions_and_deductions = new ArrayList();
            admin.glbObj.non_std_additions_and_deductions_enttype = new ArrayList();
            return true;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return false;
        }
        admin.glbObj.non_std_additions_and_deductions = admin.glbObj.genMap.get("1");
        admin.glbObj.non_std_additions_and_deductions_enttype = admin.glbObj.genMap.get("2");
        return true;
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new NewPayRollFormulaeNew().setVisible(true);
        // Both payroll forms replace the dashboard, which is disposed once the form is shown.
        this.dispose();
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new NewPayRollFormulaeNew_reglr1().setVisible(true);
        this.dispose();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    /**
     * Item 0 is the placeholder; item i is unit i-1 of the non_academic_* lists.
     */
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
}
