// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages of the open chat, oldest first: the sender's name above the text, own messages on
 * the right. As in TUIKit, item positions count a header row, so message i is at position i + 1.
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * Never called in this stub, because rows have no avatar view to tap; TUIKit calls it when
         * a sender's avatar is clicked.
         */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** What the pop menu's "删除" does with a message (ChatLayout removes it from the chat service). */
    public interface OnDeleteListener {
        void onDelete(int index, MessageInfo messageInfo);
    }

    /**
     * Stored by setAvatarSize but never read, since rows here draw no avatar; TUIKit shows sender
     * avatars at this size.
     */
    private int[] avatarSize;
    private int nameFontSize = 12;
    private int nameFontColor = Color.GRAY;
    private OnItemClickListener onItemClickListener;
    private OnDeleteListener onDeleteListener;
    private final List<MessageInfo> messages = new ArrayList<MessageInfo>();

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
                final MessageInfo info = messages.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
                TextView name = (TextView) row.getChildAt(0);
                name.setText(info.getFromUser());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameFontSize);
                name.setTextColor(nameFontColor);
                ((TextView) row.getChildAt(1)).setText(info.getText());
                row.setOnLongClickListener(v -> {
                    if (onItemClickListener == null) return false;
                    onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition() + 1, info);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Shows these messages and scrolls to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setAvatarSize(int[] size) {
        this.avatarSize = size;
    }

    public void setNameFontSize(int size) {
        this.nameFontSize = size;
    }

    public void setNameFontColor(int color) {
        this.nameFontColor = color;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The long-press menu of message index: "删除" removes it from this side of the chat. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        final PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener((position, data) -> {
            if (onDeleteListener != null) onDeleteListener.onDelete(position, (MessageInfo) data);
        });
        final ListView list = new ListView(getContext());
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(Collections.singletonList(delete));
        final PopupWindow[] window = new PopupWindow[1];
        list.setOnItemClickListener((parent, row, position, id) -> {
            delete.getActionClickListener().onActionClick(index, messageInfo);
            window[0].dismiss();
        });
        window[0] = PopWindowUtil.popupWindow(list, view, (int) view.getX(), (int) view.getY() + view.getHeight());
    }
}
