// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so the layouts stay empty and login is only recorded.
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
