/*
 * Shows and edits the signed-in user's avatar and nickname. initData takes a UserInfoBean from the
 * launching intent, or fetches one from the server when none is given, and loadUserInfo fills in
 * the avatar, the nickname and a masked phone number. A tap on the avatar row opens a bottom menu
 * that picks one image from the gallery or the camera; onActivityResult uploads it, and
 * changeUserInfo sends its URL as headImage. A tap on the nickname row starts EditActivity with
 * request code 1, and its result is sent as nickName. Each successful update posts a sticky
 * UPDATEUSER event and reloads the user info from the server.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.AntiShake;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.ChildClickableLinearLayout;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_merchant_info)
    ChildClickableLinearLayout llMerchantInfo;
    /**
     * Created on the first avatar tap and reused after that.
     */
    private BottomMenuDialog dialog;
    private MeModel meModel;
    /**
     * Current user data; null until the intent extra or the server reply supplies it, and replaced
     * after every successful update.
     */
    private UserInfoBean userInfoBean;
    private OssUtils ossUtils = new OssUtils();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void initData() {
        // requireNonNull throws if the activity was started with no extras at all; a missing or
        // null DATA entry is allowed and leads to a server fetch.
        userInfoBean = (UserInfoBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("DATA");
        meModel = new MeModel();
        if (userInfoBean != null) {
            loadUserInfo();
        }else {
            getUserInfo();
        }
        // When the entity reports isChild, the children of the merchant section are made
        // unclickable; getUserInfo repeats this check for data that was fetched.
        if (userInfoBean != null && userInfoBean.getEntity().isChild()){
            llMerchantInfo.setChildClickable(false);
        }
    }

    private void loadUserInfo() {
        // The same drawable is shown while loading, on error, and when the head image URL is null.
        Glide.with(rivAvatar)
                .load(userInfoBean.getEntity().getHeadImage())
                .error(R.drawable.ic_1056)
                .placeholder(R.drawable.ic_1056)
                .fallback(R.drawable.ic_1056)
                .into(rivAvatar);
        tvNickName.setText(userInfoBean.getEntity().getNickName());
        String mobile = userInfoBean.getEntity().getMobile();
        // Masks the number down to its first and last two characters around seven asterisks, so
        // 13812345678 becomes 13*******78. A two-character number such as 42 shows as 42*******42
        // because both ends overlap; a null or shorter number leaves the field unchanged.
        if (mobile != null && mobile.length() >= 2) {
            String firstTwo = mobile.substring(0, 2);
            String lastTwo = mobile.substring(mobile.length() - 2, mobile.length());
            tvUserPhone.setText(firstTwo + "*******" + lastTwo);
        }

    }

    @Override
    protected void setBar() {
        tvTitle.setText("修改资料");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * ll_phone is listed here but has no case in the switch, so a tap on it passes the
     * repeat-click check and then does nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_avatar, R.id.ll_nickName, R.id.ll_phone})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_avatar:
                showBottomMenu();
                break;
            case R.id.ll_nickName:
                Intent intent = new Intent(this, EditActivity.class);
                // The current text is passed only when the bean holds a non-empty nickname;
                // otherwise EditActivity gets no DATA. Request code 1 is matched in
                // onActivityResult.
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEntity().getNickName())){
                    intent.putExtra("DATA", tvNickName.getText().toString());
                }
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void showBottomMenu() {
        if (dialog == null) {
            dialog = new BottomMenuDialog(this, true, true, false);
        }
        // The gallery and the camera each allow one compressed image and return under different
        // request codes, which onActivityResult handles the same way.
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(EditUserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(EditUserInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
        dialog.setCancelOnclickListener("取消", new BottomMenuDialog.CancelOnclickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();

    }
    /**
     * Uploads the picked image and, on success, submits the returned URL as the new avatar. The
     * progress callback does nothing; a failure shows a toast.
     */
    private void getOss(List<LocalMedia> list) {
        ossUtils.init(this);
        ossUtils.uploadOss(list, false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String url) {
                // The upload callback is moved to the UI thread before the update request starts.
                // CHOOSE_REQUEST is passed even for camera photos; both codes map to headImage in
                // changeUserInfo.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeUserInfo(PictureConfig.CHOOSE_REQUEST,url);
                    }
                });

            }

            @Override
            public void failure() {
                ToastUtils.showShort("图片上传失败，请重试");
            }

            @Override
            public void progress(int currentSize) {

            }
        });
    }
    /**
     * Builds the request body from the token plus one field chosen by type: 1 sets nickName,
     * either picture request code sets headImage, and any other type sends the token alone. The
     * switch compiles only because both picture constants differ from 1.
     */
    private void changeUserInfo(int type, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        switch (type) {
            case 1:
                map.put("nickName",value);
                break;
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                map.put("headImage",value);
                break;
        }

        meModel.updateUserInfo(this, map, true, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object t) {
                // The sticky post keeps the UPDATEUSER event for subscribers that register later,
                // and the reload then refreshes this screen from the server.
                EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER",true));
                ToastUtils.showShort("修改成功");
                getUserInfo();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort("修改失败");
            }
        });
    }
    private void getUserInfo() {

        HashMap<String, Object> map = new HashMap<>();
        // Fetch failures are ignored in onError, so the screen keeps whatever it showed before.
        map.put("role", 0);
        map.put("token", getToken());
        meModel.getUserInfo(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object t) {
                // Unchecked cast from Object; if the reply holds other data, assigning getData()
                // to userInfoBean throws ClassCastException.
                BaseResponse<UserInfoBean> response = (BaseResponse<UserInfoBean>) t;
                userInfoBean = response.getData();
                loadUserInfo();
                if (userInfoBean.getEntity().isChild()){
                    llMerchantInfo.setChildClickable(false);
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before data is read.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                // The picker's result list goes straight to upload, and getOss initialises
                // OssUtils again on each call.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                getOss(list);
                break;
            case 1:
                // EditActivity returns the nickname under DATA; an absent value sends no update.
                String nickName= data.getStringExtra("DATA");
                if (nickName!=null)
                changeUserInfo(1,nickName);

                break;

        }
    }
}
