package network;

/**
 * Stand-in for Fast-Android-Networking's ANError: code is the HTTP status (0 when no answer came),
 * body the reply body, detail the kind of failure ("connectionError", "responseFromServerError",
 * "parseError"). serverMessage and detailMessage carry body and detail under the names the
 * download listener reads.
 */
public class ErrorResponse {
    public final int code;
    public final String body;
    public final String detail;
    public final String serverMessage;
    public final String detailMessage;

    public ErrorResponse(int code, String body, String detail) {
        this.code = code;
        this.body = body;
        this.detail = detail;
        this.serverMessage = body;
        this.detailMessage = detail;
    }

    @Override
    public String toString() {
        return "ErrorResponse: " + detail + (code != 0 ? " " + code : "");
    }
}
