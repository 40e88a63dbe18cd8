package app.tracking;

import e30.a_2;
import e30.b_2;

import java.util.LinkedHashSet;
import java.util.Set;

import o20.EventType;

import org.jetbrains.annotations.NotNull;

import q00.w_2;

/**
 * Single shared instance; the set is built once in the static initializer and is not rebuilt per
 * call.
 */
public final class TrackingEvents {
    @NotNull
    public static final TrackingEvents INSTANCE = new TrackingEvents();
    @NotNull
    public static final Set<a_2> eventTypes;

    static {
        Iterable iterable = (Iterable) w_2.L(new b_2[]{EventType.AUDIT, EventType.TRACE_PAGE, EventType.TRACE_PAGE_END, EventType.TRACE_PLAN, EventType.TRACE_PLAN_PLAIN, EventType.XJ_TRACE});
        // LinkedHashSet keeps the listed order and drops duplicates if two entries map to equal
        // a_2 values.
        Set<a_2> linkedHashSet = new LinkedHashSet<>();
        for (Object obj : iterable) {
            linkedHashSet.add(a_2.m((b_2) obj));
        }
        eventTypes = linkedHashSet;
    }

    @NotNull
    public final Set<a_2> getEventTypes() {
        // Returns the shared mutable set, so changes made by callers are seen by every other user.
        return eventTypes;
    }
}
