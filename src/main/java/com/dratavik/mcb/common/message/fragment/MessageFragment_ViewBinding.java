/*
 * Connects MessageFragment's annotated fields to views found under the given root, and wires the
 * system-message card's click to onViewClicked. Each lookup is required, so a missing or wrongly
 * typed view fails at bind time rather than later. unbind reverses this: it nulls every field and
 * removes the click listener, and it may run only once.
 */
package com.dratavik.mcb.common.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so unbind can detach the click listener after the field on the fragment has been cleared.
   */
  private View clSysMsgView;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    View view;
    target.rivMsgImg = Utils.findRequiredViewAsType(source, R.id.riv_msg_img, "field 'rivMsgImg'", RoundedImageView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.rivMsgPoint = Utils.findRequiredViewAsType(source, R.id.riv_msg_point, "field 'rivMsgPoint'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_sys_msg, "field 'clSysMsg' and method 'onViewClicked'");
    target.clSysMsg = Utils.castView(view, R.id.cl_sys_msg, "field 'clSysMsg'", ConstraintLayout.class);
    clSysMsgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts
    // MessageSysActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivMsgImg = null;
    target.tvMsgTitle = null;
    target.tvMsgContent = null;
    target.tvMsgTime = null;
    target.rivMsgPoint = null;
    target.clSysMsg = null;
    target.conversationLayout = null;
    target.smartRefresh = null;
    target.llEmpty = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    clSysMsgView.setOnClickListener(null);
    clSysMsgView = null;
  }
}
