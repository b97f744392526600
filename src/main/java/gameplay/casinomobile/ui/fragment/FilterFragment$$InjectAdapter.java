/*
 * Supplies FilterFragment instances to a Dagger object graph and fills their injected user, router
 * and bus fields. attach must run first, because it resolves each field's binding through the
 * Linker; until then every binding field is null. get builds a fragment with the no-argument
 * constructor and then runs injectMembers. injectMembers sets the three fields and hands the
 * object to the BaseFragment members binding, so inherited injected fields are filled too.
 * getDependencies reports all four bindings so the graph can check them.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class FilterFragment$$InjectAdapter extends Binding<FilterFragment> {
    private Binding<User> user;
    private Binding<Router> router;
    private Binding<Bus> bus;
    private Binding<BaseFragment> supertype;

    public FilterFragment$$InjectAdapter() {
        // Registers this binding under the class name as its provide key and under the members/
        // prefixed name as its members-injection key.
        super("gameplay.casinomobile.ui.fragment.FilterFragment", "members/gameplay.casinomobile.ui.fragment.FilterFragment", false, FilterFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", FilterFragment.class, getClass().getClassLoader());
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", FilterFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FilterFragment.class, getClass().getClassLoader());
        // The members/ key asks for BaseFragment's field injection, not for a BaseFragment
        // instance.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", FilterFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Returns a new, injected {@code FilterFragment}.
     */
    @Override
    public FilterFragment get() {
        FilterFragment result = new FilterFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively.
     */
    @Override
    public void injectMembers(FilterFragment object) {
        object.user = user.get();
        object.router = router.get();
        object.bus = bus.get();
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
        injectMembersBindings.add(user);
        injectMembersBindings.add(router);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(supertype);
    }

}
