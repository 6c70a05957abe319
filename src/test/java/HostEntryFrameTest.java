/*
 * Checks that the window holds nine tabs, each a HostEntryTabPanel, and that pressing Enter in a
 * panel's lookup field runs the query and shows the reply. The second test finds the fields by
 * their index in the panel, so reordering the panel's components breaks it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

// The window, and a lookup typed into one of its tabs; needs a display (xvfb-run) and the test
// name server (src/test/nsd/start).
public class HostEntryFrameTest {

    @Test
    public void frameHoldsNineLookupTabs() {
        HostEntryFrame frame = new HostEntryFrame("HostEntry");
        JTabbedPane tab = (JTabbedPane) frame.getContentPane().getComponent(0);
        String[] titles = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh",
          "Eighth", "Nineth"};
        assertEquals(titles.length, tab.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tab.getTitleAt(i));
            assertTrue(tab.getComponentAt(i) instanceof HostEntryTabPanel);
        }
        frame.dispose();
    }

    @Test
    public void enterInLookupFieldShowsTheReply() throws Exception {
        // The panel's components in the order it adds them: labels, name server field, lookup
        // field, results scroll pane.
        Component[] components = new HostEntryTabPanel().getComponents();
        JTextField nameServer = (JTextField) components[1];
        final JTextField lookup = (JTextField) components[3];
        JTextArea results = (JTextArea) ((JScrollPane) components[5]).getViewport().getView();
        nameServer.setText("127.0.0.1");
        lookup.setText("alias.example.test");
        // Posting the action event on the event dispatch thread fires the field's action listeners
        // as Enter would.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                lookup.postActionEvent();
            }
        });
        // Polls every 100 ms until the lookup field is enabled again, for at most 200 × 100 ms =
        // 20 seconds.
        for (int i = 0; i < 200 && !lookup.isEnabled(); i++) {
            Thread.sleep(100);
        }
        String text = results.getText();
        // The reply holds the CNAME answer and both A records of the name it points to.
        assertTrue(text, text.contains("answers[0] = \"alias.example.test CNAME www.example.test\""));
        assertTrue(text, text.contains("www.example.test A 192.0.2.10"));
        assertTrue(text, text.contains("www.example.test A 192.0.2.11"));
        // Both fields are expected to be enabled again once the lookup has finished.
        assertTrue(nameServer.isEnabled() && lookup.isEnabled());
    }

}
