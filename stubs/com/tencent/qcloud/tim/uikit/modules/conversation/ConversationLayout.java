// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.ChatService;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A column: a title bar (id = the app resource named "conversation_title") above the logged-in
 * account's conversation list.
 */
public class ConversationLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        int titleId = context.getResources().getIdentifier("conversation_title", "id", context.getPackageName());
        if (titleId != 0) {
            titleBar.setId(titleId);
        }
        conversationList = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Loads the logged-in account's conversations (none when nobody is logged in); back closes the screen. */
    public void initDefault() {
        if (getContext() instanceof Activity) {
            titleBar.setOnLeftClickListener(v -> ((Activity) getContext()).finish());
        }
        List<ConversationInfo> rows = new ArrayList<ConversationInfo>();
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me != null) {
            for (ChatService.Conversation c : ChatService.conversations(me)) {
                // No account sets a nickname here, so the row is titled with the peer's IM id.
                rows.add(new ConversationInfo(c.peer, c.peer, c.last().text, c.last().time, c.unread()));
            }
        }
        conversationList.setRows(rows);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Removes the conversation from the logged-in account's list. */
    public void deleteConversation(int position, ConversationInfo conversationInfo) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me != null && conversationInfo != null) {
            ChatService.deleteConversation(me, conversationInfo.getId());
        }
        initDefault();
    }
}
