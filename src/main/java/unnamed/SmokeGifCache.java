/*
 * A process-wide cache of taste entries, loaded from SmokeSettingsStore on the first getInstance
 * call and written through to the store on every setGifList. Lookups scan the list in order and
 * return the first entity whose taste_code equals the given code.
 */
package unnamed;

import android.text.TextUtils;

import com.zenvelix.relxi.data.SmokeGifEntity;

import java.util.List;

public class SmokeGifCache {

    private List<SmokeGifEntity> gifList;

    private SmokeGifCache() {
        gifList = SmokeSettingsStore.getTasteConfig();
    }

    public static SmokeGifCache getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        private static final SmokeGifCache INSTANCE = new SmokeGifCache();
    }

    public void setGifList(List<SmokeGifEntity> entities) {
        this.gifList = entities;
        SmokeSettingsStore.setTasteConfig(entities);
    }

    public SmokeGifEntity findGifByTaste(String taste) {
        if (TextUtils.isEmpty(taste)) {
            return null;
        }

        for (SmokeGifEntity e : gifList) {
            if (taste.equals(e.taste_code)) {
                return e;
            }
        }

        return null;
    }

    public String getTasteName(String taste) {
        SmokeGifEntity gif = findGifByTaste(taste);
        // Returns an empty string rather than null when no entry matches or taste is empty.
        return gif != null ? gif.taste_name : "";
    }
}
