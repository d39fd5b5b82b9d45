/*
 * Names the stages of an ad's life, from initialization to a successful render.
 */
package com.eldevan.tracker.ads;

enum StatusAd{
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_RENDER_SUCCESS
}
