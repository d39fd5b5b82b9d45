/*
 * Binds the three child views of the item_countries layout and its ConstraintLayout root into one
 * object. inflate builds the layout and passes its root to bind, or a caller can bind a root it
 * already has. bind throws, naming the id, if any of the three views is absent.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ItemCountriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView countryFLag;

    /**
     * The root itself, not a child; bind fills it by casting rootView, so it is the same object as
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout lnlMain;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvCountriesName;

    private ItemCountriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryFLag,
                                 @NonNull ConstraintLayout lnlMain, @NonNull TextView tvAreaCode,
                                 @NonNull TextView tvCountriesName) {
        this.rootView = rootView;
        this.countryFLag = countryFLag;
        this.lnlMain = lnlMain;
        this.tvAreaCode = tvAreaCode;
        this.tvCountriesName = tvCountriesName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root, not parent, comes back for bind; attaching
        // happens next.
        View root = inflater.inflate(R.layout.item_countries, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountriesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the id being searched, so a break leaves it naming the missing view;
        // countryFLag is checked first.
        missingId:
        {
            id = R.id.countryFLag;
            ImageView countryFLag = ViewBindings.findChildViewById(rootView, id);
            if (countryFLag == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after countryFLag
            // was found and before the two TextViews are searched.
            ConstraintLayout lnlMain = (ConstraintLayout) rootView;

            id = R.id.tvAreaCode;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tvCountriesName;
            TextView tvCountriesName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountriesName == null) {
                break missingId;
            }

            return new ItemCountriesBinding((ConstraintLayout) rootView, countryFLag, lnlMain, tvAreaCode,
                    tvCountriesName);
        }
        // The full resource name of the failing id goes into the message, thrown as
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
