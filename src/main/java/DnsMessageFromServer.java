/*
 * Decodes a raw DNS response into header fields and four record lists, then renders them as text.
 * The constructor walks the array once with a single MutableInteger cursor: six header shorts,
 * then the questions, answers, authority and additional records. Each helper reads its fields in
 * wire order and leaves the cursor at the next item, so reordering any read shifts every later
 * field. The flag accessors pick bits out of the stored flags short, and their String variants
 * feed getFlagsString, which toString embeds.
 */
import java.util.Vector;

public class DnsMessageFromServer extends DnsMessage {
	/**
	 * The header is twelve bytes: id, flags and four section counts. The counts are signed shorts,
	 * so a count above 32767 reads as negative and its loop adds nothing.
	 */
	public DnsMessageFromServer(byte[] data) {
		MutableInteger mi =
			new MutableInteger(0);
		id =  ByteUtil.bytesToShort(data, mi);
		flags =  ByteUtil.bytesToShort(data, mi);
		nQuestions = ByteUtil.bytesToShort(data, mi);
		nAnswers = ByteUtil.bytesToShort(data, mi);
		nAuthority = ByteUtil.bytesToShort(data, mi);
		nAdditional = ByteUtil.bytesToShort(data, mi);
		for (int i = 0; i < nQuestions; ++i)
			questions.add(bytesToDnsQuestion(data, mi));
		for (int i = 0; i < nAnswers; ++i)
			answers.add(bytesToDnsResourceRecord(data, mi));
		for (int i = 0; i < nAuthority; ++i)
			authority.add(bytesToDnsResourceRecord(data, mi));
		for (int i = 0; i < nAdditional; ++i)
			additional.add(bytesToDnsResourceRecord(data, mi));
	}


	/**
	 * A question is a domain name, possibly compressed, followed by a two-byte type and a two-byte
	 * class.
	 */
	private DnsQuestion bytesToDnsQuestion(byte[] data, MutableInteger mi) {
		DnsQuestion question = new DnsQuestion();
		question.setQueryName(ByteUtil.bytesToDnsDomainName(data, mi));
		question.setQueryType(ByteUtil.bytesToShort(data, mi));
		question.setQueryClass(ByteUtil.bytesToShort(data, mi));
		return question;
	}


	/**
	 * The record fields come in this order: name, type, class, four-byte time to live and two-byte
	 * data length. setData then receives the cursor positioned at the payload, and the next record
	 * is read from wherever mi is left.
	 */
	private DnsResourceRecord bytesToDnsResourceRecord(byte[] data, MutableInteger mi) {
		DnsResourceRecord rr = new DnsResourceRecord();
		rr.setDomainName(ByteUtil.bytesToDnsDomainName(data, mi));
		rr.setType(ByteUtil.bytesToShort(data, mi));
		rr.setRrClass(ByteUtil.bytesToShort(data, mi));
		rr.setTimeToLive(ByteUtil.bytesToInt(data, mi));
		rr.setDataLength(ByteUtil.bytesToShort(data, mi));
		rr.setData(data, mi);
		return rr;
	}


	/**
	 * Lists the header values and each section entry under a label passed through Pad with width
	 * 13. The final newline is dropped, and the buffer is never empty because the id line comes
	 * first.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("id = " + id + '\n');
		buffer.append(getFlagsString() + '\n');
		buffer.append("nQuestions = " + nQuestions + '\n');
		buffer.append("nAnswers = " + nAnswers + '\n');
		buffer.append("nAuthority = " + nAuthority + '\n');
		buffer.append("nAdditional = " + nAdditional + '\n');
		for (int i = 0; i < questions.size(); ++i)
			buffer.append(
				new Pad("questions[" + i + "]", 13) + " = \"" + questions.elementAt(i) + "\"\n");
		for (int i = 0; i < answers.size(); ++i)
			buffer.append(
				new Pad("answers[" + i + "]", 13) + " = \"" + answers.elementAt(i) + "\"\n");
		for (int i = 0; i < authority.size(); ++i)
			buffer.append(
				new Pad("authority[" + i + "]", 13) + " = \"" + authority.elementAt(i) + "\"\n");
		for (int i = 0; i < additional.size(); ++i)
			buffer.append(
				new Pad("additional[" + i + "]", 13) + " = \"" + additional.elementAt(i) + "\"\n");

		if (buffer.charAt(buffer.length() - 1) == '\n')
			buffer.delete(buffer.length() - 1, buffer.length());
		return buffer.toString();
	}


	public short getId() { return id; }


	public short getFlags() { return flags; }

	/**
	 * Masking with 0xffff prints the raw flags without sign extension, so 0x8180 shows as 8180
	 * rather than ffff8180. That value decodes to a response, a standard query, recursion desired
	 * and available, and success.
	 */
	public String getFlagsString() {
		StringBuffer result = new StringBuffer();
		result.append("flags =    RAW: 0x" + Integer.toHexString(flags & 0xffff));
		result.append('\n');
		result.append(new Pad("QR: ", 16) +      getQueryResponseString()   + '\n');
		result.append(new Pad("OPCODE: ", 16) +  getOpcodeString()          + '\n');
		result.append(new Pad("AA: ", 16) +      getAuthoritativeAnswerString()   + '\n');
		result.append(new Pad("TC: ", 16) +      getTruncatedString()       + '\n');
		result.append(new Pad("RD: ", 16) +      getRecursionDesiredString()      + '\n');
		result.append(new Pad("RA: ", 16) +      getRecursionAvailableString()    + '\n');
		result.append(new Pad("RCODE: ", 16) +   getResponseCodeString());
		return result.toString();
	}


