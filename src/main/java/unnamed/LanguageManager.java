/*
 * Keeps the app's language type as a single int in a singleton. init sets it, and getLanguageType
 * returns 0 until init has run.
 */
package unnamed;

/**
 * 当前语言类型：0 中文
 */
public class LanguageManager {

    private static final LanguageManager INSTANCE = new LanguageManager();

    private int languageType;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public void init(int languageType) {
        this.languageType = languageType;
    }

    public int getLanguageType() {
        return languageType;
    }
}
