/**
 * Holds a mail exchange preference and host name, either given directly or decoded at mi's offset
 * as a big-endian short followed by a possibly compressed domain name, leaving mi past both.
 */
public class DnsMailExchange {
	public DnsMailExchange() {
	}


	public DnsMailExchange(byte[] data, MutableInteger mi) {
		setPreference(ByteUtil.bytesToShort(data, mi));
		setExchange(ByteUtil.bytesToDnsDomainName(data, mi));
	}


	public DnsMailExchange(short preference, String exchange) {
		setPreference(preference);
		setExchange(exchange);
	}


	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("preference: " + preference);
		buffer.append("   ");
		buffer.append("exchange: " + exchange);
		return buffer.toString();
	}


	public short getPreference() { return preference; }
	public void setPreference(short preference) { this.preference = preference; }

	public String getExchange() { return exchange; }
	public void setExchange(String exchange) { this.exchange = exchange; }
	
	
	private short preference;
	private String  exchange;
}
