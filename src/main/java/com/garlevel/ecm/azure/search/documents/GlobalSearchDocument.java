/*
 * Carries one entity's fields for a search index as a Jackson bean; SearchServiceClient serializes
 * lists of it into upload batches. Nulls are omitted by default, and dates are written as GMT
 * strings with milliseconds. Three list pairs differ in output: entityParticipants, entityTasks
 * and entityConditions go through custom serializers and vanish when empty, while their Details
 * siblings use default serialization of the element beans. The two task counts start at "0", so
 * they appear even on an otherwise empty instance.
 */
package com.garlevel.ecm.azure.search.documents;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.garlevel.ecm.converter.EntityConditionsToSearchJsonSerializer;
import com.garlevel.ecm.converter.EntityParticipantToSearchJsonSerializer;
import com.garlevel.ecm.converter.EntityTaskToSearchJsonSerializer;

import java.util.Date;
import java.util.List;

/**
 * ignoreUnknown lets Jackson read JSON with extra keys into this type without failing; NON_NULL
 * drops any null field from output unless a field-level rule overrides it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class GlobalSearchDocument {
	/**
	 * Strings follow the class rule, so null is omitted but an empty string is still written, e.g.
	 * "tenantId":"".
	 */
	private String tenantId;
	private String entityId;
	private String entityName;
	private String entityOrderByName;
	private String entityDescription;
	private String entityGoal;
	private String entityStatus;
	private String entityViewStatus;
	/**
	 * The literal 'Z' matches the GMT zone set here, so a Date at epoch millisecond 0 becomes
	 * "1970-01-01T00:00:00.000Z"; a null date is omitted. SearchServiceClient sends JSON null
	 * instead when this renders as 1900-01-01T23:59:59.999Z.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timezone = "GMT")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Date expectedClosureDateTime;
	/**
	 * Same format and the same rewrite to null in SearchServiceClient as expectedClosureDateTime.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timezone = "GMT")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Date actualClosureDateTime;
	private String entityOwnerId;
	/**
	 * When this is the empty string, SearchServiceClient sets entityInitiationDateTime to JSON
	 * null in the upload whatever its value here; null here leaves the date as serialized.
	 */
	private String entityInitiatorId;
	private String entityCreatorId;
	/**
	 * May reach the index as an explicit null even when set, because of the initiator rule in
	 * SearchServiceClient.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timezone = "GMT")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Date entityInitiationDateTime;
	private String entityPriority;
	private String entityPrivacy;
	private String entityMandatory;
	/**
	 * Same GMT format; the key is omitted while null.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timezone = "GMT")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Date entityLastModifiedDateTime;	
	private String entityParentId;
	private String entityParentName;
	private String entityParentStatus;
	private String entityParentPrivacy;
	private String entityParentCreatorId;
	private String entityOwnerUserName;
	private String entityOwnerFirstName;
	private String entityOwnerLastName;
	private String entityInitiatorUserName;
	private String entityInitiatorFirstName;
	private String entityInitiatorLastName;
	/**
	 * Only the class rule applies to this list, so null is omitted but an empty list is written as
	 * [].
	 */
	private List<String> entityParticipantIds;
	
	/**
	 * The field-level NON_EMPTY overrides NON_NULL, so a null or empty list drops the key. A
	 * non-empty list is written by EntityParticipantToSearchJsonSerializer rather than as plain
	 * bean objects.
	 */
	@JsonSerialize(using = EntityParticipantToSearchJsonSerializer.class)
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private List<EntityParticipantDocument> entityParticipants;
	/**
	 * Default serialization: each EntityParticipantDocument is written through its own bean rules,
	 * and an empty list still appears as [].
	 */
	private List<EntityParticipantDocument> entityParticipantDetails;
	
	/**
	 * Non-empty task lists go through EntityTaskToSearchJsonSerializer; null or empty lists are
	 * left out.
	 */
	@JsonSerialize(using = EntityTaskToSearchJsonSerializer.class)
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private List<EntityTaskDocument> entityTasks;
	/**
	 * Written as plain EntityTaskDocument objects under the class rule.
	 */
	private List<EntityTaskDocument> entityTaskDetails;
	
	private String entitySubParentId;
	private String entitySubParentName;
	
	/**
	 * Start and end dates use the same GMT pattern; null omits the key.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timezone = "GMT")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Date entityStartDateTime;
	
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timezone = "GMT")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Date entityEndDateTime;
	
	private List<String> entityEventUserIds;
	
	/**
	 * Non-empty condition lists go through EntityConditionsToSearchJsonSerializer; null or empty
	 * lists are left out.
	 */
	@JsonSerialize(using = EntityConditionsToSearchJsonSerializer.class)
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private List<EntityConditionDocument> entityConditions;
	/**
	 * Each element here uses EntityConditionDocument's own ALWAYS rule, so its null fields appear
	 * as JSON null even though this class drops nulls.
	 */
	private List<EntityConditionDocument> entityConditionDetails;
	
	
	/**
	 * Lists without a field-level rule, such as these, write [] when empty and vanish only when
	 * null.
	 */
	private List<String> entityPrivateMemberIds;
	private List<String> entityHashTags;
	private String entityCatagory;
	/**
	 * Both counts are Strings defaulting to "0", so a new instance writes "totalTaskCount":"0" and
	 * "totalCompletedTaskCount":"0"; they disappear only if set to null.
	 */
	private String totalTaskCount = "0";
	private String totalCompletedTaskCount = "0";
	private List<String> entityFollowerIds;
	/**
	 * Boxed Integers: null is omitted while 0 is written as 0, so the two stay distinct in the
	 * output.
	 */
	private Integer entityAuthorization;
	private Integer entityShared;
	private Integer entityParentShared;	
	private Integer entityFollowed;
	
	private String entityStatusOrder;	
	private String entityOwnerType;
	/**
	 * templateId and templateName are plain Strings under the class rule: null is omitted and any
	 * other value is written as given.
	 */
	private String templateId;

	private String templateName;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityOrderByName() {
		return entityOrderByName;
	}

	public void setEntityOrderByName(String entityOrderByName) {
		this.entityOrderByName = entityOrderByName;
	}

	public String getEntityDescription() {
		return entityDescription;
	}

	public void setEntityDescription(String entityDescription) {
		this.entityDescription = entityDescription;
	}

	public String getEntityGoal() {
		return entityGoal;
	}

	public void setEntityGoal(String entityGoal) {
		this.entityGoal = entityGoal;
	}

	public String getEntityStatus() {
		return entityStatus;
	}

	public void setEntityStatus(String entityStatus) {
		this.entityStatus = entityStatus;
	}

	public String getEntityViewStatus() {
		return entityViewStatus;
	}

	public void setEntityViewStatus(String entityViewStatus) {
		this.entityViewStatus = entityViewStatus;
	}

	/**
	 * Returns the stored Date itself; changing it through setTime alters what this document
	 * serializes.
	 */
	public Date getExpectedClosureDateTime() {
		return expectedClosureDateTime;
	}

	/**
	 * Stores the caller's Date reference; null removes the key from the output.
	 */
	public void setExpectedClosureDateTime(Date expectedClosureDateTime) {
		this.expectedClosureDateTime = expectedClosureDateTime;
	}

	public Date getActualClosureDateTime() {
		return actualClosureDateTime;
	}

	public void setActualClosureDateTime(Date actualClosureDateTime) {
		this.actualClosureDateTime = actualClosureDateTime;
	}

	public String getEntityOwnerId() {
		return entityOwnerId;
	}

	public void setEntityOwnerId(String entityOwnerId) {
		this.entityOwnerId = entityOwnerId;
	}

	public String getEntityInitiatorId() {
		return entityInitiatorId;
	}

	public void setEntityInitiatorId(String entityInitiatorId) {
		this.entityInitiatorId = entityInitiatorId;
	}

	public String getEntityCreatorId() {
		return entityCreatorId;
	}

	public void setEntityCreatorId(String entityCreatorId) {
		this.entityCreatorId = entityCreatorId;
	}

	public Date getEntityInitiationDateTime() {
		return entityInitiationDateTime;
	}

	public void setEntityInitiationDateTime(Date entityInitiationDateTime) {
		this.entityInitiationDateTime = entityInitiationDateTime;
	}

	public String getEntityPriority() {
		return entityPriority;
	}

	public void setEntityPriority(String entityPriority) {
		this.entityPriority = entityPriority;
	}

	public String getEntityPrivacy() {
		return entityPrivacy;
	}

	public void setEntityPrivacy(String entityPrivacy) {
		this.entityPrivacy = entityPrivacy;
	}

	public String getEntityMandatory() {
		return entityMandatory;
	}

	public void setEntityMandatory(String entityMandatory) {
		this.entityMandatory = entityMandatory;
	}

	public Date getEntityLastModifiedDateTime() {
		return entityLastModifiedDateTime;
	}

	public void setEntityLastModifiedDateTime(Date entityLastModifiedDateTime) {
		this.entityLastModifiedDateTime = entityLastModifiedDateTime;
	}

	public String getEntityParentId() {
		return entityParentId;
	}

	public void setEntityParentId(String entityParentId) {
		this.entityParentId = entityParentId;
	}

	public String getEntityParentName() {
		return entityParentName;
	}

	public void setEntityParentName(String entityParentName) {
		this.entityParentName = entityParentName;
	}

	public String getEntityParentStatus() {
		return entityParentStatus;
	}

	public void setEntityParentStatus(String entityParentStatus) {
		this.entityParentStatus = entityParentStatus;
	}

	public String getEntityParentPrivacy() {
		return entityParentPrivacy;
	}
	

	public void setEntityParentPrivacy(String entityParentPrivacy) {
		this.entityParentPrivacy = entityParentPrivacy;
	}
	

	public String getEntityParentCreatorId() {
		return entityParentCreatorId;
	}

	public void setEntityParentCreatorId(String entityParentCreatorId) {
		this.entityParentCreatorId = entityParentCreatorId;
	}

	public String getEntityOwnerUserName() {
		return entityOwnerUserName;
	}

	public void setEntityOwnerUserName(String entityOwnerUserName) {
		this.entityOwnerUserName = entityOwnerUserName;
	}

	public String getEntityOwnerFirstName() {
		return entityOwnerFirstName;
	}

	public void setEntityOwnerFirstName(String entityOwnerFirstName) {
		this.entityOwnerFirstName = entityOwnerFirstName;
	}

	public String getEntityOwnerLastName() {
		return entityOwnerLastName;
	}

	public void setEntityOwnerLastName(String entityOwnerLastName) {
		this.entityOwnerLastName = entityOwnerLastName;
	}

	public String getEntityInitiatorUserName() {
		return entityInitiatorUserName;
	}

	public void setEntityInitiatorUserName(String entityInitiatorUserName) {
		this.entityInitiatorUserName = entityInitiatorUserName;
	}

	public String getEntityInitiatorFirstName() {
		return entityInitiatorFirstName;
	}

	public void setEntityInitiatorFirstName(String entityInitiatorFirstName) {
		this.entityInitiatorFirstName = entityInitiatorFirstName;
	}

	public String getEntityInitiatorLastName() {
		return entityInitiatorLastName;
	}

	public void setEntityInitiatorLastName(String entityInitiatorLastName) {
		this.entityInitiatorLastName = entityInitiatorLastName;
	}

	/**
	 * Returns the live list, so a caller's additions show up in the next serialization.
	 */
	public List<String> getEntityParticipantIds() {
		return entityParticipantIds;
	}

	/**
	 * Keeps the caller's list as is; no copy is made.
	 */
	public void setEntityParticipantIds(List<String> entityParticipantIds) {
		this.entityParticipantIds = entityParticipantIds;
	}

	public List<EntityParticipantDocument> getEntityParticipants() {
		return entityParticipants;
	}

	public void setEntityParticipants(List<EntityParticipantDocument> entityParticipants) {
		this.entityParticipants = entityParticipants;
	}

	public List<String> getEntityHashTags() {
		return entityHashTags;
	}

	public void setEntityHashTags(List<String> entityHashTags) {
		this.entityHashTags = entityHashTags;
	}

	public String getEntityCatagory() {
		return entityCatagory;
	}

	public void setEntityCatagory(String entityCatagory) {
		this.entityCatagory = entityCatagory;
	}

	public String getTotalTaskCount() {
		return totalTaskCount;
	}

	/**
	 * Accepts any text, numeric or not; null removes totalTaskCount from the JSON.
	 */
	public void setTotalTaskCount(String totalTaskCount) {
		this.totalTaskCount = totalTaskCount;
	}

	public String getTotalCompletedTaskCount() {
		return totalCompletedTaskCount;
	}

	public void setTotalCompletedTaskCount(String totalCompletedTaskCount) {
		this.totalCompletedTaskCount = totalCompletedTaskCount;
	}

	public List<String> getEntityFollowerIds() {
		return entityFollowerIds;
	}

	public void setEntityFollowerIds(List<String> entityFollowerIds) {
		this.entityFollowerIds = entityFollowerIds;
	}

	public Integer getEntityAuthorization() {
		return entityAuthorization;
	}

	/**
	 * null omits entityAuthorization from the output, unlike 0, which is written.
	 */
	public void setEntityAuthorization(Integer entityAuthorization) {
		this.entityAuthorization = entityAuthorization;
	}

	public Integer getEntityShared() {
		return entityShared;
	}

	public void setEntityShared(Integer entityShared) {
		this.entityShared = entityShared;
	}
	
	

	public Integer getEntityParentShared() {
		return entityParentShared;
	}

	public void setEntityParentShared(Integer entityParentShared) {
		this.entityParentShared = entityParentShared;
	}

	public Integer getEntityFollowed() {
		return entityFollowed;
	}

	public void setEntityFollowed(Integer entityFollowed) {
		this.entityFollowed = entityFollowed;
	}

	/**
	 * Unlike the entityParticipants list, which takes the custom serializer, this list is
	 * serialized as default bean output.
	 */
	public List<EntityParticipantDocument> getEntityParticipantDetails() {
		return entityParticipantDetails;
	}

	public void setEntityParticipantDetails(List<EntityParticipantDocument> entityParticipantDetails) {
		this.entityParticipantDetails = entityParticipantDetails;
	}

	public List<EntityTaskDocument> getEntityTasks() {
		return entityTasks;
	}

	public void setEntityTasks(List<EntityTaskDocument> entityTasks) {
		this.entityTasks = entityTasks;
	}

	public List<EntityTaskDocument> getEntityTaskDetails() {
		return entityTaskDetails;
	}

	public void setEntityTaskDetails(List<EntityTaskDocument> entityTaskDetails) {
		this.entityTaskDetails = entityTaskDetails;
	}

	public String getEntitySubParentId() {
		return entitySubParentId;
	}

	public void setEntitySubParentId(String entitySubParentId) {
		this.entitySubParentId = entitySubParentId;
	}

	public String getEntitySubParentName() {
		return entitySubParentName;
	}

	public void setEntitySubParentName(String entitySubParentName) {
		this.entitySubParentName = entitySubParentName;
	}

	public Date getEntityStartDateTime() {
		return entityStartDateTime;
	}

	public void setEntityStartDateTime(Date entityStartDateTime) {
		this.entityStartDateTime = entityStartDateTime;
	}

	public Date getEntityEndDateTime() {
		return entityEndDateTime;
	}

	public void setEntityEndDateTime(Date entityEndDateTime) {
		this.entityEndDateTime = entityEndDateTime;
	}

	public List<String> getEntityEventUserIds() {
		return entityEventUserIds;
	}

	public void setEntityEventUserIds(List<String> entityEventUserIds) {
		this.entityEventUserIds = entityEventUserIds;
	}

	public List<EntityConditionDocument> getEntityConditions() {
		return entityConditions;
	}

	/**
	 * The list set here passes through EntityConditionsToSearchJsonSerializer only when it has at
	 * least one element.
	 */
	public void setEntityConditions(List<EntityConditionDocument> entityConditions) {
		this.entityConditions = entityConditions;
	}

	public List<EntityConditionDocument> getEntityConditionDetails() {
		return entityConditionDetails;
	}

	/**
	 * Elements stored here are serialized as full EntityConditionDocument objects, null fields
	 * included.
	 */
	public void setEntityConditionDetails(List<EntityConditionDocument> entityConditionDetails) {
		this.entityConditionDetails = entityConditionDetails;
	}

	public List<String> getEntityPrivateMemberIds() {
		return entityPrivateMemberIds;
	}

	public void setEntityPrivateMemberIds(List<String> entityPrivateMemberIds) {
		this.entityPrivateMemberIds = entityPrivateMemberIds;
	}

	public String getEntityStatusOrder() {
		return entityStatusOrder;
	}

	public void setEntityStatusOrder(String entityStatusOrder) {
		this.entityStatusOrder = entityStatusOrder;
	}

	public String getEntityOwnerType() {
		return entityOwnerType;
	}

	public void setEntityOwnerType(String entityOwnerType) {
		this.entityOwnerType = entityOwnerType;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateId() {
		return templateId;
	}

	/**
	 * Stores the value as given; an empty string is still written as "templateId":"".
	 */
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
}
