package unnamed;

/**
 * 查询结果回调（如推送 registrationId 刷新后由 PushHelper 通知）
 */
public interface QueryListener {

    void onResult(String result);
}
