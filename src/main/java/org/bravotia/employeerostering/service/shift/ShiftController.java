/*
 * Serves CRUD for individual shifts. Before add or update, it checks the shift's times and then
 * resolves every reference against the tenant.
 */
package org.bravotia.employeerostering.service.shift;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.TenantScopedController;

@ApplicationScoped
@Path("/rest/tenant/{tenantId}/shift")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ShiftController extends TenantScopedController<Shift> {

    public ShiftController() {
        super(Shift.class);
    }

    @Override
    protected void prepare(Integer tenantId, Shift shift) {
        // Rejects a zero-length or reversed shift, such as one that starts and ends at 09:00 on
        // the same day. This runs before any reference is looked up.
        if (!shift.getEndDateTime().isAfter(shift.getStartDateTime())) {
            throw new IllegalArgumentException("The shift's endDateTime (" + shift.getEndDateTime()
                    + ") is not after its startDateTime (" + shift.getStartDateTime() + ").");
        }
        shift.setSpot(reference(Spot.class, tenantId, shift.getSpot()));
        shift.setRequiredSkillSet(references(Skill.class, tenantId, shift.getRequiredSkillSet()));
        // Both rotationEmployee and employee may be null. When either is set, it must be an
        // employee of the same tenant.
        shift.setRotationEmployee(reference(Employee.class, tenantId, shift.getRotationEmployee()));
        shift.setEmployee(reference(Employee.class, tenantId, shift.getEmployee()));
    }
}
