package com.garlevel.ecm;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlevel.ecm.azure.search.SearchServiceClient;
import com.garlevel.ecm.azure.search.documents.GlobalSearchDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.EnableAsync;

@SpringBootApplication
@EnableAsync
public class EcmApplication {

	public static void main(String[] args) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		// Closing the context waits for the executor (spring.task.execution.shutdown.*), so an
		// async upload has run before the process ends.
		try (ConfigurableApplicationContext context = SpringApplication.run(EcmApplication.class, args)) {
			SearchServiceClient client = context.getBean(SearchServiceClient.class);
			String command = args.length >= 3 ? args[0] : "";
			String searchAction = args.length > 3 ? args[3] : "upload";
			if (command.equals("upload")) {
				System.out.println(client.uploadDocument(args[1], mapper.readValue(new File(args[2]), new TypeReference<List<GlobalSearchDocument>>() {}), searchAction));
			} else if (command.equals("async-upload")) {
				client.async_uploadDocument(args[1], mapper.readValue(new File(args[2]), new TypeReference<List<GlobalSearchDocument>>() {}), searchAction);
			} else if (command.equals("delete")) {
				System.out.println(client.deleteDocument(args[1], mapper.readValue(new File(args[2]), new TypeReference<List<Object>>() {})));
			} else {
				System.err.println("usage: java -jar ecm-backend.jar upload|async-upload <indexName> <documents.json> [searchAction]");
				System.err.println("       java -jar ecm-backend.jar delete <indexName> <keys.json>");
				System.exit(2);
			}
		}
	}
}
