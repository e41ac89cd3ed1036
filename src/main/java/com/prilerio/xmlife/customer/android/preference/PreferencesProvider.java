/*
 * Supplies SharedPreferences by passing the Application and the preference-file name, each fetched
 * from its provider on every get(), to PreferencesModule.providePreferences. The instance holds
 * only the module and the two providers, so repeated get() calls go back to the module each time.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;
  private final Provider<Application> application;
  private final Provider<String> prefsName;

  public PreferencesProvider(PreferencesModule module, Provider<Application> application,
      Provider<String> prefsName) {
    // Assertions run only when enabled, so on a normal run a null dependency fails later, in
    // get(), when its own get() is called.
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
    assert prefsName != null;
    this.prefsName = prefsName;
    Class<Hack> hack = Hack.class;
  }

  public SharedPreferences get() {
    SharedPreferences provided = module.providePreferences(application.get(), prefsName.get());
    // A null from providePreferences is rejected with an exception rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }


  /**
   * Takes the same arguments as the constructor and simply wraps them.
   */
  public static Factory<SharedPreferences> create(PreferencesModule module,
      Provider<Application> application, Provider<String> prefsName) {
    return new PreferencesProvider(module, application, prefsName);
  }
}
