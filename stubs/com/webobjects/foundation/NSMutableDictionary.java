// Stand-in for WebObjects' NSMutableDictionary: the real one comes with WebObjects.
package com.webobjects.foundation;

public class NSMutableDictionary<K, V> extends NSDictionary<K, V> {
    /**
     * Accepts nulls; WebObjects throws.
     */
    public void setObjectForKey(V value, K key) {
        map.put(key, value);
    }
}
