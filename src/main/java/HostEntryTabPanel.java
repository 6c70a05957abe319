import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * One tab holding a name server field, a lookup field and a results area. Pressing Enter in either
 * field starts a lookup.
 */
public class HostEntryTabPanel extends JPanel
  implements ActionListener {
    
    private static final int textFieldLength = 20;
    
    private JLabel nameServerLabel;
    private JTextField nameServerTextField;
    
    private JLabel lookupLabel;
    private JTextField lookupTextField;
    
    private JLabel resultsLabel;
    private JScrollPane resultsScrollPane;
    private JTextArea resultsTextArea;
    
    public HostEntryTabPanel() {
        
        // Set up the main panel to use a GridBagLayout manager
        GridBagLayout gridbag = new GridBagLayout();
        setLayout(gridbag);
        
        // Set a suitable initial size
        setPreferredSize(new Dimension(520, 300));
        
        // Create a GridBagConstraints object, with default initial values
        GridBagConstraints c = new GridBagConstraints();
        
        // Generic layout constraints for this container
        c.ipadx = 2;
        c.ipady = 2;
        c.anchor = GridBagConstraints.NORTH;
        // BOTH fill lets each component stretch through the whole of its cell.
        c.fill = GridBagConstraints.BOTH;
        
        // ***** Add the nameServer label *****
        // Set up changing constraints for this label
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1; // Can span at most 1 column
        c.gridheight = 1; // Can span at most 1 rows
        c.weightx = 0; // Label can't expand horizontally
        c.weighty = 0; // Label can't expand vertically
        // Add the label
        nameServerLabel = new JLabel("Name Server:", JLabel.RIGHT);
        gridbag.setConstraints(nameServerLabel, c);
        add(nameServerLabel);
        
        // ***** Add the nameServer text field field *****
        // Set up changing constraints for this text field
        c.gridx = 1; // Column 1
        c.gridy = 0; // Row 0
        // REMAINDER makes the field the last cell in its row.
        c.gridwidth = GridBagConstraints.REMAINDER; // Can span up to end of row
        c.gridheight = 1; // Can span at most 1 rows
        c.weightx = 1.0; // Text field can use all extra horizontal space if needed
        c.weighty = 0; // Text field doesn't need to expand vertically
        // Add the text field
        nameServerTextField = new JTextField(textFieldLength);
        gridbag.setConstraints(nameServerTextField, c);
        nameServerTextField.addActionListener(this);
        add(nameServerTextField);
        
        // ***** Add the lookup label *****
        // Set up changing constraints for this label
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = 1; // Can span at most 1 column
        c.gridheight = 1; // Can span at most 1 rows
        c.weightx = 0; // Label can't expand horizontally
        c.weighty = 0; // Label can't expand vertically
        // Add the label
        lookupLabel = new JLabel("Lookup:", JLabel.RIGHT);
        gridbag.setConstraints(lookupLabel, c);
        add(lookupLabel);
        
        // ***** Add the lookup text field field *****
        // Set up changing constraints for this text field
        c.gridx = 1; // Column 1
        c.gridy = 1; // Row 1
        c.gridwidth = GridBagConstraints.REMAINDER; // Can span up to end of row
        c.gridheight = 1; // Can span at most 1 rows
        c.weightx = 1.0; // Text field can use all extra horizontal space if needed
        c.weighty = 0; // Text field doesn't need to expand vertically
        // Add the text field
        lookupTextField = new JTextField(textFieldLength);
        gridbag.setConstraints(lookupTextField, c);
        lookupTextField.addActionListener(this);
        add(lookupTextField);
        
        // ***** Add the results label *****
        // Set up the changing constraints for this label
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth = 1; // Can span at most 1 column
        c.gridheight = 1; // Can span 1 row
        c.weightx = 0; // Label can't expand horizontally
        c.weighty = 0; // Label can't expand vertically
        // Add the label
        resultsLabel = new JLabel("Results:", JLabel.RIGHT);
        gridbag.setConstraints(resultsLabel, c);
        add(resultsLabel);
        
        // ***** Add the results scroll pane *****
        // Set up the changing constraints for the results text area
        c.gridx = 1; // Column 1
        c.gridy = 2; // Row 2
        c.gridwidth = 1; // Can span at most 1 column
        c.gridheight = 1; // Can span 1 row
        c.weightx = 1.0; // Can expand horizontally
        // Only the results pane has a vertical weight, so it takes all the extra height.
        c.weighty = 1.0; // Can expand vertically
        // Add the scroll pane
        resultsTextArea = new JTextArea();
        resultsTextArea.setEditable(false);
        // A fixed-width font keeps the columns of the results text lined up.
        resultsTextArea.setFont(new Font("Courier", Font.PLAIN, 12));
        resultsScrollPane = new JScrollPane(resultsTextArea);
        gridbag.setConstraints(resultsScrollPane, c);
        add(resultsScrollPane);
        
    }
    
    /*
     * actionPerformed() is called when an action occurs in either
     * of the text fields (name server, lookup).  This method is declared
     * as part of the actionListener interface.
     */
    public void actionPerformed(ActionEvent ae) {
        
        // Disable the user controls during the lookup
        lookupTextField.setEnabled(false);
        nameServerTextField.setEnabled(false);
        String query = lookupTextField.getText();
        String nameServer = nameServerTextField.getText();

        resultsTextArea.setText("Lookup in process . . .");
        
        // Query the name server for the information/hostname
        // associated with the given query, and then parse
        // the response and display the results returned by
        // the server.
        DnsServerQuery instance = new DnsServerQuery(query, nameServer);
        instance.addObserver(new Observer() {
            // Called on the query's worker thread; the update is passed to the event dispatch
            // thread before any Swing component is touched.
            public void update(Observable o, final Object arg) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (arg != null) {
                            // Display the returned records
                            resultsTextArea.setText(arg.toString());
                        } else {
                            resultsTextArea.setText("Unknown error.");
                        }
                        // Set caret position to beginning of results text area
                        resultsTextArea.setCaretPosition(0);
                        
                        // Re-enabled the user controls after the lookup is complete
                        lookupTextField.setEnabled(true);
                        nameServerTextField.setEnabled(true);
                    }
                });
            }
        });
        // The observer is added before the query starts, so no notification can be lost.
        instance.startQuery();
        
    }
    
}
