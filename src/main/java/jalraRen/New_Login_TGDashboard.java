/*
 * Provides a Swing login window that checks a mobile number and password against a user table,
 * then loads the user's units and privileges into shared state before opening the next form. The
 * shared static admin object carries everything between steps: each query is written into
 * glbObj.tlvStr2 and run, its columns come back in glbObj.genMap, and log.error_code reports the
 * outcome. loginActionPerformed runs these steps in a fixed order: user lookup, status, password
 * and board checks, server-time stamp, clerk units, unit privileges, linked institutions. Any
 * failing step shows a dialog, re-enables the button and stops. Focus listeners on both fields
 * keep grey placeholder text, which the login handler reads as an empty field.
 */
package jalraRen;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

/**
 * Login frame whose button handler holds the whole sign-in sequence; the text fields use a grey
 * foreground as the marker for placeholder text rather than user input.
 */
public class New_Login_TGDashboard extends javax.swing.JFrame {
    
    public boolean inventory = false;
    public static Map<String, Object>adminobj_map=null;
    /**
     * Static handle that loginActionPerformed creates on first use and reuses on later attempts,
     * so query results and glbObj state stay in it after this frame is hidden.
     */
    public static TGAdminLib admin = null;
    public static TGAdminLib lib = null;
    public String ip1 ="";
    public String ip2 ="";
    public static String ext_upload_url = "https://cdn.example/";
    public static String help_url = "http://helpdocs.example:8090/downloads/QTSchema/Math_behind_Points.htm";
    public static String upload_url="http://203.0.113.10:8080/upload";
    public static String upload_url2="http://203.0.113.10:8080/upload_vend";
    
    /**
     * Only builds the widgets; no data is loaded until the Login button fires.
     */
    public New_Login_TGDashboard() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        login_mob = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        login_password = new javax.swing.JPasswordField();
        jCheckBox1 = new javax.swing.JCheckBox();
        login = new javax.swing.JButton();

