/*
 * Implements JPA-backed CRUD for one entity class per subclass, and every lookup is narrowed to
 * the tenantId taken from the path. A row that belongs to another tenant is treated as absent,
 * exactly like an unknown id. add and update follow a fixed order: compare the body's tenant with
 * the path, check that the row exists or that its version matches, call prepare, then persist or
 * merge. The static helpers take their EntityManager as an argument, so RosterController and
 * TenantController reuse find, findAll, reference, checkTenant and checkVersion without extending
 * this class.
 */
package org.bravotia.employeerostering.service.common;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.transaction.Transactional;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.tenant.Tenant;

/**
 * The list, get, add, update and delete endpoints that every tenant-scoped controller shares.
 * References in a body name other entities by id; prepare replaces them with the stored ones.
 */
public abstract class TenantScopedController<T extends AbstractPersistable> {

    @Inject
    protected EntityManager entityManager;

    private final Class<T> type;

    /**
     * Subclasses pass their own entity class here because T is erased at runtime, and the class is
     * needed for entityManager.find, the JPQL query and error messages.
     */
    protected TenantScopedController(Class<T> type) {
        this.type = type;
    }

    @GET
    @Path("/")
    public List<T> getList(@PathParam("tenantId") Integer tenantId) {
        return findAll(entityManager, type, tenantId);
    }

    @GET
    @Path("/{id}")
    public T get(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        // An id owned by another tenant raises the same EntityNotFoundException as an id that does
        // not exist at all.
        return find(entityManager, type, tenantId, id).orElseThrow(() -> new EntityNotFoundException(
                "No " + type.getSimpleName() + " with id (" + id + ") in tenant (" + tenantId + ")."));
    }

    @POST
    @Path("/add")
    @Transactional
    public T add(@PathParam("tenantId") Integer tenantId, @Valid T entity) {
        // This check runs before the tenant lookup. A body whose tenantId differs from the path is
        // therefore rejected with IllegalArgumentException even when the path tenant does not
        // exist.
        checkTenant(tenantId, entity);
        // checkTenant only compares the two ids, so this lookup is what proves that the tenant row
        // actually exists.
        if (entityManager.find(Tenant.class, tenantId) == null) {
            throw new EntityNotFoundException("No tenant with id (" + tenantId + ").");
        }
        // prepare runs only after both checks, so references are resolved against a tenant that is
        // known to exist.
        prepare(tenantId, entity);
        entityManager.persist(entity);
        return entity;
    }

    @PUT
    @Path("/update")
    @Transactional
    public T update(@PathParam("tenantId") Integer tenantId, @Valid T entity) {
        checkTenant(tenantId, entity);
        // get fails for an id that is unknown or owned by another tenant. After that, a body whose
        // version differs from the stored one is rejected, for example version 3 against a stored
        // version of 4.
        checkVersion(get(tenantId, entity.getId()), entity);
        prepare(tenantId, entity);
        // merge returns the managed copy, while the passed-in body stays detached, which is why
        // merged is returned rather than entity.
        T merged = entityManager.merge(entity);
        // Flushing writes the change now, so database errors surface here, before the entity is
        // returned.
        entityManager.flush();
        return merged;
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public Boolean delete(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        // An unknown id, or an id owned by another tenant, leaves the Optional empty. delete then
        // answers false instead of throwing.
        Optional<T> entity = find(entityManager, type, tenantId, id);
        entity.ifPresent(entityManager::remove);
        entityManager.flush();
        return entity.isPresent();
    }

    /**
     * Checks the entity and replaces its references by the stored entities of the tenant.
     */
    protected void prepare(Integer tenantId, T entity) {
    }

    protected <R extends AbstractPersistable> R reference(Class<R> referenceType, Integer tenantId, R reference) {
        // Only the id of the body's reference is read, and all its other fields are ignored. A
        // null reference stays null, so optional links can be left out of a body.
        return reference == null ? null : reference(entityManager, referenceType, tenantId, reference.getId());
    }

    protected <R extends AbstractPersistable> Set<R> references(Class<R> referenceType, Integer tenantId,
            Set<R> references) {
        // The set itself must not be null. Each element is resolved by id, and a new set is
        // collected, which callers store in place of the body's set.
        return references.stream().map(reference -> reference(referenceType, tenantId, reference))
                .collect(Collectors.toSet());
    }

    /**
     * Answers the stored entity that the body of a request refers to; one of another tenant is a bad
     * request.
     */
    public static <R extends AbstractPersistable> R reference(EntityManager entityManager, Class<R> type,
            Integer tenantId, Long id) {
        // A null id, an unknown id and an id owned by another tenant all end here as
        // IllegalArgumentException. This differs from get, which throws EntityNotFoundException.
        return find(entityManager, type, tenantId, id).orElseThrow(() -> new IllegalArgumentException(
                "No " + type.getSimpleName() + " with id (" + id + ") in tenant (" + tenantId + ")."));
    }

    public static <R extends AbstractPersistable> Optional<R> find(EntityManager entityManager, Class<R> type,
            Integer tenantId, Long id) {
        // A null id returns empty before entityManager.find, which rejects a null key. The filter
        // then drops rows of other tenants: id 7 owned by tenant 2, asked for under tenant 1,
        // yields empty.
        return Optional.ofNullable(id == null ? null : entityManager.find(type, id))
                .filter(entity -> tenantId.equals(entity.getTenantId()));
    }

    public static <R extends AbstractPersistable> List<R> findAll(EntityManager entityManager, Class<R> type,
            Integer tenantId) {
        // The JPQL entity name is the class's simple name, so this works only while the entity
        // name matches it. Ordering by id gives callers a stable list.
        return entityManager.createQuery("select e from " + type.getSimpleName()
                + " e where e.tenantId = :tenantId order by e.id", type)
                .setParameter("tenantId", tenantId)
                .getResultList();
    }

    /**
     * Answers the one row of the type that each tenant has, such as its roster state.
     */
    public static <R extends AbstractPersistable> R findOfTenant(EntityManager entityManager, Class<R> type,
            Integer tenantId) {
        // Takes the lowest-id row because findAll orders by id. If the tenant has no row of this
        // type, that is reported as a missing tenant.
        return findAll(entityManager, type, tenantId).stream().findFirst()
                .orElseThrow(() -> new EntityNotFoundException("No tenant with id (" + tenantId + ")."));
    }

    public static void checkTenant(Integer tenantId, AbstractPersistable entity) {
        // The path tenantId must be non-null. A body with a null tenantId always fails this check.
        if (!tenantId.equals(entity.getTenantId())) {
            throw new IllegalArgumentException("The tenantId (" + entity.getTenantId()
                    + ") of the body differs from the tenantId (" + tenantId + ") of the path.");
        }
    }

    public static void checkVersion(AbstractPersistable stored, AbstractPersistable entity) {
        // Objects.equals treats two nulls as equal, so a body without a version matches only a
        // stored row that also has no version.
        if (!Objects.equals(stored.getVersion(), entity.getVersion())) {
            throw new OptimisticLockException("The version (" + entity.getVersion() + ") of the body is not the "
                    + "stored version (" + stored.getVersion() + ").");
        }
    }
}
