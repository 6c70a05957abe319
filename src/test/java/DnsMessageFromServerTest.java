import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.junit.Test;

// Replies of each record type from the test name server (src/test/nsd/start), decoded.
public class DnsMessageFromServerTest {

    // Sends the query over TCP, each message behind its two-byte length, and decodes the reply.
    private static String ask(String name, short type) throws Exception {
        Socket socket = new Socket("127.0.0.1", 53);
        try {
            byte[] query = new DnsMessageToServer(name, type).getMessage();
            DataOutputStream os = new DataOutputStream(socket.getOutputStream());
            os.writeShort(query.length);
            os.write(query);
            DataInputStream is = new DataInputStream(socket.getInputStream());
            // The length is read as unsigned, so a length above 32767 stays positive; readFully
            // blocks until all of it has arrived or the stream ends.
            byte[] reply = new byte[is.readUnsignedShort()];
            is.readFully(reply);
            return new DnsMessageFromServer(reply).toString();
        } finally {
            socket.close();
        }
    }

    @Test
    public void recordsOfEachTypeAreDecoded() throws Exception {
        Object[][] cases = {
            {"box.example.test", DnsMessage.HINFO, "box.example.test HINFO cpu: PDP-11   os: UNIX"},
            {"box.example.test", DnsMessage.TXT, "box.example.test TXT hello world"},
            // a string of 128 bytes, its length byte read as unsigned
            {"long.example.test", DnsMessage.TXT, "long.example.test TXT 0123456789abcdef0123"},
            {"example.test", DnsMessage.MX, "preference: 10   exchange: mail.example.test"},
            {"example.test", DnsMessage.SOA, "rName: hostmaster.example.test   serial: 2026121201"},
            {"list.example.test", DnsMessage.MINFO, "responsible mailbox: owner.example.test   "
              + "error messages mailbox: errors.example.test"},
            {"svc.example.test", DnsMessage.WKS, "address: 192.0.2.10   protocol: 6"},
            {"mbox.example.test", DnsMessage.MB, "mbox.example.test MB mail.example.test"},
            {"grp.example.test", DnsMessage.MG, "grp.example.test MG someone.example.test"},
            {"ren.example.test", DnsMessage.MR, "ren.example.test MR other.example.test"},
            {"nul.example.test", DnsMessage.NULL, "nul.example.test NULL null"},
            {"odd.example.test", (short) 65280, "odd.example.test null null"},
        };
        for (int i = 0; i < cases.length; i++) {
            String text = ask((String) cases[i][0], ((Short) cases[i][1]).shortValue());
            assertTrue(text, text.contains("answers[0] = \"" + cases[i][0]) && text.contains((String) cases[i][2]));
            // Every reply is expected to carry the zone's NS record in its authority section.
            assertTrue(text, text.contains("authority[0] = \"example.test NS ns1.example.test\""));
        }
    }

}
