/*
 * Dagger members-injection adapter for TableJump. attach asks the linker for the User binding,
 * getDependencies reports that binding, and injectMembers writes the resolved User into the field.
 * attach must run before injectMembers, or mPlayer is still null.
 */
package gameplay.casinomobile.controls;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

/**
 * A class showing dagger how to inject basic dependencies to class.
 */
public final class TableJump$$InjectAdapter extends Binding<TableJump> {
  private Binding<User> mPlayer;

  public TableJump$$InjectAdapter() {
    // The provide key is null, so this adapter only fills fields of an existing instance; false
    // marks it as not a singleton.
    super(null, "members/gameplay.casinomobile.controls.TableJump", false, TableJump.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", TableJump.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectedAssists) {
    // User is reported as a field-injection dependency, which matches the @Inject field in
    // TableJump.
    injectedAssists.add(mPlayer);
  }

  @Override
  public void injectMembers(TableJump targets) {
    targets.mPlayer = mPlayer.get();
  }
}
