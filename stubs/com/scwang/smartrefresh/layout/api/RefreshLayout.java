// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
// It hands on to the served 2.x kernel (io.github.scwang90:refresh-layout-kernel, package com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/** The 1.x name of the layout interface: the 2.x one under the 1.x package. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
