package unnamed;

/**
 * 底部选择弹窗的回调：type 为所选项，1 或 2
 */
public interface OnSelectListener {
    void onSelect(int type);
}
