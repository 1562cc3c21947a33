// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.imsdk.v2;

/** One page of conversations: where the next page starts and whether this was the last. */
public class V2TIMConversationResult {

    private final long nextSeq;
    private final boolean finished;

    V2TIMConversationResult(long nextSeq, boolean finished) {
        this.nextSeq = nextSeq;
        this.finished = finished;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }
}
