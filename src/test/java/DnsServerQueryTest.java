/*
 * Runs DnsServerQuery against the test name server and checks what it hands its observers: a
 * decoded DnsMessageFromServer on success, or text on failure. lookup passes the result through a
 * one-slot queue, whatever thread calls update, and waits at most sixty seconds; it gets null if
 * nothing comes.
 */
import static org.junit.Assert.assertTrue;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

// Queries sent as a tab sends them, to the test name server (src/test/nsd/start).
public class DnsServerQueryTest {

    // Starts a query and waits for what its observer is handed.
    private static Object lookup(String query, String nameServer) throws InterruptedException {
        final ArrayBlockingQueue results = new ArrayBlockingQueue(1);
        DnsServerQuery instance = new DnsServerQuery(query, nameServer);
        instance.addObserver(new Observer() {
            public void update(Observable o, Object arg) {
                results.add(arg);
            }
        });
        instance.startQuery();
        return results.poll(60, TimeUnit.SECONDS);
    }

    @Test
    public void dottedQuadIsLookedUpAsPtr() throws Exception {
        Object reply = lookup("192.0.2.10", "127.0.0.1");
        assertTrue(reply instanceof DnsMessageFromServer);
        assertTrue(reply.toString(), reply.toString().contains(
          "answers[0] = \"10.2.0.192.IN-ADDR.ARPA PTR www.example.test\""));
        // zero-padded parts are decimal, as in the name that is asked for
        String padded = String.valueOf(lookup("192.0.2.08", "127.0.0.1"));
        assertTrue(padded, padded.contains("questions[0] = \"08.2.0.192.IN-ADDR.ARPA PTR IN\""));
    }

    @Test
    public void nameIsLookedUpAsA() throws Exception {
        String rooted = String.valueOf(lookup("www.example.test.", "127.0.0.1"));
        assertTrue(rooted, rooted.contains("answers[0] = \"www.example.test A 192.0.2.1"));
        // 2100 records, a reply of more than 32767 bytes
        String big = String.valueOf(lookup("big.example.test", "127.0.0.1"));
        // Index 2099 is the last of the 2100 answers.
        assertTrue(big, big.contains("answers[2099] = \"big.example.test A 10.0.8.51\""));
    }

    @Test
    public void failuresAreReportedAsText() throws Exception {
        // The .invalid top-level domain is reserved and never resolves, so the lookup of the name
        // server's own address fails.
        String unresolvable = String.valueOf(lookup("www.example.test", "no-such-server.invalid"));
        assertTrue(unresolvable, unresolvable.startsWith(
          "Error: Unable to resolve name server \"no-such-server.invalid\"."));
        String refused = String.valueOf(lookup("www.example.test", "127.0.0.2"));
        assertTrue(refused, refused.contains("while trying to connect to \"127.0.0.2\""));
        String unknown = String.valueOf(lookup("nope.example.test", "127.0.0.1"));
        // An unknown name comes back as a reply whose RCODE reads name error.
        assertTrue(unknown, unknown.contains("RCODE: name error"));
    }

}
