// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so the layouts stay empty and login is only recorded.
package com.tencent.qcloud.tim.uikit.modules.message;

/** A chat message; none ever exist here. */
public class MessageInfo {
}
