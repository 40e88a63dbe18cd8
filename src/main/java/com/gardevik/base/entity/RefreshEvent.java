package com.gardevik.base.entity;

/**
 * Event carrying a target string and an untyped payload; receivers must cast argus and handle
 * null.
 */
public class RefreshEvent {
    private String target;
    private Object argus;

    public RefreshEvent(String target, Object argus) {
        this.target = target;
        this.argus = argus;
    }

    public Object getArgus() {
        return argus;
    }

    public String getTarget() {
        return target;
    }
}
