/*
 * Factory that returns the boxed true value from KeyModule.provide. It holds no state, so one
 * shared instance lives in a holder class and is created on first use through lazy class
 * initialization; get boxes the result with Boolean.valueOf.
 */
package smk.smartkeeda.payment;

import dagger.internal.Factory;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PaymentViewModel_HiltModules.KeyModule.provide();
    }
}
