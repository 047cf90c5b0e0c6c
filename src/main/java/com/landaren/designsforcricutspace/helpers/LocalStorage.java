package com.landaren.designsforcricutspace.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings, kept in SharedPreferences so they last from one start to the next.
 */
public class LocalStorage {
  public static final String APP_OPEN_TIME = "AppOpenTime";
  private static final String ONBOARDING_DONE = "IsOnBoardingDone";
  private static final String PERSONALIZED = "IsPersonalized";
  private static final String PERSONALIZED_CATEGORIES = "PersonalizedCategories";

  private final SharedPreferences preferences;

  public LocalStorage(Context context) {
    preferences = context.getSharedPreferences("local_storage", Context.MODE_PRIVATE);
  }

  /** -1 when nothing is stored under the key. */
  public int getInt(String key) {
    return preferences.getInt(key, -1);
  }

  public void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public boolean getBoolean(String key) {
    return preferences.getBoolean(key, false);
  }

  public void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  public boolean getIsOnBoardingDone() {
    return getBoolean(ONBOARDING_DONE);
  }

  public void setOnboardingDone() {
    putBoolean(ONBOARDING_DONE, true);
  }

  /** The picked category names joined by commas; "" when none were picked. */
  public String getPersonalizedCategories() {
    return preferences.getString(PERSONALIZED_CATEGORIES, "");
  }

  public void storePersonalizedCategories(String categories) {
    preferences.edit().putString(PERSONALIZED_CATEGORIES, categories).apply();
  }

  /** The sort choice: true for Personalized (the default), false for Recent. */
  public boolean isPersonalized() {
    return preferences.getBoolean(PERSONALIZED, true);
  }

  public void setIsPersonalized(boolean personalized) {
    putBoolean(PERSONALIZED, personalized);
  }
}
