/*
 * Returns the account type kept under "accountType" in the SettingsStore preferences file, through
 * one shared instance; it is 0 when unset.
 */
package unnamed;

/**
 * 账号类型，0 为默认（手机号账号）
 */
public class AccountTypeManager {

    private static final AccountTypeManager instance = new AccountTypeManager();

    private AccountTypeManager() {
    }

    public static AccountTypeManager getInstance() {
        return instance;
    }

    public int getAccountType() {
        return SharedPrefsManager.getInstance(SettingsStore.FILE_NAME).getInt("accountType", 0);
    }
}
