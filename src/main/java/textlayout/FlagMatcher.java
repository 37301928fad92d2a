/*
 * ValueContainer created with type 0 whose matches() fallback is simply the inverted flag given at
 * construction.
 */
package textlayout;

public final class FlagMatcher extends ValueContainer {
    public final boolean inverted;

    public FlagMatcher(w3.b_2 base, boolean inverted) {
        super(base, 0);
        this.inverted = inverted;
    }

    @Override
    public final boolean matches() {
        return this.inverted;
    }
}
