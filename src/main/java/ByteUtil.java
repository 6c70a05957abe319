/**
 * Static decoders that read big-endian integers and DNS names or strings from a byte array at the
 * offset held in a MutableInteger, advancing that shared cursor past what they consume so callers
 * can chain reads; it also provides a hex-and-text dump formatter.
 */
public class ByteUtil {
	public ByteUtil() {
	}


	public static byte bytesToByte(byte[] data, MutableInteger mi) {
		int i = mi.getValue();
		byte result =
			data[i];
		mi.setValue(i + 1);
		return result;
	}


	/**
	 * Only the low byte is masked, so the high byte keeps its sign: bytes ff fe give -2.
	 */
	public static short bytesToShort(byte[] data, MutableInteger mi) {
		int i = mi.getValue();
		short result =
			(short)
				(data[i] << 8 |
				data[i + 1] & 0xff);
		mi.setValue(i + 2);
		return result;
	}


	/**
	 * Sign bits from the unmasked first byte are shifted out by the later shifts, so the four
	 * bytes form a signed big-endian int.
	 */
	public static int bytesToInt(byte[] data, MutableInteger mi) {
		int i = mi.getValue();
		int result =
			data[i] << 8 |
			data[i + 1] & 0xff;
		result =
			result << 8 |
			data[i + 2] & 0xff;
		result =
			result << 8 |
			data[i + 3] & 0xff;
			
		mi.setValue(i + 4);
		return result;
	}


	/**
	 * The first two bytes are combined as an int and sign-extended into the long; the six further
	 * shifts push the extra high bits out, leaving a signed big-endian value.
	 */
	public static long bytesToLong(byte[] data, MutableInteger mi) {
		int i = mi.getValue();
		long result =
			(data[i] << 8 |
			data[i + 1] & 0xff);
		result =
			result << 8 |
			data[i + 2] & 0xff;
		result =
			result << 8 |
			data[i + 3] & 0xff;
		result =
			result << 8 |
			data[i + 4] & 0xff;
		result =
			result << 8 |
			data[i + 5] & 0xff;
		result =
			result << 8 |
			data[i + 6] & 0xff;
		result =
			result << 8 |
			data[i + 7] & 0xff;
			
		mi.setValue(i + 8);
		return result;
	}


	/**
	 * Reads length-prefixed labels up to a zero byte and joins them with dots. A byte with its top
	 * two bits set starts a two-byte pointer whose low 14 bits give an earlier offset: c0 0c reads
	 * the name at offset 12, and mi then ends just past the pointer.
	 */
	public static String bytesToDnsDomainName(byte[] data, MutableInteger mi) {
		StringBuffer result = new StringBuffer();
		int i = mi.getValue();
		int start = i;
		
		while (data[i] != 0) {
			if ((data[i] & 0xc0) == 0xc0) {
				MutableInteger nextLoc =
					new MutableInteger(i);
				short dataLoc =
					(short) (ByteUtil.bytesToShort(data, nextLoc) & 0x3fff);
				// a pointer refers to a name that occurs earlier in the message
				if (dataLoc >= start)
					throw new IllegalArgumentException("invalid compression pointer " + dataLoc);
				result.append(ByteUtil.bytesToDnsDomainName(data,
					new MutableInteger(dataLoc)));
				i = nextLoc.getValue();
				// Step back one so that the shared ++i below lands exactly past the two pointer
				// bytes.
				--i;
				break;
			}
			int numBytes = data[i++];
			// we want to stop at i + numbytes
			for (int tmp = i + numBytes; i < tmp; ++i) {
				result.append((char) data[i]);
			}
			result.append('.');
		}

		// strip trailing '.'
		int length = result.length();
		if (length > 0 && result.charAt(length - 1) == '.')
			result.delete(length - 1, length);

		// move past null byte
		++i;

		mi.setValue(i);
		return result.toString();
	}


	/**
	 * Reads one unsigned length byte and then that many chars: 02 'h' 'i' returns "hi" and
	 * advances mi by three.
	 */
	public static String bytesToDnsString(byte[] data, MutableInteger mi) {
		StringBuffer buffer = new StringBuffer();
		int i = mi.getValue();
		int numBytes = data[i] & 0xff;
		int stopAt = i + numBytes + 1;
		while (++i < stopAt)
			buffer.append((char) data[i]);
		mi.setValue(i);
		return buffer.toString();
	}


	/**
	 * Each row holds sixteen bytes as hex with a space every two bytes, followed by the printable
	 * characters. A byte is signed, so only values 32 to 127 print and the rest show as dots;
	 * empty input returns an empty string.
	 */
	public static String getRawData(byte[] data) {
		StringBuffer hexChars = new StringBuffer();
		StringBuffer charData = new StringBuffer();
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < data.length; ++i) {
			// space between every 2 bytes
			if (i != 0) {
				if (i % 2 == 0)
					hexChars.append(' ');
				if (i % 16 == 0)
					addToBothSides(result, hexChars, charData, true);
			}
			hexChars.append(byteToHexString(data[i]));
			
			if (data[i] >= 32 && data[i] <= 176)
				charData.append((char) data[i]);
			else
				charData.append('.');
		}
		if (hexChars.length() > 0)
			addToBothSides(result, hexChars, charData, false);

		return result.toString();
	}


	private static void addToBothSides(StringBuffer result,
			StringBuffer leftSide, StringBuffer rightSide, boolean addNewline) {

		result.append(new Pad(leftSide.toString(), 40, Pad.LEFT));
		result.append("  ");
		result.append(rightSide.toString());
		if (addNewline)
			result.append('\n');
		leftSide.delete(0, leftSide.length());
		rightSide.delete(0, rightSide.length());
	}


	/**
	 * Masking after the shift keeps each nibble in 0 to 15, so -1 gives "ff".
	 */
	private static String byteToHexString(byte b) {
		byte hi =
			(byte) ((b >> 4) & 0x0f);
		byte lo =
			(byte) (b & 0x0f);
		char[] result = new char[2];
		result[0] = hexDigitToChar(hi);
		result[1] = hexDigitToChar(lo);
		return new String(result);
	}


	private static char hexDigitToChar(byte b) {
		if (b < 0 || b > 15)
			throw new IllegalArgumentException("out of range " + b);

		char result = 0;
		switch  (b) {
		case 0:
			result = '0';
			break;
		case 1:
			result = '1';
			break;
		case 2:
			result = '2';
			break;
		case 3:
			result = '3';
			break;
		case 4:
			result = '4';
			break;
		case 5:
			result = '5';
			break;
		case 6:
			result = '6';
			break;
		case 7:
			result = '7';
			break;
		case 8:
			result = '8';
			break;
		case 9:
			result = '9';
			break;
		case 10:
			result = 'a';
			break;
		case 11:
			result = 'b';
			break;
		case 12:
			result = 'c';
			break;
		case 13:
			result = 'd';
			break;
		case 14:
			result = 'e';
			break;
		case 15:
			result = 'f';
			break;
		default:
			System.err.println("*** Warning: Unknown hex digit.");
		}
		return result;
	}
}
