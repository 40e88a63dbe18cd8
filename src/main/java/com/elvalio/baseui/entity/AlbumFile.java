package com.elvalio.baseui.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Media entry that is parcelable and sortable, newest first. Equality and hash follow the uri when
 * both sides have one, and fall back to object identity otherwise.
 */
public class AlbumFile implements Parcelable, Comparable<AlbumFile> {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MEDIA_TYPE_IMAGE, MEDIA_TYPE_VIDEO})
    public @interface MediaType {

    }

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel source) {
            return new AlbumFile(source);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };

    public int mediaType;
    public Uri uri;
    public String path;
    public String thumbnailPath;
    public String mimeType;
    public String bucketName;
    public long timestamp;
    public long duration;
    public long size;
    public float ratio;
    public float scale;
    //图片选择时的周期记录使用
    public boolean selected;
    //图片选中
    public boolean checked;

    public AlbumFile() {
    }

    //判断相同 uri相同则返回true
    @Override
    public boolean equals(Object o) {
        // Two entries with equal non-null uris are equal whatever their other fields. If either
        // uri is null, only the same instance is equal.
        if (o instanceof AlbumFile) {
            Uri uri = ((AlbumFile) o).getUri();
            if (this.uri != null && uri != null)
                return this.uri.equals(uri);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // This matches equals: a non-null uri hashes by its value and a null uri by identity, so
        // hashed sets and maps stay consistent.
        if (uri != null) {
            return uri.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public int compareTo(@NonNull AlbumFile albumFile) {
        // Subtracting the receiver from the argument sorts larger timestamps first. The long
        // difference is clamped because casting it straight to int would wrap and flip the sign,
        // for example a 2^32 + 1 gap becoming 1.
        long temp = albumFile.getTimestamp() - getTimestamp();
        if (temp > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (temp < -Integer.MAX_VALUE) {
            return -Integer.MAX_VALUE;
        }
        return (int) temp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same fields in
        // the same order and with the same types, or every later field is misread.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
        dest.writeString(this.mimeType);
        dest.writeString(this.bucketName);
        dest.writeLong(this.timestamp);
        dest.writeFloat(this.ratio);
        dest.writeFloat(this.scale);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        dest.writeString(this.thumbnailPath);
        dest.writeInt(this.mediaType);
        // Booleans are written as one byte each, 1 or 0. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public AlbumFile(Parcel in) {
        // This order mirrors writeToParcel exactly. Add or reorder fields in both places together.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.path = in.readString();
        this.mimeType = in.readString();
        this.bucketName = in.readString();
        this.timestamp = in.readLong();
        this.ratio = in.readFloat();
        this.scale = in.readFloat();
        this.duration = in.readLong();
        this.size = in.readLong();
        this.thumbnailPath = in.readString();
        this.mediaType = in.readInt();
        this.selected = in.readByte() != 0;
        this.checked = in.readByte() != 0;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSize() {
        return size;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getRatio() {
        return ratio;
    }

    public float getScale() {
        return scale;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
