/*
 * Callback for the age certification dialog closed without certifying.
 */
package unnamed;

/**
 * 年龄认证弹窗：未去认证就关闭时回调
 */
public interface AgeCertifyListener {
    void onCancel();
}
