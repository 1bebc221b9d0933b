// Stand-in for WebObjects' NSArray: an ordered, unchangeable list; the real one comes with WebObjects.
package com.webobjects.foundation;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class NSArray<E> extends AbstractList<E> {
    private final List<E> objects;

    /**
     * Keeps nulls; WebObjects' NSArray rejects them.
     */
    public NSArray(E[] objects) {
        this.objects = Arrays.asList(objects.clone());
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
