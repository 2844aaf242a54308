/*
 * Implements LocalDataStore by mapping each interface method onto a social-module action, judged
 * by the method bodies rather than their names. Two methods create fragments: the current user's
 * social page, and a dynamic page for a given user id. clear, sync, flush and remove open the
 * subscriptions, favourites, own dynamic and a user's dynamic screens through RouteNavigator2.
 * openUrl opens that user's database, recordEvent saves a draft, size and getTitle read the draft
 * type and the draft of a type, and showList opens the photo viewer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zenvelix.social.data.local.AccountDbHelper;
import com.zenvelix.social.ui.mysocial.MySocialFragment;
import com.zenvelix.social.ui.userdynamic.UserDynamicFragment;

import java.util.ArrayList;

public class SocialModuleImpl implements LocalDataStore {
    @Override
    public SocialFragment getDefaultPage() {
        return new MySocialFragment();
    }

    @Override
    public SocialFragment getPage(String userId) {
        Bundle args = new Bundle();
        // The user id is passed to the fragment under the "userId" argument key.
        args.putString("userId", userId);
        UserDynamicFragment userDynamicFragment = new UserDynamicFragment();
        userDynamicFragment.setArguments(args);
        return userDynamicFragment;
    }

    @Override
    public void clear() {
        RouteNavigator2.openMySubscribes();
    }

    @Override
    public void sync() {
        RouteNavigator2.openMyFavorites();
    }

    @Override
    public void flush() {
        RouteNavigator2.openMyDynamic();
    }

    @Override
    public void remove(String userId) {
        RouteNavigator2.openUserDynamic(userId);
    }

    @Override
    public void openUrl(Context context, String userId) {
        // Switches DatabaseManager's shared session to this user's database file. This must run
        // before any code reads the session.
        DatabaseManager.getInstance().openUserDatabase(context, userId);
    }

    @Override
    public void recordEvent(int logType, String content, long startAt) {
        AccountDbHelper.saveDraft(logType, content, startAt);
    }

    @Override
    public int size() {
        return AccountDbHelper.getDraftType();
    }

    @Override
    public String getTitle(int type) {
        return AccountDbHelper.getDraftWithType(type);
    }

    @Override
    public void showList(Context context, int startAt, ArrayList<String> urls) {
        // context must be an Activity or the cast throws. startAt is the index of the photo shown
        // first.
        RouteNavigator2.openPhotoView((Activity) context, startAt, urls, 5001);
    }
}
