/*
 * OptaPlanner planning solution for one tenant. The solver reads the configuration's weights, the
 * roster state, and the skill, spot, employee and availability lists as fixed facts. It changes
 * only the employee of each Shift in shiftList and writes the resulting score back into this
 * object. The employee list doubles as the value range for Shift.employee, under the id
 * EMPLOYEE_RANGE. The roster state's firstDraftDate also decides which shifts stay pinned.
 */
package org.bravotia.employeerostering.domain.roster;

import java.util.List;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.optaplanner.core.api.domain.constraintweight.ConstraintConfigurationProvider;
import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.solution.ProblemFactProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;

/**
 * A tenant's whole roster, as the solver plans it: the employees are assigned to the shifts.
 */
@PlanningSolution
public class Roster {

    /**
     * Shared by the value range provider below and by Shift's planning variable, so both always
     * refer to the same id.
     */
    public static final String EMPLOYEE_RANGE = "employeeRange";

    /**
     * The solver takes each constraint's weight from this object, matched by constraint name,
     * instead of from fixed values.
     */
    @ConstraintConfigurationProvider
    private RosterConstraintConfiguration rosterConstraintConfiguration;

    /**
     * A single fact. Shift.PinningFilter reads its firstDraftDate, so it must be set before
     * solving.
     */
    @ProblemFactProperty
    private RosterState rosterState;

    @ProblemFactCollectionProperty
    private List<Skill> skillList;

    @ProblemFactCollectionProperty
    private List<Spot> spotList;

    /**
     * Every employee in this list is a candidate for every shift. Because Shift.employee is
     * nullable, a shift may also stay unassigned.
     */
    @ProblemFactCollectionProperty
    @ValueRangeProvider(id = EMPLOYEE_RANGE)
    private List<Employee> employeeList;

    @ProblemFactCollectionProperty
    private List<EmployeeAvailability> employeeAvailabilityList;

    /**
     * The only planning entities. Shifts that the pinning filter accepts keep their current
     * employee.
     */
    @PlanningEntityCollectionProperty
    private List<Shift> shiftList;

    /**
     * Null until the solver or a score calculation fills it. The hard, medium and soft parts are
     * compared in that order.
     */
    @PlanningScore
    private HardMediumSoftLongScore score;

    /**
     * OptaPlanner's default solution cloner needs a no-arg constructor.
     */
    public Roster() {
    }

    /**
     * Stores the given lists as they are, without copying them, and leaves the score null.
     */
    public Roster(RosterConstraintConfiguration rosterConstraintConfiguration, RosterState rosterState,
            List<Skill> skillList, List<Spot> spotList, List<Employee> employeeList,
            List<EmployeeAvailability> employeeAvailabilityList, List<Shift> shiftList) {
        this.rosterConstraintConfiguration = rosterConstraintConfiguration;
        this.rosterState = rosterState;
        this.skillList = skillList;
        this.spotList = spotList;
        this.employeeList = employeeList;
        this.employeeAvailabilityList = employeeAvailabilityList;
        this.shiftList = shiftList;
    }

    public RosterConstraintConfiguration getRosterConstraintConfiguration() {
        return rosterConstraintConfiguration;
    }

    public void setRosterConstraintConfiguration(RosterConstraintConfiguration rosterConstraintConfiguration) {
        this.rosterConstraintConfiguration = rosterConstraintConfiguration;
    }

    public RosterState getRosterState() {
        return rosterState;
    }

    public void setRosterState(RosterState rosterState) {
        this.rosterState = rosterState;
    }

    public List<Skill> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<Skill> skillList) {
        this.skillList = skillList;
    }

    public List<Spot> getSpotList() {
        return spotList;
    }

    public void setSpotList(List<Spot> spotList) {
        this.spotList = spotList;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public List<EmployeeAvailability> getEmployeeAvailabilityList() {
        return employeeAvailabilityList;
    }

    public void setEmployeeAvailabilityList(List<EmployeeAvailability> employeeAvailabilityList) {
        this.employeeAvailabilityList = employeeAvailabilityList;
    }

    public List<Shift> getShiftList() {
        return shiftList;
    }

    public void setShiftList(List<Shift> shiftList) {
        this.shiftList = shiftList;
    }

    public HardMediumSoftLongScore getScore() {
        return score;
    }

    public void setScore(HardMediumSoftLongScore score) {
        this.score = score;
    }
}
