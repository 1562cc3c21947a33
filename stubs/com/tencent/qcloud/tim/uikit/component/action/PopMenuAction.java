// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.component.action;

/** One entry of a long-press menu: a name and what a tap does. */
public class PopMenuAction {

    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
