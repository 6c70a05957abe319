// One entry of the question section of a DNS message.
public class DnsQuestion {
	public DnsQuestion() {
	}


	/**
	 * Joins name, type and class with single spaces, with type and class turned into text by
	 * DnsMessage, as in "08.2.0.192.IN-ADDR.ARPA PTR IN"; a name never set prints as null.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(queryName + " ");
		buffer.append(DnsMessage.typeToString(queryType) + " ");
		buffer.append(DnsMessage.classToString(queryClass));
		return buffer.toString();
	}


	public void setQueryName(String queryName) { this.queryName = queryName; }
	public void setQueryType(short queryType) { this.queryType = queryType; }
	public void setQueryClass(short queryClass) { this.queryClass = queryClass; }


	private String queryName;
	private short queryType;
	private short queryClass;
}