	/**
	 * Bit 15. The shift is arithmetic on a negative short, so the mask is needed to get 0 or 1.
	 */
	public int getQueryResponse() { return (flags >> 15) & 0x0001; }

	public boolean isQuery() {
		return getQueryResponse() == 0 ? true : false;
	}

	public boolean isResponse() {
		return getQueryResponse() == 1 ? true : false;
	}

	public String getQueryResponseString() {
		String result = "response";
		if (isQuery())
			result = "query";
		return result;
	}


	/**
	 * Bits 11 to 14; getOpcodeString shows codes above 2 in hex.
	 */
	public int getOpcode() { return (flags >> 11) & 0x000f; }

	public String getOpcodeString() {
		String result;
		int opcode = getOpcode();
		switch (opcode) {
		case 0:
			result = "standard query";
			break;
		case 1:
			result = "inverse query";
			break;
		case 2:
			result = "server status request";
			break;
		default:
			result = Integer.toHexString(opcode);
		}
		return result;
	}

	public boolean isStandardQuery() {
		return getOpcode() == 0 ? true : false;
	}

	public boolean isInverseQuery() {
		return getOpcode() == 1 ? true : false;
	}

	public boolean isServerStatusRequest() {
		return getOpcode() == 2 ? true : false;
	}

	/**
	 * Bits 10, 9, 8 and 7 hold the AA, TC, RD and RA flags respectively.
	 */
	public int getAuthoritativeAnswer() { return (flags >> 10) & 0x0001; }

	public boolean isAuthoritative() {
		return getAuthoritativeAnswer() == 1 ? true : false;
	}

	public String getAuthoritativeAnswerString() {
		String result = "not authoritative";
		if (isAuthoritative())
			result = "authoritative";
		return result;
	}

	public int getTruncated() { return (flags >> 9) & 0x0001; }

	public boolean isTruncated() {
		return getTruncated() == 1 ? true : false;
	}

	public String getTruncatedString() {
		String result = "not truncated";
		if (isTruncated())
			result = "truncated";
		return result;
	}


	public int getRecursionDesired() { return (flags >> 8) & 0x0001; }

	public boolean isRecursionDesired() {
		return getRecursionDesired() == 0 ? false : true;
	}

	public String getRecursionDesiredString() {
		String result = "recursion desired";
		if (!isRecursionDesired())
			result = "no recursion desired";
		return result;
	}


	public int getRecursionAvailable() { return (flags >> 7) & 0x0001; }

	public boolean isRecursionAvailable() {
		return getRecursionAvailable() == 0 ? false : true;
	}

	public String getRecursionAvailableString() {
		String result = "recursion available";
		if (!isRecursionAvailable())
			result = "no recursion available";
		return result;
	}


	/**
	 * The low four bits; getResponseCodeString shows codes above 5 in hex.
	 */
	public int getResponseCode() { return flags & 0x000f; }

	public String getResponseCodeString() {
		String result;
		int responseCode = getResponseCode();
		switch (responseCode) {
		case 0:
			result = "success";
			break;
		case 1:
			result = "format error";
			break;
		case 2:
			result = "server failure error";
			break;
		case 3:
			result = "name error";
			break;
		case 4:
			result = "not implemented error";
			break;
		case 5:
			result = "refused error";
			break;
		default:
			result = Integer.toHexString(responseCode);
		}
		return result;
	}


	private short getNQuestions() { return nQuestions; }
	private short getNAnswers() { return nAnswers; }
	private short getNAuthority() { return nAuthority; }
	private short getNAdditional() { return nAdditional; }
	private Vector getQuestions() { return questions; }
	private Vector getAnswers() { return answers; }
	private Vector getAuthority() { return authority; }
	private Vector getAdditional() { return additional; }

	/**
	 * The counts are kept as read from the header, while the vectors hold the decoded entries in
	 * arrival order.
	 */
	private short id;
	private short flags;
	private short nQuestions;
	private short nAnswers;
	private short nAuthority;
	private short nAdditional;
	private Vector questions = new Vector();
	private Vector answers = new Vector();
	private Vector authority = new Vector();
	private Vector additional = new Vector();
}
