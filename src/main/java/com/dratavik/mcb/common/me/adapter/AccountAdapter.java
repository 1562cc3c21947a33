/*
 * Binds one account row per AccountBean: an avatar loaded with Glide, the nickname, the account,
 * an online badge, and an edit label shown only when isChild is false. isChild applies to every
 * row, so rows already drawn change only after the list is refreshed following setChild.
 */
package com.dratavik.mcb.common.me.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.AccountBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Description:账号管理adapter
 */
public class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {
    public boolean isChild;

    public AccountAdapter(int layoutResId, List<AccountBean> data) {
        super(layoutResId, data);
    }

    public AccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        TextView tvIsOnLine = helper.findView(R.id.tv_isOnLine);
        RoundedImageView rivAvatar = helper.findView(R.id.riv_avatar);

        // The same drawable stands in while loading, on a load error and when the image source is
        // null.
        Glide.with(rivAvatar)
                .load(item.getHeadImage())
                .error(R.drawable.ic_1056)
                .placeholder(R.drawable.ic_1056)
                .fallback(R.drawable.ic_1056)
                .into(rivAvatar);

        helper.setText(R.id.tv_nickName, item.getNickName());
        helper.setText(R.id.tv_account, item.getAccount());
        // Hidden first, then shown only for non-child lists, so a recycled row never keeps the
        // previous row's visibility.
        helper.setGone(R.id.tv_edit, true);
        if (!isChild) {
            helper.setVisible(R.id.tv_edit, true);
        }
        // The badge background and text both depend on online state, so each branch sets both.
        if (item.isIsOnLine()) {
            tvIsOnLine.setBackground(getContext().getResources().getDrawable(R.drawable.ic_1057));
            tvIsOnLine.setText("登录中");
        } else {
            tvIsOnLine.setBackground(getContext().getResources().getDrawable(R.drawable.ic_1058));
            tvIsOnLine.setText("未登录");
        }

    }
}
