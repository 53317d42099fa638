/* Stand-in for the outside MSL library's asymmetric-keys key store interface. */
package com.netflix.msl.d;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface NoConnectionError {
    PublicKey JSONException(String identity);

    PrivateKey AuthFailureError(String identity);
}
