/*
 * Adapts a target to three interfaces and casts it differently in each one. As an Arch Function it
 * receives a database status, ignores its value, and returns the result of a fresh execute() on
 * the service view model's status use case. As a Consumer it forwards items to a callback.
 */
package app.adapters;

import androidx.arch.core.util.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import model.DbStatus;

import tool.android.reseauxmobiles.presentation.ServiceViewModel;
import tool.android.reseauxmobiles.presentation.map.MapFragment;

public final class ViewModelAdapter implements Consumer, Predicate, Function {

    public final Object target;

    public ViewModelAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        ServiceViewModel serviceViewModel = (ServiceViewModel) this.target;
        DbStatus dbStatus = (DbStatus) obj;
        vc.j_2.f(serviceViewModel, "this$0");
        return serviceViewModel.serviceStatusUseCase.execute();
    }

    @Override
    public final void accept(Object obj) {
        uc.l_2 callback = (uc.l_2) this.target;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }

    @Override
    public final boolean test(Object obj) {
        uc.l_2 callback = (uc.l_2) this.target;
        final int ignored = MapFragment.ZERO;
        vc.j_2.f(callback, "$tmp0");
        // As a Predicate it unboxes the callback's return to a boolean, so a null return throws
        // NullPointerException here.
        return ((Boolean) callback.u(obj)).booleanValue();
    }
}
