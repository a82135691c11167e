/*
 * Per-tenant planning window settings, linked one-to-one to a Tenant and stored as a row. Roster
 * carries it as a problem fact, and Shift.PinningFilter compares each shift's start with
 * firstDraftDate to decide which shifts the solver may change.
 */
package org.bravotia.employeerostering.domain.roster;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.tenant.Tenant;

/**
 * Shifts that start before firstDraftDate are published; the draft spans draftLength days from
 * firstDraftDate. unplannedRotationOffset is the rotation day of the first day after the draft.
 */
@Entity
public class RosterState extends AbstractPersistable {

    @NotNull
    @Valid
    @OneToOne
    private Tenant tenant;

    @NotNull
    private LocalDate firstDraftDate;

    @Min(1)
    private int publishLength;

    /**
     * For example, with a draftLength of 14 the draft runs from firstDraftDate through the
     * thirteenth day after it.
     */
    @Min(1)
    private int draftLength;

    /**
     * Must be at least 1, like the publish and draft lengths.
     */
    @Min(1)
    private int rotationLength;

    private int unplannedRotationOffset;

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public LocalDate getFirstDraftDate() {
        return firstDraftDate;
    }

    public void setFirstDraftDate(LocalDate firstDraftDate) {
        this.firstDraftDate = firstDraftDate;
    }

    public int getPublishLength() {
        return publishLength;
    }

    public void setPublishLength(int publishLength) {
        this.publishLength = publishLength;
    }

    public int getDraftLength() {
        return draftLength;
    }

    public void setDraftLength(int draftLength) {
        this.draftLength = draftLength;
    }

    public int getRotationLength() {
        return rotationLength;
    }

    public void setRotationLength(int rotationLength) {
        this.rotationLength = rotationLength;
    }

    public int getUnplannedRotationOffset() {
        return unplannedRotationOffset;
    }

    public void setUnplannedRotationOffset(int unplannedRotationOffset) {
        this.unplannedRotationOffset = unplannedRotationOffset;
    }
}
