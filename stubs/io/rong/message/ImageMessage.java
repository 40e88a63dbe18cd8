// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ImageMessage, a message holding a picture's Uri.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final Uri uri;

    public ImageMessage(Uri uri) { this.uri = uri; }

    public Uri getRemoteUri() { return uri; }

    @Override
    public byte[] encode() { return String.valueOf(uri).getBytes(StandardCharsets.UTF_8); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeParcelable(uri, flags); }
}
