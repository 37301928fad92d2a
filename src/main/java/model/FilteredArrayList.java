/*
 * ArrayList that implements TypeArgumentListMarker. Its lookups and object-based removal report
 * not found (false or -1) for any argument that is not a TypeArgumentMarker, and otherwise defer
 * to ArrayList.
 */
package model;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

public final class FilteredArrayList extends ArrayList implements TypeArgumentListMarker {
    @Override
    public final boolean contains(Object element) {
        // null is not an instance of TypeArgumentMarker, so contains(null) returns false even if
        // null was added. indexOf, lastIndexOf and remove behave the same way.
        return !(element instanceof TypeArgumentMarker) ? false : super.contains((TypeArgumentMarker)element);
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof TypeArgumentMarker) ? -1 : super.indexOf((TypeArgumentMarker)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof TypeArgumentMarker) ? -1 : super.lastIndexOf((TypeArgumentMarker)element);
    }

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof TypeArgumentMarker) ? false : super.remove((TypeArgumentMarker)element);
    }
}
