/*
 * JPA entity for a tenant, with a generated Integer id, a version for optimistic locking and a
 * required name. It does not extend AbstractPersistable, so it has no tenant id of its own and
 * keeps Object's identity-based equality.
 */
package org.bravotia.employeerostering.domain.tenant;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Version;
import javax.validation.constraints.NotBlank;

@Entity
public class Tenant {

    @Id
    @GeneratedValue
    private Integer id;

    @Version
    private Long version;

    @NotBlank
    private String name;

    public Tenant() {
    }

    /**
     * Leaves the id null until the tenant is persisted.
     */
    public Tenant(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
