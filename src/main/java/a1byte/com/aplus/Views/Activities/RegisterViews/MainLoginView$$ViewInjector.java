/*
 * Binds the login activity's sign-in and sign-up button fields to the views with those ids in the
 * given source, and nulls both fields again on reset. Each lookup uses findRequiredView, so inject
 * fails if either id is absent from the layout.
 */
package a1byte.com.aplus.Views.Activities.RegisterViews;

import a1byte.com.aplus.R;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class MainLoginView$$ViewInjector<T extends a1byte.com.aplus.Views.Activities.RegisterViews.MainLoginView> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signInBtn, "field '_signInBtn'");
    target._signInBtn = finder.castView(view, R.id.signInBtn, "field '_signInBtn'");
    view = finder.findRequiredView(source, R.id.signUpBtn, "field '_signupBtn'");
    target._signupBtn = finder.castView(view, R.id.signUpBtn, "field '_signupBtn'");
  }

  @Override public void reset(T target) {
    target._signInBtn = null;
    target._signupBtn = null;
  }
}
