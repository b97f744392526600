/*
 * Lets the dependency injector fill a SuperFantanGame. attach looks up one binding for the event
 * bus and one for the inherited Game members, and getDependencies reports both. injectMembers then
 * sets the bus and passes the object on to Game's injection. attach has to run before
 * injectMembers, otherwise both bindings are still null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SuperFantanGame$$InjectAdapter extends Binding<SuperFantanGame> {
  private Binding<Bus> mBus;

  private Binding<Game> supertype;

  public SuperFantanGame$$InjectAdapter() {
    // The key uses the members/ prefix, so this adapter injects fields into an existing object and
    // does not construct one.
    super(null, "members/gameplay.casinomobile.controls.SuperFantanGame", false, gameplay.casinomobile.controls.SuperFantanGame.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.SuperFantanGame.class, getClass().getClassLoader());
    // Asks for Game's members binding, so fields declared in the parent class are injected through
    // the same call.
    supertype = (Binding<Game>) linker.requestBinding("members/gameplay.casinomobile.controls.Game", gameplay.casinomobile.controls.SuperFantanGame.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SuperFantanGame object) {
    // The subclass field is set first, then the parent's fields through the supertype binding.
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }
}
