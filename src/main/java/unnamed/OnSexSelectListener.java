/*
 * Forwards the generic selection code unchanged to subclasses through onSexSelected.
 */
package unnamed;

/**
 * 选择性别：1 男，2 女
 */
public abstract class OnSexSelectListener implements OnSelectListener {

    @Override
    public void onSelect(int type) {
        onSexSelected(type);
    }

    public abstract void onSexSelected(int sexCode);
}
