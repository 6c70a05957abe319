import javax.swing.SwingUtilities;

/*
 *
 * HostEntry
 *
 * Main class for HostLookast; sets up the environment and
 * prepares for and delegates responsibility to the main GUI frame.
 */
public class HostEntry {
    
    public static void main(String args[]) {
                
        try {
            // create the frame
            final HostEntryFrame frame = new HostEntryFrame("HostEntry");

            // pack and display the frame in the event dispatch thread
            frame.pack();
            // Showing the frame is passed to the event dispatch thread, where Swing expects it.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    frame.show();
                }
            });
        
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
    
}
