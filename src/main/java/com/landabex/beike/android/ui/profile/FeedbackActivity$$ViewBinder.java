/*
 * Binds the feedback input and commit button into FeedbackActivity and sends commit clicks to its
 * commit method through a debouncing listener.
 */
package com.landabex.beike.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class FeedbackActivity$$ViewBinder<T extends com.landabex.beike.android.ui.profile.FeedbackActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.feedback_edit, "field 'editText'");
      target.editText = finder.castView(view, R.id.feedback_edit, "field 'editText'");
      // The view found for the commit button also gets the click listener, so commit runs on tap;
      // unbind clears the fields but leaves the listener in place.
      view = finder.findRequiredView(source, R.id.feedback_commit, "field 'mCommitBtn' and method 'commit'");
      target.mCommitBtn = finder.castView(view, R.id.feedback_commit, "field 'mCommitBtn'");
      view.setOnClickListener(new FeedbackCommitListener(this, target));
  }

  @Override
  public void unbind(T target) {
      target.editText = null;
      target.mCommitBtn = null;
  }
}
