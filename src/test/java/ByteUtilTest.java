/*
 * Checks a raw byte dump, and checks that bad input, either a malformed dotted quad or a forward
 * compression pointer, is rejected with IllegalArgumentException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ByteUtilTest {

    @Test
    public void rawDataIsDumpedAsHexAndCharacters() {
        byte[] data = "HostEntry lookup\0\n".getBytes();
        // The dump has sixteen bytes a line, in hex pairs of bytes, followed by the bytes as text;
        // the zero and newline bytes on the second line show as dots.
        assertEquals("486f 7374 456e 7472 7920 6c6f 6f6b 7570   HostEntry lookup\n"
          + "000a                                      ..", ByteUtil.getRawData(data));
    }

    @Test
    public void malformedInputIsRejected() {
        String[] notQuads = {"1.2.3", "1.2.3.256"};
        for (int i = 0; i < notQuads.length; i++) {
            try {
                new DottedQuad(notQuads[i]);
                fail(notQuads[i]);
            } catch (IllegalArgumentException expected) {
            }
        }
        // a compression pointer at offset 0 that points forward, to the name "a" at offset 2
        byte[] data = {(byte) 0xc0, 2, 1, 'a', 0};
        try {
            ByteUtil.bytesToDnsDomainName(data, new MutableInteger(0));
            fail("forward pointer");
        } catch (IllegalArgumentException expected) {
        }
    }

}
