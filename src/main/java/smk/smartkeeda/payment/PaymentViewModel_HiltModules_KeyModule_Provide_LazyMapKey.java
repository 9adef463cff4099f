/*
 * Holds PaymentViewModel's class name as the lazy map key string for the KeyModule entry.
 */
package smk.smartkeeda.payment;

public final class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static PaymentViewModel keepFieldType;
    public static String lazyClassKeyName = "smk.smartkeeda.payment.PaymentViewModel";
}
