/*
 * Serves CRUD for employees and passes everything under the availability path on to the injected
 * EmployeeAvailabilityController. Before an employee is stored, its contract and skills are
 * replaced by the tenant's stored rows.
 */
package org.bravotia.employeerostering.service.employee;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.TenantScopedController;

@ApplicationScoped
@Path("/rest/tenant/{tenantId}/employee")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class EmployeeController extends TenantScopedController<Employee> {

    @Inject
    EmployeeAvailabilityController employeeAvailabilityController;

    public EmployeeController() {
        super(Employee.class);
    }

    @Override
    protected void prepare(Integer tenantId, Employee employee) {
        // A null contract is kept as null. The skill set must be non-null, because references
        // streams over it.
        employee.setContract(reference(Contract.class, tenantId, employee.getContract()));
        employee.setSkillProficiencySet(references(Skill.class, tenantId, employee.getSkillProficiencySet()));
    }

    @Path("/availability")
    public EmployeeAvailabilityController employeeAvailability() {
        return employeeAvailabilityController;
    }
}
