/**
 * Base for DNS messages that holds the numeric record-type and class codes and turns them into
 * their mnemonic names through two static lookups, which subclasses and other callers can use
 * without an instance.
 */
public class DnsMessage {

	// query type

	public static final short A = 1;
	public static final short NS = 2;
	public static final short MD = 3;
	public static final short MF = 4;
	public static final short CNAME = 5;
	public static final short SOA = 6;
	public static final short MB = 7;
	public static final short MG = 8;
	public static final short MR = 9;
	public static final short NULL = 10;
	public static final short WKS = 11;
	public static final short PTR = 12;
	public static final short HINFO = 13;
	public static final short MINFO = 14;
	public static final short MX = 15;
	public static final short TXT = 16;
	/**
	 * Codes from 252 up name query-only requests, such as a zone transfer or any type, not stored
	 * record types.
	 */
	public static final short AXFR = 252;
	public static final short MAILB = 253;
	public static final short MAILA = 254;
	public static final short ANY_TYPE = 255;


	// query class

	public static final short IN = 1; // The Internet
	public static final short CS = 2; // The CSNET class
	public static final short CH = 3; // The CHAOS class
	public static final short HS = 4; // Hesiod
	public static final short ANY_CLASS = 255;


	/**
	 * Returns the mnemonic for a type code, or "*" for ANY_TYPE; any other code prints a stderr
	 * warning and returns null. Short arguments widen to int.
	 */
	public static String typeToString(int type) {
		String result = null;
		switch (type) {

		case A :
			result = "A";
			break;

		case NS :
			result = "NS";
			break;

		case MD :
			result = "MD";
			break;

		case MF :
			result = "MF";
			break;

		case CNAME :
			result = "CNAME";
			break;

		case SOA :
			result = "SOA";
			break;

		case MB :
			result = "MB";
			break;

		case MG :
			result = "MG";
			break;

		case MR :
			result = "MR";
			break;

		case NULL :
			result = "NULL";
			break;

		case WKS :
			result = "WKS";
			break;

		case PTR :
			result = "PTR";
			break;

		case HINFO:
			result = "HINFO";
			break;

		case MINFO :
			result = "MINFO";
			break;

		case MX :
			result = "MX";
			break;

		case TXT :
			result = "TXT";
			break;

		case AXFR :
			result = "AXFR";
			break;

		case MAILB :
			result = "MAILB";
			break;

		case MAILA :
			result = "MAILA";
			break;

		case ANY_TYPE :
			result = "*";
			break;

		default :
			System.err.println("*** Warning: Unknown type.");
		}
		return result;
	}


	/**
	 * Same scheme for class codes: "*" for ANY_CLASS, and a stderr warning with a null result when
	 * the code matches none.
	 */
	public static String classToString(int clazz) {
		String result = null;
		switch (clazz) {

		case IN :
			result = "IN";
			break;

		case CS :
			result = "CS";
			break;

		case CH :
			result = "CH";
			break;

		case HS :
			result = "HS";
			break;

		case ANY_CLASS :
			result = "*";
			break;

		default :
			System.err.println("*** Warning: Unknown class.");
		}
		return result;
	}
}
