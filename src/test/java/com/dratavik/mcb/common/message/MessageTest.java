package com.dratavik.mcb.common.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.BuyerTestSupport;
import com.dratavik.mcb.buyer.creditbuy.activity.ViewContractActivity;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.message.activity.ContactChatActivity;
import com.dratavik.mcb.common.message.activity.MessageDetailActivity;
import com.dratavik.mcb.common.message.activity.MessageSysActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.order.activity.MerchantOrderDetailActivity;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;
import com.tencent.imsdk.ChatService;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 33 (chat with a shop or customer service) and 34 (messages tab, system messages). */
public class MessageTest extends BuyerTestSupport {

    /** Nobody is logged in to IM (as after the app's logout). */
    @Before
    public void imLoggedOut() {
        // Passing null means no callback waits on the logout.
        TUIKit.logout(null);
    }

    /** Logs in on the login screen (which logs in to IM too) and opens MainActivity. */
    private static MainActivity loginAndOpenMain(String account, boolean seller) {
        // Logging out first lets one test log in as the buyer and then as the seller without the
        // IM session of the first account staying active.
        TUIKit.logout(null);
        LoginActivity login = login(account, "123456", seller);
        // The login screen can finish before the IM login completes, so both conditions are
        // awaited.
        waitFor("login", () -> login.isFinishing()
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        return open(MainActivity.class);
    }

    private static void tab(MainActivity main, int index) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(index)).performClick();
        // Idling the main looper runs the fragment switch and any posted work, so the tab is shown
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the messages tab's conversation list that shows the text. */
    private static View conversationRow(MainActivity main, String text) {
        // Takes the first RecyclerView found under the conversation layout.
        RecyclerView list = (RecyclerView) find(main.findViewById(R.id.conversation_layout), v -> v instanceof RecyclerView);
        // Only the list's direct children match, so a nested text view inside a row is never
        // returned instead of the row itself.
        return find(list, v -> v.getParent() == list && visibleTexts(v).contains(text));
    }

    private static Intent started(Activity from, Class<?> type) {
        // Consumes the next started intent and fails unless it targets the given class; the intent
        // is returned so its extras can be checked or it can be opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void buyerReadsLatestSystemMessageAndOpensItsOrder() {
        MainActivity main = loginAndOpenMain("buyer01", false);
        tab(main, 2);
        // Waits for the tab to show the newest system message with its time.
        waitFor("the latest message", () -> texts(main).containsAll(Arrays.asList("订单已发货", "2024-01-02 09:00:00")));
        // The unread dot shows while that message is unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.riv_msg_point).getVisibility());

        click(main, R.id.cl_sys_msg);
        MessageSysActivity list = next(main, MessageSysActivity.class);
        waitFor("the list", () -> texts(list).containsAll(Arrays.asList("订单已发货", "订单提交成功")));
        tapRow(list.getWindow().getDecorView(), R.id.rv_msg_sys, "订单已发货");
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        waitFor("the detail", () -> texts(detail).contains("您的订单MCB202401010001已发货，请及时取货"));
        // Opening the detail sets isLook to 1 on message 3; BackendServer.same compares the values
        // regardless of their numeric type.
        assertTrue(BackendServer.same(1, BackendServer.find("sysMessages", "id", 3).get("isLook")));

        click(detail, R.id.ll_content);
        // The order screen is opened from the recorded intent, so it receives the same extras the
        // detail screen sent.
        OrderDetailActivity order = open(OrderDetailActivity.class, started(detail, OrderDetailActivity.class));
        waitFor("the shipped order", () -> texts(order).containsAll(Arrays.asList("MCB202401010001", "卖家已发货")));

        // back on the tab, the latest message shows as read
        tab(main, 0);
        // Leaving the tab and coming back reloads the latest message, which is now read, so the
        // dot hides.
        tab(main, 2);
        waitFor("the dot to go", () -> main.findViewById(R.id.riv_msg_point).getVisibility() == View.GONE);
    }

