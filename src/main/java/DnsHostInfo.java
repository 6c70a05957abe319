/**
 * Holds CPU and OS text, either set directly or read as two consecutive length-prefixed strings
 * starting at mi's offset, which is left just past the second string.
 */
public class DnsHostInfo {
	public DnsHostInfo() {
	}


	public DnsHostInfo(byte[] data, MutableInteger mi) {
		setCPU(ByteUtil.bytesToDnsString(data, mi));
		setOS(ByteUtil.bytesToDnsString(data, mi));
	}


	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("cpu: " + cpu);
		buffer.append("   ");
		buffer.append("os: " + os);
		return buffer.toString();
	}


	public String getCPU() { return cpu; }
	public void setCPU(String cpu) { this.cpu = cpu; }

	public String getOS() { return os; }
	public void setOS(String os) { this.os = os; }


	private String cpu;
	private String os;
}
