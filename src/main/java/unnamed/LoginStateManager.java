package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 接口错误处理：登录失效（HTTP 401 或响应码 "401"，由 ResponseCheckInterceptor 报告）时清除登录信息并打开登录页
 */
public class LoginStateManager {

    public static final String CODE_LOGIN_INVALID = "401";

    private static final LoginStateManager instance = new LoginStateManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Application application;

    private LoginStateManager() {
    }

    public static LoginStateManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Called from the network thread for every response that says the login is no longer valid. Only
     * the first one while logged in clears the login and opens the login page.
     */
    public void onLoginInvalid() {
        synchronized (this) {
            if (!LoginManager.getInstance().isLoggedIn()) {
                return;
            }
            LoginManager.getInstance().logout();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build(LoginManager.PATH_LOGIN)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(application);
            }
        });
    }
}
