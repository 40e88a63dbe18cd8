// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): MessageContent, the body of a message; each type encodes itself.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
