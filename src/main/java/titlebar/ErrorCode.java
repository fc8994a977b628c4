/*
 * Wraps an int code, with one shared instance for -1.
 */
package titlebar;

/**
 * The kind of error the feedback page presents, by its numeric code.
 */
public final class ErrorCode {

    public static final ErrorCode UNKNOWN_ERROR = new ErrorCode(-1);

    private final int code;

    private ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ErrorCode fromCode(int code) {
        // Every other code gets a new instance per call, and equals is not overridden, so compare
        // getCode values.
        return code == UNKNOWN_ERROR.code ? UNKNOWN_ERROR : new ErrorCode(code);
    }
}
