/*
 * Three parallel arrays describe the same twelve countries in the same order, so index i of each
 * belongs together. For example, index 1 is "44", "United Kingdom" and R.drawable.gb. Adding a
 * country means adding to all three arrays at the same index.
 */
package com.eldevan.tracker.model;

import com.eldevan.tracker.R;

/**
 * Dialling codes (without "+"), country names and flag drawables, index by index.
 */
public final class AreaCode {
    /**
     * No instances; only the static arrays are used.
     */
    private AreaCode() {
    }

    public static final String[] countryAreaCodes = {
            "1", "44", "61", "64", "91", "65", "27", "34", "84", "33", "966", "82"
    };

    public static final String[] countryNames = {
            "United States", "United Kingdom", "Australia", "New Zealand", "India", "Singapore",
            "South Africa", "Spain", "Vietnam", "France", "Saudi Arabia", "South Korea"
    };

    public static final int[] countryFlag = {
            R.drawable.us, R.drawable.gb, R.drawable.au, R.drawable.nz, R.drawable.in, R.drawable.sg,
            R.drawable.za, R.drawable.es, R.drawable.vn, R.drawable.fr, R.drawable.sa, R.drawable.kr
    };
}