        // Closing this window ends the whole application, not just the login form.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("TRUEGUIDE ACADEMIC DASHBOARD");
        setMinimumSize(new java.awt.Dimension(900, 720));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setMinimumSize(new java.awt.Dimension(800, 600));
        jPanel1.setPreferredSize(new java.awt.Dimension(1, 700));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setForeground(new java.awt.Color(255, 255, 255));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel4.setFont(new java.awt.Font("Lato", 1, 24)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("TRUEGUIDE HRMS DASHBOARD");
        jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, 500, 40));

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/logo.png"))); // NOI18N
        // A width of -1 in AbsoluteConstraints lets the label take the logo image's preferred
        // width, while its height is fixed at 100.
        jPanel3.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 100));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 100));

        jPanel4.setBackground(new java.awt.Color(102, 102, 102));
        jPanel4.setPreferredSize(new java.awt.Dimension(1360, 100));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 620, 900, 100));

        jTabbedPane1.setBackground(new java.awt.Color(102, 255, 102));
        jTabbedPane1.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N

        jPanel2.setBackground(new java.awt.Color(204, 204, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setPreferredSize(new java.awt.Dimension(500, 440));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setBackground(new java.awt.Color(255, 255, 255));
        jLabel2.setFont(new java.awt.Font("Calibri", 1, 18)); // NOI18N
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/username_50px.png"))); // NOI18N
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, 50, 40));

        login_mob.setFont(new java.awt.Font("Lato", 0, 18)); // NOI18N
        login_mob.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        login_mob.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // These focus handlers swap the grey "username" placeholder in and out; see
        // login_mobFocusGained and login_mobFocusLost.
        login_mob.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                login_mobFocusLost(evt);
            }
            public void focusGained(java.awt.event.FocusEvent evt) {
                login_mobFocusGained(evt);
            }
        });
        jPanel2.add(login_mob, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 80, 210, 35));

        jLabel3.setFont(new java.awt.Font("Calibri", 1, 18)); // NOI18N
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/password_aero.px.png"))); // NOI18N
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 150, 50, 40));

        login_password.setFont(new java.awt.Font("Lato", 0, 18)); // NOI18N
        login_password.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        login_password.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // Pressing Enter in the password field goes to login_passwordActionPerformed, which has an
        // empty body, so it does not start a login.
        login_password.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                login_passwordActionPerformed(evt);
            }
        });
        // Grey placeholder handling for the password field, in step with the handlers of the
        // mobile field.
        login_password.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                login_passwordFocusLost(evt);
            }
            public void focusGained(java.awt.event.FocusEvent evt) {
                login_passwordFocusGained(evt);
            }
        });
        jPanel2.add(login_password, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 150, 210, 35));

        jCheckBox1.setBackground(new java.awt.Color(204, 204, 255));
        jCheckBox1.setFont(new java.awt.Font("Lato", 0, 13)); // NOI18N
        jCheckBox1.setText("show password");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 190, 120, 40));

        login.setBackground(new java.awt.Color(204, 204, 255));
        login.setFont(new java.awt.Font("Lato", 0, 18)); // NOI18N
        login.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/user_50px.png"))); // NOI18N
        login.setText("Login");
        login.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        login.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loginActionPerformed(evt);
            }
        });
        // Enter pressed while the Login button has focus is turned into a click by
        // loginKeyPressed.
        login.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                loginKeyPressed(evt);
            }
        });
        jPanel2.add(login, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 260, 140, 50));

        jTabbedPane1.addTab("ADMIN STAFF", jPanel2);

        jPanel1.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 140, 460, 440));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 0, 900, 720));

        // pack sizes the frame first, so setLocationRelativeTo(null) can centre it on the screen
        // using its real size.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Prints each key code for tracing and calls doClick only for VK_ENTER, so the keyboard path
     * runs the same loginActionPerformed as a mouse click.
     */
    private void loginKeyPressed(java.awt.event.KeyEvent evt) {                                
         System.out.println("evt.getKeyCode()====="+evt.getKeyCode());
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
       login.doClick();
    }                               

    /**
     * Runs every login check and data load on the event thread, one query after another; the
     * button is disabled during the run, and every early return turns it back on.
     */
    private void loginActionPerformed(java.awt.event.ActionEvent evt) {                                      
      
         // Guard against a second run: the button is disabled right away and enabled again only on
         // a failure path, so a double click cannot start two logins.
         if(!this.login.isEnabled()) return;
              this.login.setEnabled(false);

              if(admin==null) 
              admin= new TGAdminLib();
            // admin is reused across attempts, so the error code left by the previous attempt is
            // cleared before any query runs.
            admin.log.error_code=0;
        String lid = this.login_mob.getText().trim();
        // A grey (153,153,153) foreground means the placeholder is showing, so the text "username"
        // is refused as if the field were empty.
        if(lid.length()==0||login_mob.getForeground().equals(new Color(153,153,153))){
        this.login.setEnabled(true);
        JOptionPane.showMessageDialog(null,"ENTER LOGIN_ID!!!");return;}
         String pwd = this.login_password.getText().trim();
         if(pwd.length()==0||login_password.getForeground().equals(new Color(153,153,153))){
           this.login.setEnabled(true);
        JOptionPane.showMessageDialog(null,"ENTER PASSWORD!!!");return;}
        // Column order here fixes the genMap keys read below: usrid is "1", password "2", status
        // "3", usrname "4", postname1 "5", dashperm "6" and mbid "7". Single quotes in the id are
        // doubled before they go into the literal.
        admin.glbObj.tlvStr2="select " +
                "usrid,password,status,usrname,postname1,dashperm,mbid from trueguide.tusertbl " +
                  "where mobno='"+lid.replace("'","''")+"'";
         admin.get_generic_ex("");
         
   // The code treats error code 2 from get_generic_ex as the no-rows case, here an unknown mobile
   // number; any other non-zero code is shown as is.
   if(admin.log.error_code==2){
       this.login.setEnabled(true);
    JOptionPane.showMessageDialog(null,"SORRY, THIS LOGIN_ID DOES NOT EXIST");
  return;}
   if(admin.log.error_code!=0){
       this.login.setEnabled(true);
    JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
  return;}
           //variables
                      admin.glbObj.login_usrid= admin.glbObj.genMap.get("1").get(0).toString();
                      String passwd= admin.glbObj.genMap.get("2").get(0).toString();
                      admin.glbObj.login_password=passwd;
                      String stat=admin.glbObj.genMap.get("3").get(0).toString();
                      
                      admin.glbObj.login_usrname=admin.glbObj.genMap.get("4").get(0).toString();
                      admin.glbObj.login_postname=admin.glbObj.genMap.get("5").get(0).toString();
                      String dashperm_cur=admin.glbObj.genMap.get("6").get(0).toString();
                      String mbid_cur=admin.glbObj.genMap.get("7").get(0).toString();

                  // The account must have status exactly "1" (case-insensitive compare); any other
                  // value stops the login and shows that value.
                  if(!stat.equalsIgnoreCase("1")){
        this.login.setEnabled(true);
     JOptionPane.showMessageDialog(null,"INVALID STATUS:"+stat);
   return;}

   // Compares the trimmed typed password with the stored value exactly, including case.
   if(!pwd.equals(passwd)){
            this.login.setEnabled(true);
     JOptionPane.showMessageDialog(null,"WRONG PASSWORD");
  return;}
   // Board binding runs only when macid_detect is set. A stored mbid of "NA" means no board is
   // bound yet, so the current serial is saved. With a different stored serial, the login is
   // refused only when dashperm is "-1". For example, stored "ABC" against current "XYZ" passes
   // with dashperm "0" and fails with "-1". A matching serial passes either way.
   if(admin.glbObj.macid_detect){          
   String mbid_current=getWindowsMotherBoardSerialNumber();
   System.out.println("mbid_current=="+mbid_current);
  if(mbid_cur.equalsIgnoreCase("NA")){
    // A null serial comes from getWindowsMotherBoardSerialNumber only when running the command
    // failed, so an unbound account cannot be bound and the login stops.
    if(mbid_current==null){
         this.login.setEnabled(true);
    JOptionPane.showMessageDialog(null,"Unable to fetch mother board id");
        return;
  }
    //update mbid in usertbl
    String query="update trueguide.tusertbl set mbid='"+mbid_current+"' where usrid='"+admin.glbObj.login_usrid+"'";
     admin.non_select(query);
    if(admin.log.error_code!=0){
        this.login.setEnabled(true);
     JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
  return;
  }
  } else if(!(mbid_cur.equalsIgnoreCase(mbid_current))){
    //check dashboard permission  (authorisation code space)
   if(dashperm_cur.equalsIgnoreCase("-1")){
           this.login.setEnabled(true);
    JOptionPane.showMessageDialog(null,"UnAuthorised Access");
   return; }
  }
   }
          admin.glbObj.tlvStr2="";
          admin.glbObj.tlvStr="";
                        try {
                            // Fetches the server clock into glbObj.server_epoch, which the update
                            // below writes as the user's loginepoch; if that fetch fails, the
                            // login stops before anything is written.
                            admin.get_epoch_from_server();
                        } catch (IOException ex) {
                             ex.printStackTrace();
                             this.login.setEnabled(true);
                             JOptionPane.showMessageDialog(null,"Unable to fetch server time: "+ex.getMessage());
                             return;
                        }
                      String q="update trueguide.tusertbl set loginepoch='"+admin.glbObj.server_epoch+"' where usrid='"+admin.glbObj.login_usrid+"'";
                        admin.non_select(q);
                        if(admin.log.error_code!=0){
                    this.login.setEnabled(true);
                    JOptionPane.showMessageDialog(null,"ERROR CODE: "+admin.log.error_code);
                    return;
               }

 //----------------fetching from clerktbl
           admin.glbObj.tlvStr2="select clerkrid,tclerktbl.instid,tclerktbl.status,instname,pinsttbl.status,expiry,pinsttbl.cid," +
           "islvapp,pinsttbl.rcptbook,grossbasedsaltype,variablesalperiod,fixedsaldailywage,hw2p,varwo "+
                   "from trueguide.tclerktbl,trueguide.pinsttbl where usrid='"+admin.glbObj.login_usrid+"' "+
                 "and tclerktbl.instid=pinsttbl.instid and pinsttbl.unittype='1' and tclerktbl.status='1'";
        admin.get_generic_ex("");
        if(admin.log.error_code==2){
            this.login.setEnabled(true);
     JOptionPane.showMessageDialog(null,"SORRY! YOU ARE NOT REGISTERED IN SYSTEM");
  return;}
        if(admin.log.error_code!=0){
            this.login.setEnabled(true);
          JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
          return;   }
        
//login details for main units  (economic)
        List login_clerkid_lst = admin.glbObj.genMap.get("1");List login_mother_instid_lst = admin.glbObj.genMap.get("2");
        List cl_stat_lst=admin.glbObj.genMap.get("3");  List login_mother_instname_lst=admin.glbObj.genMap.get("4"); 
        List inst_stat_lst=admin.glbObj.genMap.get("5"); List expiry_lst=admin.glbObj.genMap.get("6");
        List login_mother_unit_cid_lst=admin.glbObj.genMap.get("7"); List login_is_leave_app_lst=admin.glbObj.genMap.get("8"); 
        List login_rcptbook_lst=admin.glbObj.genMap.get("9"); List login_grossbasedsaltype_lst=admin.glbObj.genMap.get("10");
        List login_variablesalperiod_lst =admin.glbObj.genMap.get("11"); List login_fixedsaldailywage_lst=admin.glbObj.genMap.get("12");
        List login_hw2p_lst=admin.glbObj.genMap.get("13"); List login_varwo_lst=admin.glbObj.genMap.get("14");

        // Clears any superuser value left by an earlier session and marks the session intent as
        // "ADMIN" for the forms opened after login.
        admin.glbObj.superuser=null;
        admin.glbObj.intent = "ADMIN";
         
       //status check for  clerk login
       for(int z=0;z<cl_stat_lst.size();z++){
       String cl_stat=cl_stat_lst.get(z).toString();
         String main_unit= login_mother_instname_lst.get(z).toString();

      if(!cl_stat.equals("1")){
          this.login.setEnabled(true);
         JOptionPane.showMessageDialog(null,"INVALID ROLE STATUS:"+cl_stat+" FOR MAIN UNIT "+main_unit);
    return;} }
       //status check for institution 
      for(int z=0;z<inst_stat_lst.size();z++){
       String inst_stat=inst_stat_lst.get(z).toString();
         String main_unit= login_mother_instname_lst.get(z).toString();

      if(!inst_stat.equals("1")){
          this.login.setEnabled(true);
         JOptionPane.showMessageDialog(null,"INVALID INSTITUTION STATUS:"+inst_stat+" FOR MAIN UNIT "+main_unit);
    return;}
      }
 
// New lists on every attempt, so rows from an earlier failed or repeated login are never appended
// to.
admin.glbObj.non_academic_instid_lst=new ArrayList<>();admin.glbObj.non_academic_inst_cid_lst=new ArrayList<>();
admin.glbObj.non_academic_inst_name_lst=new ArrayList<>();admin.glbObj.non_academic_clerkid_lst=new ArrayList<>();
admin.glbObj.non_academic_leave_appr_flag=new ArrayList<>();admin.glbObj.non_academic_rcpt_book=new ArrayList<>();
admin.glbObj.non_academic_grossbasedsaltype_lst=new ArrayList<>();admin.glbObj.non_academic_variablesalperiod_lst=new ArrayList<>();
admin.glbObj.non_academic_fixedsaldailywage_lst=new ArrayList<>();admin.glbObj.non_academic_hw2p_lst=new ArrayList<>();
admin.glbObj.non_academic_wo_lst=new ArrayList<>();

String cond="";

       // Copies each clerk row into the glbObj lists at the same index, and builds an OR filter
       // over all clerk ids. For example, ids 11 and 12 give "(clerkid='11' or clerkid='12')".
       for(int z=0;z<login_clerkid_lst.size();z++){
        admin.glbObj.non_academic_instid_lst.add(login_mother_instid_lst.get(z).toString());
        admin.glbObj.non_academic_inst_cid_lst.add(login_mother_unit_cid_lst.get(z).toString());
        admin.glbObj.non_academic_inst_name_lst.add(login_mother_instname_lst.get(z).toString());
        admin.glbObj.non_academic_clerkid_lst.add(login_clerkid_lst.get(z).toString());
        admin.glbObj.non_academic_leave_appr_flag.add(login_is_leave_app_lst.get(z).toString());
        admin.glbObj.non_academic_rcpt_book.add(login_rcptbook_lst.get(z).toString());
        admin.glbObj.non_academic_grossbasedsaltype_lst.add(login_grossbasedsaltype_lst.get(z).toString());
        admin.glbObj.non_academic_variablesalperiod_lst.add(login_variablesalperiod_lst.get(z).toString());
        admin.glbObj.non_academic_fixedsaldailywage_lst.add(login_fixedsaldailywage_lst.get(z).toString());
        admin.glbObj.non_academic_hw2p_lst.add(login_hw2p_lst.get(z).toString());
        admin.glbObj.non_academic_wo_lst.add(login_varwo_lst.get(z).toString());
        
          if(z==0){cond+="(clerkid='"+login_clerkid_lst.get(z).toString()+"'";}
         if(z>0){cond+=" or clerkid='"+login_clerkid_lst.get(z).toString()+"'";}
     }
       // Closes the parenthesis opened for z==0, so the filter can be joined with the AND
       // conditions of the next two queries.
       cond+=")";

//----------------fetching from Privlgtbl
   
          admin.glbObj.tlvStr2="select privilege,instid from trueguide.tprivlgtbl,trueguide.tclerktbl " +
                  "where "+cond+" and tclerktbl.clerkrid=tprivlgtbl.clerkid";
        admin.get_generic_ex("");
        // The lists are read before the error check, but they are only used after both error
        // branches have passed.
        List login_privilege_lst = admin.glbObj.genMap.get("1");  List login_prev_main_instid_lst = admin.glbObj.genMap.get("2");  
        // No privilege rows at all ends the login; unlike the linked-institution query below, this
        // case is not let through.
        if(admin.log.error_code==2){
            this.login.setEnabled(true);
      JOptionPane.showMessageDialog(null,"SORRY YOU HAVE NOT GIVEN ANY PRIVILEGE. PLEASE CONTACT NORTHWIND SUPPORT");
  return;}
        if(admin.log.error_code!=0){
            this.login.setEnabled(true);
          JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
          return;
        }
                             //filter unique units
      HashSet<String> uniquemainunits = new HashSet<String>(login_prev_main_instid_lst);
     // Emptied first so units from an earlier attempt do not remain in the shared map.
     admin.glbObj.main_unit_prev_map.clear();
     for (Iterator<String> i = uniquemainunits.iterator(); i.hasNext();) {
        String main_unit = i.next();  List prevs = new ArrayList();
        for(int z=0;z<login_prev_main_instid_lst.size();z++){
          String login_main_unit =  login_prev_main_instid_lst.get(z).toString();
            if(login_main_unit.equalsIgnoreCase(main_unit)){
            prevs.add(login_privilege_lst.get(z).toString());
            }
        }
        admin.glbObj.main_unit_prev_map.put(main_unit, prevs);
    }


//----------------fetching from Privinsttbl
        admin.glbObj.tlvStr2="select privilege,tprivinsttbl.instid,cid,instname,tclerktbl.instid,studview,pinsttbl.rcptbook " +
           "from trueguide.tprivinsttbl,trueguide.pinsttbl,trueguide.tclerktbl " +
           "where "+cond+" and tprivinsttbl.instid=pinsttbl.instid and tprivinsttbl.clerkid=tclerktbl.clerkrid";

        // Fetches the institutions linked to each clerk role and privilege: privilege, linked
        // instid, cid, name, the role's own instid, studview and rcptbook, as genMap "1" to "7".
        admin.get_generic_ex("");
List login_inst_privilege_lst = admin.glbObj.genMap.get("1");  List login_privilege_instid_lst = admin.glbObj.genMap.get("2"); 
List login_privilege_inst_cid_lst = admin.glbObj.genMap.get("3"); List login_privilege_instname_lst = admin.glbObj.genMap.get("4"); 
List login_main_instid_lst = admin.glbObj.genMap.get("5"); List login_inst_student_view_lst = admin.glbObj.genMap.get("6"); 
List Login_inst_rcptbook_lst = admin.glbObj.genMap.get("7"); 

   // Having no linked institutions is allowed, so error code 2 is reset to 0; the lists may then
   // be null, which the null check further down handles.
   if(admin.log.error_code==2){
        admin.log.error_code=0;
  }
 if(admin.log.error_code!=0){
     this.login.setEnabled(true);
         JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
         return;
 }

               // Each entry is stored under "unitid-privilege", for example "5-A", and holds the
               // institutions linked to that unit through that privilege.
               String KEY="";  //storing data based on economic units
    for(int z=0;z<admin.glbObj.non_academic_instid_lst.size();z++){
        String mother_unit_id=admin.glbObj.non_academic_instid_lst.get(z).toString();
         // Null when the unit has no privilege rows; the loop condition below then skips the unit
         // entirely.
         List mapped_login_privilege_lst = (List) admin.glbObj.main_unit_prev_map.get(mother_unit_id);

        for(int y=0;mapped_login_privilege_lst!=null&&y<mapped_login_privilege_lst.size();y++){
                String main_prev = mapped_login_privilege_lst.get(y).toString(); 
                KEY=mother_unit_id+"-"+main_prev;
             LinkedUnitsObj obj = new LinkedUnitsObj();
             obj.LinkedInstid=new ArrayList<>();obj.LinkedInstNames=new ArrayList<>();
             obj.LinkedInstCid=new ArrayList<>();obj.LinkedInstStudView=new ArrayList<>();
             obj.LinkedInstRcptBook=new ArrayList<>();
             if(login_privilege_instid_lst!=null){
             for(int x=0;x<login_privilege_instid_lst.size();x++){
                 String inst_prev=login_inst_privilege_lst.get(x).toString();
                 String instid_prev=login_privilege_instid_lst.get(x).toString();
                 String cid_prev=login_privilege_inst_cid_lst.get(x).toString();
                 String instname_prev=login_privilege_instname_lst.get(x).toString();
                 String main_instid_prev=login_main_instid_lst.get(x).toString();
                 String studview_prev=login_inst_student_view_lst.get(x).toString();
                 String inst_rcpt_book=Login_inst_rcptbook_lst.get(x).toString();
                 // A linked institution is kept only when both its privilege and its parent instid
                 // match the current key, so the same institution can appear under several keys.
                 if((main_prev.equalsIgnoreCase(inst_prev))&&(mother_unit_id.equalsIgnoreCase(main_instid_prev))){
                     
                    obj.LinkedInstid.add(instid_prev);
                    obj.LinkedInstNames.add(instname_prev);
                    obj.LinkedInstCid.add(cid_prev);
                    obj.LinkedInstStudView.add(studview_prev);
                    obj.LinkedInstRcptBook.add(inst_rcpt_book);
                 } }
               // Both branches store obj, so every unit-privilege key gets an entry, with empty
               // lists when nothing is linked.
               admin.glbObj.non_academic_unit_to_inst_details_map.put(KEY,obj);  
             }else{admin.glbObj.non_academic_unit_to_inst_details_map.put(KEY,obj);}
      }  }
          
      // All checks passed; the next form is shown and this frame is only hidden, so it stays in
      // memory.
      hrms_feature_form obj = new hrms_feature_form();
      obj.setVisible(true);
      this.setVisible(false);
      
    }                                     

    /**
     * An echo char of 0 shows the typed characters; unticking puts back '*' masking.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
     if(jCheckBox1.isSelected()){
                login_password.setEchoChar((char)0);
            }else{
                login_password.setEchoChar('*');
            }
    }                                          

    /**
     * Clears the placeholder when focus arrives and switches to black text, so what the user types
     * is no longer treated as the placeholder.
     */
    private void login_passwordFocusGained(java.awt.event.FocusEvent evt) {                                           
      String pass= String.valueOf(login_password.getPassword());
             if((pass.trim()).toLowerCase().equals("password")){
                 login_password.setText("");
                 login_password.setForeground(Color.black);
             }
    }                                          

    /**
     * A blank value, or a typed "password" in any case, is reset to the grey placeholder; the
     * login handler then refuses it as an empty password.
     */
    private void login_passwordFocusLost(java.awt.event.FocusEvent evt) {                                          
      String pass= String.valueOf(login_password.getPassword());
            if(pass.trim().equals("")||(pass.trim().toLowerCase().equals("password"))){
                login_password.setText("password");
                 login_password.setForeground(new Color(153,153,153));
            }
    }                                         

    private void login_passwordActionPerformed(java.awt.event.ActionEvent evt) {                                               
    }                                              

    /**
     * Same placeholder clearing as for the password field, keyed on the text "username".
     */
    private void login_mobFocusGained(java.awt.event.FocusEvent evt) {                                      
          if((login_mob.getText().trim()).toLowerCase().equals("username")){
                 login_mob.setText("");
                 login_mob.setForeground(Color.black);
             }  
    }                                     

    /**
     * Restores the grey "username" placeholder when the field is left blank or holds that word in
     * any case.
     */
    private void login_mobFocusLost(java.awt.event.FocusEvent evt) {                                    
            if((login_mob.getText().trim()).equals("")||(login_mob.getText().trim()).toLowerCase().equals("username")){
                login_mob.setText("username");
                 login_mob.setForeground(new Color(153,153,153));
            }
    }                                   
      
       /**
        * Returns the constant "Success" without doing any other work; the two methods below do the
        * same.
        */
       public String LoginCall_library() {
        return "Success";
    }
       public String LoginCall_warden() {
        return "Success";
    }
       public String LoginCall_Inventory() {
        return "Success";
    }
       /**
        * Runs the Windows wmic query and joins its output lines with every space removed, skipping
        * any line that contains the "SerialNumber" header. For example, output "SerialNumber", "
        * AB 12 ", "" gives "AB12". If the command cannot run, for example on a system without
        * wmic, the exception is caught and null is returned; output with no data lines gives an
        * empty string instead.
        */
       static String getWindowsMotherBoardSerialNumber() {
        String command = "wmic baseboard get serialnumber";
        String serialNumber = null;
        try {
            Process SerialNumberProcess = Runtime.getRuntime().exec(command);  
            InputStreamReader ISR = new InputStreamReader(SerialNumberProcess.getInputStream());
            BufferedReader br = new BufferedReader(ISR);
            System.out.println("br======"+br);
            String line,srno="";
            // All output is read before waitFor, so the child process cannot block on a full
            // output pipe while this thread waits for it to exit.
            while ((line = br.readLine()) != null) {
                if (line.contains("SerialNumber"))
                    continue;
                srno=srno+line.replace(" ","");
            }
            serialNumber =srno;
            SerialNumberProcess.waitFor();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();  serialNumber=null;
        }
        return serialNumber;
    }

           /**
            * Widgets built by initComponents; login_mob holds the mobile number used as the login
            * id.
            */
           private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JButton login;
    private javax.swing.JTextField login_mob;
    private javax.swing.JPasswordField login_password;
    // End of variables declaration                   
    public String LoginCall() throws IOException {
       return "Success";
    }
   
    /**
     * Picks the Nimbus look and feel when it is installed and otherwise keeps the default; each of
     * the four possible failures is only logged.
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
            java.util.logging.Logger.getLogger(New_Login_TGDashboard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(New_Login_TGDashboard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(New_Login_TGDashboard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(New_Login_TGDashboard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                    New_Login_TGDashboard obj = new New_Login_TGDashboard();
                    obj.setVisible(true);
            }
        });
    }
}
