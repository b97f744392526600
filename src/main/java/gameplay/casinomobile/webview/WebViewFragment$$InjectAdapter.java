/*
 * Dagger binding that creates a WebViewFragment and fills its injected fields. attach asks the
 * Linker for the Router and User bindings and for BaseFragment's members injector, and get and
 * injectMembers then read from those bindings, so attach has to run before either is used. get
 * builds the fragment with its no-argument constructor and hands it to injectMembers, which sets
 * this class's fields first and then the parent's.
 */
package gameplay.casinomobile.webview;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

public final class WebViewFragment$$InjectAdapter extends Binding<WebViewFragment> {
    private Binding<Router> router;
    private Binding<User> user;
    private Binding<BaseFragment> supertype;

    public WebViewFragment$$InjectAdapter() {
        // The first key provides the fragment itself and the "members/" key injects the fields of
        // an existing instance; false marks the binding as not a singleton.
        super("gameplay.casinomobile.webview.WebViewFragment", "members/gameplay.casinomobile.webview.WebViewFragment", false,
                WebViewFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        router = (Binding<Router>)linker.requestBinding("gameplay.casinomobile.navigation.Router", WebViewFragment.class,
                getClass().getClassLoader());
        user = (Binding<User>)linker.requestBinding("gameplay.casinomobile.domains.User", WebViewFragment.class, getClass()
                .getClassLoader());
        // The "members/" key requests BaseFragment's field injector rather than a provider, so
        // fields declared on the parent class get filled as well.
        supertype = (Binding<BaseFragment>)linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment",
                WebViewFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public WebViewFragment get() {
        WebViewFragment result = new WebViewFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three dependencies are field injections and none are constructor arguments, so
        // getBindings stays empty.
        injectMembersBindings.add(router);
        injectMembersBindings.add(user);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(WebViewFragment object) {
        object.router = router.get();
        object.user = user.get();
        supertype.injectMembers(object);
    }
}
