/*
 * Describes BravoTiaExceptionHandler to the Quarkus ArC container as an application-scoped bean,
 * with the handler class, Object and ExceptionMapper<Throwable> as its types. The container calls
 * create to build the actual handler. get(CreationalContext) instead hands out a single client
 * proxy, built lazily and tied to this bean. Bean identity rests on the identifier string, so
 * equals matches any InjectableBean that reports the same identifier.
 */
package org.bravotia.employeerostering;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for BravoTiaExceptionHandler. get returns a client proxy rather than the
 * handler; the real handler comes from create.
 */
public class BravoTiaExceptionHandler_Bean implements InjectableBean, Supplier {

    /**
     * Built once in the constructor and returned as-is by getTypes; Set.of makes it unmodifiable.
     */
    private final Set types;

    /**
     * Holds the proxy once proxy() has run for the first time; volatile so that a proxy written by
     * one thread is seen fully by the others.
     */
    private volatile BravoTiaExceptionHandler_ClientProxy proxy;

    private BravoTiaExceptionHandler_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the returned value use the
        // same reference even if another thread writes the field in between.
        BravoTiaExceptionHandler_ClientProxy p = proxy;
        if (p == null) {
            proxy = p = new BravoTiaExceptionHandler_ClientProxy(this);
        }
        return p;
    }

    public BravoTiaExceptionHandler_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // Set.of throws IllegalArgumentException on duplicate elements, so listing a type
                // twice here would make construction fail.
                types = Set.of(Class.forName("org.bravotia.employeerostering.BravoTiaExceptionHandler", true, cl),
                        Class.forName("java.lang.Object", true, cl),
                        new ParameterizedTypeImpl(Class.forName("javax.ws.rs.ext.ExceptionMapper", true, cl),
                                new Type[] {
                                        Class.forName("java.lang.Throwable", true, cl) }));
            }
        } catch (Throwable error) {
            // Because rethrow returns RuntimeException, this can be a throw statement, so the
            // compiler accepts that types is definitely assigned; the caught Throwable, checked or
            // not, reaches the caller unwrapped.
            throw rethrow(error);
        }
    }

    @Override
    public String getIdentifier() {
        return "894b3edb175ea7cebe8e1bac77378f7816ca9822";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean supplies itself rather than a handler instance.
        return this;
    }

    @Override
    public BravoTiaExceptionHandler create(CreationalContext creationalContext) {
        return new BravoTiaExceptionHandler();
    }

    @Override
    public BravoTiaExceptionHandler get(CreationalContext creationalContext) {
        // Returns the shared proxy, never a new handler; the given context is not used.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return BravoTiaExceptionHandler.class;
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
            // Beans compare equal by identifier alone, so an InjectableBean of a different class
            // with the same identifier also counts as equal.
            return getIdentifier().equals(((InjectableBean<?>) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value that depends on no field, so every instance of this class hashes the same.
        return -626640667;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
