/*
 * Keeps recent search keywords as a JSON string list in the "search_sp" store under "history".
 * addHistory reads the list, moves the keyword to the front with no duplicate, keeps the newest
 * ten and writes the list back.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtils {

    public static void saveHistory(List<String> history) {

        // Null is stored as an empty list, "[]".
        if (history == null) {
            history = new ArrayList<>();
        }

        PrefsProvider.getStore("search_sp").put("history", GsonUtils.toJson(history));

    }

    public static List<String> getHistory() {
        String json = PrefsProvider.getStore("search_sp").getString("history", "[]");

        try {
            // Unparsable or null JSON is treated as no history.
            List<String> history = GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
            if (history == null) {
                history = new ArrayList<>();
            }
            return history;
        } catch (Exception e) {
            return new ArrayList<>();
        }

    }


    public static void addHistory(String key) {

        List<String> history = getHistory();

        // Example: adding "b" to [a, b, c] gives [b, a, c].
        if (history.contains(key)) {
            history.remove(history.indexOf(key));
        }

        history.add(0, key);

        // With eleven entries only the first ten are saved.
        if (history.size() > 10) {
            history = history.subList(0, 10);
        }

        saveHistory(history);

    }

    public static void clearHistory() {
        saveHistory(new ArrayList<>());
    }

}
