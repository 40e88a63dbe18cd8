// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): MentionedInfo, the users a group
// message mentions (@), or all of them.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo implements Parcelable {
    /**
     * Mention types are plain ints here, whereas IMKit's MentionedInfo uses a MentionedType enum
     * (NONE, ALL, PART).
     */
    public static final int ALL = 1;
    public static final int PART = 2;

    private final int type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(int type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList == null ? new ArrayList<>() : userIdList;
        this.mentionedContent = mentionedContent;
    }

    public int getType() { return type; }

    public List<String> getMentionedUserIdList() { return userIdList; }

    public String getMentionedContent() { return mentionedContent; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStringList(userIdList);
        dest.writeString(mentionedContent);
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel in) {
            int type = in.readInt();
            List<String> ids = new ArrayList<>();
            in.readStringList(ids);
            return new MentionedInfo(type, ids, in.readString());
        }

        @Override
        public MentionedInfo[] newArray(int size) { return new MentionedInfo[size]; }
    };
}
