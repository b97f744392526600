/*
 * Supplies GpiLotteryFragment instances to a Dagger object graph and fills their injected router,
 * user, bus and analyticsAdapter fields. attach must run before get or injectMembers, because it
 * resolves every field's binding through the Linker and the fields are null until then. get builds
 * a fragment with the no-argument constructor and then injects it. injectMembers sets the four
 * fields and then hands the object to the BaseFragment members binding, so the superclass's
 * injected fields are filled too. getDependencies lists all five bindings so the graph can be
 * checked.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class GpiLotteryFragment$$InjectAdapter extends Binding<GpiLotteryFragment> {
    private Binding<Router> router;
    private Binding<User> user;
    private Binding<Bus> bus;
    private Binding<AnalyticsAdapter> analyticsAdapter;
    private Binding<BaseFragment> supertype;

    public GpiLotteryFragment$$InjectAdapter() {
        // Registers this binding under the class name as its provide key and under the members/
        // prefixed name as its members-injection key.
        super("gameplay.casinomobile.ui.fragment.GpiLotteryFragment", "members/gameplay.casinomobile.ui.fragment.GpiLotteryFragment", false, GpiLotteryFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", GpiLotteryFragment.class, getClass().getClassLoader());
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GpiLotteryFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GpiLotteryFragment.class, getClass().getClassLoader());
        analyticsAdapter = (Binding<AnalyticsAdapter>) linker.requestBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", GpiLotteryFragment.class, getClass().getClassLoader());
        // The members/ key asks for BaseFragment's field injection, not for a BaseFragment
        // instance.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", GpiLotteryFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Returns a new, injected {@code GpiLotteryFragment}.
     */
    @Override
    public GpiLotteryFragment get() {
        GpiLotteryFragment result = new GpiLotteryFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively.
     */
    @Override
    public void injectMembers(GpiLotteryFragment object) {
        object.router = router.get();
        object.user = user.get();
        object.bus = bus.get();
        object.analyticsAdapter = analyticsAdapter.get();
        // Hands the same object to the BaseFragment members binding so fields declared in the
        // superclass are injected as well.
        supertype.injectMembers(object);
    }

    /**
     * Adds the dependencies of this binding to {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none into getBindings, because the
        // fragment is built with a no-argument constructor and gets everything through fields.
        injectMembersBindings.add(router);
        injectMembersBindings.add(user);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(analyticsAdapter);
        injectMembersBindings.add(supertype);
    }

}
