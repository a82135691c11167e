/*
 * Serves the generic tenant-scoped CRUD endpoints for contracts. A contract holds no references
 * here, so the inherited no-op prepare is kept and only the tenant and version checks apply.
 */
package org.bravotia.employeerostering.service.contract;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.service.common.TenantScopedController;

@ApplicationScoped
@Path("/rest/tenant/{tenantId}/contract")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ContractController extends TenantScopedController<Contract> {

    public ContractController() {
        super(Contract.class);
    }
}
