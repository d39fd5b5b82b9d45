/*
 * Gives typed access to the views of the activity_profile layout. Either inflate method builds the
 * layout and hands its root to bind. bind looks up 14 required child views by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. The result keeps a button, three
 * EditTexts, a circular image view, three radio buttons and six TextViews in final public fields,
 * so callers need no lookups of their own. bind can also be called directly on a view that is
 * already inflated; it ends with a NullPointerException naming the first id it cannot find.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final RadioButton rdoFemale;

  @NonNull
  public final RadioButton rdoMale;

  @NonNull
  public final RadioButton rdoOther;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvChooseAvatar;

  @NonNull
  public final TextView tvChooseCountry;

  @NonNull
  public final TextView tvErrorInviteCode;

  @NonNull
  public final TextView tvErrorPhoneNumber;

  @NonNull
  public final TextView tvErrorUsername;

  /**
   * Private, so instances come only from bind. bind has already checked each argument for null
   * before passing it, and the constructor just stores them.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText edtInviteCode, @NonNull EditText edtPhoneNumber,
      @NonNull EditText edtUsername, @NonNull CircleImageView imvAvatar,
      @NonNull RadioButton rdoFemale, @NonNull RadioButton rdoMale, @NonNull RadioButton rdoOther,
      @NonNull TextView tvAreaCode, @NonNull TextView tvChooseAvatar,
      @NonNull TextView tvChooseCountry, @NonNull TextView tvErrorInviteCode,
      @NonNull TextView tvErrorPhoneNumber, @NonNull TextView tvErrorUsername) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtInviteCode = edtInviteCode;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtUsername = edtUsername;
    this.imvAvatar = imvAvatar;
    this.rdoFemale = rdoFemale;
    this.rdoMale = rdoMale;
    this.rdoOther = rdoOther;
    this.tvAreaCode = tvAreaCode;
    this.tvChooseAvatar = tvChooseAvatar;
    this.tvChooseCountry = tvChooseCountry;
    this.tvErrorInviteCode = tvErrorInviteCode;
    this.tvErrorPhoneNumber = tvErrorPhoneNumber;
    this.tvErrorUsername = tvErrorUsername;
  }

  /**
   * The covariant return type lets callers use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is not placed
    // in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, so bind receives the right view; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error path,
    // while id still holds the id that failed.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns null when the id is not found under rootView; each check below
      // tests for exactly that.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.rdoFemale;
      RadioButton rdoFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdoFemale == null) {
        break missingId;
      }

      id = R.id.rdoMale;
      RadioButton rdoMale = ViewBindings.findChildViewById(rootView, id);
      if (rdoMale == null) {
        break missingId;
      }

      id = R.id.rdoOther;
      RadioButton rdoOther = ViewBindings.findChildViewById(rootView, id);
      if (rdoOther == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvChooseAvatar;
      TextView tvChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAvatar == null) {
        break missingId;
      }

      id = R.id.tvChooseCountry;
      TextView tvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      id = R.id.tvErrorInviteCode;
      TextView tvErrorInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInviteCode == null) {
        break missingId;
      }

      id = R.id.tvErrorPhoneNumber;
      TextView tvErrorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvErrorUsername;
      TextView tvErrorUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUsername == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, btnContinue, edtInviteCode,
          edtPhoneNumber, edtUsername, imvAvatar, rdoFemale, rdoMale, rdoOther, tvAreaCode,
          tvChooseAvatar, tvChooseCountry, tvErrorInviteCode, tvErrorPhoneNumber, tvErrorUsername);
    }
    // Example: if edtUsername is absent, the three lookups before it pass, id is R.id.edtUsername
    // at the break, and the message ends with a resource name of the form package:id/edtUsername.
    // The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
