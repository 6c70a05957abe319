/*
 * Builds a standard recursive query for one name as a byte array: a header with a shared rising id
 * and flags 0x0100, which set only the recursion-desired bit, then the encoded name, the type (A
 * by default) and class IN.
 */
import java.util.Vector;

public class DnsMessageToServer extends DnsMessage {
	public DnsMessageToServer(String queryName) {
		this(queryName, A);
	}


	public DnsMessageToServer(String queryName, short queryType) {
		message = new ByteArray();
		message.append(incrementId());

		// standard query

		message.append((short) 0x0100);

		message.append((short) 1); // one question
		message.append((short) 0); // number of answer resource records
		message.append((short) 0); // number of "NS" resource records
		message.append((short) 0); // number of resource records

		// query name

		appendQueryNameToMessage(queryName);

		// query type

		message.append(queryType);

		// query class

		message.append(IN);
	}


	public byte[] getMessage() {
		return message.getArrayCopy();
	}


	/**
	 * Each dot-separated part becomes a length byte followed by its text, and the name ends with a
	 * zero byte: "a.bc" gives 01 'a' 02 'b' 'c' 00.
	 */
	private void appendQueryNameToMessage(String queryName) {
		Vector parts = StringUtil.split(queryName, '.');
		for (int i = 0; i < parts.size(); ++i) {
			String s = (String) parts.elementAt(i);
			int labelLength = s.length();
			if (labelLength > 0x3f)
				throw new IllegalArgumentException("\"" + s + "\" is too long");
			message.append((byte) labelLength);
			message.append(s);
		}
		message.append((byte) 0);
	}


	/**
	 * The counter is static and shared across instances; past 32767 it wraps to -32768.
	 */
	private short incrementId() {
		synchronized (staticSyncObj) {
			return ++id;
		}
	}


	private static Object staticSyncObj = new Object();
	private static short id = 0;

	private ByteArray message = null;
}
