/*
 * Empty final class; it holds no state and defines no behavior.
 */
package smk.smartkeeda;

public final class SmartKeedaApplication_ComponentTreeDeps {
}
