// Stand-in for Google's User Messaging Platform ConsentForm (the UMP consent service, not served
// here): consent is never required here, so no form is shown.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
