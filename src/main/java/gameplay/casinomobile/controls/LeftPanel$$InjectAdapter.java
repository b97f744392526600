/*
 * Dagger binding that fills the `Bus` field of a `LeftPanel` that already exists. `attach` looks
 * up the `Bus` binding, `getDependencies` reports it as a members dependency, and `injectMembers`
 * copies its value in. With a null provide key and no `get` override, this binding never
 * constructs panels itself.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LeftPanel$$InjectAdapter extends Binding<LeftPanel> {
  private Binding<Bus> mBus;

  public LeftPanel$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.LeftPanel", false, LeftPanel.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LeftPanel.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(LeftPanel object) {
    // `attach` must have run first, or `mBus` is still null here.
    object.mBus = mBus.get();
  }
}
