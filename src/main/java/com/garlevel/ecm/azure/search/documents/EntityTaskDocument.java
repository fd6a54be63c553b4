package com.garlevel.ecm.azure.search.documents;

/**
 * A task entry held in GlobalSearchDocument's task lists.
 */
public class EntityTaskDocument {
	private String taskId;
	private String taskName;
	private String taskStatus;

	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskStatus() {
		return taskStatus;
	}
	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}
}
