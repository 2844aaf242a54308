/*
 * Callback that receives the index of the row chosen in the rod popup.
 */
package unnamed;

/**
 * 烟杆弹窗选中一行时回调，position 是行号。
 */
public interface RodSelectListener {
    void onRodSelected(int position);
}
