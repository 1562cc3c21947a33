/*
 * A GSY video player that supplies its own banner layout and its own start-button icons. The
 * parent player reads getLayoutId when it builds its views and calls updateStartImage when the
 * play state changes. While playing, the button shows the pause selector; in every other state,
 * error included, it shows ic_60.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratavik.mcb.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyBannerVideo extends StandardGSYVideoPlayer {

    private RelativeLayout surface_container;

    public MyBannerVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyBannerVideo(Context context) {
        super(context);
    }

    public MyBannerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写getLayoutId方法，返回自定义的布局id
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_banner;
    }

    //重写updateStartImage方法，根据播放状态切换开始按钮图标
    @Override
    protected void updateStartImage() {
        // Skips the icon update when the layout's start button is not an ImageView.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_60);
            } else {
                imageView.setImageResource(R.drawable.ic_60);
            }
        }
    }
}
