// Backend stand-in (stands in for the app's own server): an error answer, code other than 10000.
package standin.server;

public class ApiException extends Exception {

    public static final int BAD_INPUT = 10001;
    public static final int NOT_LOGGED_IN = 10002;
    public static final int UNKNOWN_PATH = 10404;

    public final int code;
    /** A payload sent with the error code, for the answers the app reads with data (else null). */
    public final Object data;

    public ApiException(int code, String msg) {
        this(code, msg, null);
    }

    public ApiException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
