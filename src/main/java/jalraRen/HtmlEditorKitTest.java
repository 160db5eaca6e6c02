/*
 * Shows an html file from disk, read only, in a window rendered by Swing's HTML editor kit; the
 * window makes itself visible once built.
 */
package jalraRen;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/** A window that shows an html report with Swing's HTML editor kit; it shows itself. */
public class HtmlEditorKitTest extends javax.swing.JFrame {

    public JEditorPane pane = new JEditorPane();

    public HtmlEditorKitTest(String path) throws URISyntaxException {
        File f = new File(path);
        setTitle(f.getName());
        pane.setEditable(false);
        pane.setEditorKit(new HTMLEditorKit());
        try {
            // A relative path resolves against the working directory; if loading fails, a message
            // naming the path is shown instead.
            pane.setPage(f.getAbsoluteFile().toURI().toURL());
        } catch (IOException e) {
            pane.setText("<html><body>Unable to open " + path + "</body></html>");
        }
        getContentPane().add(new JScrollPane(pane));
        setSize(1100, 700);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
