// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.imsdk.ChatService;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A column: title bar, notice area, the chat's messages and an input row (text + "发送") that sends
 * a text to the chat's peer as the logged-in account.
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final FrameLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final LinearLayout inputLayout;
    private final EditText input;
    private ChatInfo chatInfo;
    private List<ChatService.Message> shown = new ArrayList<ChatService.Message>();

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
        input = new EditText(context);
        // The input row holds only a text field and this button; TUIKit's input bar also offers
        // voice, emoji and more-actions panels, none of which exist in this stub.
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputLayout.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputLayout.addView(send);
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Back closes the screen; a message's "删除" removes it from this side of the chat. */
    public void initDefault() {
        if (getContext() instanceof Activity) {
            titleBar.setOnLeftClickListener(v -> ((Activity) getContext()).finish());
        }
        messageLayout.setOnDeleteListener((index, info) -> {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me != null && chatInfo != null && index >= 0 && index < shown.size()) {
                ChatService.deleteMessage(me, chatInfo.getId(), shown.get(index));
            }
            load();
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        }
        load();
    }

    /** Reads the chat's messages (which clears its unread count) into the message list. */
    private void load() {
        String me = V2TIMManager.getInstance().getLoginUser();
        shown = me == null || chatInfo == null ? new ArrayList<ChatService.Message>() : ChatService.read(me, chatInfo.getId());
        List<MessageInfo> infos = new ArrayList<MessageInfo>();
        for (ChatService.Message m : shown) infos.add(new MessageInfo(m.from, m.text, m.from.equals(me)));
        messageLayout.setMessages(infos);
    }

    private void send() {
        String me = V2TIMManager.getInstance().getLoginUser();
        String text = input.getText().toString().trim();
        if (me == null || chatInfo == null || text.isEmpty()) return;
        ChatService.send(me, chatInfo.getId(), text);
        input.setText("");
        load();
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
