/*
 * Dagger binding that injects the members of a VirtualSqueezeBaccaratGame. attach resolves the Bus
 * binding and the SqueezeBaccaratGame members binding through the Linker, and getDependencies
 * reports both. injectMembers sets mBus and then lets the superclass binding fill the inherited
 * fields. attach must run before injectMembers, because both binding fields start out null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualSqueezeBaccaratGame$$InjectAdapter extends Binding<VirtualSqueezeBaccaratGame>
{
    private Binding<SqueezeBaccaratGame> supertype;

    private Binding<Bus> mBus;

    public VirtualSqueezeBaccaratGame$$InjectAdapter()
    {
        // The null provider key and the "members/" key mean that this binding injects fields only
        // and never constructs the game.
        super(null, "members/gameplay.casinomobile.controls.VirtualSqueezeBaccaratGame", false,VirtualSqueezeBaccaratGame.class);
    }

    @Override
    public void attach(Linker linker)
    {
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", (VirtualSqueezeBaccaratGame.class), (getClass().getClassLoader()));
        supertype = (Binding<SqueezeBaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.SqueezeBaccaratGame", (VirtualSqueezeBaccaratGame.class),
                (getClass().getClassLoader()), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(VirtualSqueezeBaccaratGame object)
    {
        object.mBus = mBus.get();
        supertype.injectMembers(object);
    }
}
