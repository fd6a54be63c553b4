/*
 * Sends lists of documents to a search index over HTTPS, one JSON batch per call, using
 * SearchServiceHelper for the URL, the connection and the success check. Each method wraps the
 * list under a "value" key and parses it back into a tree. It then stamps every element with an
 * "@search.action" and writes the tree as the UTF-8 request body. It returns the helper's verdict
 * and disconnects in a finally block. Uploads also rewrite some date fields to JSON null first,
 * and the async method wraps the upload.
 */
package com.garlevel.ecm.azure.search;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlevel.ecm.azure.search.documents.GlobalSearchDocument;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class SearchServiceClient {

	@Autowired
	SearchServiceHelper searchServiceHelper;
	/**
	 * One shared mapper with default settings; each call derives a writer with the root name, so
	 * the mapper itself is never reconfigured.
	 */
	ObjectMapper mapper = new ObjectMapper();
	private final String search_json_value_tag = "value";

	public boolean uploadDocument(String indexName, List<GlobalSearchDocument> value, String searchAction) throws IOException {
		System.out.println(indexName);
		URL url = searchServiceHelper.getUploadDocumentURL(indexName);		
		System.out.println(url);
		HttpsURLConnection connection = null;
		try {
			connection = searchServiceHelper.getHttpURLConnection(url, "POST");
			connection.setDoOutput(true);
			// withRootName wraps the list, so two documents become {"value":[{...},{...}]}. Every
			// element must serialize to a JSON object, or the ObjectNode casts below fail.
			String requestBodyJson = mapper.writer().withRootName(search_json_value_tag).writeValueAsString(value);			
			JsonNode rootNode = mapper.readTree(requestBodyJson);
			JsonNode valueNode = rootNode.path(search_json_value_tag);
			if(valueNode != null) {
				for(JsonNode documentNode : valueNode) {
					((ObjectNode)documentNode).put("@search.action", searchAction);
					JsonNode entityInitiatorIdNode = documentNode.get("entityInitiatorId");
					if (entityInitiatorIdNode!=null) {
						String entityInitiatorId = entityInitiatorIdNode.asText();
						// Only a present, empty-string initiator triggers this, because
						// GlobalSearchDocument omits a null initiator and get then returns null.
						// putNull adds the key even when the date was absent, so an explicit null
						// is sent.
						if(StringUtils.isEmpty(entityInitiatorId)) {
							((ObjectNode)documentNode).putNull("entityInitiationDateTime");
						}
					}
					JsonNode expectedClosureDateTimeNode = documentNode.get("expectedClosureDateTime");
					
					if (expectedClosureDateTimeNode!=null) {
						
						String expectedClosureDateTime = expectedClosureDateTimeNode.asText();
						if(!StringUtils.isEmpty(expectedClosureDateTime)) {
							// A closure date that serializes to exactly this GMT string is sent as
							// JSON null; any other date, or an absent field, passes through
							// unchanged.
							if(expectedClosureDateTime.equalsIgnoreCase("1900-01-01T23:59:59.999Z")) {
								((ObjectNode)documentNode).putNull("expectedClosureDateTime");
							}
						}
					}
					
					JsonNode actualClosureDateTimeNode = documentNode.get("actualClosureDateTime");
					if(actualClosureDateTimeNode !=null) {
						String actualClosureDateTime = actualClosureDateTimeNode.asText();
						if(!StringUtils.isEmpty(actualClosureDateTime)) {
							// Same rule as for the expected closure date.
							if(actualClosureDateTime.equalsIgnoreCase("1900-01-01T23:59:59.999Z")) {
								((ObjectNode)documentNode).putNull("actualClosureDateTime");
							}
						}
					}					
				}
			}
			// Re-render from the edited tree; without this the original string would be sent,
			// lacking the actions and nulled dates.
			requestBodyJson = rootNode.toString();
			
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));			
			bw.write(requestBodyJson);
			bw.flush();
			// The body is closed before the response is read, so the request is complete when
			// isSuccessResponse runs.
			bw.close();
			return searchServiceHelper.isSuccessResponse(connection);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	/**
	 * Runs on Spring's executor only when called through the bean proxy. Callers get no outcome;
	 * a failed upload or an IOException is written to standard error.
	 */
	@Async
	public void async_uploadDocument(String indexName, List<GlobalSearchDocument> value, String searchAction) {
		try {
			if(!uploadDocument(indexName, value, searchAction)) {
				System.err.println("Async upload to index " + indexName + " failed");
			}
		} catch (IOException e) {
			System.err.println("Async upload to index " + indexName + " failed: " + e);
		}
	}
	
	public boolean deleteDocument(String indexName, List<Object> value) throws IOException {	
		
		// Deletes post to the same endpoint as uploads; only the per-element action differs.
		URL url = searchServiceHelper.getUploadDocumentURL(indexName);
		HttpsURLConnection connection = null;
		try {
			connection = searchServiceHelper.getHttpURLConnection(url, "POST");
			connection.setDoOutput(true);
			
			String requestBodyJson = mapper.writer().withRootName(search_json_value_tag).writeValueAsString(value);			
			JsonNode rootNode = mapper.readTree(requestBodyJson);
			JsonNode valueNode = rootNode.path(search_json_value_tag);
			if(valueNode != null) {
				// Every element is marked "delete"; elements of value must serialize to JSON
				// objects, so bare strings or numbers would fail the cast.
				for(int i = 0; i < valueNode.size(); i++) {
					((ObjectNode)valueNode.get(i)).put("@search.action", "delete");
				}
			}
			
			requestBodyJson = rootNode.toString();
			
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
			outputStreamWriter.append(requestBodyJson);
			if(outputStreamWriter != null) {				
				outputStreamWriter.close();
			}
			return searchServiceHelper.isSuccessResponse(connection);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
