package jalraRen;

import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Only what the attendance form's SALARY REPORTS button needs: a window over the staff list
 * that the button loads into glbObj.staff_usrname_lst. The button opens it and shows it.
 */
public class Employee_Salary_Report extends javax.swing.JFrame {

    public Employee_Salary_Report() {
        setTitle("Employee Salary Report");
        getContentPane().add(new JScrollPane(new JList(New_Login_TGDashboard.admin.glbObj.staff_usrname_lst.toArray())));
        setSize(500, 600);
        setLocationRelativeTo(null);
    }
}
