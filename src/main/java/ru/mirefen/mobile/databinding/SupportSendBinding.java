/*
 * Binds the support_send form layout, whose root must be a FrameLayout, and exposes 24 child
 * views: six text inputs with their six TextInputLayouts, two spinners, an attachments
 * RecyclerView, a ScrollView, header, content and footer containers, three text views and two
 * buttons. inflate inflates the layout detached, optionally attaches it, then calls bind. bind
 * looks up each child by ID in a fixed order. It returns a fully populated binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

public final class SupportSendBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the cast in bind fixes its type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Each of the six TextInputEditText fields has a TextInputLayout field below with the same
   * prefix, and bind looks up each one independently by its own ID, so neither is reached through
   * the other.
   */
  @NonNull
  public final TextInputEditText attachmentInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText subjectInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Only the view is bound; no adapter or layout manager is set here, so callers must attach those
   * before any items show.
   */
  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextInputLayout attachmentLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout subjectLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Spinner topicSpinner;

  @NonNull
  public final MaterialButton attachButton;

  /**
   * Parameter order must match the argument order in bind's constructor call exactly; several
   * neighbours share a type, such as the six TextInputEditText and six TextInputLayout values, so
   * a swapped pair would still compile and quietly bind the wrong views.
   */
  private SupportSendBinding(@NonNull FrameLayout rootView, @NonNull TextView hintText,
      @NonNull Spinner categorySpinner, @NonNull TextInputEditText attachmentInput,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText messageInput,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText subjectInput, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView attachmentsList, @NonNull ScrollView scrollView,
      @NonNull MaterialButton sendButton, @NonNull TextInputLayout attachmentLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout messageLayout,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout subjectLayout, @NonNull TextView errorText,
      @NonNull TextView titleText, @NonNull Spinner topicSpinner,
      @NonNull MaterialButton attachButton) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.categorySpinner = categorySpinner;
    this.attachmentInput = attachmentInput;
    this.emailInput = emailInput;
    this.messageInput = messageInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.subjectInput = subjectInput;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.attachmentsList = attachmentsList;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.attachmentLayout = attachmentLayout;
    this.emailLayout = emailLayout;
    this.messageLayout = messageLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.subjectLayout = subjectLayout;
    this.errorText = errorText;
    this.titleText = titleText;
    this.topicSpinner = topicSpinner;
    this.attachButton = attachButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false so that parent only supplies layout
   * parameters; a true flag calls addView on it and so requires a non-null parent.
   */
  @NonNull
  public static SupportSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportSendBinding bind(@NonNull View rootView) {
    // Left unassigned until a lookup fails; every break below sets it first, which is what allows
    // the throw after the block to read it.
    int id;
    // Lookups are independent of one another and run top to bottom; the first null wins, so with
    // both email_input and phone_input missing the message names only email_input.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an ID placed on
      // the FrameLayout root would not be found here.
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        id = R.id.hint_text;
        break missingId;
      }

      // Two distinct spinners are required, category_spinner here and topic_spinner near the end;
      // a layout that has only one of them fails at the other's check.
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, R.id.category_spinner);
      if (categorySpinner == null) {
        id = R.id.category_spinner;
        break missingId;
      }

      TextInputEditText attachmentInput = ViewBindings.findChildViewById(rootView, R.id.attachment_input);
      if (attachmentInput == null) {
        id = R.id.attachment_input;
        break missingId;
      }

      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
      if (emailInput == null) {
        id = R.id.email_input;
        break missingId;
      }

      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, R.id.message_input);
      if (messageInput == null) {
        id = R.id.message_input;
        break missingId;
      }

      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, R.id.name_input);
      if (nameInput == null) {
        id = R.id.name_input;
        break missingId;
      }

      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.phone_input);
      if (phoneInput == null) {
        id = R.id.phone_input;
        break missingId;
      }

      TextInputEditText subjectInput = ViewBindings.findChildViewById(rootView, R.id.subject_input);
      if (subjectInput == null) {
        id = R.id.subject_input;
        break missingId;
      }

      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        id = R.id.content_layout;
        break missingId;
      }

      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        id = R.id.header_layout;
        break missingId;
      }

      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, R.id.attachments_list);
      if (attachmentsList == null) {
        id = R.id.attachments_list;
        break missingId;
      }

      // Lookups search the whole subtree under the root, so how deeply a view is nested does not
      // affect whether it is found.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
      if (sendButton == null) {
        id = R.id.send_button;
        break missingId;
      }

      // All six TextInputLayout checks come after all six TextInputEditText checks, so a layout
      // missing both an input and its matching layout reports the input.
      TextInputLayout attachmentLayout = ViewBindings.findChildViewById(rootView, R.id.attachment_layout);
      if (attachmentLayout == null) {
        id = R.id.attachment_layout;
        break missingId;
      }

      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
      if (emailLayout == null) {
        id = R.id.email_layout;
        break missingId;
      }

      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, R.id.message_layout);
      if (messageLayout == null) {
        id = R.id.message_layout;
        break missingId;
      }

      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, R.id.name_layout);
      if (nameLayout == null) {
        id = R.id.name_layout;
        break missingId;
      }

      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, R.id.phone_layout);
      if (phoneLayout == null) {
        id = R.id.phone_layout;
        break missingId;
      }

      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, R.id.subject_layout);
      if (subjectLayout == null) {
        id = R.id.subject_layout;
        break missingId;
      }

      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
      if (errorText == null) {
        id = R.id.error_text;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }

      Spinner topicSpinner = ViewBindings.findChildViewById(rootView, R.id.topic_spinner);
      if (topicSpinner == null) {
        id = R.id.topic_spinner;
        break missingId;
      }

      // attach_button is the last check; reaching the constructor means all 24 lookups returned
      // non-null, which is what makes the @NonNull fields hold.
      MaterialButton attachButton = ViewBindings.findChildViewById(rootView, R.id.attach_button);
      if (attachButton == null) {
        id = R.id.attach_button;
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root of another type that does
      // contain all the IDs fails here with a ClassCastException rather than the missing-ID
      // message.
      return new SupportSendBinding((FrameLayout) rootView, hintText, categorySpinner,
          attachmentInput, emailInput, messageInput, nameInput, phoneInput, subjectInput,
          contentLayout, footerLayout, headerLayout, attachmentsList, scrollView, sendButton,
          attachmentLayout, emailLayout, messageLayout, nameLayout, phoneLayout, subjectLayout,
          errorText, titleText, topicSpinner, attachButton);
    }
    // The label and this local share the name missingId; Java keeps labels in a separate
    // namespace, so they do not clash. getResourceName turns the int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
