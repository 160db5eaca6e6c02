package jalraRen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Faculty_Attendance_rept extends JFrame {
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

}
