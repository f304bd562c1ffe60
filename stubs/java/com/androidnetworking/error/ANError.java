package com.androidnetworking.error;

/**
 * Stand-in for Fast-Android-Networking's ANError: the error code is the HTTP status (0 when no
 * answer came), the error body the reply body, the error detail the kind of failure
 * ("connectionError", "responseFromServerError", "parseError").
 */
public class ANError {
    /**
     * Not an Exception here, unlike the library's ANError, so it cannot be thrown.
     */
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail) {
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    @Override
    public String toString() {
        return "ANError: " + errorDetail + (errorCode != 0 ? " " + errorCode : "");
    }
}
