/*
 * Callback from a list popup that receives the index of the chosen row.
 */
package unnamed;

/**
 * 列表弹窗（系列、口味）选中一行时回调，position 是行号。
 */
public interface OnItemSelectListener {
    void onItemSelected(int position);
}
