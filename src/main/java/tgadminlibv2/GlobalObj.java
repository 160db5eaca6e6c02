/*
 * Holds plain public fields with no methods, so each form reads and writes them directly, and a
 * value is there only if some earlier step set it. Strings start as "", lists start empty, and
 * flags start false or true; superuser and leav_type_lst_rpt start null, and the index fields
 * start at -1. Because the lists are raw types, their elements come out as Object and readers must
 * cast them.
 */
package tgadminlibv2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The session's state that the forms share through TGAdminLib.glbObj. */
public class GlobalObj {

    // the query that get_generic_ex runs and its result: key "1".."n" = column, one String a row
    public String tlvStr = "";
    public String tlvStr2 = "";
    /**
     * Being a map of raw Lists, it checks nothing about what a column holds, and get on a key that
     * is not there returns null rather than an empty list.
     */
    public Map<String, List> genMap = new HashMap<>();
    public String server_epoch = "";

    // login
    public boolean macid_detect = true;
    public String login_usrid = "";
    public String login_password = "";
    public String login_usrname = "";
    public String login_postname = "";
    /**
     * Unlike the other login strings this starts null, so calling a String method on it before
     * something assigns it throws a NullPointerException.
     */
    public String superuser = null;
    public String intent = "";
    public List non_academic_instid_lst = new ArrayList();
    public List non_academic_inst_cid_lst = new ArrayList();
    public List non_academic_inst_name_lst = new ArrayList();
    public List non_academic_clerkid_lst = new ArrayList();
    public List non_academic_leave_appr_flag = new ArrayList();
    public List non_academic_rcpt_book = new ArrayList();
    public List non_academic_grossbasedsaltype_lst = new ArrayList();
    public List non_academic_variablesalperiod_lst = new ArrayList();
    public List non_academic_fixedsaldailywage_lst = new ArrayList();
    public List non_academic_hw2p_lst = new ArrayList();
    public List non_academic_wo_lst = new ArrayList();
    public Map<String, List> main_unit_prev_map = new HashMap<>();
    public Map<String, Object> non_academic_unit_to_inst_details_map = new HashMap<>();

    // the main unit chosen on the dashboard
    public int monther_unit_ind = -1;
    public String non_academic_instid_cur = "";
    public String cid = "";
    public String login_mother_instname = "";
    public String login_clerkid = "";
    public String emp_bind_non_academic_instid_cur = "";
    public String emp_bind_non_academic_instname_cur = "";
    public String instid = "";
    public String inst_name = "";
    public String non_academic_variablesalperiod_cur = "";
    public String non_academic_fixedsaldailywage_cur = "";
    public String non_academic_login_hw2p_cur = "";
    public String non_academic_login_wo_cur = "";
    public String prev_cur = "";
    public String from_feature = "";

    // reports
    public String filepath = "";
    public String htmlPath = "";
    public String socity_name = "";
    public String date = "";
    public String todate = "";

    // the year and staff that the forms work on
    public String att_batchid = "";
    public String att_batchname = "";
    public String lfromdt = "";
    public String ltilldt = "";
    public List staff_usrid_lst = new ArrayList();
    /**
     * The salary report window copies this list with toArray when it is built, so the list must be
     * loaded first, and names added later do not show in a window that is already open.
     */
    public List staff_usrname_lst = new ArrayList();
    public List staff_jdate_lst = new ArrayList();
    public List staff_emp_cat_lst = new ArrayList();
    public List gender_lst = new ArrayList();
    public List uanno_lst = new ArrayList();
    public List esi_lst = new ArrayList();
    public List post_name_lst = new ArrayList();
    public List joining_date_lst = new ArrayList();
    public String staff_usrid = "";
    public String staff_name = "";

    // leaves
    public List leavetype_lst = new ArrayList();
    public List leavetypeid_lst = new ArrayList();
    /**
     * Starts null rather than empty, so it has to be assigned a list before anything is added to
     * it.
     */
    public List leav_type_lst_rpt = null;
    public String selected_leavetypeid = "";
    public String leave_type = "";
    public String fac_tot_leaves = "";
    public String fac_remain_leaves = "";
    /**
     * -1 is not a valid row index, so a reader must check it before using it to pick a table row.
     */
    public int leave_table_index = -1;
    public boolean visible = false;
    public boolean stud_control_panel = false;
    public boolean lwp_type_alloc = false;

    // one employee's salary period
    public String spid_cur = "";
    public String from_dt_cur = "";
    public String till_dt_cur = "";
    public String ctcid = "";
    public String sabid = "";
    public List non_std_additions_and_deductions = new ArrayList();
    public List non_std_additions_and_deductions_enttype = new ArrayList();
    public String ded_head_cond = "";
}