    @Test
    public void sellerMessageOpensSellerOrderOrContract() {
        loginAndOpenMain("seller01", true);
        // The system message list is opened directly; the seller's main screen is not needed for
        // it.
        MessageSysActivity list = open(MessageSysActivity.class);
        waitFor("the list", () -> texts(list).containsAll(Arrays.asList("赊购申请", "新订单提醒")));

        tapRow(list.getWindow().getDecorView(), R.id.rv_msg_sys, "新订单提醒");
        MessageDetailActivity order = next(list, MessageDetailActivity.class);
        waitFor("the detail", () -> texts(order).contains("新订单提醒"));
        click(order, R.id.ll_content);
        // A new-order message opens the merchant order screen with order ID 1.
        assertEquals(1, started(order, MerchantOrderDetailActivity.class).getIntExtra("ID", 0));

        tapRow(list.getWindow().getDecorView(), R.id.rv_msg_sys, "赊购申请");
        MessageDetailActivity contract = next(list, MessageDetailActivity.class);
        waitFor("the detail", () -> texts(contract).contains("赊购申请"));
        click(contract, R.id.ll_content);
        // A credit application message opens the contract screen with purchaseId 1.
        assertEquals(1, started(contract, ViewContractActivity.class).getIntExtra("purchaseId", 0));
    }

    @Test
    public void buyerChatsWithShopAndSellerSeesTheConversation() {
        MainActivity home = loginAndOpenMain("buyer01", false);
        waitFor("the home page", () -> texts(home).contains("红富士苹果"));
        tapRow(home.getWindow().getDecorView(), R.id.rv_recommend_goods, "红富士苹果");
        ProductDetailActivity detail = next(home, ProductDetailActivity.class);
        // The product detail names its shop once loaded, which shows the data the chat needs is in
        // place.
        waitFor("the detail", () -> texts(detail).contains("张记水果批发"));
        click(detail, R.id.ll_customService);
        ContactChatActivity chat = next(detail, ContactChatActivity.class);
        waitFor("the chat", () -> texts(chat).contains("客服"));
        View chatLayout = chat.findViewById(R.id.chat_layout);
        ((EditText) find(chatLayout, v -> v instanceof EditText)).setText("苹果明天能发货吗？");
        // The send button is found by its label inside the chat layout.
        withText(chatLayout, "发送").performClick();
        // Idling lets the sent message reach the list before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // The message appears under the sender's IM name, user1.
        assertTrue(texts(chat).containsAll(Arrays.asList("user1", "苹果明天能发货吗？")));

        // The second login replaces the buyer's IM session with the seller's.
        MainActivity main = loginAndOpenMain("seller01", true);
        tab(main, 2);
        waitFor("the conversation", () -> texts(main).containsAll(Arrays.asList("user1", "苹果明天能发货吗？")));
        conversationRow(main, "user1").performClick();
        ContactChatActivity reply = next(main, ContactChatActivity.class);
        // Opening the conversation passes the other party, user1, in the "DATA" extra.
        assertEquals("user1", ((ContactUserIdBean) reply.getIntent().getSerializableExtra("DATA")).getToUserId());
        waitFor("the buyer's message", () -> texts(reply).contains("苹果明天能发货吗？"));
    }

    @Test
    public void buyerOpensChatWithPlatformCustomerService() {
        MainActivity main = loginAndOpenMain("buyer01", false);
        tab(main, 4);
        waitFor("the services", () -> texts(main).contains("平台客服"));
        tapRow(main.getWindow().getDecorView(), R.id.rv_allService, "平台客服");
        ContactChatActivity chat = next(main, ContactChatActivity.class);
        // Platform customer service chats with the IM user "admin".
        assertEquals("admin", ((ContactUserIdBean) chat.getIntent().getSerializableExtra("DATA")).getToUserId());
        waitFor("the chat", () -> texts(chat).contains("客服"));
    }

    @Test
    public void longPressDeletesConversation() {
        // Seeds a message from user1 to user2 before anyone logs in; the final check reads user2's
        // conversations, which is where the seller's list comes from.
        ChatService.send("user1", "user2", "还有货吗");
        MainActivity main = loginAndOpenMain("seller01", true);
        tab(main, 2);
        waitFor("the conversation", () -> texts(main).contains("还有货吗"));
        conversationRow(main, "user1").performLongClick();
        // The long press opens a popup window; its menu list is read from the latest popup the
        // application recorded.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        // Clicks the first menu entry, building its view through the adapter because
        // performItemClick needs a view.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(main).contains("还有货吗"));
        // The conversation must be gone from ChatService too, not only from the screen.
        assertTrue(ChatService.conversations("user2").isEmpty());
    }
}
