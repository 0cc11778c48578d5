/*
 * Gson fills the three fields by their @SerializedName keys; Result becomes a list of ResultItem,
 * and a key absent from the JSON leaves its field null.
 */
package com.braleno.model.employee_list_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the GetEmployeeList reply.
 */
public class ResponseEmployeeList {

	@SerializedName("Response")
	private String response;

	@SerializedName("Remark")
	private String remark;

	@SerializedName("Result")
	private List<ResultItem> result;

	public String getResponse() {
		return response;
	}

	public String getRemark() {
		return remark;
	}

	public List<ResultItem> getResult() {
		return result;
	}
}
