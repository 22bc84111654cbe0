/* Stand-in for android-pdf-viewer's PDFView, whose PDF engine is a native Android library that
 * the JVM can't load: a plain view that inflates from a layout and renders nothing. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
