package unnamed;

/**
 * 验证码输入框：每次输入变化时回调当前已输入的内容
 */
public interface BitsInputtingListener {
    void onFillCompleted(String content);
}
