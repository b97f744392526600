/*
 * Dagger members-injection adapter for TableQuickJump. attach resolves the Otto Bus binding
 * through the linker, getDependencies reports it, and injectMembers writes the resolved bus into
 * mBus. attach must come before injectMembers.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class showing dagger how to inject basic dependencies to class.
 */
public final class TableQuickJump$$InjectAdapter extends Binding<TableQuickJump> {
  private Binding<Bus> mBus;

  public TableQuickJump$$InjectAdapter() {
    // The provide key is null, so this adapter only injects the fields of an existing instance and
    // is not a singleton.
    super(null, "members/gameplay.casinomobile.controls.TableQuickJump", false, TableQuickJump.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TableQuickJump.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectedAssists) {
    // Bus is listed as a field-injection dependency, which matches the @Inject field.
    injectedAssists.add(mBus);
  }

  @Override
  public void injectMembers(TableQuickJump targets) {
    targets.mBus = mBus.get();
  }
}
