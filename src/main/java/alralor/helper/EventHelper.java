/*
 * Answers whether a named event was seen before by keeping one true flag per event in SpStore. The
 * flag stays as long as SpStore keeps it.
 */
package alralor.helper;

import alralor.util.SpStore;

/**
 * Created on first call; later calls return the same instance. Remembers in SpStore which events
 * were tracked.
 */
public class EventHelper {
    private static EventHelper instance;

    public static EventHelper getInstance() {
        if (instance != null)
            return instance;

        instance = new EventHelper();
        return instance;
    }

    /**
     * Records the event; true when it was recorded before, so a one-time event is reported once.
     */
    public boolean trackEvent(String event) {
        // One key per event, e.g. "login" gives "tracked_event_login"; a null event gives
        // "tracked_event_null".
        String key = "tracked_event_" + event;
        // A missing or non-boolean stored value counts as not tracked, because only Boolean.TRUE
        // matches.
        if (Boolean.TRUE.equals(SpStore.get(key, false))) {
            return true;
        }
        SpStore.put(key, true);
        return false;
    }
}
