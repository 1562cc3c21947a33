// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// The chat service behind it is ChatService (in memory on this machine).
package com.tencent.imsdk;

/** A C2C conversation of the old API, named by the peer's IM id. */
public class TIMConversation {

    @SuppressWarnings("unused")
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }
}
