/*
 * Base mapped superclass for the tenant-scoped entities. It supplies a generated id that also
 * serves as OptaPlanner's planning id, a version column for optimistic locking, and a required
 * tenant id. Equality and hashing rest on the id alone, so an unsaved entity with a null id equals
 * only itself.
 */
package org.bravotia.employeerostering.domain.common;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

import org.hibernate.Hibernate;
import org.optaplanner.core.api.domain.lookup.PlanningId;

@MappedSuperclass
public class AbstractPersistable {

    /**
     * Null until the entity is persisted. OptaPlanner uses the planning id to look up the working
     * copy of a fact or entity.
     */
    @Id
    @GeneratedValue
    @PlanningId
    private Long id;

    /**
     * JPA raises this on each update. A stale version fails with an OptimisticLockException, which
     * the REST layer maps to 409.
     */
    @Version
    private Long version;

    @Column(nullable = false)
    private Integer tenantId;

    public AbstractPersistable() {
    }

    public AbstractPersistable(Integer tenantId) {
        this(null, tenantId);
    }

    public AbstractPersistable(Long id, Integer tenantId) {
        this.id = id;
        this.tenantId = tenantId;
    }

    /**
     * Copies only the id and tenant id; the version stays null.
     */
    public AbstractPersistable(AbstractPersistable other) {
        this(other.getId(), other.getTenantId());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    // Stored rows are equal by type and id, whether loaded or referenced through a lazy proxy.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractPersistable) || id == null) {
            return false;
        }
        AbstractPersistable other = (AbstractPersistable) o;
        // Hibernate.getClass unwraps a lazy proxy to its entity class, so a Spot proxy with id 5
        // equals the loaded Spot 5 but not a Skill with id 5.
        return id.equals(other.getId()) && Hibernate.getClass(this) == Hibernate.getClass(other);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so a new entity's hash changes when it is saved. Put entities into
        // hash sets only after they have an id.
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        // Gives for example Shift-12, or Shift-null before the shift is saved.
        return Hibernate.getClass(this).getSimpleName() + "-" + id;
    }
}
