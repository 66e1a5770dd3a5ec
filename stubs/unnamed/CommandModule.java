// Stand-in for the plugin cluster's command module (ModuleDispatcher runs the registered ones).
package unnamed;

public interface CommandModule {
    Object execute(int code, Object... params);
}
