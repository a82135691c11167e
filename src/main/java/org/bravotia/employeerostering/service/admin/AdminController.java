/*
 * Wipes the whole application through a single admin endpoint. It asks TenantController for every
 * tenant and removes each one in turn, all within the transaction that resetApplication opens.
 */
package org.bravotia.employeerostering.service.admin;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.tenant.TenantController;

@ApplicationScoped
@Path("/rest/admin")
@Produces(MediaType.APPLICATION_JSON)
public class AdminController {

    @Inject
    TenantController tenantController;

    /**
     * Removes every tenant with all its data.
     */
    @POST
    @Path("/reset")
    @Transactional
    public void resetApplication() {
        // The tenant list is read in full before the loop starts, so removing tenants does not
        // change the list being iterated.
        for (Tenant tenant : tenantController.getTenantList()) {
            tenantController.removeTenant(tenant.getId());
        }
    }
}
