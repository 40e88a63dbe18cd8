package app.logging;

public class DocUrlBuilder {
    /**
     * docId is appended unencoded, so it must already be valid in a URL path.
     */
    public static String buildDocUrl(String docId) {
        return "https://developer.umeng.com/docs/66632/detail/" + docId + "?um_channel=sdk";
    }
}
