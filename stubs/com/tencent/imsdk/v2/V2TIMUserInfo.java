// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** A user as the app stores it (IMMsgBean); only the type is used. */
public class V2TIMUserInfo implements Serializable {
}
