/*
 * Lets one callback serve both item and rod selection dialogs by routing both callbacks to
 * onSelect with the same position.
 */
package unnamed;

/**
 * 选中第 index 行；可交给系列弹窗（OnItemSelectListener）和烟杆弹窗（RodSelectListener）。
 */
public interface IndexSelectListener extends OnItemSelectListener, RodSelectListener {
    void onSelect(int index);

    @Override
    default void onItemSelected(int position) {
        onSelect(position);
    }

    @Override
    default void onRodSelected(int position) {
        onSelect(position);
    }
}
