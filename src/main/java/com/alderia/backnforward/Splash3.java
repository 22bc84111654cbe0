/*
 * Splash screen that starts an asynchronous version lookup and, after a fixed delay, opens
 * MainActivityDrawer and closes itself. getLatestVersion first checks connectivity through
 * getConnection, then sends a GET request whose callbacks write the static latest_version field.
 * On no network, failure, an empty body or unparseable JSON, that field falls back to "1.0". The
 * navigation timer does not wait for the request, so the drawer may start before latest_version
 * holds the fetched value.
 */
package com.alderia.backnforward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alderia.backnforward.menudrawer.MainActivityDrawer;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Pantalla de inicio.<br>
 * Consulta la ultima version disponible y abre el menu principal
 */
public class Splash3 extends Activity
{
    /**
     * A new client replaces this one each time getLatestVersion finds a connection.
     */
    private static AsyncHttpClient client;

    /**
     * This is public and static, so other classes read it directly; it stays "1.0" until a
     * successful response with an "android" key arrives.
     */
    public static String latest_version = "1.0";

    //Tiempo de espera en milisegundos
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            setContentView(R.layout.splash3);
        }
        catch (Exception e){
            //Este texto solo está escrito para advertencia para el programador
            //del codigo, no deberia de ver-se nunca este mensaje emergente
            Toast.makeText(getApplicationContext(), "Error 101", Toast.LENGTH_LONG).show();
        }

        try
        {
            getLatestVersion();
            // Runs on the main thread after SPLASH_TIME_OUT ms (3000), independently of the HTTP
            // request, whose own timeout is 5000 ms.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent i = new Intent(Splash3.this, MainActivityDrawer.class);
                    i.putExtra("splash", 1);
                    i.putExtra("type_camera", 0);
                    startActivity(i);
                    // finish removes the splash from the back stack, so pressing Back in the
                    // drawer does not return here.
                    finish();
                }

            }, SPLASH_TIME_OUT);
        }
        catch (Exception e)
        {
            Log.i("Error", "error en:  obtener última version ");
            Log.e("Error", "error en:  obtener última version   ");
            Log.d("Error", "error en:  obtener última version ");
        }

    }

    public void getLatestVersion()
    {
        if ( getConnection() )
        {
            client = new AsyncHttpClient();

            // The request URL is the value of the string resource adobe_csdk_auth_required.
            String url = getResources().getString( R.string.adobe_csdk_auth_required );

            client.setTimeout( 5 * 1000 );                    // 5 seconds
            // Zero retries with a 5000 ms retry delay, so a single failed attempt goes straight to
            // onFailure.
            client.setMaxRetriesAndTimeout( 0, 5 * 1000 );             // Without retries
            client.get( this, url, new AsyncHttpResponseHandler() {

                @Override
                public void onStart()
                {
                    // called before request is started
                }

                @Override
                public void onSuccess( int statusCode, Header[] headers, byte[] responseBody )
                {
                    // The body is decoded with the platform default charset; a body such as
                    // {"android":"2.3"} sets latest_version to "2.3".
                    String str_json_result = new String( responseBody );

                    if ( !str_json_result.isEmpty() )
                    {
                        try
                        {
                            JSONObject reader = new JSONObject( str_json_result );
                            // getString throws when the key is missing, and the catch turns that
                            // into the "1.0" fallback.
                            latest_version = reader.getString("android");

                        }
                        catch ( Exception e )
                        {
                            latest_version = "1.0";
                        }
                    }
                    else
                    {
                        latest_version = "1.0";
                    }


                }

                @Override
                public void onFailure( int statusCode, Header[] headers, byte[] responseBody, Throwable error )
                {
                    latest_version = "1.0";
                }

            } );


        }
        else
        {
            // Without a connection, no request is made and the default is set synchronously.
            latest_version = "1.0";
        }
    }

    /**
     * True when the mobile or Wi-Fi network reports connected.
     */
    public boolean getConnection()
    {
        boolean network_info = false;
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService( Context.CONNECTIVITY_SERVICE );
        // Only the mobile and Wi-Fi types are queried, so a connection on any other network type
        // leaves the result false.
        NetworkInfo conection_3g = connectivity.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
        NetworkInfo conection_wifi = connectivity.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
        try
        {
            // A null NetworkInfo, returned when the device lacks that network type, counts as not
            // connected.
            if ( ( conection_3g != null && conection_3g.isConnected() ) || ( conection_wifi != null && conection_wifi.isConnected() ) )
            {
                network_info = true;
            }
        }
        catch ( Exception e )
        {

        }
        return network_info;
    }
}
