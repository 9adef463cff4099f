/*
 * Holds PaymentViewModel's class name as the lazy map key string for its ViewModel binding.
 */
package smk.smartkeeda.payment;

public final class PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static PaymentViewModel keepFieldType;
    public static String lazyClassKeyName = "smk.smartkeeda.payment.PaymentViewModel";
}
