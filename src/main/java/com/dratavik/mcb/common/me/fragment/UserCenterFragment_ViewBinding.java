/*
 * Connects UserCenterFragment's view fields to the views in its layout and routes clicks on four
 * of them to its onViewClicked handlers. The constructor looks up each view by id in source and
 * fails at once if a required view is missing or has another type. unbind reverses the wiring by
 * nulling each field and clearing the listeners, and calling it a second time throws because
 * target is already null.
 */
package com.dratavik.mcb.common.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  /**
   * Kept only so unbind can remove the click listeners set here; the fragment's own fields are
   * nulled separately.
   */
  private View rivAvatarView;
  private View rlUserTextInfoView;
  private View tvPleaseLoginView;
  private View llAllOrderView;

  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar' and method 'onViewClicked'");
    target.rivAvatar = Utils.castView(view, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    rivAvatarView = view;
    // Debounced: a second tap that arrives before the first is handled is dropped, so a double tap
    // does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_text_info, "field 'rlUserTextInfo' and method 'onViewClicked'");
    target.rlUserTextInfo = Utils.castView(view, R.id.rl_user_text_info, "field 'rlUserTextInfo'", RelativeLayout.class);
    rlUserTextInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_please_login, "field 'tvPleaseLogin' and method 'onViewClicked'");
    target.tvPleaseLogin = Utils.castView(view, R.id.tv_please_login, "field 'tvPleaseLogin'", TextView.class);
    tvPleaseLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allOrder, "field 'llAllOrder' and method 'onViewClicked'");
    target.llAllOrder = Utils.castView(view, R.id.ll_allOrder, "field 'llAllOrder'", LinearLayout.class);
    llAllOrderView = view;
    // ll_allOrder goes to the no-argument onViewClicked overload; the other three pass the clicked
    // view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_myOrder, "field 'rvMyOrder'", RecyclerView.class);
    target.rvAllService = Utils.findRequiredViewAsType(source, R.id.rv_allService, "field 'rvAllService'", RecyclerView.class);
    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.ivModifyInfo = Utils.findRequiredViewAsType(source, R.id.iv_modify_info, "field 'ivModifyInfo'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // target also serves as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so code that runs later, such as network callbacks,
    // must check these fields for null.
    target.rivAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.rlUserTextInfo = null;
    target.tvPleaseLogin = null;
    target.llAllOrder = null;
    target.rvMyOrder = null;
    target.rvAllService = null;
    target.mainSmartRefresh = null;
    target.ivModifyInfo = null;
    target.ivLevel = null;

    rivAvatarView.setOnClickListener(null);
    rivAvatarView = null;
    rlUserTextInfoView.setOnClickListener(null);
    rlUserTextInfoView = null;
    tvPleaseLoginView.setOnClickListener(null);
    tvPleaseLoginView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
  }
}
