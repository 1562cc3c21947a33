/*
 * Covers the seller's reply to a buyer's review and the printing of an order's receipt. The reply
 * test seeds a review row, links it to a paid order, and then checks the stored reply, the row's
 * buttons and the resulting system message. Most print tests listen with a PrinterStandIn whose
 * address goes through the mcb.printer system property, and they connect by posting to the print
 * screen's private handler. The last one uses Robolectric's shadow Bluetooth adapter with one
 * bonded device and reads the bytes its socket received. Between them they check the printed goods
 * line, the rise of printNum, the permission request path, and that nothing prints after a failed
 * detail load.
 */
package com.dratavik.mcb.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.view.View;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.merchant.activity.EvaluationReplyActivity;
import com.dratavik.mcb.seller.print.activity.BlueToothListActivity;
import com.dratavik.mcb.seller.print.activity.OrderPrintActivity;
import com.dratavik.mcb.seller.print.printlib.DeviceConnFactoryManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import printer.PrinterStandIn;

/** Jobs 43 and 44: the seller replies to a buyer's review and prints an order's receipt. */
public class SellerReplyAndPrintTest extends SellerOrderTestSupport {

    @Test
    public void sellerRepliesToTheBuyersReview() {
        Map<String, Object> order = paidOrder(1, 1);
        // the buyer's review of the picked-up order
        Map<String, Object> review = new LinkedHashMap<>();
        // The same review map goes into goodsComments and onto the order, so the reply the backend
        // writes is read back through review below.
        review.put("id", BackendServer.nextId("goodsComments"));
        review.put("goodsId", 1L);
        review.put("userId", 1L);
        review.put("orderId", order.get("id"));
        review.put("content", "苹果很甜，下次还买");
        review.put("score", 4.0);
        review.put("image", "");
        BackendServer.table("goodsComments").add(review);
        order.put("goodsComment", review);
        // With state 100 the order's row on the cash list offers 回评, which the test taps.
        order.put("orderState", 100L);

        MainActivity main = sellerOrders();
        tapButton(row(list(main, 0, 0), order), "回评");
        EvaluationReplyActivity reply = next(main, EvaluationReplyActivity.class);
        waitFor("the review", () -> "苹果很甜，下次还买".equals(text(reply, R.id.tv_content)));
        type(reply, R.id.et_input, "感谢惠顾，欢迎再来");
        click(reply, R.id.btn_submit);
        waitFor("the reply", () -> "发布成功".equals(lastToast()));

        assertEquals("感谢惠顾，欢迎再来", review.get("reply"));
        // The list and row are looked up again on each poll because the list reloads after the
        // reply; once the reply is made, the row no longer shows 回评.
        waitFor("the replied order", () -> !visibleTexts(row(list(main, 0, 0), order)).contains("回评"));
        Map<String, Object> told = BackendServer.find("sysMessages", "title", "评价已回复");
        // The notice goes to user 1, who wrote the review, and names the order; both ids are
        // joined into one string for a single assertion.
        assertEquals("1|" + order.get("id"), BackendServer.text(told.get("userId")) + "|" + BackendServer.text(told.get("orderId")));
    }

    @Test
    public void receiptPrintsOnTheWiFiPrinterAndThePrintCountRises() throws Exception {
        Map<String, Object> order = paidOrder(1, 2);
        // Permissions are granted before the print screen opens; a later test grants them from the
        // screen's own request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH);
        try (PrinterStandIn printer = PrinterStandIn.start(0)) {
            // The property carries the listening printer's address, and finally clears it so later
            // tests in the same JVM do not see it.
            System.setProperty("mcb.printer", printer.address());
            MainActivity main = sellerOrders();
            tapButton(row(list(main, 0, 0), order), "打印订单");
            OrderPrintActivity print = next(main, OrderPrintActivity.class);
            waitFor("the receipt", () -> order.get("orderNo").equals(text(print, R.id.tv_order_no)));
            // the shop's Wi-Fi printer is opened by the screen's handler (no control of the screen asks for it)
            ((Handler) ReflectionHelpers.getField(print, "mHandler")).sendEmptyMessage(0);
            waitFor("the printer", () -> "打印机已连接".equals(lastToast()));

            click(print, R.id.btn_print);
            // Waits for 116, the subtotal of 2 at 58, before checking the whole goods line.
            waitFor("the printed receipt", () -> printer.printed().contains("116"));
            // the goods line: title (over two lines), quantity, unit price, subtotal; the labelled rows
            // (order number, money) print through format strings the code keeps hidden, so empty
            assertTrue(printer.printed().contains("红富士\n苹果\t2\t58\t116"));
            assertEquals(1L, order.get("printNum"));
        } finally {
            System.clearProperty("mcb.printer");
        }
    }

