/*
 * Lets the dependency graph create or fill a HistoriesListPage with its User and Bus. attach()
 * resolves both bindings by key string, getDependencies() lists them as members dependencies,
 * get() constructs and injects a page, and injectMembers() copies the resolved values into mPlayer
 * and mBus.
 */
package gameplay.casinomobile.controls.history;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

/**
 * A binding for members of {@code HistoriesListPage}.
 */
public final class HistoriesListPage$$InjectAdapter extends Binding<HistoriesListPage> {
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public HistoriesListPage$$InjectAdapter() {
    super("gameplay.casinomobile.controls.history.HistoriesListPage", "members/gameplay.casinomobile.controls.history.HistoriesListPage", false, HistoriesListPage.class);
  }

  @Override
  public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", HistoriesListPage.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HistoriesListPage.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  @Override
  public HistoriesListPage get() {
    HistoriesListPage result = new HistoriesListPage();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HistoriesListPage object) {
    // Both bindings must already have been set by attach(). Injecting overwrites any Bus the page
    // already had, such as the one passed to newInstance.
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }
}
