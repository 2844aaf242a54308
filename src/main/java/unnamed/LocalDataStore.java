/*
 * Declares one contract that mixes storage upkeep, event recording, string and list display
 * helpers, URL opening, and SocialFragment lookup by key or by default.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public interface LocalDataStore {
    void sync();
    int size();
    void clear();

    void flush();

    void remove(String token);

    void recordEvent(int code, String screen, long time);
    String getTitle(int resId);
    void showList(Context context, int resId, ArrayList<String> items);
    void openUrl(Context context, String url);

    SocialFragment getDefaultPage();
    SocialFragment getPage(String key);
}
