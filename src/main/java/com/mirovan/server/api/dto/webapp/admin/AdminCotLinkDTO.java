/*
 * Plain holder for an admin view of a link between an owner and a member. It carries both sides'
 * ids and mail addresses, the creator's mail, and tracking dates inherited from its parent. Every
 * field is set and read through paired accessors with no checks, so any of them may be null.
 */
package com.mirovan.server.api.dto.webapp.admin;

public class AdminCotLinkDTO extends AdminTrackingDTO {

    private String ownerId;
    private String memberId;
    private String ownerMail;
    private String memberMail;
    /**
     * Invitation and acceptance are kept as strings, not dates, and pass through exactly as given.
     */
    private String invitation;
    private String acceptance;
    private String creatorMail;

    public void setAcceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    public void setCreatorMail(String creatorMail) {
        this.creatorMail = creatorMail;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberMail(String memberMail) {
        this.memberMail = memberMail;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerMail(String ownerMail) {
        this.ownerMail = ownerMail;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOwnerMail() {
        return ownerMail;
    }

    public String getMemberMail() {
        return memberMail;
    }

    public String getInvitation() {
        return invitation;
    }

    public String getAcceptance() {
        return acceptance;
    }

    public String getCreatorMail() {
        return creatorMail;
    }
    
    
}
