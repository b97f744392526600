/*
 * Lets the dependency graph create or fill a HistoriesFragment: attach() resolves the Bus binding
 * by its key string, getDependencies() reports it as a members dependency, and injectMembers()
 * copies the resolved Bus into the fragment's mBus.
 */
package gameplay.casinomobile.controls.history;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of {@code HistoriesFragment}.
 */
public final class HistoriesFragment$$InjectAdapter extends Binding<HistoriesFragment> {
  private Binding<Bus> mBus;

  public HistoriesFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.history.HistoriesFragment", "members/gameplay.casinomobile.controls.history.HistoriesFragment", false, HistoriesFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HistoriesFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  @Override
  public HistoriesFragment get() {
    HistoriesFragment result = new HistoriesFragment();
    // get() builds the fragment with its no-argument constructor and then injects it, so the
    // returned fragment already has mBus set.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HistoriesFragment object) {
    // mBus stays null until attach() has run, so injecting before linking throws a
    // NullPointerException here.
    object.mBus = mBus.get();
  }
}
