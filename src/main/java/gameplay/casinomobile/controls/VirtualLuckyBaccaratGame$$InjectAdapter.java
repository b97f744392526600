/*
 * Dagger binding that fills the injected fields of VirtualLuckyBaccaratGame. attach asks the
 * linker for a Bus binding and for the members binding of LuckyBaccaratGame. getDependencies
 * reports both as member-injection dependencies. injectMembers sets mBus, then passes the same
 * object to the parent binding so that inherited fields are filled as well.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualLuckyBaccaratGame$$InjectAdapter extends Binding<VirtualLuckyBaccaratGame> {
	private Binding<Bus> mBus;
	private Binding<LuckyBaccaratGame> supertype;

	public VirtualLuckyBaccaratGame$$InjectAdapter() {
		// The provide key is null, so this binding only injects members and cannot supply the type
		// itself.
		super(null, "members/gameplay.casinomobile.controls.VirtualLuckyBaccaratGame", false, VirtualLuckyBaccaratGame.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		mBus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", VirtualLuckyBaccaratGame.class, getClass().getClassLoader());
		supertype = (Binding<LuckyBaccaratGame>)linker.requestBinding("members/gameplay.casinomobile.controls.LuckyBaccaratGame", VirtualLuckyBaccaratGame.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> dependencies, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mBus);
		injectMembersBindings.add(supertype);
	}

	@Override
	public void injectMembers(VirtualLuckyBaccaratGame object) {
		// attach must have run first; until then mBus and supertype are null.
		object.mBus = mBus.get();
		supertype.injectMembers(object);
	}
}
