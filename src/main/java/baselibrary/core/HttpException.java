package baselibrary.core;

/**
 * A server answer with a code other than success, or no answer at all (code 201). It carries the
 * server's message and code: callers toast getErrorMsg(), StartActivity clears the stored token on
 * 403 and the upgrade screen reacts to 400.
 */
public class HttpException extends RuntimeException {
    private final String errorMsg;
    private final int errorCode;

    public HttpException(String msg, int code) {
        super(msg);
        this.errorMsg = msg;
        this.errorCode = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
