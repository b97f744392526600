/*
 * Dagger members-injection binding for SuperThreepicturesGame. attach asks the linker for the Bus
 * binding and for Game's members binding, and getDependencies reports both. injectMembers sets
 * mBus and then lets the Game binding fill the inherited fields, so attach must run before any
 * injection.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SuperThreepicturesGame$$InjectAdapter extends Binding<SuperThreepicturesGame> {
    private Binding<Bus> mBus;
    private Binding<Game> supertype;

    public SuperThreepicturesGame$$InjectAdapter() {
        super(null, "members/gameplay.casinomobile.controls.SuperThreepicturesGame", false, SuperThreepicturesGame.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SuperThreepicturesGame.class, getClass().getClassLoader());
        // With these two flags the Game binding still resolves when Game declares no injected
        // members and is not listed by any module.
        supertype = (Binding<Game>) linker.requestBinding("members/gameplay.casinomobile.controls.Game", SuperThreepicturesGame.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(SuperThreepicturesGame object) {
        object.mBus = mBus.get();
        supertype.injectMembers(object);
    }
}
