// Stand-in for the Google Mobile Ads SDK's InitializationStatus (play-services-ads, an ad service, not
// served here): what MobileAds.initialize reports; with no ad networks here there is nothing in it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
