/**
 * Builds a space-padded string once, in the constructor, from an object's text, and toString
 * returns it; LEFT puts the spaces after the text, RIGHT, the default, puts them before it.
 */
public class Pad
{
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private StringBuffer buffer = new StringBuffer();

    public Pad(Object o, int n)
    {
        this(o, n, RIGHT);
    }

    public Pad(Object o, int n, int justification)
    {
        String t = o.toString();
        // Text already n or longer is kept whole and never cut, so the result can be wider than n.
        if (t.length() >= n)
            buffer.append(t);
        else if (justification == LEFT)
            padLeft(t, n);
        else if (justification == RIGHT)
            padRight(t, n);
        else
            throw new IllegalArgumentException("Invalid justification");
    }

    public String toString()
    {
        return buffer.toString();
    }

    private void padLeft(String t, int n)
    {
        buffer.append(t);
        int l = t.length();
        for (int i = l; i < n; i++)
            buffer.append(' ');
    }

    private void padRight(String t, int n)
    {
        int l = t.length();
        for (int i = 0; i < n - l; i++)
            buffer.append(' ');
        buffer.append(t);
    }
}
