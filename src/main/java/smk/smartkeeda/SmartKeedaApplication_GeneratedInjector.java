/*
 * Injection hook for SmartKeedaApplication, implemented by SingletonC, which thereby supplies this
 * injection method.
 */
package smk.smartkeeda;

public interface SmartKeedaApplication_GeneratedInjector {
  void injectSmartKeedaApplication(SmartKeedaApplication smartKeedaApplication);
}
