/*
 * Builds android Message objects from the pooled obtain() with only the what code set, and
 * declares a callback for handling them.
 */
package unnamed;

import android.os.Message;

public class MessageHelper {

    static Message obtainMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        return msg;
    }

    public interface EventListener {

        void onEvent(Message message);
    }

}
