/*
 * Shows a FAQ page by reusing the terms layout: the PDF view is hidden, and a JavaScript-enabled
 * WebView loads one of two bundled HTML assets, picked by the device's default language.
 */
package com.alderia.backnforward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.Locale;

public class Faqs extends Activity
{
    public PDFView pdfView;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.lay_terms );

        pdfView = findViewById( R.id.pdfView );
        pdfView.setVisibility( View.GONE );
        WebView mWebView = findViewById( R.id.webview_terms );
        mWebView.getSettings().setJavaScriptEnabled( true );

        // The whole display name must match the fixed string exactly to load faqs_arabic.html; any
        // other value loads faqs.html.
        String curlang = Locale.getDefault().getDisplayLanguage();
        if (curlang.contentEquals( "العربية" ))
        {
            mWebView.loadUrl( "file:///android_asset/faqs_arabic.html" );
        }else
        {
            mWebView.loadUrl( "file:///android_asset/faqs.html" );
        }

    }
}
