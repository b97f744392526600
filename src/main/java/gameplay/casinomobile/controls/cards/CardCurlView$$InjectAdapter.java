/*
 * Member-injection binding for CardCurlView: attach asks the linker for the Bus binding,
 * getDependencies reports it, and injectMembers sets the view's mBus from it. attach must run
 * before injectMembers, or mBus is still null there.
 */
package gameplay.casinomobile.controls.cards;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CardCurlView$$InjectAdapter extends Binding<CardCurlView> {
    private Binding<Bus> mBus;

    public CardCurlView$$InjectAdapter() {
        super(null, "members/gameplay.casinomobile.controls.cards.CardCurlView", false, CardCurlView.class);
    }

    @Override
    public void attach(Linker linker) {
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CardCurlView.class, getClass()
                .getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBus);
    }

    @Override
    public void injectMembers(CardCurlView object) {
        object.mBus = mBus.get();
    }
}
