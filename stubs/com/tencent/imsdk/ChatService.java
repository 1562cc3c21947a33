// Stand-in for the Tencent IM service (the chat server behind com.tencent.imsdk), which can't be had
// here: the conversations and messages of every IM account, kept in memory on this machine, so a
// message one account sends is in the other's conversation list. No Tencent server is called.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatService {

    /** One message as each side keeps it. */
    public static final class Message {
        public final String from;
        public final String to;
        public final String text;
        public final long time;

        Message(String from, String to, String text, long time) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }
    }

    /** One account's conversation with a peer: its own copy of the messages and its unread count. */
    public static final class Conversation {
        public final String peer;
        final List<Message> messages = new ArrayList<Message>();
        int unread;

        Conversation(String peer) {
            this.peer = peer;
        }

        public Message last() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        public int unread() {
            return unread;
        }
    }

    private static final Map<String, Map<String, Conversation>> ACCOUNTS = new HashMap<String, Map<String, Conversation>>();
    private static long clock;

    private ChatService() {
    }

    private static Conversation conversation(String owner, String peer) {
        Map<String, Conversation> convs = ACCOUNTS.get(owner);
        if (convs == null) {
            convs = new LinkedHashMap<String, Conversation>();
            ACCOUNTS.put(owner, convs);
        }
        Conversation c = convs.get(peer);
        if (c == null) {
            c = new Conversation(peer);
            convs.put(peer, c);
        }
        return c;
    }

    /** Delivers a C2C text: into the sender's conversation and, unread, into the receiver's. */
    public static synchronized void send(String from, String to, String text) {
        Message m = new Message(from, to, text, Math.max(System.currentTimeMillis(), clock + 1));
        clock = m.time;
        conversation(from, to).messages.add(m);
        Conversation theirs = conversation(to, from);
        theirs.messages.add(m);
        theirs.unread++;
    }

    /** The owner's messages with the peer, oldest first; reading them clears the unread count. */
    public static synchronized List<Message> read(String owner, String peer) {
        Map<String, Conversation> convs = ACCOUNTS.get(owner);
        Conversation c = convs == null ? null : convs.get(peer);
        if (c == null) return new ArrayList<Message>();
        c.unread = 0;
        return new ArrayList<Message>(c.messages);
    }

    /** The owner's conversations, the latest message first. */
    public static synchronized List<Conversation> conversations(String owner) {
        List<Conversation> list = new ArrayList<Conversation>();
        Map<String, Conversation> convs = ACCOUNTS.get(owner);
        if (convs != null) {
            for (Conversation c : convs.values()) if (c.last() != null) list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.last().time, a.last().time));
        return list;
    }

    /** Removes the conversation from the owner's list (the peer keeps theirs). */
    public static synchronized void deleteConversation(String owner, String peer) {
        Map<String, Conversation> convs = ACCOUNTS.get(owner);
        if (convs != null) convs.remove(peer);
    }

    /** Removes one message from the owner's copy of the conversation. */
    public static synchronized void deleteMessage(String owner, String peer, Message message) {
        Map<String, Conversation> convs = ACCOUNTS.get(owner);
        Conversation c = convs == null ? null : convs.get(peer);
        if (c != null) c.messages.remove(message);
    }
}
