/*
 * JPA entity for an employment contract. It holds a required name and up to four optional caps on
 * the minutes an employee may work per day, week, month and year.
 */
package org.bravotia.employeerostering.domain.contract;

import javax.persistence.Entity;
import javax.validation.constraints.NotBlank;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Contract extends AbstractPersistable {

    @NotBlank
    private String name;

    // Each maximum is null where the contract sets no limit.
    private Integer maximumMinutesPerDay;

    /**
     * Values are in minutes, so 2400 caps a week at 40 hours.
     */
    private Integer maximumMinutesPerWeek;

    /**
     * RosterConstraintConfiguration holds a separate weight for each of the daily, weekly, monthly
     * and yearly minute limits.
     */
    private Integer maximumMinutesPerMonth;

    /**
     * Integer rather than int, so a missing limit can be stored as null instead of 0.
     */
    private Integer maximumMinutesPerYear;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMaximumMinutesPerDay() {
        return maximumMinutesPerDay;
    }

    public void setMaximumMinutesPerDay(Integer maximumMinutesPerDay) {
        this.maximumMinutesPerDay = maximumMinutesPerDay;
    }

    public Integer getMaximumMinutesPerWeek() {
        return maximumMinutesPerWeek;
    }

    public void setMaximumMinutesPerWeek(Integer maximumMinutesPerWeek) {
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
    }

    public Integer getMaximumMinutesPerMonth() {
        return maximumMinutesPerMonth;
    }

    public void setMaximumMinutesPerMonth(Integer maximumMinutesPerMonth) {
        this.maximumMinutesPerMonth = maximumMinutesPerMonth;
    }

    public Integer getMaximumMinutesPerYear() {
        return maximumMinutesPerYear;
    }

    public void setMaximumMinutesPerYear(Integer maximumMinutesPerYear) {
        this.maximumMinutesPerYear = maximumMinutesPerYear;
    }
}
