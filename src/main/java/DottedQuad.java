import java.util.Vector;

// Class to represent, manipulate and convert "dotted quads".
//
// Same as "dotted quad":
// "dotted decimal"
// "dotted-decimal"
// "dotted-quad"
// "four-dotted notation"
//
// Sample valid dotted quad: 203.0.113.46
//
// An example of a domain name that must be checked before use to
// determine whether it actually represents an internet address is:
// 46.0.0.0.in-addr.arpa    
//
public class DottedQuad {
    
    /**
     * The string form is rebuilt by joining the split components, so toString gives the components
     * with single dots between them.
     */
    private String s; // Store the object internally as a string
    /**
     * The address packed as a 32-bit int, with the first component in the high byte; addresses of
     * 128.x.x.x and above are negative.
     */
    private int i; // and as an int
    
    private Vector componentStrings; //  "203","0","113","46"
    private Vector componentIntegers; // 203, 0, 113, 46
    
    public DottedQuad() {
        // Nothing needed here
    }
    
    // Constructor that takes expects the input string to be a valid
    // dotted quad instance: "203.0.113.46", for example.
    public DottedQuad(String s) throws IllegalArgumentException {
        // Throws IllegalArgumentException unless there are exactly four integer components from 0
        // to 255.
        initialize(s);
    }
    
    // Constructor that takes an int value as input
    public DottedQuad(int i) {
        initialize(i);
    }
    
    public void initialize(String s) throws IllegalArgumentException {
        // The string is split, converted and range-checked before any string or int field is set.
        componentStrings = StringUtil.split(s, '.');
        componentIntegers = componentStringsToComponentIntegers(componentStrings);
        verifyComponentIntegers(componentIntegers);
        this.s = StringUtil.join(componentStrings,'.');
        i = componentIntegersToInt(componentIntegers);
    }
    
    public void initialize(int i) throws IllegalArgumentException {
        // Any int splits into four bytes in range, so this check cannot fail on this path.
        componentIntegers = intToComponentIntegers(i);
        verifyComponentIntegers(componentIntegers);
        componentStrings = componentIntegersToComponentStrings(componentIntegers);
        s = StringUtil.join(componentStrings,'.');
        this.i = i;
    }
    
    // toString() - returns the String representation of the object
    public String toString() {
        return s;
    }
    
    // intValue() - returns the int value of the object
    public int intValue() {
        return i;
    }
    
    // getComponentStrings() - returns a vector of the string
    // representations of the four components of this DottedQuad
    //
    // The return vector consists of four String objects.
    public Vector getComponentStrings() {
        // The same Vector the object holds is returned, so a change made to it by a caller changes
        // this object.
        return componentStrings;
    }
    
    // getComponentIntegers() - returns a vector of the integer
    // values of the four components of this DottedQuad
    //
    // The return vector consists of four Integer objects.
    public Vector getComponentIntegers() {
        return componentIntegers;
    }
    
    // Given a vector of the four Strings that represent the
    // component values of a dotted quad, returns a vector
    // of 4 Integers for the quad.
    private Vector componentStringsToComponentIntegers(Vector cv)
    throws IllegalArgumentException {
        int size = cv.size();
        if (size != 4) {
            throw new IllegalArgumentException("not a quad");
        }
        Vector iv = new Vector();
        for (int i=0; i<size; i++) {
            String s = (String) cv.elementAt(i);
            try {
                // Read as decimal, so "010" is 10, as in the reverse lookup name.
                iv.add(Integer.valueOf(s));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(
                  "component \"" + s + "\" is not an integer");
            }
        }
        return iv;
    }
    
    // Given a vector of integers which represent the
    // component values of a dotted quad, verifies that
    // the numbers are in the expected range; if not, throws
    // an IllegalArgumentException.
    private void verifyComponentIntegers(Vector iv)
    throws IllegalArgumentException {
        int size = iv.size();
        if (size != 4) {
            throw new IllegalArgumentException("not a quad");
        }
        for (int i=0; i<size; i++) {
            int i2 = ((Integer) iv.elementAt(i)).intValue();
            // Each component must fit in one byte, from 0 to 255.
            if (i2 < 0 || i2 > 0xFF) {
                throw new IllegalArgumentException(
                  "component \"" + i2 + "\" out of range");
            }
        }
    }
    
    // Given a vector of integers which represent the
    // component values of a dotted quad, calculates
    // and returns the int value of the quad.
    private int componentIntegersToInt(Vector iv) {
        int[] ia = new int[4];
        for (int i=0; i<4; i++) {
            ia[i] = ((Integer) iv.elementAt(i)).intValue();
        }
        return ia[0] << 24 | ia[1] << 16 | ia[2] << 8 | ia[3];
    }
    
    // Given a DNS dotted quad as a 32-bit integer value,
    // constructs and returns a vector of its 4 components
    private Vector intToComponentIntegers(int i) {
        final int mask = 0xFF;
        int[] ia = new int[4];
        Vector iv = new Vector();
        for (int j=3; j>=0; j--) {
            // The lowest byte goes last, so the high byte becomes the first component.
            ia[j] = i & mask;
            // Arithmetic shift, but the mask keeps only the low 8 bits, so sign extension does not
            // affect the components.
            i >>= 8; // Shift right 8 bits
        }
        for (int j=0; j<4; j++) {
            iv.add(new Integer(ia[j]));
        }
        return iv;
    }
    
    // Given a vector of integers which represent the
    // component values of a dotted quad, returns a
    // vector of the component values in their string
    // representations.
    private Vector componentIntegersToComponentStrings(Vector iv) {
        Vector sv = new Vector();
        for (int i=0; i<4; i++) {
            int j = ((Integer) iv.elementAt(i)).intValue();
            sv.add(String.valueOf(j));
        }
        return sv;
    }
    
}
