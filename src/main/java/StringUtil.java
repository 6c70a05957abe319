/*
 * Splits a string into words on one separator character, a space by default, and joins a Vector's
 * elements back with one separator between each pair; split drops empty pieces, so join(split(s))
 * collapses runs of separators and strips those at the ends.
 */
import java.util.Enumeration;
import java.util.Vector;

public class StringUtil
{
    public static Vector split(String s)
    {
        return split(s, ' ');
    }

    public static Vector split(String s, char c)
    {
        Vector result = new Vector();
        int i = 0;
        while (i < s.length())
        {
            StringBuffer b = new StringBuffer();
            // Skips a run of separators, so leading or repeated ones yield no empty strings.
            while (i < s.length() && s.charAt(i) == c)
                i++;
            while (i < s.length())
            {
                char x = s.charAt(i);
                if (x == c)
                    break;
                else
                    b.append(x);
                i++;
            }
            if (b.length() > 0)
                result.add(b.toString());
        }
        return result;
    }

    public static String join(Vector v)
    {
        return join(v, ' ');
    }

    public static String join(Vector v, char c)
    {
        StringBuffer b = new StringBuffer();
        int i = 0;
        for (Enumeration e = v.elements(); e.hasMoreElements(); i++)
        {
            if (i != 0)
                b.append(c);
            Object o = e.nextElement();
            b.append(o);
        }
        return b.toString();
    }

}
