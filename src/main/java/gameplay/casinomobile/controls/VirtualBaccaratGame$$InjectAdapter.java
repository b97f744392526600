/*
 * Dagger binding that injects a VirtualBaccaratGame's fields. attach looks up the Bus binding and
 * the members binding of BaccaratGame. injectMembers sets mBus and then hands the same object to
 * the BaccaratGame binding, which fills the inherited fields.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code VirtualBaccaratGame}'s members.
 */
public final class VirtualBaccaratGame$$InjectAdapter extends Binding<VirtualBaccaratGame> {
  private Binding<Bus> mBus;
  private Binding<BaccaratGame> supertype;

  public VirtualBaccaratGame$$InjectAdapter() {
    // A null provide key means this binding cannot construct the game; it only fills fields of an
    // instance that already exists.
    super(null, "members/gameplay.casinomobile.controls.VirtualBaccaratGame", false, gameplay.casinomobile.controls.VirtualBaccaratGame.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.VirtualBaccaratGame.class, getClass().getClassLoader());
    supertype = (Binding<BaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.BaccaratGame", gameplay.casinomobile.controls.VirtualBaccaratGame.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VirtualBaccaratGame object) {
    // mBus is set before the supertype binding runs; the game's constructor calls inject and then
    // registers on this bus.
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
