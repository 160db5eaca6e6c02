package jalraRen;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;

public class Faculty_Attendance_rept extends JFrame {

    private ArrayList dtlst = null;
    private ArrayList dsc_lst = null;

    // Returns "-H-" plus the holiday description when the date is a holiday, otherwise "A"
    private String get_holiday_status(String fmtdt) {

        String fmt = "";
        String hd = "";
        for (int i = 0; (dtlst != null && i < dtlst.size()); i++) {
            fmt = dtlst.get(i).toString();

            if (fmt.equalsIgnoreCase(fmtdt)) {
                return "-H-" + dsc_lst.get(i).toString();
            }
        }
        return "A";
    }

    // Returns the leave taken by the user on the date ("LWP" or "<type>-L-"), otherwise "A"
    private String get_leave(String un, String dt, List att_uname, List att_leavetype, List attdate_lst) {

        String r = "A";
        if (!(att_uname != null && att_leavetype != null && attdate_lst != null)) {
            return r;
        }
        for (int i = 0; i < att_uname.size(); i++) {

            if (un.equalsIgnoreCase(att_uname.get(i).toString()) && dt.equalsIgnoreCase(attdate_lst.get(i).toString())) {

                if (att_leavetype.get(i).toString().equalsIgnoreCase("LWP")) {
                    r = "LWP";
                } else {
                    r = att_leavetype.get(i).toString() + "-L-";
                }
            }

        }

        return r;

    }

}
