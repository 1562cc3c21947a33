// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** The conversation list: one row per conversation (title, last message, date, unread count). */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private int itemTopTextSize = 16;
    private int itemBottomTextSize = 12;
    private int itemDateTextSize = 10;
    /**
     * Stored by setItemAvatarRadius but never read, because rows here have no avatar view; TUIKit
     * uses it to round the conversation avatars.
     */
    private int itemAvatarRadius;
    private boolean unreadDotDisabled;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final List<ConversationInfo> rows = new ArrayList<ConversationInfo>();

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(row(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
                final ConversationInfo info = rows.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                LinearLayout top = (LinearLayout) row.getChildAt(0);
                text(top.getChildAt(0), info.getTitle(), itemTopTextSize);
                text(top.getChildAt(1), DateFormat.format("MM-dd HH:mm", info.getLastTime()).toString(), itemDateTextSize);
                TextView unread = (TextView) top.getChildAt(2);
                unread.setText(String.valueOf(info.getUnRead()));
                unread.setVisibility(info.getUnRead() > 0 && !unreadDotDisabled ? VISIBLE : GONE);
                text(row.getChildAt(1), info.getLastMessage(), itemBottomTextSize);
                row.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                });
                row.setOnLongClickListener(v -> {
                    if (onItemLongClickListener == null) return false;
                    onItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    private static View row(Context context) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout top = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        top.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView date = new TextView(context);
        date.setTextColor(Color.parseColor("#999999"));
        top.addView(date);
        TextView unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.parseColor("#FC3812"));
        top.addView(unread);
        row.addView(top);
        TextView last = new TextView(context);
        last.setTextColor(Color.parseColor("#999999"));
        last.setSingleLine(true);
        row.addView(last);
        return row;
    }

    private static void text(View view, String text, int sizeSp) {
        ((TextView) view).setText(text);
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** Shows these conversations (ConversationLayout loads them from the chat service). */
    void setRows(List<ConversationInfo> list) {
        rows.clear();
        rows.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }
}
