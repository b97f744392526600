/*
 * Dagger binding for AnnouncementFragment. attach resolves bindings for User, Bus and the
 * BaseFragment members, and get creates a fragment and injects it. injectMembers sets user and
 * bus, then hands the fragment to the supertype binding so that BaseFragment's own fields are
 * filled too. attach must run before get or injectMembers, since the binding fields stay null
 * until then.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;

import java.util.Set;

public final class AnnouncementFragment$$InjectAdapter extends Binding<AnnouncementFragment> {
    private Binding<User> user;
    private Binding<Bus> bus;
    private Binding<BaseFragment> supertype;

    public AnnouncementFragment$$InjectAdapter() {
        super("gameplay.casinomobile.ui.fragment.AnnouncementFragment", "members/gameplay.casinomobile.ui.fragment.AnnouncementFragment", false, AnnouncementFragment.class);
    }
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", AnnouncementFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AnnouncementFragment.class, getClass().getClassLoader());
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", AnnouncementFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public AnnouncementFragment get() {
        final AnnouncementFragment fragment = new AnnouncementFragment();
        injectMembers(fragment);
        return fragment;
    }

    @Override
    public void getDependencies(Set<Binding<?>> providers, Set<Binding<?>> injectedMembers) {
        // All three are reported as member-injection dependencies; none is a constructor
        // dependency, because the fragment is built with its no-argument constructor.
        injectedMembers.add(user);
        injectedMembers.add(bus);
        injectedMembers.add(supertype);
    }

    @Override
    public void injectMembers(AnnouncementFragment fragment) {
        fragment.user = user.get();
        fragment.bus = bus.get();
        supertype.injectMembers(fragment);
    }

}
