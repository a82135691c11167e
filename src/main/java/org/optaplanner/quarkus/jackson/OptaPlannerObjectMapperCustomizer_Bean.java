/*
 * Registers OptaPlannerObjectMapperCustomizer with the ArC container as a singleton bean. It is
 * reachable as the customizer class, Object, ObjectMapperCustomizer or
 * Comparable<ObjectMapperCustomizer>. create builds a new instance each time it is called.
 * get(CreationalContext) goes through the active Singleton context, which holds the single
 * instance and uses create only when it has none. Beans compare equal when their identifier
 * strings match, and the hash code is a fixed value.
 */
package org.optaplanner.quarkus.jackson;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class OptaPlannerObjectMapperCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Built once by the constructor and returned unchanged by getTypes.
     */
    private final Set types;

    public OptaPlannerObjectMapperCustomizer_Bean() {
        try {
            // The current thread's context class loader resolves every type name below. Set.of
            // rejects duplicates with IllegalArgumentException and leaves iteration order
            // unspecified, so the listing order carries no meaning.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // Class.forName initializes each class through the context class loader. A missing
                // class aborts construction through rethrow.
                types = Set.of(Class.forName("org.optaplanner.quarkus.jackson.OptaPlannerObjectMapperCustomizer", true, cl),
                        new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, cl),
                                new Type[] {
                                        Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl) }),
                        Class.forName("java.lang.Object", true, cl),
                        Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public String getIdentifier() {
        return "17c2330a90e1a5263aca896f611ea2fcf4cc6789";
    }

    @Override
    public Object get() {
        // Returns the bean itself as the Supplier result.
        return this;
    }

    @Override
    public OptaPlannerObjectMapperCustomizer create(CreationalContext creationalContext) {
        // Builds a fresh instance on every call; keeping a single one is left to the Singleton
        // context.
        return new OptaPlannerObjectMapperCustomizer();
    }

    @Override
    public OptaPlannerObjectMapperCustomizer get(CreationalContext creationalContext) {
        // Passes a new CreationalContextImpl owned by this bean instead of the given context, so
        // the singleton's dependents are tied to this bean rather than to whichever caller first
        // triggered creation.
        return (OptaPlannerObjectMapperCustomizer) Arc.container()
                .getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Names the same Singleton context that get(CreationalContext) looks up; the two have to
        // stay in step.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return OptaPlannerObjectMapperCustomizer.class;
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
            // Any InjectableBean with the same identifier is equal, whatever its class.
            return getIdentifier().equals(((InjectableBean<?>) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash, the same for every instance.
        return -1397223765;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type lets the constructor write throw rethrow(error).
        throw (T) thrown;
    }

}
