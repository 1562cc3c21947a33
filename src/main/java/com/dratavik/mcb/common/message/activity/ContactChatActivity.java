/*
 * Opens a one-to-one chat with the user whose ID arrives in the "DATA" intent extra. If the IM SDK
 * is not logged in, it first asks the backend for a user signature using the stored token. It then
 * logs into TUIKit with that signature, and only after that loads the peer's profile; when already
 * logged in, it loads the profile directly. Once the profile arrives, the chat layout is set up in
 * a fixed sequence: chat info, title bar, notice, message list, input. chatInfo is assigned in
 * that profile callback and read by initChatInfo and initTitleBar, so both must run after the
 * assignment.
 */
package com.dratavik.mcb.common.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.message.bean.IMUserSignBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactChatActivity extends MyBaseActivity {

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    private ChatInfo chatInfo;

    private CommonModel commonModel;
    private ContactItemBean   mSelectedItem;
    private ContactUserIdBean userIdBean;

    @Override
    protected void initData() {
        // If the extra is absent, userIdBean stays null and LoadChatInfo returns early, leaving
        // the chat layout unset.
        userIdBean = (ContactUserIdBean) getIntent().getSerializableExtra("DATA");

        // Any status other than logged in, including a login still in progress, goes through
        // login() first.
        if (getV2TIMManager().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            login();
        } else {
            LoadChatInfo();
        }
    }

    private void login() {
        String token = getToken();
        // Without a token the login screen is opened, but this activity is not finished and stays
        // behind it with an empty chat.
        if (token == null) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The model is created only on first use.
        if (commonModel == null) {
            commonModel = new CommonModel<>();
        }
        //获取usersig
        HashMap<String, String> userSignParams = new HashMap<>();
        userSignParams.put("token", token);
        // The request shows progress and may be cancelled. bindToLifecycle ties its subscription
        // to this activity's lifecycle.
        commonModel.getUserSign(this, userSignParams, true, true, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                //获取usersig成功
                BaseResponse<IMUserSignBean> response = (BaseResponse<IMUserSignBean>) o;
                String userSig = response.getData().getSign();
                //im 登录
                TUIKit.login(response.getData().getIdentifier(), userSig, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.i("TUIKit IM 登录成功");
                        // Profile loading waits for this callback, so the lookup runs on a
                        // logged-in IM session.
                        LoadChatInfo();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.i("TUIKit IM 登录失败", "errCode: " + errCode, "errMsg " + errMsg);
                        // After a failed IM login nothing is loaded, and the chat stays empty.
                        ToastUtils.showShort("IM 登录失败");
                    }
                });
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });

    }

    private void LoadChatInfo() {
        if (userIdBean == null) return;
        // The SDK lookup takes a list, so the single peer ID is wrapped in one.
        List<String> userList = new ArrayList<>();
        userList.add(userIdBean.getToUserId());
        getV2TIMManager().getUsersInfo(userList, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Only one ID was requested, so the first entry is read as the peer.
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);

                chatInfo = new ChatInfo();
                // Type 1 is a one-to-one conversation, the same type the conversation list uses
                // when opening chats.
                chatInfo.setType(1);


                chatInfo.setId(userIdBean.getToUserId());
                // A null nickname falls back to a fixed customer-service label, which also becomes
                // the title.
                chatInfo.setChatName(v2TIMUserFullInfo.getNickName()==null?"客服":v2TIMUserFullInfo.getNickName());
                // initDefault runs before the setters below, so they act on the
                // default-initialised layout.
                chatLayout.initDefault();

                /**设置标题 **/
                initChatInfo();
                initTitleBar();
                /**设置消息 **/
                initNoticeLayout();
                /**设置聊天界面 **/
                initMessageLayout();
                /**设置输入界面 **/
                initInputLayout();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("获取用户信息失败", "code: " + code, "desc " + desc);
                ToastUtils.showShort("获取用户信息失败");
            }

            @Override
            public void onProgress(int progress) {

            }

        });


    }


    private void initChatInfo() {
        chatLayout.setChatInfo(chatInfo);
    }


    private void initTitleBar() {
        TitleBarLayout titleBar = chatLayout.getTitleBar();
        titleBar.setBackgroundColor(Color.WHITE);
        // The title reads chatName set in the profile callback, so this must follow the chatInfo
        // assignment.
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setLeftIcon(R.drawable.ic_62);
        // The right-hand action group is hidden, leaving only the back icon and title.
        titleBar.getRightGroup().setVisibility(View.GONE);
    }

    private void initNoticeLayout() {
        chatLayout.getNoticeLayout();
    }

    private void initMessageLayout() {
        MessageLayout messageLayout = chatLayout.getMessageLayout();


        // Avatars are 42 by 42.
        messageLayout.setAvatarSize(new int[]{42, 42});//设置头像大小
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0x8B5A2B00);
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    private void initInputLayout() {
        chatLayout.getInputLayout();
    }

    @Override
    protected void setBar() {
        // Both the status and navigation bars are white, with icon darkness chosen automatically.
        // fitsSystemWindows keeps content out from under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_chat;
    }

    @Override
    protected void onRetryBtnClick() {

    }

}
