/*
 * Shares four FlagMatcher constants: a false and a true one with a null value, and a false and a
 * true one built on w3.b_2.k.
 */
package textlayout;

public abstract class LayoutFlags {
    public static final FlagMatcher FALSE_EMPTY = new FlagMatcher((w3.b_2)null, false);
    public static final FlagMatcher TRUE_EMPTY = new FlagMatcher((w3.b_2)null, true);
    public static final FlagMatcher FALSE_DEFAULT;
    public static final FlagMatcher TRUE_DEFAULT;

    static {
        w3.b_2 shared = w3.b_2.k;
        FALSE_DEFAULT = new FlagMatcher(shared, false);
        TRUE_DEFAULT = new FlagMatcher(shared, true);
    }
}
