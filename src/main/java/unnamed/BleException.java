/*
 * A checked exception whose constructors each pass their arguments unchanged to the matching
 * Exception constructor, so message, cause and suppression behave exactly as in Exception.
 */
package unnamed;

public class BleException extends Exception {
    public BleException() {
        super();
    }

    public BleException(String message) {
        super(message);
    }

    public BleException(String message, Throwable cause) {
        super(message, cause);
    }

    public BleException(Throwable cause) {
        super(cause);
    }

    public BleException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
