/* Stand-in for the Adobe Creative SDK's client credentials interface, a sign-in service that is
 * not rebuilt here. */
package com.adobe.creativesdk.foundation.auth;

public interface IAdobeAuthClientCredentials {

    String getClientID();

    String getClientSecret();
}
