// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): RongIM. The chat service can't be had: this plain stand-in keeps the app's
// registrations (message types, templates, info providers, listeners) and the user and group info
// it is given, answers a connect with the service unavailable, and opens the app's own
// conversation screens through their rong:// intents, titled by the user or group name its info
// provider gives when the caller gives none. A sent message stays on this device: the send listener
// sees it, the open conversation lists it, and the callback hears the service is unavailable.
package io.rong.imkit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static final List<IContainerItemProvider.MessageProvider<?>> templates = new ArrayList<>();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private static OnReceiveMessageListener receiveMessageListener;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnSendMessageListener {
        /** May change the message before it goes; null keeps it back. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    /** The stand-in sends nothing out, so no send fails with one of these: onSent is not called. */
    public enum SentMessageErrorCode { }

    private OnSendMessageListener sendMessageListener;
    /** The messages sent on this device, by conversation ("private/targetId"), and the open lists showing them (told too when a name comes). */
    private final Map<String, List<Message>> localMessages = new HashMap<>();
    private final List<Runnable> localMessageObservers = new ArrayList<>();
    /** Chats opened without a title that wait for their name from the info provider, by conversation ("private/targetId"). */
    private final Map<String, Runnable> chatsAwaitingTitle = new HashMap<>();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    public static RongIM getInstance() { return INSTANCE; }

    /**
     * appKey is ignored and nothing connects, while the kit's init sets up its client with this
     * key.
     */
    public static void init(Context context, String appKey) {
        RongContext.init(context);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) { messageTypes.add(type); }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> template) { templates.add(template); }

    /**
     * isCacheUserInfo is ignored and a provider's answer is not kept, so getConversationTitle asks
     * the provider again each time, where the kit caches the answer when this flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) { userInfoProvider = provider; }

    /**
     * isCacheGroupInfo is ignored as well, and only refreshGroupInfoCache fills the group cache.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) { groupInfoProvider = provider; }

    /**
     * The listener is stored but never called, because no message arrives here, while the kit
     * calls it for each incoming message.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) { receiveMessageListener = listener; }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        if (callback != null) callback.onError(RongIMClient.ConnectionErrorCode.SERVICE_UNAVAILABLE);
    }

    public void setSendMessageListener(OnSendMessageListener listener) { sendMessageListener = listener; }

    /** Without the chat service no message leaves: it is kept for its conversation, and the callback, when given, hears it is unavailable. */
    public void sendMessage(Message message, String pushContent, String pushData, RongIMClient.SendMessageCallback callback) {
        if (sendMessageListener != null) message = sendMessageListener.onSend(message);
        if (message == null) return;
        String key = message.getConversationType() + "/" + message.getTargetId();
        if (!localMessages.containsKey(key)) localMessages.put(key, new ArrayList<>());
        localMessages.get(key).add(message);
        for (Runnable observer : new ArrayList<>(localMessageObservers)) observer.run();
        if (callback != null) callback.onError(message, RongIMClient.ConnectionErrorCode.SERVICE_UNAVAILABLE);
    }

    public void sendMessage(Message message, String pushContent, String pushData, RongIMClient.SendMessageCallback callback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        // resultCallback is never called, while in the kit it hears about the message once it is
        // saved locally.
        sendMessage(message, pushContent, pushData, callback);
    }

    public List<Message> getLocalMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = localMessages.get(type + "/" + targetId);
        return messages == null ? new ArrayList<>() : messages;
    }

    /** The last message sent on this device in each conversation, the latest first (the conversation list's rows). */
    public List<Message> getLocalConversations() {
        List<Message> latest = new ArrayList<>();
        for (List<Message> messages : localMessages.values()) latest.add(messages.get(messages.size() - 1));
        latest.sort((a, b) -> Long.compare(b.getReceivedTime(), a.getReceivedTime()));
        return latest;
    }

    /** The name the app gave a conversation's user or group (cached, else its info provider's), or null. */
    public String getConversationTitle(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = groupInfoCache.containsKey(targetId) ? groupInfoCache.get(targetId)
                    : groupInfoProvider == null ? null : groupInfoProvider.getGroupInfo(targetId);
            return group == null ? null : group.getName();
        }
        UserInfo info = userInfoCache.containsKey(targetId) ? userInfoCache.get(targetId)
                : userInfoProvider == null ? null : userInfoProvider.getUserInfo(targetId);
        return info == null ? null : info.getName();
    }

    public void addLocalMessageObserver(Runnable observer) { localMessageObservers.add(observer); }

    public void removeLocalMessageObserver(Runnable observer) { localMessageObservers.remove(observer); }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    /** No message arrives without the service, so the unread count is 0. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        // The observer is called once with 0 and not kept, while the kit keeps it and calls it
        // again each time the unread count changes.
        observer.onCountChanged(0);
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null) userInfoCache.put(info.getUserId(), info);
        if (info != null) nameCame(Conversation.ConversationType.PRIVATE + "/" + info.getUserId());
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null) groupInfoCache.put(group.getId(), group);
        if (group != null) nameCame(Conversation.ConversationType.GROUP + "/" + group.getId());
    }

    /** A name came for a conversation: the chat waiting for it opens and the open lists show it. */
    private void nameCame(String key) {
        Runnable chat = chatsAwaitingTitle.get(key);
        if (chat != null) chat.run();
        for (Runnable observer : new ArrayList<>(localMessageObservers)) observer.run();
    }

    public void logout() {
        // Only the status is set, and it is never anything but UNCONNECTED, while the kit's logout
        // disconnects from the service.
        status = RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** A chat given no title takes its name from the info provider; one the provider answers later opens then, or untitled after 2 s. */
    private void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || targetId == null || targetId.isEmpty()) return;
        if (title == null || title.isEmpty()) title = getConversationTitle(type, targetId);
        if (title == null) {
            String key = type + "/" + targetId;
            Runnable open = () -> {
                if (chatsAwaitingTitle.remove(key) == null) return;
                String name = getConversationTitle(type, targetId);
                openConversation(context, type, targetId, name == null ? "" : name);
            };
            chatsAwaitingTitle.put(key, open);
            new Handler(Looper.getMainLooper()).postDelayed(open, 2000);
            return;
        }
        openConversation(context, type, targetId, title);
    }

    private void openConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.ROOT))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getApplicationInfo().packageName));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
