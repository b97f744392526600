/*
 * Dagger binding that fills the three injected fields of an existing Game. attach looks up the
 * User, Client and Bus bindings by key through the linker. getDependencies reports them as
 * member-injection dependencies, and injectMembers copies each binding's current value into the
 * Game. attach must run before injectMembers, because the three binding fields start out null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class Game$$InjectAdapter extends Binding<Game> {
  private Binding<User> mPlayer;
  private Binding<Client> mClient;
  private Binding<Bus> mBus;

  public Game$$InjectAdapter() {
    // The provider key is null, so this binding only injects members into a Game it did not create
    // itself.
    super(null, "members/gameplay.casinomobile.controls.Game", false, Game.class);
  }

  @Override
  public void attach(Linker linker) {
    this.mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", Game.class, getClass().getClassLoader());
    this.mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", Game.class, getClass().getClassLoader());
    this.mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", Game.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.mPlayer);
    injectMembersBindings.add(this.mClient);
    injectMembersBindings.add(this.mBus);
  }

  @Override
  public void injectMembers(Game object) {
    object.mPlayer = this.mPlayer.get();
    object.mClient = this.mClient.get();
    object.mBus = this.mBus.get();
  }
}
