// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so the layouts stay empty and login is only recorded.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/** A column: title bar, notice area, (empty) message list and an input area. */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final FrameLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final LinearLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new FrameLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new LinearLayout(context);
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    /** The parts are built in the constructor; nothing more to set up without a chat service. */
    public void initDefault() {
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName(), com.tencent.qcloud.tim.uikit.base.ITitleBarLayout.POSITION.MIDDLE);
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public FrameLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public LinearLayout getInputLayout() {
        return inputLayout;
    }
}
