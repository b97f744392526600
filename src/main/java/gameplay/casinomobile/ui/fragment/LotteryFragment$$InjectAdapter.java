package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * Binding for {@link LotteryFragment}
 */
public final class LotteryFragment$$InjectAdapter extends Binding<LotteryFragment> {
    private Binding<Router> router;
    private Binding<User> user;
    private Binding<Bus> bus;
    private Binding<BaseFragment> supertype;

    /**
     * The keys are the class name and its "members/" form. false means not singleton, so each
     * get() builds a new fragment.
     */
    public LotteryFragment$$InjectAdapter() {
        super("gameplay.casinomobile.ui.fragment.LotteryFragment", "members/gameplay.casinomobile.ui.fragment.LotteryFragment", false,
                LotteryFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked") // Imprecise injected types!
    @Override
    public void attach(Linker linker) {
        // Keys are matched by string, so renaming Router, User, Bus or their packages must be
        // mirrored here.
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router",
                LotteryFragment.class, getClass().getClassLoader());
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User",
                LotteryFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LotteryFragment.class,
                getClass().getClassLoader());
        // BaseFragment is requested by its members key only, so its fields get injected.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment",
                LotteryFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings1) {
        // Only the members set is filled, because the no-argument constructor needs nothing.
        injectMembersBindings1.add(router);
        injectMembersBindings1.add(user);
        injectMembersBindings1.add(bus);
        injectMembersBindings1.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<LotteryFragment>}.
     */
    @Override
    public LotteryFragment get() {
        LotteryFragment result = new LotteryFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying the contract for {@code Provider<LotteryFragment>}.
     */
    @Override
    public void injectMembers(LotteryFragment object) {
        object.router = router.get();
        object.user = user.get();
        object.bus = bus.get();
        // The router set here is replaced in onActivityCreated when the host is a FrameActivity.
        supertype.injectMembers(object);
    }
}
