/*
 * Shows a full-screen gallery of zoomable images that the user can swipe through. Their URLs
 * arrive in the intent as one comma-separated DATA string, and the gallery starts at the POSITION
 * extra or at the first image. initData fills imageList and then builds the pager, where each page
 * is a PhotoView filled by Glide. imageUrl follows the page in view: it is set once for the
 * starting page and afterwards by the page listener. The download button saves that URL's image to
 * the album via Glide's cache and ImageUtils.
 */
package com.dratavik.mcb.common.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.view.ImageViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @分类说明 图片缩放
 */
public class PhotoViewActivity extends MyBaseActivity {

    @BindView(R.id.viewPager)
    ImageViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_download)
    ImageView ivDownload;

    /**
     * The URL the download button saves. It stays null until a valid page has been recorded.
     */
    private String imageUrl;
    private List<String> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // DATA must be present, because a missing extra returns null and split then throws. For
        // example, "a.jpg,b.jpg," gives two pages because trailing empty parts are dropped, while
        // an empty string gives one empty entry.
        imageList.addAll(Arrays.asList(intent.getStringExtra("DATA").split(",")));
        // -1 means POSITION was absent. Any other value, even one out of range, is passed on
        // unchanged.
        int position = intent.getIntExtra("POSITION", -1);
        if (position != -1) {
            initViewPager(position);
        } else {
            initViewPager(0);
        }
    }

    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .autoStatusBarDarkModeEnable(true)
                .titleBar(toolbar)
                .init();
    }

    private void initViewPager(int position) {

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list is filled before the adapter is set, so the count is final by then.
                return imageList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh PhotoView. destroyItem removes pages that scroll out of
                // range, so views are created again when the user returns to them.
                PhotoView photoView = new PhotoView(container.getContext());
                // PhotoView's own attacher sizes its zoom from the current drawable; PhotoView
                // refreshes it whenever a drawable is set.
                PhotoViewAttacher attacher = photoView.getAttacher();
                Glide.with(container.getContext())
                        .load(imageList.get(position))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's default for
                                // the target; no placeholder or message is set here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Runs before Glide sets the drawable, which refreshes the attacher
                                // again. Returning false still lets Glide set it into the PhotoView.
                                attacher.update();
                                return false;
                            }
                        }).into(photoView);
                // The page must be added to the container before it is returned, because
                // isViewFromObject matches pages by identity.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // ViewPager clamps an out-of-range index when it pages. For example, position 5 with three
        // images shows the last one, while the check below leaves imageUrl unset.
        viewPager.setCurrentItem(position);
        // the initial page does not trigger onPageSelected
        if (position >= 0 && position < imageList.size()) {
            imageUrl = imageList.get(position);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on each later page change and keeps imageUrl in step for the download
                // button.
                imageUrl = imageList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myphoto_view;
    }

    @OnClick({R.id.iv_back, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                // downloadOnly fetches the original file into Glide's cache without decoding it
                // for display. preload starts the request with no view, and the listener reports
                // how it went.
                Glide.with(this)
                        .downloadOnly()
                        .load(imageUrl)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                ToastUtils.showShort("保存失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                // Decodes the cached file, then saves it as JPEG. Both a failed
                                // decode and a null result from save2Album show the failure toast.
                                Bitmap bitmap = ImageUtils.getBitmap(resource.getAbsolutePath());
                                if (bitmap == null || ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                                    ToastUtils.showShort("保存失败");
                                } else {
                                    ToastUtils.showShort("保存成功");
                                }
                                return false;
                            }


                        }).preload();
                break;

        }
    }
}
