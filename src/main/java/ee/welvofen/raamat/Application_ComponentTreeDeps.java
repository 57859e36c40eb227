/*
 * Empty final class with no members and no constructor logic, so nothing in it runs.
 */
package ee.welvofen.raamat;

public final class Application_ComponentTreeDeps {
}
