/*
 * Fills in a LoginActivity's injected fields through Dagger 1's linker. attach asks the linker for
 * bindings of User, Client, Bus and OkHttpClient, plus a members-only binding for BaseActivity.
 * getDependencies reports those bindings to the graph. injectMembers copies each binding's value
 * into the matching activity field, and get creates a new activity and injects it. attach must
 * have run before get or injectMembers, since both read the binding fields it sets.
 */
package gameplay.casinomobile;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

import okhttp3.OkHttpClient;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> {

    private Binding<User> mPlayer;
    private Binding<Client> mClient;
    private Binding<Bus> mBus;
    private Binding<OkHttpClient> client;
    private Binding<BaseActivity> supertype;

    /**
     * The provide key and the members key both name LoginActivity; the false flag marks this
     * binding as not a singleton, so each get builds a new activity.
     */
    public LoginActivity$$InjectAdapter() {
        super("gameplay.casinomobile.LoginActivity",
                "members/gameplay.casinomobile.LoginActivity", false,
                gameplay.casinomobile.LoginActivity.class);
    }

    @Override
    public void attach(final Linker linker) {
        mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User",
                gameplay.casinomobile.LoginActivity.class,
                getClass().getClassLoader());
        mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client",
                gameplay.casinomobile.LoginActivity.class,
                getClass().getClassLoader());
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus",
                gameplay.casinomobile.LoginActivity.class,
                getClass().getClassLoader());

        client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient",
                gameplay.casinomobile.LoginActivity.class,
                getClass().getClassLoader());
        // The members/ key asks only for BaseActivity's field injection, not for a way to
        // construct one, so the superclass fields can be filled on this same object.
        supertype = (Binding<BaseActivity>) linker.requestBinding(
                "members/gameplay.casinomobile.core.BaseActivity",
                gameplay.casinomobile.LoginActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public gameplay.casinomobile.LoginActivity get() {
        gameplay.casinomobile.LoginActivity result = new gameplay.casinomobile.LoginActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> members) {
        // All five go into the members set and none into bindings, because each is needed only for
        // field injection, never for a constructor.
        members.add(mPlayer);
        members.add(mClient);
        members.add(mBus);
        members.add(client);
        members.add(supertype);
    }

    @Override
    public void injectMembers(gameplay.casinomobile.LoginActivity object) {
        object.mPlayer = mPlayer.get();
        object.mClient = mClient.get();
        object.mBus = mBus.get();
        object.client = client.get();
        // Superclass fields are filled last, after this class's own four fields.
        supertype.injectMembers(object);
    }
}
