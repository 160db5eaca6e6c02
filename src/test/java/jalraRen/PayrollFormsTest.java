/*
 * Tests the pay profiles form and the regular salary structure form, each reached by a dashboard
 * button that closes the dashboard. Profile tests create a unit, add profiles and work on the
 * earning table jTable4 and the deduction table jTable3. They check the profile structure rows
 * these actions write. Structure tests work on tags and the unit's salary mode, checking pinsttbl
 * and tempinsttagtbl. row() and back() send real mouse-click events and wait for the event queue,
 * because the forms react to clicks rather than to selection alone.
 */
package jalraRen;

import static jalraRen.Fixtures.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

/** The pay profiles form and the regular salary structure form, opened from the dashboard. */
public class PayrollFormsTest {

    @After
    public void tearDown() throws Exception {
        close_all();
    }

    /**
     * Opening a form must close the dashboard; the assertion runs before the form is looked up.
     */
    private static <T extends Window> T open(String instid, String button, Class<T> form) throws Exception {
        hrms_feature_form dash = dashboard(instid);
        click(dash, button);
        assertTrue("the dashboard closes", all(hrms_feature_form.class).isEmpty());
        return showing(form);
    }

    private static NewPayRollFormulaeNew profiles(String instid) throws Exception {
        return open(instid, "jButton7", NewPayRollFormulaeNew.class);
    }

    private static NewPayRollFormulaeNew_reglr1 structure(String instid) throws Exception {
        return open(instid, "jButton8", NewPayRollFormulaeNew_reglr1.class);
    }

    private static boolean ticked(Object form, String box) throws Exception {
        return ((AbstractButton) get(form, box)).isSelected();
    }

