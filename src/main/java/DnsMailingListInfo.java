/**
 * Holds a responsible mailbox and an error-messages mailbox, either set directly or decoded as two
 * consecutive domain names from a buffer at mi's offset; toString prints both with labels.
 */
public class DnsMailingListInfo {
	public DnsMailingListInfo() {
	}


	/**
	 * The order matters: the first name read is the responsible mailbox, and mi then points at the
	 * second name.
	 */
	public DnsMailingListInfo(byte[] data, MutableInteger mi) {
		setResponsibleMailbox(ByteUtil.bytesToDnsDomainName(data, mi));
		setErrorMessagesMailbox(ByteUtil.bytesToDnsDomainName(data, mi));
	}


	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("responsible mailbox: " + responsibleMailbox);
		buffer.append("   ");
		buffer.append("error messages mailbox: " + errorMessagesMailbox);
		return buffer.toString();
	}


	public String getResponsibleMailbox() { return responsibleMailbox; }
	public void setResponsibleMailbox(String responsibleMailbox) { this.responsibleMailbox = responsibleMailbox; }

	public String getErrorMessagesMailbox() { return errorMessagesMailbox; }
	public void setErrorMessagesMailbox(String errorMessagesMailbox) { this.errorMessagesMailbox = errorMessagesMailbox; }


	private String responsibleMailbox;
	private String  errorMessagesMailbox;
}
