// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): RongContext, which exists once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;

public class RongContext {
    private static RongContext instance;
    private final Context context;

    private RongContext(Context context) { this.context = context.getApplicationContext(); }

    static void init(Context context) {
        if (instance == null) instance = new RongContext(context);
    }

    public static RongContext getInstance() { return instance; }

    public Context getContext() { return context; }
}
