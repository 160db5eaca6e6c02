package jalraRen;

import javax.swing.JOptionPane;
import java.util.List;
import tgadminlibv2.TGAdminLib;

/**
 * The HRMS dashboard that login opens: the clerk picks a main unit, which sets the context
 * that the feature forms read, and opens the feature forms from here.
 */
public class hrms_feature_form extends javax.swing.JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;

    public hrms_feature_form() {
        initComponents();
        jLabel3.setText(admin.glbObj.login_usrname);
        jComboBox1.addItem("Select Main Unit");
        for (int i = 0; i < admin.glbObj.non_academic_inst_name_lst.size(); i++) {
            jComboBox1.addItem(admin.glbObj.non_academic_inst_name_lst.get(i).toString());
        }
        if (admin.glbObj.monther_unit_ind >= 0) {
            jComboBox1.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
        }
    }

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
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();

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

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/logo.png"))); // NOI18N
        jPanel3.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 100));

        jLabel3.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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

        jButton7.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton7.setText("PAYROLL PROFILES");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 340, 320, 60));

        jButton8.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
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

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        int ind = jComboBox1.getSelectedIndex() - 1;
        if (ind < 0) {
            return;
        }
        String instid = admin.glbObj.non_academic_instid_lst.get(ind).toString();
        String instname = admin.glbObj.non_academic_inst_name_lst.get(ind).toString();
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
        List prevs = admin.glbObj.main_unit_prev_map.get(instid);
        admin.glbObj.prev_cur = prevs == null || prevs.isEmpty() ? "" : prevs.get(0).toString();
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new NewPayRollFormulaeNew().setVisible(true);
        this.dispose();
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!unit_selected()) {
            return;
        }
        new NewPayRollFormulaeNew_reglr1().setVisible(true);
        this.dispose();
    }

    private boolean unit_selected() {
        if (jComboBox1.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Main Unit");
            return false;
        }
        return true;
    }

    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
}
