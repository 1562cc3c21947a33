/*
 * Shows a popup banner taken from the first entry of a DialogBannerBean's list. setImage stores
 * the bean and loads the image with Glide, and the dialog shows itself only once the image is
 * ready, so a failed load never shows it. Tapping the banner reads the same first entry's jump
 * type: it opens product detail or a browser, then dismisses. setImage must have run before any
 * banner tap, since the click handler reads the stored bean.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.buyer.home.bean.DialogBannerBean;

public class BannerDialog extends Dialog {

    private ImageView iv_close;
    private ImageView iv_banner;
    private Context context;
    private DialogBannerBean dialogBannerBean;

    public BannerDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView(context);
        // The enter and exit animation style applies to this dialog's window.
        getWindow().setWindowAnimations(R.style.dialog_anim);
    }
    /**
     * Expects a non-empty list and reads only index 0. It returns this so the call can be chained.
     */
    public BannerDialog setImage(DialogBannerBean dialogBannerBean){
        this.dialogBannerBean = dialogBannerBean;
        Glide.with(iv_banner.getContext())
                .load(dialogBannerBean.getList().get(0).getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally; the dialog stays
                        // hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        show();
                        // Returning false still lets Glide put the drawable into iv_banner, so the
                        // image is in place when show() runs.
                        return false;
                    }
                })
                .into(iv_banner);
        return this;
    }
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_dialog, null);
        setContentView(view);

        iv_close = view.findViewById(R.id.iv_close);
        iv_banner = view.findViewById(R.id.iv_banner);

        setCanceledOnTouchOutside(false);  //点击空白区域不dismiss
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump type 1 opens product detail with the jump id under "ID", and 2 opens the
                // jump URL in a browser. Any other value just dismisses.
                switch (dialogBannerBean.getList().get(0).getJumpType()){
                    case 1://商品
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("ID",dialogBannerBean.getList().get(0).getJumpId());
                        ActivityUtils.startActivity(intent);
                        break;
                    case 2://网站
                        openWebBrowser(dialogBannerBean.getList().get(0).getJumpUrl());
                        break;
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Builds an ACTION_VIEW intent for the link and starts it through a chooser with an empty
     * title. It does so only if some activity can handle it; otherwise nothing happens.
     */
    private void openWebBrowser(String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(link);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            //存在手机端手机浏览器
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent,""));
        }
    }
}
