public class DnsWellKnownServices {
    
    // *** Private Members ***
    
    private DottedQuad address;
    /**
     * Protocol number kept as a signed byte, so values above 127 appear negative.
     */
    private byte protocol;
    private byte[] bitmap;
    
    // *** Public Methods ***
    
    public DnsWellKnownServices() {
        // nothing needed here
    }
    
    // TCP has prepended a 2-byte count onto the message from the
    // server; the caller of this function must strip this off
    // before calling this function.
    public DnsWellKnownServices(byte[] anArray, MutableInteger offset, int rdLength) {
        setAddress(new DottedQuad(ByteUtil.bytesToInt(anArray, offset)));
        setProtocol(ByteUtil.bytesToByte(anArray, offset));
        // Get the bitmap; from the length of this resource record data
        // (as specified in the resource record length) we subtract
        // 5 bytes (the four-byte address, and the one-byte protocol that
        // has already been read) to get the number of bytes left for the
        // bitmap.
        bitmap = new byte[rdLength - 5];
        System.arraycopy(anArray, offset.getValue(), bitmap, 0, bitmap.length);
        // Offset is moved forward by hand because arraycopy does not change it; this leaves it at
        // the end of the record data.
        offset.setValue(offset.getValue() + bitmap.length);
    }
    
    // Returns a string representing this record type
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("address: " + getAddress() + "   ");
        sb.append("protocol: " + getProtocol() + "   ");
        sb.append("bitmap: ");
        for (int i=0; i<bitmap.length; i++) {
            sb.append(toBinaryString(bitmap[i]) + " ");
        }
        // Removes the space left after the last bitmap byte.
        if (sb.charAt(sb.length() - 1) == ' ') {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }
    
    public DottedQuad getAddress() {
        return address;
    }
    
    public void setAddress(DottedQuad address) {
        this.address = address;
    }
    
    public byte getProtocol() {
        return protocol;
    }
    
    public void setProtocol(byte protocol) {
        this.protocol = protocol;
    }
    
    public byte[] getBitmap() {
        return bitmap;
    }
    
    public void setBitmap(byte[] bitmap) {
        this.bitmap = bitmap;
    }
    
    // *** Private Methods ***
    
    // Byte display function (because there doesn't seem to be an
    // easy way to dump a Bitmap in binary notation in Java!)
    private String toBinaryString(byte abyte) {
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<8; i++) {
            // Testing 0x80 looks at the top bit of the byte; the left shift then brings the next
            // bit into that place.
            if ((abyte & 0x80) == 0) {
                sb.append('0');
            } else {
                sb.append('1');
            }
            abyte <<= 1;
        }
        return sb.toString();
    }
    
}
