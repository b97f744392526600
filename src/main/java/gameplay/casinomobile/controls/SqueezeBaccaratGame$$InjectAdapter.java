/*
 * Dagger members-injection binding for SqueezeBaccaratGame, with no provider key and not a
 * singleton. attach asks the linker for the Bus binding and the parent BaccaratGame members
 * binding. getDependencies reports both so they are linked first. injectMembers sets mBus and then
 * hands the same object to the parent binding so its inherited fields are filled too.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SqueezeBaccaratGame$$InjectAdapter extends Binding<SqueezeBaccaratGame> {
  private Binding<BaccaratGame> supertype;
  private Binding<Bus> mBus;

  public SqueezeBaccaratGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.SqueezeBaccaratGame", false, SqueezeBaccaratGame.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SqueezeBaccaratGame.class, getClass().getClassLoader());
    // The trailing false/true arguments request a members-only binding for the parent class, so it
    // injects fields without trying to construct a BaccaratGame.
    supertype = (Binding<BaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.BaccaratGame", SqueezeBaccaratGame.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SqueezeBaccaratGame object) {
    object.mBus = mBus.get();
    // Runs after mBus is assigned, so the parent's fields are filled last on the same instance.
    supertype.injectMembers(object);
  }

}
