package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

/**
 * Opens SharedPreferences through PreferencesModule.providePreferences, with the file named by the
 * prefsName value.
 */
public final class PreferencesProvider implements c.a.a_2 {
  private final PreferencesModule module;
  private final f.a.a_2<Application> application;
  private final f.a.a_2<String> prefsName;

  public PreferencesProvider(PreferencesModule module, f.a.a_2<Application> application,
      f.a.a_2<String> prefsName) {
    // Assertions run only when enabled, so on a normal run a null dependency fails later, in
    // get(), when its b() is called.
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
    assert prefsName != null;
    this.prefsName = prefsName;
    Class<Hack> hack = Hack.class;
  }

  public SharedPreferences get() {
    SharedPreferences provided = module.providePreferences(application.b(), prefsName.b());
    // A null from the module is rejected here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<SharedPreferences> create(PreferencesModule module,
      f.a.a_2<Application> application, f.a.a_2<String> prefsName) {
    return new PreferencesProvider(module, application, prefsName);
  }
}
