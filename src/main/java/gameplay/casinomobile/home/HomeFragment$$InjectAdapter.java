/*
 * Dagger member-injection binding for HomeFragment. attach looks up bindings by key string for
 * User, Router, Bus and AnalyticsAdapter, plus the members binding of BaseFragment.
 * getDependencies reports these to the graph. injectMembers copies each provided instance into the
 * fragment's package-visible fields and then lets BaseFragment's binding inject the inherited
 * members. attach has to run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package gameplay.casinomobile.home;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation for class
 * {@code gameplay.casinomobile.home.HomeFragment}.
 * <p>
 * This class implements member injections for type HomeFragment.
 */
public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> {

    private Binding<User> user;
    private Binding<Router> router;
    private Binding<Bus> bus;
    private Binding<AnalyticsAdapter> analyticsAdapter;
    private Binding<BaseFragment> supertype;

    public HomeFragment$$InjectAdapter() {
        // The first key is the provide key and the second the members-injection key. false marks
        // the binding as not a singleton.
        super("gameplay.casinomobile.home.HomeFragment", "members/gameplay.casinomobile.home.HomeFragment", false, HomeFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    public void attach(Linker linker) {
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", HomeFragment.class, getClass().getClassLoader());
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", HomeFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HomeFragment.class, getClass().getClassLoader());
        analyticsAdapter = (Binding<AnalyticsAdapter>) linker.requestBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", HomeFragment.class, getClass().getClassLoader());
        // The supertype is requested by its members key, so only field injection into BaseFragment
        // is linked, not its construction.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", HomeFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Creates a new HomeFragment and injects its members.
     */
    @Override
    public HomeFragment get() {
        HomeFragment result = new HomeFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Adds the bindings needed to inject the members of HomeFragment.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(user);
        injectMembersBindings.add(router);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(analyticsAdapter);
        // All five go into the members-injection set. getBindings stays empty because get builds
        // HomeFragment with its no-argument constructor and needs no constructor bindings.
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(HomeFragment object) {
        // The fragment's own fields are set first, then the supertype binding fills BaseFragment's
        // injected members on the same object.
        object.user = user.get();
        object.router = router.get();
        object.bus = bus.get();
        object.analyticsAdapter = analyticsAdapter.get();
        supertype.injectMembers(object);
    }

}
