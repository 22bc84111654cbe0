/* Stand-in for the Adobe Creative SDK's foundation, a sign-in service that is not rebuilt here:
 * initializing does nothing and signs in no one. */
package com.adobe.creativesdk.foundation;

import android.content.Context;

public class AdobeCSDKFoundation {

    public static void initializeCSDKFoundation(Context context) {
    }
}
