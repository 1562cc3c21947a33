/*
 * Opens 数据统计 from the seller's 我的 page and checks DataStatisticsActivity against orders added to
 * the backend before the screen opens. The screen shows sales totals for a year, a month and a
 * day, plus a per-category list. The first test expects only this year's paid orders to count. The
 * second turns the date dialog's NumberPicker wheels to a day of last year and waits for that
 * date's totals and list. The wheels move one small scroll at a time, with the main looper run
 * after each step, so every value in between reaches the screen as it would under a finger.
 */
package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.activity.DataStatisticsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The shop's sales of this year, month and day, and the day's sales per category. */
public class StatisticsTest extends SellerToolsTestSupport {

    @Test
    public void currentMonthSumsTheShopsPaidOrdersPerCategory() {
        paidOrder(1, 2, false);                      // 红富士苹果 2箱 x 58 = 116 (苹果)
        paidOrder(3, 5, false);                      // 山东大白菜 5棵 x 3斤 x 4.5 = 67.5 (蔬菜)
        paidOrder(2, 5, false).put("orderState", 1L); // cancelled: no sale
        Map<String, Object> lastYear = paidOrder(1, 1, false);
        // Dated 1 June of last year, this order must fall outside every current total: 183.50 is
        // 116 + 67.5 only.
        lastYear.put("createTime", (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-06-01 10:00:00");

        MainActivity main = mine();
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_manage, "数据统计");
        DataStatisticsActivity stats = next(main, DataStatisticsActivity.class);
        waitFor("the totals", () -> "183.50".equals(text(stats, R.id.tv_month_saleroom)));
        // The year and day totals are also 183.50, so both counted orders fall on the day shown.
        assertEquals("183.50|183.50", text(stats, R.id.tv_year_saleroom) + "|" + text(stats, R.id.tv_day_saleroom));
        // Cabbage counts in 斤, 5 × 3 = 15, while apples stay in 箱. Row amounts print with one
        // decimal and the totals with two.
        waitFor("the categories", () -> visibleTexts(stats.findViewById(R.id.rv_statistics))
                .equals(Arrays.asList("苹果", "2箱", "116.0元", "蔬菜", "15斤", "67.5元")));

        // Sorting by quantity puts 15斤 ahead of 2箱, even though the apples earn more.
        click(stats, R.id.ll_sales);
        waitFor("sorted by quantity", () -> visibleTexts(stats.findViewById(R.id.rv_statistics))
                .equals(Arrays.asList("蔬菜", "15斤", "67.5元", "苹果", "2箱", "116.0元")));
    }

    /** Turns the wheel as a finger does until it shows value (each step reports the date to the screen). */
    private static void turn(NumberPicker wheel, int value) {
        // The 2000-step cap stops the loop if the wheel never reaches the value, and the assertion
        // after it then fails.
        for (int i = 0; i < 2000 && wheel.getValue() != value; i++) {
            // The sign of the 5-pixel scroll is chosen by whether the wheel is above or below the
            // target.
            wheel.scrollBy(0, wheel.getValue() > value ? 5 : -5);
            // Idling runs the posted callbacks, so each value change is handled before the next
            // scroll.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(value, wheel.getValue());
    }

    @Test
    public void totalsFollowThePickedDate() {
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        paidOrder(1, 1, false).put("createTime", lastYear + "-06-01 10:00:00"); // 58 (苹果)
        MainActivity main = mine();
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_manage, "数据统计");
        DataStatisticsActivity stats = next(main, DataStatisticsActivity.class);
        // No order falls in the current year, so the screen opens on today with a year total of
        // 0.00.
        waitFor("today's totals", () -> "0.00".equals(text(stats, R.id.tv_year_saleroom)));

        click(stats, R.id.ll_date);
        List<View> wheels = new ArrayList<>();
        // ArrayList.add returns true, so the predicate is always false. The search therefore never
        // stops at a match, and every NumberPicker goes into wheels in the order visited.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker && !wheels.add(v));
        turn((NumberPicker) wheels.get(0), lastYear);
        turn((NumberPicker) wheels.get(1), 6);
        // The day goes to 2 first, so the later move to 1 is a single real change that lands on
        // the order's date.
        turn((NumberPicker) wheels.get(2), 2);
        // every step asks the server again; the last step is taken once the earlier answers are in
        waitFor("the answers of the steps", () -> "58.00|0.00".equals(text(stats, R.id.tv_month_saleroom) + "|" + text(stats, R.id.tv_day_saleroom)));
        // Settling here keeps earlier answers from arriving after the last step's answer.
        settle();
        turn((NumberPicker) wheels.get(2), 1);
        // Month and day labels are zero-padded (06月, 01日). All three totals are 58.00, since the
        // order is the only sale of that year, month and day.
        waitFor("the day's totals", () -> (lastYear + "年|06月|01日|58.00|58.00|58.00").equals(text(stats, R.id.tv_year) + "|" + text(stats, R.id.tv_month)
                + "|" + text(stats, R.id.tv_day) + "|" + text(stats, R.id.tv_year_saleroom) + "|" + text(stats, R.id.tv_month_saleroom)
                + "|" + text(stats, R.id.tv_day_saleroom)));
        // That one order gives a single row: 1箱, 58.0元.
        waitFor("the day's categories", () -> visibleTexts(stats.findViewById(R.id.rv_statistics)).equals(Arrays.asList("苹果", "1箱", "58.0元")));
    }
}
