/*
 * Holds RefreshLanguageStrings, a nested class with no fields or members.
 */
package com.brameno.phonetrackerapp.util

class Events {

    class RefreshLanguageStrings

}
