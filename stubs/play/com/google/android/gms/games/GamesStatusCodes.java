// Stand-in for the Play Games status codes.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
    public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 2;

    /** What a load answers: nothing is read for a client that is not signed in. */
    public static Status of(GoogleApiClient client) {
        return new Status(client.isConnected() ? STATUS_OK : STATUS_CLIENT_RECONNECT_REQUIRED);
    }
}
