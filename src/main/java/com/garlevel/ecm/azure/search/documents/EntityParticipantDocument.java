package com.garlevel.ecm.azure.search.documents;

/**
 * A participant entry held in GlobalSearchDocument's participant lists.
 */
public class EntityParticipantDocument {
	private String participantId;
	private String participantUserName;
	private String participantFirstName;
	private String participantLastName;

	public String getParticipantId() {
		return participantId;
	}
	public void setParticipantId(String participantId) {
		this.participantId = participantId;
	}
	public String getParticipantUserName() {
		return participantUserName;
	}
	public void setParticipantUserName(String participantUserName) {
		this.participantUserName = participantUserName;
	}
	public String getParticipantFirstName() {
		return participantFirstName;
	}
	public void setParticipantFirstName(String participantFirstName) {
		this.participantFirstName = participantFirstName;
	}
	public String getParticipantLastName() {
		return participantLastName;
	}
	public void setParticipantLastName(String participantLastName) {
		this.participantLastName = participantLastName;
	}
}
