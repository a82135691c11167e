/*
 * A synthetic ArC bean that exposes the OptaPlannerRuntimeConfig object for injection under that
 * single type. create constructs nothing: it returns the instance held in the static field
 * Config.OptaPlannerRuntimeConfig. Injection therefore works only after that field has been filled
 * for the run-time configuration phase. get(CreationalContext) calls create on every request and
 * records the result as a dependency of the caller's creational context.
 */
package org.optaplanner.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class OptaPlannerRuntimeConfig_e54d440e0a3145495a24abc9b20557a1e26caafe_Synthetic_Bean
        implements
        InjectableBean,
        Supplier {

    private final Set types;
    /**
     * Always the empty map in this class; Collections.emptyMap is immutable.
     */
    private final Map params;

    public OptaPlannerRuntimeConfig_e54d440e0a3145495a24abc9b20557a1e26caafe_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // Only this one type is listed, so the bean is resolved by
                // OptaPlannerRuntimeConfig and not by Object.
                types = Set.of(
                        Class.forName("org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig", true, cl));
            }
            this.params = Collections.emptyMap();
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public String getIdentifier() {
        return "e54d440e0a3145495a24abc9b20557a1e26caafe";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public OptaPlannerRuntimeConfig create(CreationalContext creationalContext) {
        OptaPlannerRuntimeConfig result = Config.OptaPlannerRuntimeConfig;
        // A null field means the configuration has not been set up yet; throwing CreationException
        // makes an early lookup fail instead of injecting null.
        if (result == null) {
            throw new CreationException(
                    "Config root [org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
        }
        return result;
    }

    @Override
    public OptaPlannerRuntimeConfig get(CreationalContext creationalContext) {
        // Nothing is cached here; each call goes through create, which returns the same static
        // instance for as long as the field is unchanged.
        OptaPlannerRuntimeConfig result = create(creationalContext);
        // Registers the result with the given context so that it is tied to the lifecycle of the
        // object whose creation requested it.
        CreationalContextImpl.addDependencyToParent(this, result, creationalContext);
        return result;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return OptaPlannerRuntimeConfig.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        // Reported as synthetic because the instance comes from the config field, not from a bean
        // class constructor.
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean<?>) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1807189457;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
