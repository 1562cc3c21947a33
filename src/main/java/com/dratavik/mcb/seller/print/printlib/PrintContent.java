/*
 * Builds printer command streams for an order receipt from an OrderDetailBean, in two layouts.
 * getReceipt and getReceipt2 each append initialisation, font modes, justification and text lines
 * to one EscCommand in print order, then feed, cut and return the accumulated bytes. The
 * getSpaceText helpers pair a label with a value for one line. getHalfSpaceText uses
 * getMatrixLength to estimate the printed dot width and fills the gap with spaces. The picker and
 * pickup sections print only when those beans are present, and a separate helper renders a View
 * into a Bitmap.
 */
package com.dratavik.mcb.seller.print.printlib;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.order.bean.OrderDetailBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;
import com.dratavik.mcb.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintContent {

    /**
     * One static formatter shared by both receipt layouts, used for every money value and price
     * they print.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("");

    /**
     * Builds the compact layout; the returned vector holds the whole stream, from printer
     * initialisation to the paper cut. The goods list must be non-null, because the for-each loop
     * below dereferences it.
     */
    public static Vector<Byte> getReceipt(OrderDetailBean orderDetailBean) {
        EscCommand esc = new EscCommand();
        // Resets the printer first, so modes left over from an earlier job do not carry into this
        // receipt.
        esc.addInitializePrinter();

        // Sets font A with the third flag on. Every line below inherits these modes, because this
        // layout never changes them again.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSetQuadrupleModeForKanji(EscCommand.ENABLE.ON);

        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addPrintAndFeedLines((byte) 3);

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText(""); // 店铺名称
        esc.addPrintAndLineFeed();

        /**
         * 订单信息
         */

        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText(getSpaceText("", orderDetailBean.getOrderNo())); // 订单编号
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", TextUtils.isEmpty(orderDetailBean.getPayTime()) ? "" : orderDetailBean.getPayTime())); // 下单时间
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", orderDetailBean.getOrderType() == 1 ? "" : "")); // 码上购类型
        esc.addPrintAndLineFeed();
        // Order type 1 with a pay amount of exactly 0 bypasses handlePayType and prints a blank
        // value instead. Every other order goes through handlePayType.
        if (orderDetailBean.getOrderType() == 1 && orderDetailBean.getPayMoney() == 0) {
            esc.addText(getSpaceText("", " ")); // 支付方式
        } else {
            esc.addText(getSpaceText("", handlePayType(orderDetailBean.getPayType()))); // 支付方式
        }

        esc.addPrintAndLineFeed();

        /**
         * 商品信息
         */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();

        esc.addText(""); // 数量,原价,折扣价
        esc.addPrintAndLineFeed();
        // Each item takes two lines: title and unit left-aligned, then a right-aligned row from
        // getHalfSpaceText with the quantity first and the discounted price after the gap.
        for (OrderGoodsSpecsListBean b : orderDetailBean.getOrderGoodsSpecsList()) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText( b.getTitle() + ""+b.getUnit()); // 名称
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addText(getHalfSpaceText(String.valueOf(b.getNum()), "" + b.getDiscountPrice()));
            esc.addPrintAndLineFeed();

        }

        /**
         * 总金额
         */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // The goods amount is derived here, not read from the order: total minus freight, e.g. a
        // total of 25.5 with freight of 5 prints 20.5.
        esc.addText(getSpaceText("", decimalFormat.format(orderDetailBean.getTotalMoney() - orderDetailBean.getFreightMoney()))); // 物品金额
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", decimalFormat.format(orderDetailBean.getFreightMoney()))); // 运费
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", decimalFormat.format(orderDetailBean.getTotalMoney()))); // 总计
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();

        /**
         * 拣货员信息
         */
        PickerBean orderUserCar = orderDetailBean.getOrderUserCar();
        // The whole picker block is skipped when the order has no picker bean.
        if (orderUserCar != null) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText(getSpaceText("", orderUserCar.getName())); // 名字
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText("", orderUserCar.getMobile())); // 电话
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText("", orderUserCar.getCarNo())); // 车牌
            esc.addPrintAndLineFeed();
        }

        /**
         * 自提点
         */
        PickUpBean orderSysCar = orderDetailBean.getOrderSysCar();
        // The pickup block brings its own divider, so an order without a pickup bean goes straight
        // to the closing divider.
        if (orderSysCar != null) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText("----------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText(getSpaceText("", orderSysCar.getAddress())); // 提货点地址信息
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText("", orderSysCar.getOnlineTime())); // 提货时间
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText("", orderSysCar.getCarType() + " " + orderSysCar.getCarNo())); // 车辆信息
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText("", orderSysCar.getName())); // 提货员名字
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText("", orderSysCar.getMobile())); // 提货员手机号
            esc.addPrintAndLineFeed();
        }

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();
        esc.addText("");
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        // Feeds ten lines after the closing text, then appends addGeneratePlus and the paper cut,
        // in that order.
        esc.addPrintAndFeedLines((byte) 10);
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 0xff, (byte) 0xff);
        esc.addCutPaper();
        byte[] bytes = new byte[]{};
        esc.addUserCommand(bytes);
        return esc.getCommand();
    }

    /**
     * Builds the detailed layout. It adds shop, buyer and remark lines, a four-column item table
     * with subtotals, and a longer money summary. The goods list must be non-null, as in
     * getReceipt.
     */
    public static Vector<Byte> getReceipt2(OrderDetailBean orderDetailBean) {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        // Prints one blank line before the modes are set, which getReceipt does not do.
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSetQuadrupleModeForKanji(EscCommand.ENABLE.ON);
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addPrintAndFeedLines((byte) 3);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

        esc.addText(""); // 店铺名称

        esc.addPrintAndLineFeed();

        esc.addText("----------------------------------");// 打印文字
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", orderDetailBean.getOrderNo())); // 订单编号
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", TextUtils.isEmpty(orderDetailBean.getPayTime()) ? "" : orderDetailBean.getPayTime())); // 下单时间
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", orderDetailBean.getOrderType() == 1 ? "" : "")); // 码上购类型
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", handlePayType(orderDetailBean.getPayType()))); // 支付方式
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", orderDetailBean.getShopName())); // 店铺名称
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", orderDetailBean.getBuyerNickName())); // 买家昵称
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText("", orderDetailBean.getRemark())); // 备注
        esc.addPrintAndLineFeed();
        esc.addText("----------------------------------");// 打印文字
        // Turns the third flag and Kanji quadruple mode off for the item table; the totals section
        // below turns both back on.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSetQuadrupleModeForKanji(EscCommand.ENABLE.OFF);
        esc.addPrintAndFeedLines((byte) 2);
        esc.addText(""); // 名称
        esc.addText(""); // 数量
        esc.addText(""); // 原价
        esc.addText(""); // 折扣价


        // Running sum of item quantities over the loop. It is printed later as the quantity row of
        // the totals.
        int goodsAmount = 0;
        for (OrderGoodsSpecsListBean b : orderDetailBean.getOrderGoodsSpecsList()) {
            goodsAmount += b.getNum();

            // Feeds before each item rather than after it, so each row is flushed by the next
            // item's feed and the last row by the feed after the loop.
            esc.addPrintAndFeedLines((byte) 2);
            String title = b.getTitle();
            /**
             * 名称超过4个字时分两行打印，最多保留6个字
             */
            if (title.length() > 6) {
                title = StringUtils.substring(title, 0, 6);
                String firstLine = StringUtils.substring(title, 0, 3);
                title = firstLine + "\n" + StringUtils.substring(title, firstLine.length(), 6);
            } else if (title.length() > 4) {
                String firstLine = StringUtils.substring(title, 0, 3);
                title = firstLine + "\n" + StringUtils.substring(title, firstLine.length(), title.length());
            }
            esc.addText(title); // 名称
            // Tab characters separate the columns. The subtotal is discounted price times
            // quantity, e.g. 2.5 times 4 prints 10.
            esc.addText("\t" + b.getNum()); // 数量
            esc.addText("\t" + decimalFormat.format(b.getDiscountPrice())); // 单价
            esc.addText("\t" + decimalFormat.format((b.getDiscountPrice() * b.getNum()))); // 小计
        }

        esc.addPrintAndFeedLines((byte) 2);
        // 打印文字
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSetQuadrupleModeForKanji(EscCommand.ENABLE.ON);

        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        // Uses the goods total read from the order, whereas getReceipt derives it as total minus
        // freight.
        esc.addText(getSpaceText2("", decimalFormat.format(orderDetailBean.getGoodsMoney()))); // 物品总额


        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText2("", decimalFormat.format(orderDetailBean.getFreightMoney()))); // 运费
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText2("", decimalFormat.format(orderDetailBean.getStevedoingMoney()))); // 搬运费
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText2("", decimalFormat.format(orderDetailBean.getTotalMoney()))); // 应付总额
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText2("", goodsAmount + "")); // 数量
        esc.addPrintAndLineFeed();
        esc.addText(getSpaceText2("", decimalFormat.format(orderDetailBean.getPurchaseMoney()))); // 实付
        esc.addPrintAndLineFeed();
        // The printed discount is the preferential amount when isChangMoney is 1, or when the
        // pay-type check passes and purchaseMoney is zero or less; otherwise it stays 0.
        double dis = 0.0;
        if (orderDetailBean.getIsChangMoney() == 1) {
            dis = orderDetailBean.getPreferentialMoney();
        } else if (!"".equals(orderDetailBean.getPayType()) && orderDetailBean.getPurchaseMoney() <= 0) {
            dis = orderDetailBean.getPreferentialMoney();
        }
        esc.addText(getSpaceText2("", decimalFormat.format(dis))); // 优惠
        esc.addPrintAndLineFeed();

        /**
         * 现金支付
         */
        if (orderDetailBean.isPay()) {
            esc.addText(getSpaceText2("", decimalFormat.format(orderDetailBean.getPayMoney()))); //现金支付
            esc.addPrintAndLineFeed();
        }

        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();


        /**
         * 拣货员信息
         */
        PickerBean orderUserCar = orderDetailBean.getOrderUserCar();
        // Picker lines here use getSpaceText3 rather than getSpaceText; the block is skipped when
        // there is no picker.
        if (orderUserCar != null) {
            esc.addText(getSpaceText3("", orderUserCar.getName())); // 名字
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText3("", orderUserCar.getMobile())); // 电话
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText3("", orderUserCar.getCarNo())); // 车牌
            esc.addPrintAndLineFeed();
        }

        /**
         * 自提点
         */
        PickUpBean orderSysCar = orderDetailBean.getOrderSysCar();
        if (orderSysCar != null) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText(getSpaceText3("", orderSysCar.getAddress())); // 提货点地址信息
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText3("", orderSysCar.getOnlineTime())); // 提货时间
            esc.addPrintAndLineFeed();
            String carInfo = orderSysCar.getCarType() + " " + orderSysCar.getCarNo();
            // Car type and car number must both be non-null, because equals is called on each.
            // When both are empty, the joined string with its lone space is not used.
            esc.addText(getSpaceText3("", orderSysCar.getCarType().equals("") && orderSysCar.getCarNo().equals("") ? "" : carInfo)); // 车辆信息
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText3("", orderSysCar.getName())); // 提货员名字
            esc.addPrintAndLineFeed();
            esc.addText(getSpaceText3("", orderSysCar.getMobile())); // 提货员手机号
            esc.addPrintAndLineFeed();
        }

        esc.addText("----------------------------------");
        esc.addPrintAndLineFeed();

        // Returns to plain font A, with the third flag and Kanji quadruple mode off, for the
        // print-count footer.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSetQuadrupleModeForKanji(EscCommand.ENABLE.OFF);
        //打印次数
        esc.addText(String.format("", String.format("", orderDetailBean.getPrintNum())));
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 10);
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 0xff, (byte) 0xff);
        esc.addCutPaper();
        byte[] bytes = new byte[]{};
        esc.addUserCommand(bytes);
        return esc.getCommand();
    }


    private static String handlePayType(String payType){
        String name = "";
        name =  "".equals(payType) ? "" : name;
        name =  "".equals(payType) ? "" : name;
        name =  "".equals(payType) ? "" : name;
        return name;
    }


    /**
     * 填充空格
     */
    public static String getSpaceText(String title, String content) {
        String content_title = String.format("", title, content);
        if (title.length() < 4) {
            content_title = String.format("", title, content);
        }
        return content_title;
    }

    /**
     * 填充空格
     */
    public static String getSpaceText2(String title, String content) {
        // Pads the title to 6 characters with spaces: a 2-character title gets 4 spaces. A title
        // of 6 or more gets none, because the loop does not run when len is 0 or less.
        int len = 6 - title.length();
        String str = "";
        for (int i = 0; i < len; i++) {
            str += " ";
        }
        String content_title = String.format("", title, str);
        // The branch depends on whether more than 2 pad spaces were added, which happens for
        // titles shorter than 4 characters.
        if (len > 2) {
            content_title = String.format("", content_title, content);
        } else {
            content_title = String.format("", content_title, content);
        }
        return content_title;
    }


    /**
     * Same shape as getSpaceText, but the second branch covers titles shorter than 5 characters
     * instead of 4.
     */
    public static String getSpaceText3(String title, String content) {
        String content_title = String.format("", title, content);
        if (title.length() < 5) {
            content_title = String.format("", title, content);
        }
        return content_title;
    }


    public static String getHalfSpaceText(String titleStr, String contentStr) {
        // Treats 192 dots as the line width and subtracts the dot widths of both strings. For
        // example, texts measuring 12 and 48 dots leave 132.
        int num = 192 - (getMatrixLength(titleStr) + getMatrixLength(contentStr));
        String content_title;
        // Converts leftover dots to spaces at 12 dots each, truncating toward zero. 132 dots give
        // 11 spaces; a negative remainder such as -20 gives -1, so no spaces are added.
        int len = (int) (Math.floor(num) / 12.0);
        String str = "";
        for (int i = 0; i < len; i++) {
            str += " ";
        }
        content_title = String.format("", titleStr, str, contentStr);
        return content_title;
    }

    /**
     * * 计算字符串的点阵宽度，中文字符32，其他字符12
     */
    public static int getMatrixLength(String text) {
        // Widths add up per character: one character counted as Chinese plus two that are not
        // gives 32 + 12 + 12 = 56 dots.
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (isChinese(text.charAt(i))) {
                width += 32;
            } else {
                width += 12;
            }
        }
        return width;
    }

    /**
     * * 判断字符串中字符是否为中文字符
     */
    public static boolean isChinese(char c) {
        // Compiles the pattern on every call, which is once per character measured by
        // getMatrixLength. Any match in the one-character string returns true.
        Pattern pat = Pattern.compile("");
        Matcher mat = pat.matcher(String.valueOf(c));
        if (mat.find()) {
            return true;
        }
        return false;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED in both directions lets the view report its own preferred
        // size. layout then uses that size, so measure must run first.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Builds the view's drawing cache at the laid-out size and returns the Bitmap that cache
        // holds.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
