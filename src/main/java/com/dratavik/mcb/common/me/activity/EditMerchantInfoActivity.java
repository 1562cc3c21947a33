/*
 * Shows a merchant's profile and shop settings and sends every edit to the server through MeModel.
 * The fields are avatar, nickname, shop name, masked phone, WeChat binding, Alipay account,
 * introduction and up to three collection QR code images. Edits arrive in three ways: as
 * EditActivity results, as PictureSelector picks that are uploaded to OSS first, or through a
 * WeChat OAuth flow started here and resumed by an EventBus "BIND_PHONE" message. Each successful
 * update posts a sticky "UPDATEUSER" event and fetches the user info again, which redraws the
 * views and the QR grid. The request codes 0, 1, 3, 18, 19 and 20 link onViewClicked,
 * showBottomMenu, onActivityResult and changeUserInfo.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.P;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.seller.goods.adapter.GoodsSelectImageAdapter1;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.ChildClickableLinearLayout;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMerchantInfoActivity extends MyBaseActivity {

	@BindView(R.id.riv_avatar)
	RoundedImageView rivAvatar;
	@BindView(R.id.tv_nickName)
	TextView tvNickName;
	@BindView(R.id.tv_userPhone)
	TextView tvUserPhone;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.rl_right)
	RelativeLayout rlRight;
	@BindView(R.id.toolbar)
	RelativeLayout toolbar;
	@BindView(R.id.tv_weixin_account)
	TextView tvWeixinAccount;
	@BindView(R.id.tv_alipay_account)
	TextView tvAlipayAccount;
	@BindView(R.id.tv_gathering_qr_code)
	TextView tvGatheringQrCode;
	@BindView(R.id.tv_introduction)
	TextView tvIntroduction;
	@BindView(R.id.rv_images)
	RecyclerView rvImages;
	@BindView(R.id.ll_weixin_account)
	LinearLayout llWeixinAccount;
	@BindView(R.id.ll_alipay_account)
	LinearLayout llAlipayAccount;
	@BindView(R.id.ll_gathering_qr_code)
	LinearLayout llGatheringQrCode;
	@BindView(R.id.ll_introduction)
	LinearLayout llIntroduction;
	@BindView(R.id.ll_qr_code)
	LinearLayout llQrCode;
	@BindView(R.id.ll_avatar)
	LinearLayout llAvatar;
	@BindView(R.id.ll_nickName)
	LinearLayout llNickName;
	@BindView(R.id.ll_phone)
	LinearLayout llPhone;
	@BindView(R.id.ll_nickName1)
	LinearLayout llNickName1;
	@BindView(R.id.tv_nickName1)
	TextView tvNickName1;
	@BindView(R.id.ll_merchant_info)
	ChildClickableLinearLayout llMerchantInfo;
	/**
	 * Backs the QR grid adapter and is shared with it by reference. For non-child accounts it
	 * holds the code URLs followed by one trailing "" that acts as the add tile. selectPic joins
	 * the whole list, slot included.
	 */
	private List<String> images = new ArrayList<>();
	private GoodsSelectImageAdapter1 imageListAdapter;

	private MeModel meModel;
	private UserInfoBean userInfoBean;
	/**
	 * Created on first use and then reused; the menu listeners are set again on every show, so
	 * they always capture the latest maxSize and RequestID.
	 */
	private BottomMenuDialog dialog;
	/**
	 * Assigned in onActivityResult before the upload starts; getOss compares its finished-upload
	 * count to this list's size to know when the batch is done.
	 */
	private List<LocalMedia> qrCodeSelectList = new ArrayList<>();


	@Override
	protected void initData() {
		// Needed to receive the BIND_PHONE message that carries the WeChat authorization code; it
		// is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		Bundle extras = getIntent().getExtras();
		// requireNonNull throws if the activity starts with no extras at all; a missing "DATA"
		// entry only yields null, which leads to the network fetch below.
		userInfoBean = (UserInfoBean) Objects.requireNonNull(extras).getSerializable("DATA");
		meModel = new MeModel();
		// The adapter must exist before getUserInfo, because its success path calls
		// resetQrCodeImages, which notifies imageListAdapter.
		initRecyclerView();
		if (userInfoBean != null) {
			// 加载信息
			loadUserInfo();
		} else {
			// 从网络获取
			getUserInfo();
		}
		// The add slot goes in first, and each URL is inserted at size-1 so it lands just before
		// the slot and keeps its order: with URLs a and b the list goes [""] to [a,""] to
		// [a,b,""].
		images.add(images.size(),"");
		// When userInfoBean is null (network path) or its list is null, the exception is swallowed
		// and the list stays [""] until getUserInfo rebuilds it.
		try {
			for (String url : userInfoBean.getEntity().getQrCodeCollectionList()) {
				images.add(images.size()-1,url);
			}
		} catch (Exception e) {
		}
		imageListAdapter.notifyDataSetChanged();
		// Child accounts get a read-only panel: their clicks are disabled and the add slot is
		// dropped, so the grid shows only the existing codes.
		if (userInfoBean != null && userInfoBean.getEntity().isChild()){
			llMerchantInfo.setChildClickable(false);
			images.remove(images.size()-1);
			imageListAdapter.notifyDataSetChanged();
		}
	}


	private void initRecyclerView() {
		rvImages.setLayoutManager(new GridLayoutManager(this, 3));
		imageListAdapter = new GoodsSelectImageAdapter1(R.layout.image_list_item_goods, images);
		rvImages.setAdapter(imageListAdapter);
		// On the network path userInfoBean is still null here, so the adapter starts as non-child;
		// getUserInfo sets the flag once the data arrives.
		imageListAdapter.setChild(userInfoBean != null && userInfoBean.getEntity().isChild());
		imageListAdapter.addChildClickViewIds(R.id.iv_delete);
		imageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				if (view.getId() == R.id.iv_delete) {
					CommonDialog dialog = new CommonDialog(EditMerchantInfoActivity.this, true, true, true);
					dialog.setCancelClickListener(new CommonDialog.CancelClickListener() {
						@Override
						public void onClick() {
							dialog.dismiss();
						}
					});
					dialog.setConfirmClickListener(new CommonDialog.ConfirmClickListener() {
						@Override
						public void onClick() {
							// The tapped URL is removed from the shared list, the remainder is
							// joined (add slot included) and saved under code 19. If the save
							// fails, changeUserInfo rebuilds the list from the last fetched
							// userInfoBean.
							images.remove(position);
							String qrCodeCollection = selectPic();
							changeUserInfo(19,qrCodeCollection);
						}
					});
					dialog.setTitle("提示")
							.setMessage("确定删除二维码吗？")
							.show();
				}
			}
		});
		imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Child accounts only preview the images: the full list is joined with commas and
				// passed with the tapped position.
				if (userInfoBean != null && userInfoBean.getEntity().isChild()){
					Intent intent = new Intent(EditMerchantInfoActivity.this, PhotoViewActivity.class);
					intent.putExtra("DATA", String.join(",", images));
					intent.putExtra("POSITION", position);
					startActivity(intent);
				} else {
					// The last item is the add tile, so subImages excludes it. With two codes the
					// data size is 3 and subImages is 2; tapping position 2 opens the picker for
					// 3-2 = 1 more image.
					List<?> subImages = adapter.getData().subList(0, adapter.getData().size() - 1);
					if (position == subImages.size()) {
						if (subImages.size() >= 3) {
							ToastUtils.showShort("最多只能选3张照片");
						} else {
							showBottomMenu(3 - subImages.size(),19);
						}
					} else {
						Intent intent = new Intent(EditMerchantInfoActivity.this, PhotoViewActivity.class);
						intent.putExtra("DATA", String.join(",", (Iterable) subImages));
						intent.putExtra("POSITION", position);
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * Expects userInfoBean to be set, with both an entity and a shop.
	 */
	private void loadUserInfo() {
		Glide.with(rivAvatar).load(userInfoBean.getEntity().getHeadImage()).error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056).fallback(R.drawable.ic_1056).into(rivAvatar);
		tvNickName.setText(userInfoBean.getEntity().getNickName());
		tvNickName1.setText(userInfoBean.getShop().getShopName());
		P.c("店铺名称"+userInfoBean.getShop().getShopName());
		tvAlipayAccount.setText(userInfoBean.getEntity().getAliAccount());
		tvIntroduction.setText(userInfoBean.getEntity().getBriefIntroduction());
		String mobile = userInfoBean.getEntity().getMobile();
		// Keeps two characters at each end: "1234567" becomes "12*******67", and a two-character
		// number "ab" becomes "ab*******ab". A null or one-character number leaves the previous
		// text.
		if (mobile != null && mobile.length() >= 2) {
			String firstStr = mobile.substring(0,2);
			String lastStr = mobile.substring(mobile.length()-2,mobile.length());
			tvUserPhone.setText(firstStr+"*******"+lastStr);
		}
		// Starts from the unbound text and color; any non-empty openId switches both to the bound
		// state.
		tvWeixinAccount.setText("未绑定");
		tvWeixinAccount.setTextColor(getResources().getColor(R.color.colorPrimary));
		if (!TextUtils.isEmpty(userInfoBean.getEntity().getWxOpenId())) {
			tvWeixinAccount.setText("已绑定");
			tvWeixinAccount.setTextColor(getResources().getColor(R.color.black_33));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_merchant_info;
	}

	@Override
	protected void setBar() {
		tvTitle.setText("店铺管理");
		ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
	}

	@Override
	protected void onRetryBtnClick() {

	}

	/**
	 *@Description 修改支付宝账号
	 */
	private void changeAliAccount(int RequestCode,String aliAccount, String aliName) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("token", getToken());
		hashMap.put("aliAccount", aliAccount);
		hashMap.put("aliName", aliName);
		meModel.updateUserInfo(this, hashMap, true, true, bindToLifecycle(), new ObserverResponseListener() {
			@Override
			public void onSuccess(Object bean) {
				imageListAdapter.notifyDataSetChanged();
				EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER", true));
				getUserInfo();
			}

			@Override
			public void onError(ExceptionHandle.ResponeThrowable e) {
				ToastUtils.showShort("修改失败");
			}
		});
	}

	/**
	 *@Description 修改信息
	 */
	private void changeUserInfo(int RequestCode, String value) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("token", getToken());
		// Each request code maps to one server field; an unknown code sends only the token.
		switch (RequestCode) {
			case 0:
				hashMap.put("headImage", value);
				break;
			case 1:
				hashMap.put("nickName", value);
				break;
			case 19:
				hashMap.put("qrCodeCollection", value);
				break;
			case 20:
				hashMap.put("briefIntroduction", value);
				break;
			case 3:
				hashMap.put("shopName",value);
				break;
			default:
				break;
		}
		LogUtils.d("briefIntroduction" + hashMap);
		meModel.updateUserInfo(this, hashMap, true, true, bindToLifecycle(), new ObserverResponseListener() {
			@Override
			public void onSuccess(Object bean) {
				// The sticky UPDATEUSER event tells other screens to refresh, and getUserInfo
				// reloads this screen from the server.
				imageListAdapter.notifyDataSetChanged();
				EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER", true));
				getUserInfo();
			}

			@Override
			public void onError(ExceptionHandle.ResponeThrowable e) {
				ToastUtils.showShort("修改失败");
				// Undoes local add or remove changes to the QR list by rebuilding it from the last
				// fetched bean.
				if (RequestCode == 19) {
					resetQrCodeImages();
				}
			}
		});
	}

	/**
	 *@Description 获取用户信息
	 */
	private void getUserInfo() {
		HashMap<String, Object> map = new HashMap<>();
		// On success the bean is replaced, the text views are redrawn and the grid is rebuilt;
		// errors are ignored, so the previous display stays.
		map.put("role", 0);
		map.put("token", getToken());
		meModel.getUserInfo(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
			@Override
			public void onSuccess(Object bean) {
				userInfoBean = (UserInfoBean) ((BaseResponse) bean).getData();
				loadUserInfo();
				resetQrCodeImages();
				if (userInfoBean.getEntity().isChild()) {
					llMerchantInfo.setChildClickable(false);
					imageListAdapter.setChild(true);
					// resetQrCodeImages has just appended the add slot, and child accounts must
					// not have it, so it is removed again.
					images.remove(images.size() - 1);
					imageListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(ExceptionHandle.ResponeThrowable e) {

			}
		});
	}



	/**
	 * Edit screens get TYPE equal to the request code so onActivityResult can route their result.
	 * "DATA" pre-fills the current value only when the profile has one.
	 */
	@OnClick({R.id.iv_back, R.id.ll_nickName, R.id.ll_weixin_account, R.id.ll_alipay_account, R.id.ll_gathering_qr_code, R.id.ll_introduction, R.id.ll_avatar,R.id.ll_nickName1})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_avatar:
				// 更换头像 RequestCode 0
				showBottomMenu(1, 0);
				break;
			case R.id.ll_nickName:
				// 修改昵称
				intent = new Intent(this, EditActivity.class);
				if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEntity().getNickName())) {
					intent.putExtra("DATA", tvNickName.getText().toString());
				}
				intent.putExtra("TYPE", 1);
				startActivityForResult(intent, 1);
				break;
			case R.id.ll_nickName1:
				// 修改店铺名称
				intent = new Intent(this, EditActivity.class);
				if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getShop().getShopName())) {
					intent.putExtra("DATA", tvNickName1.getText().toString());
				}
				intent.putExtra("TYPE", 3);
				startActivityForResult(intent, 3);
				break;
			case R.id.ll_weixin_account:
				// 绑定微信号/解除绑定
				if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEntity().getWxOpenId())) {
					CommonDialog dialog = new CommonDialog(this, true, true, true);
					dialog.setTitle("提示");
					dialog.setMessage("确定要解除绑定吗？");
					dialog.setCancelClickListener("取消",new CommonDialog.CancelClickListener() {
						@Override
						public void onClick() {
						}
					});
					dialog.setConfirmClickListener("确定",new CommonDialog.ConfirmClickListener() {
						@Override
						public void onClick() {
							bindWeChat("");
						}
					});
					dialog.show();
					return;
				}
				boolean wxAppInstalled = MyBaseApplication.getInstance().getWxApi().isWXAppInstalled();
				if (!wxAppInstalled) {
					ToastUtils.showShort("您的设备未安装微信客户端,请先安装微信");
				} else {
					// Starts the WeChat authorization; onEvent expects the resulting code in a
					// BIND_PHONE message and passes it to getAccessToken.
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "123";
					MyBaseApplication.getInstance().getWxApi().sendReq(req);
				}

				break;
			case R.id.ll_alipay_account:
				// 绑定支付宝/解除 RequestCode 18
				intent = new Intent(this, EditActivity.class);
				if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEntity().getAliAccount())) {
					intent.putExtra("DATA", tvAlipayAccount.getText().toString());
				}
				if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEntity().getAliName())) {
					intent.putExtra("DATA2", userInfoBean.getEntity().getAliName());
				}
				intent.putExtra("TYPE", 18);
				startActivityForResult(intent, 18);
				break;
			case R.id.ll_introduction:
				intent = new Intent(this, EditActivity.class);
				if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEntity().getBriefIntroduction())) {
					intent.putExtra("DATA", tvIntroduction.getText().toString());
				}
				intent.putExtra("TYPE", 20);
				startActivityForResult(intent, 20);
				break;
			default:
				break;
		}
	}


	/**
	 * maxSize caps how many images can be picked, and RequestID becomes the activity request code,
	 * so the pick returns to onActivityResult under that code. Gallery and camera both compress
	 * the chosen images.
	 */
	private void showBottomMenu(int maxSize, int RequestID) {
		if (dialog == null) {
			dialog = new BottomMenuDialog(this, true, true, false);
		}
		dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
			@Override
			public void onClick() {
				PictureSelector.create(EditMerchantInfoActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxSize).imageEngine(GlideEngine.createGlideEngine()).isCompress(true).forResult(RequestID);
			}
		});
		dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
			@Override
			public void onClick() {
				PictureSelector.create(EditMerchantInfoActivity.this).openCamera(PictureMimeType.ofImage()).maxSelectNum(maxSize).imageEngine(GlideEngine.createGlideEngine()).isCompress(true).forResult(RequestID);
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
	 * Each call uses its own OssUtils instance and its own urls list, so a batch counts only its
	 * own finished uploads.
	 */
	private void getOss(List<LocalMedia> selectList, int RequestID) {
		List<String> urls = new ArrayList<>();
		// oss上传
		OssUtils ossUtils = new OssUtils();
		ossUtils.init(this);
		ossUtils.uploadOss(selectList, false, bindToLifecycle());
		ossUtils.setCallBack(new OssUtils.OssCallBack() {
			@Override
			public void success(String url) {
				// Upload callbacks are moved to the UI thread because they change the shared
				// images list and the adapter.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						switch (RequestID) {
							case 0:
								// An avatar URL is saved as headImage as soon as it arrives.
								changeUserInfo(RequestID, url);
								break;
							case 19:
								// Each QR URL is inserted before the add slot. The whole list is
								// saved once, when every picked image is done: with [a,""] and two
								// picks x and y, the list becomes [a,x,y,""] and "a,x,y," is
								// saved.
								images.add(images.size()-1,url);
								urls.add(url);
								if (urls.size() == qrCodeSelectList.size()) {
									LogUtils.d("全部上传完成");
									String qrCodeCollection = selectPic();
									changeUserInfo(RequestID, qrCodeCollection);
								}
								break;
							default:
								break;
						}
					}
				});
			}

			@Override
			public void progress(int currentProgress) {

			}

			@Override
			public void failure() {
				// 上传失败
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showShort("上传失败");
						// OssUtils stops at the first failed image, so the codes uploaded before it are saved now.
						if (RequestID == 19 && !urls.isEmpty()) {
							changeUserInfo(RequestID, selectPic());
						}
					}
				});
			}
		});
	}

	/**
	 *@Description 将图片地址拼接成逗号分隔的字符串
	 */
	private String selectPic() {
		// Joins every entry with commas, including the add slot when it is present, so [a,b,""]
		// gives "a,b,", while a child list [a,b] gives "a,b".
		StringBuilder imgUrls = new StringBuilder();
		for (int i = 0; i < images.size(); i++) {
			if (imgUrls.length() > 0) {
				imgUrls.append(",");
			}
			imgUrls.append(images.get(i));
		}
		return imgUrls.toString();
	}

	/**
	 * Rebuilds the list from the last fetched bean and always adds the slot; removing it for child
	 * accounts is left to the caller.
	 */
	private void resetQrCodeImages() {
		images.clear();
		images.add("");
		if (userInfoBean != null && userInfoBean.getEntity().getQrCodeCollectionList() != null) {
			for (String url : userInfoBean.getEntity().getQrCodeCollectionList()) {
				images.add(images.size() - 1, url);
			}
		}
		imageListAdapter.notifyDataSetChanged();
	}

	/**
	 * Exchanges the WeChat authorization code for an access_token and openid using the OAuth2
	 * endpoint, through an asynchronous OkHttp call whose callbacks run off the main thread.
	 */
	private void getAccessToken(String code) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token").append("?appid=").append("YOUR_WECHAT_APP_ID").append("&secret=").append("YOUR_WECHAT_APP_SECRET").append("&code=").append(code).append("&grant_type=authorization_code");
		String url = stringBuffer.toString();
		OkHttpClient okHttpClient = new OkHttpClient();
		final Request request = new Request.Builder().url(url).get().build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				ToastUtils.showShort("授权失败");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				LogUtils.d("onResponse: " + response.code());
				String openId = null;
				String access_token = null;
				try {
					JSONObject jsonObject = new JSONObject(result);
					// getString throws when either key is missing, for example in an error reply,
					// so the flow stops with a toast instead of binding.
					access_token = jsonObject.getString("access_token");
					openId = jsonObject.getString("openid");
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showShort("授权失败");
					return;
				}
				getUserInfo(access_token, openId);
			}
		});
	}

	/**
	 * Fetches the WeChat profile for the token and openid; the body is only logged and parsed.
	 * Binding then goes ahead on the UI thread with the openId from the token step, whatever the
	 * body holds.
	 */
	private void getUserInfo(String token, String openId) {
		String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId;
		OkHttpClient okHttpClient = new OkHttpClient();
		final Request request = new Request.Builder().url(userInfoUrl).get().build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				ToastUtils.showShort("授权失败");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				LogUtils.d("onResponse: " + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						bindWeChat(openId);
					}
				});
			}
		});
	}


	/***
	 @Description 绑定/解绑微信
	 **/
	private void bindWeChat(String wxOpenId) {
		HashMap<String, String> params = new HashMap<>();
		params.put("token", getToken());
		params.put("openId", wxOpenId);
		meModel.bindWeChat(this, params, true, true, bindToLifecycle(), new ObserverResponseListener() {
			@Override
			public void onSuccess(Object bean) {
				EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER", true));
				getUserInfo();

			}

			@Override
			public void onError(ExceptionHandle.ResponeThrowable e) {
				ToastUtils.showShort("修改失败");
			}
		});
	}


	/**
	 * Runs on the main thread; only BIND_PHONE is handled, and its data is used as the
	 * authorization code.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage msg) {
		if (msg.getCode().equals("BIND_PHONE")) {
			getAccessToken(msg.getData().toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Text results with a null "DATA" are ignored, and
		// image results go through getOss before being saved.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:
					getOss(PictureSelector.obtainMultipleResult(data), 0);
					break;
				case 1:
					String nickName = data.getStringExtra("DATA");
					if (nickName != null) {
						changeUserInfo(1, nickName);
					}
					break;
				case 18:
					String aliAccount = data.getStringExtra("DATA");
					String aliName = data.getStringExtra("DATA2");
					if (aliAccount != null && aliName != null) {
						changeAliAccount(18, aliAccount, aliName);
					}
					break;
				case 19:
					// Stored before getOss starts because its success callback compares the
					// finished count against this list.
					qrCodeSelectList = PictureSelector.obtainMultipleResult(data);
					getOss(qrCodeSelectList, 19);
					break;
				case 20:
					String introduction = data.getStringExtra("DATA");
					if (introduction != null) {
						changeUserInfo(20, introduction);
					}
					break;
				case 3:
					String shopName = data.getStringExtra("DATA");
					if (shopName != null) {
						changeUserInfo(3, shopName);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register in initData, so events stop reaching a destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
