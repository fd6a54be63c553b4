/*
 * Holds one condition of an entity as a plain bean for search JSON. The class-level ALWAYS rule
 * writes every null field as an explicit JSON null, so a fresh instance serializes all ten other
 * fields as null and leaves conditionMet out. GlobalSearchDocument's entityConditionDetails list
 * serializes it through these rules.
 */
package com.garlevel.ecm.azure.search.documents;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.ALWAYS) 
public class EntityConditionDocument {
	/**
	 * Boxed types let each value be null, which is written as null rather than dropped.
	 */
	private Long conditionId;	
	private Integer conditionOrderId;	
	private String conditionParam1;
	private Long conditionParam1PropertyId;
	private String conditionParam1PropertyType;
	private String conditionParam2;
	private Long conditionParam2PropertyId;
	private Integer conditionOperator;
	private Integer conditionLogicalOperator;	
	private String conditionType;
	
	/**
	 * Field-level NON_NULL overrides the class rule, so this key is omitted while null and written
	 * once set, e.g. 0 gives "conditionMet":0.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)	
	private Integer conditionMet;
	
	public Long getConditionId() {
		return conditionId;
	}
	public void setConditionId(Long conditionId) {
		this.conditionId = conditionId;
	}
	public Integer getConditionOrderId() {
		return conditionOrderId;
	}
	public void setConditionOrderId(Integer conditionOrderId) {
		this.conditionOrderId = conditionOrderId;
	}
	public String getConditionParam1() {
		return conditionParam1;
	}
	public void setConditionParam1(String conditionParam1) {
		this.conditionParam1 = conditionParam1;
	}
	public Long getConditionParam1PropertyId() {
		return conditionParam1PropertyId;
	}
	public void setConditionParam1PropertyId(Long conditionParam1PropertyId) {
		this.conditionParam1PropertyId = conditionParam1PropertyId;
	}
	public String getConditionParam1PropertyType() {
		return conditionParam1PropertyType;
	}
	public void setConditionParam1PropertyType(String conditionParam1PropertyType) {
		this.conditionParam1PropertyType = conditionParam1PropertyType;
	}
	public String getConditionParam2() {
		return conditionParam2;
	}
	public void setConditionParam2(String conditionParam2) {
		this.conditionParam2 = conditionParam2;
	}
	public Long getConditionParam2PropertyId() {
		return conditionParam2PropertyId;
	}
	public void setConditionParam2PropertyId(Long conditionParam2PropertyId) {
		this.conditionParam2PropertyId = conditionParam2PropertyId;
	}
	public Integer getConditionOperator() {
		return conditionOperator;
	}
	public void setConditionOperator(Integer conditionOperator) {
		this.conditionOperator = conditionOperator;
	}
	public Integer getConditionLogicalOperator() {
		return conditionLogicalOperator;
	}
	public void setConditionLogicalOperator(Integer conditionLogicalOperator) {
		this.conditionLogicalOperator = conditionLogicalOperator;
	}	
	public Integer getConditionMet() {
		return conditionMet;
	}
	/**
	 * Passing null removes conditionMet from the JSON entirely rather than writing null.
	 */
	public void setConditionMet(Integer conditionMet) {
		this.conditionMet = conditionMet;
	}
	
	public String getConditionType() {
		return conditionType;
	}
	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}	
}
