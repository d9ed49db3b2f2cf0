/*
 * Carries four string values, IDtypeApprover, IdApprover, ParticipatingGroups and SendMessageBy,
 * each fixed through the constructor. The class declares no getters or setters.
 */
package com.evnovia.discount_business.data.workflow;

public class ApproverInfo {

    private String IDtypeApprover;
    private String IdApprover;
    private String ParticipatingGroups;
    private String SendMessageBy;

    public ApproverInfo(String IDtypeApprover, String IdApprover, String ParticipatingGroups, String SendMessageBy) {
        this.IDtypeApprover = IDtypeApprover;
        this.IdApprover = IdApprover;
        this.ParticipatingGroups = ParticipatingGroups;
        this.SendMessageBy = SendMessageBy;
    }
}
