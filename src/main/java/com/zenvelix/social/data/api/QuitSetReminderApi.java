/*
 * Sets a reminder switch with a GET on "quit/setReminders" and returns an ObjectResponse<String>.
 * The constructor maps its boolean to 1 or 0 and stores it in a @FieldFlags int, which goes out in
 * the query map from getRequestMap().
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class QuitSetReminderApi extends BaseRequest<ObjectResponse<String>> {

    private static final int SWITCH_YES = 1;
    private static final int SWITCH_NO = 0;

    @FieldFlags
    private int status;

    public QuitSetReminderApi(boolean status) {
        // true becomes SWITCH_YES (1) and false becomes SWITCH_NO (0), so the field only ever
        // holds one of these two constants.
        this.status = status ? SWITCH_YES : SWITCH_NO;
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        return createApi(Api.class).of(getUrl("quit/setReminders"), getRequestMap());
    }

    public interface Api {
        @GET()
        Flowable<ObjectResponse<String>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
