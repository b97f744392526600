/*
 * Fills SideMenuActivity's injected fields for Dagger 1. attach looks up bindings for Bus, User
 * and BaseActivity's members by key. getDependencies reports them so the graph links them first.
 * injectMembers then copies in the values and passes the object to the BaseActivity adapter, so
 * inherited @Inject fields are filled as well.
 */
package gameplay.casinomobile.core;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class SideMenuActivity$$InjectAdapter extends Binding<SideMenuActivity> {
  private Binding<Bus> bus;
  private Binding<User> mPlayer;
  private Binding<BaseActivity> supertype;

  public SideMenuActivity$$InjectAdapter() {
    // The null provide key means this binding only injects an existing object and never constructs
    // one; false means it is not a singleton.
    super(null, "members/gameplay.casinomobile.core.SideMenuActivity", false, gameplay.casinomobile.core.SideMenuActivity.class);
  }

  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.core.SideMenuActivity.class, getClass().getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", gameplay.casinomobile.core.SideMenuActivity.class, getClass().getClassLoader());
    // false allows BaseActivity to have no @Inject fields of its own; true marks this lookup as a
    // library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/gameplay.casinomobile.core.BaseActivity", gameplay.casinomobile.core.SideMenuActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(gameplay.casinomobile.core.SideMenuActivity object) {
    object.bus = bus.get();
    object.mPlayer = mPlayer.get();
    // Runs after this class's own fields are set, so the superclass fields are filled last.
    supertype.injectMembers(object);
  }
}
