/*
 * Supplies GameFragment instances to Dagger and fills their injected fields. attach must run
 * first: it asks the Linker for one binding per injected field and for a members binding of
 * BaseFragment. get builds a fragment with the no-argument constructor and passes it to
 * injectMembers. injectMembers copies each field binding's value into the fragment, then lets the
 * BaseFragment binding fill the superclass fields. getDependencies reports all five bindings as
 * members-injection dependencies, so the graph can check and link them.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class GameFragment$$InjectAdapter extends Binding<GameFragment> {
  private Binding<Bus> bus;
  private Binding<User> mPlayer;
  private Binding<Client> mClient;
  private Binding<Router> router;
  private Binding<BaseFragment> supertype;

  public GameFragment$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false marks
    // the binding as not a singleton, so each get builds a new fragment.
    super("gameplay.casinomobile.controls.GameFragment", "members/gameplay.casinomobile.controls.GameFragment", false, GameFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GameFragment.class, getClass().getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GameFragment.class, getClass().getClassLoader());
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", GameFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", GameFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", GameFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public GameFragment get() {
    GameFragment result = new GameFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(router);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(GameFragment object) {
    object.bus = bus.get();
    object.mPlayer = mPlayer.get();
    object.mClient = mClient.get();
    object.router = router.get();
    supertype.injectMembers(object);
  }

}
