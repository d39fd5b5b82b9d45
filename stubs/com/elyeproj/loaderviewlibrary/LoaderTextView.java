// Stand-in for loaderviewlibrary's LoaderTextView (com.elyeproj.libraries:loaderviewlibrary, not
// served here): a plain TextView, without the grey placeholder drawn while the text is empty.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoaderTextView extends TextView {
    public LoaderTextView(Context context) {
        super(context);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
