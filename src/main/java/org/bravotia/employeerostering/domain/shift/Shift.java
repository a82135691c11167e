/*
 * JPA entity that is also OptaPlanner's planning entity. It holds a fixed spot, time span,
 * required skills and rotation employee, plus the employee that the solver varies. The solver may
 * leave employee null when no assignment fits. The nested PinningFilter is given the Roster and
 * the shift, and when it returns true the solver leaves that shift's employee as it is.
 */
package org.bravotia.employeerostering.domain.shift;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

/**
 * A shift to which the solver assigns an employee, unless it is pinned: by the user, or because it
 * starts before the roster's first draft date (published).
 */
@Entity
@PlanningEntity(pinningFilter = Shift.PinningFilter.class)
public class Shift extends AbstractPersistable {

    @NotNull
    @ManyToOne
    private Spot spot;

    @NotNull
    private LocalDateTime startDateTime;

    @NotNull
    private LocalDateTime endDateTime;

    // The skills that the shift requires beyond those of its spot.
    @NotNull
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> requiredSkillSet = new HashSet<>();

    /**
     * False by default. When true, the user's chosen employee is kept.
     */
    private boolean pinnedByUser;

    /**
     * The employee proposed by the rotation. It is not a planning variable and may be null. The
     * NOT_ROTATION_EMPLOYEE weight applies to a mismatch with it.
     */
    @ManyToOne
    private Employee rotationEmployee;

    /**
     * nullable = true makes null a valid value, so the solver may leave a shift unassigned. The
     * ASSIGN_EVERY_SHIFT weight is medium by default.
     */
    @ManyToOne
    @PlanningVariable(valueRangeProviderRefs = Roster.EMPLOYEE_RANGE, nullable = true)
    private Employee employee;

    public Shift() {
    }

    /**
     * Leaves employee, rotation employee and the user pin unset, and the required skill set empty.
     */
    public Shift(Integer tenantId, Spot spot, LocalDateTime startDateTime, LocalDateTime endDateTime) {
        super(tenantId);
        this.spot = spot;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(LocalDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(LocalDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Set<Skill> getRequiredSkillSet() {
        return requiredSkillSet;
    }

    public void setRequiredSkillSet(Set<Skill> requiredSkillSet) {
        this.requiredSkillSet = requiredSkillSet;
    }

    public boolean isPinnedByUser() {
        return pinnedByUser;
    }

    public void setPinnedByUser(boolean pinnedByUser) {
        this.pinnedByUser = pinnedByUser;
    }

    public Employee getRotationEmployee() {
        return rotationEmployee;
    }

    public void setRotationEmployee(Employee rotationEmployee) {
        this.rotationEmployee = rotationEmployee;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public static class PinningFilter implements org.optaplanner.core.api.domain.entity.PinningFilter<Roster, Shift> {

        @Override
        public boolean accept(Roster roster, Shift shift) {
            // The user flag is checked first, so a user-pinned shift is accepted without reading
            // the roster state. Otherwise the roster state and its firstDraftDate must be set.
            // isBefore is strict: if firstDraftDate is a Monday, a shift starting Sunday at 23:00
            // is pinned, but one starting Monday at 00:00 is not.
            return shift.isPinnedByUser()
                    || shift.getStartDateTime().isBefore(roster.getRosterState().getFirstDraftDate().atStartOfDay());
        }
    }
}
