package com.garlevel.ecm.azure.search;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SearchServiceHelper {

	@Value("${azure.search.url}")
	private String searchServiceUrl;
	@Value("${azure.search.api-key}")
	private String apiKey;
	@Value("${azure.search.api-version}")
	private String apiVersion;

	public URL getUploadDocumentURL(String indexName) throws IOException {
		return new URL(searchServiceUrl + "/indexes/" + indexName + "/docs/index?api-version=" + apiVersion);
	}

	public HttpsURLConnection getHttpURLConnection(URL url, String method) throws IOException {
		HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
		connection.setRequestMethod(method);
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("api-key", apiKey);
		return connection;
	}

	/**
	 * True for 200 and 201 only; 207, which the service sends when an item failed, is false.
	 */
	public boolean isSuccessResponse(HttpsURLConnection connection) throws IOException {
		int responseCode = connection.getResponseCode();
		return responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_CREATED;
	}
}
