/*
 * Adds a single step to the inherited CRUD for availabilities. Before persist or merge, the
 * availability's employee is swapped for the stored employee of the same tenant.
 */
package org.bravotia.employeerostering.service.employee;

import javax.enterprise.context.ApplicationScoped;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.service.common.TenantScopedController;

/**
 * The availability endpoints under /rest/tenant/{tenantId}/employee/availability, which
 * EmployeeController hands on to.
 */
@ApplicationScoped
public class EmployeeAvailabilityController extends TenantScopedController<EmployeeAvailability> {

    public EmployeeAvailabilityController() {
        super(EmployeeAvailability.class);
    }

    @Override
    protected void prepare(Integer tenantId, EmployeeAvailability employeeAvailability) {
        // A null employee stays null. An employee id owned by another tenant fails the request
        // with IllegalArgumentException before anything is stored.
        employeeAvailability.setEmployee(reference(Employee.class, tenantId, employeeAvailability.getEmployee()));
    }
}
