/*
 * Message tab screen that shows a card for the latest system message above the Tencent IM
 * conversation list. Each time the fragment resumes, it re-initialises the conversation layout,
 * applies list styling and click handlers, rebuilds the long-press menu and fetches the latest
 * system message, and a pull-down refresh fetches that message again. The fetch result decides
 * whether the card is shown and, together with the IM SDK's local conversation list, whether the
 * empty view appears. Tapping a conversation opens ContactChatActivity with the peer id,
 * long-pressing opens a popup with a delete action, and tapping the card opens MessageSysActivity.
 */
package com.dratavik.mcb.common.message.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.message.activity.ContactChatActivity;
import com.dratavik.mcb.common.message.activity.MessageSysActivity;
import com.dratavik.mcb.common.message.adapter.MessageShopAdapter;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.message.bean.MessageBean;
import com.dratavik.mcb.common.message.bean.MessageListBean;
import com.dratavik.mcb.common.message.model.MessageModel;
import com.dratavik.mcb.common.model.CommonModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageFragment extends MyBaseLazyFragment {


    @BindView(R.id.riv_msg_img)
    RoundedImageView rivMsgImg;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.riv_msg_point)
    RoundedImageView rivMsgPoint;
    @BindView(R.id.cl_sys_msg)
    ConstraintLayout clSysMsg;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private CommonModel commonModel;
    private MessageModel messageModel;
    /**
     * Root view kept from initView: it anchors the long-press popup and posts that popup's delayed
     * dismissal.
     */
    private View mBaseView;

    private MessageShopAdapter messageShopAdapter;
    private List<MessageBean> messageBeanList = new ArrayList<>();
    private int listSize = 0;
    /**
     * Filled by getLastSysMessage and read by loadLastMessage; when it is null, the card is
     * hidden.
     */
    private MessageListBean lastMessage;
    /**
     * Rebuilt by initPopMenuAction on each resume, and indexed by the popup list's row position in
     * showItemPopMenu.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;


    /**
     * Runs with the inflated root; the models must exist before any refresh or resume triggers a
     * fetch.
     */
    @Override
    protected void initView(View mBaseView) {
        this.mBaseView = mBaseView;
        commonModel = new CommonModel();
        messageModel = new MessageModel();
        initSmartRefresh();
    }

    private void initSmartRefresh() {

        smartRefresh.setEnableRefresh(true);
        // A pull-down refetches only the system message, passing true so the model knows it is a
        // refresh; load-more is off because a single entity is fetched.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            getLastSysMessage(true);
        });
        smartRefresh.setEnableLoadMore(false);

    }

    /**
     * Sends the user token to the model, and on success casts the result to
     * BaseResponse<BaseEntity<MessageListBean>> and takes its entity as the latest message.
     */
    private void getLastSysMessage(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getToken());
        messageModel.getLastMessage(getContext(), params, isRefresh, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                BaseResponse<BaseEntity<MessageListBean>> response = (BaseResponse<BaseEntity<MessageListBean>>) obj;
                lastMessage = response.getData().getEntity();
                if (lastMessage != null) {
                    clSysMsg.setVisibility(View.VISIBLE);
                    loadLastMessage();
                } else {
                    clSysMsg.setVisibility(View.GONE);
                }
                // smartRefresh is checked for null because the view-binding unbind clears it once
                // the view is gone.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
                // The empty view shows only when there is no system message and no conversation.
                // For example, a null message with 0 conversations shows it, while a null message
                // with 1 conversation hides it.
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                if (lastMessage == null && conversationList.size() <= 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // An error only stops the refresh spinner; the card and empty view keep their
                // previous state.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    private void loadLastMessage() {
        Glide.with(rivMsgImg).load(lastMessage.getIcon()).into(rivMsgImg);
        tvMsgTitle.setText(lastMessage.getTitle());
        tvMsgContent.setText(lastMessage.getContent());
        tvMsgTime.setText(lastMessage.getCreateTime());
        // Same rule as the system-message rows: isLook 1 hides the unread dot and any other value
        // shows it.
        rivMsgPoint.setVisibility(lastMessage.getIsLook() == 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void getData() {

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Runs each time the fragment becomes visible, so the layout, handlers and pop actions are set
     * up again and the card is refreshed without the pull-to-refresh flag.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        conversationLayout.initDefault();
        initConversationList();
        getLastSysMessage(false);
    }

    /**
     * 对话列表设置
     */
    private void initConversationList() {
        // 不需要修改标题，因此隐藏
        conversationLayout.findViewById(R.id.conversation_title).setVisibility(View.GONE);
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.disableItemUnreadDot(false);
        listLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Wraps the conversation id in a ContactUserIdBean under the "DATA" extra for the
                // chat screen.
                Intent contactChatIntent = new Intent(getContext(), ContactChatActivity.class);
                ContactUserIdBean contactUserIdBean = new ContactUserIdBean();
                contactUserIdBean.setToUserId(conversationInfo.getId());
                contactChatIntent.putExtra("DATA", contactUserIdBean);
                startActivity(contactChatIntent);
            }
        });
        listLayout.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });
        initPopMenuAction();
    }

    /**
     * 构造长按显示的PopAction
     */
    private void initPopMenuAction() {
        // deleteAction deletes the long-pressed conversation at its list position.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction deleteAction = new PopMenuAction();
        deleteAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The menu calls this with the conversation's list index and its ConversationInfo,
                // which is why the cast is expected to hold.
                conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        deleteAction.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(deleteAction);

        // The list is cleared before refilling, so repeated resumes do not stack duplicate delete
        // actions.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    /**
     * 长按弹出
     */
    private void showItemPopMenu(final int index, final ConversationInfo conversationInfo, float x, float y) {
        // With no actions there is nothing to show, so no popup is inflated.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        // The popup rows come from mConversationPopActions, so a row position is an index into it;
        // the listener then receives the conversation's index, not the menu row.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Action names are rewritten in place so that a pin/unpin label matches the conversation's
        // current isTop state each time the menu opens.
        for (int i = 0; i < mConversationPopActions.size(); ++i) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // The popup is placed in mBaseView at the pixel offsets computed in startPopShow.
        final PopupWindow popWindow = PopWindowUtil.popupWindow(popView, mBaseView, (int) x, (int) y);
        mConversationPopWindow = popWindow;

        // Closes the popup automatically after 10000 ms (10 seconds) if the user does not pick an
        // action.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10000);
    }


    /**
     * Puts the menu below the pressed item. For example, an item at y 120 with height 180 gives y
     * = 120 + 300 + 180 = 600.
     */
    private void startPopShow(View view, int position, ConversationInfo itemInfo) {
        LogUtils.d("view.getHeight:" + view.getHeight());
        showItemPopMenu(position, itemInfo, view.getX(), view.getY() + 300 + view.getHeight());
    }

    /**
     * 沉浸栏设置
     */
    @Override
    public void initImmersionBar() {

        // White status and navigation bars with automatic dark icons; fitsSystemWindows keeps the
        // content out from under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).init();

    }


    /**
     * Tapping the card opens the full system-message list.
     */
    @OnClick(R.id.cl_sys_msg)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), MessageSysActivity.class));
    }

}
