/*
 * Builds the main window: a tabbed pane filling the content pane, holding nine separate lookup
 * panels, with the frame listening to its own window events. Each window event prints a line to
 * standard output, and closing the window ends the process.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

// GUI
public class HostEntryFrame extends JFrame
  implements WindowListener {
    
    private Container content;
    private JTabbedPane tab;
    
    // Constructor
    public HostEntryFrame(String title) {
        // Call the superclass to construct the frame
        super(title);
        
        // Set up window listeners
        addWindowListener(this);
        
        // Get the main content pane
        content = getContentPane();
        
        // Add "tabs"
        tab = new JTabbedPane();
        // The content pane of a JFrame uses a BorderLayout, so the CENTER slot gives the tabs all
        // of the window's space.
        content.add(tab, BorderLayout.CENTER);
        
        // Add individual tab panels
        tab.addTab("First", new HostEntryTabPanel());
        // Each tab gets its own panel instance, so each tab keeps its own fields and results.
        tab.addTab("Second", new HostEntryTabPanel());
        tab.addTab("Third", new HostEntryTabPanel());
        tab.addTab("Fourth", new HostEntryTabPanel());
        tab.addTab("Fifth", new HostEntryTabPanel());
        tab.addTab("Sixth", new HostEntryTabPanel());
        tab.addTab("Seventh", new HostEntryTabPanel());
        tab.addTab("Eighth", new HostEntryTabPanel());
        tab.addTab("Nineth", new HostEntryTabPanel());
        
    }
        
    // WindowListener methods
    public void windowActivated(WindowEvent e) {
        System.out.println("windowActivated() called.");
    }
    
    public void windowClosed(WindowEvent e) {
        System.out.println("windowClosed() called.");
    }
    
    public void windowClosing(WindowEvent e) {
        System.out.println("windowClosing() called.");
        // Exiting here stops the whole JVM, including any lookup thread still running.
        System.exit(0);
    }
    
    public void windowDeactivated(WindowEvent e) {
        System.out.println("windowDeactivated() called.");
    }
    
    public void windowDeiconified(WindowEvent e) {
        System.out.println("windowDeiconified() called.");
    }
    
    public void windowIconified(WindowEvent e) {
        System.out.println("windowIconified() called.");
    }
    
    public void windowOpened(WindowEvent e) {
        System.out.println("windowOpened() called.");
    }
    
}
