/*
 * A single shared instance serves every caller that needs an empty () -> Unit.
 */
package com.eldevan.tracker.activities

/** do nothing */
internal object OnCreateNoOpAction : () -> Unit{
    override fun invoke() {
    }
}
