/*
 * Mutable holder of a data object, a count and a fallback flag. The constructor takes a
 * SimpleType, but the field holds any Object.
 */
package textlayout;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class MeasuredText {
    public Object data;
    public int count;
    public boolean fallback;

    public MeasuredText(SimpleType data, int count, boolean fallback) {
        this.data = data;
        this.count = count;
        this.fallback = fallback;
    }
}
