package jalraRen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Closes the modal dialogs that the forms open (JOptionPane, JFileChooser) and records their
 * text. Answers queued with answer() are used in order: a String is typed into the dialog's
 * text field (or chosen in its list), an Integer is the option clicked (default OK / YES),
 * a File is chosen in a file chooser.
 */
public class Dialogs {

    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private static final Deque<Object> answers = new ConcurrentLinkedDeque<>();
    private static Thread poller;
    /** Dialogs seen showing by an earlier pass: one shown off the event thread is closed only once its modal loop runs. */
    private static final Set<Window> seen = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized void start() {
        messages.clear();
        answers.clear();
        if (poller != null) {
            return;
        }
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(40);
                    SwingUtilities.invokeAndWait(Dialogs::close_open_dialogs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "dialog-closer");
        poller.setDaemon(true);
        poller.start();
    }

    public static void answer(Object... a) {
        Collections.addAll(answers, a);
    }

    public static String last() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private static void close_open_dialogs() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing() || seen.add(w)) {
                continue;
            }
            JFileChooser chooser = find(w, JFileChooser.class);
            if (chooser != null) {
                Object a = answers.poll();
                if (a instanceof File) {
                    chooser.setSelectedFile((File) a);
                    chooser.approveSelection();
                } else {
                    chooser.cancelSelection();
                }
                continue;
            }
            JOptionPane pane = find(w, JOptionPane.class);
            if (pane == null) {
                continue;
            }
            messages.add(text(pane.getMessage()).trim());
            JTextComponent field = find(pane.getMessage() instanceof Component ? (Component) pane.getMessage() : pane, JTextComponent.class);
            boolean asks = pane.getWantsInput() || field != null || pane.getOptionType() != JOptionPane.DEFAULT_OPTION;
            Object a = asks ? answers.poll() : null;
            if (a instanceof String && pane.getWantsInput()) {
                Object[] values = pane.getSelectionValues();
                Object chosen = a;
                for (int i = 0; values != null && i < values.length; i++) {
                    if (values[i].toString().equals(a)) {
                        chosen = values[i];
                    }
                }
                pane.setInputValue(chosen);
            } else if (a instanceof String && field != null) {
                field.setText((String) a);
            }
            pane.setValue(a instanceof Integer ? a : Integer.valueOf(JOptionPane.OK_OPTION));
        }
    }

    private static String text(Object message) {
        if (message instanceof Object[]) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Object[]) message) {
                b.append(text(o)).append(' ');
            }
            return b.toString();
        }
        if (message instanceof JLabel) {
            return ((JLabel) message).getText();
        }
        if (message instanceof Container) {
            StringBuilder b = new StringBuilder();
            for (Component c : ((Container) message).getComponents()) {
                b.append(text(c)).append(' ');
            }
            return b.toString();
        }
        return message == null ? "" : message.toString();
    }

    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T t = find(child, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
