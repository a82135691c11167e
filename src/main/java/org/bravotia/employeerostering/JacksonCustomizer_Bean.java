/*
 * Registers JacksonCustomizer with the ArC container as a singleton bean. It is exposed as the
 * customizer class, Object, ObjectMapperCustomizer and Comparable<ObjectMapperCustomizer>. Lookups
 * through get(CreationalContext) go to the container's active Singleton context, which keeps one
 * instance and builds it through create when it has none yet. Equality goes by identifier, and
 * hashCode returns a fixed constant.
 */
package org.bravotia.employeerostering;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JacksonCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Filled once by the constructor; Set.of makes it unmodifiable and its iteration order
     * unspecified, so the listing order has no meaning.
     */
    private final Set types;

    public JacksonCustomizer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // Comparable is entered as a ParameterizedTypeImpl so the container sees
                // Comparable<ObjectMapperCustomizer> rather than raw Comparable.
                types = Set.of(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, cl),
                        new Type[] {
                                Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl) }),
                        Class.forName("org.bravotia.employeerostering.JacksonCustomizer", true, cl),
                        Class.forName("java.lang.Object", true, cl),
                        Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public String getIdentifier() {
        return "943b3144dbc42708fd3dd2d7949b5bba8527452d";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JacksonCustomizer create(CreationalContext creationalContext) {
        // Builds a plain new instance on every call; keeping a single one is the Singleton
        // context's job, not this method's.
        return new JacksonCustomizer();
    }

    @Override
    public JacksonCustomizer get(CreationalContext creationalContext) {
        // The caller's context is ignored. A fresh CreationalContextImpl owned by this bean is
        // passed, so the instance's dependents are tracked against this bean and not against
        // whichever caller triggered creation first.
        return (JacksonCustomizer) Arc.container()
                .getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Must name the same scope that get(CreationalContext) looks up, or instances would be
        // stored in a context other than the one the container expects for this bean.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return JacksonCustomizer.class;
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
        return -1356801895;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
