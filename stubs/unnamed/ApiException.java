// Stand-in for Play services' ApiException (a failed API call with its Status in b).
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status b;

    public ApiException(Status status) {
        super(status.c + ": " + (status.d != null ? status.d : ""));
        this.b = status;
    }
}
