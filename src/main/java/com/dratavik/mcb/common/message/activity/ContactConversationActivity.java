/*
 * Shows the IM conversation list, or an empty-state view when there are none. initData starts an
 * IM login only when the SDK is unlogged, then initialises the layout and styles its title bar and
 * list. It then pages through conversations 50 at a time, starting from sequence 0. When the SDK
 * reports the last page, the adapter's item count picks between list and empty view. Tapping a
 * conversation opens ContactChatActivity with the peer's ID in the "DATA" extra.
 */
package com.dratavik.mcb.common.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ContactConversationActivity extends MyBaseActivity {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.ll_empty)
    LinearLayout       llEmpty;
    /**
     * Written only when paging reaches the last page.
     */
    private int listSize = 0;
    private CommonModel commonModel;

    @Override
    protected void initData() {
        // Only the unlogged state triggers loginIM, and the loading below proceeds without waiting
        // for it.
        if (getV2TIMManager().getLoginStatus() == V2TIMManager.V2TIM_STATUS_UNLOGINED) {
            loginIM();
        }
        commonModel = new CommonModel<>();
        conversationLayout.initDefault();

        initTitleBar();
        initConversationList();

        // Sequence 0 requests the first page.
        loadConversationPages(0);
    }

    private void loadConversationPages(int nextSeq) {
        // Each successful page triggers the next request with the returned sequence, until
        // isFinished is true. The page contents are not read here; the layout supplies the count.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {//请求成功
                if (v2TIMConversationResult.isFinished()) {//没有更多数据
                    // The count comes from the adapter rather than the fetched pages, so it
                    // reflects what the list holds at this moment.
                    listSize = conversationLayout.getConversationList().getAdapter().getItemCount();//列表长度
                    if (listSize == 0) {
                        conversationLayout.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        conversationLayout.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // getNextSeq returns a long, which is narrowed to int for the next call.
                    loadConversationPages((int) v2TIMConversationResult.getNextSeq());//回调参数传入下次请求的位置
                }
            }

            @Override
            public void onError(int code, String desc) {
                // An error on any page shows the empty view, even if earlier pages had already
                // filled the list.
                conversationLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initConversationList() {
        ConversationListLayout listLayout = conversationLayout.getConversationList();

        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(5);
        listLayout.disableItemUnreadDot(false);

        /**
         * 会话列表点击事件
         * */
        listLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);//会话类型：1 表示 C2C,2 表示 GROUP
                chatInfo.setId(conversationInfo.getId());//会话 ID：如果 type 为 1，则 id 为对端的 userID；如果 type 为 2，则 id 为群组 ID
                chatInfo.setChatName(conversationInfo.getTitle());//会话名称，用来展示

                // Only the peer ID travels in the intent. The ChatInfo built above is not passed
                // on, and ContactChatActivity rebuilds its title from the peer's profile.
                Intent intent = new Intent(ContactConversationActivity.this, ContactChatActivity.class);
                ContactUserIdBean contactUserIdBean = new ContactUserIdBean();
                contactUserIdBean.setToUserId(chatInfo.getId());
                intent.putExtra("DATA", contactUserIdBean);
                startActivity(intent);
            }
        });
    }

    private void initTitleBar() {
        // The title bar is looked up by id inside the conversation layout, and its text is left
        // empty.
        TitleBarLayout titleBar = conversationLayout.findViewById(R.id.conversation_title);
        titleBar.setTitle("", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftIcon(R.drawable.ic_62);//返回按钮图标
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The left group stays visible so the back icon, wired to finish() above, can be tapped.
        titleBar.getLeftGroup().setVisibility(View.VISIBLE);
        titleBar.getRightGroup().setVisibility(View.GONE);
    }

    @Override
    protected void setBar() {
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
        return R.layout.activity_contact_conversation;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
