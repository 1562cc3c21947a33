/*
 * Connects an EditMerchantInfoActivity to its layout. The constructor finds each view by id under
 * a source view, casts it and stores it in the activity's field, and wires eight of those views to
 * send taps to the activity's onViewClicked. Every lookup is required, so the constructor fails
 * when an id is absent or its view has another class. unbind reverses this work: it clears the
 * activity's fields, removes the click listeners through the views kept in this object, and may
 * run only once.
 */
package com.dratavik.mcb.common.me.activity;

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
import com.dratavik.mcb.view.ChildClickableLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditMerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EditMerchantInfoActivity target;

  /**
   * This field and the other *View fields below hold each clickable view so unbind can still reach
   * it after the matching activity field has been nulled.
   */
  private View ivBackView;

  private View llAvatarView;

  private View llNickNameView;

  private View llAlipayAccountView;

  private View llGatheringQrCodeView;

  private View llIntroductionView;

  private View llWeixinAccountView;

  private View llNickName1View;

  /**
   * Searches from the window's decor view, so ids are looked up across the whole window; the
   * activity's content view must already be set when this runs.
   */
  public EditMerchantInfoActivity_ViewBinding(EditMerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view; lookups only cover that view's subtree.
   */
  public EditMerchantInfoActivity_ViewBinding(final EditMerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first, so the same instance can be cast into the
    // activity field and also kept here for unbind; the description string is what the library
    // puts in its error when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The tap is wrapped in the library's debouncing listener, then the tapped view is passed to
    // onViewClicked, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in one call; a missing id or a view of another
    // class throws IllegalStateException from the library.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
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
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay_account, "field 'llAlipayAccount' and method 'onViewClicked'");
    target.llAlipayAccount = Utils.castView(view, R.id.ll_alipay_account, "field 'llAlipayAccount'", LinearLayout.class);
    llAlipayAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGatheringQrCode = Utils.findRequiredViewAsType(source, R.id.tv_gathering_qr_code, "field 'tvGatheringQrCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gathering_qr_code, "field 'llGatheringQrCode' and method 'onViewClicked'");
    target.llGatheringQrCode = Utils.castView(view, R.id.ll_gathering_qr_code, "field 'llGatheringQrCode'", LinearLayout.class);
    llGatheringQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_introduction, "field 'llIntroduction' and method 'onViewClicked'");
    target.llIntroduction = Utils.castView(view, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    llIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare a ChildClickableLinearLayout at this id, or the cast fails.
    target.llMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'llMerchantInfo'", ChildClickableLinearLayout.class);
    target.tvWeixinAccount = Utils.findRequiredViewAsType(source, R.id.tv_weixin_account, "field 'tvWeixinAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin_account, "field 'llWeixinAccount' and method 'onViewClicked'");
    target.llWeixinAccount = Utils.castView(view, R.id.ll_weixin_account, "field 'llWeixinAccount'", LinearLayout.class);
    llWeixinAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a field is bound for the QR code container; this class attaches no click handler to it.
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvNickName1 = Utils.findRequiredViewAsType(source, R.id.tv_nickName1, "field 'tvNickName1'", TextView.class);
    // Last of the eight clickable views; like the others, it forwards to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_nickName1, "field 'llNickName1' and method 'onViewClicked'");
    target.llNickName1 = Utils.castView(view, R.id.ll_nickName1, "field 'llNickName1'", LinearLayout.class);
    llNickName1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared after the binder has been marked as used.
    EditMerchantInfoActivity target = this.target;
    // A second call finds null here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, even though the activity
    // object itself stays alive.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rivAvatar = null;
    target.llAvatar = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvUserPhone = null;
    target.llPhone = null;
    target.tvAlipayAccount = null;
    target.llAlipayAccount = null;
    target.tvGatheringQrCode = null;
    target.llGatheringQrCode = null;
    target.rlRight = null;
    target.rvImages = null;
    target.tvIntroduction = null;
    target.llIntroduction = null;
    target.llMerchantInfo = null;
    target.tvWeixinAccount = null;
    target.llWeixinAccount = null;
    target.llQrCode = null;
    target.tvNickName1 = null;
    target.llNickName1 = null;

    // Listeners are removed through the saved views because the activity fields were just cleared;
    // each anonymous listener captures the activity, so leaving it in place would keep the
    // activity reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llAlipayAccountView.setOnClickListener(null);
    llAlipayAccountView = null;
    llGatheringQrCodeView.setOnClickListener(null);
    llGatheringQrCodeView = null;
    llIntroductionView.setOnClickListener(null);
    llIntroductionView = null;
    llWeixinAccountView.setOnClickListener(null);
    llWeixinAccountView = null;
    llNickName1View.setOnClickListener(null);
    llNickName1View = null;
  }
}
