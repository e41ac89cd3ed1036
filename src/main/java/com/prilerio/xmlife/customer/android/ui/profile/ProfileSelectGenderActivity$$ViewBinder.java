/*
 * Binds ProfileSelectGenderActivity's views. The text and check image for each gender become
 * fields, and the male and female rows get click listeners that call onMaleClicked and
 * onFemaleClicked. findRequiredView throws if an id is missing, and castView throws if the view
 * type differs. unbind nulls the four fields and leaves the row listeners attached.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class ProfileSelectGenderActivity$$ViewBinder<T extends ProfileSelectGenderActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mMaleTextView = finder.castView((View) finder.findRequiredView(source, R.id.profile_gender_male_textview, "field 'mMaleTextView'"), R.id.profile_gender_male_textview, "field 'mMaleTextView'");
    target.mMaleImgView = finder.castView((View) finder.findRequiredView(source, R.id.profile_gender_male_img, "field 'mMaleImgView'"), R.id.profile_gender_male_img, "field 'mMaleImgView'");
    target.mFemaleTextView = finder.castView((View) finder.findRequiredView(source, R.id.profile_gender_female_textview, "field 'mFemaleTextView'"), R.id.profile_gender_female_textview, "field 'mFemaleTextView'");
    target.mFemaleImgView = finder.castView((View) finder.findRequiredView(source, R.id.profile_gender_female_img, "field 'mFemaleImgView'"), R.id.profile_gender_female_img, "field 'mFemaleImgView'");
    // The two clickable rows are not kept as fields; this local variable is reused for both
    // lookups.
    View view;
    view = (View) finder.findRequiredView(source, R.id.profile_gender_male_layout, "method 'onMaleClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onMaleClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profile_gender_female_layout, "method 'onFemaleClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onFemaleClicked();
      }
    });
  }

  /**
   * Only the four view fields are cleared, since the rows were never stored on the activity.
   */
  @Override public void unbind(T target) {
    target.mMaleTextView = null;
    target.mMaleImgView = null;
    target.mFemaleTextView = null;
    target.mFemaleImgView = null;
  }
}
