/*
 * Adapts OnItemSelectListener so implementers only write onItemClick, which receives the selected
 * position unchanged.
 */
package unnamed;

/**
 * 点中第 position 行；可交给系列、口味弹窗（OnItemSelectListener）。
 */
public interface ItemClickListener extends OnItemSelectListener {
    void onItemClick(int position);

    @Override
    default void onItemSelected(int position) {
        onItemClick(position);
    }
}
