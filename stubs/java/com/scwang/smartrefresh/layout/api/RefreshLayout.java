// Stand-in for SmartRefreshLayout's RefreshLayout interface, with the calls the app makes through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
