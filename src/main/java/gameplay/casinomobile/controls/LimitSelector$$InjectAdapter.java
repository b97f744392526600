/*
 * Dagger binding for `LimitSelector` that can both create a selector and inject into one. `attach`
 * resolves the `User` and `Bus` bindings, `getDependencies` reports them, and `get` and
 * `injectMembers` copy their current values into the fragment's fields.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class LimitSelector$$InjectAdapter extends Binding<LimitSelector> {
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public LimitSelector$$InjectAdapter() {
    // Unlike the `LeftPanel` binding, this one has a provide key, so Dagger can hand out new
    // selectors through `get`.
    super("gameplay.casinomobile.controls.LimitSelector", "members/gameplay.casinomobile.controls.LimitSelector", false, LimitSelector.class);
  }

  @Override
  public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", LimitSelector.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LimitSelector.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  @Override
  public LimitSelector get() {
    // The selector is built with the no-argument constructor, so unlike `newInstance` it has no
    // `gameInfo` set.
    LimitSelector result = new LimitSelector();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LimitSelector object) {
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }
}
