/*
 * Serves the generic tenant-scoped CRUD endpoints for skills. A skill holds no references, so the
 * inherited no-op prepare is kept and only the tenant and version checks apply.
 */
package org.bravotia.employeerostering.service.skill;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.TenantScopedController;

@ApplicationScoped
@Path("/rest/tenant/{tenantId}/skill")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class SkillController extends TenantScopedController<Skill> {

    public SkillController() {
        super(Skill.class);
    }
}
