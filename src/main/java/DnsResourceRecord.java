// A DNS message is made up of a number of these records.
public class DnsResourceRecord {
    
    /**
     * Owner name of the record, as parsed from the message by the caller.
     */
    private String domainName;
    /**
     * Record type code; setData(byte[], MutableInteger) switches on it, so it must be set before
     * that call.
     */
    private short type;
    private short rrClass;
    private int ttl;
    /**
     * Held as an int so the 16-bit wire length can be kept unsigned, from 0 to 0xFFFF.
     */
    private int dataLength;
    private Object data;
    
    // Returns the domain name for this record.
    public String getDomainName() {
        return domainName;
    }
    
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
    
    public short getType() {
        return type;
    }
    
    public void setType(short type) {
        this.type = type;
    }
    
    public short getRrClass() {
        return rrClass;
    }
    
    public void setRrClass(short rrClass) {
        this.rrClass = rrClass;
    }
    
    public int getTimeToLive() {
        return ttl;
    }
    
    public void setTimeToLive(int ttl) {
        this.ttl = ttl;
    }
    
    public int getDataLength() {
        return dataLength;
    }
    
    /**
     * Takes the raw 16-bit wire value; a short of -1 (0xFFFF) is stored as 65535, not -1.
     */
    public void setDataLength(short dataLength) {
        // Convert to unsigned
        this.dataLength = dataLength & 0xFFFF;
    }
    
    public Object getData() {
        return data;
    }
    
    /**
     * Stores an already parsed value; the byte-array overload below is the one that reads from a
     * message.
     */
    public void setData(Object data) {
        this.data = data;
    }
    
    // Parses the binary array of bytes (which represents the full DNS
    // message returned by a name server) and returns a specific type of
    // data object depending upon the value stored in the "type" member
    // of the resource record. These values are defined in curent DNS RFCs.
    //
    // We use a MutableInteger here because some of the data objects repesented
    // here are variable length, so that we don't know the actual offset
    // into anArray until we've checked the length of variable length
    // members (strings of bytes within the array).
    //
    // In addition, we have to pass all values smaller than an int around
    // as ints because Java does not support unsigned types; we "simulate"
    // unsigned shorts and bytes by storing these values as ints that range
    // between 0x0000 and 0xFFFF, and 0x00 and 0xFF respectively.
    public void setData(byte[] anArray, MutableInteger offset) {
        
        // The following constants are taken from the DNS RFC, and
        // are named in DnsMessage.
        switch (getType()) {
            // Address
            case DnsMessage.A : {
                // The data for this is technically an Internet address
                // The 32-bit value read from the data becomes an address whose components print in
                // network byte order.
                setData(new DottedQuad(ByteUtil.bytesToInt(anArray, offset)));
                break;
            }
            // Name server
            case DnsMessage.NS : {
                // Each domain-name case reads from the full message array, not a slice, so
                // compressed names can refer back to earlier parts of the message.
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Mail destination
            // DnsDomainName, variable-length, max 255 octets
            case DnsMessage.MD : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Mail forwarder
            case DnsMessage.MF : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Canonical Name
            case DnsMessage.CNAME : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            
            // Start of Authority
            // DnsStartOfAuthority (constructor parses out data)
            case DnsMessage.SOA : {
                // Parsing is left to the constructor, which moves offset past every field it
                // reads.
                setData(new DnsStartOfAuthority(anArray, offset));
                break;
            }
            // Mailbox
            case DnsMessage.MB : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Mail group member
            case DnsMessage.MG : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Mail rename
            case DnsMessage.MR : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Null record: skip its data
            case DnsMessage.NULL : {
                // The record's data is not kept; offset moves by the record's data length, so the
                // data length must be set before this method is called.
                offset.setValue(offset.getValue() + getDataLength());
                break;
            }
            // Well known services
            case DnsMessage.WKS : {
                // The data length is passed on because the bitmap's size is known only from what
                // is left of the record data.
                setData(new DnsWellKnownServices(anArray, offset, getDataLength()));
                break;
            }
            // Domain name pointer
            case DnsMessage.PTR : {
                setData(ByteUtil.bytesToDnsDomainName(anArray, offset));
                break;
            }
            // Host information
            case DnsMessage.HINFO : {
                setData(new DnsHostInfo(anArray, offset));
                break;
            }
            // Mailbox or mailing list information
            case DnsMessage.MINFO : {
                setData(new DnsMailingListInfo(anArray, offset));
                break;
            }
            // Mail exchange
            case DnsMessage.MX : {
                setData(new DnsMailExchange(anArray, offset));
                break;
            }
            // Text
            case DnsMessage.TXT : {
                // Only the first length-prefixed string is kept; offset moves by the data length.
                int end = offset.getValue() + getDataLength();
                setData(ByteUtil.bytesToDnsString(anArray, offset));
                offset.setValue(end);
                break;
            }
            
            // Unknown types move offset by the data length, so parsing of later records in the
            // message can go on.
            default : {
                // For now, if we don't know the type, we just
                // skip over its data...
                offset.setValue(offset.getValue() + getDataLength());
                System.err.println("*** Warning: Unknown message type.");
                break;
            }
        }
        
    }
    
    // Returns a space-separated string representing the RR components.
    public String toString() {
        // The type is printed by name through DnsMessage.typeToString; the data is printed with
        // its own toString, or "null" when nothing was stored.
        StringBuffer sb = new StringBuffer();
        sb.append(domainName + " " +
          DnsMessage.typeToString(getType()) + " " + getData());
        return sb.toString();
    }
    
}
