/*
 * Keeps parameters sorted by key; add chains by returning the map.
 */
package alralor.util;

import java.util.TreeMap;

public class SortedParamMap extends TreeMap<String, String> {
    public SortedParamMap add(String key, String value) {
        super.put(key, value);
        return this;
    }
}
