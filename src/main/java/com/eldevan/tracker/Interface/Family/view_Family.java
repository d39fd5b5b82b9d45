package com.eldevan.tracker.Interface.Family;

import com.eldevan.tracker.models.objApplication.objFamily;

import java.util.ArrayList;

/**
 * Screens that receive results from pre_Family. Java, so Kotlin screens may override with mixed
 * nullability.
 */
public interface view_Family {
    void resultOfActionFamily(boolean isSuccess, String message, String type);

    void resultFamilyList(ArrayList<objFamily> families);
}
