/*
 * Serves CRUD for time buckets, which provision turns into shifts. Before a bucket is stored, its
 * spot, its additional skills and the employee of each seat are replaced by the tenant's stored
 * rows.
 */
package org.bravotia.employeerostering.service.rotation;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.rotation.Seat;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.TenantScopedController;

/**
 * The time buckets of the rotation.
 */
@ApplicationScoped
@Path("/rest/tenant/{tenantId}/rotation")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RotationController extends TenantScopedController<TimeBucket> {

    public RotationController() {
        super(TimeBucket.class);
    }

    @Override
    protected void prepare(Integer tenantId, TimeBucket timeBucket) {
        timeBucket.setSpot(reference(Spot.class, tenantId, timeBucket.getSpot()));
        timeBucket.setAdditionalSkillSet(references(Skill.class, tenantId, timeBucket.getAdditionalSkillSet()));
        // Seats are updated in place in the bucket's own list. The seat list must not be null,
        // while any single seat may have a null employee.
        for (Seat seat : timeBucket.getSeatList()) {
            seat.setEmployee(reference(Employee.class, tenantId, seat.getEmployee()));
        }
    }
}
