/*
 * Gson maps each object in Result onto these four fields by their capitalised JSON keys; a missing
 * PK_EmployeeId leaves the int at 0, a missing string stays null, and the getters only read.
 */
package com.braleno.model.employee_list_response;

import com.google.gson.annotations.SerializedName;

/**
 * One employee of the GetEmployeeList reply.
 */
public class ResultItem {

	@SerializedName("PK_EmployeeId")
	private int pKEmployeeId;

	@SerializedName("FullName")
	private String fullName;

	@SerializedName("DesignationName")
	private String designationName;

	@SerializedName("ProfilePicPath")
	private String profilePicPath;

	public int getPKEmployeeId() {
		return pKEmployeeId;
	}

	public String getFullName() {
		return fullName;
	}

	public String getDesignationName() {
		return designationName;
	}

	public String getProfilePicPath() {
		return profilePicPath;
	}
}
