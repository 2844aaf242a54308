/*
 * Tracks which RecyclerView items are on screen and reports each one to a StatusCallback. attach
 * registers a scroll listener that calls exposeVisibleItems when scrolling stops, and also once on
 * the first scroll after attach or resetExposure. exposeVisibleItems reads the first and last
 * visible positions from the layout manager. exposeItem then checks each item's view and reports
 * true when more than half of it is visible along the layout's orientation, false otherwise. The
 * exposeEnabled flag and the exposeCount counter are the state these calls share.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExposeHelper {

    private RecyclerView recyclerView;//曝光的列表
    private StatusCallback exposeListener;//曝光的回调监听
    private boolean exposeEnabled = true;//曝光开关
    private int exposeCount = 0;//曝光次数

    {
        exposeEnabled = true;
    }


    /**
     * 绑定监听
     *
     * @param recyclerView
     * @param listener
     */
    public void attach(RecyclerView recyclerView, StatusCallback listener) {
        this.exposeListener = listener;
        this.recyclerView = recyclerView;
        // The listener is added only if the list is visible at the time of the call; a list
        // attached while hidden gets no scroll-driven exposure, though exposeVisibleItems and
        // resetExposure can still be called directly.
        if (this.recyclerView != null && this.recyclerView.getVisibility() == View.VISIBLE) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                /**
                 * 滚动状态变化时回调
                 * @param newState
                 * SCROLL_STATE_IDLE 没有滚动
                 * SCROLL_STATE_DRAGGING 正在被外部拖拽,一般为用户正在用手指滚动
                 * SCROLL_STATE_SETTLING 自动滚动开始
                 */
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//没有滚动
                        exposeVisibleItems();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // exposeCount gates the first scroll callback so the initial screen is
                    // reported once; it stays nonzero until resetExposure sets it back to 0.
                    if (exposeCount == 0) {
                        exposeVisibleItems();
                        exposeCount++;
                    }
                }
            });
        }
    }


    /**
     * 曝光屏幕内可见的条目
     */
    public void exposeVisibleItems() {
        // Nothing is reported unless the list itself is visible, sits in a shown hierarchy and has
        // some area on screen.
        if (recyclerView != null//视图不为空
                && recyclerView.getVisibility() == View.VISIBLE//视图可见
                && recyclerView.isShown()//当前视图显示
                && recyclerView.getGlobalVisibleRect(new Rect())//视图全局可见矩形
        ) {
            try {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();//获取布局管理器
                int[] rang = new int[2];
                // Stays -1 when the layout manager is none of the three types; then exposeItem's
                // half-visible test fails for both orientations and every shown item is reported
                // as not exposed.
                int orientation = -1;//布局排列方式

                // 获取屏幕内可见item的起始位置
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    rang = getVisibleRange(manager);
                    orientation = manager.getOrientation();
                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) layoutManager;
                    rang = getVisibleRange(manager);
                    orientation = manager.getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    rang = getVisibleRange(manager);
                    orientation = manager.getOrientation();
                }

                if (rang != null && rang.length >= 2) {

                    LogUtils.e("ExposeUtils", new Object[]{"屏幕内可见条目的起始位置：" + rang[0] + "---" + rang[1]});

                    // Both ends are inclusive, so a range of 3 to 7 checks five positions.
                    for (int i = rang[0]; i <= rang[1]; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        exposeItem(view, i, orientation);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ExposeUtils", new Object[]{e.getMessage()});
            }
        }
    }

    /**
     * 曝光条目
     *
     * @param view        可见的item
     * @param orientation 布局排列方式
     */
    private void exposeItem(View view, int index, int orientation) {
        //判断是否需要曝光
        if (
            //可见的条目不为空
                view != null //不为空
                        && view.getVisibility() == View.VISIBLE //控件可见
                        && view.isShown() //控件正在显示
                        && view.getGlobalVisibleRect(new Rect()) //控件的可见矩形
        ) {
            //当前条目可见但不一定全部完全可见
            Rect exposeRect = new Rect();
            boolean isVisible = view.getGlobalVisibleRect(exposeRect);

            //判断是否需要曝光--可见高度和宽度是否大于条目view高度和宽度的一半
            //是否可见（可见区域 > 条目视图一半）
            boolean isPartVisible = ((orientation == RecyclerView.VERTICAL && exposeRect.height() > view.getMeasuredHeight() / 2)//可见区域 > 条目视图的一半
                    || (orientation == RecyclerView.HORIZONTAL && exposeRect.width() > view.getMeasuredWidth() / 2));

            // Items that pass the view checks above always get a callback, true or false; items
            // whose view is null or not shown get none.
            if (isVisible//全局可见
                    && exposeEnabled //曝光开关打开
                    && isPartVisible//可见区域 > 条目视图一半
            ) {//可见
                exposeListener.onResult(true, index);
            } else {
                exposeListener.onResult(false, index);
            }
        }
    }


    //1. 获取LinearLayoutManager内显示Item的起始位置
    private int[] getVisibleRange(LinearLayoutManager layoutManager) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();//第一个可见的条目位置
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();//最后一个可见的条目位置
        int[] range = {firstVisibleItem, lastVisibleItem};
        return range;
    }

    //2.获取GridLayoutManager内显示Item的起始位置
    private int[] getVisibleRange(GridLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int[] range = {first, last};
        return range;
    }

    //3. 获取StaggeredGridLayoutManager内显示item的起始位置
    private int[] getVisibleRange(StaggeredGridLayoutManager layoutManager) {
        // One slot per span, filled by the two calls below with each span's first and last visible
        // positions.
        int[] firstVisiblePositions = new int[layoutManager.getSpanCount()];
        int[] lastVisiblePositions = new int[layoutManager.getSpanCount()];

        //Staggered会把item分到不同的span内
        //下面的两个方法会分别取出每一个span内的显示范围
        //获取可见的第一个item的position
        layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
        //获取可见的最后一个item的position
        layoutManager.findLastVisibleItemPositions(lastVisiblePositions);

        //将span内的显示范围合并
        int[] range = mergeRange(firstVisiblePositions, lastVisiblePositions);
        return range;
    }

    //合并多个span的显示范围
    private int[] mergeRange(int[] first, int[] last) {
        int firstVisible = first[0];
        int lastVisible = last[0];

        //取所有span中最小的起始位置
        for (int i : first) {
            if (firstVisible > i) {
                firstVisible = i;
            }
        }
        //取所有span中最大的结束位置
        for (int i : last) {
            if (lastVisible < i) {
                lastVisible = i;
            }
        }

        int[] range = {firstVisible, lastVisible};
        return range;
    }

    /**
     * 重置曝光状态
     */
    public void resetExposure() {
        // Clearing the counter lets the next scroll report the screen again, and the direct call
        // reports the current screen at once.
        exposeCount = 0;
        exposeVisibleItems();
    }
}