    private static List<String> heads(Object form, String table) throws Exception {
        JTable t = (JTable) get(form, table);
        List<String> l = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            // Reads column 1 of the model, where the head name sits; column 0 is not used.
            l.add(t.getModel().getValueAt(r, 1).toString());
        }
        return l;
    }

    private static List<String> sorted(List<String> l) {
        Collections.sort(l);
        return l;
    }

    /** Selects the head's row; with a click as the clerk's mouse gives it. */
    private static void row(Object form, String table, String head, boolean click) throws Exception {
        JTable t = (JTable) get(form, table);
        // indexOf depends on heads() returning one entry per table row in the same order.
        int r = heads(form, table).indexOf(head);
        t.setRowSelectionInterval(r, r);
        if (click) {
            // A single click at (1,1) in the table's own coordinates; idle() lets the queued
            // handlers run before the caller checks anything.
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        }
        idle();
    }

    private static void back(Object form) throws Exception {
        Component arrow = (Component) get(form, "jLabel1");
        arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        idle();
    }

    /** The standard heads (std 1); the regular structure form seeds them on the first tag chosen. */
    private static List<String> standard_heads() throws Exception {
        // The standard heads come into being only when a tag is first chosen on the structure
        // form, so a throwaway unit with one tag is made and its first tag picked.
        if (col("select head from trueguide.psalaryheadstbl where std='1'").isEmpty()) {
            String inst = unit(unique("SEED "), unique("C"));
            exec("insert into trueguide.tempinsttagtbl(instid,tag) values(" + inst + ",'SEED')");
            // Index 1 picks the first tag, which suggests index 0 holds something other than a
            // tag.
            Fixtures.choose(structure(inst), "jComboBox1", 1);
            close_all();
        }
        return col("select head from trueguide.psalaryheadstbl where std='1' order by head");
    }

    private static List<String> profile_heads(String profile) throws Exception {
        return col("select s.head from trueguide.tsalprofilestructuretbl s join trueguide.tpayrollprofiletbl p on p.payprofid=s.payprofid"
                + " where p.profile='" + profile + "' order by s.head");
    }

    private static String profile_head(String profile, String head, String column) throws Exception {
        // column is spliced into the select as written, so callers may pass an expression such as
        // incrflag||'|'||formula.
        return one("select s." + column + " from trueguide.tsalprofilestructuretbl s join trueguide.tpayrollprofiletbl p on p.payprofid=s.payprofid"
                + " where p.profile='" + profile + "' and s.head='" + head + "'");
    }

    private static String new_profile(NewPayRollFormulaeNew f) throws Exception {
        String name = unique("PROFILE ");
        type(f, "jTextField2", name);
        click(f, "jButton1");
        // The new name must be chosen in jComboBox1 so that later actions apply to this profile.
        choose(f, "jComboBox1", name);
        return name;
    }

    @Test
    public void standard_values_start_with_defaults_and_are_updated() throws Exception {
        String cid = unique("C");
        NewPayRollFormulaeNew f = profiles(unit(unique("PAY "), cid));
        // A new unit starts with these default standard values.
        assertEquals(Arrays.asList("HRA=40", "PF=12", "ESI=0.75", "PT=200"), Arrays.asList(
                "HRA=" + ((JTextField) get(f, "jTextField5")).getText(), "PF=" + ((JTextField) get(f, "jTextField4")).getText(),
                "ESI=" + ((JTextField) get(f, "jTextField6")).getText(), "PT=" + ((JTextField) get(f, "jTextField7")).getText()));

        type(f, "jTextField5", "");
        click(f, "jButton4");
        // An empty HRA field blocks the update.
        assertEquals("Please Add The HRA %", Dialogs.last());

        type(f, "jTextField5", "35");
        type(f, "jTextField4", "10");
        type(f, "jTextField6", "1.75");
        type(f, "jTextField7", "150");
        click(f, "jButton4");
        assertEquals("Standard values updated successfully", Dialogs.last());
        // The values are stored per cid, one row per particular, and the sort by particular name
        // gives ESI, HRA, PF, PT.
        assertEquals(Arrays.asList("ESI=1.75", "HRA=35", "PF=10", "PT=150"),
                col("select particular||'='||stdval from trueguide.tsalarypartculartbl where cid='" + cid + "' order by particular"));
    }

    @Test
    public void a_new_profile_gets_the_standard_heads_and_names_are_checked() throws Exception {
        List<String> std = standard_heads();
        NewPayRollFormulaeNew f = profiles(unit(unique("PAY "), unique("C")));
        type(f, "jTextField2", "");
        click(f, "jButton1");
        assertEquals("Please Enter the Profile", Dialogs.last());

        String name = new_profile(f);
        String other = new_profile(f);
        // Each new profile gets its own copy of every standard head.
        assertEquals(std, profile_heads(name));
        assertEquals(std, profile_heads(other));

        choose(f, "jComboBox1", name);
        // Earning heads (enttype 0) go to jTable4 and deduction heads (enttype 1 or 4) to jTable3;
        // table order is ignored by sorting.
        assertEquals(col("select head from trueguide.psalaryheadstbl where std='1' and enttype='0' order by head"), sorted(heads(f, "jTable4")));
        assertEquals(col("select head from trueguide.psalaryheadstbl where std='1' and enttype in ('1','4') order by head"), sorted(heads(f, "jTable3")));
        type(f, "jTextField2", name);
        click(f, "jButton1");
        // Reusing a profile name is refused and no second row is written.
        assertEquals("Sorry Duplicate Profile names not allowed", Dialogs.last());
        assertEquals("1", one("select count(*) from trueguide.tpayrollprofiletbl where profile='" + name + "'"));
    }

    @Test
    public void profile_heads_are_ordered_deleted_and_mapped_once() throws Exception {
        standard_heads();
        NewPayRollFormulaeNew f = profiles(unit(unique("PAY "), unique("C")));
        String name = new_profile(f);

        row(f, "jTable4", "DA", false);
        // The typed order is stored in the oder column of the selected head.
        type(f, "jTextField1", "3");
        click(f, "jButton13");
        assertEquals("3", profile_head(name, "DA", "oder"));
        row(f, "jTable4", "DA", false);
        // Deleting DA removes its structure row and its table row.
        click(f, "jButton8");
        assertNull(profile_head(name, "DA", "head"));
        assertFalse(heads(f, "jTable4").contains("DA"));

        // jButton12, jComboBox2 and jButton7 map an earning head; jButton11, jComboBox3 and
        // jButton9 do the same for a deduction head.
        click(f, "jButton12");
        choose(f, "jComboBox2", "DA");
        click(f, "jButton7");
        assertTrue(heads(f, "jTable4").contains("DA"));
        click(f, "jButton7");
        assertEquals("Head already mapped", Dialogs.last());
        click(f, "jButton11");
        choose(f, "jComboBox3", "TDS");
        click(f, "jButton9");
        assertTrue(heads(f, "jTable3").contains("TDS"));
        click(f, "jButton9");
        assertEquals("Head already mapped", Dialogs.last());
        // Each head must exist exactly once after the refused second mappings.
        assertEquals(Arrays.asList("DA", "TDS"), col("select s.head from trueguide.tsalprofilestructuretbl s join trueguide.tpayrollprofiletbl p"
                + " on p.payprofid=s.payprofid where p.profile='" + name + "' and s.head in ('DA','TDS') order by 1"));
    }

    @Test
    public void formula_and_increment_tick_follow_the_clicked_head() throws Exception {
        standard_heads();
        NewPayRollFormulaeNew f = profiles(unit(unique("PAY "), unique("C")));
        String name = new_profile(f);

        row(f, "jTable4", "BASIC", true);
        type(f, "jTextField3", "GROSS*0.5");
        click(f, "jCheckBox1");
        click(f, "jButton6");
        // Saving with the tick stores incrflag 1 with the formula.
        assertEquals("1|GROSS*0.5", profile_head(name, "BASIC", "incrflag||'|'||formula"));
        row(f, "jTable4", "P_BAND", true);
        click(f, "jButton6");
        // A head saved with no formula typed is stored as NA with incrflag 0.
        assertEquals("0|NA", profile_head(name, "P_BAND", "incrflag||'|'||formula"));

        row(f, "jTable4", "BASIC", true);
        assertTrue(ticked(f, "jCheckBox1"));
        row(f, "jTable4", "P_BAND", true);
        // Clicking a head loads its own tick, so a head saved without it shows it cleared.
        assertFalse("a non-increment head clears the tick", ticked(f, "jCheckBox1"));
        click(f, "jButton6");
        assertEquals("0", profile_head(name, "P_BAND", "incrflag"));

        row(f, "jTable4", "DA", true);
        click(f, "jCheckBox1");
        click(f, "jButton6");
        // DA cannot carry the increment tick.
        assertEquals("Sorry DA cannot be increment head", Dialogs.last());
        row(f, "jTable4", "HRA", true);
        // For HRA the update button is disabled.
        assertFalse(((AbstractButton) get(f, "jButton6")).isEnabled());
        row(f, "jTable4", "BASIC", true);
        row(f, "jTable4", "HRA", false);
        click(f, "jButton6");
        // Re-enabling the button on BASIC and then only selecting HRA without a click still fails
        // on save, so the head is checked again at save time.
        assertEquals("Not Allowed", Dialogs.last());
    }

    @Test
    public void update_asks_for_a_head_and_deleting_the_last_head_empties_the_table() throws Exception {
        String inst = unit(unique("PAY "), unique("C"));
        String name = unique("PROFILE ");
        String prof = one("insert into trueguide.tpayrollprofiletbl(instid,profile,status,cid) values(" + inst + ",'" + name + "',1,'C') returning payprofid");
        exec("insert into trueguide.tsalprofilestructuretbl(payprofid,enttype,std,instid,head,spcl) values(" + prof + ",'0','1'," + inst + ",'BASIC','1')");
        NewPayRollFormulaeNew f = profiles(inst);
        choose(f, "jComboBox1", name);
        row(f, "jTable4", "BASIC", true);
        click(f, "jButton6");
        click(f, "jButton6");
        // The first save passes silently; the second asks for a head, so the row must be picked
        // again after each save.
        assertEquals("Please select head from the table", Dialogs.last());
        row(f, "jTable4", "BASIC", false);
        click(f, "jButton8");
        assertEquals(Collections.emptyList(), heads(f, "jTable4"));
        // Deleting the last head gives an empty table and adds no message.
        assertEquals(Arrays.asList("Please select head from the table"), Dialogs.messages);
    }

    @Test
    public void add_tag_refuses_empty_and_duplicate_tags() throws Exception {
        String inst = unit(unique("REG "), unique("C"));
        NewPayRollFormulaeNew_reglr1 f = structure(inst);
        click(f, "jButton3");
        choose(f, "jComboBox4", "Add New");
        type(f, "jTextField2", "");
        click(f, "jButton1");
        // An empty tag is refused.
        assertEquals("Please Enter the tag", Dialogs.last());

        type(f, "jTextField2", "MORNING");
        click(f, "jButton1");
        assertEquals(Arrays.asList("MORNING"), col("select tag from trueguide.tempinsttagtbl where instid=" + inst));
        JComboBox tags = (JComboBox) get(f, "jComboBox4");
        // After adding, the combo goes back to index 0 and the new tag follows at index 1.
        assertEquals(0, tags.getSelectedIndex());
        assertEquals("MORNING", tags.getItemAt(1));

        choose(f, "jComboBox4", "Add New");
        type(f, "jTextField2", "MORNING");
        click(f, "jButton1");
        // A repeated tag is refused and only one row exists.
        assertEquals("Duplicate Tag  not Allowed", Dialogs.last());
        assertEquals("1", one("select count(*) from trueguide.tempinsttagtbl where instid=" + inst));
    }

    @Test
    public void a_tags_structure_is_seeded_mapped_ordered_and_protected() throws Exception {
        String inst = unit(unique("REG "), unique("C"));
        String tag1 = one("insert into trueguide.tempinsttagtbl(instid,tag) values(" + inst + ",'DAY') returning eitid");
        String tag2 = one("insert into trueguide.tempinsttagtbl(instid,tag) values(" + inst + ",'NIGHT') returning eitid");
        NewPayRollFormulaeNew_reglr1 f = structure(inst);
        // Choosing the first tag, the second, then the first again seeds each tag's structure
        // once.
        Fixtures.choose(f, "jComboBox1", 1);
        Fixtures.choose(f, "jComboBox1", 2);
        Fixtures.choose(f, "jComboBox1", 1);
        // Tag structures are rows with payprofid -1, told apart by instid and tagidauto.
        String tag_heads = "select head from trueguide.tsalprofilestructuretbl where payprofid=-1 and instid=" + inst + " and tagidauto=";
        List<String> std = col("select head from trueguide.psalaryheadstbl where std='1' order by head");
        assertFalse(std.isEmpty());
        // Each tag gets exactly the standard heads.
        assertEquals(std, col(tag_heads + tag1 + " order by head"));
        assertEquals(std, col(tag_heads + tag2 + " order by head"));
        assertTrue(heads(f, "jTable4").containsAll(Arrays.asList("BASIC", "HRA", "DA")));

        for (String head : new String[] {"HRA", "OTHERS", "BASIC", "PF", "ESI"}) {
            // PF and ESI sit in the deduction table, the rest in the earning table; all five
            // refuse deletion.
            row(f, head.equals("PF") || head.equals("ESI") ? "jTable3" : "jTable4", head, true);
            click(f, "jButton8");
            assertEquals(head, "Not Allowed", Dialogs.last());
        }
        ((JTable) get(f, "jTable3")).clearSelection();
        row(f, "jTable4", "AGP", true);
        click(f, "jButton8");
        // AGP is removed from the first tag only.
        assertFalse(col(tag_heads + tag1).contains("AGP"));
        click(f, "jButton12");
        choose(f, "jComboBox2", "AGP");
        click(f, "jButton7");
        click(f, "jButton7");
        assertEquals("Head already mapped", Dialogs.last());
        click(f, "jButton11");
        choose(f, "jComboBox3", "TDS");
        click(f, "jButton9");
        row(f, "jTable4", "AGP", true);
        type(f, "jTextField1", "4");
        click(f, "jButton13");
        assertEquals("4", one("select oder from trueguide.tsalprofilestructuretbl where head='AGP' and tagidauto=" + tag1));
        assertTrue(col(tag_heads + tag1).contains("TDS"));
        // All edits made under the first tag leave the second tag's heads untouched.
        assertEquals(std, col(tag_heads + tag2 + " order by head"));
    }

    @Test
    public void the_units_salary_mode_is_saved_and_read_back() throws Exception {
        String inst = unit(unique("REG "), unique("C"));
        NewPayRollFormulaeNew_reglr1 f = structure(inst);
        click(f, "jButton5");
        // A unit starts with variable period unticked.
        assertFalse(ticked(f, "jCheckBox2"));
        click(f, "jButton4");
        // Saving without a mode is refused.
        assertEquals("Please select an option FIXED SALARY / DAILY WAGES", Dialogs.last());

        click(f, "jCheckBox1");
        choose(f, "jComboBox5", "Sunday Off");
        click(f, "jButton4");
        // FULL SALARY and the week-off are stored on the unit's pinsttbl row.
        assertEquals("FULL SALARY|Sunday Off", one("select fixedsaldailywage||'|'||weekoff from trueguide.pinsttbl where instid=" + inst));

        back(f);
        assertFalse(f.isShowing());
        assertEquals(1, all(hrms_feature_form.class).size());
        // Reopens through the dashboard so the saved mode must come back from the database.
        click(showing(hrms_feature_form.class), "jButton8");
        f = showing(NewPayRollFormulaeNew_reglr1.class);
        click(f, "jButton5");
        assertTrue("FULL SALARY shows as saved", ticked(f, "jCheckBox1"));
        assertFalse(ticked(f, "jCheckBox3"));
    }

    @Test
    public void a_unit_without_tags_turns_variable_period_on_and_adds_its_first_tag() throws Exception {
        String inst = unit(unique("REG "), unique("C"));
        NewPayRollFormulaeNew_reglr1 f = structure(inst);
        click(f, "jButton5");
        click(f, "jCheckBox2");
        // Ticking variable period writes 1 to pinsttbl at once, without a save.
        assertEquals("1", one("select variablesalperiod from trueguide.pinsttbl where instid=" + inst));
        assertTrue(((AbstractButton) get(f, "jButton3")).isEnabled() && ((JComboBox) get(f, "jComboBox4")).isEnabled());
        choose(f, "jComboBox4", "Add New");
        type(f, "jTextField2", "FIRST");
        click(f, "jButton1");
        assertEquals(Arrays.asList("FIRST"), col("select tag from trueguide.tempinsttagtbl where instid=" + inst));
        // Adding the first tag shows no message at all.
        assertEquals(Collections.emptyList(), Dialogs.messages);
    }

    @Test
    public void submit_details_with_add_new_chosen_asks_for_a_tag() throws Exception {
        String inst = unit(unique("REG "), unique("C"));
        exec("insert into trueguide.tempinsttagtbl(instid,tag) values(" + inst + ",'SHIFT')");
        NewPayRollFormulaeNew_reglr1 f = structure(inst);
        click(f, "jButton5");
        click(f, "jCheckBox2");
        choose(f, "jComboBox4", "Add New");
        click(f, "jButton4");
        // Saving with "Add New" chosen in the tag combo is refused.
        assertEquals("Please select the tag", Dialogs.last());
    }

    @Test
    public void variable_period_gives_each_tag_its_mode() throws Exception {
        String inst = unit(unique("REG "), unique("C"));
        String tag = one("insert into trueguide.tempinsttagtbl(instid,tag) values(" + inst + ",'SHIFT') returning eitid");
        NewPayRollFormulaeNew_reglr1 f = structure(inst);
        click(f, "jButton5");
        click(f, "jCheckBox2");
        assertEquals("1", one("select variablesalperiod from trueguide.pinsttbl where instid=" + inst));
        choose(f, "jComboBox4", "SHIFT");
        click(f, "jButton4");
        // In variable mode the message lists four modes, not the two offered for the whole unit.
        assertEquals("Please select an option FIXED SALARY / FULL SALARY/ DAILY WAGES/ FIXED DAILY WAGES", Dialogs.last());

        click(f, "jCheckBox4");
        choose(f, "jComboBox5", "Sat Sunday Off");
        click(f, "jCheckBox6");
        click(f, "jButton4");
        // The mode, week-off and the jCheckBox6 flag (lww 1) are stored on the tag's own row.
        assertEquals("DAILY WAGES|Sat Sunday Off|1", one("select fixedsaldailywage||'|'||weekoff||'|'||lww from trueguide.tempinsttagtbl where eitid=" + tag));

        choose(f, "jComboBox4", "SHIFT");
        // Choosing the tag again reloads its ticks and week-off.
        assertTrue(ticked(f, "jCheckBox4") && !ticked(f, "jCheckBox1") && ticked(f, "jCheckBox6"));
        assertEquals("Sat Sunday Off", ((JComboBox) get(f, "jComboBox5")).getSelectedItem());

        click(f, "jCheckBox2");
        // Unticking variable period sets pinsttbl to -1 and resets the tag's mode to NA.
        assertEquals("-1|NA", one("select p.variablesalperiod||'|'||t.fixedsaldailywage from trueguide.pinsttbl p, trueguide.tempinsttagtbl t"
                + " where p.instid=" + inst + " and t.eitid=" + tag));
    }
}
