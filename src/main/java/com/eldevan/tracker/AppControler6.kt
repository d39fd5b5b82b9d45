package com.eldevan.tracker

import android.app.Application

/**
 * Base of AppController. It adds nothing to Application; AppController.onCreate calls super
 * first and does all of the app-wide setup itself.
 */
open class AppControler6 : Application()
