package com.dratavik.mcb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: the backend stand-in up, the launcher started under Robolectric,
 * and what its screen shows printed. A guest gets the buyer's tabs.
 */
public class AppStartTest extends TestSupport {

    @Test
    public void startLauncher() {
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle();
            java.util.List<String> texts = visibleTexts(main.get().getWindow().getDecorView());
            System.out.println("== MainActivity shows: " + String.join(" | ", texts));
            assertEquals(java.util.Arrays.asList("首页", "分类", "消息", "购物车", "我的"),
                    visibleTexts(main.get().findViewById(R.id.rg_tab)));
        }
    }
}
