/*
 * Wraps one Environment, assigned only by the constructor and returned unchanged by the getter.
 */
package eu.ixnerex.brasterandroid.network.environment;

public class EnvironmentHolder {

    private Environment environment;

    public EnvironmentHolder(Environment environment) {
        this.environment = environment;
    }

    public Environment getEnvironment() {
        return this.environment;
    }

}
