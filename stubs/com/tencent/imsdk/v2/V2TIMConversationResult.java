// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so there are no conversations or users.
package com.tencent.imsdk.v2;

/** One page of conversations: here always the last (and empty) page. */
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
