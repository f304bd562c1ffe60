/** Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback: result and diagnostic reports. */
package profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResult(int code, Serializable data);

    /**
     * Takes no code or data, unlike ProfileInstaller's onDiagnosticReceived(int, Object).
     */
    void onDiagnostic();
}
