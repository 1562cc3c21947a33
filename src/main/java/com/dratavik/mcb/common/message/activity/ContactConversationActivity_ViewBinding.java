/*
 * Binds ContactConversationActivity's conversationLayout and llEmpty fields to their layout ids
 * and nulls both on unbind. The one-argument constructor searches the window's decor view.
 */
package com.dratavik.mcb.common.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ContactConversationActivity_ViewBinding implements Unbinder {
  private ContactConversationActivity target;

  public ContactConversationActivity_ViewBinding(ContactConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactConversationActivity_ViewBinding(ContactConversationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is of
    // another type, so both views must exist in the layout.
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactConversationActivity target = this.target;
    // A second unbind throws because target was already cleared. The fields are nulled only after
    // that check, so a failed call leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
    target.llEmpty = null;
  }
}
