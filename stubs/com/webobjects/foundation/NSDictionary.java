// Stand-in for WebObjects' NSDictionary: the real one comes with WebObjects.
package com.webobjects.foundation;

import java.util.HashMap;
import java.util.Map;

public class NSDictionary<K, V> {
    final Map<K, V> map = new HashMap<K, V>();

    public V objectForKey(Object key) {
        return map.get(key);
    }

    public NSMutableDictionary<K, V> mutableClone() {
        NSMutableDictionary<K, V> clone = new NSMutableDictionary<K, V>();
        clone.map.putAll(map);
        return clone;
    }
}
