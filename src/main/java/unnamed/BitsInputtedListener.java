package unnamed;

/**
 * 验证码输入框：所有方框都填满时回调
 */
public interface BitsInputtedListener {
    void onInputted(String code);
}
