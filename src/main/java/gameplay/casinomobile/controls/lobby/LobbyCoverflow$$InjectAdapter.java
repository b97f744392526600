/*
 * Dagger adapter that fills a LobbyCoverflow's event bus field: attach looks up the Bus binding by
 * its key, getDependencies reports it for member injection, and injectMembers copies the bus into
 * the object.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LobbyCoverflow$$InjectAdapter extends Binding<LobbyCoverflow> {
  private Binding<Bus> mBus;

  public LobbyCoverflow$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.lobby.LobbyCoverflow", false, LobbyCoverflow.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LobbyCoverflow.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(mBus);
  }

  @Override
  public void injectMembers(LobbyCoverflow object) {
    // mBus stays null until attach has run, so injecting before that throws.
    object.mBus = mBus.get();
  }

}
