/*
 * Application subclass that stores a static reference to itself for code without a Context,
 * initializes the Adobe Creative SDK foundation at startup, and supplies that SDK's client ID and
 * secret through its auth credentials interface.
 */
package com.alderia.backnforward;

import android.app.Application;
import android.content.Context;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.auth.IAdobeAuthClientCredentials;

public class MainApplication extends Application implements
    IAdobeAuthClientCredentials {

    private static final String CREATIVE_SDK_CLIENT_ID     = "YOUR_CREATIVE_SDK_CLIENT_ID";
    private static final String CREATIVE_SDK_CLIENT_SECRET = "YOUR_CREATIVE_SDK_CLIENT_SECRET";

    @Override
    public void onCreate() {
      super.onCreate();
      // This is set before SDK initialization, so getAppContext is non-null from here on; before
      // onCreate runs it returns null.
      mContext = this;
      AdobeCSDKFoundation.initializeCSDKFoundation(getApplicationContext());
    }

    private static Context mContext;

    public static Context getAppContext() {
      return mContext;
    }

  @Override
  public String getClientID() {
    return CREATIVE_SDK_CLIENT_ID;
  }

  @Override
  public String getClientSecret() {
    return CREATIVE_SDK_CLIENT_SECRET;
  }
}
