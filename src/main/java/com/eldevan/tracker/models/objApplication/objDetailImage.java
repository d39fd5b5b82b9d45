package com.eldevan.tracker.models.objApplication;

/**
 * An image sent in a chat. The chat screens only pass lists of these through view_Chat and read
 * nothing from them.
 */
public class objDetailImage {
}
