/*
 * Serves CRUD for spots. Before a spot is stored, its required skills are resolved to the tenant's
 * stored skills.
 */
package org.bravotia.employeerostering.service.spot;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.TenantScopedController;

@ApplicationScoped
@Path("/rest/tenant/{tenantId}/spot")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class SpotController extends TenantScopedController<Spot> {

    public SpotController() {
        super(Spot.class);
    }

    @Override
    protected void prepare(Integer tenantId, Spot spot) {
        // The set must be non-null. The requiredSkill constraint later checks each assigned
        // employee against this set.
        spot.setRequiredSkillSet(references(Skill.class, tenantId, spot.getRequiredSkillSet()));
    }
}
