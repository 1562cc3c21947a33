// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so the layouts stay empty and login is only recorded.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** The message list: a RecyclerView whose adapter holds no messages. */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private int[] avatarSize;
    private int nameFontSize;
    private int nameFontColor;
    private OnItemClickListener onItemClickListener;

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
                throw new IllegalStateException("no messages");
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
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

    /** There are no message rows, hence no menu to show. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
    }
}
