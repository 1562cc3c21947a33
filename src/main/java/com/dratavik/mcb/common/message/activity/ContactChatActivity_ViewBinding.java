/*
 * Binds ContactChatActivity's chatLayout field to the R.id.chat_layout view and clears it on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.dratavik.mcb.common.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ContactChatActivity_ViewBinding implements Unbinder {
  private ContactChatActivity target;

  public ContactChatActivity_ViewBinding(ContactChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactChatActivity_ViewBinding(ContactChatActivity target, View source) {
    this.target = target;

    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    ContactChatActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws because target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
  }
}
