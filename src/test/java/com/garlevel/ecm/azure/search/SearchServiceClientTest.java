package com.garlevel.ecm.azure.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlevel.ecm.EcmApplication;
import com.garlevel.ecm.azure.search.documents.EntityConditionDocument;
import com.garlevel.ecm.azure.search.documents.EntityParticipantDocument;
import com.garlevel.ecm.azure.search.documents.EntityTaskDocument;
import com.garlevel.ecm.azure.search.documents.GlobalSearchDocument;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import searchstub.SearchServiceStub;

@SpringBootTest(classes = EcmApplication.class)
class SearchServiceClientTest {

	private static final Date NO_DATE = Date.from(Instant.parse("1900-01-01T23:59:59.999Z"));
	private static SearchServiceStub stub;
	private final ObjectMapper mapper = new ObjectMapper();

	@Autowired
	SearchServiceClient client;

	@DynamicPropertySource
	static void searchService(DynamicPropertyRegistry registry) throws Exception {
		stub = new SearchServiceStub(0);
		registry.add("azure.search.url", () -> "https://localhost:" + stub.getPort());
	}

	@AfterAll
	static void stopStub() {
		stub.stop();
	}

	private static GlobalSearchDocument document(String entityId) {
		GlobalSearchDocument document = new GlobalSearchDocument();
		document.setEntityId(entityId);
		document.setEntityName("name " + entityId);
		return document;
	}

	@Test
	void uploadWritesExplicitNullsAndNestedListsAsJsonStrings() throws Exception {
		GlobalSearchDocument cleared = document("e1");
		cleared.setExpectedClosureDateTime(NO_DATE);
		cleared.setActualClosureDateTime(NO_DATE);
		cleared.setEntityInitiatorId("");
		cleared.setEntityInitiationDateTime(new Date());
		cleared.setEntityLastModifiedDateTime(Date.from(Instant.parse("2026-12-17T10:15:30.123Z")));
		EntityParticipantDocument participant = new EntityParticipantDocument();
		participant.setParticipantId("p1");
		EntityTaskDocument task = new EntityTaskDocument();
		task.setTaskId("t1");
		EntityConditionDocument condition = new EntityConditionDocument();
		condition.setConditionId(7L);
		cleared.setEntityParticipants(List.of(participant));
		cleared.setEntityParticipantDetails(List.of(participant));
		cleared.setEntityTasks(List.of(task));
		cleared.setEntityTaskDetails(List.of(task));
		cleared.setEntityConditions(List.of(condition));
		cleared.setEntityConditionDetails(List.of(condition));
		GlobalSearchDocument kept = document("e2");
		kept.setEntityInitiatorId("u1");
		kept.setEntityInitiationDateTime(Date.from(Instant.parse("2026-01-02T03:04:05.006Z")));
		kept.setExpectedClosureDateTime(Date.from(Instant.parse("2026-06-30T23:59:59.999Z")));

		assertTrue(client.uploadDocument("entities", List.of(cleared, kept), "upload"));

		JsonNode stored = stub.getDocuments("entities").get("e1");
		for (String date : List.of("expectedClosureDateTime", "actualClosureDateTime", "entityInitiationDateTime")) {
			assertTrue(stored.get(date).isNull(), date);
		}
		assertEquals("2026-12-17T10:15:30.123Z", stored.get("entityLastModifiedDateTime").asText());
		assertEquals("p1", mapper.readTree(stored.get("entityParticipants").textValue()).get(0).get("participantId").asText());
		assertEquals("t1", mapper.readTree(stored.get("entityTasks").textValue()).get(0).get("taskId").asText());
		JsonNode storedCondition = mapper.readTree(stored.get("entityConditions").textValue()).get(0);
		assertEquals(7, storedCondition.get("conditionId").asInt());
		assertTrue(storedCondition.has("conditionType"));
		assertFalse(storedCondition.has("conditionMet"));
		assertTrue(stored.get("entityParticipantDetails").isArray());
		assertTrue(stored.get("entityTaskDetails").isArray());
		assertTrue(stored.get("entityConditionDetails").isArray());

		JsonNode storedKept = stub.getDocuments("entities").get("e2");
		assertEquals("2026-01-02T03:04:05.006Z", storedKept.get("entityInitiationDateTime").asText());
		assertEquals("2026-06-30T23:59:59.999Z", storedKept.get("expectedClosureDateTime").asText());
	}

	@Test
	void asyncUploadRunsOnTheExecutor() throws Exception {
		assertTrue(AopUtils.isAopProxy(client));
		client.async_uploadDocument("async", List.of(document("a1")), "upload");
		for (int i = 0; i < 100 && !stub.getDocuments("async").containsKey("a1"); i++) {
			Thread.sleep(100);
		}
		assertEquals("name a1", stub.getDocuments("async").get("a1").get("entityName").asText());
	}

	@Test
	void deleteRemovesTheDocumentsByKey() throws Exception {
		assertTrue(client.uploadDocument("deletions", List.of(document("d1"), document("d2")), "upload"));

		assertTrue(client.deleteDocument("deletions", List.of(Map.of("entityId", "d1"))));

		assertEquals(List.of("d2"), List.copyOf(stub.getDocuments("deletions").keySet()));
	}

	@Test
	void failuresOfTheServiceGiveFalse() throws Exception {
		assertFalse(client.uploadDocument("merges", List.of(document("m1")), "merge"));

		try (ConfigurableApplicationContext wrongKey = new SpringApplicationBuilder(EcmApplication.class)
				.run("--azure.search.url=https://localhost:" + stub.getPort(), "--azure.search.api-key=wrong-key")) {
			assertFalse(wrongKey.getBean(SearchServiceClient.class).uploadDocument("merges", List.of(document("m1")), "upload"));
		}
		assertTrue(stub.getDocuments("merges").isEmpty());
	}
}
