package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

/**
 * Used by Dagger to inject the fields annotated {@code @Inject}.
 */
public final class LobbyLimitSelector$$InjectAdapter extends Binding<LobbyLimitSelector> {
  private Binding<Bus> mBus;
  private Binding<User> mPlayer;

  public LobbyLimitSelector$$InjectAdapter() {
    // The false flag marks the binding as non-singleton, so get() builds a new instance each time.
    super("gameplay.casinomobile.controls.lobby.LobbyLimitSelector", "members/gameplay.casinomobile.controls.lobby.LobbyLimitSelector", false, LobbyLimitSelector.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must match the bound types exactly.
    mBus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", LobbyLimitSelector.class, getClass().getClassLoader());
    mPlayer = (Binding<User>)linker.requestBinding("gameplay.casinomobile.domains.User", LobbyLimitSelector.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public LobbyLimitSelector get() {
    LobbyLimitSelector result = new LobbyLimitSelector();
    injectMembers(result);
    return result;
  }

  /**
   * Adds the bindings needed to inject the members of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mPlayer);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(LobbyLimitSelector object) {
    // Fields are assigned directly, so mBus and mPlayer must not be private.
    object.mBus = mBus.get();
    object.mPlayer = mPlayer.get();
  }
}
