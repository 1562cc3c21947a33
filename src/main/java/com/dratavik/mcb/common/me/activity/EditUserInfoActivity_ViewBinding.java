/*
 * Binds EditUserInfoActivity's fields to views found by id under a source view, and routes taps on
 * the back button, avatar, nickname and phone rows to onViewClicked. Each lookup is required, so a
 * missing id or a view of another class makes the constructor fail. unbind clears those fields,
 * removes the four click listeners, and throws if it is called a second time.
 */
package com.dratavik.mcb.common.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.dratavik.mcb.view.ChildClickableLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Saved so unbind can remove the listener after the activity field is cleared; llAvatarView,
   * llNickNameView and llPhoneView serve the same purpose.
   */
  private View ivBackView;

  private View llAvatarView;

  private View llNickNameView;

  private View llPhoneView;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps go through the library's debouncing listener and then reach onViewClicked with the
    // view, which the activity switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickName, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    // ll_phone gets a listener here, so its taps reach onViewClicked even though that method takes
    // no action for this id.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'llMerchantInfo'", ChildClickableLinearLayout.class);
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // Checking the saved target makes a second unbind throw instead of acting on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rivAvatar = null;
    target.llAvatar = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvUserPhone = null;
    target.llPhone = null;
    target.llMerchantInfo = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
