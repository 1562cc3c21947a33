// Compile shim, not app code: OrderSettlementActivity (issue 5), which ProductDetailActivity opens, needs
// this class to compile. Issue 5 writes the real one in src/main/java; delete this file then (javac
// reports a duplicate class until it is gone).
package com.dratavik.mcb.common.me.activity;

public class PickUpManageActivity extends android.app.Activity {
}
