/**
 * Holds the fields of a start-of-authority record, filled either by setters or by a constructor
 * that reads them in order from a DNS message byte array. The constructor and ByteUtil share one
 * MutableInteger offset, and each read moves it past what it consumed. So the record is read as
 * two domain names followed by five 32-bit values. The serial and minimum setters keep the 32-bit
 * value unsigned by widening it into a long, while refresh, retry and expire keep the int exactly
 * as read. toString joins all seven fields for display.
 */
public class DnsStartOfAuthority {
    
    // *** Private Members ***
    
    private String mName;
    private String rName;
    private long serial;
    private int refresh;
    private int retry;
    private int expire;
    private long minimum;
    
    // *** Public Methods ***
    
    public DnsStartOfAuthority() {
        // nothing needed here
    }
    
    // TCP has prepended a 2-byte count onto the message from the
    // server; the caller of this function must strip this off
    // before calling this function.
    public DnsStartOfAuthority(byte[] anArray, MutableInteger offset) {
        // The order of these calls must match the record layout, because each read starts where
        // the previous one left the shared offset; swapping two lines would read every later field
        // from the wrong bytes.
        setMName(ByteUtil.bytesToDnsDomainName(anArray, offset));
        setRName(ByteUtil.bytesToDnsDomainName(anArray, offset));
        // The serial arrives as a signed int and is widened to unsigned by setSerial.
        setSerial(ByteUtil.bytesToInt(anArray, offset));
        setRefresh(ByteUtil.bytesToInt(anArray, offset));
        setRetry(ByteUtil.bytesToInt(anArray, offset));
        setExpire(ByteUtil.bytesToInt(anArray, offset));
        setMinimum(ByteUtil.bytesToInt(anArray, offset));
    }
    
    // Returns a string representing this record type
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("mName: " + mName + "   ");
        sb.append("rName: " + rName + "   ");
        sb.append("serial: " + serial + "   ");
        sb.append("refresh: " + refresh + "   ");
        sb.append("retry: " + retry + "   ");
        sb.append("expire: " + expire + "   ");
        // The last field has no trailing spaces, so the string ends without padding.
        sb.append("minimum: " + minimum);
        return sb.toString();
    }
    
    public String getMName() {
        return mName;
    }
    
    public void setMName(String name) {
        mName = name;
    }
    
    public String getRName() {
        return rName;
    }
    
    public void setRName(String name) {
        rName = name;
    }
    
    public long getSerial() {
        return serial;
    }
    
    /**
     * Masking into a long removes sign extension: an input of -1 (bits 0xFFFFFFFF) is stored as
     * 4294967295, and 5 stays 5.
     */
    public void setSerial(int serial) {
        // Convert to unsigned
        this.serial = serial & 0x00000000FFFFFFFFL;
    }
    
    public int getRefresh() {
        return refresh;
    }
    
    /**
     * Refresh is kept as the raw int with no unsigned conversion.
     */
    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
    
    public int getRetry() {
        return retry;
    }
    
    public void setRetry(int retry) {
        this.retry = retry;
    }
    
    public int getExpire() {
        return expire;
    }
    
    public void setExpire(int expire) {
        this.expire = expire;
    }
    
    public long getMinimum() {
        return minimum;
    }
    
    public void setMinimum(int minimum) {
        // Convert to unsigned
        this.minimum = minimum & 0x00000000FFFFFFFFL;
    }
    
}
