/*
 * Declares one method that injects dependencies into a given PaymentActivity.
 */
package smk.smartkeeda.payment;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
