/*
 * A lazy-loading proxy type for AbstractPersistable that subclasses the entity and implements
 * HibernateProxy and ProxyConfiguration. Reflected Method handles for the overridden methods are
 * looked up once in the static initializer. Each override packs its arguments into an array and
 * passes the Method, the arguments, a default value and the current interceptor to
 * ProxyConfiguration.InterceptorDispatcher.intercept. No override calls the superclass
 * implementation directly, so every result comes from intercept. The interceptor sits in one
 * instance field that only $$_hibernate_set_interceptor writes, so it has to be set before the
 * proxied methods are used.
 */
package org.bravotia.employeerostering.domain.common;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class AbstractPersistable$HibernateProxy$4VRKiNis extends AbstractPersistable implements HibernateProxy, ProxyConfiguration
{
    /**
     * Null until $$_hibernate_set_interceptor runs; each override passes whatever this field holds
     * at the moment of the call.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Shared by all instances and passed to intercept to identify which method was called.
     */
    private static final Method hashCodeMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method toStringMethod;
    private static final Method setVersionMethod;
    private static final Method equalsMethod;
    private static final Method getTenantIdMethod;
    private static final Method setTenantIdMethod;
    private static final Method getVersionMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method setIdMethod;
    
    static {
        try {
            // getMethod resolves public methods, inherited ones included, by exact parameter
            // types, so setVersion and setId are matched on Long and setTenantId on Integer.
            hashCodeMethod = AbstractPersistable.class.getMethod("hashCode");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = AbstractPersistable.class.getMethod("getId");
            toStringMethod = AbstractPersistable.class.getMethod("toString");
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
            equalsMethod = AbstractPersistable.class.getMethod("equals", Object.class);
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // Object.clone is protected, so getMethod would not find it; getDeclaredMethod on
            // Object reaches it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
        }
        catch (Throwable error) {
            // A throwable that leaves a static initializer and is not an Error is wrapped by the
            // JVM in ExceptionInInitializerError, so one failed lookup makes the whole class
            // unusable.
            throw rethrow(error);
        }
    }
    
    protected Object clone() throws CloneNotSupportedException {
        try {
            // Although only CloneNotSupportedException is declared, any Throwable from intercept
            // is rethrown unchanged, checked or not.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public Long getVersion() {
        try {
            return (Long)ProxyConfiguration.InterceptorDispatcher.intercept(this, getVersionMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public boolean equals(final Object o) {
        try {
            // false is the default passed here to match the primitive return, since casting a null
            // result to boolean would throw NullPointerException.
            return (boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { o }, false, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public String toString() {
        try {
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public int hashCode() {
        try {
            // 0 serves the same purpose for the int return.
            return (int)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public Long getId() {
        try {
            return (Long)ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public Integer getTenantId() {
        try {
            return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getTenantIdMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public void setTenantId(final Integer tenantId) {
        try {
            // The setters return nothing, so whatever intercept returns is dropped; only its side
            // effects and exceptions matter.
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setTenantIdMethod, new Object[] { tenantId }, null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public void setVersion(final Long version) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setVersionMethod, new Object[] { version }, null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public void setId(final Long id) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    /**
     * Java serialization calls writeReplace on a Serializable object to write a substitute in its
     * place; here the substitute is whatever intercept returns.
     */
    public Object writeReplace() {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    public LazyInitializer getHibernateLazyInitializer() {
        try {
            return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    
    @Override
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor $$_hibernate_interceptor) {
        // Replaces any previous interceptor; every later call on this proxy goes to the new one.
        this.$$_hibernate_interceptor = $$_hibernate_interceptor;
    }
    
    /**
     * The constructors only delegate to the matching AbstractPersistable constructors and never
     * set the interceptor, so a new proxy has none until $$_hibernate_set_interceptor is called.
     */
    public AbstractPersistable$HibernateProxy$4VRKiNis(final AbstractPersistable abstractPersistable) {
        super(abstractPersistable);
    }
    
    public AbstractPersistable$HibernateProxy$4VRKiNis(final Long id, final Integer tenantId) {
        super(id, tenantId);
    }
    
    public AbstractPersistable$HibernateProxy$4VRKiNis() {
    }
    
    public AbstractPersistable$HibernateProxy$4VRKiNis(final Integer tenantId) {
        super(tenantId);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; returning
        // RuntimeException lets callers write throw rethrow(error) and end each catch block.
        throw (T) thrown;
    }
}
