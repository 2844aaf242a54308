/*
 * Base for one-tap phone-number login screens built on PhoneNumberAuthHelper. It holds the
 * activity, its application context and the SDK helper, and subclasses supply configure, release
 * and the agreement check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class OneKeyAuthHelper {

    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;

    public OneKeyAuthHelper(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Only authType 0 has an implementation; any other value returns null, which callers must
     * check for.
     */
    public static OneKeyAuthHelper create(int authType, Activity activity, PhoneNumberAuthHelper authHelper) {
        switch (authType){
            case 0:
                return new OneKeyAuthPage(activity,authHelper);
            default:
                return null;
        }
    }

    /**
     * @return 协议是否勾选
     */
    public abstract boolean isAgreementChecked();


    public abstract void configure();

    public abstract void release();

}
