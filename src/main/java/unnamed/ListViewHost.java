package unnamed;

import android.widget.ListView;

/**
 * 列表页通用接口
 *
 *               onRefresh()   -- 加载第一页数据
 *               onLoadMore() -- 加载更多数据
 *               hasMore() -- 判断是否还有数据
 *               getListView() -- 获取列表控件
 */

public interface ListViewHost {
    void onRefresh();

    void onLoadMore();

    boolean hasMore();

    ListView getListView();
}
