package model;

import java.util.ArrayList;

import jd.Entry;

/**
 * Lookups and removal return false or -1 for any argument that isn't an Entry without searching
 * the list, so a non-Entry element can't be found or removed by value.
 */
public final class FilteredArrayList extends ArrayList implements ItemCollection {
    @Override
    public final boolean contains(Object element) {
        return !(element instanceof Entry) ? false : super.contains((Entry)element);
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof Entry) ? -1 : super.indexOf((Entry)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof Entry) ? -1 : super.lastIndexOf((Entry)element);
    }

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof Entry) ? false : super.remove((Entry)element);
    }
}
