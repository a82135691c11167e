/*
 * Manages tenants and each tenant's constraint configuration, outside the tenant-scoped base
 * class, since here the tenant is itself the scope. Adding persists the tenant, then its roster
 * state and a default configuration, both keyed to the new tenant's id. Removal deletes the
 * tenant's rows type by type, in TENANT_DATA order, before deleting the tenant itself.
 * AdminController calls removeTenant once per tenant to reset everything.
 */
package org.bravotia.employeerostering.service.tenant;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.transaction.Transactional;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.TenantScopedController;

@ApplicationScoped
@Path("/rest/tenant")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class TenantController {

    // Removed in this order, so that no row is removed before the rows that refer to it.
    private static final List<Class<? extends AbstractPersistable>> TENANT_DATA = List.of(
            Shift.class, TimeBucket.class, EmployeeAvailability.class, Employee.class, Contract.class, Spot.class,
            Skill.class, RosterState.class, RosterConstraintConfiguration.class);

    @Inject
    EntityManager entityManager;

    @GET
    @Path("/")
    public List<Tenant> getTenantList() {
        // Ordered by id, so the list keeps the same order between calls.
        return entityManager.createQuery("select t from Tenant t order by t.id", Tenant.class).getResultList();
    }

    @GET
    @Path("/{id}")
    public Tenant getTenant(@PathParam("id") Integer id) {
        Tenant tenant = entityManager.find(Tenant.class, id);
        if (tenant == null) {
            throw new EntityNotFoundException("No tenant with id (" + id + ").");
        }
        return tenant;
    }

    /**
     * Creates the tenant named in the roster state, with that roster state and a default
     * constraint configuration.
     */
    @POST
    @Path("/add")
    @Transactional
    public Tenant addTenant(@Valid RosterState rosterState) {
        // The tenant arrives inside the roster state body. It is persisted first, and its id is
        // then read back for the two rows that depend on it.
        Tenant tenant = rosterState.getTenant();
        entityManager.persist(tenant);
        // Any tenantId sent in the body is overwritten, so the roster state belongs to the new
        // tenant.
        rosterState.setTenantId(tenant.getId());
        entityManager.persist(rosterState);
        entityManager.persist(new RosterConstraintConfiguration(tenant.getId()));
        return tenant;
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public Boolean removeTenant(@PathParam("id") Integer id) {
        Tenant tenant = entityManager.find(Tenant.class, id);
        if (tenant == null) {
            // An unknown id answers false instead of throwing, so a repeated delete just returns
            // false.
            return false;
        }
        for (Class<? extends AbstractPersistable> type : TENANT_DATA) {
            // Rows are removed one at a time through the EntityManager rather than with a bulk
            // delete query. Each type costs one query plus one remove per row.
            TenantScopedController.findAll(entityManager, type, id).forEach(entityManager::remove);
        }
        // The tenant row goes last, after every row that carries its id.
        entityManager.remove(tenant);
        return true;
    }

    @GET
    @Path("/{tenantId}/config")
    public RosterConstraintConfiguration getRosterConstraintConfiguration(@PathParam("tenantId") Integer tenantId) {
        return TenantScopedController.findOfTenant(entityManager, RosterConstraintConfiguration.class, tenantId);
    }

    @PUT
    @Path("/{tenantId}/config/update")
    @Transactional
    public RosterConstraintConfiguration updateRosterConstraintConfiguration(@PathParam("tenantId") Integer tenantId,
            @Valid RosterConstraintConfiguration configuration) {
        // The body's tenant must match the path before anything is loaded.
        TenantScopedController.checkTenant(tenantId, configuration);
        RosterConstraintConfiguration stored = getRosterConstraintConfiguration(tenantId);
        // The body's own id is ignored and replaced by the stored row's id, so the merge always
        // targets this tenant's configuration.
        configuration.setId(stored.getId());
        // Runs after the id is copied. A body carrying an outdated version fails here with
        // OptimisticLockException.
        TenantScopedController.checkVersion(stored, configuration);
        RosterConstraintConfiguration merged = entityManager.merge(configuration);
        // Writes the change now, so database errors are raised inside this call.
        entityManager.flush();
        return merged;
    }
}
