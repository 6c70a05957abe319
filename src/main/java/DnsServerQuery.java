import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Observable;
import java.util.Vector;

// Class to handle a DNS Query
public class DnsServerQuery extends Observable {
    
    /**
     * Replaced by the reverse-lookup name when the input turns out to be a dotted quad.
     */
    private String query;
    /**
     * Set by the runner thread before the query message is built: PTR for a reverse lookup, A
     * otherwise.
     */
    private short type; // Type of query
    private String nameServer;
    private InetAddress nameServerAddress;
    private DnsServerQueryRunner runner;
    
    public DnsServerQuery(String query, String nameServer) {
        // Reset query information
        this.query = query;
        this.nameServer = nameServer;
    }
    
    // Run the query
    public void startQuery() {
        // This is the inner-class that actually does the work
        runner = new DnsServerQueryRunner(this);
        // Returns at once; the result, or an error string, reaches observers later on the runner
        // thread, not on the caller's thread.
        runner.start();
    }
    
    // The actual connection and query is done in an inner class,
    // which runs in a separate thread.
    private static class DnsServerQueryRunner extends Thread {
        
        private final DnsServerQuery owner;
        
        public DnsServerQueryRunner(DnsServerQuery owner) {
            this.owner = owner;
        }
        
        // Process the request
        public void run() {
            
            Socket socket = null;
            try {
                
                // Get the internet address of the requested server
                try {
                    // Resolution happens on this worker thread, so a slow lookup does not block
                    // the caller.
                    owner.nameServerAddress = InetAddress.getByName(owner.nameServer);
                } catch (UnknownHostException e) {
                    owner.setChanged();
                    // Observers receive either a String error message or a DnsMessageFromServer,
                    // so they must check or print the type they are given.
                    owner.notifyObservers(new StringBuffer().append("Error: " +
                      "Unable to resolve name server \"").append(owner.nameServer).append("\".\n" +
                      "       ").append("Lookup aborted!").toString());
                    return;
                }
                
                // Query is dotted quad internet addresses (like 203.0.113.46).
                // We need to reverse the order of these components and convert
                // the result to a domain name so that the DNS protocol deals
                // with the address as a normal name-to-IP address query.
                DottedQuad dq;
                try {
                    // The constructor throws IllegalArgumentException for anything that is not
                    // four integers from 0 to 255; that exception is what picks the query type
                    // here.
                    dq = new DottedQuad(owner.query);
                    // Got here? Must be a valid dotted quad (an internet address)
                    // Change the query to the standard reverse DNS lookup format
                    StringBuffer temp = new StringBuffer();
                    Vector dotComponents = dq.getComponentStrings();
                    for (int i = 3; i >= 0; i--) {
                        temp.append(dotComponents.elementAt(i));
                        temp.append('.');
                    }
                    temp.append("IN-ADDR.ARPA");
                    owner.query = temp.toString();
                    // We now set query type to PTR, rather than the default A
                    owner.type = DnsMessage.PTR;
                } catch (IllegalArgumentException iae) {
                    // If we got here, we don't have a dotted quad as input;
                    // we must have been given a normal domain name as query
                    owner.type = DnsMessage.A;
                }
                
                // Establish a TCP connection to the default DNS server port
                try {
                    // TCP on port 53 is used so that the two-byte length prefix framing below
                    // applies.
                    socket = new Socket(owner.nameServerAddress, 53);
                } catch (Exception e) {
                    owner.setChanged();
                    owner.notifyObservers(new StringBuffer().append("Error: ").append(e.getLocalizedMessage())
                      .append("\n       while trying to connect to \"").append(owner.nameServer)
                      .append("\"\n       ").append("Lookup aborted!").toString());
                    return;
                }
                
                // Send the DNS query (and get the response) via the socket,
                // adding the 2-byte TCP message count for the query to the
                // beginning of the query (ala TCP).
                
                InputStream is = socket.getInputStream();
                OutputStream os = socket.getOutputStream();
                
                // Put the message query into a TCP-format packet
                byte[] query = new DnsMessageToServer(owner.query, owner.type).getMessage();
                // The two-byte big-endian length prefix that goes before a DNS message sent over
                // TCP.
                byte[] message = new byte[2];
                int length = query.length;
                // Low byte goes second and high byte first; for example, a length of 300 (0x012C)
                // is sent as 0x01, 0x2C.
                message[1] = (byte) length;
                message[0] = (byte) (length >> 8);
                
                // Make the actual call to the server
                os.write(message); // Send length of message first
                os.write(query); // Send the query
                os.flush();
                
                // Get the response
                int[] response = new int[2];
                // Each read returns one byte from 0 to 255, or -1 at end of stream; both must be
                // present before the length can be built.
                response[0] = is.read();
                response[1] = is.read();
                if (response[0] == -1 || response[1] == -1) {
                    System.err.println("Error: Expecting TCP count");
                    owner.setChanged();
                    owner.notifyObservers("Error: Expecting TCP count");
                    return;
                }
                int bytesInResponse = response[0] << 8 | response[1] & 0x00FF;
                byte[] tcpPayload = new byte[bytesInResponse];
                
                // Read the payload, which may arrive in several parts
                if (is.readNBytes(tcpPayload, 0, tcpPayload.length) < tcpPayload.length) {
                    System.err.println("Expected TCP payload");
                    owner.setChanged();
                    owner.notifyObservers("Error: Expected TCP payload");
                    return;
                }
                
                // We strip off the TCP "wrapper" and send the inner DNS message
                // back to the requester...
                DnsMessageFromServer dnsMessage = new DnsMessageFromServer(tcpPayload);
                
                // Here, we notify the routine that requested this lookup
                // with a copy of the DNS message that was returned.
                owner.setChanged();
                owner.notifyObservers(dnsMessage);
                
            } catch (Exception e) {
                owner.setChanged();
                owner.notifyObservers(new StringBuffer().append("Error: ").append(e.getLocalizedMessage())
                  .append("\n       while trying to connect to \"").append(owner.nameServer)
                  .append("\"\n       ").append("Lookup aborted!").toString());
            } finally {
                // Clean up and return
                try {
                    // The socket is null when resolution or connection failed, so only an opened
                    // socket is closed.
                    if (socket != null) {
                        socket.close(); // Clean up
                    }
                } catch (Exception e2) {
                    System.out.println(e2.getLocalizedMessage());
                    e2.printStackTrace();
                }
            }
            return;
        }
        
    }
    
}
