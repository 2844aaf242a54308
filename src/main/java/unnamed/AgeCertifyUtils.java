/*
 * Decides whether the age-certification dialog must be shown, and computes ages from ID numbers or
 * birth dates. checkAgeCertify reads the login flag and two integer flags in the "catAgeCertity"
 * preferences, then either shows one shared dialog or dismisses it. setAgeCertified writes the
 * flag that isAgeCertified reads. getAgeFromIdCard cuts the birth date out of a 15- or
 * 18-character ID and passes the parsed Date to getAgeFromDate, which returns -1 for dates in the
 * future.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelix.mine.dialog.AgeCertifyDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeCertifyUtils {

    /**
     * One dialog is kept across calls. It is built with the context passed in and reused while
     * later calls pass the same context.
     */
    private static AgeCertifyDialog ageDialog;

    /**
     * Held weakly so the cached dialog's context can be collected; once it is, get() returns null
     * and the next call rebuilds the dialog.
     */
    private static WeakReference<Context> ageDialogContext;

    /**
     * 验证身份证是否合法
     */
    public static boolean isIdCardValid(String idCard) {
        // Only the length is checked: a null or empty string fails, and any 15- or 18-character
        // string passes, whether or not it holds digits.
        return !TextUtils.isEmpty(idCard) && (idCard.length() == 15 || idCard.length() == 18);
    }

    /**
     * Returns true only when the dialog is shown: the user is logged in, not certified, and
     * verification is on. In every other case any cached dialog is dismissed and false is
     * returned.
     */
    public static boolean checkAgeCertify(Context context, AgeCertifyListener ageCertifyListener) {
        boolean isLogin = (boolean) UserInfoHolder.getValue(AppInitializer.getInstance().getApplication(), "isLogin", false);
        Logger.debug("TAG", "检验是否显示年龄认证", isLogin, isAgeCertified(), isVerificationEnabled());
        if (isLogin && !isAgeCertified() && isVerificationEnabled()) {
            Context dialogContext = ageDialogContext == null ? null : ageDialogContext.get();
            // A new dialog is built when none exists or when the context differs, by identity,
            // from the one it was built with.
            if (ageDialog == null || dialogContext != context) {
                ageDialog = new AgeCertifyDialog(context, isVerificationEnabled());
                ageDialogContext = new WeakReference<>(context);
            }
            // A null listener leaves in place whatever listener an earlier call set on the reused
            // dialog.
            if (ageCertifyListener != null) {
                ageDialog.setListener(ageCertifyListener);
            }
            ageDialog.show();
            return true;
        }
        if (ageDialog != null) {
            ageDialog.dismiss();
        }
        return false;
    }

    /**
     * 是否认证过年龄
     *
     * @return true 已经认证过年龄
     */
    public static boolean isAgeCertified() {
        // Any stored value other than 1 counts as not certified, including the default 0 when the
        // key is absent.
        return PrefsProvider.getPrefs("catAgeCertity").getInt("ageCertity", 0) == 1;
    }

    /**
     * 是否开启年龄校验
     *
     * @return true 开启校验
     */
    public static boolean isVerificationEnabled() {
        return PrefsProvider.getPrefs("catAgeCertity").getInt("verificationSwitch", 0) == 1;
    }

    /**
     * Whether age certification is in force for this user: the same switch the mine tab reads for the
     * age-verify row when logged out (MineFragment passes isVerificationEnabled() there).
     */
    public static boolean isCertifying() {
        return isVerificationEnabled();
    }

    /**
     * 设置年龄认证是否成功
     */
    public static void setAgeCertified(int isAge) {
        PrefsProvider.getPrefs("catAgeCertity").putInt("ageCertity", isAge);
    }

    /**
     * 通过身份证号计算年龄
     */
    public static int getAgeFromIdCard(String idCard) {

        String date = null;
        // A 15-character ID holds a six-digit yyMMdd date at positions 6 to 11, so "19" is
        // prefixed to make yyyyMMdd. An 18-character ID holds the full yyyyMMdd at positions 6 to
        // 13; "19900515" there yields 15 May 1990.
        if (idCard.length() == 15) {
            date = "19" + idCard.substring(6, 12);
        } else if (idCard.length() == 18) {
            date = idCard.substring(6, 14);
        } else {
            return -1;
        }

        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // instead of failing. Only text it cannot read at all raises ParseException and gives -1.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            Date parse = df.parse(date);

            return getAgeFromDate(parse);
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * 通过出生年月日计算年龄
     */
    public static int getAgeFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A birth date later than the current time returns -1 before any field is compared.
        if ((calendar.getTimeInMillis() - date.getTime()) < 0) {
            return -1;
        }
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(date);
        int yearBirthday = calendar.get(Calendar.YEAR);
        int monthBrithday = calendar.get(Calendar.MONTH);
        int dayOfMonthBirthday = calendar.get(Calendar.DAY_OF_MONTH);
        // The year difference drops by one while this year's birthday is still ahead, meaning an
        // earlier month, or the same month with an earlier day. Born 20 June 2000 and checked on
        // 10 June 2024: 2024 - 2000 = 24, same month, 10 < 20, so the result is 23.
        int age = yearNow - yearBirthday;
        if ((monthNow <= monthBrithday)) {
            if (monthNow == monthBrithday) {
                if (dayOfMonthNow < dayOfMonthBirthday) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }
}