    @Test
    public void permissionsGrantedFromTheRequestLetTheScreenHearThePrinter() throws Exception {
        Map<String, Object> order = paidOrder(1, 2);
        try (PrinterStandIn printer = PrinterStandIn.start(0)) {
            System.setProperty("mcb.printer", printer.address());
            MainActivity main = sellerOrders();
            tapButton(row(list(main, 0, 0), order), "打印订单");
            OrderPrintActivity print = next(main, OrderPrintActivity.class);
            // Nothing was granted before this screen opened, so it asked; the test grants exactly
            // what was asked and answers the request as the system would.
            ShadowActivity.PermissionsRequest asked = shadowOf(print).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A fresh int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // requested permission reads as granted.
            print.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            ((Handler) ReflectionHelpers.getField(print, "mHandler")).sendEmptyMessage(0);
            waitFor("the printer", () -> "打印机已连接".equals(lastToast()));
        } finally {
            System.clearProperty("mcb.printer");
        }
    }

    @Test
    public void printingAnOrderWhoseDetailFailedToLoadSendsNothing() throws Exception {
        Map<String, Object> order = paidOrder(1, 2);
        // The count is kept from before the print, so the end can check that it did not change.
        Object printNum = order.get("printNum");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH);
        try (PrinterStandIn printer = PrinterStandIn.start(0)) {
            System.setProperty("mcb.printer", printer.address());
            MainActivity main = sellerOrders();
            // The row is found before the failure is set up, so only what runs inside the lambda
            // meets the failing order/orderDetail call.
            View row = row(list(main, 0, 0), order);
            // A one-slot array carries the screen out of the lambda, where a local variable could
            // not be assigned.
            OrderPrintActivity[] print = new OrderPrintActivity[1];
            failing("order/orderDetail", () -> {
                tapButton(row, "打印订单");
                print[0] = next(main, OrderPrintActivity.class);
                waitFor("the failed load", () -> "服务繁忙".equals(lastToast()));
            });
            ((Handler) ReflectionHelpers.getField(print[0], "mHandler")).sendEmptyMessage(0);
            waitFor("the printer", () -> "打印机已连接".equals(lastToast()));

            click(print[0], R.id.btn_print);
            settle();
            // With no detail loaded, printing sends no bytes and leaves printNum as it was.
            assertEquals("", printer.printed());
            assertEquals(printNum, order.get("printNum"));
        } finally {
            System.clearProperty("mcb.printer");
        }
    }

    @Test
    public void receiptPrintsOnThePairedBluetoothPrinterTheSellerPicks() throws Exception {
        Map<String, Object> order = paidOrder(1, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is switched on and given one bonded device named GP-58, which the
        // device list then shows.
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("GP-58");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));

        MainActivity main = sellerOrders();
        tapButton(row(list(main, 0, 0), order), "打印订单");
        OrderPrintActivity print = next(main, OrderPrintActivity.class);
        waitFor("the receipt", () -> order.get("orderNo").equals(text(print, R.id.tv_order_no)));
        click(print, R.id.btn_print);
        // Printing before any printer is connected shows this toast and opens the device list for
        // a result.
        assertEquals("请先连接打印机", lastToast());
        BlueToothListActivity devices = nextForResult(print, BlueToothListActivity.class);
        waitFor("the paired printer", () -> visibleTexts(devices.findViewById(R.id.rv_device)).contains("GP-58"));
        tapRow(devices.getWindow().getDecorView(), R.id.rv_device, "GP-58");
        // After the pick is returned, the print screen connects, as the toast awaited below
        // confirms.
        returnTo(print, devices);
        waitFor("the printer", () -> "打印机已连接".equals(lastToast()));

        settle(); // the debounce of the first tap on 打印
        click(print, R.id.btn_print);
        // The bytes are read from the shadow socket behind the first connection manager's port,
        // reached through private fields.
        Object port = ReflectionHelpers.getField(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0], "mPort");
        InputStream sink = shadowOf((BluetoothSocket) ReflectionHelpers.getField(port, "socket")).getOutputStreamSink();
        // The buffer sits outside the poll so bytes from earlier polls are kept; each poll drains
        // what is available and decodes the whole buffer as GB18030.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        waitFor("the printed receipt", () -> {
            try {
                while (sink.available() > 0) printed.write(sink.read());
            } catch (IOException e) {
                // IOException is rethrown unchecked so the poll fails with its cause.
                throw new IllegalStateException(e);
            }
            return new String(printed.toByteArray(), Charset.forName("GB18030")).contains("红富士\n苹果\t2\t58\t116");
        });
        assertEquals(1L, order.get("printNum"));
    }
}
